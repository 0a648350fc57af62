/*
 * MVP contract for creating or editing a loader group. The presenter fills the view's worker list
 * and leader list, and loads an existing group by ID into showInfo. Add and edit take no
 * arguments, so the form data is read from the view through getLeaderGroupAddParam, and a save is
 * reported through success.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddLeaderBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddUserBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;
import com.prironor.main.moduleleadergroup.entity.param.LoaderGroupAddParam;

import java.util.List;

public interface AddLeaderGroupContract {
    interface View extends IBaseView {

        /**
         * 获取组长班组参数
         *
         * @return /
         */
        LoaderGroupAddParam getLeaderGroupAddParam();

        /**
         * 设置人员列表
         *
         * @param users /
         */
        void setUserList(List<LoaderGroupAddUserBean> users);

        /**
         * 设置组长列表
         *
         * @param leaders /
         */
        void setLeaderList(List<LoaderGroupAddLeaderBean> leaders);

        /**
         * 显示班组信息
         *
         * @param bean /
         */
        void showInfo(LoaderGroupBean bean);

        /**
         * 班组保存成功
         */
        void success();

    }

    /**
     * Each query result is handed to the matching View setter: selectUserList to setUserList,
     * selectEmployeeList to setLeaderList, and selectLoaderGroupByGroupId to showInfo.
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询人员列表
         */
        void selectUserList();

        /**
         * 查询组长列表
         */
        void selectEmployeeList();

        /**
         * 查询班组详情
         */
        void selectLoaderGroupByGroupId(String groupId);

        /**
         * 新增班组
         */
        void addLoaderGroup();

        /**
         * 更新班组信息
         */
        void editLoaderGroup();
    }
}
