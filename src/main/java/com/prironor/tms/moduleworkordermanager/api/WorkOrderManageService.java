/*
 * Declares the Retrofit endpoints for work orders: reading one by workId, listing with free-form
 * query fields, creating, editing, assigning and reassigning, reading an order header by orderNo,
 * and reading or adding tracking entries. Every method posts a form-encoded body and returns an
 * RxJava Observable of BaseResponse wrapping a bean, a list or Object. With Retrofit's RxJava
 * adapter the request runs only when that Observable is subscribed. Retrofit rejects a null key or
 * value in a @FieldMap with IllegalArgumentException, so map entries must be non-null before the
 * call.
 */
package com.prironor.tms.moduleworkordermanager.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.moduleworkordermanager.entity.bean.OperationRecordBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.OrderDetailsBean;
import com.prironor.tms.moduleworkordermanager.entity.bean.WorkOrderBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 工单管理服务接口
 */
public interface WorkOrderManageService {

    /**
     * Prefix for six of the ten paths, joined into the annotation strings at compile time because
     * an interface field is a constant. With no leading slash it resolves under the base URL's
     * path, so changing it moves selectWorkOrderByWorkId, selectWorkOrderList, addWorkOrder,
     * editWorkOrder, assignWorkOrder and reassignWorkOrder together, while the other four keep
     * their own literal prefixes.
     */
    String WORKORDER = "workOrder/";

    // 根据id查询维修单
    @FormUrlEncoded
    @POST(WORKORDER + "selectWorkOrderByWorkId")
    Observable<BaseResponse<WorkOrderBean>> selectWorkOrderByWorkId(@Field("workId")String workId);

    // 查询工单列表
    @FormUrlEncoded
    @POST(WORKORDER + "selectWorkOrderList")
    Observable<BaseResponse<List<WorkOrderBean>>> selectWorkOrderList(@FieldMap Map<String,String> params);

    // 根据订单号查询订单详情
    @FormUrlEncoded
    @POST("orderVisit/selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderDetailsBean>> selectOrderHdrByOrderNo(@Field("orderNo")String orderNo);

    // 根据工单号查询工单追踪
    @FormUrlEncoded
    @POST("workOrderTracking/selectWorkOrderTrackingListByWorkNo")
    Observable<BaseResponse<List<OperationRecordBean>>> selectWorkOrderTrackingListByWorkNo(@Field("workNo")String workNo);

    // 维修单生成
    @FormUrlEncoded
    @POST(WORKORDER + "addWorkOrder")
    Observable<BaseResponse<List<WorkOrderBean>>> addWorkOrder(@FieldMap Map<String, Object> params);

    // 维修单编辑
    @FormUrlEncoded
    @POST(WORKORDER + "editWorkOrder")
    Observable<BaseResponse<List<WorkOrderBean>>> editWorkOrder(@FieldMap Map<String, Object> params);

    // 维修单分派
    @FormUrlEncoded
    @POST(WORKORDER + "assignWorkOrder")
    Observable<BaseResponse<Object>> assignWorkOrder(@FieldMap Map<String, Object> params);

    // 维修单改派
    @FormUrlEncoded
    @POST(WORKORDER + "reassignWorkOrder")
    Observable<BaseResponse<Object>> reassignWorkOrder(@FieldMap Map<String, Object> params);

    // 维修单操作追踪
    @FormUrlEncoded
    @POST("workOrderTracking/addWorkOrderTracking")
    Observable<BaseResponse<Object>> addWorkOrderTracking(@FieldMap Map<String, Object> params);

}
