package com.prironor.view.form.data.json;

import java.util.List;
import java.util.Map;

/**
 * JSON 转表格行时的格式：列名、是否显示、值、列顺序
 */
public interface IJsonFormat {

    /**
     * 字段 key 对应的列名
     */
    String getKeyName(String key);

    /**
     * 该列名是否显示
     */
    boolean isShow(String key);

    /**
     * 列名 key 下显示的文字
     */
    String getKeyValue(String key, Object value);

    /**
     * 列名排序（isSystemCompare 为 false 时用）
     */
    int compare(String one, String two);

    /**
     * 顺序号 -> 列名（或字段 key），isSystemCompare 为 true 时按它排列
     */
    Map<Integer, String> getSystemCompareMap();

    /**
     * 排好的列名最后再交给它调整
     */
    List<String> compare(List<String> options);

    boolean isSystemCompare();
}
