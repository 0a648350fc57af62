package com.prironor.main.moduleprint;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 打印模板及打印记录接口
 */
public interface PrintService {

    /**
     * 批量添加打印记录，字段来自 BatchAddPrintRecordParam
     */
    @FormUrlEncoded
    @POST("printRecord/batchAddPrintRecord")
    Observable<BaseResponse<Object>> batchAddPrintRecord(@FieldMap Map<String, Object> map);

    /**
     * 按模板id查询打印模板，每个id作为一个 ids 字段发送
     */
    @FormUrlEncoded
    @POST("printTemplate/selectPrintTemplateByIds")
    Observable<BaseResponse<List<PrintTemplateBean>>> selectPrintTemplateByIds(@Field("ids") String[] ids);

    /**
     * 查询移动端打印模板（无参数，不做表单编码）
     */
    @POST("systemConfig/selectSystemConfigMobilePrintTemplate")
    Observable<BaseResponse<List<BaseTemplate>>> selectSystemConfigMobilePrintTemplate();
}
