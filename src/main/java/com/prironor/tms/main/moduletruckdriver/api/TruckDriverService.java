/*
 * Retrofit declarations for truck records under the truck/ path. One call fetches a truck by id;
 * the add and edit calls post form fields taken from a map. Both write calls return
 * BaseResponse<Object>, so callers use only its status and message.
 */
package com.prironor.tms.main.moduletruckdriver.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.main.moduletruckdriver.entity.bean.TruckBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 车辆信息服务接口
 */
public interface TruckDriverService {
    String TRUCK = "truck/";

    @FormUrlEncoded
    @POST(TRUCK + "selectTruckById")
    Observable<BaseResponse<TruckBean>> selectTruckById(@Field("truckId") String truckId);

    @FormUrlEncoded
    @POST(TRUCK + "addTruck")
    Observable<BaseResponse<Object>> addTruck(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST(TRUCK + "editTruck")
    Observable<BaseResponse<Object>> editTruck(@FieldMap Map<String, Object> params);
}
