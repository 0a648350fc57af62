/*
 * Retrofit declarations for department payment records under paymentDeptHdr/. The list query takes
 * its form fields from a map; the add call names its six form fields explicitly. Both return
 * Observables of BaseResponse. The add call's body type is Object, so callers use only its status
 * and message.
 */
package com.prironor.tms.moduledeptpayment.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptHdrBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 部门回款单服务接口
 */
public interface DeptPaymentService {
    String PAYMENT_DEPT_HDR = "paymentDeptHdr/";

    /**
     * 按 SelectPaymentDeptHdrListParam 查询回款单
     */
    @FormUrlEncoded
    @POST(PAYMENT_DEPT_HDR + "selectPaymentDeptHdrList")
    Observable<BaseResponse<List<PaymentDeptHdrBean>>> selectPaymentDeptHdrList(@FieldMap Map<String, Object> params);

    /**
     * 新增回款单：已收部门向财务部门回款
     */
    @FormUrlEncoded
    @POST(PAYMENT_DEPT_HDR + "addPaymentDeptHdr")
    Observable<BaseResponse<Object>> addPaymentDeptHdr(@Field("paidDeptId") String paidDeptId, @Field("paidDeptName") String paidDeptName,
                                                       @Field("financeDeptId") String financeDeptId, @Field("financeDeptName") String financeDeptName,
                                                       @Field("paymentAmount") String paymentAmount, @Field("remark") String remark);
}
