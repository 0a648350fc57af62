/*
 * Runs the arrival sign-in screen: it loads signable waybill rows page by page through
 * ArriveSignPresenter, shows their counts and quantities, and sends sign requests. A sign can
 * start from a hardware-scan broadcast, the camera scan screen, Enter in the barcode box, the sign
 * button, a row's manual-confirm button, or rows handed back by the detail screen. The presenter
 * pulls request state through getArriveSignParam and getArriveSignItemList, then pushes results
 * back through the view callbacks. That state lives in shared fields: the current voyage, the scan
 * flag, the detail list and the paging counters. An optional voyage comes from the launch extras,
 * a scanned voyage barcode or a picker dialog. Adopting a voyage resets paging and reloads the
 * list.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.libdialog.OnMessageDialogClickListener;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignAdapter;
import com.prironor.main.modulearrivemanage.adapter.ArriveSignDialogAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveSignPresenter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;

import java.util.Date;
import java.util.List;

/**
 * Acts as both the contract's view and the delegate for pull-down refresh and load-more. The
 * presenter reads request state from this class and writes results back into it.
 */
public class ArriveSignActivity extends BaseActivity<ArriveSignPresenter> implements ArriveSignContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private ImageView mScanIv;
    /**
     * Its text goes out as orderBarNo in every sign param, so anything left in it is resent until
     * clearOrderBarNoEt runs.
     */
    private EditText mOrderBarNoEt;

    private TextView mArriveCountTv;
    private TextView mArriveQtyTv;
    private TextView mSignCountTv;
    private TextView mSignQtyTv;
    private CheckBox mSelectAllCbx;
    private Button mArriveSignBtn;
    private Button mArriveFinishBtn;
    private TextView mVoyageTv;
    private TextView mShouldScanTimeTv;

    private ArriveSignAdapter mAdapter;
    private ArriveSignDialogAdapter mDialogVoyageAdapter;
    /**
     * The voyage the list is filtered by, or null for none. It is set from the launch extras, a
     * single lookup result or the picker dialog, and its voyageId is copied into each param.
     */
    private ArriveVoyageBean mArriveVoyageIntent;
    /**
     * Config row read once in initView. A non-empty paramValue enables the unloading-timeout line
     * and gives the time step used to compute it.
     */
    private ConfigSystemBean mConfigSystemBean;

    private BGARefreshLayout mVoyageLoadItemRefreshLayout;

    private View mDialogVoyageView;
    private BaseDialog mDialogVoyage;
    /**
     * Holds whether the user has one permission code. It gates the sign button, typing in the
     * barcode box and copying a bar number back from the detail screen.
     */
    private boolean signByBt;

    private Sound mSound;
    private ScanManager mScanManager;

    private String mLoadPlaceNameIntent;

    /**
     * Paging state: mPageNum is the page requested next (always sent with page size 100), mTotal
     * is the last non-zero total reported, and mTotalLocal counts the rows loaded so far.
     */
    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * Once true, setResult no longer touches the timeout line, so the list-based estimate is
     * written at most once.
     */
    private boolean isShowScanTime = false;

    /**
     * Detail rows returned by SignOrderBarNoActivity. They are sent with the next sign and dropped
     * by clearOrderBarNoEt.
     */
    private List<SignOrderBarNoBean> mOrderDtlList;

    /**
     * Set to 1 when a sign comes from a scan or the Enter key, and 0 for the sign button or manual
     * confirm. getArriveSignParam copies it into the request.
     */
    private int isScan;

    @Override
    protected void initPresenter() {
        // The scan manager is built first because the presenter takes it along with the receiver.
        // The receiver field is set during construction, so it already exists here.
        mScanManager = new ScanManager();
        mPresenter = new ArriveSignPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_sign;
    }

    @Override
    protected void initView() {
        setToolbarTitle("到货入库");
        mSound = new Sound(X.app());
        mVoyageTv = findViewById(R.id.arriveSign_voyage_tv);
        mShouldScanTimeTv = findViewById(R.id.arriveSign_should_scan_time_tv);

        mConfigSystemBean = new ConfigSystemAccess(X.app()).query("scanTimeByOneHundred");

        // An empty paramValue hides the timeout line from the start.
        mShouldScanTimeTv.setVisibility(TextUtils.isEmpty(mConfigSystemBean.getParamValue()) ? View.GONE : View.VISIBLE);

        mScanIv = findViewById(R.id.arriveSign_scan_iv);

        mOrderBarNoEt = findViewById(R.id.arriveSign_orderBarNo_et);

        mSelectAllCbx = findViewById(R.id.arriveSign_selectAll_cbx);
        mArriveCountTv = findViewById(R.id.arriveSign_arriveCount_tv);
        mArriveQtyTv = findViewById(R.id.arriveSign_arriveQty_tv);
        mSignCountTv = findViewById(R.id.arriveSign_signCount_tv);
        mSignQtyTv = findViewById(R.id.arriveSign_signQtv_tv);
        mArriveSignBtn = findViewById(R.id.arriveSign_arriveSign_btn);
        mArriveFinishBtn = findViewById(R.id.arriveSign_arriveFinish_btn);
        RecyclerView mRv = findViewById(R.id.arriveSign_arriveSignItem_rv);
        mRv.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        mVoyageLoadItemRefreshLayout = findViewById(R.id.arriveSign_arriveSignItem_refreshLayout);
        mRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        //上拉下拉监听
        mVoyageLoadItemRefreshLayout.setDelegate(this);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageLoadItemRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ArriveSignAdapter(mRv);
        mRv.setAdapter(mAdapter);
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        //车次到货签收入口
        Bundle bundle = getIntent().getExtras();
        // Extras present means the screen was opened from a voyage entry. The load place name and
        // voyage are read from them, and either may still be null.
        if (bundle != null) {
            mAdapter.setOnVoyage(true);
            mLoadPlaceNameIntent = bundle.getString(ArriveVoyageListParm.class.getName());
            mArriveVoyageIntent = (ArriveVoyageBean) bundle.getSerializable(ArriveVoyageBean.class.getName());
        } else {
            //arrive导航直接入口
            mArriveFinishBtn.setVisibility(View.GONE);
            mAdapter.setOnVoyage(false);
            mVoyageTv.setVisibility(View.GONE);
        }
        //直接或者被传递至车次
        if (mArriveVoyageIntent != null) {
            //设置车次
            setViewVoyage(mArriveVoyageIntent);
            mVoyageTv.setVisibility(View.VISIBLE);
        } else {
            mVoyageTv.setVisibility(View.GONE);
        }
        //无车次时不显示结束车次
        if (mArriveVoyageIntent != null && permissionAccess.hasPermissionByCode("Z.01.04.04")) {
            mArriveFinishBtn.setVisibility(View.VISIBLE);
        } else {
            mArriveFinishBtn.setVisibility(View.GONE);
        }

        //到货签收权限
        signByBt = permissionAccess.hasPermissionByCode("Z.01.04.02");
        mArriveSignBtn.setVisibility(signByBt ? View.VISIBLE : View.GONE);
        //签收按钮的时候可以手输运单
        mOrderBarNoEt.setEnabled(signByBt);
        //全选按钮权限
        if (permissionAccess.hasPermissionByCode("Z.01.04.07") && bundle != null) {
            mSelectAllCbx.setVisibility(View.VISIBLE);
        } else {
            mSelectAllCbx.setVisibility(View.GONE);
        }
        //获取可签收运单
        mPresenter.getOrderSignList();

    }

    @Override
    protected void initEvent() {
        //点击车次提示语获取车次列表
        mVoyageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The load place name is null when the screen was opened without extras.
                mPresenter.getArriveVoyageList(mLoadPlaceNameIntent);
            }
        });
        //点击扫码启动扫码页面扫描
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getBaseContext(), ScanActivity.class);
            // The result comes back to onActivityResult under request code 1001.
            startActivityForResult(intent, 1001);
        });

        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        ConfigSystemBean configSystem = configSystemAccess.query("manualConfirmationQty");
        String paramValue1 = configSystem.getParamValue1();
        String judgmentCostValue = CommonUtil.judgmentCostValue(paramValue1);
        // The threshold is read once when the listeners are wired. Integer.parseInt throws
        // NumberFormatException if the normalized config value is not an integer.
        int mManualConfirmationQty = Integer.parseInt(judgmentCostValue);
        //全选按钮状态变更监听 修改model是否选中
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            //勾选时需清空输入框
            mOrderBarNoEt.setText("");
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                ArriveSignItemBean item = mAdapter.getItem(i);
                //全票数数量大于设置的量才能全选
                if (item.getArrivedQty() < item.getItemQty() && item.getItemQty() > mManualConfirmationQty) {
                    item.setSelect(isChecked);

                } else {
                    item.setSelect(false);

                }
            }
            // Uses a full refresh because any row's selection may have changed.
            mAdapter.notifyDataSetChanged();
        });
        //点击签收按钮进行签收核数逻辑
        mArriveSignBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            isScan = 0;
            mPresenter.arriveSign();
        });
        //点击子项触发事件 详情跳转/异常跳转
        mAdapter.setOnItemChildClickListener((viewGroup, childView, position) -> {
            // Drops negative positions before the row is read.
            if (position < 0 || mAdapter.getData().size() < position) {
                return;
            }
            int id = childView.getId();
            ArriveSignItemBean item = mAdapter.getItem(position);
            //跳转签收分单运单列表
            if (id == R.id.item_arrive_sign_detail_btn) {
                if (ViewUtil.isFastClick()) return;
                Intent intent = new Intent(getContext(), SignOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ArriveSignItemBean.class.getName(), item);
                intent.putExtras(bundle);
                // Request code 2011 may return a bar number and a list of detail rows to sign.
                startActivityForResult(intent, 2011);
            } else if (id == R.id.item_arrive_sign_uploadException_btn) { //上报异常跳转异常上报添加页面
                if (ViewUtil.isFastClick()) return;
                //上报异常可多次上报
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", mAdapter.getData().get(position).getOrderId())
                            .withString("orderNo", mAdapter.getData().get(position).getOrderNo())
                            .navigation(this);
                }

            } else if (id == R.id.item_arrive_sign_manualConfirm_btn) { //人工确认触发签收
                if (ViewUtil.isFastClick()) {
                    return;
                }
                //清空其他选中，只选中当前项
                for (ArriveSignItemBean data : mAdapter.getData()) {
                    data.setSelect(false);
                }
                mAdapter.notifyDataSetChanged();
                isScan = 0;
                mAdapter.getData().get(position).setSelect(true);
                mAdapter.notifyItemChanged(position);

                mPresenter.arriveSign();
            } else if (id == R.id.item_arrive_sign_orderNo_tv) {
                if (ViewUtil.isFastClick()) return;
                ARouter.getInstance().build("/order/OrderTrackActivity")
                        .withString("orderNo", mAdapter.getItem(position).getOrderNo())
                        .navigation(this);
            }
        });
        //列表勾选事件监听
        mAdapter.setOnItemChildCheckedChangeListener((viewGroup, compoundButton, position, isChecked) -> {
            // Reacts only to the row's select checkbox. It updates the model without notifying,
            // since the checkbox already shows the new state.
            if (compoundButton.getId() == R.id.item_arrive_sign_select_cbx) {
                //勾选时需清空输入框
                mOrderBarNoEt.setText("");
                mAdapter.getData().get(position).setSelect(isChecked);
            }
        });

        //点击结束车次按钮弹出确认框
        mArriveFinishBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // Only the confirm path calls arriveFinish; cancel just dismisses the dialog.
            DialogUtil.createMessageDialog(getContext(),
                    "请确认是否结束当前车次?",
                    "确认",
                    "取消",
                    new OnMessageDialogClickListener() {
                        @Override
                        public void onConfirmClick(BaseDialog dialog) {
                            mPresenter.arriveFinish();
                        }

                        @Override
                        public void onCancelClick(BaseDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        });
    }

    @Override
    public ArriveSignParam getArriveSignParam() {
        // Builds a fresh param on every call from the current fields. voyageId is set only when a
        // voyage is present.
        ArriveSignParam arriveSignParam = new ArriveSignParam();
        if (mArriveVoyageIntent != null) {
            arriveSignParam.setVoyageId(mArriveVoyageIntent.getVoyageId());
        }
        arriveSignParam.setOrderBarNo(mOrderBarNoEt.getText().toString());
        arriveSignParam.setOrderDtlList(mOrderDtlList);
        arriveSignParam.setIsScan(isScan);
        arriveSignParam.setPageNum(mPageNum);
        arriveSignParam.setPageSize(100);
        return arriveSignParam;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started here and ended in onPause, so hardware scans are handled only while
        // the screen is in the foreground.
        mPresenter.startScan();

    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void endRefresh() {
        // Turns pull-down refresh off entirely rather than just ending the current refresh.
        mVoyageLoadItemRefreshLayout.setPullDownRefreshEnable(false);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        //下拉刷新
        mPageNum = 1;
        mTotalLocal = 0;

        //重新刷新界面
        mPresenter.getOrderSignList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example: with total 250 and 200 rows loaded, page 3 is requested; once 250 are loaded,
        // only the toast appears.
        if (mTotalLocal < mTotal) {
            mPageNum = mPageNum + 1;
            mPresenter.getOrderSignList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    public void showArriveSignItemList(List<ArriveSignItemBean> list, int total) {
        // A zero total leaves both mTotal and mTotalLocal as they were.
        if (total != 0) {
            this.mTotal = total;
            mTotalLocal += list.size();
        }
        // Page 1 replaces the data and ends the refresh; later pages are appended and end
        // load-more.
        if (mPageNum == 1) {
            mAdapter.setData(list);
            mVoyageLoadItemRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(list);
            mVoyageLoadItemRefreshLayout.endLoadingMore();
        }
        // Selections are cleared after every load. Unchecking select-all also runs its listener if
        // it was checked, and the totals are then recomputed over all loaded rows.
        mAdapter.clearAllSelect();
        mSelectAllCbx.setChecked(false);
        setResult(mAdapter.getData());
    }

    @Override
    public List<ArriveSignItemBean> getArriveSignItemList() {
        return mAdapter.getData();
    }

    @Override
    public void playErrorSound(String msg) {
        // Both sound callbacks forward to playByScanType, so the message string alone picks the
        // sound.
        mSound.playByScanType(msg);
    }

    @Override
    public void playSuccess(String msg) {
        mSound.playByScanType(msg);
    }

    /**
     * 操作结束清空输入框
     */
    @Override
    public void clearOrderBarNoEt() {
        mOrderBarNoEt.setText("");
        // Clearing both the box and the detail list stops the next sign from resending the
        // previous target.
        mOrderDtlList = null;
    }

    @Override
    public void setViewVoyage(List<ArriveVoyageBean> arriveVoyageBeans) {
        // Exactly one voyage is adopted directly. Zero or several open the picker dialog.
        if (arriveVoyageBeans.size() == 1) {
            mArriveVoyageIntent = arriveVoyageBeans.get(0);
            setViewVoyage(arriveVoyageBeans.get(0));
        } else {
            setDiscDialog(arriveVoyageBeans);
        }
    }

    /**
     * 车次Dialog选车
     */
    private void setDiscDialog(List<ArriveVoyageBean> arriveVoyageBeans) {


        // The dialog view, dialog and adapter are built on the first call and reused afterwards;
        // each call only swaps in new data.
        if (mDialogVoyageView == null) {
            mDialogVoyageView = View.inflate(this, R.layout.arrive_voyage_dialog_arrive_sign, null);
            mDialogVoyage = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 45))
                    .setMargin(60, 60, 60, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(mDialogVoyageView)
                    .create();

            RecyclerView rv = mDialogVoyageView.findViewById(R.id.arriveSignDialog_voyage_rcv);
            mDialogVoyageAdapter = new ArriveSignDialogAdapter(rv);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
            rv.setLayoutManager(layoutManager);
            rv.setAdapter(mDialogVoyageAdapter);
            mDialogVoyageAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
                @Override
                public void onItemChildClick(ViewGroup parent, View childView, int position) {
                    int id = childView.getId();
                    if (id == R.id.item_arrive_sign_dialog_root_ll) {
                        if (ViewUtil.isFastClick()) return;
                        mDialogVoyage.dismiss();
                        //设置车次到货视图
                        mArriveVoyageIntent = mDialogVoyageAdapter.getItem(position);
                        setViewVoyage(mArriveVoyageIntent);
                    }
                }
            });
        }
        if (mDialogVoyageAdapter != null && mDialogVoyage != null) {
            mDialogVoyageAdapter.setData(arriveVoyageBeans);
            mDialogVoyage.show();
        }


    }

    /**
     * 设置结果
     */
    private void setResult(List<ArriveSignItemBean> data) {
        // loadQty sums over every row. arriveCount and arriveQty count only rows whose arrivedQty
        // is above 0.
        int loadQty = 0;
        int arriveCount = 0;
        int arriveQty = 0;

        for (int i = 0; i < data.size(); i++) {
            loadQty += data.get(i).getLoadQty();
            if (data.get(i).getArrivedQty() > 0) {
                arriveCount++;
                arriveQty += data.get(i).getArrivedQty();
            }
        }
        // The four labels show row count, total load quantity, arrived row count and total arrived
        // quantity.
        mArriveCountTv.setText(String.valueOf(data.size()));
        mArriveQtyTv.setText(String.valueOf(loadQty));

        mSignCountTv.setText(String.valueOf(arriveCount));
        mSignQtyTv.setText(String.valueOf(arriveQty));
        if (!TextUtils.isEmpty(mConfigSystemBean.getParamValue()) && !isShowScanTime) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            Long scanTime = Long.valueOf(mConfigSystemBean.getParamValue());
            // Adds one time step per full hundred rows plus one base step, using integer division.
            // Example: step 600000 with 250 rows gives 250/100 = 2, then 2*600000+600000 =
            // 1800000, which is added to the current time in milliseconds.
            Long DelayTime = (data.size() / 100) * scanTime + scanTime;
            Date date = new Date();
            long expectTime = date.getTime() + DelayTime;
            mShouldScanTimeTv.setText("卸车超时时间" + DateUtil.formatUnixToString(expectTime));
            isShowScanTime = true;
        } else if (!isShowScanTime) {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the camera scan result, which arrives in the bundle under SCAN_RESULT_DATA.
        if (requestCode == 1001) {
            //正常处理回退数据
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String barcode = bundle.getString("SCAN_RESULT_DATA");
                    // Camera scans count as scans; the box and detail list are cleared before the
                    // new barcode is used.
                    isScan = 1;
                    //扫完码进行清空
                    clearOrderBarNoEt();
                    // Order and package barcodes are signed right away. Any other barcode is sent
                    // to the voyage lookup.
                    if (BarcodeType.barcodeType(barcode) == BarcodeType.ORDER || BarcodeType.barcodeType(barcode) == BarcodeType.PACKAGE) {
                        mOrderBarNoEt.setText(barcode);
                        mPresenter.arriveSign();
                    } else {
                        mPresenter.selectVoyageByBarcodeNo(barcode);
                    }
                }
            }
        } else if (requestCode == 2011) {
            //正常处理回退数据
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The bar number is copied into the box only when the user holds the sign
                // permission.
                if (bundle != null && signByBt) {
                    String barNo = CommonUtil.judgmentTxtValue(bundle.getString(SignOrderBarNoBean.class.getName()));
                    mOrderBarNoEt.setText(barNo);
                }
                mOrderDtlList = (List<SignOrderBarNoBean>) data.getSerializableExtra("orderBarNos");
                // A non-empty detail list empties the box and signs, so the request carries the
                // detail rows rather than typed text.
                if (mOrderDtlList != null && mOrderDtlList.size() > 0) {
                    mOrderBarNoEt.setText("");
                    mPresenter.arriveSign();
                }
            }
        }
    }

    /**
     * Shows the voyage label and speaks it, computes the timeout from the voyage arrival time, and
     * then reloads page 1 for this voyage.
     */
    private void setViewVoyage(ArriveVoyageBean arriveVoyageBean) {
        String voyageText = String.format("%s     %s     %s  %s",
                arriveVoyageBean.getLoadPlaceName(),
                arriveVoyageBean.getTruckCode(),
                arriveVoyageBean.getVoyageNo(),
                CommonUtil.judgmentTxtValue(arriveVoyageBean.getTransportNo()));
        mVoyageTv.setText(voyageText);
        String speakVoyAge = String.format("当前车次发车部门为%s,车牌号为%s", arriveVoyageBean.getLoadPlaceName(), arriveVoyageBean.getTruckCode());
        TTSUtil.speak(ArriveSignActivity.this, speakVoyAge);
        // Needs a non-empty config value and a positive arrival time; otherwise the timeout line
        // is hidden. Example: step 600000 with total quantity 150 gives 1*600000+600000 = 1200000,
        // which is added to the arrival time.
        if (!TextUtils.isEmpty(mConfigSystemBean.getParamValue()) && arriveVoyageBean.getArrivedTime() > 0) {
            mShouldScanTimeTv.setVisibility(View.VISIBLE);
            Long scanTime = Long.valueOf(mConfigSystemBean.getParamValue());
            Long DelayTime = (arriveVoyageBean.getTotalQty() / 100) * scanTime + scanTime;
            long expectTime = arriveVoyageBean.getArrivedTime() + DelayTime;
            mShouldScanTimeTv.setText("卸车超时时间" + DateUtil.formatUnixToString(expectTime));
            isShowScanTime = true;
        } else {
            mShouldScanTimeTv.setVisibility(View.GONE);
        }
        //重新刷新界面
        mArriveVoyageIntent = arriveVoyageBean;
        mPageNum = 1;
        mTotalLocal = 0;
        mPresenter.getOrderSignList();
    }

    /**
     * Registered through the presenter. It reads the hardware scan result from ScanManager and
     * follows the same routing as the camera result.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts arriving in quick succession are dropped.
            if (ViewUtil.isFastClick()) return;
            isScan = 1;
            //扫完码进行清空
            clearOrderBarNoEt();
            // An empty result returns only after the box and detail list have been cleared.
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String barcode = mScanManager.getScanResult().toString().trim();
            if (BarcodeType.barcodeType(barcode) == BarcodeType.ORDER || BarcodeType.barcodeType(barcode) == BarcodeType.PACKAGE) {
                mOrderBarNoEt.setText(barcode);
                mPresenter.arriveSign();
            } else {
                mPresenter.selectVoyageByBarcodeNo(barcode);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the key first; if it consumes the key, the activity's default
        // handling is skipped.
        boolean onKeyDown = mPresenter.onKeyDown(keyCode, event);
        if (onKeyDown) {
            return onKeyDown;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 回车进行签收
     *
     * @param keyCode keyCode
     * @param event   event
     * @return return
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Enter signs the typed barcode as a scan. An empty box consumes the key without signing.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            if (ViewUtil.isFastClick()) return true;
            String barNo = mOrderBarNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(barNo)) {
                return true;
            }
            isScan = 1;
            mPresenter.arriveSign();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter, releases the sound player and clears TTS when the screen is
        // destroyed.
        if (mAdapter != null) mAdapter.clear();
        if (mPresenter != null) mPresenter = null;
        if (mSound != null) {
            mSound.release();
            mSound = null;
        }
        TTSUtil.clear();

    }

    @Override
    public Context getContext() {
        // The activity serves as the context for the presenter and the dialogs.
        return this;
    }

}
