/*
 * Splits the release list into two sides: a view that supplies query conditions and shows the
 * results, and a presenter that loads the list and releases the chosen waybills.
 */
package com.prironor.tms.moduleorderfree.contract

import com.prironor.main.core.presenter.IBasePresenter
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam

/**
 * 放货列表
 */
interface OrderFreeListContract {

    interface View : IBaseView {
        /** 查询条件（含当前页） */
        fun selectOrderFreeParam(): SelectOrderFreeParam

        /**
         * total is passed apart from list, which may hold only the current page.
         */
        fun showOrderFreeList(list: List<OrderFreeBean>, total: Int)

        fun endRefreshing()
    }

    interface Presenter : IBasePresenter<View?> {
        fun selectOrderFreeList()

        /**
         * Takes whole beans despite the parameter name, so one call can release several waybills.
         */
        fun addOrderFree(orderIds: List<OrderFreeBean>)
    }
}
