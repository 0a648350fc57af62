/*
 * Declares the dispatch module's HTTP calls for Retrofit: creating, loading and sending out
 * delivery tasks, querying delivery headers, details and waiting orders, signing for orders,
 * uploading image addresses, and looking up trucks, drivers and deliverers. Every method is a
 * form-encoded POST that returns an RxJava Observable of BaseResponse. The response type is the
 * bean or bean list the caller reads, or Object where only success or failure matters. Callers
 * pass either a Map as @FieldMap or named @Field parameters. A request goes out only when its
 * returned Observable is subscribed.
 */
package com.prironor.main.moduledispatch.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DispatchService {
    /**
     * Path prefix for the delivery-task endpoints. It is joined at compile time with each method's
     * path, so outDelivery posts to deliveryerTask/outDelivery. Because it has no leading slash,
     * Retrofit resolves it relative to the base URL. The truck, driver and deliverer-group calls
     * use their own paths. selectDeliveryHdrList posts to the same selectDeliveryOrderHdr endpoint
     * as selectDeliveryOrderHdr, but sends only the deliveryId and module fields.
     */
    String DISPATCH_ORDER = "deliveryerTask/";

    /**
     * 创建配送任务
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "cerateDeliveryerTask")
    Observable<BaseResponse<Object>> cerateDeliveryerTask(@FieldMap Map<String, String> map);

    /**
     * 创建配送任务（移动端）
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "createDeliveryerTaskMobile")
    Observable<BaseResponse<Object>> createDeliveryerTaskMobile(@FieldMap Map<String, String> map);

    /**
     * 配送单装车
     *
     * @param deliveryId 配送单号
     * @param orderNo    运单号
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "loadDeliveryMobile")
    Observable<BaseResponse<Object>> loadDeliveryMobile(@Field("deliveryId") String deliveryId, @Field("orderNo") String orderNo);

    /**
     * 发车
     *
     * @param deliveryIds 配送单编号
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "outDelivery")
    Observable<BaseResponse<Object>> outDelivery(@Field("deliveryIds") String[] deliveryIds);

    /**
     * 获取配送单列表
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdr")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliveryHdr(@FieldMap Map<String, String> params);

    /**
     * 配货单签收信息查询
     *
     * @param deliveryId 配送单号
     * @param orderId    运单编号
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlInfoByOrderIdAndDeliveryId")
    Observable<BaseResponse<DispatchOrderBean>> selectDeliveryDtlInfoByOrderIdAndDeliveryId(@Field("deliveryId") String deliveryId, @Field("orderId") String orderId);


    /**
     * 获取当前员工的配送单明细（分页）
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryDtlByEmployeeId")
    Observable<BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>>> selectDeliveryDtlByEmployeeId(@Field("msg") String msg, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 根据配送单号查询配送单
     *
     * @param deliveryId 配送单号
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdrByDeliverid")
    Observable<BaseResponse<DispatchConfirmListBean>> selectDeliveryHdrByDeliverid(@Field("deliveryId") String deliveryId);

    /**
     * 配货单签收
     *
     * @param orderIds        订单编号
     * @param deliveryId      配货单号
     * @param signatureImgUrl 签收图地址
     * @param returnType      回单类型
     * @param returnReason    回单原因
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSignin")
    Observable<BaseResponse<Object>> confirmSignin(@Field("orderIds") String orderIds,
                                                   @Field("deliveryId") String deliveryId,
                                                   @Field("signatureImgUrl") String signatureImgUrl,
                                                   @Field("returnType") String returnType,
                                                   @Field("returnReason") String returnReason,
                                                   @Field("confirmXLong") String confirmXLong,
                                                   @Field("confirmYLati") String confirmYLati);

    /**
     * 签收并提交签名图片地址
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSigninAndSignatureUrl")
    Observable<BaseResponse<Object>> confirmSigninAndSignatureUrl(@Field("orderId") String orderId,
                                                                  @Field("deliveryId") String deliveryId,
                                                                  @Field("signatureUrl") String signatureUrl);

    /**
     * 上传图片
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "uploadImage")
    Observable<BaseResponse<Object>> uploadImage(@Field("orderId") String orderId,
                                                 @Field("deliveryId") String deliveryId,
                                                 @Field("signImgUrl") String signImgUrl);

    /**
     * 车辆信息
     * 根据用户条件获取车辆信息
     */
    @POST("truck/selectTruckAll")
    @FormUrlEncoded
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, String> map);

    /**
     * 司机信息
     * 根据用户条件获取司机信息
     */
    @POST("driver/selectDriversByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, String> map);

    /**
     * 根据分组和部门获取配送员
     */
    @POST("deliveryerGroupHdr/selectDeliveryerGroupDtl")
    @FormUrlEncoded
    Observable<BaseResponse<List<DispatcherBean>>> selectDeliveryerGroupDtl(@Field("groupId") String groupId, @Field("deptId") String deptId);

    /**
     * 获取配送运单列表
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryOrderHdr(@FieldMap Map<String, String> map);


    /**
     * 按配送单号和模块获取配送运单列表
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryHdrList(@Field("deliveryId") String deliveryId, @Field("module") String module);

}
