/*
 * Drives the login screen: it restores a remembered account and password into the form, sends
 * button clicks to LoginPresenter, and offers to keep the saved test server addresses. It
 * implements the LoginContract.View and UpdateContract.View callbacks. getUserInput turns the form
 * into a UserBean and saves it. updateConfig starts a series of data refreshes on two presenters.
 * setEmployeeLoginInfoData writes the employee's department back into the saved user. The
 * Bluetooth print service is bound when the presenters are created and unbound when a double back
 * press exits the app.
 */
package com.prironor.main.modulemain.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.RequestAndOrderUrlSp;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.ConfigUrlBean;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.LoginPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;
import com.prironor.main.modulemain.ui.activity.OrderAndRequestUrlActivity;
import com.prironor.main.moduleprint.bluemanage.BluePrintManger;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends com.prironor.main.core.ui.BaseActivity<LoginPresenter> implements LoginContract.View,UpdateContract.View  {

    /**
     * Form views, all null until initView looks them up.
     */
    private EditText mLoginAccountTv;
    private EditText mLoginPwdTv;
    private CheckBox mLoginRememberPwdCbx;
    private Button mLoginBtn;

    /**
     * Second presenter, next to the base class's mPresenter; updateConfig sends most of its
     * refresh calls through this one.
     */
    private UpdateContract.Presenter mUpdatePresenter ;


    @Override
    protected void initPresenter() {
        // Stored in the base class field, which initEvent, updateConfig and
        // setEmployeeLoginInfoData's caller chain all use.
        mPresenter = new LoginPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);

        //绑定打印服务
        BluePrintManger.init(getApplication());
        // init with the application context comes before binding; onKeyUp undoes the binding with
        // unBindTaskService before exiting.
        BluePrintManger.bindPrintTaskService();
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_login;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.main_login_title_bar));

        mLoginAccountTv = this.findViewById(R.id.login_account_edit);
        mLoginPwdTv = this.findViewById(R.id.login_pwd_edit);
        mLoginRememberPwdCbx = this.findViewById(R.id.login_remember_pwd_cbx);
        mLoginBtn = this.findViewById(R.id.login_btn);

        TextView loginVersionTv = this.findViewById(R.id.login_vrsion_tv);
        loginVersionTv.setText(String.format("版本号:V%s", MobileUtil.getLocalVersionName(getContext())));
        // 长按版本号进入地址设置（测试地址）
        loginVersionTv.setOnLongClickListener(view -> {
            startActivity(new Intent(this, OrderAndRequestUrlActivity.class));
            // Returning true consumes the long press, so no ordinary click is delivered
            // afterwards.
            return true;
        });

        //赋值用户信息
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        // Prefills only when a saved user exists and had remember-password set, so the checkbox is
        // always set to true here.
        if(user != null && user.isSavePassword()) {
            mLoginAccountTv.setText(user.getLoginCode());
            mLoginPwdTv.setText(user.getLoginPassword());
            mLoginRememberPwdCbx.setChecked(user.isSavePassword());
        }
        // Runs last in initView, after the form is filled, and may open a dialog over it.
        initRequestUrl();
    }

    @Override
    protected void initEvent() {
        mLoginBtn.setOnClickListener(view -> {
            // No input checks happen here; reading and using the form is left to the presenter.
            mPresenter.tmsLogin();
        });
    }

    @Override
    public UserBean getUserInput() {

        // A new bean on every call, so fields not set below, such as department, start out empty.
        UserBean userBean = new UserBean();

        String loginCode = mLoginAccountTv.getText().toString();
        userBean.setLoginCode(loginCode);

        // Takes the raw text of the password field; no hashing is done in this method.
        String loginPwdMd5 = mLoginPwdTv.getText().toString();

        userBean.setLoginPassword(loginPwdMd5);

        boolean isSavePwd = mLoginRememberPwdCbx.isChecked();
        userBean.setSavePassword(isSavePwd);

        // The device identifier from MobileUtil is sent as the machine code.
        String iemiNo = MobileUtil.getIemiNo(this);
        userBean.setMachineCode(iemiNo);

        // Every call overwrites the saved user with this bean, so a department saved earlier is
        // replaced; the next launch's prefill in initView reads what is stored here.
        SharedPreferencesUser.getInstance().saveUser(X.app(),userBean);

        return userBean;
    }

    @Override
    public void updateConfig() {
        // 查询员工登录信息
        mPresenter.selectEmployeeLoginInfo();
        //更新打印模板
        mUpdatePresenter.selectPrintTemplateConfigSystem();
        // Each refresh is fired in turn without waiting for the one before, so they may finish in
        // any order; three of them get false as their argument.
        mUpdatePresenter.updateConfigSystem();
        mUpdatePresenter.updateDepartment(false);
        mUpdatePresenter.updateDriver(false);
        mUpdatePresenter.updateTruck(false);
        mUpdatePresenter.updateDictionary();
        mUpdatePresenter.updateUser();
        mUpdatePresenter.updateAccountBook();
        mUpdatePresenter.updateOrganizeFrameworkBook();
        mUpdatePresenter.selectAllGovernorArea();
        mUpdatePresenter.updateDiscDept();
    }

    @Override
    public void setEmployeeLoginInfoData(EmployeeLoginInfoBean data) {
        // Reads the user saved by getUserInput, adds the department as a string and saves it
        // again, so it relies on a user already having been saved.
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        userBean.setDepartment(data.getDepartment().toString());
        SharedPreferencesUser.getInstance().saveUser(X.app(),userBean);
    }

    /**
     * Time of the last back press that only showed the hint; at 0, the first press is always more
     * than 2000 ms later.
     */
    private long firstTime=0;

    @Override
    public void showUpDateDialog(CheckUpdateBean checkUpdateBean) {

    }

    @Override
    public boolean onKeyUp(final int keyCode, KeyEvent event) {
        // Acts only on the release of the back key; other keys and actions go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms shows the hint and stores 10000; a press at 11500 gives
            // 1500, which is not over 2000, so the app exits; a press at 12500 would show the hint
            // again.
            if (secondTime - firstTime > 2000) {//如果两次按键时间间隔大于2秒，则不退出
                //这里使用自定义toast类
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;//更新firstTime
                return true;
            } else {//两次按键小于2秒时，退出应用
                // Releases the print service bound in initPresenter before the app closes.
                BluePrintManger.unBindTaskService();
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    private void initRequestUrl(){
        // When a caller passes persistUrl as true, the test-address prompt is skipped entirely.
        boolean persistUrl = getIntent().getBooleanExtra("persistUrl",false);
        if(persistUrl){
            return;
        }
        ConfigUrlBean bean = RequestAndOrderUrlSp.getInstance().getIp(X.app());
        // Only a saved configuration with the test flag set gets the prompt.
        if(!bean.isTestOpen()){
            return;
        }
        DialogUtil.createSecondDialog(getContext(), "是否继续启用测试地址操作系统？", "是", "否", new DialogCallback() {
            @Override
            public void confirmClick(Dialog dialog) {
                dialog.dismiss();
                //启用测试模式
                Config.webPreUrl = bean.getOrderInputUrl();
                Config.WEB_ORDER_URL = Config.webPreUrl + "orderEntry";
                Config.WEB_PREORDER_URL = Config.webPreUrl + "place";
                // The API base address is switched as well, so later requests go to the saved
                // request URL.
                RetrofitUtil.changeApiBaseUrl(bean.getRequestUrl());
            }

            @Override
            public void cancelClick(Dialog dialog) {
                // Declining clears the stored addresses, leaving the default Config values in
                // place and keeping the prompt from coming back.
                dialog.dismiss();
                //正式模式
                RequestAndOrderUrlSp.getInstance().clearUrl(X.app());
            }
        });
    }
}
