/*
 * Pairs a group title with its child menu list. The title is fixed at construction, while the list
 * can be swapped through the setter, so a group can be given a filtered list without being
 * rebuilt.
 */
package com.prironor.main.modulemain.entity.bean;

import java.util.List;

/**
 * 首页菜单分组：标题及其子菜单
 */
public class HomeMenuBean {

    private String menuTitle;
    private List<HomeMenuChildBean> menuChildBeanList;

    public HomeMenuBean(String menuTitle, List<HomeMenuChildBean> menuChildBeanList) {
        this.menuTitle = menuTitle;
        this.menuChildBeanList = menuChildBeanList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public List<HomeMenuChildBean> getMenuChildBeanList() {
        return menuChildBeanList;
    }

    /**
     * Stores the reference given, so later changes the caller makes to that list show through this
     * bean.
     */
    public void setMenuChildBeanList(List<HomeMenuChildBean> menuChildBeanList) {
        this.menuChildBeanList = menuChildBeanList;
    }
}
