package com.prironor.main.modulereport.request.config;

import com.prironor.main.modulereport.entity.param.BaseQueryParam;

import java.util.List;
import java.util.Map;

/**
 * Describes one report screen: where its summary and detail data are requested, which row values
 * feed the detail query, and how the title query is built. Implementations may return null for
 * entries they do not use.
 */
public interface IRequestConfig {

    /**desc:获取标题参数
     *@return BaseQueryParam
     **/
    BaseQueryParam getTitleParam();

    /**
     * desc:获取明细模块id
     *
     * @return java.lang.String
     **/
    String getDetailModuleListId();

    /**
     * desc:获取参数名列表
     *
     * @return java.util.List ＜ java.lang.String ＞
     **/
    List<String> getParamKtyList();

    /**
     * desc:获取报表URL
     *
     * @return java.lang.String
     **/
    String getReportDataUrl();

    /**
     * desc:获取报表详情参数
     *
     * @param  baseQueryParam
     * @return BaseQueryParam
     **/
    BaseQueryParam getReportDetailQueryParam(BaseQueryParam baseQueryParam, Map<String, String> paramMap);

    /**
     * desc:获取详情URL
     *
     * @return java.lang.String
     **/
    String getReportDetailUrl();

    /**
     * desc:是否使用默认配置（自定义配置和默认配置可同时存在）
     * true，使用默认配置，false使用自定义配置
     * @return boolean
     **/
    boolean getUsetDefaul();
}
