/*
 * Contract for the application list. The view supplies a CodBankEditQueryParam and receives one
 * page of CodBankEdit rows together with a total count. The presenter runs the paged query and
 * cancels an application by its id.
 */
package com.prironor.main.modulecodinfochange.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;
import com.prironor.main.modulecodinfochange.entity.param.CodBankEditQueryParam;

import java.util.List;

/**
 * 代收款信息修改申请 契约接口
 */
public interface CodInfoChangeListContract {
    interface View extends IBaseView{
        /** 刷新数据 */
        public void refreshDate();

        /** 获取代收款信息修改申请查询实体 */
        public CodBankEditQueryParam getCodBankEditParamQuery();

        /** 显示代收款信息修改申请列表 */
        public void showCodBankEditList(List<CodBankEdit> codBankEditList, int totalCount);

        /** 关闭刷新动画 */
        public void endRefreshing();

    }

    interface Presenter extends IBasePresenter<View> {

        /** 分页查询 修改申请列表 */
        public void selectCodBankEditList();

        /**
         * 取消修改申请
         * @param applyId 修改申请id
         */
        public void cancelCodBankEdit(String applyId);
    }

}
