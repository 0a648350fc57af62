/*
 * Holds one version check answer as four strings set through setters. SystemUpdataActivity
 * compares versionCode with the installed code, appends apkUrl to the server base address, and
 * treats updateMust as a forced update only when it equals "1".
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 版本检查结果：服务器上的版本号、安装包相对地址、是否强制更新("1")及更新说明
 */
public class CheckUpdateBean {

    private String versionCode;
    private String apkUrl;
    /**
     * Compared as text, so any value other than exactly "1", null included, counts as not forced.
     */
    private String updateMust;
    private String remark;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public String getUpdateMust() {
        return updateMust;
    }

    public void setUpdateMust(String updateMust) {
        this.updateMust = updateMust;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
