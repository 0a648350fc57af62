/*
 * Declares the Retrofit form-POST endpoints that return print data as Gson JsonObject rows inside
 * BaseResponse, wrapped in RxJava Observables that PrintSpooler subscribes to.
 */
package com.prironor.main.moduleprint.printpooler;

import com.google.gson.JsonObject;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @Function:  打票机服务接口
 */
public interface PrintSpoolerService {

    /**
     * 获取单个运单的打印数据
     * @param orderId
     * @param printType
     */
    @FormUrlEncoded
    @POST("orderHdr/PrintSelectOrderHdrById")
    Observable<BaseResponse<JsonObject>> getPrintOrder(@Field("orderId") String orderId, @Field("printType") String printType);


    /**
     * Batch variant: the orderIds field carries whatever id string the caller passes, and the
     * response rows come back as a list with one JsonObject per element.
     */
    @FormUrlEncoded
    @POST("orderHdr/printSelectOrderHdrByIds")
    Observable<BaseResponse<List<JsonObject>>> getPrintOrders(@Field("orderIds") String orderIds, @Field("printType") String printType);

    /**
     * 车次明细打印
     */
    @FormUrlEncoded
    @POST("voyage/selectVoyageInfoByVoyageId")
    Observable<BaseResponse<JsonObject>> selectVoyageInfoByVoyageId(@Field("voyageId") String voyageId);

}
