/*
 * Lets the signed-in user change their password. initView finds the three inputs and the save
 * button, and initEvent sends a debounced save click to modifyPassword. modifyPassword checks the
 * input and posts the old and new password together with the cached empId. On success it clears
 * the stored password and restarts at the login screen in a fresh task, and a progress dialog
 * covers the request on both success and error.
 */
package com.prironor.main.modulemain.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.ui.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码：原密码、新密码、确认新密码。修改成功后清除记住的密码并回到登录页重新登录。
 */
public class ModifyPasswordActivity extends BaseActivity implements IBaseView {

    private EditText mOldPwdEt;
    private EditText mNewPwdEt;
    private EditText mConfirmPwdEt;
    private Button mSaveBtn;

    /**
     * There is no presenter: the request runs directly from this activity through RetrofitUtil and
     * MainService.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_modify_password;
    }

    @Override
    protected void initView() {
        setToolbarTitle("修改密码");
        mOldPwdEt = findViewById(R.id.modify_pwd_old_et);
        mNewPwdEt = findViewById(R.id.modify_pwd_new_et);
        mConfirmPwdEt = findViewById(R.id.modify_pwd_confirm_et);
        mSaveBtn = findViewById(R.id.modify_pwd_save_btn);
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(v -> {
            // A repeated quick tap is dropped, so one press cannot send two change requests.
            if (ViewUtil.isFastClick()) {
                return;
            }
            modifyPassword();
        });
    }

    private void modifyPassword() {
        // All three values are trimmed, so " abc " and "abc" count as the same password and edge
        // spaces never reach the server.
        String oldPwd = mOldPwdEt.getText().toString().trim();
        String newPwd = mNewPwdEt.getText().toString().trim();
        String confirmPwd = mConfirmPwdEt.getText().toString().trim();
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        // An empty confirmation fails here because newPwd is already known to be non-empty; for
        // example, new "abc" with confirm "abd" stops with the mismatch toast.
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showToast("两次输入的新密码不一致");
            return;
        }

        Map<String, String> param = new HashMap<>();
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        // empId is added only when a cached user with a non-empty id exists; otherwise the request
        // carries just the two passwords.
        if (user != null && !TextUtils.isEmpty(user.getEmpId())) {
            param.put("empId", user.getEmpId());
        }
        param.put("oldPassword", oldPwd);
        param.put("newPassword", newPwd);

        // Nothing else closes this progress dialog, so both onNext and onError dismiss it.
        DialogUtil.createProgressDialog(getContext(), "温馨提示", "正在修改密码...");
        compositeDisposable.add(RetrofitUtil.init().create(MainService.class)
                .modifyPassword(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("密码修改成功，请重新登录");
                        // 旧密码已失效，不再保留
                        SharedPreferencesUser.getInstance().clearPassword(X.app());
                        Intent intent = new Intent(ModifyPasswordActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // pressing back on the login screen cannot return to screens opened under
                        // the old password.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissDialog();
                        // Dismissing first, then calling super.onError, keeps the base observer's
                        // own error handling after the dialog is gone.
                        super.onError(e);
                    }
                }));
    }
}
