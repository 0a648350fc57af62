/*
 * Describes one area by code, name, parent code and level, all as strings set and read without
 * checks.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * An administrative area (BA_GOVERNOR_AREA cache). Top-level areas have parentCode "China".
 */
public class GovernorArea {

    private String areaCode;
    private String areaName;
    /**
     * Only a code string is stored here, not a link to another GovernorArea object.
     */
    private String parentCode;
    /**
     * Held as text; the class attaches no ordering or range to it.
     */
    private String areaLevel;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(String areaLevel) {
        this.areaLevel = areaLevel;
    }
}
