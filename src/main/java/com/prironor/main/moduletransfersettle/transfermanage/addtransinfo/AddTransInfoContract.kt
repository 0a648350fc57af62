/*
 * Defines the presenter/view pair for the add-transfer-info screen: the view asks the presenter
 * for carrier settings, transfer schemes and a carrier's destination departments, and the
 * presenter answers through the matching View setters.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.TransCarrierDept
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierNewBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferSchemeBean

interface AddTransInfoContract {
    interface Presenter : IBasePresenter<View> {
        /**
         * 获取配置信息转单承运公司
         */
        fun getTransferCarrierList(module: String)

        /**
         * 根据出发到达查询转单方案
         */
        fun getTransferScheme(orderIds: String, transferCarrierId: String)

        /**
         * 新增发布转单弹出框:获取转单目的地信息
         */
        fun getTransferCarrierEdit(carrierId: String, module: String)

        /**
         * 新增发布转单弹出框:新增转单
         */
        fun addOrderTransferAndDtl()
    }

    interface View : IBaseView {
        fun setTransferCarrierListData(transferCarrierListData: TransferCarrierNewBean)
        /**
         * 获取承运公司转单可选择列表：到达部门(转单目的部门)
         */
        fun setTransArriveDeptListData(list: MutableList<TransCarrierDept>)
        /**
         * The presenter reads this object when addOrderTransferAndDtl runs, so the view must have
         * filled it, at least carrierId, before calling that method; afterAddOrderTransfer follows
         * only a successful submission.
         */
        var addOrderTransParam: AddOrderTransferAndDtlParam

        /**
         * 新增转单成功
         */
        fun afterAddOrderTransfer()


        /**
         * 设置出发到达钱卡
         */
        fun showTransferScheme(list: List<TransferSchemeBean>)
    }
}
