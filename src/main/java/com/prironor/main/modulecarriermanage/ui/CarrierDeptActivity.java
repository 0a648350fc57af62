/*
 * Edits one carrier branch record and hands it back to the caller as an activity result.
 * initPresenter reads the "position" extra and the serialized TransCarrierDeptBean, showData
 * copies that bean into the form, and saveDept writes the form back into it and returns both
 * extras with RESULT_OK before finishing. Typing in the branch name field requests a matching
 * branch list for the keyword, and the result is kept in mDeptList so saveDept can turn a typed
 * name into a branch id. The map picker is started with request code 1, and its result fills the
 * coordinates and the address through onActivityResult.
 */
package com.prironor.main.modulecarriermanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.TransferMaintainBean;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulecarriermanage.R;
import com.prironor.main.modulecarriermanage.entity.param.TransCarrierDeptBean;

import java.util.ArrayList;
import java.util.List;

public class CarrierDeptActivity extends BaseActivity {

    private AutoEditTextView    mDeptAt;
    private AutoEditTextView    mManagerAt;
    private AutoEditTextView    mManagerTelAt;
    private AutoEditTextView    mManagerMobileAt;
    private GovernorAreaSpinner mAreaGasp;
    private EditText            mAddressEt;
    private ImageView           mAddressIv;
    private Button              mSaveBtn;

    /**
     * Index given by the caller, or -1 when the extra is absent; it is returned unchanged in the
     * result intent.
     */
    private int                  mPosition;
    /**
     * Null when the launch intent carries no bean; saveDept then creates a new one, and the other
     * methods check for null before using it.
     */
    private TransCarrierDeptBean mDept;

    /**
     * Replaced as a whole by each suggestion response; mList holds the same entries' names, in the
     * same order, for the dropdown adapter.
     */
    private List<TransferMaintainBean> mDeptList = new ArrayList<>();
    private List<String> mList = new ArrayList<>();

    /**
     * Kept as strings. showData sets them from the bean, the map picker overwrites them, and
     * saveDept copies them into the bean; they stay null if neither has run.
     */
    private String xLong;
    private String yLati;

    @Override
    protected void initPresenter() {
        mPosition = getIntent().getIntExtra("position", -1);
        mDept = (TransCarrierDeptBean) getIntent()
                .getSerializableExtra(TransCarrierDeptBean.class.getSimpleName());
    }

    @Override
    protected int initLayout() {
        return R.layout.carrier_manage_activity_carrier_dept;
    }

    @Override
    protected void initView() {
        setToolbarTitle("网点信息");
        mDeptAt = findViewById(R.id.carrierDept_dept_at);
        mManagerAt = findViewById(R.id.carrierDept_manager_at);
        mManagerTelAt = findViewById(R.id.carrierDept_managerTel_at);
        mManagerMobileAt = findViewById(R.id.carrierDept_managerMobile_at);
        mAreaGasp = findViewById(R.id.carrierDept_area_gasp);
        mAddressEt = findViewById(R.id.carrierDept_address_et);
        mAddressIv = findViewById(R.id.carrierDept_address_iv);
        mSaveBtn = findViewById(R.id.carrierDept_save_btn);

        showData();
    }

    @Override
    protected void initEvent() {
        // Every non-empty change sends a lookup for the current text; clearing the field sends
        // none and keeps the previous list.
        mDeptAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String keyword = mDeptAt.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    DictionaryUtil.selectTransferMaintainList4Carrier(resultList -> {
                        // After this line getSelectDept sees only the latest response, so a name
                        // taken from an earlier response no longer matches.
                        mDeptList = resultList;
                        mList.clear();
                        for (TransferMaintainBean dept : mDeptList) {
                            mList.add(dept.getDeptName());
                        }
                        // An empty response leaves the previous adapter in place, so stale names
                        // can still show in the dropdown.
                        if (mList != null && mList.size() > 0) {
                            mDeptAt.setAdapter(new FilterAdapter(CarrierDeptActivity.this,
                                    R.layout.base_simple_llist_item, mList));
                            // With a threshold of 1, the dropdown can open after a single typed
                            // character.
                            mDeptAt.setThreshold(1);
                        }
                    }, keyword);
                }
            }
        });
        mAddressIv.setOnClickListener(v -> {
            // Drops a tap that follows the previous one too quickly, so the picker is not opened
            // twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1 must match the check in onActivityResult, or the picked location is
            // ignored.
            ARouter.getInstance().build("/map/LocationActivity")
                    .navigation(CarrierDeptActivity.this, 1);
        });
        mSaveBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            saveDept();
        });
    }

    /**
     * Does nothing for a new branch. Stored area codes are looked up in the local
     * GovernorAreaAccess store to get the area objects the spinner needs.
     */
    private void showData() {
        if (mDept != null) {
            mDeptAt.setText(CommonUtil.judgmentTxtValue(mDept.getDeptName()));
            mManagerAt.setText(CommonUtil.judgmentTxtValue(mDept.getManagerName()));
            mManagerTelAt.setText(CommonUtil.judgmentTxtValue(mDept.getManagerTel()));
            mManagerMobileAt.setText(CommonUtil.judgmentTxtValue(mDept.getManagerMobile()));
            GovernorAreaAccess access = new GovernorAreaAccess(this);
            GovernorArea provinceArea = access.queryGovernorAreaByAreaCode(
                    CommonUtil.judgmentTxtValue(mDept.getProvince()));
            GovernorArea cityArea = access.queryGovernorAreaByAreaCode(
                    CommonUtil.judgmentTxtValue(mDept.getCity()));
            GovernorArea districtArea = access.queryGovernorAreaByAreaCode(
                    CommonUtil.judgmentTxtValue(mDept.getDistrict()));
            mAreaGasp.setGovernorAreaDate(provinceArea, cityArea, districtArea);

            xLong = CommonUtil.judgmentTxtValue(mDept.getXLong());
            yLati = CommonUtil.judgmentTxtValue(mDept.getYLati());
            mAddressEt.setText(CommonUtil.judgmentTxtValue(mDept.getAddress()));
        }
    }

    /**
     * Exact, case-sensitive match; when names repeat, the first entry wins, and it returns null
     * when nothing matches. name is never null here because it comes from getText().toString().
     */
    private TransferMaintainBean getSelectDept(String name) {
        for (TransferMaintainBean dept : mDeptList) {
            if (name.equals(dept.getDeptName())) {
                return dept;
            }
        }
        return null;
    }

    /**
     * Validates first, then updates mDept in place and returns it; each failed check shows a toast
     * and keeps the screen open.
     */
    private void saveDept() {
        String deptName = mDeptAt.getText().toString();
        if (TextUtils.isEmpty(deptName)) {
            ToastUtil.showToast("网点名称不能为空");
            return;
        }
        if (mDept == null) {
            mDept = new TransCarrierDeptBean();
        }
        // An unchanged name skips the lookup, so an existing branch keeps its id even if no
        // suggestions were ever loaded. A changed name must equal a suggestion exactly: for
        // example, changing "A" to "B" with suggestions ["B", "C"] copies B's id and name.
        if (!deptName.equals(mDept.getDeptName())) {
            TransferMaintainBean dept = getSelectDept(deptName);
            if (dept == null) {
                ToastUtil.showToast("请输入正确的网点名称");
                return;
            }
            mDept.setDeptId(dept.getDeptId());
            mDept.setDeptName(dept.getDeptName());
        }

        GovernorArea provinceArea = mAreaGasp.getGovernorAreaOne();
        GovernorArea cityArea = mAreaGasp.getGovernorAreaTwo();
        GovernorArea districtArea = mAreaGasp.getGovernorAreaThree();
        // Area names are joined with no separator: province "P" and city "C" with no district give
        // "PC". A level left null keeps its previous code and value in the bean.
        String branchAreaName = "";
        if (provinceArea != null) {
            branchAreaName += CommonUtil.judgmentTxtValue(provinceArea.getAreaName());
            mDept.setProvince(CommonUtil.judgmentTxtValue(provinceArea.getAreaCode()));
            mDept.setProvinceValue(CommonUtil.judgmentTxtValue(provinceArea.getAreaName()));
        }
        if (cityArea != null) {
            branchAreaName += CommonUtil.judgmentTxtValue(cityArea.getAreaName());
            mDept.setCity(CommonUtil.judgmentTxtValue(cityArea.getAreaCode()));
            mDept.setCityValue(CommonUtil.judgmentTxtValue(cityArea.getAreaName()));
        }
        if (districtArea != null) {
            branchAreaName += CommonUtil.judgmentTxtValue(districtArea.getAreaName());
            mDept.setDistrict(CommonUtil.judgmentTxtValue(districtArea.getAreaCode()));
            mDept.setDistrictValue(CommonUtil.judgmentTxtValue(districtArea.getAreaName()));
        }
        mDept.setBranchAreaName(branchAreaName);

        mDept.setManagerName(mManagerAt.getText().toString());
        mDept.setManagerTel(mManagerTelAt.getText().toString());
        mDept.setAddress(mAddressEt.getText().toString());
        mDept.setManagerMobile(mManagerMobileAt.getText().toString());
        // Null coordinates are stored if no bean was given and no location was picked.
        mDept.setYLati(yLati);
        mDept.setXLong(xLong);

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable(TransCarrierDeptBean.class.getSimpleName(), mDept);
        intent.putExtras(bundle);
        // The caller's index goes back next to the edited bean.
        intent.putExtra("position", mPosition);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the map location picker
        if (resultCode == RESULT_OK && requestCode == 1 && data != null
                && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            yLati = bundle.getString("latitude");
            xLong = bundle.getString("longitude");
            // For a new branch mDept is still null, so the coordinates live only in the fields
            // until saveDept copies them.
            if (mDept != null) {
                mDept.setYLati(yLati);
                mDept.setXLong(xLong);
            }
            String address = bundle.getString("address");
            mAddressEt.setText(address);
        }
    }
}
