/*
 * Declares the work-order HTTP API as a Retrofit interface. Every method sends a form-urlencoded
 * POST and returns an RxJava Observable that emits the payload wrapped in BaseResponse. Most paths
 * are built from the WORKORDER prefix, while the order lookup and the two tracking calls use their
 * own prefixes. Methods take either named @Field strings or a @FieldMap, whose entries each become
 * a form field.
 */
package com.prironor.tms.modulemyworkorder.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulemyworkorder.entity.bean.MyWorkOrderBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OperationRecordBean;
import com.prironor.tms.modulemyworkorder.entity.bean.OrderDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MyWorkOrderService {

    String WORKORDER = "workOrder/";

    @FormUrlEncoded
    @POST(WORKORDER + "selectWorkOrderByWorkId")
    Observable<BaseResponse<MyWorkOrderBean>> selectWorkOrderByWorkId(
            @Field("workId") String workId
    );
    @FormUrlEncoded
    @POST("orderVisit/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrByOrderNo(
            @Field("orderNo") String orderNo
    );
    /**
     * Each map entry is sent as one form field named by its key, and Retrofit rejects a null key
     * or value when the call is built.
     */
    @FormUrlEncoded
    @POST(WORKORDER + "selectWorkOrderByEmpId")
    Observable<BaseResponse<List<MyWorkOrderBean>>> selectWorkOrderByEmpId(
            @FieldMap Map<String,String> params
    );
    @FormUrlEncoded
    @POST(WORKORDER + "selectFollowWorkOrderByEmpId")
    Observable<BaseResponse<List<MyWorkOrderBean>>> selectFollowWorkOrderByEmpId(
            @FieldMap Map<String,String> params
    );
    /**
     * If endRemark is null, Retrofit leaves that field out of the body instead of sending it
     * empty, so only workId reaches the server.
     */
    @FormUrlEncoded
    @POST(WORKORDER + "finishWorkOrder")
    Observable<BaseResponse<Object>> finishWorkOrder(
            @Field("workId") String workId,
            @Field("endRemark") String endRemark
    );
    @FormUrlEncoded
    @POST("workOrderTracking/selectWorkOrderTrackingListByWorkNo")
    Observable<BaseResponse<List<OperationRecordBean>>> selectWorkOrderTrackingListByWorkNo(
            @Field("workNo") String workNo
    );
    @FormUrlEncoded
    @POST("workOrderTracking/addWorkOrderTracking")
    Observable<BaseResponse<Object>> addWorkOrderTracking(
            @FieldMap Map<String,String> params
    );
    @FormUrlEncoded
    @POST(WORKORDER + "acceptWorkOrder")
    Observable<BaseResponse<Object>> acceptWorkOrder(
            @Field("workIds") String workIds
    );
    @FormUrlEncoded
    @POST(WORKORDER + "assignWorkOrder")
    Observable<BaseResponse<Object>> assignWorkOrder(
            @FieldMap Map<String,String> params
    );
    @FormUrlEncoded
    @POST(WORKORDER + "reassignWorkOrder")
    Observable<BaseResponse<Object>> reassignWorkOrder(
            @FieldMap Map<String,String> params
    );
    /**
     * The other write calls emit BaseResponse<Object>, but editWorkOrder parses a list of
     * MyWorkOrderBean from the response data.
     */
    @FormUrlEncoded
    @POST(WORKORDER + "editWorkOrder")
    Observable<BaseResponse<List<MyWorkOrderBean>>> editWorkOrder(
            @FieldMap Map<String,String> params
    );
}
