/*
 * Describes one organisation node by id, name, type and parent id, all strings stored exactly as
 * set.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * A node of the organisation framework (BA_ORGANIZE cache).
 */
public class OrganizeFrameworkBean {

    private String organizeId;
    private String organizeName;
    private String organizeType;
    /**
     * Only the parent's id string is held, not a reference to a parent object, so the class alone
     * cannot tell whether that parent exists; a null leaves the parent unknown.
     */
    private String parentId;

    public String getOrganizeId() {
        return organizeId;
    }

    public void setOrganizeId(String organizeId) {
        this.organizeId = organizeId;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getOrganizeType() {
        return organizeType;
    }

    public void setOrganizeType(String organizeType) {
        this.organizeType = organizeType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
