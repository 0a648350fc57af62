/*
 * Paper settings parsed from a template's JSON. PrintTemplate.getNoteConfig returns a fresh
 * instance when noteJson is blank, in which case width and height read 0 and paperType is null.
 */
package com.prironor.main.moduleprint.template.entity;

/**
 * 模板纸张配置：宽、高（模板点位）及纸张类型（TemplateConfig.PaperType）
 */
public class NoteConfig {

    private int paperWidth;
    /**
     * The height field is spelled paperHigh, and the JSON key must use the same spelling to be
     * filled.
     */
    private int paperHigh;
    private String paperType;

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHigh() {
        return paperHigh;
    }

    public void setPaperHigh(int paperHigh) {
        this.paperHigh = paperHigh;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
