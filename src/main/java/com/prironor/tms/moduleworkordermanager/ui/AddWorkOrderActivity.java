/*
 * Lets a user create a work order, or edit one passed in the intent when the "isModify" extra is
 * true, by filling dictionary spinners, a deadline date, customer and order fields, a responsible
 * employee and a list of copied employees. In edit mode initView prefills every field from the
 * WorkOrderBean and rebuilds the copied list by looking each comma-separated name up in the local
 * UserAccess cache. Typing in the responsible or copy fields asks the presenter for matching
 * names, which come back through setViewEmployee and setViewCcEmployee as dropdown suggestions. An
 * order number can be typed and searched or scanned with the camera; either way the presenter is
 * queried and showOrderDetails fills the read-only order panel. On submit, ccIds is rebuilt from
 * the tags and the presenter's add or edit call is made; getAddWorkOrderParam reads the form
 * state, and addWorkOrderSuc closes the screen.
 */
package com.prironor.tms.moduleworkordermanager.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.moduleworkordermanager.R;
import com.prironor.tms.moduleworkordermanager.contract.AddWorkOrderContract;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;
import com.prironor.tms.moduleworkordermanager.entity.param.AddWorkOrderParam;
import com.prironor.tms.moduleworkordermanager.presenter.AddWorkOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 工单模块 工单新增
 */
public class AddWorkOrderActivity extends BaseActivity<AddWorkOrderPresenter> implements AddWorkOrderContract.View {
    private LinearLayout mRootLl;

    /**
     * The four spinners show dictionary names; getAddWorkOrderParam maps the shown name back to
     * its dictionary code per type code.
     */
    private NiceSpinner mWorkTypeSpn;
    private NiceSpinner mWorkSubTypeSpn;
    private NiceSpinner mUrgentLevelSpn;
    private NiceSpinner mCustTypeSpn;
    /**
     * Filled only by the date dialog or the edit prefill, holding a day that gets an end-of-day
     * time appended when the param is built.
     */
    private AutoEditTextView mExpectSolveTimeAutv;
    private ImageView mSelectTimeIv;
    private EditText mDiscEt;
    private EditText mCustNameEt;
    private EditText mCustPhoneEt;
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private AutoEditTextView mDutyEt;
    private TextView mDutyDeptTv;
    private AutoEditTextView mCcAddEt;
    private TextView mCcAddBtnTv;
    private TagFlowLayout mCcTfl;
    private Button mSubmitBtn;

    private TextView mBillDeptTv;
    private TextView mDiscDeptTv;
    private TextView mShipperPhoneTv;
    private TextView mConsigneePhoneTv;
    private TextView mItemDescTv;
    private TextView mQtyPkgTv;
    private TextView mTotalKgsTv;
    private TextView mTotalCbmTv;
    private TextView mAmountCobTv;
    private TextView mAmountFreightTv;
    private TextView mOrderStatusTv;
    private TagAdapter<UserBean> mTagAdapter;
    /**
     * Responsible department and employee ids; they are set only by the edit prefill or by picking
     * a suggestion, and cleared on every edit of the responsible field, so typed text alone never
     * carries an id.
     */
    private String mDutyDeptId;
    private String mDutyUserId;

    /**
     * Backing list of the copied-employee tags; mTagAdapter is built over this same list, so every
     * add or remove must be followed by notifyDataChanged.
     */
    private List<UserBean> mCcUserList = new ArrayList<>();
    /**
     * Employee ids derived from mCcUserList on each submit; getAddWorkOrderParam turns them into
     * the follow-user id string.
     */
    private List<String> ccIds = new ArrayList<>();

    private boolean isModify = false;

    private WorkOrderBean mIntentBean;

    @Override
    protected void initPresenter() {
        mPresenter = new AddWorkOrderPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.work_order_activity_add;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增工单");
        // Edit mode needs both this flag and a non-null bean; with the flag but no bean the screen
        // behaves as a new order.
        isModify = getIntent().getBooleanExtra("isModify", false);
        mIntentBean = (WorkOrderBean) getIntent().getSerializableExtra("workOrderBean");
        initLayoutView();

        // No input type, so the field is not typed into; the date comes from the dialog opened by
        // mSelectTimeIv.
        mExpectSolveTimeAutv.setInputType(InputType.TYPE_NULL);
        // Loads the dictionary entries of each type code into the matching spinner.
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "WorkType", mWorkTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "WorkSubType", mWorkSubTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "CustType", mCustTypeSpn);
        AccessUtil.selectDictionaryNameByTypeCodeQuery(this, "UrgentLevel", mUrgentLevelSpn);

        if (isModify && mIntentBean != null) {
            setToolbarTitle("修改工单");
            if (!TextUtils.isEmpty(mIntentBean.getOrderNo())) {
                // With an order number present, the order header is requested so the details panel
                // is filled as well.
                mPresenter.selectOrderHdrByOrderNo(mIntentBean.getOrderNo());
            }
            setWorkTypeView(mIntentBean);
            setWorkSubTypeView(mIntentBean);
            setCustTypeView(mIntentBean);
            setUrgentLevelView(mIntentBean);
            mExpectSolveTimeAutv.setText(DateUtil.formatDate(mIntentBean.getExpectTime()));
            mDiscEt.setText(CommonUtil.judgmentTxtValue(mIntentBean.getWorkContent()));
            mCustNameEt.setText(CommonUtil.judgmentTxtValue(mIntentBean.getCustName()));
            mCustPhoneEt.setText(CommonUtil.judgmentTxtValue(mIntentBean.getCustMobile()));
            mOrderNoEt.setText(CommonUtil.judgmentTxtValue(mIntentBean.getOrderNo()));
            mDutyEt.setText(CommonUtil.judgmentTxtValue(mIntentBean.getDutyUserName()));
            mDutyDeptTv.setText(CommonUtil.judgmentTxtValue(mIntentBean.getDutyDeptName()));
            mDutyDeptId = mIntentBean.getDutyDeptId();
            mDutyUserId = mIntentBean.getDutyUserId();
            // Copied users are stored as one comma-separated name string; each name is looked up
            // in the local cache and names with no local match are dropped, so the edited order
            // may lose them on save.
            if (!TextUtils.isEmpty(mIntentBean.getFollowUserName())) {
                String[] followNames = mIntentBean.getFollowUserName().split(",");
                for (int i = 0; i<followNames.length ;i++) {
                    UserBean userBean = new UserAccess(getContext()).queryByEmpName(followNames[i]);
                    if (userBean != null) {
                        mCcUserList.add(userBean);
                    }
                }
            }
        }
    }

    private void initLayoutView() {
        mWorkTypeSpn = findViewById(R.id.work_order_add_type_spn);
        mWorkSubTypeSpn = findViewById(R.id.work_order_add_bar_type_spn);
        mUrgentLevelSpn = findViewById(R.id.work_order_add_emergency_level_spn);
        mCustTypeSpn = findViewById(R.id.work_order_add_client_type_spn);
        mExpectSolveTimeAutv = findViewById(R.id.work_order_add_expect_solve_time_et);
        mSelectTimeIv = findViewById(R.id.work_order_add_expect_solve_time_iv);
        mDiscEt = findViewById(R.id.work_order_add_desc_et);
        mCustNameEt = findViewById(R.id.work_order_add_client_name_et);
        mCustPhoneEt = findViewById(R.id.work_order_add_client_phone_et);
        mOrderNoEt = findViewById(R.id.work_order_add_order_no_et);
        mScanIv = findViewById(R.id.work_order_add_scan_iv);
        mDutyEt = findViewById(R.id.work_order_add_responsible_et);
        mDutyDeptTv = findViewById(R.id.work_order_add_responsible_dept_tv);
        mCcAddEt = findViewById(R.id.work_order_add_cc_add_et);
        mCcAddBtnTv = findViewById(R.id.work_order_add_cc_add_btn_tv);
        mCcTfl = findViewById(R.id.work_order_add_cc_tfl);
        mSubmitBtn = findViewById(R.id.work_order_add_submit_btn);

        //运单详情
        mRootLl = findViewById(R.id.work_order_order_details_root_ll);
        mBillDeptTv = findViewById(R.id.work_order_order_details_bill_dept_tv);
        mDiscDeptTv = findViewById(R.id.work_order_order_details_disc_dept_tv);
        mShipperPhoneTv = findViewById(R.id.work_order_order_details_shipper_phone_tv);
        mConsigneePhoneTv = findViewById(R.id.work_order_order_details_consignee_phone_tv);
        mItemDescTv = findViewById(R.id.work_order_order_details_item_desc_tv);
        mQtyPkgTv = findViewById(R.id.work_order_order_details_qty_pkg_tv);
        mTotalKgsTv = findViewById(R.id.work_order_order_details_total_kgs_tv);
        mTotalCbmTv = findViewById(R.id.work_order_order_details_total_cmb_tv);
        mAmountCobTv = findViewById(R.id.work_order_order_details_amount_cob_tv);
        mAmountFreightTv = findViewById(R.id.work_order_order_details_amount_freight_tv);
        mOrderStatusTv = findViewById(R.id.work_order_order_details_status_tv);
    }

    /**
     * Selects the spinner entry whose dictionary name equals the bean's value. Spinner indices are
     * one higher than list indices, so dictionary entry 0 becomes spinner index 1; the loop does
     * not stop, so with duplicate names the last match wins, and with no match the selection is
     * left as is.
     */
    private void setUrgentLevelView(WorkOrderBean intentBean) {
        List<String> dictionaryNameList = new DictionaryAccess(this).queryDictionaryName("UrgentLevel");
        if (dictionaryNameList != null && dictionaryNameList.size() > 0) {
            for (int i = 0; i < dictionaryNameList.size(); i++) {
                String dictionaryName = dictionaryNameList.get(i);
                if (dictionaryName.equals(intentBean.getUrgentLevelValue())) {
                    mUrgentLevelSpn.setSelectedIndex(i + 1);
                }
            }
        }
    }

    /**
     * Same name-to-index matching as setUrgentLevelView, for the customer type spinner.
     */
    private void setCustTypeView(WorkOrderBean intentBean) {
        List<String> dictionaryNameList = new DictionaryAccess(this).queryDictionaryName("CustType");
        if (dictionaryNameList != null && dictionaryNameList.size() > 0) {
            for (int i = 0; i < dictionaryNameList.size(); i++) {
                String dictionaryName = dictionaryNameList.get(i);
                if (dictionaryName.equals(intentBean.getCustTypeValue())) {
                    mCustTypeSpn.setSelectedIndex(i + 1);
                }
            }
        }
    }

    /**
     * Same name-to-index matching as setUrgentLevelView, for the work subtype spinner.
     */
    private void setWorkSubTypeView(WorkOrderBean intentBean) {
        List<String> dictionaryNameList = new DictionaryAccess(this).queryDictionaryName("WorkSubType");
        if (dictionaryNameList != null && dictionaryNameList.size() > 0) {
            for (int i = 0; i < dictionaryNameList.size(); i++) {
                String dictionaryName = dictionaryNameList.get(i);
                if (dictionaryName.equals(intentBean.getWorkSubTypeValue())) {
                    mWorkSubTypeSpn.setSelectedIndex(i + 1);
                }
            }
        }
    }

    /**
     * Same name-to-index matching as setUrgentLevelView, for the work type spinner.
     */
    private void setWorkTypeView(WorkOrderBean intentBean) {
        List<String> dictionaryNameList = new DictionaryAccess(this).queryDictionaryName("WorkType");
        if (dictionaryNameList != null && dictionaryNameList.size() > 0) {
            for (int i = 0; i < dictionaryNameList.size(); i++) {
                String dictionaryName = dictionaryNameList.get(i);
                if (dictionaryName.equals(intentBean.getWorkTypeValue())) {
                    mWorkTypeSpn.setSelectedIndex(i + 1);
                }
            }
        }
    }

    @Override
    protected void initEvent() {
        mSelectTimeIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mExpectSolveTimeAutv));

        // Camera permission is requested on each tap; the subscription is kept in
        // compositeDisposable, and only a grant opens the scanner with request code 1001, which
        // onActivityResult checks.
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            RxPermissions permissions = new RxPermissions(this);
            compositeDisposable.add(permissions.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });

        mDutyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit, including the prefill in initView, asks the presenter for matching
                // employees to feed the dropdown. Ids from an earlier pick or prefill are dropped
                // until a suggestion is picked again.
                mDutyDeptId = null;
                mDutyUserId = null;
                mPresenter.selectEmployeeByName(mDutyEt.getText().toString(), "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mCcAddEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit of the copy field asks for matching employees; the answer arrives in
                // setViewCcEmployee.
                mPresenter.selectCcEmployeeByName(mCcAddEt.getText().toString(), "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The add button looks the typed name up in the local cache; a name with no cached user
        // adds nothing and leaves the text in place.
        mCcAddBtnTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            if (!TextUtils.isEmpty(mCcAddEt.getText().toString())) {
                UserBean bean = new UserAccess(this).queryByEmpName(mCcAddEt.getText().toString());
                if (bean != null) {
                    setCcTv(bean);
                }
            }
        });

        // Searches only on the keyboard's search action with non-empty text; returning false
        // leaves the default handling of the action in place.
        mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
                    queryOrderDetails();
                }
            }
            return false;
        });

        setTagFlowView();

        mSubmitBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // ccIds is rebuilt from the current tags on every submit, so tags removed since the
            // last attempt are not sent.
            ccIds.clear();
            if (mCcUserList.size() != 0){
                if (ccIds.size() != 0)
                {
                    ccIds.clear();
                }
                for (UserBean bean : mCcUserList){
                    ccIds.add(bean.getEmpId());
                }
            }
            // Both branches go through the presenter; in edit mode getAddWorkOrderParam also adds
            // the work id.
            if (isModify) {
                mPresenter.editWorkOrder();
            } else {
                mPresenter.addWorkOrder();
            }
        });
    }

    private void setTagFlowView() {
        // The adapter shows each copied user as a text tag with the employee name.
        mTagAdapter = new TagAdapter<UserBean>(mCcUserList) {
            @SuppressLint("InflateParams")
            @Override
            public View getView(FlowLayout parent, int position, UserBean bean) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.core_wo_tv, mCcTfl, false);
                tv.setText(bean.getEmpName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
            }
        };
        mCcTfl.setAdapter(mTagAdapter);
        // Tapping a tag removes that user at the tapped position and redraws; returning true marks
        // the click handled.
        mCcTfl.setOnTagClickListener((view, position, parent) -> {
            mCcUserList.remove(position);
            mTagAdapter.notifyDataChanged();
            return true;
        });
    }

    /**
     * Adds the user unless one with the same employee name is already listed; in both cases the
     * tags are refreshed and the input is cleared, so a duplicate is silently ignored.
     */
    private void setCcTv(UserBean bean) {
        boolean isAdd = true;
        if (mCcUserList.size() != 0) {
            for (int i = 0; i < mCcUserList.size(); i++) {
                if (bean.getEmpName().equals(mCcUserList.get(i).getEmpName())) {
                    isAdd = false;
                }
            }
        }
        if (isAdd) {
            mCcUserList.add(bean);
        }
        mTagAdapter.notifyDataChanged();
        mCcAddEt.setText("");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the scan request is handled; the scanned text is trimmed,
        // written into the order number field and queried like a typed search.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                String result = extras.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(result)) {
                    mOrderNoEt.setText(result.trim());
                    queryOrderDetails();
                }
            }
        }
    }

    private void queryOrderDetails() {
        mPresenter.selectOrderHdrByOrderNo(mOrderNoEt.getText().toString());
    }

    /**
     * Built from the current form state. Spinners give dictionary codes; optional fields are set
     * only when non-empty and otherwise keep the param's defaults. Only the work content is
     * trimmed.
     */
    @Override
    public AddWorkOrderParam getAddWorkOrderParam() {
        AddWorkOrderParam param = new AddWorkOrderParam();
        new DepartmentAccess(this);
        param.setWorkType(AccessUtil.getDictionaryCodeByName("WorkType", mWorkTypeSpn));
        param.setWorkSubType(AccessUtil.getDictionaryCodeByName("WorkSubType", mWorkSubTypeSpn));
        param.setUrgentLevel(AccessUtil.getDictionaryCodeByName("UrgentLevel", mUrgentLevelSpn));
        param.setCustType(AccessUtil.getDictionaryCodeByName("CustType", mCustTypeSpn));
        // The chosen day gets " 23:59:59:999" appended before conversion, so the expected time is
        // the end of that day as DateUtil parses it.
        if (!TextUtils.isEmpty(mExpectSolveTimeAutv.getText().toString())) {
            param.setExpectTime(DateUtil.formatDateUnixFromString(mExpectSolveTimeAutv.getText().toString() + " 23:59:59:999"));
        }
        param.setWorkContent(mDiscEt.getText().toString().trim());
        param.setCustName(mCustNameEt.getText().toString());
        param.setCustMobile(mCustPhoneEt.getText().toString());
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
            param.setOrderNo(mOrderNoEt.getText().toString());
        }
        if (!TextUtils.isEmpty(mDutyEt.getText().toString())) {
            param.setDutyUserName(mDutyEt.getText().toString());
        }
        if (!TextUtils.isEmpty(mDutyDeptTv.getText().toString())) {
            param.setDutyDeptName(mDutyDeptTv.getText().toString());
        }
        if (!TextUtils.isEmpty(mDutyDeptId)) {
            param.setDutyDeptId(mDutyDeptId);
        }
        if (!TextUtils.isEmpty(mDutyUserId)) {
            param.setDutyUserId(mDutyUserId);
        }
        // The follow-user ids are joined by CommonUtil.list2String; with no copied users the field
        // stays unset.
        if (ccIds.size() != 0) {
            param.setFollowUserId(CommonUtil.list2String(ccIds));
        }
        if (isModify && mIntentBean != null) {
            param.setWorkId(mIntentBean.getWorkId());
        }
        return param;
    }

    @Override
    public void addWorkOrderSuc() {
        finish();
    }

    /**
     * A null bean leaves the panel unchanged; numeric amounts go through judgmentCostValue for
     * display.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showOrderDetails(OrderDetailsBean bean) {
        if (bean != null) {
            mBillDeptTv.setText(bean.getBillDeptName());
            mDiscDeptTv.setText(bean.getDiscDeptName());
            // Name and phone are joined with one space in a single view, for shipper and for
            // consignee.
            mShipperPhoneTv.setText(bean.getShipper() + " " + bean.getShipperMobile());
            mConsigneePhoneTv.setText(bean.getConsignee() + " " + bean.getConsigneeMobile());
            mItemDescTv.setText(bean.getItemDesc());
            mQtyPkgTv.setText(bean.getItemQty() + bean.getItemPkgValue());
            mTotalKgsTv.setText(CommonUtil.judgmentCostValue(String.valueOf(bean.getItemKgs())));
            mTotalCbmTv.setText(CommonUtil.judgmentCostValue(String.valueOf(bean.getItemCbm())));
            mAmountCobTv.setText(CommonUtil.judgmentCostValue(String.valueOf(bean.getAmountCod())));
            mAmountFreightTv.setText(CommonUtil.judgmentCostValue(String.valueOf(bean.getAmountFreight())));
            mOrderStatusTv.setText(bean.getOrderStatusValue());
        }
    }

    /**
     * Each result replaces the dropdown adapter and click listener. On a pick, the user is looked
     * up by the text now in the field; only a cached match fills the department text and both ids,
     * otherwise they stay cleared.
     */
    @Override
    public void setViewEmployee(List<String> users) {
        FilterAdapter adapter = new FilterAdapter(this, android.R.layout.simple_list_item_1, users);
        mDutyEt.setAdapter(adapter);
        mDutyEt.setOnItemClickListener((parent, view, position, id) -> {
            UserBean bean = new UserAccess(this).queryByEmpName(mDutyEt.getText().toString());
            if (bean != null) {
                mDutyDeptTv.setText(bean.getDeptName());
                mDutyDeptId = bean.getDeptId();
                mDutyUserId = bean.getEmpId();
            }
        });
    }

    /**
     * Replaces the copy field's suggestions; picking one only fills the text, and the add button
     * does the lookup.
     */
    @Override
    public void setViewCcEmployee(List<String> users) {
        FilterAdapter ccAdapter = new FilterAdapter(this, android.R.layout.simple_list_item_1, users);
        mCcAddEt.setAdapter(ccAdapter);
    }
}
