/*
 * Implements the add-transfer-info presenter by turning each request into a TransferSettleService
 * call built from RetrofitUtil, composed with shared Rx transformers and subscribed with a
 * BaseObserver tied to mView. Each subscription is passed to addSubscribe, and each success hands
 * the response's rows, or part of them, to a View setter. Submission works differently: the
 * parameters come from the view's addOrderTransParam, are flattened into a string map, checked and
 * then posted, and success ends in a toast and afterAddOrderTransfer.
 */
package com.prironor.main.moduletransfersettle.transfermanage.addtransinfo

import android.text.TextUtils
import android.util.Log

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.presenter.RxPresenter
import com.prironor.main.core.util.ConvertMapUtils
import com.prironor.main.core.util.GsonUtil
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.moduletransfersettle.apis.TransferSettleService
import com.prironor.main.moduletransfersettle.entity.AddOrderTransferAndDtlParam
import com.prironor.main.moduletransfersettle.entity.TransCarrierEditBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierNewBean
import com.prironor.main.moduletransfersettle.entity.bean.TransferSchemeBean
import com.tencent.bugly.crashreport.CrashReport

class AddTransferInfoPresenter : RxPresenter<AddTransInfoContract.View>(), AddTransInfoContract.Presenter {
    override fun getTransferCarrierList(module: String) {
        // Carrier settings are loaded through the service's getOrderOfWaitTransferDtl call with
        // the given module.
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java)
                .getOrderOfWaitTransferDtl(module)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<TransferCarrierNewBean>>(mView) {
                    override fun onNext(baseResponse: BaseResponse<TransferCarrierNewBean>) {
                        mView.setTransferCarrierListData(baseResponse.rows)
                    }

                }))
    }

    override fun getTransferScheme(orderIds: String, transferCarrierId: String) {
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java)
                .getTransferScheme(orderIds,transferCarrierId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<MutableList<TransferSchemeBean>>>(mView) {
                    override fun onNext(baseResponse: BaseResponse<MutableList<TransferSchemeBean>>) {
                        mView.showTransferScheme(baseResponse.rows)
                    }
                }))

    }


    override fun getTransferCarrierEdit(carrierId: String, module: String) {
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java)
                .getTransferCarrierEdit(carrierId,module)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(object : BaseObserver<BaseResponse<TransCarrierEditBean>>(mView) {
                    override fun onNext(listBaseResponse: BaseResponse<TransCarrierEditBean>) {
                        // Only the department list inside the edit bean is passed on, as the
                        // choices of arrival department.
                        mView.setTransArriveDeptListData(listBaseResponse.rows.transCarrierDeptList)
                    }
                }))
    }

    override fun addOrderTransferAndDtl() {
        val addOrderTransParam = mView.addOrderTransParam
        GsonUtil.GsonString(addOrderTransParam).let {
            Log.d("TAG", "addOrderTransferAndDtl: $it")
        }
        val param: Map<String, String>
        // Conversion runs before validation, so a map failure is logged, reported to Bugly, shown
        // as "转货失败" and ends the method without any request, even when carrierId is also missing.
        param = try {
            ConvertMapUtils.objectToMap(addOrderTransParam)
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            ToastUtil.showToast("转货失败")
            return
        }
        if (!checkparam(addOrderTransParam)) {
            return
        }
        addSubscribe(RetrofitUtil.init().create(TransferSettleService::class.java)
                .addOrderTransferAndDtl(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult<BaseResponse<Any>>())
                .subscribeWith(object : BaseObserver<BaseResponse<Any>>(mView) {
                    override fun onNext(t: BaseResponse<Any>) {
                        // The server's message is shown before the view is told the transfer was
                        // added.
                        ToastUtil.showToast(t.msg)
                        mView.afterAddOrderTransfer()
                    }
                }))
    }

    /**
     * 校验参数
     */
    fun checkparam(param: AddOrderTransferAndDtlParam): Boolean {
        // Only carrierId is checked; TextUtils.isEmpty is true for null and for an empty string,
        // so both stop the submission with a prompt to pick a carrier.
        if (TextUtils.isEmpty(param.carrierId)) {
            ToastUtil.showToast("请选择承运公司")
            return false
        }
        return true
    }
}
