/*
 * Declares the pair that runs the task list: the view supplies the query and shows results, and
 * the presenter fetches task pages and handles rejection.
 */
package com.example.motorcadetask.ui.owntask;

import com.example.motorcadetask.entity.bean.TaskManageBean;
import com.example.motorcadetask.entity.param.TaskManageQueryParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

public interface OwnTaskContract {

    interface View extends IBaseView {

        /**
         * 查询
         */
        void showList(List<TaskManageBean> beans, int total, Object totalInfo);

        /**
         * 获取参数
         */
        TaskManageQueryParam getParam();

        /**
         * 结束刷新
         */
        void endRefreshing();

        /**
         * Resets paging and fetches the first page again.
         */
        void notifyData();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * Takes its query from View.getParam, so the view's paging state must be set before this
         * is called.
         */
        void getTaskManage();

        /**
         * 拒接任务
         */
        void reject(String orderId, String reason);
    }
}
