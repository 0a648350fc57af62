/*
 * Adapts a plain title to the tab layout's CustomTabEntity contract, so each tab shows its text
 * with no icon.
 */
package com.prironor.tms.moduleworkordermanager.entity.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签页标题（无图标）
 */
public class TabEntity implements CustomTabEntity {

    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Zero is not a valid resource id, so no icon is shown in either state.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
