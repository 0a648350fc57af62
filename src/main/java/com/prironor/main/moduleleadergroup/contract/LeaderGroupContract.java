/*
 * MVP contract for the loader-group list screen. The presenter reads filters from the view's
 * getQueryParam and hands each page of groups, with the total count, to setList. Deletion takes
 * group IDs as one string.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupQueryParam;

import java.util.List;

public interface LeaderGroupContract {
    interface View extends IBaseView {

        /**
         * 设置列表数据
         *
         * @param list /
         */
        void setList(List<LoaderGroupBean> list ,int total);

        /**
         * 获取列表查询参数
         *
         * @return /
         */
        LoaderGroupQueryParam getQueryParam();

        /**
         * 通知数据改变
         */
        void notifyData();

        void endRefreshing();
    }

    /**
     * deleteLoaderGroup takes all group IDs as one string, matching the single groupIds form field
     * that LeaderGroupService.deleteLoaderGroup sends.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询列表
         */
        void selectLoaderGroupList();

        /**
         * 删除班组
         *
         * @param groupIds /
         */
        void deleteLoaderGroup(String groupIds);
    }
}
