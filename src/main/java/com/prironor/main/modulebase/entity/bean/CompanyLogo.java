/*
 * Plain holder pairing a logo type with the URL of its image. Both are strings, and nothing here
 * checks or loads the URL.
 */
package com.prironor.main.modulebase.entity.bean;

/**
 * The company logo of one logo type.
 */
public class CompanyLogo {

    private String logoType;
    private String logoUrl;

    public String getLogoType() {
        return logoType;
    }

    public void setLogoType(String logoType) {
        this.logoType = logoType;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
