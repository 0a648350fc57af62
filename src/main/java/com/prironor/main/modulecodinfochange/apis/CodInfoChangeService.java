package com.prironor.main.modulecodinfochange.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecodinfochange.entity.bean.CodBankEdit;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 代收款（信息）变更 和 代收款账号变更 服务接口
 */
public interface CodInfoChangeService {
    String COD_EDIT_INFO = "codBankEditInfo/";

    /**
     * 新增代收款（信息）变更
     * @param params 新增代收款（信息）变更实体
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "addCodBankEdit")
    Observable<BaseResponse<Object>> addCodBankEdit(@FieldMap Map<String, Object> params);

    /**
     * 取消代收款（信息）变更
     * @param applyId 修改申请ID
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "cancleCodBankEdit")
    Observable<BaseResponse<Object>> cancleCodBankEdit(@Field("applyId") String applyId);

    /**
     * 分页查询
     * @param queryParam 查询参数
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "selectCodBankEdit")
    Observable<BaseResponse<List<CodBankEdit>>> selectCodBankEdit(@FieldMap Map<String, Object> queryParam);

    /**
     * 审核代收款（信息）变更
     * @param applyId 修改申请ID
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "auditCodBankEdit")
    Observable<BaseResponse<Object>> auditCodBankEdit(@Field("applyId") String applyId);

    /**
     * 退回代收款（信息）变更
     * @param applyId 修改申请ID
     * @param rejectReason 驳回原因
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "auditReturnCodBankEdit")
    Observable<BaseResponse<Object>> auditReturnCodBankEdit(@Field("applyId") String applyId, @Field("rejectReason") String rejectReason);

    /**
     * 查询代收款（信息）修改申请单
     * @param applyId 修改申请ID
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "selectCodBankEditById")
    Observable<BaseResponse<CodBankEdit>> selectCodBankEditById(@Field("applyId") String applyId);

    /**
     * 代收款（信息）修改申请单
     * @param params 代收款参数集合
     * @return 响应信息
     */
    @FormUrlEncoded
    @POST(COD_EDIT_INFO + "editCodBankEdit")
    Observable<BaseResponse<Object>> editCodBankEdit(@FieldMap Map<String, Object>  params);

}
