/*
 * Screen that lists charge rows for the current query and lets the user tick them by hand or by
 * typing or scanning a number. It shows running totals of the ticked rows and submits them through
 * a dialog. On start it builds a default query, and the presenter loads the result into the
 * adapter. showOrderList and every selection change call setResult, which recomputes the three
 * totals. The save text turns ticked rows into ArapSettleBean entries and opens a dialog that is
 * reused across opens. Its save button fills the shared mParam and asks the presenter to submit,
 * and refresh then reloads the list.
 */
package com.example.moduleorderreceiptpayment.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.example.moduleorderreceiptpayment.R;
import com.example.moduleorderreceiptpayment.adapter.OrderReceiptPaymentAdapter;
import com.example.moduleorderreceiptpayment.contract.OrderReceiptPaymentContract;
import com.example.moduleorderreceiptpayment.dialog.OrderReceiptPaymentQueryDialog;
import com.example.moduleorderreceiptpayment.entity.bean.ArapSettleBean;
import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentParam;
import com.example.moduleorderreceiptpayment.entity.param.OrderReceiptPaymentQueryParam;
import com.example.moduleorderreceiptpayment.presenter.OrderReceiptPaymentPresenter;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.JournalFlowBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSingleSpinner;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 运单收付款
 *
 */
@Route(path = "/orderreceiptpayment/OrderReceiptPaymentActivity")
public class OrderReceiptPaymentActivity extends BaseActivity<OrderReceiptPaymentPresenter> implements OrderReceiptPaymentContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {
    private OrderReceiptPaymentAdapter mAdapter;
    /**
     * Never changed in this class, so every query asks for the first page. Load-more is turned off
     * in onBGARefreshLayoutBeginLoadingMore.
     */
    private int mPageNum = 1;
    /**
     * Sent as the page size on every query, so a single page is expected to hold the whole list.
     */
    private int mPageSize = 2011;
    private OrderReceiptPaymentQueryParam mQueryParam;//查询条件
    private OrderReceiptPaymentQueryDialog mQueryDialog; //查询弹框
    private ScanManager mScanManager;
    private EditText mOrderNoEt;
    private Button mConfirmBtn;
    private ImageView mScanIv;
    /**
     * Submit parameters shared with the presenter through getParam. The dialog's save button
     * overwrites their fields before each submit.
     */
    private OrderReceiptPaymentParam mParam;
    private TextView mTotalAmountTv;
    private TextView mYhxAmountTv;
    private TextView mWhxAmountTv;
    private ImageAdapter mImageAdapter;
    private UserBean user;
    private String mImageUrl;
    private TextView mSaveTv;
    private BGARefreshLayout mRl;
    /**
     * Paths returned by the image picker, replaced on each pick.
     */
    private List<String> selectList = new ArrayList<>();
    /**
     * Passed to the image adapter as the most images it lets the user add.
     */
    private final int SELECT_MAX = 9;
    /**
     * Given to ImageAdapter and matched in onActivityResult to handle the picked images.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Uploaded image entries pile up here across picks while the activity lives, and the adapter
     * is reset to this list after each upload.
     */
    private List<ImageModel> mImageList = new ArrayList<>();
    /*弹框控件*/
    private View dialogView;
    private BaseDialog dialog;//弹框引用
    private AutoEditTextView mContractNameAt;
    private AutoSingleSpinner<JournalFlowBean> mFlowAsp;
    private EditText mPaymentDigestEt;
    private EditText mPaymentRemarkEt;
    private RecyclerView mPhotoRv;
    private Button mSaveBtn;
    /**
     * Kept as a field so the save button, built once in showDialog, submits the selection passed
     * to the latest showDialog call.
     */
    private List<ArapSettleBean> mArapSettleList;//当前待提交的选中运单

    /**
     * 扫码广播接收者
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            /*点击扫码按钮,返回数据*/
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            mOrderNoEt.setText(mScanManager.getScanResult().toString().trim());
            //查询
            selectOrder(mOrderNoEt.getText().toString());
        }
    };

    /**
     * Finds the first row whose charge reference equals the text exactly, moves it to the top,
     * ticks it and recomputes the totals. With no match nothing changes. Example: in rows A, B, C,
     * a match on C gives C, A, B with C ticked. The comparison does not trim, so typed text with
     * spaces will not match.
     */
    private void selectOrder(String str) {
        List<OrderReceiptPaymentBean> list = mAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (str.equals(list.get(i).getChargeRefNo())) {
                OrderReceiptPaymentBean bean = list.get(i);
                // The row is removed before it is inserted at index 0, and the loop breaks right
                // after, so the shifted indices are never read.
                list.remove(i);
                bean.setSelect(true);
                list.add(0, bean);
                mAdapter.notifyDataSetChanged();
                setResult(mAdapter.getData());
                break;
            }
        }
    }

    @Override
    protected void initPresenter() {
        // The scan manager is created here because the presenter constructor needs it together
        // with the receiver.
        mScanManager = new ScanManager();
        mPresenter = new OrderReceiptPaymentPresenter(this, mScanManager, mScanFinishReceiver);
        user = SharedPreferencesUser.getInstance().getUser(this);
        mParam = new OrderReceiptPaymentParam();
        mQueryDialog = new OrderReceiptPaymentQueryDialog(this);
        mQueryParam = new OrderReceiptPaymentQueryParam();
        // The default query uses fixed settle type, query type and paid status codes and is
        // limited to orders entered by the logged-in user.
        mQueryParam.setSettleType("80616");
        mQueryParam.setQueryType("dtl");
        mQueryParam.setPaidStatus("1");
        mQueryParam.setOrderInsUser(user.getEmpName());
        // The date range runs from the start of the day seven days back to the last millisecond of
        // today. Both ends are converted to Unix time.
        mQueryParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(7) + " 00:00:00:000"));
        mQueryParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate() + " 23:59:59:999"));
    }

    @Override
    protected int initLayout() {
        return R.layout.order_receipt_payment_activity_order_receipt_payment;
    }

    @Override
    protected void initView() {
        setToolbarTitle("运单收付款");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mOrderNoEt = findViewById(R.id.orderReceiptPayment_orderNo_et);
        mConfirmBtn = findViewById(R.id.orderReceiptPayment_confirm_btn);
        mScanIv = findViewById(R.id.orderReceiptPayment_scan_iv);
        mTotalAmountTv = findViewById(R.id.orderReceiptPayment_totoalAmount_tv);
        mYhxAmountTv = findViewById(R.id.orderReceiptPayment_yhxAmount_tv);
        mWhxAmountTv = findViewById(R.id.orderReceiptPayment_whxAmount_tv);
        mSaveTv = findViewById(R.id.orderReceiptPayment_save_tv);
        mRl = findViewById(R.id.orderReceiptPayment_rl);
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRl.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        mRl.setDelegate(this);
        RecyclerView recyclerView = findViewById(R.id.orderReceiptPayment_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new OrderReceiptPaymentAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        // The first load uses the default query built in initPresenter.
        mPresenter.selectArapData4SettleBySettleType();

    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            mQueryDialog.show();
        });

        mQueryDialog.setOnDialogQueryClickListener(new OrderReceiptPaymentQueryDialog.onDialogQueryClickListener() {
            @Override
            public void queryClick(OrderReceiptPaymentQueryParam orderReceiptPaymentQueryParam) {
                // The dialog's param replaces the default query entirely before the reload.
                // getQueryParam then adds paging to it.
                mQueryParam = orderReceiptPaymentQueryParam;
                mPresenter.selectArapData4SettleBySettleType();
            }
        });

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            if (TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
                ToastUtil.showToast("请输入运单号");
                return;
            }
            selectOrder(mOrderNoEt.getText().toString());
        });

        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(this, ScanActivity.class);
            // Request code 1001 is matched in onActivityResult to read the scanned number.
            startActivityForResult(intent, 1001);
        });

        // Only the row's select checkbox updates the model. The flag is stored on the bean, which
        // is what setResult and getSelectOrder read.
        mAdapter.setOnItemChildCheckedChangeListener((radioGroup, radioButton, position, isChecked) -> {
            int i1 = radioButton.getId();
            if (i1 == R.id.item_orderReceiptPayment_select_cbx) {
                mAdapter.getData().get(position).setSelect(isChecked);
                setResult(mAdapter.getData());
            }
        });

        mSaveTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // The dialog opens even when no row is ticked; it then gets an empty list.
            List<ArapSettleBean> list = getSelectOrder();
            showDialog(list);
        });
    }

    /**
     * Builds one ArapSettleBean per ticked row, in list order, from the charge id and the settling
     * amount as a string. If no row is ticked the list is empty.
     */
    private List<ArapSettleBean> getSelectOrder() {
        List<OrderReceiptPaymentBean> data = mAdapter.getData();
        List<ArapSettleBean> list = new ArrayList<>();
        for (OrderReceiptPaymentBean b : data) {
            if (b.isSelect()) {
                list.add(new ArapSettleBean(b.getChargeId(), String.valueOf(b.getSettlingAmount())));
            }
        }
        return list;
    }

    @Override
    public void showOrderList(List<OrderReceiptPaymentBean> orderList) {
        // Totals are recomputed from the new rows' select flags, and the refresh indicator started
        // by refresh() or a pull is stopped.
        mAdapter.setData(orderList);
        mRl.endRefreshing();
        setResult(mAdapter.getData());
    }

    /**
     * Sums only ticked rows. The total adds each row's incoming and outgoing charge amounts.
     * Settled and unsettled amounts are added when the paid type is "14301" and subtracted
     * otherwise. Example: ticked row X of type "14301" with settled 100 and unsettled 50, plus
     * ticked row Y of another type with settled 30 and unsettled 20, shows 70 and 30.
     * BigDecimalUtils does each step, but the sums are kept as double.
     */
    private void setResult(List<OrderReceiptPaymentBean> list) {
        double totalAmount = 0;
        double yhxAmount = 0;
        double whxAmount = 0;
        for (OrderReceiptPaymentBean bean : list) {
            if (bean.isSelect()) {
                totalAmount = BigDecimalUtils.add(totalAmount, bean.getChargeAmountIn(), bean.getChargeAmountOutNew());
                if ("14301".equals(bean.getPaidType())) {
                    yhxAmount = BigDecimalUtils.add(yhxAmount, bean.getSettledAmount());
                    whxAmount = BigDecimalUtils.add(whxAmount, bean.getUnsettleAmount());
                } else {
                    yhxAmount = BigDecimalUtils.sub(yhxAmount, bean.getSettledAmount());
                    whxAmount = BigDecimalUtils.sub(whxAmount, bean.getUnsettleAmount());
                }
            }
        }
        mTotalAmountTv.setText(String.valueOf(totalAmount));
        mYhxAmountTv.setText(String.valueOf(yhxAmount));
        mWhxAmountTv.setText(String.valueOf(whxAmount));
    }

    @Override
    public OrderReceiptPaymentQueryParam getQueryParam() {
        // Paging is written onto the current query object on every call, so a param from the query
        // dialog also gets these values.
        mQueryParam.setPageNum(mPageNum);
        mQueryParam.setPageSize(mPageSize);
        return mQueryParam;
    }

    @Override
    public OrderReceiptPaymentParam getParam() {
        return mParam;
    }

    @Override
    public void refresh() {
        // Starting the refresh layout's refresh makes it call onBGARefreshLayoutBeginRefreshing,
        // which reloads the list.
        mRl.beginRefreshing();
    }

    public void clearOrderBarNo() {
        mOrderNoEt.setText("");
        mImageUrl = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only while the screen is in the foreground, paired with endScan in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false means there is no load-more step; the whole list comes from one request.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPresenter.selectArapData4SettleBySettleType();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                //相册选择、拍照返回处理(添加图片)
                if (resultCode == RESULT_OK && data != null) {
                    selectList = Matisse.obtainPathResult(data);
                    // Compression runs on an IO thread. A failure is logged and swallowed by
                    // switching to an empty stream, so nothing from that pick is uploaded.
                    Flowable.just(selectList)
                            .observeOn(Schedulers.io())
                            .map(list -> Luban.with(OrderReceiptPaymentActivity.this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> {
                                // Upload results are added after earlier images rather than
                                // replacing them, each prefixed with Config.baseIp. A null or
                                // empty result leaves the grid unchanged.
                                UploadUtil.postMultiFile(list, (resultList) -> {
                                    if (resultList != null && resultList.size() > 0) {
                                        for (String result : resultList) {
                                            mImageList.add(new ImageModel(1003, Config.baseIp + result));
                                        }
                                        mImageAdapter.setNewData(mImageList);
                                    }
                                });
                            });
                }
                break;
            case 1001:
                // Handled only on RESULT_OK. The text under "SCAN_RESULT_DATA" fills the field,
                // and the matching row is selected as for a typed number.
                if (resultCode == RESULT_OK) {
                    //处理扫描结果（在界面上显示）
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String result = bundle.getString("SCAN_RESULT_DATA");
                        mOrderNoEt.setText(result);
                        //查询
                        selectOrder(mOrderNoEt.getText().toString());
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //分发键盘事件
        boolean dispatch = mPresenter.onKeyDown(keyCode, event);
        // The presenter sees the key first, so keys its scan handling consumes never reach the
        // activity's default handling.
        if (dispatch) {
            return dispatch;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog and its views are built only on the first call. Later calls just store the new
     * selection and show the dialog again, which keeps the earlier inputs, flow choice and images.
     */
    public void showDialog(List<ArapSettleBean> arapSettleDtoJson) {
        mArapSettleList = arapSettleDtoJson;
        if (dialogView == null) {
            dialogView = View.inflate(this, R.layout.order_receipt_payment_dialog_order_receipt_payment, null);
            dialog = new BaseDialog.Builder(this).setWy(DensityUtils.dp2px(this, 20))
                    .setMargin(20, 60, 20, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(dialogView)
                    .create();
            mContractNameAt = dialogView.findViewById(R.id.dialog_orderReceiptPayment_contractName_at);
            mFlowAsp = dialogView.findViewById(R.id.dialog_orderReceiptPayment_flow_asp);
            mPaymentDigestEt = dialogView.findViewById(R.id.dialog_errorOrder_paymentDigest_et);
            mPaymentRemarkEt = dialogView.findViewById(R.id.dialog_orderReceiptPayment_paymentRemark_et);
            mPhotoRv = dialogView.findViewById(R.id.dialog_orderReceiptPayment_photo_rv);
            mSaveBtn = dialogView.findViewById(R.id.dialog_orderReceiptPayment_save_btn);

            //设置Grid布局管理器
            FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
            mPhotoRv.setLayoutManager(layoutManager);
            mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
            mImageAdapter.setSelectMax(SELECT_MAX)
                    .setAllowEdit(true);
            mPhotoRv.setAdapter(mImageAdapter);
            // Flow options are loaded for the user's department. A "请选择" entry with an empty id is
            // put at the top as the default choice.
            DictionaryUtil.selectJournalFlowByDeptId(dateBeans -> {
                JournalFlowBean bean = new JournalFlowBean();
                bean.setFlowName("请选择");
                bean.setFlowId("");
                dateBeans.add(0, bean);
                mFlowAsp.setDateBeans(dateBeans);
            }, user.getDeptId());


            mSaveBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                // Each save rewrites every field of the shared param from the dialog. The
                // selection is turned into JSON from mArapSettleList, the list stored by the
                // latest showDialog call.
                mParam.setSettleType("83901");
                mParam.setContractName(mContractNameAt.getText().toString());
                mParam.setFlowId(mFlowAsp.getSelectCode());
                mParam.setFlowName(mFlowAsp.getSelectName());
                mParam.setPaymentRemark(mPaymentRemarkEt.getText().toString());
                mParam.setPaymentDigest(mPaymentDigestEt.getText().toString());
                mParam.setImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
                mParam.setArapSettleDtoJson(GsonUtil.GsonString(mArapSettleList));
                // The dialog closes before the submit; the presenter then shows its own progress
                // dialog.
                dialog.dismiss();
                mPresenter.addArapYjhd();
            });
        }
        dialog.show();
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; the presenter uses it for its context and its progress
        // dialogs.
        return this;
    }

}
