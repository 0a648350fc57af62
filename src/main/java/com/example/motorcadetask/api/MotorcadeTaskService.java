/*
 * Retrofit endpoints for the motorcade-task screens: each one posts its map as URL-encoded form
 * fields to a path under transportCharge/ and emits the server's BaseResponse wrapping a list of
 * beans.
 */
package com.example.motorcadetask.api;

import com.example.motorcadetask.entity.bean.DispatchVoyageBean;
import com.example.motorcadetask.entity.bean.TaskManageBean;
import com.prironor.main.core.http.response.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MotorcadeTaskService {
    /**
     * Relative path prefix shared by both endpoints, resolved against the Retrofit base URL.
     */
    String TRANSPORT_CHARGE = "transportCharge/";

    //调度单
    @FormUrlEncoded
    @POST(TRANSPORT_CHARGE + "selectDispatchVoyageList")
    Observable<BaseResponse<List<DispatchVoyageBean>>> selectDispatchVoyageList(@FieldMap Map<String, Object> param);

    //我的任务
    @FormUrlEncoded
    @POST(TRANSPORT_CHARGE + "selectMyAssignTaskList")
    Observable<BaseResponse<List<TaskManageBean>>> selectMyAssignTaskList(@FieldMap Map<String, Object> param);

}
