/*
 * A Retrofit interface for the customer sign-in endpoints. Each of its three calls is a
 * form-encoded POST that returns an RxJava Observable of BaseResponse. Two calls fetch orders, by
 * a query map or by ids, and the third submits a whole batch of sign-ins.
 */
package com.prironor.main.modulecustomersign.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 客户签收
 */
public interface CustomerSignService {
    /**
     * Prefixed to every endpoint path, so changing it moves all three calls at once.
     */
    String CUSTOMER_SIGN = "signin/";

    /**
     * 按签收查询条件查运单
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "selectSignOrderList")
    Observable<BaseResponse<List<SignOrderBean>>> selectSignOrderList(@FieldMap Map<String, Object> params);

    /**
     * ids 以逗号连接
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "selectOrderHdrByIds")
    Observable<BaseResponse<List<SignOrderBean>>> selectOrderHdrByIds(@Field("orderIds") String orderIds);

    /**
     * 整批签收作为一个 json 字段提交
     */
    @FormUrlEncoded
    @POST(CUSTOMER_SIGN + "batchAddSign")
    Observable<BaseResponse<Object>> batchAddSign(@Field("customerSignins") String customerSignins);
}
