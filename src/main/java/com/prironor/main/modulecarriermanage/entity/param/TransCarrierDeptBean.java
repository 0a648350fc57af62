/*
 * A serializable holder for one branch point. It stores the branch name, the manager's name and
 * two phone numbers, its region, a street address and coordinates. Every field is a String with
 * trivial accessors, and nothing is validated or converted. Each region level keeps its own field
 * and a second ...Value field next to it, and the display name is stored on its own.
 */
package com.prironor.main.modulecarriermanage.entity.param;

import java.io.Serializable;

/**
 * 承运商的一个网点，随承运商一起以 JSON 列表提交（transCarrierDeptList）。
 */
public class TransCarrierDeptBean implements Serializable {

    /**
     * Has no default, so it stays null until set.
     */
    private String deptId;
    private String deptName;
    /**
     * The manager name and the two phone fields are independent of each other, and either phone
     * may be left null.
     */
    private String managerName;
    private String managerTel;
    private String managerMobile;
    private String province;
    /**
     * provinceValue, cityValue and districtValue are separate from the matching name fields, so
     * setting one never updates the other.
     */
    private String provinceValue;
    private String city;
    private String cityValue;
    private String district;
    private String districtValue;
    private String branchAreaName;   // 省市区名称拼接，仅显示用
    private String address;
    private String xLong;   // 经度
    private String yLati;   // 纬度

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getManagerName() {
        return managerName;
    }

    public void setManagerName(String managerName) {
        this.managerName = managerName;
    }

    public String getManagerTel() {
        return managerTel;
    }

    public void setManagerTel(String managerTel) {
        this.managerTel = managerTel;
    }

    public String getManagerMobile() {
        return managerMobile;
    }

    public void setManagerMobile(String managerMobile) {
        this.managerMobile = managerMobile;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceValue() {
        return provinceValue;
    }

    public void setProvinceValue(String provinceValue) {
        this.provinceValue = provinceValue;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityValue() {
        return cityValue;
    }

    public void setCityValue(String cityValue) {
        this.cityValue = cityValue;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictValue() {
        return districtValue;
    }

    public void setDistrictValue(String districtValue) {
        this.districtValue = districtValue;
    }

    public String getBranchAreaName() {
        return branchAreaName;
    }

    public void setBranchAreaName(String branchAreaName) {
        this.branchAreaName = branchAreaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Coordinates stay strings, so any parsing and range checks are left to the code that reads
     * them.
     */
    public String getXLong() {
        return xLong;
    }

    public void setXLong(String xLong) {
        this.xLong = xLong;
    }

    public String getYLati() {
        return yLati;
    }

    public void setYLati(String yLati) {
        this.yLati = yLati;
    }
}
