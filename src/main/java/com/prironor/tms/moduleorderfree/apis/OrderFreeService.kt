package com.prironor.tms.moduleorderfree.apis

import com.prironor.main.core.http.response.BaseResponse
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 放货相关接口
 */
interface OrderFreeService {

    /**
     * 查询可放货的运单
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrListForFree")
    fun selectOrderHdrListForFree(@FieldMap param: Map<String, String>): Observable<BaseResponse<List<OrderFreeBean>>>

    /**
     * 放货
     *
     * @param orderFreeJson 放货运单的 JSON 数组（orderId）
     */
    @FormUrlEncoded
    @POST("orderFree/addOrderFree")
    fun addOrderFree(@Field("orderFreeJson") orderFreeJson: String): Observable<BaseResponse<Any>>
}
