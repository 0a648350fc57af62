/*
 * Formats report JSON for the table view. Only keys containing Chinese text are shown, and titles
 * and the system compare map come from TitleKeyNameAndCompareUtils. Values are rewritten according
 * to their key: time and date keys become date strings, and other decimals are rounded to two
 * places. An optional list of parameter keys is handed back to the form unchanged.
 */
package com.prironor.main.modulereport.tableFormat;

import android.text.TextUtils;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.data.parse.IJsonParseFormat;
import com.prironor.view.form.utils.LetterUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

public class SystemJsonParseFormat implements IJsonParseFormat {

    private String reportType;
    private List<String> paramKeyList;

    /**
     * With this constructor paramKeyList stays null, and getParamKeyList returns null.
     */
    public SystemJsonParseFormat(String reportType) {
        this.reportType = reportType;
    }

    public SystemJsonParseFormat(String reportType, List<String> hideParamKeys) {
        this.reportType = reportType;
        this.paramKeyList = hideParamKeys;
    }

    @Override
    public String getKeyName(String key) {
        return TitleKeyNameAndCompareUtils.getKeyName(key);
    }

    @Override
    public boolean isShow(String key) {
        return LetterUtils.isChinese(key);
    }

    @Override
    public String getKeyValue(String key, Object value) {
        if (key.contains("时间") || key.contains("日期")) {
            if (value.toString().contains("-")) {
                return value.toString();
            }
            // A value containing "-" passes through as is. A value of four characters or fewer,
            // such as "1234", becomes empty. Anything longer is handed to
            // DateUtil.formatUnixToString as a Unix time.
            return value.toString().length() > 4 ? DateUtil.formatUnixToString(value.toString()) : "";
        } else {
            String s = value.toString();
            if (TextUtils.isEmpty(s) || !s.contains(".")) {
                return value.toString();
            }
            // Example: "3.456" formats to "3.46", while "5.0" formats to "5.00" and is trimmed to
            // "5". A dotted value that BigDecimal cannot parse, such as "a.b", falls back to its
            // raw text.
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
    public List<String> getParamKeyList() {
        return paramKeyList;
    }

    @Override
    public List<String> compare(List<String> options) {
        // Returns the options in their given order, without sorting.
        return options;
    }

    @Override
    public boolean isSystemCompare() {
        return true;
    }
}
