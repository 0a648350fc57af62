/*
 * MVP contract for start-up synchronisation: the presenter checks for a new app version and
 * reports it through showUpDateDialog. It also refreshes stored reference data such as
 * departments, trucks, drivers, the dictionary, the user and the system configuration. The view
 * has only that one callback, so the other update methods report nothing back to it.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;

/**
 * 版本更新，字典更新，司机表，部门表，车辆表，客户表更新
 */
public interface UpdateContract {
    interface View extends IBaseView{
        void showUpDateDialog(CheckUpdateBean checkUpdateBean);

    }
    interface Presenter extends IBasePresenter<View>{
        void checkUpdateVersion();

        //更新部门信息表，更新数据库中部门表信息
        void updateDepartment(boolean isSelect);

        //更新系统字典
        void updateDictionary();

        //更新车辆信息表
        void updateTruck(boolean isSelect);

        //获取客户部门信息，更新到报价表（显示到界面上的是一个treeView）
        void updateDiscDept();

        //更新司机信息表
        void updateDriver(boolean isSelect);

        //更新系统当前环境信息，配置信息，参数信息
        void updateConfigSystem();

        //配置架构账套
        void updateAccountBook();

        //更新当前用户信息
        void updateUser();

        //更新部门树信息
        void updateOrganizeFrameworkBook();



        /**
         * 根据部门id查询辖区
         */
        void selectAllGovernorArea();

        //配置打印模板参数
        void selectPrintTemplateConfigSystem();

    }
}
