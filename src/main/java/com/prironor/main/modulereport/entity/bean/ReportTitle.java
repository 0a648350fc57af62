package com.prironor.main.modulereport.entity.bean;

/**
 * One column definition row from columnDefine/selectByModuleIdAndDefineId. dataListConfig holds
 * the column list as JSON text (see TitleKeyNameAndCompareUtils).
 */
public class ReportTitle {

    private String configType;
    private String clientType;
    private String dataListConfig;

    public String getConfigType() {
        return configType;
    }

    public String getClientType() {
        return clientType;
    }

    public String getDataListConfig() {
        return dataListConfig;
    }
}
