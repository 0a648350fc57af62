/*
 * Shows a paged list of orders waiting for delivery and lets the user select them by row checkbox,
 * by select-all, or by a typed or scanned order number. The presenter reads the query through
 * getWaitOrderQueryParam and sends pages back to showWaitOrderBeanList, which replaces or appends
 * the adapter data. Selection lives on each WaitOrderBean in the adapter, and setResult recounts
 * the summary labels from it after each change. isSG chooses between editing each row's delivery
 * fee by hand in EditShfDialog and splitting the typed total through share after every selection
 * or amount change. Confirm opens DeliveryOutCommitInfoActivity, and its returned param goes to
 * the presenter's addDeliveryHdr.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.AmountShfShare;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.adapter.WaitDeliveryOrderListAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.WaitDeliveryOrderListContract;
import com.prironor.main.moduledispatch.businessnew.dialog.EditShfDialog;
import com.prironor.main.moduledispatch.businessnew.dialog.WaitDeliveryQueryDialog;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.businessnew.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.businessnew.presenter.WaitDeliveryOrderListPresenter;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.ArrayList;
import java.util.List;

public class WaitDeliveryOrderListActivity extends BaseActivity<WaitDeliveryOrderListPresenter>
        implements WaitDeliveryOrderListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Request code for the commit-info screen, checked in onActivityResult next to the scanner's
     * 1001.
     */
    private final int COMMIT_INFO_CODE = 100;

    private ImageView mScanIv;
    private EditText mOrderBarNoEt;
    private Button mChooseBtn;
    /**
     * Summary labels written by setResult: stock values cover every loaded row, and dispatch
     * values cover only the selected rows.
     */
    private TextView mStockQtyTv, mStockCountTv, mDispatchedQtyTv, mDispatchedCountTv, mDispatchKgsTv, mDispatchCbmTv;
    private Button mConfirmBtn;
    private EditText mAmountDeliveryEt;
    private Spinner mAmountShfShareSp;

    private WaitDeliveryQueryDialog mDialog;

    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mDispatchRecyclerView;
    private WaitDeliveryOrderListAdapter mAdapter;

    private CheckBox mAllCheckCbx;

    private WaitOrderQueryParam mParam;
    /**
     * Dispatcher list from the presenter, with a placeholder inserted at index 0; it stays null
     * until showDispatcherData runs, and the confirm button checks that.
     */
    private List<DispatcherBean> dispatches;

    private ScanManager mScanManager;
    private Sound mSound;

    /**
     * Dictionary entries loaded under the "AmountJhfShare" type code; they back the sharing-mode
     * spinner.
     */
    private List<DictionaryBean> mList;
    /**
     * True while the spinner's selected code equals AmountShfShare.SG; row fees are then edited by
     * hand and share is not called.
     */
    private boolean isSG = true;

    /** 手工编辑单票送货费的Dialog **/
    private EditShfDialog mEditDialog;

    /**
     * Formatted sum of the selected rows' fees, written by getSelectDateCount.
     */
    private String mAmountDelivery;

    /**
     * 扫描结果广播接收者 ⚠️：进行类型判断。
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Repeated broadcasts inside the shared fast-click window are dropped.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String orderNo = null;

            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            } else {
                String result = mScanManager.getScanResult().toString().trim();
                orderNo = result;
            }
            // Only order or package barcodes are acted on, and others are ignored silently; while
            // the query dialog is open the number fills the dialog's field instead of selecting a
            // row.
            int type = BarcodeType.barcodeType(orderNo);
            if (type == BarcodeType.ORDER || type == BarcodeType.PACKAGE) {
                if (mDialog.isShow()) {
                    mDialog.setOrderNo(BarcodeType.subOrderBarNo(orderNo));
                } else {
                    //自动选中列表项
                    mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(orderNo));
                    chooseOrderByOrderNo();
                }
            }
        }
    };

    /**
     * 实例化Presenter
     */
    @Override
    protected void initPresenter() {
        // mScanManager and mScanFinishReceiver must exist before the presenter is built because it
        // receives both; mDialog and mEditDialog are created here because initView and initEvent
        // use them.
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();
        mPresenter = new WaitDeliveryOrderListPresenter(this, mScanManager, mScanFinishReceiver);
        mParam = new WaitOrderQueryParam();
        mParam.setPageSize(mPageSize);
        mDialog = new WaitDeliveryQueryDialog(this);
        // Dispatchers arrive later through showDispatcherData, so dispatches can still be null
        // when confirm is pressed.
        mPresenter.getDispatcherData();
        mEditDialog = new EditShfDialog(this);
    }

    /**
     * 获取布局Layout文件
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_wait_order_list;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        setToolbarTitle("派送出库");
        // The toolbar option icon reopens the query dialog; its listener is set in initEvent.
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mScanIv = findViewById(R.id.wait_order_list_scan_iv);
        mOrderBarNoEt = findViewById(R.id.wait_order_list_orderBarNo_et);
        mChooseBtn = findViewById(R.id.wait_order_list_choose_btn);

        mStockQtyTv = findViewById(R.id.wait_order_list_stockQty_tv);
        mStockCountTv = findViewById(R.id.wait_order_list_stockCount_tv);
        mDispatchedQtyTv = findViewById(R.id.wait_order_list_dispatchQty_tv);
        mDispatchedCountTv = findViewById(R.id.wait_order_list_dispatchCount_tv);
        mDispatchKgsTv = findViewById(R.id.wait_order_list_disptach_kgs_tv);
        mDispatchCbmTv = findViewById(R.id.wait_order_list_dispatch_cbm_tv);

        mConfirmBtn = findViewById(R.id.wait_order_list_confirmVoyage_btn);

        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);

        mAllCheckCbx = findViewById(R.id.wait_order_list_selectAll_cbx);

        mAmountDeliveryEt = findViewById(R.id.wait_order_list_amountDelivery_et);
        mAmountShfShareSp = findViewById(R.id.wait_order_list_amountShfShare_sp);

        // With this activity as delegate, pulling down calls onBGARefreshLayoutBeginRefreshing and
        // pulling up calls onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");

        mAdapter = new WaitDeliveryOrderListAdapter(mDispatchRecyclerView);

        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);

        // The query dialog opens at once; the first list load starts only when it is dismissed
        // with a param, through the listener in initEvent.
        mDialog.show();

        mList = new DictionaryAccess(this).queryDictionaryByTypeCode("AmountJhfShare");

        SpinnerUtil.initObjectSpinnerAdapter(mAmountShfShareSp, mList, this);
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view->{
            mDialog.show();
        });

        mScanIv.setOnClickListener(
                view -> {
                    if (ViewUtil.isFastClick()) {
                        return;
                    }
                    // Request code 1001 is handled in onActivityResult, which routes the scanned
                    // number the same way as the broadcast receiver.
                    Intent targetIntent = new Intent(this, ScanActivity.class);
                    startActivityForResult(targetIntent, 1001);
                }
        );

        mChooseBtn.setOnClickListener(
                view -> {
                    if (ViewUtil.isFastClick()) {
                        return;
                    }
                    chooseOrderByOrderNo();
                }
        );

        mDialog.setOnWaitDialogDismissListener(
                param -> {
                    // The dialog's param replaces the whole query, and the list reloads from page
                    // 1.
                    mParam = param;
                    refreshDate();
                }
        );

        mEditDialog.setOnEditDismissListener(
                (position, amountDelivery) -> {
                    // The edited fee string is parsed as a double and stored on that row only; no
                    // other row is rebalanced.
                    mAdapter.getItem(position).setAmountDelivery(Double.parseDouble(amountDelivery));
                    mAdapter.notifyItemChanged(position);
                }
        );

        mAdapter.setOnItemChildClickListener(
                (viewGroup, view, position) -> {
                    if (ViewUtil.isFastClick()) {
                        return;
                    }
                    // Only the fee text view reacts here; editing is allowed only in SG mode and
                    // only on a checked row.
                    if (view.getId() == R.id.item_wait_order_list_amount_delivery_tv) {
                        if (isSG) {
                            if (mAdapter.getItem(position).isSelect()) {
                                mEditDialog.show(mAdapter.getItem(position), position);
                            } else {
                                ToastUtil.showToast("请先勾选运单");
                            }
                        } else {
                            ToastUtil.showToast("请选择手工分摊方式");
                        }
                    }
                }
        );

        mAdapter.setOnItemChildCheckedChangeListener(
                (viewGroup, compoundButton, position, isChecked) -> {
                    // The checkbox state is written into the bean, and in modes other than SG the
                    // total fee is split again over the new selection; setResult runs for any
                    // checked child, not only this checkbox.
                    if (compoundButton.getId() == R.id.item_wait_order_list_select_cbx) {
                        mAdapter.getItem(position).setSelect(isChecked);

                        if (!isSG) {
                            share(
                                    Double.parseDouble(
                                            CommonUtil.getNumText(mAmountDeliveryEt)
                                    ), ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode()
                            );
                        }
                    }
                    setResult();
                }
        );

        mAllCheckCbx.setOnCheckedChangeListener(
                (compoundButton, checked) -> {
                    // Every loaded bean takes the select-all state, and one notifyDataSetChanged
                    // then redraws all rows.
                    for (WaitOrderBean orderBean : mAdapter.getData()) {
                        orderBean.setSelect(checked);
                    }
                    if (!isSG){
                        share(
                                Double.parseDouble(
                                        CommonUtil.getNumText(mAmountDeliveryEt)
                                ), ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode()
                        );
                    }
                    mAdapter.notifyDataSetChanged();
                    setResult();
                }
        );

        mConfirmBtn.setOnClickListener(
                view -> {
                    // No dispatcher data has arrived yet when the list is still null; a single
                    // entry is only the "全部" placeholder.
                    if (null == dispatches || dispatches.size() <= 1) {
                        ToastUtil.showToast("请维护部门派送员信息");
                        return;

                    }
                    // Besides counting, getSelectDateCount stores the formatted fee sum in
                    // mAmountDelivery.
                    int selectCount = getSelectDateCount();
                    if (selectCount == 0) {
                        ToastUtil.showToast("请选择要派送的运单!");
                        return;
                    }
                    DictionaryBean amountShfShare = (DictionaryBean) mAmountShfShareSp.getSelectedItem();

                    // The commit screen receives the raw fee text plus the code and name of the
                    // chosen sharing mode; its result comes back under COMMIT_INFO_CODE.
                    Intent intent = new Intent(getContext(), DeliveryOutCommitInfoActivity.class);
                    intent.putExtra("amountDelivery", CommonUtil.getNumText(mAmountDeliveryEt));
                    intent.putExtra("amountShfShare", amountShfShare.getDictionaryCode());
                    intent.putExtra("amountShfShareName", amountShfShare.getDictionaryName());
                    startActivityForResult(intent, COMMIT_INFO_CODE);
                }
        );

        mAmountDeliveryEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSG){
                    // Each edit of the total fee splits it again, but only in modes other than SG.
                    double amountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                    DictionaryBean bean = ((DictionaryBean) mAmountShfShareSp.getSelectedItem());
                    share(amountDelivery,bean.getDictionaryCode());
                }
            }
        });

        mAmountShfShareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean bean = (DictionaryBean) mAmountShfShareSp.getItemAtPosition(position);
                // The SG code switches to manual editing; any other code turns on automatic
                // splitting, which is applied at once with the current amount.
                if (AmountShfShare.SG.toString().equals(bean.getDictionaryCode())) {
                    isSG = true;
                } else {
                    isSG = false;
                }

                if (!isSG) {
                    double amountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                    share(amountDelivery,bean.getDictionaryCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Splits amountDeliver over the selected rows only, by code: AJ in proportion to item
     * quantity, AP equally, AJFZL in proportion to item price, all through BigDecimalUtils;
     * unselected rows keep their fees. For example, 100 under AJ with selected quantities 1 and 3
     * gives a total of 4, so the fees are 100*1/4=25 and 100*3/4=75. A positive amount with any
     * other code changes nothing.
     */
    private void share(double amountDeliver,String code) {
        if (amountDeliver > 0) {
            if (AmountShfShare.AJ.toString().equals(code)){
                List<WaitOrderBean> orderBeans = mAdapter.getData();

                int totalQty = 0;
                for (WaitOrderBean orderBean : orderBeans){
                    if (orderBean.isSelect()){
                        totalQty+=orderBean.getItemQty();
                    }
                }

                // When the selected quantities sum to zero (nothing selected, or all quantities
                // 0), rows are left untouched, so there is no division by zero.
                if (totalQty != 0) {
                    for (WaitOrderBean orderBean : orderBeans){
                        if (orderBean.isSelect()){
                            orderBean.setAmountDelivery(BigDecimalUtils.div(BigDecimalUtils.mul(amountDeliver,orderBean.getItemQty()),totalQty));
                        }
                    }
                }
                // setData with the same list makes the adapter redraw the new fees.
                mAdapter.setData(orderBeans);
            }else if (AmountShfShare.AP.toString().equals(code)){
                List<WaitOrderBean> orderBeans = mAdapter.getData();

                int totalQty = 0;
                for (WaitOrderBean orderBean : orderBeans){
                    if (orderBean.isSelect()){
                        totalQty+=1;
                    }
                }

                if (totalQty != 0) {
                    // The per-row share is computed once; for example, 90 over 3 selected rows
                    // gives 30 each.
                    double amountPur=BigDecimalUtils.div(amountDeliver,totalQty);
                    for (WaitOrderBean orderBean : orderBeans){
                        if (orderBean.isSelect()){
                            orderBean.setAmountDelivery(amountPur);
                        }
                    }
                }
                mAdapter.setData(orderBeans);
            }else if (AmountShfShare.AJFZL.toString().equals(code)){
                List<WaitOrderBean> orderBeans = mAdapter.getData();

                double totalPurAmount = 0;
                for (WaitOrderBean orderBean : orderBeans){
                    if (orderBean.isSelect()){
                        totalPurAmount= BigDecimalUtils.add(totalPurAmount,orderBean.getItemPrice());
                    }
                }

                // When the selected prices sum to zero, the fees stay as they were.
                if (totalPurAmount != 0) {
                    for (WaitOrderBean orderBean : orderBeans){
                        if (orderBean.isSelect()){
                            orderBean.setAmountDelivery(BigDecimalUtils.div(BigDecimalUtils.mul(amountDeliver,orderBean.getItemPrice()),totalPurAmount));
                        }
                    }
                }
                mAdapter.setData(orderBeans);
            }
        } else {
            // A zero or negative total clears the fee of every selected row, while unselected rows
            // keep theirs.
            List<WaitOrderBean> orderBeans = mAdapter.getData();
            for (WaitOrderBean orderBean : orderBeans){
                if (orderBean.isSelect()){
                    orderBean.setAmountDelivery(0.00);
                }
            }
            mAdapter.setData(orderBeans);
        }
    }

    /**
     * Counts the selected rows and, in the same pass, adds up their fees into mAmountDelivery.
     */
    private int getSelectDateCount() {
        double amountDelivery = 0;
        int count = 0;
        for (WaitOrderBean orderBean : mAdapter.getData()) {
            if (orderBean.isSelect()) {
                count++;
                amountDelivery += orderBean.getAmountDelivery();
            }
        }
        mAmountDelivery = CommonUtil.formartNum(amountDelivery);
        return count;
    }

    /**
     * Paging state: mPageNum is the page being requested, mTotal is the server's reported total,
     * and mTotalLocal counts rows received since the last refresh. For example, with a total of
     * 1200 and pages of 500, load-more runs until the third page brings mTotalLocal to 1200.
     */
    private int mPageNum = 1;
    private final int mPageSize = 500;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    /**
     * 展示待派送订单列表信息
     */
    @Override
    public void showWaitOrderBeanList(List<WaitOrderBean> dataBeans,int total) {
        // A total of 0 leaves both counters as they were, and the page is still shown.
        if (total!=0) {
            mTotal = total;
            mTotalLocal += dataBeans.size();
        }

        // Page 1 replaces the adapter data and ends the pull-down state; later pages are appended
        // and end the load-more state.
        if (mPageNum == 1) {
            mAdapter.setData(dataBeans);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(dataBeans);
            mRefreshLayout.endLoadingMore();
        }
        setResult();
    }

    /**
     * Recomputes every summary label in one pass over the loaded rows; kgs and cbm print the raw
     * double, so 12.5 shows as "12.5Kg".
     */
    private void setResult() {
        int stockCount = mAdapter.getData().size();
        double kgs = 0.0;
        double cbm = 0.0;
        int qty = 0;
        int stockQty = 0;
        int selectCount = 0;
        for (WaitOrderBean orderBean : mAdapter.getData()) {
            stockQty += orderBean.getItemQty();
            if (orderBean.isSelect()) {
                selectCount++;
                qty += orderBean.getItemQty();
                kgs += orderBean.getItemKgs();
                cbm += orderBean.getItemCbm();
            }
        }
        mStockCountTv.setText(String.valueOf(stockCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mDispatchedQtyTv.setText(String.valueOf(qty));
        mDispatchedCountTv.setText(String.valueOf(selectCount));
        mDispatchKgsTv.setText(String.format("%sKg", kgs));
        mDispatchCbmTv.setText(String.format("%sM³", cbm));
    }

    /**
     * 刷新数据（从第一页开始）
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    /**
     * 加载更多数据（当前位置为上次加载完成的位置）
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout not to enter the loading state when every reported row
        // is already loaded.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.selectWaitDeliveryOrderList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
            return false;
        }
    }

    /**
     * 刷新数据
     */
    private void refreshDate() {
        // Unchecking select-all fires its listener only when the box was checked, and that
        // listener deselects the current rows before the reload; mTotalLocal restarts from 0 so
        // paging counts only the new results.
        mAllCheckCbx.setChecked(false);
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.selectWaitDeliveryOrderList();
    }

    /**
     * 回调获取查询参数
     */
    @Override
    public WaitOrderQueryParam getWaitOrderQueryParam() {
        // The page number and the fixed size of 500 are written on each call, because the query
        // dialog supplies a fresh param object that may lack them.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

    /**
     * 结束刷新
     */
    @Override
    public void endRefreshing() {
        // Both states are ended so the layout leaves whichever one, pull-down or load-more, is
        // active.
        mRefreshLayout.endRefreshing();
        mRefreshLayout.endLoadingMore();
    }

    /**
     * 获取部门内派送员信息
     *
     * @param dataBeans 返回部门内所有派送员信息
     */
    @Override
    public void showDispatcherData(List<DispatcherBean> dataBeans) {
        this.dispatches = dataBeans;
        DispatcherBean dispatcherBean = new DispatcherBean();
        dispatcherBean.setEmpName("全部");
        // The placeholder is inserted into the presenter's own list, so that list must be mutable;
        // the same list is handed to the query dialog.
        dispatches.add(0, dispatcherBean);
        mDialog.setDispatches(dispatches);
    }

    /**
     * 回调，获取所有已选择的条目
     */
    @Override
    public List<WaitOrderBean> getLoadWaitOrderBean() {
        // Collects the selected beans themselves, not copies, in adapter order.
        List<WaitOrderBean> orderList = new ArrayList<>();
        for (WaitOrderBean bean : mAdapter.getData()) {
            if (bean.isSelect()) {
                orderList.add(bean);
            }
        }
        return orderList;
    }

    /**
     * 根据运单号选择条目
     */
    private void chooseOrderByOrderNo() {
        String orderBarNo = mOrderBarNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(orderBarNo)) {
            return;
        }
        List<WaitOrderBean> orderBeans = mAdapter.getData();
        if (orderBeans == null || orderBeans.size() == 0) {
            return;
        }
        WaitOrderBean orderBean = null;
        boolean isSelect = false;
        // The first row whose order number matches the text exactly is selected, and the field is
        // cleared only on a match; a row that was already selected still counts as found.
        for (int i = 0; i < orderBeans.size(); i++) {
            orderBean = orderBeans.get(i);
            if (orderBarNo.equals(orderBean.getOrderNo())) {
                orderBean.setSelect(true);
                mAdapter.notifyItemChanged(i);
                mOrderBarNoEt.setText("");
                isSelect = true;
                break;
            }
        }
        // On a match the fee is split again (outside SG mode), the totals are refreshed and a
        // success sound plays; a miss plays the error sound and shows a toast.
        if (isSelect) {
            if (!isSG) {
                share(
                        Double.parseDouble(
                                CommonUtil.getNumText(mAmountDeliveryEt)
                        ), ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode()
                );
            }
            setResult();
            mSound.playByScanType("sign_success");
        } else {
            mSound.playSoundError();
            ToastUtil.showToast("列表中不存在该运单！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // The scanner screen returns its text under "SCAN_RESULT_DATA"; a null
                        // bundle is skipped without any message.
                        String result = extras.getString("SCAN_RESULT_DATA");
                        int type = BarcodeType.barcodeType(result);

                        if (type == BarcodeType.ORDER || type == BarcodeType.PACKAGE) {
                            if (mDialog.isShow()) {
                                mDialog.setOrderNo(BarcodeType.subOrderBarNo(result));
                            } else {
                                //自动选中列表项
                                mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(result));
                                chooseOrderByOrderNo();
                            }
                        }
                    }
                    break;
                case COMMIT_INFO_CODE:
                    // The commit screen returns a DeliveryCommitParam keyed by its simple class
                    // name, and the presenter then creates the delivery from it.
                    DeliveryCommitParam commitParam = (DeliveryCommitParam) data.getSerializableExtra(DeliveryCommitParam.class.getSimpleName());
                    mPresenter.addDeliveryHdr(commitParam);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 界面重新加载时开启扫码前置操作
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started here and ended in onPause, so broadcast scans reach this screen only
        // while it is in the foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // The dialog and sound player are released and set to null before the base class is
        // destroyed.
        if (mDialog != null) {
            mDialog.onDestroy();
            mDialog = null;
        }
        if (null != mSound) {
            mSound.release();
            mSound = null;
        }
        super.onDestroy();
    }
}
