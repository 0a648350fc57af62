/*
 * Declares the Retrofit endpoints for order discrepancy reports. Each call is a form-encoded POST
 * that returns an RxJava Observable of BaseResponse. Adding, listing, fetching by id, resolving
 * and cancelling a discrepancy go under the orderError/ path, while reply records are read and
 * added under orderErrorRecord/. Fetching by id, resolving and cancelling send just the
 * orderErrorId field. Querying and creating send a whole map of form fields, and adding a reply
 * sends the id, the image URL text and the content as three separate fields.
 */
package com.prironor.tms.moduleordererror.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 描述：运单差异上报
 */
public interface
OrderErrorService {

    String ORDER_ERROR = "orderError/";

    /**
     * 新增运单差异信息表数据
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "addOrderError")
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> param);

    /**
     * 查询运单差异上报管理列表
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "selectOrderError")
    Observable<BaseResponse<List<OrderErrorBean>>> selectOrderError(@FieldMap Map<String, String> queryMap);

    /**
     * 获取单个差异信息
     * @param orderErrorId
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "selectOrderErrorById")
    Observable<BaseResponse<OrderErrorBean>> selectOrderErrorById(@Field("orderErrorId") String orderErrorId);

    /**
     * 修改差异为已解决
     * @param orderErrorId
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "resolveOrderError")
    Observable<BaseResponse<Object>> resolveOrderError(@Field("orderErrorId") String orderErrorId);

    /**
     * 修改差异为已取消
     * @param orderErrorId
     * @return
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "cancelOrderError")
    Observable<BaseResponse<Object>> cancelOrderError(@Field("orderErrorId") String orderErrorId);

    /**
     * 查询单个差异回复记录
     * @param queryMap
     * @return
     */
    @FormUrlEncoded
    @POST("orderErrorRecord/selectOrderErrorRecordByOrderErrorId")
    Observable<BaseResponse<List<ErrorReplyBean>>> selectOrderErrorRecord(@FieldMap Map<String, String> queryMap);

    /**
     * 新增差异回复
     * @param orderErrorId
     * @param replyImgUrl
     * @param replyContent
     * @return
     */
    @FormUrlEncoded
    @POST("orderErrorRecord/addOrderErrorRecord")
    Observable<BaseResponse<Object>> addOrderErrorRecord(@Field("orderErrorId") String orderErrorId,
                                                       @Field("replyImgUrl") String replyImgUrl,
                                                       @Field("replyContent") String replyContent);
}
