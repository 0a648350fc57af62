package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.OrderDtlInfo;
import com.prironor.main.modulebase.entity.bean.OrderInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 异常管理接口
 */

public interface ExceptionService {

    /**
     * 查询订单主信息
     * @param orderNo 订单主单号
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderInfo>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);


    /**
     * 查询所有子单信息
     * @param orderNo 订单主单号
     */
    @FormUrlEncoded
    @POST("orderHdr/selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<OrderDtlInfo>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 新增付款银行信息
     */
    @FormUrlEncoded
    @POST("codBankEditInfo/addCodBankEdit")
    Observable<BaseResponse<Object>> addCodBankEdit(@FieldMap Map<String,String> stringMap);

}
