/*
 * Declares the Retrofit client for voyage loading. Each method is a form-encoded POST whose path
 * is a prefix constant plus an endpoint name, and its arguments go out as named form fields. Calls
 * return an RxJava Observable of BaseResponse, so nothing is sent until a caller subscribes, and
 * the payload type inside the wrapper differs per call. The methods cover voyage creation, lookup,
 * loading and unloading of orders, bar codes and packages, locking, confirmation, weight edits,
 * departure cancel and deletion, plus truck lookup.
 */
package com.prironor.main.modulevoyageload.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VoyageLoadService {

    /**
     * This relative prefix has no leading slash, so Retrofit resolves, for example, "voyage/" plus
     * "loadOrderToVoyage" against the base URL's path rather than the host root. Java parameter
     * names do not reach the server: editVoyageLockStatus sends its voyageId as the field
     * voyageIds.
     */
    String VOYAGE_LOAD = "voyage/";

    /**
     * Truck endpoints share this prefix, and both truck lookups below resolve to the same
     * selectTruckByUniqueMark path.
     */
    String TRUCK = "truck/";
    String VOYAGE_MANAGE = "transportHdr/";

    /**
     * 根据运单号查询条码
     *
     * @param orderNo  运单号
     * @param voyageId 航次ID
     */
    @POST(VOYAGE_LOAD + "selectOderDtlByOrderNo")
    @FormUrlEncoded
    Observable<BaseResponse<List<LoadOrderBarNoBean>>> getLoadOrderBarNo(@Field("orderNo")String orderNo, @Field("voyageId")String voyageId);

    /**
     * The same endpoint is also declared as selectTruckByTruckUniqueMark with a TruckBean payload.
     * The converter parses the one response into whichever payload type the called method
     * declares, so the two methods can expose different fields of one body.
     */
    @POST(TRUCK + "selectTruckByUniqueMark")
    @FormUrlEncoded
    Observable<BaseResponse<TruckUniquebean>> selectTruckByUniqueMark(@Field("truckUniqueMark") String truckUniqueMark);


    /**
     * 新增航次
     *
     * @return 航次信息
     */
    @POST(VOYAGE_LOAD + "addVoyageHdr")
    @FormUrlEncoded
    Observable<BaseResponse<VoyageLoadBean>> addVoyage(@FieldMap Map<String, String> params);

    /**
     * 根据车辆牌照查询航次信息
     *
     * @param transportNo 车牌号码
     * @param type        类型
     * @return 航次信息列表
     */
    @POST(VOYAGE_LOAD + "selectVoyageHdrByTransportNo")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadBean>>> selectVoyageHdrByTransportNo(@Field("transportNo") String transportNo, @Field("type") String type);

    /**
     * 揽件的待配载订单和子单
     *
     * @param extraData 附加参数集合
     */
    @POST(VOYAGE_LOAD + "selectOrderAndPackageForLoad")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> getOrderAndPackageForLoad(@FieldMap() Map<String, String> extraData);

    /**
     * 按条件查询航次信息
     *
     * @param extraData 附加参数集合
     */
    @POST(VOYAGE_LOAD + "selectVoyageByConditions")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadBean>>> getVoyageLoadList(@FieldMap() Map<String, String> extraData);

    /**
     * 手工配载
     *
     * @param voyageId    航次ID
     * @param packageNos  子单号数组
     * @param orderBarNos 条码数组
     */
    @POST(VOYAGE_LOAD + "loadOrderToVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<LoadResultBean>> loadOrderToVoyage(@Field("voyageId") String voyageId,
                                                               @Field("loadType") String loadType, @Field("orderBarNos") String[] orderBarNos,
                                                               @Field("packageNos") String[] packageNos, @Field("isScan") int isScan, @Field("orderNos") String[] orderNos);


    /**
     * 卸载配载单/子单
     *
     * @param voyageId    航次ID
     * @param packageNos  子单号数组
     * @param orderBarNos 条码数组
     */
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId,
                                                                                @Field("packageNos") String[] packageNos, @Field("orderBarNos") String[] orderBarNos);

    /**
     * 卸载配载单/子单
     *
     * @param voyageId    航次ID
     * @param packageNos  子单号
     * @param orderBarNos 条码
     */
    @POST(VOYAGE_LOAD + "unloadOrderFromVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<List<VoyageLoadingItemBean>>> unloadOrderFromVoyage(@Field("voyageId") String voyageId,
                                                                                @Field("packageNos") String packageNos, @Field("orderBarNos") String orderBarNos);


    /**
     * @param orderNo  运单号
     * @param voyageId 航次ID
     */
    @POST(VOYAGE_LOAD + "editOrderDiscDept4Load")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> editOrderDiscDept4Load(@Field("orderNo") String orderNo, @Field("voyageId") String voyageId);

    /**
     * 修改航次锁定状态
     *
     * @param voyageId 航次id
     * @param state    锁定状态
     */
    @POST(VOYAGE_LOAD + "editVoyageLockStatus")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> editVoyageLockStatus(@Field("voyageIds") String voyageId, @Field("status") String state);

    /**
     * 确定
     *
     * @param extraData 附加参数集合
     */
    @POST(VOYAGE_LOAD + "confirmVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> confrimVoyage(@FieldMap Map<String, String> extraData);

    /**
     * 查询航次计算信息
     *
     * @param id 航次id
     * @return 航次信息
     */
    @POST(VOYAGE_LOAD + "voyageCalculation")
    @FormUrlEncoded
    Observable<BaseResponse<VoyageLoadBean>> selectVoyageInfoByvoyageCalculation(@Field("voyageId") String id);

    /**
     * 根据车牌查询车辆信息
     *
     * @param vids 车牌号码
     * @return 车辆信息
     */
    @POST(TRUCK + "selectTruckByUniqueMark")
    @FormUrlEncoded
    Observable<BaseResponse<TruckBean>> selectTruckByTruckUniqueMark(@Field("truckUniqueMark") String vids);

    /**
     * 修改航次装载重量
     *
     * @param voyageId     航次ID
     * @param beforeLoadKg 修改前装载重量
     * @param afterLoadKg  修改后装载重量
     * @param imageUrl     上传重量凭证图片地址
     */
    @POST(VOYAGE_LOAD + "updateVogageLoadKgs")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> updateVogageLoadKgs(@Field("voyageId") String voyageId, @Field("beforeLoadKgs") String beforeLoadKg, @Field("afterLoadKgs") String afterLoadKg, @Field("loadImgUrl") String imageUrl);

    /**
     * 航次取消发车
     *
     * @param voyageId 航次Id
     * @return 返回结果
     */
    @POST(VOYAGE_LOAD + "cancelDepartVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> cancelDepartVoyage(@Field("voyageId") String voyageId);

    /**
     * 根据航次Id删除冗余航次
     */
    @POST(VOYAGE_LOAD + "deleteVoyage")
    @FormUrlEncoded
    Observable<BaseResponse<String[]>> deleteVoyageById(@Field("voyageIds") String[] voyageId);

}
