/*
 * Declares the Retrofit endpoints for arrival management: listing voyages and sign orders,
 * confirming arrival and unsealing voyages, finishing unloading, signing arrivals, batch
 * warehousing, and looking up voyages by transport number, trucks by unique mark and orders for
 * zxf scanning. Each method returns an RxJava Observable wrapping a BaseResponse, and with
 * Retrofit's RxJava adapter the request is sent when that Observable is subscribed. Most calls
 * POST form-encoded bodies, and list data travels as JSON strings in single fields such as
 * voyageDtlListJson.
 */
package com.prironor.main.modulearrivemanage.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBean;
import com.prironor.main.modulearrivemanage.entity.bean.ZXFScanBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ArriveVoyageService {

    /**
     * A relative path prefix joined to method paths at compile time, so "arriveManage/" +
     * "arrivedSign" resolves against the Retrofit base URL.
     */
    String ARRIVE_VOYAGE = "arriveManage/";
    /**
     * Plays the same role as ARRIVE_VOYAGE for voyage endpoints, though
     * selectVoyageHdrByTransportNo spells the same prefix out literally.
     */
    String VOYAGE = "voyage/";

    /**
     * 查询车次列表
     * @param requestBean 参数
     * @return 车次列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectVoyageHdrList")
    Observable<BaseResponse<List<ArriveVoyageBean>>> getArriveVoyageList(@FieldMap Map<String, Object> requestBean);

    /**
     * 查询签收列表
     * @return 签收订单列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectTransOrderDtlListByVoyageIdAndOrderId")
    Observable<BaseResponse<List<SignOrderBarNoBean>>> getSignOrderBarNoList(@FieldMap Map<String, String> requestBean);

    /**
     * 查询配单列表
     * @return 配单列表
     */
    @FormUrlEncoded
    @POST(VOYAGE + "selectOrderToDept")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderAllotList(@FieldMap Map<String, Object> requestBean);

    /**
     * 扫码签收查询列表
     * @param map 参数
     * @return 订单列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectLineWarehousingOrderHdrList")
    Observable<BaseResponse<List<SignOrderBean>>> getSignList(@FieldMap Map<String, String> map);

    /**
     * 根据 voyageId、状态 查询签收列表
     * @return 签收列表
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "selectOrderSignListByVoyageIdAndIsArrived")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignList(@Field("voyageId") String voyageId, @Field("isArrived") String isArrived);

    /**
     * 查询签收列表，未携带车次ID
     * @return 签收列表
     */
    @POST(ARRIVE_VOYAGE + "selectOrderSignList")
    Observable<BaseResponse<List<ArriveSignItemBean>>> getOrderSignListNoVoyageId();

    /**
     * 卸车完成
     * @param orderSignBatchAddUploadBean 车次ID
     * @return 上传结果
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "dischargeComplete")
    Observable<BaseResponse<List<String>>> arriveFinish(@Field("voyageId") String orderSignBatchAddUploadBean);

    /**
     * 到货签收
     * @return 上传结果
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("voyageId") String voyageId, @Field("voyageDtlListJson") String voyageDtlListJson, @Field("transOrderDtlListJson") String orderNoList, @Field("isScan") int isScan);

    /**
     * 按部门到货签收
     * @param deptId 部门ID
     * @param deptName 部门名称
     * @return 上传结果
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "arrivedSign")
    Observable<BaseResponse<List<ArriveSignItemBean>>> arriveSign(@Field("deptId") String deptId, @Field("deptName") String deptName, @Field("voyageDtlListJson") String voyageDtlListJson, @Field("transOrderDtlListJson") String transOrderDtlListJson, @Field("isScan") int isScan);

    /**
     * 批量入库
     * @param orderNoList 运单号
     * @return 结果
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "lineWarehousing")
    Observable<BaseResponse<Object>> batchAddSign(@Field("orderNos") String orderNoList);

    /**
     * 确认到车
     * @param voyageIdList voyageId 集合
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageArrivedByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> arriveVoyageConfirm(@Field("voyageIds") String[] voyageIdList);

    /**
     * 解封车
     * @param voyageIdList voyageId 集合
     */
    @FormUrlEncoded
    @POST(ARRIVE_VOYAGE + "updateVoyageUnSealByVoyageId")
    Observable<BaseResponse<List<ArriveVoyageBean>>> unSealArriveVoyage(@Field("voyageIds") String[] voyageIdList);

    // 根据车辆运营单号查询车次信息
    @FormUrlEncoded
    @POST("voyage/selectVoyageHdrByTransportNo")
    Observable<BaseResponse<List<ArriveVoyageBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String transportNo,@Field("type") String type);

    /**
     * Unlike the list queries, this returns one TruckUniquebean inside the BaseResponse rather
     * than a list.
     */
    @FormUrlEncoded
    @POST("truck/selectTruckByUniqueMark")
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);

    // 按运单号扫码查询
    @FormUrlEncoded
    @POST("zxfScan/zxfScan")
    Observable<BaseResponse<ZXFScanBean>> zxfScan(@Field("orderNo") String orderBarNo);
}
