/*
 * Parsed from a template element's configJson. PrintContentUtil.formatTextList uses
 * textCountOneLine to cut text into chunks of that many characters.
 */
package com.prironor.main.moduleprint.template.entity;

/**
 * 文本扩展配置：每行字数及行高，用于把长文本拆成多行打印
 */
public class ExtentConfigJson {

    /**
     * A value of zero or less makes formatTextList keep the whole text on one line.
     */
    private int textCountOneLine;
    private int textHight;

    public int getTextCountOneLine() {
        return textCountOneLine;
    }

    public void setTextCountOneLine(int textCountOneLine) {
        this.textCountOneLine = textCountOneLine;
    }

    public int getTextHight() {
        return textHight;
    }

    public void setTextHight(int textHight) {
        this.textHight = textHight;
    }
}
