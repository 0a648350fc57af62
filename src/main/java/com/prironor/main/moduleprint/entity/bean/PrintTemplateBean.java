/*
 * Server form of a print template: its type plus two JSON strings, the element array and the paper
 * configuration. Both strings are carried here unparsed.
 */
package com.prironor.main.moduleprint.entity.bean;

/**
 * 服务器打印模板：templateJson 为模板元素数组（PrintTemplate），remark 为纸张配置（NoteConfig）
 */
public class PrintTemplateBean {

    private String templateType;
    /**
     * Raw JSON text. This bean does no parsing or validation.
     */
    private String templateJson;
    private String remark;

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getTemplateJson() {
        return templateJson;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
