/*
 * Drives a screen for creating or editing a pre-order. If the intent carries a PreOrderHdrOmsBean,
 * the form is filled from it and saving goes through the presenter's modify; otherwise the form
 * starts with the user's dept and saving goes through add. initPresenter loads the bean and user,
 * then initView fills the fields and requests the dept list, which arrives in showDeptList to fill
 * and preselect the discharge spinner. getParam and getCalculateStandardFreightParam build request
 * objects from the current field values. Watchers keep at most one of the two YJ amounts filled
 * and allow the SHF amount only while delivery is on.
 */
package com.prironor.main.moduleorder.ui.preorderhdr.add;

import android.text.TextUtils;
import android.widget.Button;

import com.kyleduo.switchbutton.SwitchButton;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.baseselectspinner.DeptAutoSingleSpinner;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.ItemJsonBean;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;
import com.prironor.main.moduleorder.entity.param.CalculateStandardFreightParam;
import com.prironor.main.moduleorder.entity.param.PreOrderHdrOmsAddParam;

import java.util.ArrayList;
import java.util.List;

public class PreOrderHdrOmsAddActivity extends BaseActivity<PreOrderHdrOmsAddPresenter> implements PreOrderHdrOmsAddContract.View {


    /**
     * Logged-in user from SharedPreferences. It supplies the default bill dept name in initView
     * and cleanInfo, and the bill dept id for the freight request.
     */
    private UserBean user;

    /**
     * Non-null only in edit mode. It fills the form, supplies the preOrderId in getParam and picks
     * the preselected dept in showDeptList.
     */
    private PreOrderHdrOmsBean omsBean;

    //开单部门名称
    private DeptInfoView mBillDeptDv;
    /**
     * Discharge dept chooser. A chosen dept that has a midway dept is split in getParam into a
     * midway discharge dept and a chosen destination.
     */
    private DeptAutoSingleSpinner<DeptListBean> mDiscDeptASp;
    //终点部门
    private AutoEditTextView mDestDeptAt;
    //品名
    private AutoEditTextView mItemDescAt;
    //包装类型
    private DictionarySpinner mPackageTypeDsp;
    //件数
    private AutoEditTextView mItemQtyAt;
    //重量
    private AutoEditTextView mItemKgsAt;
    //体积
    private AutoEditTextView mItemCbmAt;
    //费用金额
    private AutoEditTextView mAmountFreightAt;
    //费用类型
    private DictionarySpinner mAmountFreightPtDsp;
    /**
     * Two YJ amount fields, of which at most one keeps text. getParam sends whichever is filled,
     * tagged 11101 for XF or 11102 for QF.
     */
    private AutoEditTextView mAmountYjXfAt;
    private AutoEditTextView mAmountYjQfAt;
    //是否需要送货
    private SwitchButton mIsDeliverySb;
    //送货费
    private AutoEditTextView mAmountShfAt;
    //备注
    private AutoEditTextView mRemarkAt;

    private Button mSaveBtn;

    /**
     * Set in initView from whether omsBean is present, and read by the save button to choose add
     * or modify.
     */
    private boolean isAdd = true;

    @Override
    protected void initPresenter() {
       mPresenter = new PreOrderHdrOmsAddPresenter(this);
       // If there is no intent or no extra under the bean's class name, omsBean stays null and the
       // screen works in add mode.
       if (getIntent() != null){
           omsBean = (PreOrderHdrOmsBean) getIntent().getSerializableExtra(PreOrderHdrOmsBean.class.getName());
       }
       // initView reads user in add mode, so it must be loaded before initView runs.
       user = SharedPreferencesUser.getInstance().getUser(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_pre_order_hdr_oms_add;
    }

    @Override
    protected void initView() {
        mBillDeptDv = findViewById(R.id.preOrderHdrOmsAdd_billDept_dv);
        mDiscDeptASp = findViewById(R.id.preOrderHdrOmsAdd_discDept_asp);
        mDestDeptAt = findViewById(R.id.preOrderHdrOmsAdd_destDept_at);
        mItemDescAt = findViewById(R.id.preOrderHdrOmsAdd_itemDesc_at);
        mPackageTypeDsp = findViewById(R.id.preOrderHdrOmsAdd_packageType_dsp);
        mItemQtyAt = findViewById(R.id.preOrderHdrOmsAdd_itemQty_at);
        mItemKgsAt = findViewById(R.id.preOrderHdrOmsAdd_itemKgs_at);
        mItemCbmAt = findViewById(R.id.preOrderHdrOmsAdd_itemCbm_at);
        mAmountFreightAt = findViewById(R.id.preOrderHdrOmsAdd_amountFreight_at);
        mAmountFreightPtDsp = findViewById(R.id.preOrderHdrOmsAdd_amountFreightPt_dsp);
        mAmountYjXfAt = findViewById(R.id.preOrderHdrOmsAdd_amountYjXf_at);
        mAmountYjQfAt = findViewById(R.id.preOrderHdrOmsAdd_amountYjQf_at);
        mIsDeliverySb = findViewById(R.id.preOrderHdrOmsAdd_isDelivery_sb);
        mAmountShfAt = findViewById(R.id.preOrderHdrOmsAdd_amountShf_at);
        mRemarkAt = findViewById(R.id.preOrderHdrOmsAdd_remark_at);
        mSaveBtn = findViewById(R.id.preOrderHdrOmsAdd_save_btn);

        // Edit mode copies the saved bean into each field.
        if (omsBean != null){
            setToolbarTitle("预开单修改");
            isAdd = false;
            mBillDeptDv.setDeptName(omsBean.getBillDeptName());
            mItemDescAt.setText(CommonUtil.judgmentTxtValue(omsBean.getItemDesc()));
            mPackageTypeDsp.setDictionaryName(omsBean.getItemPkg());
            mItemKgsAt.setText(String.valueOf(omsBean.getItemKgs()));
            mItemCbmAt.setText(String.valueOf(omsBean.getItemCbm()));
            mItemQtyAt.setText(String.valueOf(omsBean.getItemQty()));
            mAmountFreightAt.setText(String.valueOf(omsBean.getAmountFreight()));
            mAmountFreightPtDsp.setDictionaryCode(omsBean.getAmountFreightPt());
            // The stored YJ amount goes into the XF field for code 11101 and into the QF field for
            // code 11102. For any other code, both fields stay empty.
            if ("11101".equals(omsBean.getAmountYjPt())){
                mAmountYjXfAt.setText(String.valueOf(omsBean.getAmountYj()));
            }else if ("11102".equals(omsBean.getAmountYjPt())){
                mAmountYjQfAt.setText(String.valueOf(omsBean.getAmountYj()));
            }
            // Any forDelivery value other than "0", including null, turns delivery on.
            mIsDeliverySb.setChecked(!"0".equals(omsBean.getForDelivery()));
            // The enabled state and text are set directly here, matching what the checked-change
            // listener does.
            if (mIsDeliverySb.isChecked()){
                mAmountShfAt.setEnabled(true);
                mAmountShfAt.setText(String.valueOf(omsBean.getAmountShf()));
            }else {
                mAmountShfAt.setText("");
                mAmountShfAt.setEnabled(false);
            }
            mRemarkAt.setText(CommonUtil.judgmentTxtValue(omsBean.getCustomerRemark()));
        }else {
            setToolbarTitle("预开单");
            isAdd = true;
            mBillDeptDv.setDeptName(user.getDeptName());
        }
        // Requested in both modes. Selecting the edit bean's dept has to wait until the list
        // arrives in showDeptList.
        mPresenter.selectDeptList();
    }

    @Override
    protected void initEvent() {
        mDiscDeptASp.setBaseSpinnerDismissListener(new BaseSpinnerDismissListener<DeptListBean>() {
            @Override
            public void dismiss(DeptListBean bean) {
                // The destination text is shown only for a dept reached through a midway dept,
                // because only then does getParam send the chosen dept as the destination.
                if(bean != null){
                    if(!TextUtils.isEmpty(bean.getMidwayDeptName())){
                        mDestDeptAt.setText(bean.getDeptName());
                    }else {
                        mDestDeptAt.setText("");
                    }
                }else {
                    mDestDeptAt.setText("");
                }
            }
        });

        mAmountFreightAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty freight amount turns the fee-type label blue, which marks the type
                // as required. Otherwise the label goes back to gray.
                if (!TextUtils.isEmpty(mAmountFreightAt.getText().toString())){
                    //必选样式的字体颜色为蓝色
                    mAmountFreightPtDsp.setHeadColor(getResources().getColor(R.color.base_must_choose_color_blue));
                }else {
                    mAmountFreightPtDsp.setHeadColor(getResources().getColor(R.color.base_character_color_darkGray));
                }

            }
        });

        //两项金额只能填写其中一项
        mAmountYjXfAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When both fields hold text, this clears the other one. Example: QF holds 50 and
                // the user types 3 into XF, so QF is cleared. QF's own watcher then finds QF empty
                // and changes nothing, so the two watchers do not loop.
                if (!TextUtils.isEmpty(mAmountYjQfAt.getText().toString()) && !TextUtils.isEmpty(mAmountYjXfAt.getText().toString())){
                    mAmountYjQfAt.setText("");
                }
            }
        });

        mAmountYjQfAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(mAmountYjXfAt.getText().toString()) && !TextUtils.isEmpty(mAmountYjQfAt.getText().toString())){
                    mAmountYjXfAt.setText("");
                }

            }
        });


        // Turning delivery off empties and disables the SHF fee, so the earlier text is not sent.
        // getParam still sends the field's now-empty text.
        mIsDeliverySb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                mAmountShfAt.setEnabled(true);
            }else {
                mAmountShfAt.setText("");
                mAmountShfAt.setEnabled(false);
            }
        });

        mSaveBtn.setOnClickListener(v -> {
            // Rapid repeat taps are ignored so one order is not submitted twice.
            if(ViewUtil.isFastClick()){
                return;
            }
            if (isAdd){
                mPresenter.add();
            }else {
                mPresenter.modify();
            }
        });

    }

    @Override
    public CalculateStandardFreightParam getCalculateStandardFreightParam() {
        // The bill dept id comes from the user, not from the displayed bill dept. Quantity is sent
        // raw, while weight and volume go through judgmentCostValue. The order date is the current
        // Unix time.
        CalculateStandardFreightParam param = new CalculateStandardFreightParam();
        param.setBillDeptId(user.getDeptId());
        param.setDiscDeptId(mDiscDeptASp.getSelectCode());
        param.setItemQty(mItemQtyAt.getText().toString());
        param.setItemKgs(CommonUtil.judgmentCostValue(mItemKgsAt.getText().toString()));
        param.setItemCbm(CommonUtil.judgmentCostValue(mItemCbmAt.getText().toString()));
        param.setOrderDate(String.valueOf(DateUtil.getCurrentTimeUnix()));
        param.setModule("orderHdrAdd");
        return param;
    }

    /**
     * The standard freight result is ignored on this screen.
     */
    @Override
    public void showStandardFreight(String standardFreight) {
    }

    @Override
    public PreOrderHdrOmsAddParam getParam() {
        PreOrderHdrOmsAddParam param = new PreOrderHdrOmsAddParam();
        // Every request uses this fixed channel code.
        param.setOrderChannel("22308");
        // The id is sent only when editing a bean with a non-empty id, so add requests carry none.
        if (omsBean != null  && !TextUtils.isEmpty(omsBean.getPreOrderId())){
            param.setPreOrderId(omsBean.getPreOrderId());
        }
        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptName(mBillDeptDv.getDeptName());
        DeptListBean selectBean = mDiscDeptASp.getSelectBean();
        // With no selection, the discharge and destination fields are left unset.
        if(selectBean != null){
            // Without a midway dept, the chosen dept becomes the discharge dept. With one, for
            // example chosen dept B via midway A, discharge is A and destination is B.
            if(TextUtils.isEmpty(selectBean.getMidwayDeptName())){
                param.setDiscDeptId(selectBean.getDeptId());
                param.setDiscDeptName(selectBean.getDeptName());

            }else {
                param.setDiscDeptId(selectBean.getMidwayDeptId());
                param.setDiscDeptName(selectBean.getMidwayDeptName());
                param.setDestDeptId(selectBean.getDeptId());
                param.setDestDeptName(selectBean.getDeptName());
            }
        }

        // The form holds one item, sent as a one-element JSON list.
        List<ItemJsonBean> beans = new ArrayList<>();
        ItemJsonBean item = new ItemJsonBean();
        item.setItemDesc(mItemDescAt.getText().toString());
        item.setItemQty(mItemQtyAt.getText().toString());
        item.setItemKgs(mItemKgsAt.getText().toString());
        item.setItemCbm(mItemCbmAt.getText().toString());
        item.setItemPkg(mPackageTypeDsp.getSelectDictionaryName());
        beans.add(item);
        param.setItemJson(GsonUtil.GsonString(beans));

        // All six fee fields default to "0", and only the one whose type matches the selected code
        // gets the freight amount. If no type is selected, all six stay "0" while amountFreight
        // still carries the typed text.
        param.setAmountTf("0");
        param.setAmountXf("0");
        param.setAmountXfyj("0");
        param.setAmountTfyj("0");
        param.setAmountHdf("0");
        param.setAmountKf("0");
        param.setAmountFreight(mAmountFreightAt.getText().toString());
        if(AmountFreightType.TF.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountTf(mAmountFreightAt.getText().toString());
        }
        if(AmountFreightType.XF.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountXf(mAmountFreightAt.getText().toString());
        }
        if(AmountFreightType.XFYJ.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountXfyj(mAmountFreightAt.getText().toString());
        }
        if(AmountFreightType.TFYJ.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountTfyj(mAmountFreightAt.getText().toString());
        }
        if(AmountFreightType.HDF.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountHdf(mAmountFreightAt.getText().toString());
        }
        if(AmountFreightType.KF.toString().equals(mAmountFreightPtDsp.getSelectDictionaryCode())){
            param.setAmountKf(mAmountFreightAt.getText().toString());
        }
        param.setAmountFreightPt(mAmountFreightPtDsp.getSelectDictionaryCode());

        // If both YJ fields were somehow filled, XF wins. When both are empty, the amount and its
        // type are sent as empty strings.
        if (!TextUtils.isEmpty(mAmountYjXfAt.getText().toString())){
            param.setAmountYj(mAmountYjXfAt.getText().toString());
            param.setAmountYjPt("11101");
        }else if (!TextUtils.isEmpty(mAmountYjQfAt.getText().toString())){
            param.setAmountYj(mAmountYjQfAt.getText().toString());
            param.setAmountYjPt("11102");
        }else {
            param.setAmountYj("");
            param.setAmountYjPt("");
        }

        // The switch is sent as "1" for on and "0" for off.
        param.setForDelivery(mIsDeliverySb.isChecked()?"1":"0");
        param.setAmountShf(mAmountShfAt.getText().toString());
        param.setCustomerRemark(mRemarkAt.getText().toString());
        return param;
    }

    @Override
    public void showDeptList(List<DeptListBean> list) {
        // The data must be set before setSelectCode, so the chosen dept can be found in the list.
        // A routed pre-order saved the midway dept as its discharge dept and the chosen one as its
        // destination, so the destination is the one chosen.
        mDiscDeptASp.setDataBeans(list);
        if (omsBean != null){
            mDiscDeptASp.setSelectCode(TextUtils.isEmpty(omsBean.getDestDeptId()) ? omsBean.getDiscDeptId() : omsBean.getDestDeptId());
        }
    }

    @Override
    public void cleanInfo() {
        // Resets the form for a fresh entry, with the bill dept going back to the user's own dept.
        mBillDeptDv.setDeptName(user.getDeptName());
        mDiscDeptASp.cleanSelect();
        mDestDeptAt.setText("");
        mItemDescAt.setText("");
        mPackageTypeDsp.setDictionaryCode("");
        mItemQtyAt.setText("");
        mItemKgsAt.setText("");
        mItemCbmAt.setText("");
        mAmountFreightAt.setText("");
        mAmountFreightPtDsp.setDictionaryCode("");
        mRemarkAt.setText("");
        mAmountYjXfAt.setText("");
        mAmountYjQfAt.setText("");
        mAmountShfAt.setText("");
        // Delivery defaults to on, and the checked-change listener re-enables the SHF field if it
        // was off.
        mIsDeliverySb.setChecked(true);
    }
}
