/*
 * Screen for creating a new truck record or editing an existing one, where the mode depends only
 * on whether truckId holds a value. initPresenter reads that id from the launching intent, and
 * initView relies on it already being set to pick the title, the button text and whether to load a
 * record. In edit mode the presenter fetches the truck and hands it back through
 * initTruckBeanInfo, which fills the form. On commit, getTruckAddParam turns the form back into a
 * TruckAddParam for the presenter's add or edit call.
 */
package com.prironor.tms.main.moduletruckdriver.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.moduletruckdriver.R;
import com.prironor.tms.main.moduletruckdriver.contract.TruckInfoEditContract;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;
import com.prironor.tms.main.moduletruckdriver.entity.param.TruckAddParam;
import com.prironor.tms.main.moduletruckdriver.presenter.TruckInfoEditPresenter;

@Route(path = "/truckdriver/TruckListActivity")
public class TruckInfoEditActivity extends BaseActivity<TruckInfoEditPresenter> implements TruckInfoEditContract.View {
    /**
     * Null or empty means add mode; it is set only when the edit menu code arrives. It decides the
     * toolbar title, the button label, whether a record is loaded, whether add or edit is called,
     * and whether an id goes into the parameter object.
     */
    private String                                                                    truckId;
    /**
     * Holds the record passed to initTruckBeanInfo; it is assigned and read only inside that
     * method.
     */
    private TruckBean                                                                 mTruckBeanEdit;
    // 车辆代码
    private EditText                                                                  mTruckCodeEt;
    // 所属部门
    private AutoEditTextView                                                          mOwnDeptName;
    // 行驶证号
    private EditText                                                                  mTruckRunCardEt;
    // 车辆类型
    private DictionarySpinner                                                         mTruckTypeDsp;
    // 车箱类型
    private DictionarySpinner                                                         mTruckBoxTypeDsp;
    // 车辆容量
    private EditText                                                                  mLoadCbmEt;
    // 载重
    private EditText                                                                  mLoadKgsEt;
    // 司机姓名
    private AutoEditTextView mDriverNameEt;
    // 司机手机号
    private EditText                                                                  mDriverMobileEt;
    // 车主姓名
    private EditText                                                                  mTruckUserNameEt;
    // 车主手机号
    private EditText                                                                  mTruckUserMoblieEt;
    // 车主身份证号
    private EditText                                                                  mTruckUserIdCarEt;
    // 车主公司
    private EditText                                                                  mCompanyEt;
    // 车辆归属
    private DictionarySpinner                                                         mTruckOwnTypeDsp;
    // 启用时间
    private AutoEditTextView                                                          mActiveDateEt;
    /**
     * Icon that opens a date dialog for the active date field, since that field takes no keyboard
     * input.
     */
    private ImageView                                                                 mActiveDateLv;
    //审核日期
    private AutoEditTextView                                                          mAuditDateEt;
    /**
     * Icon that opens the date dialog for the audit date field.
     */
    private ImageView                                                                 mAuditDateLv;
    // 下次审核日期
    private AutoEditTextView                                                          mNextAuditDateEt;
    /**
     * Icon that opens the date dialog for the next audit date field.
     */
    private ImageView                                                                 mNextAuditDateLv;
    // 车辆状态
    private SwitchButton                                                              mActiveSbt;
    // 提交按钮
    private Button                                                                    mCommitBt;

    @Override
    protected void initPresenter() {
        mPresenter = new TruckInfoEditPresenter(this);
        String mTruckMenuCode = getIntent().getStringExtra(MenuPressionStatus.Truck.class.getName());
        // menu code of the edit-truck entry
        if ("Z.07.01.02".equals(mTruckMenuCode)) {
            // The id is stored under TruckBean's class name as the extra key, the same key scheme
            // used for the menu code.
            truckId = getIntent().getStringExtra(TruckBean.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_truck_info_edit;
    }

    @Override
    protected void initView() {
        setToolbarTitle(TextUtils.isEmpty(truckId) ? "新增车辆" : "修改车辆");
        mTruckCodeEt = findViewById(R.id.truck_edit_truck_code_et);
        mOwnDeptName = findViewById(R.id.truck_edit_own_dept_name_at);
        mTruckRunCardEt = findViewById(R.id.truck_edit_truck_run_car_at);
        mTruckTypeDsp = findViewById(R.id.truck_edit_truck_type_dsp);
        mTruckBoxTypeDsp = findViewById(R.id.truck_edit_truck_box_type_dsp);
        mLoadCbmEt = findViewById(R.id.truck_edit_truck_load_cbm_et);
        mLoadKgsEt = findViewById(R.id.truck_edit_truck_load_kgs_et);
        mDriverNameEt = findViewById(R.id.truck_edit_driver_name_at);
        mDriverMobileEt = findViewById(R.id.truck_edit_driver_mobile_et);
        mTruckUserNameEt = findViewById(R.id.truck_edit_truck_user_name_et);
        mTruckUserMoblieEt = findViewById(R.id.truck_edit_truck_user_mobile_et);
        mTruckUserIdCarEt = findViewById(R.id.truck_edit_truck_user_id_card_et);
        mCompanyEt = findViewById(R.id.truck_edit_truck_company_et);
        mTruckOwnTypeDsp = findViewById(R.id.truck_edit_own_type_dsp);
        mActiveDateEt = findViewById(R.id.truck_edit_active_date_at);
        mAuditDateEt = findViewById(R.id.truck_edit_audit_date_at);
        mNextAuditDateEt = findViewById(R.id.truck_edit_next_audit_date_at);
        mActiveDateLv = findViewById(R.id.truck_edit_active_date_iv);
        mAuditDateLv = findViewById(R.id.truck_edit_audit_date_iv);
        mNextAuditDateLv = findViewById(R.id.truck_edit_next_audit_date_iv);
        mActiveSbt = findViewById(R.id.truck_edit_truck_active_sb);
        mCommitBt = findViewById(R.id.truck_edit_truc_commit_btn);
        mCommitBt.setText(TextUtils.isEmpty(truckId) ? "新增" : "修改");
        // Edit mode asks the presenter for the record, and the fields are filled later in
        // initTruckBeanInfo. Add mode only pre-fills the active date with today's date string.
        if (!TextUtils.isEmpty(truckId)) {
            mPresenter.getTruckInfoById(truckId);
        } else {
            mActiveDateEt.setText(DateUtil.getCurrentDateStr());
        }
        // TYPE_NULL keeps the soft keyboard from editing the three date fields, so their text
        // comes only from the date dialogs or from code.
        mActiveDateEt.setInputType(InputType.TYPE_NULL);
        mAuditDateEt.setInputType(InputType.TYPE_NULL);
        mNextAuditDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mOwnDeptName.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reruns the department lookup against the field's current text.
                AccessUtil.getDeptNameByQry(TruckInfoEditActivity.this, mOwnDeptName);
            }
        });
        mDriverNameEt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(TruckInfoEditActivity.this, mDriverNameEt);
            }
        });
        // When a driver suggestion is picked, the driver is looked up by the displayed name and
        // the mobile field is filled from that record, normalized through judgmentTxtValue. An
        // empty name exits before any lookup.
        mDriverNameEt.setOnItemClickListener((parent, view, position, id) -> {
            String driverName = mDriverNameEt.getText().toString();
            if (TextUtils.isEmpty(driverName)) {
                return;
            }
            DriverAccess mDriverAccess = new DriverAccess(this);
            DriverBean mDriverBean = mDriverAccess.getDriverByName(driverName);
            mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(mDriverBean.getDriverMobile()));
        });
        mActiveDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mActiveDateEt));
        mAuditDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mAuditDateEt));
        mNextAuditDateLv.setOnClickListener(view -> DialogUtil.showDateDialog(getContext(), mNextAuditDateEt));
        mCommitBt.setOnClickListener(view -> {
            // Returns without submitting when ViewUtil.isFastClick reports the click as too quick.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The same button adds when there is no truckId and edits when there is one.
            if (TextUtils.isEmpty(truckId)) {
                mPresenter.addTruckInfo();
            } else {
                mPresenter.editTruckInfo();
            }
        });
    }

    @Override
    public TruckAddParam getTruckAddParam() {
        TruckAddParam mTruckAddParam = new TruckAddParam();
        if (!TextUtils.isEmpty(truckId)) {
            mTruckAddParam.setTruckId(truckId);
        }
        mTruckAddParam.setTruckCode(mTruckCodeEt.getText().toString());
        mTruckAddParam.setOwnerDeptName(mOwnDeptName.getText().toString());
        mTruckAddParam.setOwnerDeptId(AccessUtil.getDeptIdByName(mOwnDeptName));
        mTruckAddParam.setRunCard(mTruckRunCardEt.getText().toString());
        mTruckAddParam.setTruckTypeId(mTruckTypeDsp.getSelectDictionaryCode());
        mTruckAddParam.setTruckBoxType(mTruckBoxTypeDsp.getSelectDictionaryCode());
        // Load text goes through judgmentCostValue before Double.valueOf. The same applies to the
        // weight on the next line.
        mTruckAddParam.setLoadCbm(Double.valueOf(CommonUtil.judgmentCostValue(mLoadCbmEt.getText().toString())));
        mTruckAddParam.setLoadKgs(Double.valueOf(CommonUtil.judgmentCostValue(mLoadKgsEt.getText().toString())));
        String driverName = mDriverNameEt.getText().toString();
        mTruckAddParam.setDriverId(AccessUtil.getDriverIdByDriverName(driverName));
        mTruckAddParam.setDriverName(driverName);
        mTruckAddParam.setDriverMobile(mDriverMobileEt.getText().toString());
        mTruckAddParam.setTruckUser(mTruckUserNameEt.getText().toString());
        mTruckAddParam.setTruckUserMobile(mTruckUserMoblieEt.getText().toString());
        mTruckAddParam.setTruckUserIdcard(mTruckUserIdCarEt.getText().toString());
        mTruckAddParam.setOwnerType(mTruckOwnTypeDsp.getSelectDictionaryCode());
        // Dates are read back as displayed text and converted to long values with DateUtil, the
        // reverse of the formatting in initTruckBeanInfo.
        mTruckAddParam.setActiveDate(DateUtil.formatStringDateToLong(mActiveDateEt.getText().toString()));
        mTruckAddParam.setMonthAuditDate(DateUtil.formatStringDateToLong(mAuditDateEt.getText().toString()));
        mTruckAddParam.setNextAuditDate(DateUtil.formatStringDateToLong(mNextAuditDateEt.getText().toString()));
        // The switch state is sent as "1" for on and "0" for off.
        mTruckAddParam.setActive(mActiveSbt.isChecked() ? "1" : "0");
        mTruckAddParam.setTruckUserCompany(mCompanyEt.getText().toString());
        // Module is always the fixed value "truck" for this screen.
        mTruckAddParam.setModule("truck");
        return mTruckAddParam;
    }

    @Override
    public void initTruckBeanInfo(TruckBean mTruckBean) {
        mTruckBeanEdit = mTruckBean;
        mTruckCodeEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getTruckCode()));
        mOwnDeptName.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getOwnerDeptName()));
        mTruckRunCardEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getRunCard()));
        mTruckTypeDsp.setDictionaryCode(mTruckBeanEdit.getTruckTypeId());
        mTruckBoxTypeDsp.setDictionaryCode(mTruckBeanEdit.getTruckBoxType());
        // Numeric loads are turned into text with String.valueOf before the same text
        // normalization the string fields use.
        mLoadCbmEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(mTruckBeanEdit.getLoadCbm())));
        mLoadKgsEt.setText(CommonUtil.judgmentTxtValue(String.valueOf(mTruckBeanEdit.getLoadKgs())));
        mDriverNameEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getDriverName()));
        mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getDriverMobile()));
        mTruckUserNameEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getTruckUser()));
        mTruckUserMoblieEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getTruckUserMobile()));
        mTruckUserIdCarEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getTruckUserIdcard()));
        mTruckOwnTypeDsp.setDictionaryCode(mTruckBeanEdit.getOwnerType());
        // Each stored date goes through judgmentCostValue and then Long.parseLong, which throws
        // NumberFormatException unless the result is an integer string. The long is then formatted
        // back into date text for display.
        mActiveDateEt.setText(DateUtil.formatLongDate(Long.parseLong(CommonUtil.judgmentCostValue(mTruckBeanEdit.getActiveDate()))));
        mAuditDateEt.setText(DateUtil.formatLongDate(Long.parseLong(CommonUtil.judgmentCostValue(mTruckBeanEdit.getMonthAuditDate()))));
        mNextAuditDateEt.setText(DateUtil.formatLongDate(Long.parseLong(CommonUtil.judgmentCostValue(mTruckBeanEdit.getNextAuditDate()))));
        // The switch is on only for an exact "1", matching what getTruckAddParam writes; any other
        // value, null included, shows it off.
        mActiveSbt.setChecked("1".equals(mTruckBeanEdit.getActive()));
        mCompanyEt.setText(CommonUtil.judgmentTxtValue(mTruckBeanEdit.getTruckUserCompany()));
    }
}
