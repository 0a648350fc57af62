/*
 * Builds a table whose rows are maps, making one column per distinct key in first-seen order
 * across all rows, with the key serving as both header and field. Subclasses narrow the columns
 * through the show and hide key sets given to the column builder.
 */
package com.prironor.view.form.data.table;

import com.prironor.view.form.data.column.Column;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 行是 Map 的表格：每个 key（按首次出现的顺序）一列，key 即列标题
 */
public class MapTableData extends TableData<Object> {

    protected MapTableData(String tableName, List<Object> t, List<Column> columns) {
        super(tableName, t, columns);
    }

    public static MapTableData create(String tableName, List<?> mapList) {
        // Rows are placed in a new list, and a null input gives an empty table with no columns.
        List<Object> rows = mapList == null ? new ArrayList<>() : new ArrayList<Object>(mapList);
        return new MapTableData(tableName, rows, createColumns(rows, null, null));
    }

    /**
     * showKeys 非空时只建其中的列；hideKeys 中的 key 不建列（值仍留在行里）
     */
    protected static List<Column> createColumns(List<Object> rows, Collection<String> showKeys, Collection<String> hideKeys) {
        Set<String> keys = new LinkedHashSet<>();
        for (Object row : rows) {
            if (row instanceof Map) {
                for (Object key : ((Map) row).keySet()) {
                    // Keys are turned into strings, so key 1 and "1" fold into one column, and
                    // rows that are not Maps add nothing.
                    keys.add(String.valueOf(key));
                }
            }
        }
        List<Column> columns = new ArrayList<>();
        for (String key : keys) {
            // Hiding wins over showing, so a key in both sets gets no column; for example, keys
            // [no, amt, id] with show [no, id] and hide [id] yield only the no column.
            if ((showKeys == null || showKeys.contains(key)) && (hideKeys == null || !hideKeys.contains(key))) {
                columns.add(new Column<String>(key, key));
            }
        }
        return columns;
    }
}
