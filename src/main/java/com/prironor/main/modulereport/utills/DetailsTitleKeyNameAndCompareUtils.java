package com.prironor.main.modulereport.utills;

import java.util.Map;

/**
 * Column definition of the report detail screen, kept apart from the report's own
 * (TitleKeyNameAndCompareUtils), which stays in use behind it. Same title format.
 */
public class DetailsTitleKeyNameAndCompareUtils {

    private static final TitleKeyNameAndCompareUtils.Columns DETAILS = new TitleKeyNameAndCompareUtils.Columns();

    public static boolean initTitleDetalis(String title) {
        return DETAILS.init(title);
    }

    public static String getKeyName(String key) {
        return DETAILS.getKeyName(key);
    }

    public static Map<Integer, String> getSystemCompareMap() {
        return DETAILS.getCompareMap();
    }
}
