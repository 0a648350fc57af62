package com.example.moduleorderreceiptpayment.apis;

import com.example.moduleorderreceiptpayment.entity.bean.OrderReceiptPaymentBean;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 其他往来对接 ----  Retrofit接口
 * */
public interface OrderReceiptPaymentService {


    /** 应收核销 */
    String ARAP_SETTLE = "arapSettle/";
    /** 现金对接 */
    String ARAP_QKD = "arapQkd/";

    /**
     * 查询符合条件的运单信息
     */
    @FormUrlEncoded
    @POST(ARAP_SETTLE + "selectArapData4SettleBySettleType")
    Observable<BaseResponse<List<OrderReceiptPaymentBean>>> selectArapData4SettleBySettleType(@FieldMap Map<String, Object> paramsMap);

    /**
     * 添加预结汇单和对接清款单
     */
    @FormUrlEncoded
    @POST(ARAP_QKD + "addArapYjhd")
    Observable<BaseResponse<Object>> addArapYjhd(@FieldMap Map<String, Object> paramsMap);

}
