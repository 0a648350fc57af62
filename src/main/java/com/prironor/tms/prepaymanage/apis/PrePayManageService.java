/*
 * Declares the Retrofit endpoints for prepaid-account data: center-account lookups, department
 * details, cash records and credit records. Each method POSTs to a path relative to the Retrofit
 * base URL and returns an RxJava Observable of a BaseResponse wrapping the typed payload. With
 * Retrofit's RxJava adapter the request is made on subscription, once per subscriber. The
 * form-encoded methods send each @Field argument or @FieldMap entry as a form field.
 */
package com.prironor.tms.prepaymanage.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.payment.PaymentBean;
import com.prironor.tms.prepaymanage.entity.bean.DeptSumBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCash;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountCreditDtlBean;
import com.prironor.tms.prepaymanage.entity.bean.PrAccountInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PrePayManageService {

    @FormUrlEncoded
    @POST("prCenterAccount/selectCenterAccountMapByLogin")
    Observable<BaseResponse<PrAccountInfo>> selectCenterAccountMapByLogin(@Field("centerAccountType") String centerAccountType, @Field("module") String module);

    @FormUrlEncoded
    @POST("prCenterAccount/selectPrCenterAccountByCurrentCompanyId")
    Observable<BaseResponse<List<PrAccountInfo>>> selectPrCenterAccountByCurrentCompanyId(@Field("centerAccountType") String centerAccountType, @Field("module") String module);

    @FormUrlEncoded
    @POST("prCenterAccount/selectPrCenterAccountMapByLogin")
    Observable<BaseResponse<PrAccountInfo>> selectPrCenterAccountMapByLogin(@Field("type") String type, @Field("module") String module);

    @FormUrlEncoded
    @POST("department/selectDepartmentById")
    Observable<BaseResponse<DepartmentBean>> selectDepartmentById(@Field("deptId") String deptId);


    @FormUrlEncoded
    @POST("prAccountCash/selectPrAccountCashList")
    Observable<BaseResponse<List<PrAccountCash>>> selectPrAccountCashList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("prAccountCash/auditPrAccountCash")
    Observable<BaseResponse<Object>> auditPrAccountCash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("prAccountCash/addPrAccountCash")
    Observable<BaseResponse<Object>> addPrAccountCash(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("prAccountCash/delPrAccountCash")
    Observable<BaseResponse<Object>> delPrAccountCash(@Field("recordId") String recordId);


    /**
     * Map values are Objects, and Retrofit turns each into its string form before encoding it.
     */
    @FormUrlEncoded
    @POST("prAccountCredit/selectPrAccountCreditList")
    Observable<BaseResponse<List<PrAccountCreditBean>>> selectPrAccountCreditList(@FieldMap Map<String, Object> params);

    @POST("prCenterAccount/selectDeptSum")
    Observable<BaseResponse<DeptSumBean>> selectDeptSum();


    @FormUrlEncoded
    @POST("prAccountCredit/auditPrAccountCredit")
    Observable<BaseResponse<Object>> auditPrAccountCredit(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("prAccountCredit/selectPrAccountCredit")
    Observable<BaseResponse<PrAccountCreditDtlBean>> selectPrAccountCredit(@Field("recordId") String recordId, @Field("module") String module);


    @FormUrlEncoded
    @POST("prAccountCredit/addPrAccountCredit")
    Observable<BaseResponse<PaymentBean>> addPrAccountCredit(@FieldMap Map<String, Object> params);

    /**
     * The amount travels as a string, so the caller chooses its formatting, and the fee comes back
     * as a Double.
     */
    @FormUrlEncoded
    @POST("prAccountCredit/queryServiceFee")
    Observable<BaseResponse<Double>> queryServiceFee(@Field("channel") String channel, @Field("amount") String amount, @Field("module") String module);

}
