/*
 * Pairs a settlement department name with its id for selection: toString shows the name and
 * getSelectBeanCode returns the id.
 */
package com.prironor.main.modulebase.entity.bean;

public class PrAccountDeptBean extends BaseSelectBean {
    private String settleDeptName;
    private String settleDeptId;

    /**
     * Arguments go name first, then id; swapping them would show the id and key the entry on the
     * name.
     */
    public PrAccountDeptBean(String settleDeptName, String settleDeptId) {
        this.settleDeptName = settleDeptName;
        this.settleDeptId = settleDeptId;
    }

    public String getSettleDeptName() {
        return settleDeptName;
    }

    public void setSettleDeptName(String settleDeptName) {
        this.settleDeptName = settleDeptName;
    }

    public String getSettleDeptId() {
        return settleDeptId;
    }

    public void setSettleDeptId(String settleDeptId) {
        this.settleDeptId = settleDeptId;
    }

    @Override
    public String toString() {
        return settleDeptName;
    }

    @Override
    public String getSelectBeanCode() {
        return settleDeptId;
    }
}
