package com.prironor.main.modulewarehouselocation.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Endpoints of the storage location screen.
 */
public interface WarehouseLocationService {

    /**
     * 根据运单号查询运单
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdr(@Field("orderNo") String orderNo);

    /**
     * 设置运单库位
     */
    @FormUrlEncoded
    @POST("orderHdr/editOrderHdr4LocNo")
    Observable<BaseResponse<Object>> editOrderHdr4LocNo(@Field("orderId") String orderId,
                                                        @Field("remark") String remark);
}
