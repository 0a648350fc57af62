/*
 * Shows the installed version, then asks UpdatePresenter for the server version once on open and
 * again on each debounced button press. The presenter answers through showUpDateDialog. When the
 * version codes are equal a toast ends the flow, a forced update starts the download at once, and
 * any other version opens an UpdataDialog whose confirm button starts the same download.
 */
package com.prironor.main.modulemain.ui.activity;

import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.UpdatePresenter;

/**
 * 软件更新：显示本机版本，向服务器查询最新版本，有新版本时提示下载安装。
 */
public class SystemUpdataActivity extends BaseActivity<UpdateContract.Presenter> implements UpdateContract.View {

    private TextView mLocalVersionTv;
    private TextView mServerVersionTv;
    private Button mCheckBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_system_updata;
    }

    @Override
    protected void initView() {
        setToolbarTitle("软件更新");
        mLocalVersionTv = findViewById(R.id.system_updata_local_version_tv);
        mServerVersionTv = findViewById(R.id.system_updata_server_version_tv);
        mCheckBtn = findViewById(R.id.system_updata_check_btn);
        // Shows the version name and code together; for example, name 1.2.0 and code 12 give
        // 当前版本：V1.2.0（12）.
        mLocalVersionTv.setText(String.format("当前版本：V%s（%s）",
                MobileUtil.getLocalVersionName(getContext()), MobileUtil.getLocalVersionCode(getContext())));
    }

    @Override
    protected void initEvent() {
        mCheckBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            checkVersion();
        });
        // Runs one check as soon as the events are wired, so the screen starts a query on open
        // without a tap.
        checkVersion();
    }

    private void checkVersion() {
        // This placeholder text stays until showUpDateDialog replaces it.
        mServerVersionTv.setText("正在检查更新...");
        mPresenter.checkUpdateVersion();
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean checkUpdateBean) {
        // A null result only changes the status text; no toast or dialog is shown.
        if (checkUpdateBean == null) {
            mServerVersionTv.setText("获取最新版本失败");
            return;
        }
        mServerVersionTv.setText(String.format("最新版本：%s", checkUpdateBean.getVersionCode()));
        // The codes are compared as strings: equal text ends here, and any other server value
        // continues; for example, local "12" and server "13" go on to the download path.
        if (MobileUtil.getLocalVersionCode(getContext()).equals(checkUpdateBean.getVersionCode())) {
            ToastUtil.showToast("当前已是最新版本");
            return;
        }
        // apkUrl is appended to Config.baseIp with no separator added, so the joining slash has to
        // come from one of the two strings.
        String url = Config.baseIp + checkUpdateBean.getApkUrl();
        // Only the exact string "1" forces the update; null or any other value takes the dialog
        // path.
        if ("1".equals(checkUpdateBean.getUpdateMust())) {
            // 强制更新直接下载
            UploadApkUtil.upLoadAPK(this, url);
            return;
        }
        // isForce is passed as false because forced updates have already returned above, so this
        // dialog always shows the later button and allows the back key.
        new UpdataDialog(this, R.style.dialog, checkUpdateBean.getRemark(), checkUpdateBean.getVersionCode(), false,
                (dialog, confirm) -> {
                    // The dialog does not close itself, so the listener dismisses it for both
                    // buttons and downloads only on confirm.
                    dialog.dismiss();
                    if (confirm) {
                        UploadApkUtil.upLoadAPK(this, url);
                    }
                }).show();
    }
}
