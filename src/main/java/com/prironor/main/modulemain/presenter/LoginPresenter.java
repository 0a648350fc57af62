/*
 * Handles the login screen: it checks the user's input, sends a login request with location and
 * device details, and stores the session after success. tmsLogin reads input from the view,
 * chooses a location, shows a progress dialog and subscribes to loginAndToken. On success it
 * stores the token, sets the JPush alias and saves the user, with or without the password. It then
 * navigates to the main menu and refreshes the view's config. The other two methods each send one
 * request; only selectEmployeeLoginInfo forwards its result to the view. Location support is
 * initialised in the constructor, so it must exist before tmsLogin reads LocationUtil.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.View mView;
    private Context mContext;

    public LoginPresenter(LoginContract.View view){
        this.mView = view;
        this.mContext = mView.getContext();
        // The location client starts here, at construction, so a fix may already be available when
        // tmsLogin later checks LocationUtil.isGetLocation.
        LocationUtil.initLocationClient(mContext);
    }

    @Override
    public void tmsLogin() {
        final UserBean userBean = mView.getUserInput();
        // On empty input checkUserInput has already shown a toast; returning here sends no request
        // and shows no dialog.
        if (!checkUserInput(userBean)) return;
        BdLocation location;
        // Without a fix, the request gets latitude 0, longitude 0, the placeholder city and an
        // empty address instead of failing.
        if (LocationUtil.isGetLocation()){
            location = LocationUtil.ismLocation();
        }else {
            //拿不到定位时使用默认位置
            location = new BdLocation();
            location.setLatitude(0);
            location.setLongitude(0);
            location.setCity("无");
            location.setAddress("");
        }
        // The dialog opens before the request is subscribed and is dismissed at the start of
        // onNext.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在登陆...");

        // Argument order matters: login code, password, platform "Android", longitude before
        // latitude, city, two empty strings, device id from MobileUtil, then the local version
        // code.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .loginAndToken(userBean.getLoginCode(), userBean.getLoginPassword(), "Android",
                        location.getLongitude(),
                        location.getLatitude(),
                        location.getCity(),
                        "", "", MobileUtil.getIemiNo(mContext),
                        MobileUtil.getLocalVersionCode(mContext))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<UserBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<UserBean> result) {

                        DialogUtil.dismissDialog();

                        //本地保存 Token
                        SharedPreferences preference = PreferenceManager.getDefaultSharedPreferences(X.app());
                        SharedPreferences.Editor editor = preference.edit();
                        editor.putString("token", result.getRows().getToken());
                        editor.apply();

                        UserBean user = result.getRows();

                        // The JPush alias is the employee id from the response; 1000 is passed as
                        // the sequence argument.
                        JPushInterface.setAlias(LoginPresenter.this.mContext, 1000, user.getEmpId()); // 设置JPush的别名

                        // Both branches save the user with the typed password; the else branch
                        // then calls clearPassword, so the login id is kept and the saved password
                        // is cleared.
                        if (userBean.isSavePassword()) {
                            //Note:记住密码上次登录ID也会被保存
                            user.setLoginPassword(userBean.getLoginPassword());
                            user.setSavePassword(true);

                            SharedPreferencesUser.getInstance().saveUser(X.app(), user);
                        } else {
                            //Note:不保存密码,上次登录ID也会被保存
                            user.setLoginPassword(userBean.getLoginPassword());
                            SharedPreferencesUser.getInstance().saveUser(X.app(), user);
                            SharedPreferencesUser.getInstance().clearPassword(X.app());
                        }
                        // Navigation happens first, then the view updates its config, then
                        // upUserLoginInfo runs.
                        ARouter.getInstance().build("/main/MainMenuActivity").navigation();
                        LoginPresenter.this.mView.updateConfig();
                        LoginPresenter.this.upUserLoginInfo();
                    }
                }));
    }

    @Override
    public void selectCompanyLogo() {
                // Sends the version-check request through the same transformers and registers it
                // with addSubscribe.
                addSubscribe(RetrofitUtil.init().create(MainService.class)
                .checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> result) {


                    }
                }));
    }

    @Override
    public void selectEmployeeLoginInfo() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectEmployeeLoginInfo()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<EmployeeLoginInfoBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<EmployeeLoginInfoBean> result) {

                        // The rows are passed to the view unchanged, with no null check here.
                        LoginPresenter.this.mView.setEmployeeLoginInfoData(result.getRows());

                    }
                }));
    }

    /**
     * 检查用户输入
     */
    private boolean checkUserInput(UserBean user){
        if (TextUtils.isEmpty(user.getLoginCode())) {
            ToastUtil.showToast("请输入账号");
            return false;
        }
        if (TextUtils.isEmpty(user.getLoginPassword())) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        return true;
    }

    private void upUserLoginInfo(){
        // Uses the same availability check as tmsLogin to choose between the cached location and a
        // zeroed BdLocation.
        if (LocationUtil.isGetLocation()){
            LocationUtil.ismLocation();
        }else {
            BdLocation location = new BdLocation();
            location.setLatitude(0);
            location.setLongitude(0);
        }
    }

}
