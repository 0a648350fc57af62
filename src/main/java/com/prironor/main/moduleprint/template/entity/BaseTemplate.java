/*
 * Read-only mobile template as deserialized from the server: paper settings plus the list of
 * element details. There are no setters, so values come only from deserialization.
 */
package com.prironor.main.moduleprint.template.entity;

import java.util.List;

/**
 * 移动端打印模板：模板类型、名称、纸张尺寸（像素）和类型（29401 纸张 / 29402 标签）及模板明细
 */
public class BaseTemplate {

    private String templateType;
    private String templateName;
    private int paperWidth;
    private int paperHeight;
    /**
     * Holds the string codes named in the class comment, not a number.
     */
    private String paperType;
    private List<MobileTempDtl> mobileTempDtlList;

    public String getTemplateType() {
        return templateType;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getPaperWidth() {
        return paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public String getPaperType() {
        return paperType;
    }

    /**
     * Each entry describes one box on the paper, with position and size in the same pixel units as
     * paperWidth and paperHeight.
     */
    public List<MobileTempDtl> getMobileTempDtlList() {
        return mobileTempDtlList;
    }
}
