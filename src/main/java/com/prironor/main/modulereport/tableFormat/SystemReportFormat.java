/*
 * Formats report JSON for the table view with the same rules as SystemJsonParseFormat. Keys
 * containing Chinese text are shown, and so is the one extra detailKey. Time and date values
 * become date strings, and other decimals are rounded to two places with a trailing ".00" dropped.
 */
package com.prironor.main.modulereport.tableFormat;

import android.text.TextUtils;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.json.IJsonFormat;
import com.prironor.view.form.utils.LetterUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class SystemReportFormat implements IJsonFormat {

    private String reportType;
    private String detailKey;

    /**
     * detailKey stays null here, so isShow admits only keys containing Chinese text.
     */
    public SystemReportFormat(String reportType) {
        this.reportType = reportType;
    }

    public SystemReportFormat(String reportType, String detailKey) {
        this.reportType = reportType;
        this.detailKey = detailKey;
    }

    @Override
    public String getKeyName(String key) {
        return TitleKeyNameAndCompareUtils.getKeyName(key);
    }

    @Override
    public boolean isShow(String key) {
        // TextUtils.equals also matches when both sides are null, but otherwise a null detailKey
        // never equals a key.
        return LetterUtils.isChinese(key) || TextUtils.equals(detailKey, key);
    }

    @Override
    public String getKeyValue(String key, Object value) {
        if (key.contains("时间") || key.contains("日期")) {
            if (value.toString().contains("-")) {
                return value.toString();
            }
            // For example, "1234" becomes empty because it has only four characters, while a
            // longer digit string is formatted as a Unix time.
            return value.toString().length() > 4 ? DateUtil.formatUnixToString(value.toString()) : "";
        } else {
            String s = value.toString();
            if (TextUtils.isEmpty(s) || !s.contains(".")) {
                return value.toString();
            }
            // Example: "7.891" gives "7.89", and "2.00" gives "2". On a NumberFormatException the
            // raw text is returned.
            try {
                DecimalFormat df =new DecimalFormat("0.00");
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(value));
                String format = df.format(bigDecimal);
                return format.contains(".00") ? format.replace(".00",""):format;
            }catch (NumberFormatException e){
                return value.toString();
            }
        }
    }

    @Override
    public int compare(String one, String two) {
        return LetterUtils.getStringMax(one, two);
    }

    @Override
    public Map<Integer, String> getSystemCompareMap() {
        return TitleKeyNameAndCompareUtils.getSystemCompareMap();
    }

    @Override
    public List<String> compare(List<String> options) {
        return options;
    }

    @Override
    public boolean isSystemCompare() {
        return true;
    }
}
