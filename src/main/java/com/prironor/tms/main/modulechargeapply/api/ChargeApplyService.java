/*
 * Retrofit declarations for the charge-application screens. Each method posts a form-encoded
 * request and returns an RxJava Observable of BaseResponse wrapping the result type. Five of the
 * seven paths use the chargeApply/ prefix; the order and department lookups use their own
 * orderHdr/ and department/ paths. The map-based calls send whatever keys the caller puts in the
 * map as form fields.
 */
package com.prironor.tms.main.modulechargeapply.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.ChargeApplyBean;
import com.prironor.tms.main.modulechargeapply.entity.bean.OrderDetailsBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 费用申请服务接口
 */
public interface ChargeApplyService {
    String CHARGE_APPLY = "chargeApply/";

    /**
     * 新增或修改费用申请（带 applyId 为修改）
     */
    @FormUrlEncoded
    @POST(CHARGE_APPLY + "editChargeRecord")
    Observable<BaseResponse<Object>> editChargeRecord(@FieldMap Map<String, Object> params);

    /**
     * 按运单号查询运单
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> getOrderDetails(@Field("orderNo") String orderNo);

    /**
     * Fetches one department, sending the id as the deptId form field.
     */
    @FormUrlEncoded
    @POST("department/selectDepartmentById")
    Observable<BaseResponse<DepartmentBean>> selectDepartmentById(@Field("deptId") String deptId);

    /**
     * Fetches a single application, sending the id as the applyId form field.
     */
    @FormUrlEncoded
    @POST(CHARGE_APPLY + "selectChargeRecordById")
    Observable<BaseResponse<ChargeApplyBean>> selectChargeRecordById(@Field("applyId") String applyId);

    /**
     * 分页查询费用申请
     */
    @FormUrlEncoded
    @POST(CHARGE_APPLY + "selectChargeRecordConditions")
    Observable<BaseResponse<List<ChargeApplyBean>>> selectChargeRecordConditions(@FieldMap Map<String, Object> params);

    /**
     * 取消申请
     */
    @FormUrlEncoded
    @POST(CHARGE_APPLY + "cancelApply")
    Observable<BaseResponse<Object>> cancelApply(@Field("applyId") String applyId);

    /**
     * 审核申请
     * @param auditStatus 18103 通过，18104 驳回
     * @param auditRemark 审核备注（驳回原因）
     */
    @FormUrlEncoded
    @POST(CHARGE_APPLY + "auditApply")
    Observable<BaseResponse<Object>> auditApply(@Field("applyId") String applyId, @Field("auditStatus") String auditStatus,
                                                @Field("auditRemark") String auditRemark);
}
