/*
 * Declares the Retrofit endpoints for customer sign-in, order transfer, transfer scheme, carrier
 * and department lookups. Every method is a form-encoded POST whose relative path is resolved
 * against the Retrofit base URL. Each call returns an RxJava Observable that emits a BaseResponse
 * wrapping the typed payload or Object. Methods taking a FieldMap send each map entry as a form
 * field; the others send named single fields.
 */
package com.prironor.main.moduletransfersettle.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduletransfersettle.entity.BilldeptBean;
import com.prironor.main.moduletransfersettle.entity.CancelTransOrderBean;
import com.prironor.main.moduletransfersettle.entity.ModifyTransOrderBean;
import com.prironor.main.moduletransfersettle.entity.OrderHdr;
import com.prironor.main.moduletransfersettle.entity.OrderListInBetchBean;
import com.prironor.main.moduletransfersettle.entity.OrderTransferHdrBean;
import com.prironor.main.moduletransfersettle.entity.TransCarrierEditBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferCarrierNewBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSchemeBean;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TransferSettleService {
    /**
     * Path prefix joined at compile time into the annotation values of the three sign-in
     * endpoints; it must stay a constant for that to compile.
     */
    String CUSTOMER_SIGN = "signin/";

    /**
     * Retrofit rejects a FieldMap containing a null key or value, so callers must supply only
     * non-null entries.
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "addSign")
    Observable<BaseResponse<Object>> addSign(@FieldMap Map<String, String> params);

    /**
     * The whole batch travels as one string in the customerSignins form field.
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "batchAddSign")
    Observable<BaseResponse<Object>> batchAddSign(@Field("customerSignins") String customerSignins);

    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "cancelSign")
    Observable<BaseResponse<Object>> cancelSign(@Field("orderId") String orderId, @Field("signinId") String signinId);


    /**
     * Path prefix shared by the order-transfer endpoints that follow, up to getSignList.
     */
    String ORDER_TRANSFER = "orderTransfer/";

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderTransferHdrList")
    Observable<BaseResponse<List<OrderTransferHdrBean>>> getOrderTransferHdrList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderOfTransfer")
    Observable<BaseResponse<List<CancelTransOrderBean>>> getOrderOfTransfer(@FieldMap Map<String, String> params);

    /**
     * Returns a single bean rather than a list, unlike the other transfer queries.
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "selectTransferAndDtl")
    Observable<BaseResponse<OrderListInBetchBean>> selectTransferAndDtl(@Field("transOutId") String transOutId);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderOfWaitTransfer")
    Observable<BaseResponse<List<OrderHdr>>> getOrderOfWaitTransfer(@FieldMap Map<String, String> params);

    /**
     * Identifies one transfer detail by both the transfer id and the order id.
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderTransferDtlByPrimaryKey")
    Observable<BaseResponse<ModifyTransOrderBean>> getOrderTransferDtlByPrimaryKey(
            @Field("transOutId") String transOutId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "editOrderTransferDtl")
    Observable<BaseResponse<Object>> editOrderTransferDtl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "cancelOrderTransfer")
    Observable<BaseResponse<Object>> cancelOrderTransfer(@Field("transOutId") String transOutId, @Field("orderId") String orderId);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "addOrderTransferAndDtl")
    Observable<BaseResponse<Object>> addOrderTransferAndDtl(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getOrderOfWaitTransferDtl")
    Observable<BaseResponse<TransferCarrierNewBean>> getOrderOfWaitTransferDtl(@Field("orderNos") String orderNos);

    /**
     * The Java method name differs from the server path, which is getTransSignList.
     */
    @FormUrlEncoded
    @POST(ORDER_TRANSFER + "getTransSignList")
    Observable<BaseResponse<List<TransferSignOrderBean>>> getSignList(@FieldMap Map<String, String> params);

    /**
     * Uses a literal path outside both prefixes and sends the order ids as one field.
     */
    @FormUrlEncoded
    @POST("transferScheme/getTransferScheme")
    Observable<BaseResponse<List<TransferSchemeBean>>> getTransferScheme(
            @Field("orderIds") String orderIds, @Field("transferCarrierId") String transferCarrierId);

    /**
     * The Java parameter models is sent as the form field named module, as in the next two calls.
     */
    @FormUrlEncoded
    @POST("TransferCarrier/getTransferCarrierList")
    Observable<BaseResponse<List<TransferCarrierBean>>> getTransferCarrierList(@Field("module") String models);

    @FormUrlEncoded
    @POST("TransferCarrier/getTransferCarrierEdit")
    Observable<BaseResponse<TransCarrierEditBean>> getTransferCarrierEdit(
            @Field("carrierId") String carrierId, @Field("module") String models);


    /**
     * Returns one department bean for the given module value.
     */
    @FormUrlEncoded
    @POST("department/selectDepartmentGoTo")
    Observable<BaseResponse<BilldeptBean>> selectDepartmentGoTo(@Field("module") String models);

}
