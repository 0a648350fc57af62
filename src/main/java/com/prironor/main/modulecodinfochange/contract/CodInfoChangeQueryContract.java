/*
 * Declares a view and presenter pair, and neither adds any member to its base interface.
 */
package com.prironor.main.modulecodinfochange.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

/**
 * 代收款申请信息修改查询 契约接口
 */
public interface CodInfoChangeQueryContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
