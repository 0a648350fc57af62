/*
 * Declares the login screen's view and presenter pair. The presenter runs login, the company logo
 * request and the employee login info request, and reads what the user typed through the view's
 * getUserInput.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.UserBean;

/**
 * 登录
 */
public interface LoginContract {

    interface View extends IBaseView {
        /** 读取界面上输入的账号、密码及记住密码 */
        UserBean getUserInput();

        /** 登录成功后更新本地缓存配置 */
        void updateConfig();

        void setEmployeeLoginInfoData(EmployeeLoginInfoBean data);
    }

    interface Presenter extends IBasePresenter<LoginContract.View> {
        /**
         * Takes no arguments, so the account and password come from the view's getUserInput, and
         * the view's inputs must be filled before this is called.
         */
        void tmsLogin();

        void selectCompanyLogo();

        void selectEmployeeLoginInfo();
    }
}
