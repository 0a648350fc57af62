/*
 * One element of a local print template, holding its kind, position, size, style and content, plus
 * two JSON strings that are parsed on demand. getNoteConfig and getExtentConfigJson run Gson on
 * every call and return a new object each time. Nothing is cached, so repeated calls parse the
 * JSON again. The two differ on blank input: the paper config falls back to an empty NoteConfig,
 * while the text config returns null. formatTextList treats that null as no line splitting.
 */
package com.prironor.main.moduleprint.template.entity;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * 本地打印模板的一个元素（文本、线、条码、二维码等），坐标和尺寸为模板点位。
 * noteJson 为整张模板的纸张配置（NoteConfig），configJson 为文本扩展配置（ExtentConfigJson）。
 */
public class PrintTemplate {

    private String noteType;
    private String printType;
    private int intX;
    private int intY;
    /**
     * This is the source that PrintContentUtil reads: a field name, text with {name} placeholders,
     * or fixed text.
     */
    private String context;
    private int textSize;
    private int width;
    private int high;
    private int bold;
    private int rotate;
    /**
     * configJson is per element, while noteJson describes the whole sheet.
     */
    private String configJson;
    private String noteJson;
    private String font;
    private String tenantId;
    private String companyId;

    /** 纸张配置，noteJson 为空时返回空配置 */
    public NoteConfig getNoteConfig() {
        // A blank noteJson yields an empty config instead of null, so callers can read its fields
        // without a null check in that case.
        if (TextUtils.isEmpty(noteJson)) {
            return new NoteConfig();
        }
        // Malformed JSON makes Gson throw a JsonSyntaxException, which goes up to the caller.
        return new Gson().fromJson(noteJson, NoteConfig.class);
    }

    /** 文本扩展配置，configJson 为空时返回 null */
    public ExtentConfigJson getExtentConfigJson() {
        // Returning null here makes formatTextList print the text as a single line.
        if (TextUtils.isEmpty(configJson)) {
            return null;
        }
        return new Gson().fromJson(configJson, ExtentConfigJson.class);
    }

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public int getIntX() {
        return intX;
    }

    public void setIntX(int intX) {
        this.intX = intX;
    }

    public int getIntY() {
        return intY;
    }

    public void setIntY(int intY) {
        this.intY = intY;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHigh() {
        return high;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public int getBold() {
        return bold;
    }

    public void setBold(int bold) {
        this.bold = bold;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    public String getConfigJson() {
        return configJson;
    }

    public void setConfigJson(String configJson) {
        this.configJson = configJson;
    }

    public String getNoteJson() {
        return noteJson;
    }

    public void setNoteJson(String noteJson) {
        this.noteJson = noteJson;
    }

    public String getFont() {
        return font;
    }

    public void setFont(String font) {
        this.font = font;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
