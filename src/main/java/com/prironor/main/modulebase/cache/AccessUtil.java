package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;

import org.angmarch.views.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that fill input views from the local caches and map shown names back to ids.
 */
public class AccessUtil {

    /** first entry of the query spinners; maps to "" (no filter) */
    private static final String ALL = "全部";

    /**
     * Offers the department names matching the typed text as the view's drop-down.
     */
    public static void getDeptNameByQry(Context context, AutoCompleteTextView textView) {
        String qry = textView.getText().toString().trim();
        if (TextUtils.isEmpty(qry)) return;
        setDropDown(context, textView, new DepartmentAccess(context).queryDeptNameByQry(qry));
    }

    /**
     * Id of the department named in the view; "" when the text names no cached department.
     */
    public static String getDeptIdByName(AutoCompleteTextView textView) {
        String deptName = textView.getText().toString().trim();
        if (TextUtils.isEmpty(deptName)) return "";
        DepartmentBean bean = new DepartmentAccess(X.app()).queryByDeptName(deptName);
        return bean == null || bean.getDeptId() == null ? "" : bean.getDeptId();
    }

    public static void getTruckCodeByQry(Context context, AutoCompleteTextView textView) {
        String qry = textView.getText().toString().trim();
        if (TextUtils.isEmpty(qry)) return;
        setDropDown(context, textView, new TruckAccess(context).queryTruckCodeByQry(qry));
    }

    public static void getDriverNameByQry(Context context, AutoCompleteTextView textView) {
        String qry = textView.getText().toString().trim();
        if (TextUtils.isEmpty(qry)) return;
        setDropDown(context, textView, new DriverAccess(context).queryDriverNameByQry(qry));
    }

    /**
     * Id of the cached driver with this name; "" when there is none.
     */
    public static String getDriverIdByDriverName(String driverName) {
        if (TextUtils.isEmpty(driverName)) return "";
        String driverId = new DriverAccess(X.app()).getDriverByName(driverName).getDriverId();
        return driverId == null ? "" : driverId;
    }

    public static void selectUserByQry(Context context, AutoCompleteTextView textView) {
        String qry = textView.getText().toString().trim();
        if (TextUtils.isEmpty(qry)) return;
        setDropDown(context, textView, new UserAccess(context).queryEmpNameByQry(qry));
    }

    /**
     * Fills the spinner with the dictionary names of one type, for input screens.
     */
    public static void selectDictionaryNameByTypeCode(Context context, String typeCode, NiceSpinner spinner) {
        spinner.attachDataSource(getDictionaryNames(context, typeCode));
    }

    /**
     * Like selectDictionaryNameByTypeCode with "全部" first, so index = dictionary position + 1.
     */
    public static void selectDictionaryNameByTypeCodeQuery(Context context, String typeCode, NiceSpinner spinner) {
        List<String> names = getDictionaryNames(context, typeCode);
        names.add(0, ALL);
        spinner.attachDataSource(names);
    }

    /**
     * Code of the dictionary entry shown in the spinner; "" for "全部" or an unknown name.
     */
    public static String getDictionaryCodeByName(String typeCode, NiceSpinner spinner) {
        return getDictionaryCodeByName(X.app(), String.valueOf(spinner.getSelectedItem()), typeCode);
    }

    public static String getDictionaryCodeByName(Context context, String dictionaryName, String typeCode) {
        if (TextUtils.isEmpty(dictionaryName) || ALL.equals(dictionaryName)) return "";
        String code = new DictionaryAccess(context).queryDictionaryCodeByName(typeCode, dictionaryName);
        return code == null ? "" : code;
    }

    /**
     * Name of the dictionary entry with this code; "" when it is not cached.
     */
    public static String getDictionaryNameByCode(Context context, String dictionaryCode) {
        if (TextUtils.isEmpty(dictionaryCode)) return "";
        DictionaryBean bean = new DictionaryAccess(context).queryByDictionaryCode(dictionaryCode);
        return bean == null || bean.getDictionaryName() == null ? "" : bean.getDictionaryName();
    }

    /**
     * Module name sent with list queries: the name of the menu permission with this code, "" if
     * the user lacks it.
     */
    public static String getModuleCodeByPsCode(String permissionCode) {
        HomeMenuPerissionBean bean = new PermissionAccess(X.app()).getPermissionByCode(permissionCode);
        return bean == null || bean.getName() == null ? "" : bean.getName();
    }

    /**
     * VISIBLE when the user has the permission, GONE otherwise.
     */
    public static int getViewByPermission(String permissionCode) {
        return getViewByPermission(new PermissionAccess(X.app()), permissionCode);
    }

    public static int getViewByPermission(PermissionAccess access, String permissionCode) {
        return access.hasPermissionByCode(permissionCode) ? View.VISIBLE : View.GONE;
    }

    private static List<String> getDictionaryNames(Context context, String typeCode) {
        List<String> names = new ArrayList<>();
        for (DictionaryBean bean : new DictionaryAccess(context).queryDictionaryByTypeCode(typeCode)) {
            names.add(bean.getDictionaryName());
        }
        return names;
    }

    private static void setDropDown(Context context, AutoCompleteTextView textView, List<String> names) {
        if (names.isEmpty()) return;
        textView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_dropdown_item_1line, names));
    }
}
