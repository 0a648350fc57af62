/*
 * Caches employees in TA_USER along with their department id and name, so a user found by name
 * carries its department without a second lookup. The flagged constructor wipes the table before a
 * refresh inserts the new list, and readers use the plain constructor. An exact-name lookup
 * returns one mapped row or null, and the search returns names only.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;

import com.prironor.main.modulebase.entity.bean.UserBean;

import java.util.List;

/**
 * TA_USER: the company's employees, replaced by UpdatePresenter.updateUser.
 */
public class UserAccess extends BaseTableAccess {

    private static final String EMP_ID = "empId";
    private static final String EMP_CODE = "empCode";
    private static final String EMP_NAME = "empName";
    private static final String EMP_MOBILE = "empMobile";
    private static final String DEPT_ID = "deptId";
    private static final String DEPT_NAME = "deptName";
    private static final String ACTIVE = "active";

    public UserAccess(Context context) {
        // The department columns are stored on each employee row; they are not read from
        // TA_DEPARTMENT.
        super(context, SettingAccess.TA_USER, EMP_ID, EMP_CODE, EMP_NAME, EMP_MOBILE, DEPT_ID, DEPT_NAME, ACTIVE);
    }

    /**
     * Drops and recreates TA_USER.
     */
    public UserAccess(Context context, boolean clearTableData) {
        this(context);
        recreateTable();
    }

    public void insert(List<UserBean> beans) {
        insertRows(beans, (values, bean) -> {
            values.put(EMP_ID, bean.getEmpId());
            values.put(EMP_CODE, bean.getEmpCode());
            values.put(EMP_NAME, bean.getEmpName());
            values.put(EMP_MOBILE, bean.getEmpMobile());
            values.put(DEPT_ID, bean.getDeptId());
            values.put(DEPT_NAME, bean.getDeptName());
            values.put(ACTIVE, bean.getActive());
        });
    }

    /**
     * The first employee with exactly this name, or null.
     */
    public UserBean queryByEmpName(String empName) {
        // Unlike the driver and truck lookups, this returns null on a miss, including when the
        // table does not exist, so callers must check for null.
        return queryFirst(EMP_NAME + "=?", new String[]{empName}, cursor -> {
            UserBean bean = new UserBean();
            bean.setEmpId(getString(cursor, EMP_ID));
            bean.setEmpCode(getString(cursor, EMP_CODE));
            bean.setEmpName(getString(cursor, EMP_NAME));
            bean.setEmpMobile(getString(cursor, EMP_MOBILE));
            bean.setDeptId(getString(cursor, DEPT_ID));
            bean.setDeptName(getString(cursor, DEPT_NAME));
            bean.setActive(getString(cursor, ACTIVE));
            return bean;
        });
    }

    /**
     * Names containing qry or whose code starts with it, for auto-complete lists.
     */
    public List<String> queryEmpNameByQry(String qry) {
        // Example: for qry "zh", the binds are "%zh%" on the name and "zh%" on the code. ASCII
        // letters match in either case, and employees who share a name repeat it in the list.
        return queryRows(EMP_NAME + " like ? or " + EMP_CODE + " like ?",
                new String[]{"%" + qry + "%", qry + "%"}, cursor -> getString(cursor, EMP_NAME));
    }
}
