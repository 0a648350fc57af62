/*
 * Drives a delivery-out screen. It loads waiting orders page by page through the presenter, lets
 * the user select rows by tapping, select-all or scanning an order or package barcode, and spreads
 * one delivery amount over the selected rows. The spinner choice sets isSG; only when it is false
 * does each selection or amount change call share() to recompute every selected row's amount, and
 * in SG mode row amounts are edited one at a time in a dialog instead. setResult() refreshes the
 * totals bar after changes, and confirm hands the amount and share mode to a commit screen whose
 * result goes back to the presenter.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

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
import com.prironor.main.moduledispatch.businessnew.adapter.WaitDeliveryOrderListNewAdapter;
import com.prironor.main.moduledispatch.businessnew.contract.WaitDeliveryOrderListNewContract;
import com.prironor.main.moduledispatch.businessnew.dialog.EditLoadQtyDialog;
import com.prironor.main.moduledispatch.businessnew.dialog.EditShfDialog;
import com.prironor.main.moduledispatch.businessnew.dialog.WaitDeliveryQueryDialog;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.businessnew.entity.param.WaitOrderQueryParam;
import com.prironor.main.moduledispatch.businessnew.presenter.WaitDeliveryOrderListNewPresenter;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the contract's View. The presenter pulls the query parameters and the selected rows from
 * it, and pushes order pages and dispatchers back into it.
 */
public class WaitDeliveryOrderListNewActivity extends BaseActivity<WaitDeliveryOrderListNewPresenter> implements
        WaitDeliveryOrderListNewContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{

    private WaitDeliveryOrderListNewAdapter mAdapter;
    private WaitDeliveryQueryDialog mDialog;
    private EditShfDialog mEditDialog;
    private EditLoadQtyDialog mLoadQtyDialog;
    private WaitOrderQueryParam mParam;
    private BGARefreshLayout mRefreshLayout;
    private RecyclerView mDispatchRecyclerView;
    private EditText mOrderBarNoEt;
    private Button mChooseBtn;
    private ImageView mScanIv;
    private TextView mStockQtyTv;
    private TextView mStockCountTv;
    private TextView mDispatchedQtyTv;
    private TextView mDispatchedCountTv;
    private TextView mDispatchCbmTv;
    private TextView mDispatchKgsTv;
    private Button mConfirmBtn;
    private ScanManager mScanManager;
    private CheckBox mAllCheckCbx;
    private EditText mAmountDeliveryEt;
    private Spinner mAmountShfShareSp;
    private List<DictionaryBean> mList;
    private Sound mSound;

    /**
     * Holds the last formatted total of the selected rows' amounts, as written into the amount
     * field. It is a different value from share()'s parameter of the same name.
     */
    private String mAmountDelivery;

    /**
     * Holds the dispatchers from the presenter with an "all" entry inserted at index 0, so a list
     * holding only that entry means no real dispatcher exists.
     */
    private List<DispatcherBean> dispatches;

    /**
     * Request code for the commit-info screen. It is told apart from the camera scan's 1001 in
     * onActivityResult.
     */
    private final int  COMMIT_INFO_CODE = 100;

    /**
     * Receives the hardware scanner's finish broadcast. The presenter is given this receiver
     * together with mScanManager in initPresenter.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops scans that arrive too close together, so one physical scan does not select
            // twice.
            if (ViewUtil.isFastClick()) return;

            if (TextUtils.isEmpty(mScanManager.getScanResult())) return;

            String orderOrBarNoStr = mScanManager.getScanResult().toString().trim();
            // Barcode types other than ORDER and PACKAGE are ignored without any feedback.
            int barcodeType = BarcodeType.barcodeType(orderOrBarNoStr);
            // order number or bar number
            if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE){
                // While the query dialog is open, the scan fills its order filter instead of
                // selecting a row in the list.
                if (mDialog.isShow()) {
                    mDialog.setOrderNo(BarcodeType.subOrderBarNo(orderOrBarNoStr));
                } else {
                    mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(orderOrBarNoStr));
                    chooseOrderByOrderNo();
                }
            }
        }
    };

    @Override
    protected void initPresenter() {
        // mDialog, mEditDialog and mLoadQtyDialog must exist before initView shows the query
        // dialog and initEvent attaches listeners to them.
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();

        mPresenter = new WaitDeliveryOrderListNewPresenter(this, mScanManager, mScanFinishReceiver);
        mParam = new WaitOrderQueryParam();
        mParam.setPageSize(mPageSize);
        mDialog = new WaitDeliveryQueryDialog(this);
        // Dispatchers are requested up front. The confirm button refuses to proceed until
        // showDispatcherData has filled dispatches.
        mPresenter.getDispatcherData();
        mEditDialog = new EditShfDialog(this);
        mLoadQtyDialog = new EditLoadQtyDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_wait_order_list_new;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送出库");
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mScanIv = findViewById(R.id.wait_order_list_new_scan_iv);
        mOrderBarNoEt = findViewById(R.id.wait_order_list_new_orderBarNo_et);
        mChooseBtn = findViewById(R.id.wait_order_list_new_choose_btn);
        mStockQtyTv = findViewById(R.id.wait_order_list_new_stockQty_tv);
        mStockCountTv = findViewById(R.id.wait_order_list_new_stockCount_tv);
        mDispatchedQtyTv = findViewById(R.id.wait_order_list_new_dispatchQty_tv);
        mDispatchedCountTv = findViewById(R.id.wait_order_list_new_dispatchCount_tv);
        mDispatchKgsTv = findViewById(R.id.wait_order_list_new_disptach_kgs_tv);
        mDispatchCbmTv = findViewById(R.id.wait_order_list_new_dispatch_cbm_tv);
        mConfirmBtn = findViewById(R.id.wait_order_list_new_confirmVoyage_btn);
        mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
        mDispatchRecyclerView = findViewById(R.id.base_include_recycler);
        mAllCheckCbx = findViewById(R.id.wait_order_list_new_selectAll_cbx);
        mAmountDeliveryEt = findViewById(R.id.wait_order_list_new_amountDelivery_et);
        mAmountShfShareSp = findViewById(R.id.wait_order_list_new_amountShfShare_sp);

        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new WaitDeliveryOrderListNewAdapter(mDispatchRecyclerView);
        mDispatchRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDispatchRecyclerView.setAdapter(mAdapter);
        // The query dialog opens at once. Its dismiss listener sets mParam and triggers the first
        // load, so the list stays empty until it is dismissed.
        mDialog.show();

        // The spinner options come from the dictionary type "AmountJhfShare". Their codes are
        // compared against AmountShfShare values in share() and in the spinner listener.
        mList = new DictionaryAccess(this).queryDictionaryByTypeCode("AmountJhfShare");
        SpinnerUtil.initObjectSpinnerAdapter(mAmountShfShareSp,mList,this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> mDialog.show());

        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);
        });

        mChooseBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            chooseOrderByOrderNo();
        });

        // The dialog hands back a new parameter object, which replaces mParam.
        // getWaitOrderQueryParam stamps the page fields onto it afterwards.
        mDialog.setOnWaitDialogDismissListener(queryParam -> {
            mParam = queryParam;
            refreshDate();
        });

        mEditDialog.setOnEditDismissListener((position, amount) -> {
            // Sets the row amount by hand, then recomputes the header total from all selected
            // rows. This dialog only opens in SG mode.
            mAdapter.getItem(position).setAmountDelivery(Double.parseDouble(amount));
            mAdapter.notifyItemChanged(position);
            setAmountDelivery();
        });

        // A changed load quantity alters the AJ weights, so outside SG mode the header amount is
        // shared again.
        mLoadQtyDialog.setOnEditDismissListener((position,qty) -> {
            mAdapter.getItem(position).setLoadQty(Integer.parseInt(qty));
            mAdapter.notifyItemChanged(position);
            if(!isSG){
                double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                String mAmountShfShare = ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode();
                share(ysAmountDelivery,mAmountShfShare);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ViewUtil.isFastClick()) return;
            int id = view.getId();
            if (id == R.id.item_wait_order_list_new_amount_delivery_tv) {
                // The amount cell can be edited only in SG mode and only on a selected row.
                // Otherwise a toast explains what to do first.
                if (isSG){
                    if(mAdapter.getItem(position).isSelect()){
                        mEditDialog.show(mAdapter.getItem(position),position);
                    }else{
                        ToastUtil.showToast("请先勾选运单");
                    }
                }else{
                    ToastUtil.showToast("请选择手工分摊方式");
                }
            }
            if (id == R.id.item_wait_order_list_new_load_qty_tv) {
                if(mAdapter.getItem(position).isSelect()){
                    mLoadQtyDialog.show(mAdapter.getItem(position),position);
                }else{
                    ToastUtil.showToast("请先勾选运单");
                }
            }
        });

        // Selecting or clearing a row changes the divisor in share(), so outside SG mode every
        // selected row is recomputed. setResult runs for any child checkbox change.
        mAdapter.setOnItemChildCheckedChangeListener((adapter, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_wait_order_list_new_select_cbx){
                mAdapter.getItem(position).setSelect(isChecked);
                if(!isSG) {
                    double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                    String mAmountShfShare = ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode();
                    share(ysAmountDelivery, mAmountShfShare);
                }
            }
            setResult();
        });

        // Also fires when refreshDate unchecks the box, which clears the selection of the rows
        // still shown before the reload arrives.
        mAllCheckCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            List<WaitOrderBean> list = mAdapter.getData();
            for(WaitOrderBean wob : list){
                wob.setSelect(isChecked);
            }
            if(!isSG) {
                double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                String mAmountShfShare = ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode();
                share(ysAmountDelivery,mAmountShfShare);
            }
            mAdapter.notifyDataSetChanged();
            setResult();
        });

        mConfirmBtn.setOnClickListener(v -> {
            // A size of one or less means only the "all" entry added in showDispatcherData is
            // present, or no data has arrived yet.
            if (dispatches==null|| dispatches.size() <=1){
                ToastUtil.showToast("请维护部门派送员信息");
                return;
            }
            // getSelectDateCount also rewrites the amount field with the sum of the selected rows'
            // amounts before the screen is opened.
            if (getSelectDateCount()==0){
                ToastUtil.showToast("请选择要派送的运单!");
                return;
            }
            DictionaryBean dict = (DictionaryBean) mAmountShfShareSp.getSelectedItem();
            Intent intent = new Intent(getContext(),DeliveryOutCommitInfoActivity.class);
            intent.putExtra("amountDelivery",CommonUtil.getNumText(mAmountDeliveryEt));
            intent.putExtra("amountShfShare",dict.getDictionaryCode());
            intent.putExtra("amountShfShareName",dict.getDictionaryName());
            // The commit screen returns a DeliveryCommitParam, which onActivityResult forwards to
            // the presenter.
            startActivityForResult(intent,COMMIT_INFO_CODE);
        });

        // Any text change, including the programmatic setText in setAmountDelivery and
        // getSelectDateCount, redistributes the amount unless in SG mode.
        mAmountDeliveryEt.addTextChangedListener(new OnTextWatcher(){
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSG) {
                    double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                    DictionaryBean dict = (DictionaryBean) mAmountShfShareSp.getSelectedItem();
                    share(ysAmountDelivery, dict.getDictionaryCode());
                }
            }
        });

        mAmountShfShareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean dictionaryBean = (DictionaryBean)mAmountShfShareSp.getItemAtPosition(position);
                // isSG follows the spinner on every selection, so switching modes outside SG
                // immediately shares the current header amount again.
                if (AmountShfShare.SG.toString().equals(dictionaryBean.getDictionaryCode())){
                    isSG = true;
                }else{
                    isSG = false;
                }
                if (!isSG){
                    double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                    share(ysAmountDelivery,dictionaryBean.getDictionaryCode());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Writes an amount onto each selected row according to the share code, then rebinds the
     * adapter. Unselected rows keep whatever amount they held before. With a positive amount, AJ
     * splits in proportion to load quantity, AP splits evenly and AJFZL splits in proportion to
     * item price. Any other code, such as SG, changes nothing. An amount of zero or below clears
     * every selected row to 0.0.
     */
    private void share(double mAmountDelivery,String dictionaryCode){
        if (mAmountDelivery>0){
            if (AmountShfShare.AJ.toString().equals(dictionaryCode)) {
                // Example for AJ: amount 100 with selected load quantities 2 and 3 gives total 5,
                // so the rows get 100*2/5 = 40 and 100*3/5 = 60.
                int totalLoadQty = 0;
                List<WaitOrderBean> orderBeanList = mAdapter.getData();
                for (WaitOrderBean wob : orderBeanList) {
                    if (wob.isSelect()) {
                        totalLoadQty = totalLoadQty + wob.getLoadQty();
                    }
                }
                // A zero total leaves the selected rows unchanged rather than dividing by zero.
                if (totalLoadQty != 0){
                    for (WaitOrderBean wob : orderBeanList) {
                        if (wob.isSelect()) {
                            wob.setAmountDelivery(BigDecimalUtils.div(BigDecimalUtils.mul(mAmountDelivery,wob.getLoadQty()),totalLoadQty));
                        }
                    }
                }
                mAdapter.setData(orderBeanList);
            } else if (AmountShfShare.AP.toString().equals(dictionaryCode)) {
                int selectCount = 0;
                List<WaitOrderBean> orderBeanList = mAdapter.getData();
                for(WaitOrderBean wob : orderBeanList){
                    if (wob.isSelect()){
                        selectCount = selectCount +1;
                    }
                }
                if (selectCount != 0){
                    // Example for AP: amount 100 over 4 selected rows gives 25 each.
                    double number = BigDecimalUtils.div(mAmountDelivery,selectCount);
                    for (WaitOrderBean wob : orderBeanList) {
                        if (wob.isSelect()) {
                            wob.setAmountDelivery(number);
                        }
                    }
                }
                mAdapter.setData(orderBeanList);
            } else if (AmountShfShare.AJFZL.toString().equals(dictionaryCode)) {
                // Example for AJFZL: amount 80 with item prices 30 and 10 gives total 40, so the
                // rows get 60 and 20.
                double totalItemPrice = 0.0;
                List<WaitOrderBean> orderBeanList = mAdapter.getData();
                for (WaitOrderBean wob : orderBeanList) {
                    if (wob.isSelect()) {
                        totalItemPrice = BigDecimalUtils.add(totalItemPrice, wob.getItemPrice());
                    }
                }
                if (totalItemPrice != 0){
                    for (WaitOrderBean wob : orderBeanList) {
                        if (wob.isSelect()) {
                            wob.setAmountDelivery(BigDecimalUtils.div(BigDecimalUtils.mul(mAmountDelivery,wob.getItemPrice()),totalItemPrice));
                        }
                    }
                }
                mAdapter.setData(orderBeanList);
            }
        }else{
            List<WaitOrderBean> orderBeanList = mAdapter.getData();
            for (WaitOrderBean wob : orderBeanList) {
                if (wob.isSelect()) {
                    wob.setAmountDelivery(0.0);
                }
            }
            mAdapter.setData(orderBeanList);
        }
    }

    /**
     * Sums the selected rows' amounts into the header field. Setting the text fires the text
     * watcher, which shares the amount again only outside SG mode.
     */
    private void setAmountDelivery(){
        double total=0.0;
        List<WaitOrderBean> orderBeanList = mAdapter.getData();
        for (WaitOrderBean wob : orderBeanList) {
            if (wob.isSelect()) {
                total = total + wob.getAmountDelivery();
            }
        }
        double x = total;
        mAmountDelivery = CommonUtil.formartNum(x);
        mAmountDeliveryEt.setText(mAmountDelivery);
    }

    /**
     * Counts the selected rows and, as a side effect, writes their amount total into the field,
     * just as setAmountDelivery does.
     */
    private int getSelectDateCount(){
        List<WaitOrderBean> orderBeanList = mAdapter.getData();
        int selectCount = 0;
        double total=0.0;
        for (WaitOrderBean wob : orderBeanList) {
            if (wob.isSelect()) {
                selectCount = selectCount +1;
                total = total + wob.getAmountDelivery();
            }
        }
        double x = total;
        mAmountDelivery = CommonUtil.formartNum(x);
        mAmountDeliveryEt.setText(mAmountDelivery);
        return selectCount;
    }

    /******************************  Refresh  ******************************/
    private boolean isSG = true;
    /**
     * The page to ask for next. It is 1 after a refresh, and loading more recomputes it from
     * mTotalLocal.
     */
    private int mPageNum = 1;
    /**
     * 500 rows per page, used both as the query size and as the divisor that turns received rows
     * into a page number.
     */
    private final int mPageSize = 500;
    /**
     * Server-reported total row count. Loading more is allowed only while mTotalLocal is below it.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;

    @Override
    public void showWaitOrderBeanList(List<WaitOrderBean> list, int total){
        // The total always follows the response. Only a nonzero total adds to the loaded count.
        mTotal = total;
        if (total != 0){
            mTotalLocal = mTotalLocal + list.size();
        }
        // Page 1 replaces the list and ends the pull-down refresh. Later pages append and end the
        // load-more state.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mRefreshLayout.endRefreshing();
        }else {
            mAdapter.addMoreData(list);
            mRefreshLayout.endLoadingMore();
        }
        // Totals are recomputed for the new rows. Rows on an appended page start unselected unless
        // the bean says otherwise.
        setResult();
    }

    /**
     * Stock figures count every loaded row: the number of rows and the sum of their item
     * quantities. Dispatch figures count only selected rows: row count, load quantity, weight and
     * volume.
     */
    private void setResult(){
        int allSelected = mAdapter.getData().size();
        int totalQty =0;
        double totalKgs = 0;
        double totalCbm = 0;
        int loadQty =0;
        int loadWayBill =0;
        List<WaitOrderBean> orderBeanList = mAdapter.getData();
        for (WaitOrderBean wob : orderBeanList) {
            totalQty=totalQty+ wob.getItemQty();
            if (wob.isSelect()){
                loadWayBill ++;
                loadQty = loadQty + wob.getLoadQty();
                totalKgs = totalKgs + wob.getItemKgs();
                totalCbm = totalCbm + wob.getItemCbm();
            }
        }
        mStockCountTv.setText(String.valueOf(allSelected));
        mStockQtyTv.setText(String.valueOf(totalQty));
        mDispatchedQtyTv.setText(String.valueOf(loadQty));
        mDispatchedCountTv.setText(String.valueOf(loadWayBill));
        // The double is printed through %s, so the trailing digits come from Java's default
        // double-to-string conversion.
        mDispatchKgsTv.setText(String.format("%sKg", totalKgs));
        mDispatchCbmTv.setText(String.format("%sM³", totalCbm));
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refreshDate();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with 1200 rows in total and 500 received, the page is 500/500+1 = 2. With 1000
        // received it is 3. Once mTotalLocal reaches 1200 a toast says there is no more.
        boolean canLoad = mTotalLocal < mTotal;
        if (canLoad){
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / mPageSize + 1;
            mPresenter.selectWaitDeliveryOrderList();
        }else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Unchecks select-all first, which runs its listener on the old rows, then restarts paging
     * from page 1 with no rows counted.
     */
    private void refreshDate(){
        mAllCheckCbx.setChecked(false);
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.selectWaitDeliveryOrderList();
    }


    /**
     * Called by the presenter when it builds a query. The page number and size are stamped here
     * because mParam can be replaced by the query dialog at any time.
     */
    @Override
    public WaitOrderQueryParam getWaitOrderQueryParam() {
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(mPageSize);
        return mParam;
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
    }

    @Override
    public void showDispatcherData(List<DispatcherBean> dispatchers) {
        dispatches = dispatchers;
        DispatcherBean dispatchALl = new DispatcherBean();
        dispatchALl.setEmpName("全部");
        this.dispatches.add(0, dispatchALl);
        mDialog.setDispatches(dispatches);
    }

    @Override
    public List<WaitOrderBean> getLoadWaitOrderBean() {
        List<WaitOrderBean> orderBeanList = mAdapter.getData();
        List<WaitOrderBean> waitToLoadList = new ArrayList<>();
        for (WaitOrderBean wob : orderBeanList) {
            if (wob.isSelect()){
                waitToLoadList.add(wob);
            }
        }
        return waitToLoadList;
    }

    /**
     * Selects the first row whose order number equals the trimmed text and clears the field. A row
     * that was already selected still counts as a success. An empty field or an empty list returns
     * without any sound or toast.
     */
    private void chooseOrderByOrderNo(){
        String orderNo = mOrderBarNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(orderNo)) return;

        List<WaitOrderBean> orderBeanList = mAdapter.getData();
        if (orderBeanList == null || orderBeanList.size() == 0) return;

        boolean isExists = false;
        for(int i = 0; i < orderBeanList.size(); i++){
            WaitOrderBean wob = orderBeanList.get(i);
            if (orderNo.equals(wob.getOrderNo())){
                wob.setSelect(true);
                mAdapter.notifyItemChanged(i);
                mOrderBarNoEt.setText("");
                isExists = true;
                break;
            }
        }

        // A new selection changes the split, so outside SG mode the amount is shared again before
        // the totals and the success sound.
        if (isExists){
            if (!isSG) {
                double ysAmountDelivery = Double.parseDouble(CommonUtil.getNumText(mAmountDeliveryEt));
                String mAmountShfShare = ((DictionaryBean) mAmountShfShareSp.getSelectedItem()).getDictionaryCode();
                share(ysAmountDelivery, mAmountShfShare);
            }
            setResult();
            mSound.playByScanType("sign_success");
        }else {
            mSound.playSoundError();
            ToastUtil.showToast("列表中不存在该运单！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            if (requestCode == COMMIT_INFO_CODE){
                // The commit screen puts its parameter under the simple class name of
                // DeliveryCommitParam as the key.
                DeliveryCommitParam param = (DeliveryCommitParam) data.getSerializableExtra(DeliveryCommitParam.class.getSimpleName());
                mPresenter.addDeliveryHdr(param);

            } else if (requestCode == 1001) {
                Bundle bundle = data.getExtras();
                if (bundle != null){
                    String barNo = bundle.getString("SCAN_RESULT_DATA");
                    int barcodeType = BarcodeType.barcodeType(barNo);
                    // order number or bar number
                    if (barcodeType == BarcodeType.ORDER || barcodeType == BarcodeType.PACKAGE){
                        if (mDialog.isShow()) {
                            mDialog.setOrderNo(BarcodeType.subOrderBarNo(barNo));
                        } else {
                            mOrderBarNoEt.setText(BarcodeType.subOrderBarNo(barNo));
                            chooseOrderByOrderNo();
                        }
                    }
                }

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        if (mDialog != null){
            mDialog.onDestroy();
            mDialog =  null;
        }

        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
        super.onDestroy();
    }

}
