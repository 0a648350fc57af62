/*
 * Declares the Retrofit calls the order module makes to the server: order headers, pre-orders,
 * pre-customer items, system parameters, tracking routes, edit and delete applications, freight
 * audit, revoked orders and standard freight. Each method is a form-url-encoded POST whose path is
 * a prefix constant plus an endpoint name. The path has no leading slash, so it is resolved
 * relative to the base URL the Retrofit instance was built with. Each method returns an RxJava
 * Observable of BaseResponse wrapping the payload type. With Retrofit's RxJava call adapter, no
 * request is sent until that Observable is subscribed.
 */
package com.prironor.main.moduleorder.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleorder.entity.bean.AppWebVersionBean;
import com.prironor.main.moduleorder.entity.bean.CalculateStandardFreightBean;
import com.prironor.main.moduleorder.entity.bean.DeleteOrderBean;
import com.prironor.main.moduleorder.entity.bean.ObsoleteOrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.bean.OrderDetailsBean;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleorder.entity.bean.OrderFreightAuditBean;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;
import com.prironor.main.moduleorder.entity.bean.OrderModifyDetailBean;
import com.prironor.main.moduleorder.entity.bean.OrderModifyListBean;
import com.prironor.main.moduleorder.entity.bean.OrderSearchListBean;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;
import com.prironor.main.moduleorder.entity.bean.PreOrderHdrOmsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 描述 OrderService
 */
public interface OrderService {

    //订单服务
    String ORDER = "orderHdr/";
    //预订单服务
    String PRE_ORDER_HDR = "preOrderHdr/";
    /**
     * Path prefix for the pre-customer item endpoints used by the add, list and delete item calls.
     */
    String PRE_CUST_ITEM = "preCustItem/";
    //参数服务
    String SYSTEM_PARAM = "systemParam/";
    /**
     * Prefix shared by the quick query and the route-tracking calls.
     */
    String ORDER_FOLLOWUP = "followUp/";
    String ORDER_EDIT_APPLY = "orderEditApply/";
    //删单审批
    String ORDER_DELETE_APPLY = "orderDeleteApply/";
    //运费审批
    String ORDER_HDR_AUDIT = "orderHdrAudit/";
    //废弃单
    String ORDER_HDR_RVK = "orderHdrRvk/";

    @FormUrlEncoded
    @POST(ORDER + "deleteOrderHdr")
    Observable<BaseResponse<Object>> getOrderDeleteList(@Field("ids") String[] ids, @Field("deleteReason") String deleteReason);

    /**
     * Same endpoint as selectOrderDetails further down, but this call sends only orderNo, with no
     * module field.
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Field("orderNo") String orderNo);

    /**
     * The parameter is named orderNos, but it is sent under the field name orderNo.
     */
    @FormUrlEncoded
    @POST(ORDER + "interceptOrderHdr")
    Observable<BaseResponse<Object>> interceptOrderHdr(@Field("orderNo") String orderNos, @Field("interceptRemark") String interceptRemark);

    @FormUrlEncoded
    @POST(ORDER + "removeInterceptOrderHdr")
    Observable<BaseResponse<Object>> removeInterceptOrderHdr(@Field("orderNo") String orderNos);

    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrList")
    Observable<BaseResponse<List<OrderBean>>> getOrderQueryList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "selectOrderEditApplyByEditId")
    Observable<BaseResponse<OrderModifyDetailBean>> selectOrderEditApplyByEditId(@Field("editId") String editId);

    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> selectOrderDetails(@Field("orderNo") String orderNo, @Field("module") String module);

    //预订单删除
    @FormUrlEncoded
    @POST(PRE_ORDER_HDR + "deleteAddPreOrderHdrOms")
    Observable<BaseResponse<Object>> deleteAddPreOrderHdrOms(@Field("preOrderId") String preOrderId);

    /**
     * Lists pre-orders as PreOrderHdrOmsBean, the type that PreOrderHdrOmsAdapter renders.
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_HDR + "selectAppAddPreOrderHdrOms")
    Observable<BaseResponse<List<PreOrderHdrOmsBean>>> selectAppAddPreOrderHdrOms(@FieldMap Map<String, Object> map);

    /**
     * Creates a pre-order from the map's fields; editAddPreOrderHdrOms below sends the same kind
     * of map to change one.
     */
    @FormUrlEncoded
    @POST(PRE_ORDER_HDR + "addPreOrderHdrSimple")
    Observable<BaseResponse<Object>> addPreOrderHdrSimple(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST(PRE_ORDER_HDR + "editAddPreOrderHdrOms")
    Observable<BaseResponse<Object>> editAddPreOrderHdrOms(@FieldMap Map<String, Object> map);

    /**
     * Each argument travels as its own form field, and a null argument is omitted.
     */
    @FormUrlEncoded
    @POST(PRE_CUST_ITEM + "addPreCustItem")
    Observable<BaseResponse<Object>> addPreCustItem(@Field("itemDesc") String itemDesc,
                                                    @Field("itemPkg") String itemPkg,
                                                    @Field("itemCode") String itemCode);

    /**
     * This map is typed to String values, unlike the Object maps used by the order list calls.
     */
    @FormUrlEncoded
    @POST(PRE_CUST_ITEM + "selectPreCustItemAll")
    Observable<BaseResponse<List<PreCustomerItem>>> selectPreCustItemAll(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(PRE_CUST_ITEM + "deletePreCustItem")
    Observable<BaseResponse<Object>> deletePreCustItem(@Field("preItemId") String preItemId);

    @FormUrlEncoded
    @POST(SYSTEM_PARAM + "selectSystemParamByCode")
    Observable<BaseResponse<AppWebVersionBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);

    /**
     * Takes a date range, an order number, the quick query items already serialized as one JSON
     * string, and paging numbers, which are sent as decimal text.
     */
    @FormUrlEncoded
    @POST(ORDER_FOLLOWUP + "selectOrderInfo4QuickQuery")
    Observable<BaseResponse<List<OrderSearchListBean>>> selectOrderInfo4QuickQuery(@Field("orderDateBgn") String orderDateBgn
            , @Field("orderDateEnd") String orderDateEnd, @Field("orderNo") String orderNo,
                                                                                   @Field("quickQueryItemJson") String quickQueryItemJson,
                                                                                   @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    //轨迹
    @FormUrlEncoded
    @POST(ORDER_FOLLOWUP + "findFollowUpDtlByOrderNoV1")
    Observable<BaseResponse<OrderMainRouteBean>> findFollowUpDtlByOrderNoV1(@Field("orderNo") String orderNo);

    /**
     * Returns the route events for one bar number as a list of OrderMainRouteBean's nested event
     * type, rather than a whole OrderMainRouteBean.
     */
    @FormUrlEncoded
    @POST(ORDER_FOLLOWUP + "findFollowUpDtlByorderBarNo")
    Observable<BaseResponse<List<OrderMainRouteBean.EventRouteListBean>>> getChildOrderRoute(@Field("orderBarNo") String orderBarNo);

    @FormUrlEncoded
    @POST(ORDER_HDR_RVK + "orderHdrRvkCount")
    Observable<BaseResponse<List<ObsoleteOrderBean>>> orderHdrRvkCount(@FieldMap Map<String, String> map);

    /**
     * Records an audit decision on a delete application; applyStatus carries the decision as a
     * string.
     */
    @FormUrlEncoded
    @POST(ORDER_DELETE_APPLY + "auditOrderDeleteApply")
    Observable<BaseResponse<Object>> auditOrderDeleteApply(@Field("module") String module,
                                                           @Field("applyId") String applyId, @Field("auditRemark") String auditRemark,
                                                           @Field("applyStatus") String applyStatus);

    /**
     * This path is written inline rather than built from one of the prefix constants.
     */
    @FormUrlEncoded
    @POST("eventRoute/addEventRoute")
    Observable<BaseResponse<Object>> addOrderRoute(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "auditOrderEditApply")
    Observable<BaseResponse<Object>> auditOrderEditApply(@FieldMap Map<String, String> map);

    /**
     * Sends all order numbers in a single string field named orderNos.
     */
    @FormUrlEncoded
    @POST(ORDER_HDR_AUDIT + "auditOrderHdrFreight")
    Observable<BaseResponse<Object>> auditOrderHdrFreight(@Field("orderNos") String orderNos);

    /**
     * 订单修改请求
     */
    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "addOrderEditApply")
    Observable<BaseResponse<Object>> addOrderEditApply(@FieldMap Map<String, String> map);

    /**
     * 删除申请记录
     */
    @FormUrlEncoded
    @POST(ORDER_DELETE_APPLY + "selectOrderDeleteApplyList")
    Observable<BaseResponse<List<DeleteOrderBean>>> selectDeleteOrderList(@FieldMap Map<String, Object> map);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<OrderDtlBean>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 修改申请记录请求
     */
    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "selectOrderEditApplyByConditions")
    Observable<BaseResponse<List<OrderModifyListBean>>> queryOrderModifyList(@FieldMap Map<String, String> map);

    /**
     * 废弃订单查询
     */
    @FormUrlEncoded
    @POST(ORDER_HDR_RVK + "selectOrderHdrRvkByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrRvkByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 订单撤销（取消）
     */
    @FormUrlEncoded
    @POST(ORDER_DELETE_APPLY + "addOrderDeleteApply")
    Observable<BaseResponse<Object>> addOrderDeleteApply(@FieldMap Map<String, Object> map);

    /**
     * Cancels an edit application by its editId, the same key that selectOrderEditApplyByEditId
     * reads.
     */
    @FormUrlEncoded
    @POST(ORDER_EDIT_APPLY + "cancelOrderEditApply")
    Observable<BaseResponse<Object>> cancelOrderEditApply(@Field("editId") String editId);

    /**
     * 运费审核查询
     */
    @FormUrlEncoded
    @POST(ORDER_HDR_AUDIT + "selectOrderHdr4FreightAudit")
    Observable<BaseResponse<List<OrderFreightAuditBean>>> selectOrderHdr4FreightAudit(@FieldMap Map<String, Object> map);

    /**
     * Cancels a delete application; module is sent alongside applyId, as in auditOrderDeleteApply.
     */
    @FormUrlEncoded
    @POST(ORDER_DELETE_APPLY + "cancelOrderDeleteApply")
    Observable<BaseResponse<Object>> cancelOrderDeleteApply(@Field("module") String module, @Field("applyId") String applyId);

    /**
     * Calculates a standard freight from the map's fields, using a path outside the prefix
     * constants.
     */
    @FormUrlEncoded
    @POST("standardFreight/calculateStandardFreight")
    Observable<BaseResponse<CalculateStandardFreightBean>> calculateStandardFreight(@FieldMap Map<String, Object> map);
}
