/*
 * Persists the logged-in user's profile in a private SharedPreferences file named after UserBean's
 * class name, with one key per field. saveUser writes every field of a UserBean, keeping the
 * password only when remember-password is set. getUser rebuilds a UserBean from those keys and
 * returns null when no login code is stored. clearPassword blanks just the password and clearUser
 * removes every key; callers reach all of this through the lazily created shared instance.
 */
package com.prironor.main.modulebase.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.prironor.main.modulebase.entity.bean.UserBean;

public class SharedPreferencesUser {
    private static SharedPreferencesUser mInstance;

    /**
     * Builds the instance on first call, checking the field again inside the class lock before
     * creating it.
     */
    public static SharedPreferencesUser getInstance() {
        if (mInstance == null) {
            synchronized (SharedPreferencesUser.class) {
                if (mInstance == null) {
                    mInstance = new SharedPreferencesUser();
                }
            }
        }
        return mInstance;
    }

    /**
     * These are the preference keys, one per UserBean field; renaming a string here leaves values
     * saved under the old key unread.
     */
    private static final String EMP_ID = "empId";
    private final String TENANT_ID = "tenantId";
    private final String COMPANY_ID = "companyId";
    private final String BRAND_ID = "brandId";
    private final String LC_ID = "lcId";

    private final String DEPT_ID = "deptId";
    private final String DEPT_NO = "deptNo";
    private final String DEPT_NAME = "deptName";
    private final String DEPT_TYPE_CODE = "deptTypeCode";
    private final String PARENT_EMP_ID = "parentEmpId";
    private final String PARENT_EMP_CODE = "parentEmpCode";
    private final String EMP_CODE = "empCode";
    private final String EMP_NAME = "empName";
    private final String LOGIN_CODE = "loginCode";
    private final String LOGIN_PASSWORD = "loginPassword";
    private final String EMP_MOBILE = "empMobile";
    private final String GENDER = "gender";
    private final String ADDRESS = "address";
    private final String ID_CARD = "idcard";
    private final String REMARK = "remark";
    private final String ACTIVE = "active";
    private final String CLIENT_ID = "clientId";
    private final String USER_NAME = "username";
    private final String USER_ID = "userId";
    private final String IS_SAVE_PASSWORD = "isSavePassword";
    private final String TOKEN = "token";
    private final String DEPARTMENT = "department";

    public void saveUser(Context context, UserBean userBean) {
        // The file name is UserBean's fully qualified class name, so moving or renaming that class
        // points every method here at a different, empty file.
        SharedPreferences sp = context
                .getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // SharedPreferences treats putString with null as removing the key, so a null field is not
        // stored and getUser later falls back to the fresh bean's value.
        editor.putString(EMP_ID, userBean.getEmpId());
        editor.putString(TENANT_ID, userBean.getTenantId());
        editor.putString(COMPANY_ID, userBean.getCompanyId());
        editor.putString(BRAND_ID, userBean.getBrandId());
        editor.putString(LC_ID, userBean.getLcId());

        editor.putString(DEPT_ID, userBean.getDeptId());
        editor.putString(DEPT_NO, userBean.getDeptNo());
        editor.putString(DEPT_NAME, userBean.getDeptName());
        editor.putString(DEPT_TYPE_CODE, userBean.getDeptTypeCode());
        editor.putString(PARENT_EMP_ID, userBean.getParentEmpId());
        editor.putString(PARENT_EMP_CODE, userBean.getParentEmpCode());
        editor.putString(EMP_CODE, userBean.getEmpCode());
        editor.putString(EMP_NAME, userBean.getEmpName());
        editor.putString(LOGIN_CODE, userBean.getLoginCode());
        // The password is kept only when the user asked for it to be remembered.
        editor.putString(LOGIN_PASSWORD, userBean.isSavePassword() ? userBean.getLoginPassword() : "");
        editor.putString(EMP_MOBILE, userBean.getEmpMobile());
        editor.putString(GENDER, userBean.getGender());
        editor.putString(ADDRESS, userBean.getAddress());
        editor.putString(ID_CARD, userBean.getIdcard());
        editor.putString(REMARK, userBean.getRemark());
        editor.putString(ACTIVE, userBean.getActive());
        editor.putString(CLIENT_ID, userBean.getClientId());
        editor.putString(USER_NAME, userBean.getUsername());
        editor.putString(USER_ID, userBean.getUserId());
        editor.putBoolean(IS_SAVE_PASSWORD, userBean.isSavePassword());
        editor.putString(TOKEN, userBean.getToken());
        editor.putString(DEPARTMENT, userBean.getDepartment());
        // apply() commits every key from this call together and writes them to disk in the
        // background.
        editor.apply();
    }

    public UserBean getUser(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (sp == null) {
            return null;
        }

        // The login code marks whether a user is stored: it is read with a null default, so a file
        // that was cleared, never written, or saved with a null login code yields null instead of
        // a half-empty bean.
        String value = sp.getString(LOGIN_CODE, null);
        if (value == null) {
            return null;
        }

        UserBean userBean = new UserBean();
        // Each default is the fresh bean's own getter, so a missing key leaves that field as
        // UserBean's constructor set it.
        userBean.setEmpId(sp.getString(EMP_ID, userBean.getEmpId()));
        userBean.setTenantId(sp.getString(TENANT_ID, userBean.getTenantId()));
        userBean.setCompanyId(sp.getString(COMPANY_ID, userBean.getCompanyId()));
        userBean.setBrandId(sp.getString(BRAND_ID, userBean.getBrandId()));
        userBean.setLcId(sp.getString(LC_ID, userBean.getLcId()));

        userBean.setDeptId(sp.getString(DEPT_ID, userBean.getDeptId()));
        userBean.setDeptNo(sp.getString(DEPT_NO, userBean.getDeptNo()));
        userBean.setDeptName(sp.getString(DEPT_NAME, userBean.getDeptName()));
        userBean.setDeptTypeCode(sp.getString(DEPT_TYPE_CODE, userBean.getDeptTypeCode()));
        userBean.setParentEmpId(sp.getString(PARENT_EMP_ID, userBean.getParentEmpId()));
        userBean.setParentEmpCode(sp.getString(PARENT_EMP_CODE, userBean.getParentEmpCode()));
        userBean.setEmpCode(sp.getString(EMP_CODE, userBean.getEmpCode()));
        userBean.setEmpName(sp.getString(EMP_NAME, userBean.getEmpName()));
        userBean.setLoginCode(sp.getString(LOGIN_CODE, userBean.getLoginCode()));
        // Comes back empty when the user was saved without remember-password, or after
        // clearPassword.
        userBean.setLoginPassword(sp.getString(LOGIN_PASSWORD, userBean.getLoginPassword()));
        userBean.setEmpMobile(sp.getString(EMP_MOBILE, userBean.getEmpMobile()));
        userBean.setGender(sp.getString(GENDER, userBean.getGender()));
        userBean.setAddress(sp.getString(ADDRESS, userBean.getAddress()));
        userBean.setIdcard(sp.getString(ID_CARD, userBean.getIdcard()));
        userBean.setRemark(sp.getString(REMARK, userBean.getRemark()));
        userBean.setActive(sp.getString(ACTIVE, userBean.getActive()));
        userBean.setClientId(sp.getString(CLIENT_ID, userBean.getClientId()));
        userBean.setUsername(sp.getString(USER_NAME, userBean.getUsername()));
        userBean.setUserId(sp.getString(USER_ID, userBean.getUserId()));

        // Read with getBoolean to match saveUser's putBoolean; reading this key as a string would
        // throw ClassCastException.
        userBean.setSavePassword(sp.getBoolean(IS_SAVE_PASSWORD, userBean.isSavePassword()));
        userBean.setToken(sp.getString(TOKEN, userBean.getToken()));
        userBean.setDepartment(sp.getString(DEPARTMENT, userBean.getDepartment()));

        return userBean;
    }

    /**
     * 清除登陆密码
     */
    public void clearPassword(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only the password is blanked; the login code stays, so getUser still returns the user,
        // now with an empty password.
        editor.putString(LOGIN_PASSWORD, "");
        editor.apply();
    }

    /**
     * 清除账户
     */
    public void clearUser(Context context) {
        SharedPreferences sp = context
                .getSharedPreferences(UserBean.class.getName(), Context.MODE_PRIVATE);
        if (sp == null) {
            return;
        }

        SharedPreferences.Editor editor = sp.edit();
        // Removes every key, the login code included, so getUser returns null afterwards.
        editor.clear();
        editor.apply();
    }

}
