/*
 * Opens the app: it asks for the runtime permissions, runs an update check, then moves on to
 * LoginActivity. If any permission is refused, the app exits. The presenter calls showUpDateDialog
 * back with the result, which picks one of four paths. With no result, matching versions or an
 * unreadable local version, login follows after one second. A forced update downloads at once. An
 * optional update asks the user first. startLoginActivity starts the scan ring link, opens login
 * and finishes this screen.
 */
package com.prironor.main.modulemain.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.apk.Callback;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scanring.ScanRingManage;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.SplashContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.SplashPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/*
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity implements SplashContract.View, UpdateContract.View {

    /**
     * Runs the version check once permissions are granted; its result comes back through
     * showUpDateDialog.
     */
    private UpdateContract.Presenter mUpdatePresenter ;

    @Override
    protected void initPresenter() {
        // Stored in the base class field; this screen makes no further calls on it.
        mPresenter = new SplashPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected void initView() {

        final RxPermissions rxPermissions = new RxPermissions(this);

        List<String> permissonsList = new ArrayList<>();
        permissonsList.add(Manifest.permission.CAMERA);
        permissonsList.add(Manifest.permission.READ_PHONE_STATE);
        permissonsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        // Media location is requested only on Android 10 and later, where that permission exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            permissonsList.add(Manifest.permission.ACCESS_MEDIA_LOCATION);
        permissonsList.add(Manifest.permission.BLUETOOTH);
        permissonsList.add(Manifest.permission.BLUETOOTH_ADMIN);
        permissonsList.add(Manifest.permission.RECORD_AUDIO);
        permissonsList.add(Manifest.permission.CALL_PHONE);
        permissonsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissonsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // RxPermissions takes an array, so the list is converted once it is complete.
        String[] permissionsArray = permissonsList.toArray(new String[]{});

        //申请权限
        compositeDisposable.add(rxPermissions.request(permissionsArray)
                .subscribe(new Consumer<Boolean>() {
                    // RxPermissions request emits true only when every permission is granted. The
                    // subscription is added to the base class's compositeDisposable so it can be
                    // released with the screen.
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            //已经同意
                            mUpdatePresenter.checkUpdateVersion();
                        } else {
                            //未授权
                            ToastUtil.showToast("未授权");
                            // Refusing even one permission ends the app instead of continuing
                            // without it.
                            exitApp();
                        }
                    }
                }));
    }

    @Override
    protected void initEvent() {

    }

    /**
     * 对返回键进行监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits at once on its first press, ignoring auto-repeats; returning true for every
        // key consumes all key presses here.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            exitApp();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean checkUpdateBean) {
        // With no update data, login opens after one second.
        if(checkUpdateBean == null){
            new Handler().postDelayed(this::startLoginActivity, 1000);
            return;
        }

        // "-1" from MobileUtil marks an unreadable local version; the user is warned and login
        // still opens.
        if("-1".equals(MobileUtil.getLocalVersionCode(this))){
            ToastUtil.showToast("获取本地版本号失败，请退出重新登陆！");
            new Handler().postDelayed(this::startLoginActivity, 1000);
            return;
        }
        // Versions are compared by string equality, so any difference, higher or lower, counts as
        // an update.
        if(!MobileUtil.getLocalVersionCode(this).equals(checkUpdateBean.getVersionCode())){

            // The download address is the configured base address followed by the APK path from
            // the response.
            String url = Config.baseIp + checkUpdateBean.getApkUrl();

            // "1" marks a forced update; the download starts with no prompt, and only its error
            // callback leads on to login.
            if ("1".equals(checkUpdateBean.getUpdateMust())){
                UploadApkUtil.upLoadAPK(this,url,new Callback(){
                    @Override
                    public void onError(String error) {
                        startLoginActivity();
                    }
                });
            }else {
                // For an optional update, confirming starts the download and stays on this screen;
                // declining goes on to login.
                new UpdataDialog(this, R.style.dialog, checkUpdateBean.getRemark(), checkUpdateBean.getVersionCode(),false, (dialog, confirm) -> {
                        if (confirm) {
                            dialog.dismiss();
                            UploadApkUtil.upLoadAPK(this,url);
                        } else {
                            dialog.dismiss();
                            startLoginActivity();
                        }
                    }).show();
            }
        } else {
            // Same version: a short notice, then login after one second.
            ToastUtil.showToast("当前已是最新版本");
            new Handler().postDelayed(this::startLoginActivity, 1000);
        }
    }
    /**
     * Finishing the splash after starting login keeps back presses from returning here; the scan
     * ring link is started before login opens.
     */
    private void startLoginActivity(){
        ScanRingManage.startLink();
        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
