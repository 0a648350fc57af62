/*
 * Menu entry built in one constructor call and without setters. Title and icon feed
 * MainHomeChildAdapter's row, while code and route are kept for other callers.
 */
package com.prironor.main.modulemain.entity.bean;

/**
 * 首页子菜单：标题、图标资源、权限编码、路由地址
 */
public class HomeMenuChildBean {

    private String title;
    /**
     * An Android drawable resource id that is handed to setImageResource, not an image path.
     */
    private int icon;
    private String code;
    private String route;

    public HomeMenuChildBean(String title, int icon, String code, String route) {
        this.title = title;
        this.icon = icon;
        this.code = code;
        this.route = route;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    public String getRoute() {
        return route;
    }
}
