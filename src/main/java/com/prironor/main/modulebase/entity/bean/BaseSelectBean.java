package com.prironor.main.modulebase.entity.bean;

import java.io.Serializable;

/**
 * Item of the select spinners: toString() is the shown name, getSelectBeanCode() the code handed
 * back, and select the checked state in multi-select popups.
 */
public class BaseSelectBean implements Serializable {

    private boolean select;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Subclasses return their code; the base has none.
     */
    public String getSelectBeanCode() {
        return "";
    }
}
