/*
 * Declares the Retrofit endpoints for the delivery-dispatch backend. They cover listing orders
 * that wait for dispatch, creating delivery headers, shipping them out, confirming sign-off,
 * finishing or reopening deliveries, and reading delivery details and dispatcher groups. Every
 * method is a form-encoded POST whose relative path is a prefix constant joined to an action name.
 * Each returns an RxJava Observable of BaseResponse wrapping the typed payload. Two actions,
 * selectWaitDeliveryOrderList and addDeliveryHdr, exist under both DELIVERY_HDR and
 * DELIVERY_SPLIT_HDR with the same parameters; the New variants, selectDeliverySplitHdr,
 * finishDeliveryHdr and cancelFinishDeliveryHdr use the split prefix. Note that
 * selectDeliveryHdrList posts to the selectDeliveryOrderHdr action.
 */
package com.prironor.main.moduledispatch.businessnew.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduledispatch.businessnew.entity.bean.DeliveryDtlListBean;
import com.prironor.main.moduledispatch.businessnew.entity.bean.WaitOrderBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DispatchNewService {

    //配送单路径
    String DELIVERY = "delivery/";

    //配送单主表
    String DELIVERY_HDR = "deliveryHdr/";

    //配送单主表
    String DELIVERY_SPLIT_HDR = "deliverySplitHdr/";

    //配送任务
    String DISPATCH_ORDER = "deliveryerTask/";

    /**
     * 待派车运单列表
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "selectWaitDeliveryOrderList")
    Observable<BaseResponse<List<WaitOrderBean>>> selectWaitDeliveryOrderList(@FieldMap Map<String, Object> param);

    /**
     * 待派车运单列表
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_SPLIT_HDR + "selectWaitDeliveryOrderList")
    Observable<BaseResponse<List<WaitOrderBean>>> selectWaitDeliveryOrderListNew(@FieldMap Map<String, Object> param);

    /**
     * 生成配送单主表
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "addDeliveryHdr")
    Observable<BaseResponse<Object>> addDeliveryHdr(@FieldMap Map<String, Object> param);

    /**
     * 生成配送单主表
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_SPLIT_HDR + "addDeliveryHdr")
    Observable<BaseResponse<Object>> addDeliveryHdrNew(@FieldMap Map<String, Object> param);

    /**
     * 运单出货后调用：确认已签收、填写签收图像
     *
     * @param orderId      运单号
     * @param deliveryId   配送单号
     * @param signatureUrl 签收图像URL
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "confirmSigninAndSignatureUrl")
    Observable<BaseResponse<Object>> confirmSigninAndSignatureUrl(@Field("orderId") String orderId,
                                                                  @Field("deliveryId") String deliveryId,
                                                                  @Field("signatureUrl") String signatureUrl);

    /**
     * 配送单出货
     *
     * @param deliveryIds 配送单号
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "outDelivery")
    Observable<BaseResponse<Object>> outDelivery(@Field("deliveryIds") String[] deliveryIds);

    /**
     * 配送待出货列表查询
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryHdr")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliveryHdr(@FieldMap Map<String, String> param);

    /**
     * 获取配送单运单数据
     *
     * @param deliveryId 配送单号
     * @param module     模块标识
     * @return
     */
    @FormUrlEncoded
    @POST(DISPATCH_ORDER + "selectDeliveryOrderHdr")
    Observable<BaseResponse<List<WaitDispatchListBean>>> selectDeliveryHdrList(@Field("deliveryId") String deliveryId,
                                                                                @Field("module") String module);

    /**
     * 获取配送单主表数据
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_SPLIT_HDR + "selectDeliveryHdrList")
    Observable<BaseResponse<List<DispatchCarHistoryBean>>> selectDeliverySplitHdr(@FieldMap Map<String, String> param);

    /**
     * 获取配送员组明细
     *
     * @param groupId 配送员组ID
     * @param deptId  部门ID
     * @return
     */
    @FormUrlEncoded
    @POST("deliveryerGroupHdr" + "/selectDeliveryerGroupDtl")
    Observable<BaseResponse<List<DispatcherBean>>> selectDeliveryerGroupDtl(@Field("groupId") String groupId,
                                                                            @Field("deptId") String deptId);

    /**
     * 运单出货后调用：确认已签收
     *
     * @param deliveryId  配送单号
     * @param signinStatus     签收状态
     * @param confirmSignJson 签收信息
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "deliveryConfirm")
    Observable<BaseResponse<Object>> deliveryConfirm(@Field("deliveryId") String deliveryId,
                                                     @Field("signinStatus") String signinStatus,
                                                     @Field("confirmSignJson") String confirmSignJson);

    /**
     * 运单出货后调用：确认已签收
     *
     * @param signinStatus        签收状态
     * @param confirmSignJson 签收信息
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "deliveryOrderHdrConfirm")
    Observable<BaseResponse<Object>> deliveryOrderHdrConfirm(@Field("signinStatus") String signinStatus,
                                                             @Field("confirmSignJson") String confirmSignJson);

    /**
     * 根据配送单号获取配送单明细列表
     *
     * @param param 参数列表
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "selectDeliveryDtlList")
    Observable<BaseResponse<List<DeliveryDtlListBean>>> selectDeliveryDtlList(@FieldMap Map<String, String> param);

    /**
     * 完成配送单
     *
     * @param deliveryIds 配送单ID
     * @param module      模块标识
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_SPLIT_HDR + "finishDeliveryHdr")
    Observable<BaseResponse<Object>> finishDeliveryHdr(@Field("deliveryIds") String deliveryIds,
                                                    @Field("module") String module);

    /**
     * 取消完成配送单
     *
     * @param deliveryIds 配送单ID
     * @param module      模块标识
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_SPLIT_HDR + "cancelFinishDeliveryHdr")
    Observable<BaseResponse<Object>> cancelFinishDeliveryHdr(@Field("deliveryIds") String deliveryIds,
                                                       @Field("module") String module);

    /**
     * 根据配送单号获取配送单明细列表(App显示)
     *
     * @param orderNo  运单号
     * @param pageNum  页码
     * @param pageSize 每页条数
     * @return
     */
    @FormUrlEncoded
    @POST(DELIVERY_HDR + "selectDeliveryDtlList4Mobile")
    Observable<BaseResponse<List<DeliveryDtlListBean>>> selectDeliveryDtlList4Mobile(@Field("orderNo") String orderNo,
                                                                                     @Field("pageNum") int pageNum,
                                                                                     @Field("pageSize") int pageSize);
}
