/*
 * Screen for creating or editing a transfer carrier, in a mode chosen by whether a "carrierId"
 * extra is present. In create mode the owner department name is prefilled from the stored user; in
 * edit mode the presenter loads the detail and showData fills both the widgets and the mCarrier
 * param object. mCarrier is the one object the presenter submits: showData seeds it with every
 * server field, including ones with no widget such as ids, tenant and insert data, and getParam
 * then overwrites the fields the form controls, so an edit sends the hidden fields back unchanged.
 * Branch departments live in the adapter, are edited through CarrierDeptActivity with request code
 * 2011, and are serialized to JSON on each getParam; the location comes from a map screen opened
 * with request code 1.
 */
package com.prironor.main.modulecarriermanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.view.governorAreaSpinner.GovernorAreaSpinner;
import com.prironor.main.modulecarriermanage.R;
import com.prironor.main.modulecarriermanage.adapter.CarrierDeptAdapter;
import com.prironor.main.modulecarriermanage.contract.CarrierAddContract;
import com.prironor.main.modulecarriermanage.entity.bean.TransferCarrierDtlBean;
import com.prironor.main.modulecarriermanage.entity.param.CarrierAddParam;
import com.prironor.main.modulecarriermanage.entity.param.TransCarrierDeptBean;
import com.prironor.main.modulecarriermanage.presenter.CarrierAddPresenter;

import java.io.Serializable;
import java.util.List;

public class CarrierAddActivity extends BaseActivity<CarrierAddPresenter> implements CarrierAddContract.View {
    private UserBean user;
    /**
     * Reused for the whole life of the screen; getParam returns this same instance each time
     * rather than a new one.
     */
    private CarrierAddParam mCarrier;
    private TextView mCarrierNoTv;
    private AutoEditTextView mCarrierNameAt;
    private DeptInfoView mOwnerDeptDv;
    private AutoEditTextView mManagerAt;
    private AutoEditTextView mManagerTelAt;
    private AutoEditTextView mManagerMobileAt;
    private DictionarySpinner mCarrierTypeDsp;
    private DictionarySpinner mCarrierLevelDsp;
    private GovernorAreaSpinner mAreaGasp;
    private EditText mAddressEt;
    private ImageView mAddressIv;
    private TextView mAddDeptTv;
    private RecyclerView mDeptRv;
    private CarrierDeptAdapter mAdapter;
    private Button mSaveBtn;

    /**
     * The coordinates have no widget, so they are kept here from either the loaded record or the
     * map result and copied into mCarrier by getParam.
     */
    private String xLong;
    private String yLati;
    private boolean isAdd;
    private String mCarrierId;

    /**
     * initView reads isAdd, user and mPresenter, so all of them must be set here before the view
     * is built.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new CarrierAddPresenter(this);
        mCarrierId = getIntent().getStringExtra("carrierId");
        // An absent or empty id means create mode; any other value means the existing carrier is
        // edited.
        isAdd = TextUtils.isEmpty(mCarrierId);
        mCarrier = new CarrierAddParam();
        user = SharedPreferencesUser.getInstance().getUser(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.carrier_manage_activity_carrier_add;
    }

    @Override
    protected void initView() {
        mCarrierNoTv = findViewById(R.id.carrierAdd_carrierNo_tv);
        mCarrierNameAt = findViewById(R.id.carrierAdd_carrierName_at);
        mOwnerDeptDv = findViewById(R.id.carrierAdd_ownerDept_dv);
        mManagerAt = findViewById(R.id.carrierAdd_manager_at);
        mManagerTelAt = findViewById(R.id.carrierAdd_managerTel_at);
        mManagerMobileAt = findViewById(R.id.carrierAdd_managerMobile_at);
        mCarrierTypeDsp = findViewById(R.id.carrierAdd_carrierType_dsp);
        mCarrierLevelDsp = findViewById(R.id.carrierAdd_carrierLevel_dsp);
        mAreaGasp = findViewById(R.id.carrierAdd_area_gasp);
        mAddressEt = findViewById(R.id.carrierAdd_address_et);
        mAddressIv = findViewById(R.id.carrierAdd_address_iv);
        mAddDeptTv = findViewById(R.id.carrierAdd_addDept_tv);
        mDeptRv = findViewById(R.id.carrierAdd_dept_rv);
        mSaveBtn = findViewById(R.id.carrierAdd_save_btn);

        mDeptRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new CarrierDeptAdapter(mDeptRv, this);
        mDeptRv.setAdapter(mAdapter);

        if (isAdd) {
            setToolbarTitle("新增承运商");
            // Only the department name is shown here; getParam reads the department id back from
            // the DeptInfoView.
            mOwnerDeptDv.setDeptName(user.getDeptName());
        }else {
            setToolbarTitle("修改承运商");
            // The detail is loaded asynchronously, and the widgets stay empty until the presenter
            // calls showData.
            mPresenter.selectData(mCarrierId);
        }
    }

    @Override
    protected void initEvent() {
        mAddressIv.setOnClickListener(v -> {
            // The fast-click check keeps a double tap from opening the map screen twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1 is matched in onActivityResult, which reads the latitude, longitude
            // and address extras from the result.
            ARouter.getInstance().build("/map/LocationActivity").navigation(this, 1);
        });
        mSaveBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Validation and submission happen in the presenter, which first pulls the form
            // through getParam.
            mPresenter.add();
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            if (id == R.id.item_carrierDept_delete_btn) {
                // A removed department is dropped from the adapter's data, so the next getParam no
                // longer serializes it.
                mAdapter.removeItem(position);
                mAdapter.notifyDataSetChanged();
            } else if (id == R.id.item_carrierDept_modify_btn) {
                Intent intent = new Intent(this, CarrierDeptActivity.class);
                Bundle bundle = new Bundle();
                // The key is the class's simple name, the same key onActivityResult uses to read
                // the edited bean back.
                bundle.putSerializable(TransCarrierDeptBean.class.getSimpleName(), mAdapter.getItem(position));
                intent.putExtras(bundle);
                // The position travels with the request so that the result replaces this row
                // instead of being appended.
                intent.putExtra("position", position);
                startActivityForResult(intent, 2011);
            }
        });
        mAddDeptTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, CarrierDeptActivity.class);
            Bundle bundle = new Bundle();
            // An empty bean with position -1 opens the editor for a new department, which
            // onActivityResult appends at the end.
            bundle.putSerializable(TransCarrierDeptBean.class.getSimpleName(), new TransCarrierDeptBean());
            intent.putExtras(bundle);
            intent.putExtra("position", -1);
            startActivityForResult(intent, 2011);
        });
    }

    @Override
    public void showData(TransferCarrierDtlBean bean) {
        // A null bean leaves the form untouched; a null carrier part still lets the department
        // list load.
        if (bean != null) {
            if (bean.getTransferCarrier() != null) {
                TransferCarrierBean carrierBean = bean.getTransferCarrier();
                mCarrierNoTv.setText(CommonUtil.judgmentTxtValue(carrierBean.getCarrierCode()));
                mCarrierNameAt.setText(CommonUtil.judgmentTxtValue(carrierBean.getCarrierName()));
                mOwnerDeptDv.setDeptName(CommonUtil.judgmentTxtValue(carrierBean.getOwnerDeptName()));
                mManagerAt.setText(CommonUtil.judgmentTxtValue(carrierBean.getManagerName()));
                mManagerTelAt.setText(CommonUtil.judgmentTxtValue(carrierBean.getManagerTel()));
                mManagerMobileAt.setText(CommonUtil.judgmentTxtValue(carrierBean.getManagerMobile()));
                mCarrierTypeDsp.setDictionaryCode(CommonUtil.judgmentTxtValue(carrierBean.getCarrierType()));
                mCarrierLevelDsp.setDictionaryCode(CommonUtil.judgmentTxtValue(carrierBean.getCarrierLevel()));
                // The stored province, city and district codes are looked up locally to get the
                // area objects the spinner needs.
                GovernorAreaAccess access = new GovernorAreaAccess(this);
                GovernorArea areaOne = access.queryGovernorAreaByAreaCode(CommonUtil.judgmentTxtValue(carrierBean.getProvince()));
                GovernorArea areaTwo = access.queryGovernorAreaByAreaCode(CommonUtil.judgmentTxtValue(carrierBean.getCity()));
                GovernorArea areaThree = access.queryGovernorAreaByAreaCode(CommonUtil.judgmentTxtValue(carrierBean.getDistrict()));
                mAreaGasp.setGovernorAreaDate(areaOne, areaTwo, areaThree);
                xLong = CommonUtil.judgmentTxtValue(carrierBean.getxLong());
                yLati = CommonUtil.judgmentTxtValue(carrierBean.getyLati());
                mAddressEt.setText(CommonUtil.judgmentTxtValue(carrierBean.getAddress()));

                // Every server field is mirrored into mCarrier, including ones with no widget
                // (carrier id, code, company, tenant, insert user and time), so they are sent back
                // on save.
                mCarrier.setCity(CommonUtil.judgmentTxtValue(carrierBean.getCity()));
                mCarrier.setCarrierLevel(CommonUtil.judgmentTxtValue(carrierBean.getCarrierLevel()));
                mCarrier.setManagerName(CommonUtil.judgmentTxtValue(carrierBean.getManagerName()));
                mCarrier.setOwnerDeptId(CommonUtil.judgmentTxtValue(carrierBean.getOwnerDeptId()));
                mCarrier.setCarrierName(CommonUtil.judgmentTxtValue(carrierBean.getCarrierName()));
                mCarrier.setProvince(CommonUtil.judgmentTxtValue(carrierBean.getProvince()));
                mCarrier.setManagerTel(CommonUtil.judgmentTxtValue(carrierBean.getManagerTel()));
                mCarrier.setCarrierLevelValue(CommonUtil.judgmentTxtValue(carrierBean.getCarrierLevelValue()));
                mCarrier.setAddress(CommonUtil.judgmentTxtValue(carrierBean.getAddress()));
                mCarrier.setOwnerDeptName(CommonUtil.judgmentTxtValue(carrierBean.getOwnerDeptName()));
                mCarrier.setCarrierType(CommonUtil.judgmentTxtValue(carrierBean.getCarrierType()));
                mCarrier.setManagerMobile(CommonUtil.judgmentTxtValue(carrierBean.getManagerMobile()));
                mCarrier.setCarrierTypeValue(CommonUtil.judgmentTxtValue(carrierBean.getCarrierTypeValue()));
                mCarrier.setCompanyId(CommonUtil.judgmentTxtValue(carrierBean.getCompanyId()));
                mCarrier.setCarrierCode(CommonUtil.judgmentTxtValue(carrierBean.getCarrierCode()));
                mCarrier.setDistrict(CommonUtil.judgmentTxtValue(carrierBean.getDistrict()));
                mCarrier.setTenantId(CommonUtil.judgmentTxtValue(carrierBean.getTenantId()));
                mCarrier.setInsUser(CommonUtil.judgmentTxtValue(carrierBean.getInsUser()));
                // This field uses String.valueOf instead of judgmentTxtValue, unlike the other
                // fields here.
                mCarrier.setInsTime(String.valueOf(carrierBean.getInsTime()));
                mCarrier.setCarrierId(CommonUtil.judgmentTxtValue(carrierBean.getCarrierId()));
                mCarrier.setyLati(CommonUtil.judgmentTxtValue(carrierBean.getyLati()));
                mCarrier.setxLong(CommonUtil.judgmentTxtValue(carrierBean.getxLong()));

            }
            if (bean.getTransCarrierDeptList() != null && bean.getTransCarrierDeptList().size() > 0) {
                // Each department's area name joins the province, city and district display values
                // with no separator; for example "P", "C" and "D" become "PCD".
                for (TransCarrierDeptBean deptBean : bean.getTransCarrierDeptList()) {
                    deptBean.setBranchAreaName(CommonUtil.judgmentTxtValue(deptBean.getProvinceValue())
                            + CommonUtil.judgmentTxtValue(deptBean.getCityValue())
                            + CommonUtil.judgmentTxtValue(deptBean.getDistrictValue()));
                }
                mAdapter.setData(bean.getTransCarrierDeptList());
                // The JSON copy makes mCarrier match the loaded list, though getParam rebuilds it
                // from the adapter anyway.
                mCarrier.setTransCarrierDeptList(GsonUtil.GsonString(bean.getTransCarrierDeptList()));
            }
        }
    }

    /**
     * Overwrites only the fields the form controls and keeps everything seeded by showData.
     */
    @Override
    public CarrierAddParam getParam() {
        mCarrier.setCarrierLevel(mCarrierLevelDsp.getSelectDictionaryCode());
        mCarrier.setManagerName(mManagerAt.getText().toString());
        mCarrier.setOwnerDeptId(mOwnerDeptDv.getDeptId());
        mCarrier.setCarrierName(mCarrierNameAt.getText().toString());
        mCarrier.setManagerTel(mManagerTelAt.getText().toString());
        mCarrier.setCarrierLevelValue(mCarrierLevelDsp.getSelectDictionaryName());
        mCarrier.setAddress(mAddressEt.getText().toString());
        mCarrier.setOwnerDeptName(mOwnerDeptDv.getDeptName());
        mCarrier.setCarrierType(mCarrierTypeDsp.getSelectDictionaryCode());
        mCarrier.setManagerMobile(mManagerMobileAt.getText().toString());
        mCarrier.setCarrierTypeValue(mCarrierTypeDsp.getSelectDictionaryName());
        GovernorArea areaProvinces = mAreaGasp.getGovernorAreaOne();
        GovernorArea areaCities = mAreaGasp.getGovernorAreaTwo();
        GovernorArea areaCounties = mAreaGasp.getGovernorAreaThree();
        // An area level that is not selected becomes an empty string rather than a stale code; for
        // example, picking only a province sends an empty city and district.
        if (areaProvinces != null) {
            mCarrier.setProvince(CommonUtil.judgmentTxtValue(areaProvinces.getAreaCode()));
        } else {
            mCarrier.setProvince("");
        }
        if (areaCities != null) {
            mCarrier.setCity(CommonUtil.judgmentTxtValue(areaCities.getAreaCode()));
        } else {
            mCarrier.setCity("");
        }
        if (areaCounties != null) {
            mCarrier.setDistrict(CommonUtil.judgmentTxtValue(areaCounties.getAreaCode()));
        } else {
            mCarrier.setDistrict("");
        }
        mCarrier.setyLati(yLati);
        mCarrier.setxLong(xLong);
        // The department list is serialized from the adapter on every call, so deletions and edits
        // made since loading are included.
        mCarrier.setTransCarrierDeptList(GsonUtil.GsonString(mAdapter.getData()));
        return mCarrier;
    }

    @Override
    public void finishActivity() {
        // RESULT_OK lets the screen that opened this one know a save succeeded.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without extras are ignored, so the location and
        // departments stay as they were.
        if (resultCode == RESULT_OK) {
            if (data != null && data.getExtras() != null) {
                if (requestCode == 1) {
                    Bundle bundle = data.getExtras();
                    yLati = bundle.getString("latitude");
                    xLong = bundle.getString("longitude");
                    if (mCarrier != null) {
                        // The coordinates go into both the fields and mCarrier; getParam copies
                        // the fields again anyway.
                        mCarrier.setyLati(yLati);
                        mCarrier.setxLong(xLong);
                    }
                    String address = bundle.getString("address");
                    mAddressEt.setText(address);
                } else if (requestCode == 2011) {
                    Serializable serializable = data.getSerializableExtra(TransCarrierDeptBean.class.getSimpleName());
                    // A valid position replaces that row in place; -1, or an index past the end,
                    // appends instead. Example: position 1 in a 3-item list replaces the second
                    // item, while -1 adds a fourth.
                    int position = data.getIntExtra("position", -1);
                    List<TransCarrierDeptBean> list = mAdapter.getData();
                    if (position != -1 && list != null && list.size() > position) {
                        list.remove(position);
                        list.add(position, (TransCarrierDeptBean) serializable);
                    } else {
                        list.add((TransCarrierDeptBean) serializable);
                    }
                    // The same list object is handed back and the adapter redraws all rows.
                    mAdapter.setData(list);
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
