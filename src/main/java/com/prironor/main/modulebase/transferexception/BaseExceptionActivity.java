/*
 * Drives the package exception report screen: the user types, scans or receives an order number,
 * the presenter fetches the order header and then its package bar numbers, and the user ticks the
 * affected packages, picks a type and reply option, attaches photos and submits. Control runs from
 * the view to the presenter, then to the network, then back into showOrderInfo, which chains
 * getOrderDtlList, whose result lands in showOrderBarNoList. State shared across callbacks
 * includes the chosen exception type code, the bar number to preselect and the growing list of
 * uploaded images. Scanning follows the resume/pause lifecycle, and scan results arrive through a
 * broadcast receiver handed to the presenter.
 */
package com.prironor.main.modulebase.transferexception;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MaxHeightRecyclerView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.adapter.OrderBarNoListAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.entity.param.AddOrderErrorParam;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * 包件异常上报界面
 */
@Route(path = "/base/BaseExceptionActivity")
public class BaseExceptionActivity extends BaseActivity<BaseExceptionPresenter> implements BaseExceptionContract.View {

    private TextView mDiscDeptNameTv;
    private TextView mOrderItemQtyTv;
    private Spinner mExceptionTypeSpn;
    private Spinner mNeedReplySpn;
    private ImageView mScanIv;
    private Button mQueryBt;
    private EditText mExceptionQtyEt;
    private EditText mExceptionRemarkEt;
    private Button mConfirmBtn;
    /**
     * Code of the chosen exception type, set by the type spinner listener and sent as errorType;
     * it stays null until the spinner reports a selection.
     */
    private String mOrderExceptionCode;
    private String mOrderExceptionValue;
    private RecyclerView mPhotoGridView;
    private ImageAdapter mImageAdapter;
    /**
     * Request code handed to ImageAdapter so picker results come back through the photo branch of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    private List<String> selectList;
    private EditText mOrderNoEt;
    private OrderBarNoListAdapter mAdapter;
    /**
     * Holds every uploaded photo across picker rounds; each upload appends to it and the adapter
     * is reset to the full list.
     */
    private List<ImageModel> mImageList;
    private AutoCompleteTextView mReplyDeptNameAutv;
    /**
     * Optional order id from the launching intent; it is only put into the submit parameters when
     * non-empty.
     */
    private String mOrderId;
    private String mOrderNo;
    /**
     * Bar number to preselect in the package list; it comes from the intent or from a scanned code
     * three characters longer than an order number.
     */
    private String mOrderBarNo;
    /**
     * Shared with the presenter and read by mScanFinishReceiver to get the last scan result.
     */
    private ScanManager mScanManager;
    AddOrderErrorParam mAddOrderErrorParam;

    /**
     * Upper bound on how many photos the image adapter lets the user attach.
     */
    private final int SELECT_MAX = 5;

    @Override
    protected void initPresenter() {
        // The scan manager is created before the presenter because the presenter is constructed
        // with it.
        mScanManager = new ScanManager();
        mImageList = new ArrayList<>();
        mPresenter = new BaseExceptionPresenter(this, mScanManager, mScanFinishReceiver);
        // 获取异常类型数据字典
        mPresenter.getExceptionType("ErrorType");
    }

    @Override
    protected int initLayout() {
        return R.layout.base_activity_base_exception;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("异常上报");
        mOrderNoEt = findViewById(R.id.base_exception_orderNo_et);
        mOrderItemQtyTv = findViewById(R.id.base_exception_order_item_qty_tv);
        mDiscDeptNameTv = findViewById(R.id.base_exception_order_disc_dept_tv);
        MaxHeightRecyclerView mOrderBarRv = findViewById(R.id.base_exception_order_bar_rv);
        mOrderBarRv.addItemDecoration(new MyDividerDecoration(getContext(), 5,
                        getResources().getColor(R.color.base_bg_color_gray)));
        mOrderBarRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new OrderBarNoListAdapter(mOrderBarRv);
        mOrderBarRv.setAdapter(mAdapter);

        mPhotoGridView = findViewById(R.id.photo_gridView);
        mExceptionTypeSpn = findViewById(R.id.base_exception_type_spn);
        mNeedReplySpn = findViewById(R.id.base_exception_need_reply_spn);
        // Defaults the reply choice to the first entry; the entry's index is what
        // getAddOrderErrorParam sends as needReply.
        mNeedReplySpn.setSelection(0);
        mReplyDeptNameAutv = findViewById(R.id.base_exception_reply_dept_name_autv);
        mExceptionRemarkEt = findViewById(R.id.base_exception_remark_edit);
        mExceptionQtyEt = findViewById(R.id.base_exception_order_count_edit);
        mScanIv = findViewById(R.id.base_exception_scan_iv);
        mQueryBt = findViewById(R.id.base_exception_query_bt);
        mConfirmBtn = findViewById(R.id.base_exception_btn);

        // Photo grid with four columns; the adapter gets the picker request code so chosen images
        // return through onActivityResult.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);

        // 读取传入的运单信息
        Intent intent = getIntent();
        // An order number passed in is shown read-only and queried immediately; the bar number is
        // used later, when the package list arrives.
        if (intent != null) {
            mOrderId = intent.getStringExtra("orderId");
            mOrderNo = intent.getStringExtra("orderNo");
            if (!TextUtils.isEmpty(mOrderNo)) {
                mOrderNoEt.setText(mOrderNo);
                mOrderNoEt.setEnabled(false);
                mPresenter.selectOrderHdrByOrderNo(mOrderNo);
            }
            mOrderBarNo = intent.getStringExtra("orderBarNo");
        }
    }

    @Override
    protected void initEvent() {
        // Fires on every edit, but getOrderInfo drops input shorter than a full order number, so
        // only a full-length number triggers a lookup without pressing query.
        mOrderNoEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               getOrderInfo();
            }
        });
        mExceptionTypeSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Spinner items are the DictionaryBean objects passed to setExceptionTypeData, so
                // the cast matches; the code is what gets submitted.
                DictionaryBean dictionaryBean = (DictionaryBean) adapterView.getSelectedItem();
                mOrderExceptionCode = dictionaryBean.getDictionaryCode();
                mOrderExceptionValue = dictionaryBean.getDictionaryName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mReplyDeptNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit passes the field to AccessUtil.getDeptNameByQry to refresh its
                // department suggestions.
                AccessUtil.getDeptNameByQry(getContext(), mReplyDeptNameAutv);
            }
        });

        mNeedReplySpn.setOnItemSelectedListener(new OnItemSelected() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                // The reply department is editable only when the choice is 是 and is cleared on 否,
                // so a leftover department is not submitted after switching away from reply.
                String selectItem = mNeedReplySpn.getSelectedItem().toString();
                mReplyDeptNameAutv.setEnabled("是".equals(selectItem));
                if ("否".equals(selectItem)) {
                    mReplyDeptNameAutv.setText("");
                }
            }
        });

        // Keeps each row's select flag in sync and writes the selected count into the quantity
        // field; ticking three packages writes 3, which the user can still edit.
        mAdapter.setOnItemChildCheckedChangeListener((group, buttonView, position, isChecked) -> {
            if (buttonView.getId() == R.id.item_order_exception_select_cbx) {
                mAdapter.getData().get(position).setSelect(isChecked);
                mExceptionQtyEt.setText("" + getSelectOrderBarList().size());
            }
        });

        mConfirmBtn.setOnClickListener(view -> {
            // The presenter pulls the whole form back through getAddOrderErrorParam; no field
            // checks happen here.
            mPresenter.addOrderError();
        });

        mQueryBt.setOnClickListener(view -> {
            // Unlike typing, the query button sends any non-empty number regardless of its length.
            String orderNo = mOrderNoEt.getText().toString();
            if (!TextUtils.isEmpty(orderNo)) {
                mPresenter.selectOrderHdrByOrderNo(orderNo);
            }
        });

        mScanIv.setOnClickListener(view -> {
            // Debounced so a double tap opens the scanner once; the result returns with request
            // code 1001.
            if (ViewUtil.isFastClick()) {
                return;
            }
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
    }

    /**
     * Queries only when the text is at least Config.ORDER_NO_LENGTH long; shorter or empty input
     * is ignored without a message.
     */
    private void getOrderInfo() {
        String orderNo = mOrderNoEt.getText().toString();
        if (TextUtils.isEmpty(orderNo) || orderNo.length() < Config.ORDER_NO_LENGTH) {
            return;
        }
        mPresenter.selectOrderHdrByOrderNo(orderNo);
    }

    @Override
    public AddOrderErrorParam getAddOrderErrorParam() {
        // Assembles a new AddOrderErrorParam on each call from the signed-in user, department
        // lookups by name and the current form.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        DepartmentAccess departmentAccess = new DepartmentAccess(this);
        DepartmentBean departmentBean = departmentAccess.queryByDeptName(userBean.getDeptName());
        // 整合异常上报数据
        mAddOrderErrorParam = new AddOrderErrorParam();
        if (!TextUtils.isEmpty(mOrderId)) {
            mAddOrderErrorParam.setOrderId(mOrderId);
        }
        mAddOrderErrorParam.setOrderNo(mOrderNoEt.getText().toString());
        // 获取选择的异常包件
        List<String> barList = getSelectOrderBarList();
        // Only ticked packages are included, joined by CommonUtil.list2String.
        mAddOrderErrorParam.setOrderBarNo(CommonUtil.list2String(barList));
        mAddOrderErrorParam.setCreateUser(userBean.getEmpName());
        String deptName = mReplyDeptNameAutv.getText().toString();
        mAddOrderErrorParam.setReplyDeptName(deptName);
        // Reply department id, type and company are filled only when the typed name matches a
        // known department; otherwise only the name is sent.
        DepartmentBean replyDeptBean = departmentAccess.queryByDeptName(deptName);
        if (replyDeptBean != null) {
            mAddOrderErrorParam.setReplyDeptType(replyDeptBean.getDeptTypeCode());
            mAddOrderErrorParam.setReplyDeptId(replyDeptBean.getDeptId());
            mAddOrderErrorParam.setReplyCompanyId(replyDeptBean.getCompanyId());
        }
        // needReply is the spinner index as text, so the first entry gives "0".
        mAddOrderErrorParam.setNeedReply(String.valueOf(mNeedReplySpn.getSelectedItemPosition()));
        String errorQty = mExceptionQtyEt.getText().toString();
        // The quantity text passes through CommonUtil.judgmentCostValue before it is set.
        mAddOrderErrorParam.setErrorQty(CommonUtil.judgmentCostValue(errorQty));
        mAddOrderErrorParam.setErrorType(mOrderExceptionCode);
        mAddOrderErrorParam.setErrorRemark(mExceptionRemarkEt.getText().toString());
        mAddOrderErrorParam.setErrorImgUrl(CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
        // Creation time comes from DateUtil.getCurrentTimeUnix and is sent as a string.
        mAddOrderErrorParam.setCreateTime(DateUtil.getCurrentTimeUnix() + "");
        mAddOrderErrorParam.setCreateDeptId(userBean.getDeptId());
        mAddOrderErrorParam.setCreateDeptName(userBean.getDeptName());
        mAddOrderErrorParam.setCreateDeptType(departmentBean.getDeptTypeCode());
        return mAddOrderErrorParam;
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        // Shows the item description with its quantity, then requests the package details for the
        // same order; that result arrives in showOrderBarNoList.
        mOrderItemQtyTv.setText(orderInfo.getItemDesc() + ",数量:" + orderInfo.getItemQty() + "件");
        mDiscDeptNameTv.setText(orderInfo.getDiscDeptName());
        mPresenter.getOrderDtlList(orderInfo.getOrderNo());
    }

    @Override
    public void showOrderBarNoList(List<OrderDtlInfo> orderDtlInfos) {
        // Preselects the first package whose bar number equals mOrderBarNo, so a package that was
        // scanned or passed in is ticked without user action.
        if (!TextUtils.isEmpty(mOrderBarNo)) {
            for (OrderDtlInfo info : orderDtlInfos) {
                if (info.getOrderBarNo().equals(mOrderBarNo)) {
                    info.setSelect(true);
                    break;
                }
            }
        }
        mAdapter.setData(orderDtlInfos);
        // Submission is enabled here, once package rows exist to choose from.
        mConfirmBtn.setEnabled(true);
        // Quantity starts at the preselected count: 1 if a matching package was found, otherwise
        // 0.
        mExceptionQtyEt.setText("" + getSelectOrderBarList().size());
    }

    @Override
    public void setExceptionTypeData(List<DictionaryBean> exceptionTypeData) {
        // Fills the type spinner; its selection listener then records the chosen code.
        SpinnerUtil.initObjectSpinnerAdapter(mExceptionTypeSpn, exceptionTypeData, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (data != null) {
                // Chosen paths are compressed by Luban on an IO thread into the Luban directory,
                // then uploaded from the main thread; a compression error is logged and the chain
                // ends empty, so nothing is uploaded for that pick.
                selectList = Matisse.obtainPathResult(data);
                Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(BaseExceptionActivity.this)
                                .setTargetDir(FileOpenUtil.getLubanPath())
                                .load(list).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(files -> {
                            // Each returned URL is prefixed with Config.baseIp and appended, so
                            // earlier photos stay; a null or empty result leaves the grid
                            // unchanged.
                            UploadUtil.postMultiFile(files, fileUrlList -> {
                                if (fileUrlList != null && fileUrlList.size() > 0) {
                                    for (String url : fileUrlList) {
                                        mImageList.add(new ImageModel(1003,
                                                Config.baseIp + url));
                                    }
                                    mImageAdapter.setNewData(mImageList);
                                }
                            });
                        });
            }
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Camera scan result: the order field gets BarcodeType.subOrderBarNo of the code, and
            // a code exactly three characters longer than an order number is also kept as the bar
            // number to preselect.
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String code = bundle.getString("SCAN_RESULT_DATA");
                if (StringUtils.isEmpty(code)) {
                    return;
                }
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(code));
                if (code.length() == Config.ORDER_NO_LENGTH + 3) {
                    mOrderBarNo = code;
                }
                getOrderInfo();
            }
        }
    }

    /**
     * Collects ticked bar numbers in adapter order; the list is empty when nothing is ticked or no
     * rows are loaded.
     */
    private List<String> getSelectOrderBarList() {
        List<String> orderBarNoList = new ArrayList<>();
        for (OrderDtlInfo orderDtlInfo : mAdapter.getData()) {
            if (orderDtlInfo.isSelect()) {
                orderBarNoList.add(orderDtlInfo.getOrderBarNo());
            }
        }
        return orderBarNoList;
    }

    /**
     * Handles scanner broadcasts: it is debounced, ignores empty results and accepts only order or
     * package barcodes, matching the camera branch; other codes show a toast.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                // 未扫描到结果
                return;
            }
            String code = mScanManager.getScanResult().toString().trim();
            int codeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            if (codeType == BarcodeType.ORDER || codeType == BarcodeType.PACKAGE) {
                mOrderNoEt.setText(BarcodeType.subOrderBarNo(code));
                if (code.length() == Config.ORDER_NO_LENGTH + 3) {
                    mOrderBarNo = code;
                }
                getOrderInfo();
            } else {
                ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };

    @Override
    protected void onResume() {
        // Scanning follows the visible period: it starts on every resume and ends on every pause.
        mPresenter.startScan();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mPresenter.endScan();
        super.onPause();
    }
}
