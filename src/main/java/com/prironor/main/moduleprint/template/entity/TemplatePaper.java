/*
 * Pairs a template's note type code with its paper type string. mobileTempToTemplatePaper builds
 * one for each template that has a detail list.
 */
package com.prironor.main.moduleprint.template.entity;

public class TemplatePaper {
    //TemplateConfig.NoteType
    private String noteType;
    //TemplateConfig.PaperType
    private String paperType;

    public String getNoteType() {
        return noteType;
    }

    public void setNoteType(String noteType) {
        this.noteType = noteType;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }
}
