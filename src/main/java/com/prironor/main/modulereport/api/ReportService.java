/*
 * Declares the report module's Retrofit endpoints, each a form-encoded POST whose result arrives
 * as an RxJava Observable. Most paths are fixed in the annotations, while getReportKptjTableDate
 * and getReportTableDate take the request path at call time through @Url, so one method can serve
 * many reports. Form fields come from a caller-built map, except in selectEfficiencyDefine, which
 * sends two named fields.
 */
package com.prironor.main.modulereport.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulereport.entity.bean.EfficiencyDefineBean;
import com.prironor.main.modulereport.entity.bean.ReportTitle;
import com.prironor.main.modulereport.entity.bean.SubjectProfitBean;
import com.prironor.main.modulereport.utills.rxutills.ReportJsonResponse;
import com.prironor.main.modulereport.utills.rxutills.ReportStringResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 报表相关服务
 */
public interface ReportService {

    /**
     * 获取报表标题
     * */
    @FormUrlEncoded
    @POST("columnDefine/selectByModuleIdAndDefineId")
    Observable<BaseResponse<List<ReportTitle>>> getReportTitle(@FieldMap Map<String, String> param);

    /**
     * 获取报表数据
     * */
    @FormUrlEncoded
    @POST
    Observable<ReportJsonResponse> getReportKptjTableDate(@Url String dataUrl, @FieldMap Map<String, String> param);

    /**
     * 查询时效定义
     *
     * */
    @FormUrlEncoded
    @POST("efficiencyDefine/selectEfficiencyDefine")
    Observable<BaseResponse<List<EfficiencyDefineBean>>> selectEfficiencyDefine(@Field("ruleType") String ruleType, @Field("module") String module);

    /**
     * Returns the column data as one string inside the standard response wrapper, whereas
     * getReportTitle returns a list of ReportTitle.
     */
    @FormUrlEncoded
    @POST("report/orderBillDeptInfoColumn")
    Observable<BaseResponse<String>> getReportKptjTitle(@FieldMap Map<String, String> param);

    /**
     * Same call shape as getReportKptjTableDate, but the body is read into ReportStringResponse
     * instead of ReportJsonResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<ReportStringResponse> getReportTableDate(@Url String dataUrl, @FieldMap Map<String, String> param);

    /**
     * 科目利润
     */
    @FormUrlEncoded
    @POST("bookReport/subjectProfit")
    Observable<BaseResponse<SubjectProfitBean>> subjectProfit(@FieldMap Map<String, String> param);
}
