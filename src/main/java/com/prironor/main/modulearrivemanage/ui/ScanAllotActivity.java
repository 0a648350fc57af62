/*
 * Drives a barcode-based allot and sign screen: the user picks a department from a spinner, the
 * presenter loads that department's paged item list, and scanned or manually chosen rows are
 * submitted through the presenter. Barcodes arrive from a hardware scan broadcast, from the camera
 * scan screen via onActivityResult, or from a detail screen, and each path writes the code into
 * the barcode field before calling scanAllotSign. The presenter reads its request back through
 * getAllotScanParam, which bundles the selected department, the field text, the isScan flag and
 * the current page. Scanning is started in onResume and stopped in onPause, and totals shown at
 * the bottom are recomputed from the adapter after each list load.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.AllotScanAdapter;
import com.prironor.main.modulearrivemanage.contract.ScanAllotContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulearrivemanage.presenter.ScanAllotPresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;

import java.util.List;

import org.angmarch.views.NiceSpinner;

@Route(path = "/allot/ScanAllotActivity")
public class ScanAllotActivity extends BaseActivity<ScanAllotPresenter> implements ScanAllotContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private NiceSpinner       mStockNameSp;
    private Button            mAllotBtn;
    private ImageView         mAllocIv;
    private CheckBox          mSelectAllCbx;
    /**
     * The four count and quantity views are filled only by setResult, from the adapter's whole
     * list rather than from the latest page.
     */
    private TextView          mAllotCountTv;
    private TextView          mStockCountTv;
    private TextView          mStockQtyTv;
    private TextView          mAllotQtyTv;
    private Button            mAllotFinishBtn;
    private EditText          mOrderBarNoEt;

    /**
     * Created in initPresenter and released in onDestroy, so playErrorSound and playSuccess rely
     * on it existing between those two calls.
     */
    private Sound              mSound;
    private ScanManager        mScanManager;

    private BGARefreshLayout mRefreshLayout;
    private AllotScanAdapter mAdapter;

    /** 是否已扫描标识 */
    private int isScan;

    // 1.扫描结果广播接收器
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts that arrive within the fast-click window are dropped whole, so the field
            // is not cleared and nothing is submitted.
            if (ViewUtil.isFastClick()){
                return;
            }
            // 获取扫描结果
            isScan = 1;
            // The field is cleared before the empty check, so an empty scan still wipes any
            // earlier barcode.
            clearOrderBarNoEt();
            if (TextUtils.isEmpty(mScanManager.getScanResult())){
                return;
            }
            String scanResult = mScanManager.getScanResult().toString().trim();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());

            // Only types 1 and 2 put the code into the field and submit it; types 3, 4 and 7 show
            // a prompt asking for a goods label, and any other value shows an unknown-barcode
            // message.
            switch (barcodeType){
                case 1:
                    mOrderBarNoEt.setText(scanResult);
                    mPresenter.scanAllotSign();
                    break;
                case 2:
                    mOrderBarNoEt.setText(scanResult);
                    mPresenter.scanAllotSign();
                    break;
                // 非货物标签条码
                case 3:
                    ToastUtil.showToast( "请扫描货物标签");
                    break;
                case 4:
                    ToastUtil.showToast("请扫描货物标签");
                    break;
                case 7:
                    ToastUtil.showToast("请扫描货物标签");
                    break;
                default:
                    ToastUtil.showToast("未知条码类型");
                    break;
            }
        }
    };

    @Override
    protected void initPresenter() {
        // The sound player must exist before any result callback from the presenter can ask for a
        // sound.
        mSound = new Sound(X.app());
        mScanManager = new ScanManager();
        // The presenter receives the same scan manager and receiver the activity reads from, so
        // the receiver's getScanResult sees what the presenter's scanning produced.
        mPresenter = new ScanAllotPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_scan_allot;
    }

    @Override
    protected void initView() {
        setToolbarTitle("分拨调拨");

        mStockNameSp        = findViewById(R.id.scan_allot_stock_name_sp);
        // Reads the department list from the presenter, so mPresenter must already be set when
        // this runs.
        mStockNameSp.attachDataSource(mPresenter.getAllocDeptNameList());
        mAllocIv            = findViewById(R.id.scan_allot_scan_iv);
        mOrderBarNoEt       = findViewById(R.id.scan_allot_orderBarNo_et);
        mSelectAllCbx       = findViewById(R.id.scan_allot_selectAll_cbx);
        mStockCountTv       = findViewById(R.id.scan_allot_stockCount_tv);
        mStockQtyTv         = findViewById(R.id.scan_allot_arriveQty_tv);
        mAllotCountTv       = findViewById(R.id.scan_allot_signCount_tv);
        mAllotQtyTv         = findViewById(R.id.scan_allot_signQtv_tv);
        mAllotBtn           = findViewById(R.id.scan_allot_scan_allot_btn);
        mAllotFinishBtn     = findViewById(R.id.scan_allot_arriveFinish_btn);

        RecyclerView mRvAllotItem = findViewById(R.id.scan_allot_scan_allotItem_rv);
        mRvAllotItem.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        mRefreshLayout = findViewById(R.id.scan_allot_scan_allotItem_refreshLayout);

        mRvAllotItem.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new AllotScanAdapter(mRvAllotItem);
        mRvAllotItem.setAdapter(mAdapter);

        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        // Permission codes decide whether the sign button and select-all box are shown at all and
        // whether the barcode field can be typed into.
        mAllotBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.09.01") ? View.VISIBLE : View.GONE);
        mSelectAllCbx.setVisibility(permissionAccess.hasPermissionByCode("Z.01.01.09.02") ? View.VISIBLE : View.GONE);
        mOrderBarNoEt.setEnabled(permissionAccess.hasPermissionByCode("Z.01.04.02"));
    }

    @Override
    protected void initEvent() {
        // 打开扫描界面
        mAllocIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            startActivityForResult(intent, 1001);
        });

        // 签收全选
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Clears the barcode field first, so a sign after select-all carries no leftover
            // barcode.
            mOrderBarNoEt.setText("");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ArriveSignItemBean item = mAdapter.getItem(i);
                item.setSelect(isChecked);
                // Rows whose arrived quantity already equals their item quantity are forced back
                // to unselected; for example a row with item quantity 5 and arrived quantity 5
                // stays unchecked even when select-all is ticked.
                if (item.getArrivedQty() == item.getItemQty()){
                    item.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
        });

        mStockNameSp.setOnItemSelectedListener(new OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reloads the list for the chosen department, starting again at page 1.
                mPageNum = 1;
                mTotalLocal = 0;
                // The load reads mPageNum through getAllotScanParam, so both counters must be
                // reset before this call.
                mPresenter.getScanAllocList();
            }
        });

        // 签收按钮
        mAllotBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A sign from the button is marked as not scanned, so the request goes out with isScan
            // 0.
            isScan = 0;
            mPresenter.scanAllotSign();
        });

        // 签收明细 上报异常 手动确认 按钮
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            ArriveSignItemBean item = mAdapter.getItem(position);
            if (id == R.id.item_arrive_sign_detail_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The detail screen is opened for result code 10; its result only fills the
                // barcode field and does not submit.
                Intent intent = new Intent(getContext(), SignOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ArriveSignItemBean.class.getName(), item);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }else if (id == R.id.item_arrive_sign_uploadException_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // The config flag picks which exception screen opens; both receive the same order
                // id and number from the tapped row.
                if (Config.orderErrorReplyMore){
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId",mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo",mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId",mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo",mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }
            }else if (id == R.id.item_arrive_sign_manualConfirm_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                isScan = 0;
                // Selects the tapped row before signing, so the request covers it even if it was
                // not checked.
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);
                mPresenter.scanAllotSign();
            }
        });

        // 列表单项选择
        mAdapter.setOnItemChildCheckedChangeListener((adapter, item, position, checkState) -> {
            if (item.getId() == R.id.item_arrive_sign_select_cbx) {
                mOrderBarNoEt.setText("");
                // Only the adapter's data is updated here; the row is not redrawn because the
                // checkbox already shows the new state.
                mAdapter.getData().get(position).setSelect(checkState);
            }
        });

        // 点击完成按钮
        mAllotFinishBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            finish();
        });
    }

    @Override
    public AllotScanParam getAllotScanParam() {
        AllotScanParam allotScanParam = new AllotScanParam();
        // With no spinner item selected the department id and name stay unset on the parameter.
        DepartmentBean deptInfo = (DepartmentBean) mStockNameSp.getSelectedItem();
        if (deptInfo != null){
            allotScanParam.setDeptId(deptInfo.getDeptId());
            allotScanParam.setDeptName(deptInfo.getDeptName());
        }
        allotScanParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        allotScanParam.setIsScan(isScan);
        allotScanParam.setPageNum(mPageNum);
        // Page size is fixed at 100, which is what the paging counters count against.
        allotScanParam.setPageSize(100);
        return allotScanParam;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * mTotal holds the server's total row count and mTotalLocal the rows loaded so far; loading
     * more is allowed only while the local count is below the total.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    private int mPageNum = 1;

    @Override
    protected void onResume() {
        // Scanning is active only while the screen is in the foreground, matched by endScan in
        // onPause.
        super.onResume();
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getScanAllocList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with a total of 250, pages of 100 raise the local count to 100, 200 and
        // then 250, after which this branch stops and the no-more message shows.
        if (mTotalLocal < mTotal) {
            ++mPageNum;
            mPresenter.getScanAllocList();
            return true;
        } else {
            ToastUtil.showToast("没有更多了");
        }
        // Returning false when nothing more loads tells the refresh layout not to stay in the
        // loading-more state.
        return false;
    }

    @Override
    public void showArriveSignItemList(List<ArriveSignItemBean> itemBeanList, int total) {
        // A total of 0 leaves both counters unchanged, so paging keeps whatever total was last
        // reported.
        if (total != 0){
            mTotal = total;
            mTotalLocal += itemBeanList.size();
        }
        // Page 1 replaces the list and ends the pull-to-refresh; later pages are appended and end
        // the load-more state.
        if (mPageNum == 1) {
            mAdapter.setData(itemBeanList);
            mRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(itemBeanList);
            mRefreshLayout.endLoadingMore();
        }

        mAdapter.clearAllSelect();
        // If the box was checked, unchecking it runs its listener, which also clears the barcode
        // field and walks every row.
        mSelectAllCbx.setChecked(false);
        // Recomputed after every load, so the totals always reflect all pages shown.
        setResult(mAdapter.getData());
    }

    @Override
    public List<ArriveSignItemBean> getArriveSignItemList() {
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundError();
        // Error feedback pairs the error sound with a one-second vibration.
        VibratorUtil.Vibrate(this, 1000);
    }

    @Override
    public void playSuccess(String type) {
        // Any type other than the three listed keeps sound id 0, the same sound as success; only
        // "series" also vibrates, for three seconds.
        int soundid = 0;
        switch (type) {
            case "success":
                soundid = 0;
                break;
            case "more":
                soundid = 2;
                break;
            case "series":
                soundid = 4;
                VibratorUtil.Vibrate(this, 3000);
                break;
        }
        mSound.playSoundSuccess(soundid);
    }

    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
    }

    private void setResult(List<ArriveSignItemBean> itemBeanList) {
        int totalSignCount = 0;
        int totalQty = 0;
        int totalQty1 = 0;
        for (int i = 0; i < itemBeanList.size(); i++) {
            // Every row adds its load quantity, but only rows with a positive arrived quantity
            // count toward the signed totals; for rows with load 10 and 4 and arrived 3 and 0, the
            // views show 2 rows, quantity 14, 1 signed row and signed quantity 3.
            totalQty += itemBeanList.get(i).getLoadQty();
            if (itemBeanList.get(i).getArrivedQty() > 0){
                totalSignCount ++;
                totalQty1 += itemBeanList.get(i).getArrivedQty();
            }
        }
        mStockCountTv.setText(String.valueOf(itemBeanList.size()));
        mStockQtyTv.setText(String.valueOf(totalQty));
        mAllotCountTv.setText(String.valueOf(totalSignCount));
        mAllotQtyTv.setText(String.valueOf(totalQty1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String orderBarNo = bundle.getString(SignOrderBarNoBean.class.getName());
                        // A missing barcode in the result becomes an empty string, so the field is
                        // still overwritten.
                        if (orderBarNo == null) { orderBarNo = ""; }
                        mOrderBarNoEt.setText(orderBarNo);
                    }
                }
                break;
            case 1001: // 扫码回调
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The camera result follows the same branches as the broadcast path, but
                        // an unrecognised code shows a different message and there is no empty
                        // check before classifying.
                        String scanResult = bundle.getString("SCAN_RESULT_DATA");
                        isScan = 1;
                        clearOrderBarNoEt();
                        int barcodeType = BarcodeType.barcodeType(scanResult);
                        switch (barcodeType){
                            case 1:
                                mOrderBarNoEt.setText(scanResult);
                                mPresenter.scanAllotSign();
                                break;
                            case 2:
                                mOrderBarNoEt.setText(scanResult);
                                mPresenter.scanAllotSign();
                                break;
                            // 非货物标签条码
                            case 3:
                                ToastUtil.showToast( "请扫描货物标签");
                                break;
                            case 4:
                                ToastUtil.showToast("请扫描货物标签");
                                break;
                            case 7:
                                ToastUtil.showToast("请扫描货物标签");
                                break;
                            default:
                                ToastUtil.showToast("系统无法识别条码号");
                                break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the first chance at every key, and only keys it does not consume
        // reach the default handling.
        boolean isScanKey = mPresenter.onKeyDown(keyCode, event);
        if (isScanKey){
            return isScanKey;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter is cleared and the sound released in onDestroy, and the presenter reference
        // is dropped, so no callback should reach this activity afterwards.
        if (mAdapter != null) { mAdapter.clear(); }
        if (mPresenter != null) { mPresenter = null; }
        if (mSound != null) { mSound.release(); mSound = null; }
    }
}
