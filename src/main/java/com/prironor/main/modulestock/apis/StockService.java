/*
 * Declares the Retrofit endpoints for the stock-check module. Each is a form-encoded POST that
 * returns an RxJava Observable wrapping a BaseResponse. The two report queries and the list and
 * record queries take a free-form field map, which lets callers post whatever a parameter object
 * converts to. The other endpoints take named fields. The presenters create the service with
 * RetrofitUtil.init().create(StockService.class), then compose the shared scheduler and
 * result-handling transformers before subscribing. Paths have no leading slash, so Retrofit
 * resolves them against the client's base URL.
 */
package com.prironor.main.modulestock.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulestock.entity.DeptStockReportBean;
import com.prironor.main.modulestock.entity.GlobalStockReportBean;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POST endpoints for stock-check reports and scanning. checkStockCheckHdr and
 * stockScan post to the same checkStockCheckHdr path; stockScan lacks the scanType field. stockByOrderNo sends
 * its orderBarNo argument under the field name "orderNo". finishStockCheck is declared to return a
 * list of StockCheckBean, but the callers shown ignore it.
 */
public interface StockService {

    /**
     * Prefix for the report endpoints. The trailing slash is needed because each annotation joins
     * it directly to the endpoint name: REPORT + "distDeliverStockReport" gives
     * "report/distDeliverStockReport". Without the slash it would give
     * "reportdistDeliverStockReport". Both prefixes must stay compile-time constants, because
     * annotation values in Java must be constant expressions.
     */
    String REPORT = "report/";
    /**
     * Prefix for every stock-check endpoint. For example, STOCK + "addStockCheckHdr" yields the
     * relative path "stockCheck/addStockCheckHdr".
     */
    String STOCK = "stockCheck/";

    /**
     * 盘点统计
     */
    @FormUrlEncoded
    @POST(REPORT + "distDeliverStockReport")
    Observable<BaseResponse<List<GlobalStockReportBean>>> distDeliverStockReport(
            @FieldMap Map<String, String> param);

    /**
     * 盘点详情
     */
    @FormUrlEncoded
    @POST(REPORT + "distDeliverStockDtlReport")
    Observable<BaseResponse<List<DeptStockReportBean>>> distDeliverStockDtlReport(
            @FieldMap Map<String, String> param);

    /**
     * 生成盘点单
     */
    @FormUrlEncoded
    @POST(STOCK + "addStockCheckHdr")
    Observable<BaseResponse<StockCheckHdr>> addStockCheck(@Field("stockType") String stockType,
                                                          @Field("stockMachine") String stockMachine,
                                                          @Field("lineDeptId") String lineDeptId,
                                                          @Field("lineDeptName") String lineDeptName);

    /**
     * 获取盘点单
     */
    @FormUrlEncoded
    @POST(STOCK + "selectStockCheckHdrList")
    Observable<BaseResponse<List<StockCheckBean>>> selectStockCheckList(@FieldMap Map<String, String> params);

    /**
     * 盘点终结
     */
    @FormUrlEncoded
    @POST(STOCK + "overStockCheckHdr")
    Observable<BaseResponse<List<StockCheckBean>>> finishStockCheck(@Field("stockId") String stockId);

    /**
     * 盘点扫描
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdr")
    Observable<BaseResponse<StockOrderBean>> checkStockCheckHdr(
            @Field("orderBarNo") String orderBarNo,
            @Field("stockId") String stockId,
            @Field("scanType") String scanType,
            @Field("stockUrl") String stockUrl);

    /**
     * 查询盘点详情
     */
    @FormUrlEncoded
    @POST(STOCK + "selectCheckDtl")
    Observable<BaseResponse<List<StockOrderBean>>> selectStockOrderList(
            @Field("stockId") String stockId,
            @Field("module") String module,
            @Field("pageNum") int pageNum,
            @Field("pageSize") int pageSize);

    /**
     * 根据盘点Id和标签号扫描
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdr")
    Observable<BaseResponse<StockOrderBean>> stockScan(@Field("stockId") String stockId,
                                                               @Field("orderBarNo") String orderBarNo,
                                                               @Field("stockUrl") String stockUrl);

    /**
     * 根据盘点Id和单据号盘库
     */
    @FormUrlEncoded
    @POST(STOCK + "checkStockCheckHdrAll")
    Observable<BaseResponse<StockOrderBean>> stockByOrderNo(
            @Field("orderNo") String orderBarNo,
            @Field("stockId") String stockId);

    /**
     * 根据盘点Id和订单Id上传照片
     */
    @FormUrlEncoded
    @POST(STOCK + "upPhotoByStockIdAndOrderId")
    Observable<BaseResponse<Object>> upPhotoByStock(
            @Field("stockId") String stockId,
            @Field("orderId") String orderId,
            @Field("stockRemark") String stockRemark,
            @Field("stockUrl") String stockUrl);

    /**
     *  根据订单Id查询盘点记录
     */
    @FormUrlEncoded
    @POST(STOCK + "selectStockRecordByOrderId")
    Observable<BaseResponse<List<StockOrderBarNoBean>>> selectStockOrderBarNoList(@FieldMap Map<String,String> params);

}
