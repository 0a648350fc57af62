/*
 * Caches departments in TA_DEPARTMENT and serves the pickers and auto-complete lists. Each query
 * builds a selection with ? placeholders and passes readFull, so every result, even a list of
 * names, comes from fully mapped beans in insert order. A refresh constructs with the flag, which
 * wipes the table, and then inserts. Readers use the plain constructor, and a missing table gives
 * empty lists or null.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.database.Cursor;

import com.prironor.main.modulebase.entity.bean.DepartmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * TA_DEPARTMENT: all departments, replaced by UpdatePresenter.updateDepartment.
 */
public class DepartmentAccess extends BaseTableAccess {

    private static final String TABLE_NAME = SettingAccess.TA_DEPARTMENT;
    private static final String DEPT_ID = "deptId";
    private static final String DEPT_NO = "deptNo";
    private static final String DEPT_NAME = "deptName";
    private static final String DEPT_TYPE_CODE = "deptTypeCode";
    private static final String COMPANY_ID = "companyId";
    private static final String TENANT_ID = "tenantId";
    private static final String DISC_PLACE_NAME = "discPlaceName";
    private static final String BANK_NAME = "bankName";
    private static final String BANK_ACCOUNT = "bankAccount";
    private static final String CONTRACT_NAME = "contractName";
    private static final String ACTIVE = "active";

    public DepartmentAccess(Context context) {
        super(context, TABLE_NAME, DEPT_ID, DEPT_NO, DEPT_NAME, DEPT_TYPE_CODE, COMPANY_ID, TENANT_ID,
                DISC_PLACE_NAME, BANK_NAME, BANK_ACCOUNT, CONTRACT_NAME, ACTIVE);
    }

    /**
     * Drops and recreates TA_DEPARTMENT.
     */
    public DepartmentAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<DepartmentBean> beans) {
        // A column added here must also appear in the constructor's column list, which defines the
        // CREATE TABLE columns, and in readFull to be read back.
        insertRows(beans, (values, bean) -> {
            values.put(DEPT_ID, bean.getDeptId());
            values.put(DEPT_NO, bean.getDeptNo());
            values.put(DEPT_NAME, bean.getDeptName());
            values.put(DEPT_TYPE_CODE, bean.getDeptTypeCode());
            values.put(COMPANY_ID, bean.getCompanyId());
            values.put(TENANT_ID, bean.getTenantId());
            values.put(DISC_PLACE_NAME, bean.getDiscPlaceName());
            values.put(BANK_NAME, bean.getBankName());
            values.put(BANK_ACCOUNT, bean.getBankAccount());
            values.put(CONTRACT_NAME, bean.getContractName());
            values.put(ACTIVE, bean.getActive());
        });
    }

    /**
     * All departments in cache order, for the department pickers.
     */
    public List<DepartmentBean> queryAllDept() {
        return queryRows(null, null, this::readFull);
    }

    /**
     * All departments with every cached column (arrival place included), for the web pages.
     */
    public List<DepartmentBean> queryAllDeptDisc() {
        // Delegates unchanged, so both methods return the same list; readFull already fills
        // discPlaceName.
        return queryAllDept();
    }

    /**
     * The department with exactly this name, or null.
     */
    public DepartmentBean queryByDeptName(String deptName) {
        // Whole-name match, case-sensitive as SQLite = on text is. With duplicate names, the
        // earliest inserted row is returned.
        return queryFirst(DEPT_NAME + "=?", new String[]{deptName}, this::readFull);
    }

    /**
     * Departments of one type code, e.g. DeptType.XLK "12006".
     */
    public List<DepartmentBean> queryByDeptType(String deptTypeCode) {
        // Equality on a text column, so the code must be passed as the same string that was
        // stored, such as "12006".
        return queryRows(DEPT_TYPE_CODE + "=?", new String[]{deptTypeCode}, this::readFull);
    }

    /**
     * Names containing qry (or whose number starts with it), for auto-complete lists.
     */
    public List<String> queryDeptNameByQry(String qry) {
        List<String> names = new ArrayList<>();
        // Example: qry "A1" binds "%A1%" against the name and "A1%" against the number, so "Depot
        // A1" matches by name and number "A105" matches by prefix. SQLite LIKE ignores ASCII case,
        // and a % or _ inside qry acts as a wildcard. Only names are kept, so two departments
        // sharing a name give that name twice.
        for (DepartmentBean bean : queryRows(DEPT_NAME + " like ? or " + DEPT_NO + " like ?",
                new String[]{"%" + qry + "%", qry + "%"}, this::readFull)) {
            names.add(bean.getDeptName());
        }
        return names;
    }

    /**
     * Maps every cached column of the current row. getString finds each column by name, so the
     * column order in the table does not matter.
     */
    private DepartmentBean readFull(Cursor cursor) {
        DepartmentBean bean = new DepartmentBean();
        bean.setDeptId(getString(cursor, DEPT_ID));
        bean.setDeptNo(getString(cursor, DEPT_NO));
        bean.setDeptName(getString(cursor, DEPT_NAME));
        bean.setDeptTypeCode(getString(cursor, DEPT_TYPE_CODE));
        bean.setCompanyId(getString(cursor, COMPANY_ID));
        bean.setTenantId(getString(cursor, TENANT_ID));
        bean.setDiscPlaceName(getString(cursor, DISC_PLACE_NAME));
        bean.setBankName(getString(cursor, BANK_NAME));
        bean.setBankAccount(getString(cursor, BANK_ACCOUNT));
        bean.setContractName(getString(cursor, CONTRACT_NAME));
        bean.setActive(getString(cursor, ACTIVE));
        return bean;
    }
}
