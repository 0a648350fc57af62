package com.prironor.main.modulebase.entity.bean;

/**
 * One menu permission of the logged-in user (menu request, cached in TA_PERMISSION).
 */
public class HomeMenuPerissionBean {

    private String permissionId;
    /** dotted menu code, e.g. "Z.01.01.03" */
    private String permissionCode;
    /** menu name; also sent as the "module" of report and list queries */
    private String name;
    private String component;

    public String getPermissionId() {
        return permissionId;
    }

    public void setPermissionId(String permissionId) {
        this.permissionId = permissionId;
    }

    public String getPermissionCode() {
        return permissionCode;
    }

    public void setPermissionCode(String permissionCode) {
        this.permissionCode = permissionCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getComponent() {
        return component;
    }

    public void setComponent(String component) {
        this.component = component;
    }
}
