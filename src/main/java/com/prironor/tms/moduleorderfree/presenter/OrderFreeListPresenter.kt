/*
 * Loads the paged release list and submits selected orders for release, using a Retrofit service
 * with RxJava schedulers and response handling. Loading asks the view for its query object, which
 * already carries page number and size, and fills in the module from a permission entry. It sends
 * the object as a map and hands the rows and total back to the view. Submitting turns the selected
 * beans into a JSON list of order ids; success shows a toast and reloads the list, and failure
 * shows the error message in a dialog. Every request is registered through addSubscribe.
 */
package com.prironor.tms.moduleorderfree.presenter

import com.prironor.libdialog.DialogUtil
import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.BasePresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.X
import com.prironor.main.core.util.log.LogUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean
import com.prironor.tms.moduleorderfree.apis.OrderFreeService
import com.prironor.tms.moduleorderfree.contract.OrderFreeListContract
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.OrderFreeParam

class OrderFreeListPresenter(private val mView: OrderFreeListContract.View) : BasePresenter<OrderFreeListContract.View?>(), OrderFreeListContract.Presenter {

    /**
     * 加载放货列表
     */
    override fun selectOrderFreeList() {
        // The view sets pageNum and pageSize inside this call from its own page counter, so
        // callers must update that counter before calling this method.
        val param = mView.selectOrderFreeParam()
        // The component of the "Z.04.02" permission entry is copied into the query as its module
        // field.
        val homeMenuPerissionBean: HomeMenuPerissionBean = PermissionAccess(X.app()).getPermissionByCode("Z.04.02")
        param.module = homeMenuPerissionBean.component
        // The query object is flattened into a String map for selectOrderHdrListForFree.
        val map = ConvertMapUtils.objectToMap<String>(param)
        // A service proxy is created for each request.
        val orderFreeService = RetrofitUtil.init().create(OrderFreeService::class.java)
        addSubscribe(orderFreeService.selectOrderHdrListForFree(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult<BaseResponse<List<OrderFreeBean>>>())
                .subscribeWith(object : BaseObserver<BaseResponse<List<OrderFreeBean>>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<List<OrderFreeBean>>) {
                        // Rows and total are passed through unchanged; the view replaces or
                        // appends them based on its current page number.
                        mView.showOrderFreeList(listBaseResponse.rows, listBaseResponse.total)
                    }

                    override fun onError(t: Throwable) {
                        // Only the error path ends the spinners here. On success,
                        // showOrderFreeList ends them itself; without this call a failed refresh
                        // or load-more would keep spinning.
                        super.onError(t)
                        mView.endRefreshing()
                    }
                }))
    }

    /**
     * 放货
     *
     * @param orderIds 选中的需要放货的运单
     */
    override fun addOrderFree(orderIds: List<OrderFreeBean>) {
        // Only orderId is taken from each bean, so three selected rows become a JSON array of
        // three objects that each carry just an orderId.
        val orderFreeParamList: MutableList<OrderFreeParam?> = ArrayList()
        for (orderFreeBean in orderIds) {
            val orderFreeParam = OrderFreeParam()
            orderFreeParam.orderId = orderFreeBean.orderId
            orderFreeParamList.add(orderFreeParam)
        }
        val jsonStr = GsonUtil.GsonString(orderFreeParamList)
        LogUtils.e("TAG", jsonStr)
        val orderFreeService = RetrofitUtil.init().create(OrderFreeService::class.java)
        addSubscribe(orderFreeService.addOrderFree(jsonStr)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult<BaseResponse<Any>>())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                    // The reload reads the view's page number, which the activity resets to 1
                    // before submitting. The fresh first page therefore replaces the list.
                    override fun onNext(baseResponse: BaseResponse<Any>) {
                        ToastUtil.showToast("操作成功")
                        //加载放货列表
                        selectOrderFreeList()
                    }

                    // After the base error handling, the exception message is shown in a dialog
                    // with a single OK button.
                    override fun onError(t: Throwable) {
                        super.onError(t, true)
                        DialogUtil.createMessageDialog(mView.context, t.message,
                                "OK", null, null)
                    }
                }))
    }

}
