/*
 * Declares the Retrofit endpoints for carrier management. Each one is a form-encoded POST whose
 * path is TRANSFER_CARRIER plus the method name, and each returns an RxJava Observable of a
 * BaseResponse.
 */
package com.prironor.main.modulecarriermanage.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulecarriermanage.entity.bean.TransferCarrierDtlBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Describe : 承运商管理 http请求 Service
 */
public interface CarrierService {

    /**
     * Has no leading slash, so Retrofit resolves each path against the base URL's own path.
     */
    String TRANSFER_CARRIER = "TransferCarrier/";

    /**
     * Each map entry is sent as its own form field, so the caller decides which query values go
     * out.
     */
    @FormUrlEncoded
    @POST(TRANSFER_CARRIER + "getTransferCarrierList")
    Observable<BaseResponse<List<TransferCarrierBean>>>
    getTransferCarrierList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST(TRANSFER_CARRIER + "addTransferCarrier")
    Observable<BaseResponse<Object>> addTransferCarrier(@FieldMap Map<String, String> params);

    /**
     * Sends only the carrier id; the reply is a TransferCarrierDtlBean rather than the list bean.
     */
    @FormUrlEncoded
    @POST(TRANSFER_CARRIER + "getTransferCarrierEdit")
    Observable<BaseResponse<TransferCarrierDtlBean>>
    getTransferCarrierEdit(@Field("carrierId") String carrierId);

    /**
     * The reply payload is typed as Object, so callers can rely only on the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST(TRANSFER_CARRIER + "delTransferCarrier")
    Observable<BaseResponse<Object>> delTransferCarrier(@Field("carrierId") String carrierId);
}
