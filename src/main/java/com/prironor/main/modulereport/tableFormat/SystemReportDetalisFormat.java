package com.prironor.main.modulereport.tableFormat;

import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;

import java.util.Map;

/**
 * Cell formatting of the report detail table: SystemReportFormat's value rules with the detail
 * screen's column definition.
 */
public class SystemReportDetalisFormat extends SystemReportFormat {

    public SystemReportDetalisFormat() {
        super(null);
    }

    @Override
    public String getKeyName(String key) {
        return DetailsTitleKeyNameAndCompareUtils.getKeyName(key);
    }

    @Override
    public Map<Integer, String> getSystemCompareMap() {
        return DetailsTitleKeyNameAndCompareUtils.getSystemCompareMap();
    }
}
