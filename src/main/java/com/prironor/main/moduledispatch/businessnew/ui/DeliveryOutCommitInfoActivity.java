/*
 * Collects vehicle, driver, dispatcher and remark details for a delivery and returns them to the
 * launching screen as a DeliveryCommitParam result. The amounts arrive as Intent extras, and the
 * dispatcher list is fetched through the presenter and kept in mDispatchers. Each change in the
 * truck code or driver field passes that field to AccessUtil. Picking a truck fills truck type,
 * driver and mobile from TruckAccess, and picking a driver fills the mobile from DriverAccess. On
 * confirm, the typed dispatcher name is matched against mDispatchers to find its id, and the
 * result is set before the screen finishes.
 */
package com.prironor.main.moduledispatch.businessnew.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.businessnew.contract.DeliveryOutCommitInfoContract;
import com.prironor.main.moduledispatch.businessnew.entity.param.DeliveryCommitParam;
import com.prironor.main.moduledispatch.businessnew.presenter.DeliveryOutCommitInfoPresenter;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOutCommitInfoActivity extends BaseActivity<DeliveryOutCommitInfoPresenter>
        implements DeliveryOutCommitInfoContract.View {

    private EditText mDispatcherEt, mDispatcherMobileEt, mDriverMobileEt, mRemark, mTruckTypeEt, mDeliveryAmountEt;

    private Button mCommitBt;

    private AutoCompleteTextView mTruckCodeAt, mDriverAt;

    /**
     * Starts empty, so getDeliveryId can run before showDispatcherData arrives. After that it
     * holds whatever list the presenter passes, which may be null.
     */
    private List<DispatcherBean> mDispatchers = new ArrayList<>();

    //接收的
    private String amountDelivery;
    /**
     * These two, like amountDelivery, are copied unchanged into the result. amountShfShareName is
     * only displayed.
     */
    private String amountShfShare;
    private String amountShfShareName;

    @Override
    protected void initPresenter() {
        mPresenter = new DeliveryOutCommitInfoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_out_commit_info;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送确认");
        Bundle bundle = getIntent().getExtras();
        // The caller must attach these three String extras. A missing key leaves the field null.
        amountDelivery = bundle.getString("amountDelivery");
        amountShfShare = bundle.getString("amountShfShare");
        amountShfShareName=bundle.getString("amountShfShareName");

        mTruckCodeAt = findViewById(R.id.delivery_out_commit_info_truckCode_autv);
        mTruckTypeEt = findViewById(R.id.delivery_out_commit_info_truck_type_et);
        mDriverAt = findViewById(R.id.delivery_out_commit_info_driver_name_at);
        mDriverMobileEt = findViewById(R.id.delivery_out_commit_info_driverMobile_et);
        mDispatcherEt = findViewById(R.id.delivery_out_commit_info_dispatcher_et);
        mDispatcherMobileEt = findViewById(R.id.delivery_out_commit_info_dispatcherMobile_et);
        mDeliveryAmountEt = findViewById(R.id.delivery_out_commit_info_delivery_amount_et);
        mRemark = findViewById(R.id.delivery_out_commit_info_remark_et);
        mCommitBt = findViewById(R.id.delivery_out_commit_info_confirm_btn);

        mPresenter.getDispatcherData();
        // The amount field shows the delivery amount with the share name and a fixed suffix in
        // parentheses. For example, 120 and name A read 120(A plus the suffix). This text is never
        // read back, because the result uses the received amountDelivery.
        mDeliveryAmountEt.setText(amountDelivery+"("+amountShfShareName+"分摊)");


    }

    @Override
    protected void initEvent() {

        // Every text change re-runs the truck query with the current field, including the change
        // made when a dropdown item is picked.
        mTruckCodeAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //车辆条码
                AccessUtil.getTruckCodeByQry(getContext(), mTruckCodeAt);
            }
        });

        mTruckCodeAt.setOnItemClickListener((parent, view, position, id) -> {
            // An empty code stops here, before any database lookup.
            String trunkCode = CommonUtil.getText(mTruckCodeAt);
            if (TextUtils.isEmpty(trunkCode)) {
                return;
            }
            TruckAccess mTruckAccess = new TruckAccess(X.app());
            // Looks up the stored truck by the chosen code and copies its type, driver name and
            // driver mobile into the form. Setting the driver name also fires the driver watcher
            // below.
            TruckBean truckBean = mTruckAccess.queryTruckByTruckCode(trunkCode);
           mTruckTypeEt.setText(truckBean.getTruckTypeName());
            mDriverAt.setText(truckBean.getDriverName());
            mDriverMobileEt.setText(truckBean.getDriverMobile());

        });


        mDriverAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //查询司机名
                AccessUtil.getDriverNameByQry(getContext(), mDriverAt);
            }
        });

        mDriverAt.setOnItemClickListener((parent, view, position, id) -> {
            String driverName = mDriverAt.getText().toString().trim();
            if (TextUtils.isEmpty(driverName)) {
                return;
            }
            DriverAccess mDriverAccess = new DriverAccess(X.app());
            // Same pattern as the truck lookup: the chosen driver name is looked up through
            // DriverAccess, and only the mobile is filled in.
            DriverBean driverBean = mDriverAccess.getDriverByName(driverName);

            mDriverMobileEt.setText(driverBean.getDriverMobile());


        });


        mCommitBt.setOnClickListener(view -> {
            // A second tap inside the fast-click window is ignored instead of building another
            // result.
            if(ViewUtil.isFastClick()){
                return;
            }
            DeliveryCommitParam param = getDeliveryCommitParam();
            Intent intent = new Intent();
            // The caller reads the param back under the simple class name of DeliveryCommitParam.
            intent.putExtra(DeliveryCommitParam.class.getSimpleName(), param);
            setResult(RESULT_OK, intent);
            finish();
        });
    }


    //派送员
    @Override
    public void showDispatcherData(List<DispatcherBean> dispatchers) {
        // Replaces the list as a whole. getDeliveryId can only find ids after this has run.
        mDispatchers = dispatchers;

    }

    /**
     * 封装 DeliveryCommitParam
     */
    private DeliveryCommitParam getDeliveryCommitParam() {
        DeliveryCommitParam param = new DeliveryCommitParam();
        param.setTruckCode(mTruckCodeAt.getText().toString().trim());
        param.setTruckType(CommonUtil.getText(mTruckTypeEt));
        param.setDriverName(mDriverAt.getText().toString().trim());
        param.setDriverMobile(mDriverMobileEt.getText().toString().trim());
        // The dispatcher field is free text. Its trimmed value serves as both the name and the
        // lookup key, so a name not in mDispatchers sends an empty id.
        param.setDeliveryerId(getDeliveryId(mDispatcherEt.getText().toString().trim()));
        param.setDeliveryerName(mDispatcherEt.getText().toString().trim());
        param.setDeliveryerMobile(mDispatcherMobileEt.getText().toString().trim());
        param.setAmountDelivery(amountDelivery);
        param.setAmountShfShare(amountShfShare);
        param.setRemark(mRemark.getText().toString().trim());
        return param;
    }

    /**
     * 得到派送员 分配id
     */
    private String getDeliveryId(String empName) {
        // Returns the empId of the first dispatcher whose empName equals the given name exactly. A
        // null list or no match gives an empty string, and with duplicate names the first one
        // wins.
        if (mDispatchers == null) {
            return "";
        }
        for (DispatcherBean item : mDispatchers) {
            if (empName.equals(item.getEmpName())) {
                return item.getEmpId();
            }
        }
        return "";
    }
}
