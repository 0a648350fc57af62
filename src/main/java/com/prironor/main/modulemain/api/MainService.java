/*
 * Declares the Retrofit endpoints the main module calls: login, version check, password change,
 * dashboard and warning charts, notices and unread messages, driver, department and truck lookups,
 * account summaries and the menu permission list. Each method returns an RxJava Observable of a
 * BaseResponse that wraps the decoded payload. Each path resolves against the base URL of the
 * Retrofit instance that creates the service. Form-encoded methods send their @Field or @FieldMap
 * values as the POST body.
 */
package com.prironor.main.modulemain.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.EmployeeLoginInfoBean;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.entity.bean.CompanyMessageBean;
import com.prironor.main.modulemain.entity.bean.DeptSumBean;
import com.prironor.main.modulemain.entity.bean.EarlyWarnBean;
import com.prironor.main.modulemain.entity.bean.KanBanBean;
import com.prironor.main.modulemain.entity.bean.PrCenterAccount;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface MainService {
    /**
     * Sends the credentials together with device and location data as form fields; the two doubles
     * are written as their decimal text under XLong and YLati.
     */
    @FormUrlEncoded
    @POST("token/login")
    Observable<BaseResponse<UserBean>> loginAndToken(@Field("username") String username,
                                                     @Field("password") String password,
                                                     @Field("terminal") String terminal,
                                                     @Field("XLong") double longitude,
                                                     @Field("YLati") double latitude,
                                                     @Field("city") String city,
                                                     @Field("ipAddress") String ipAddress,
                                                     @Field("ipHost") String ipHost,
                                                     @Field("machineCode") String machineCode,
                                                     @Field("versionCode") String versionCode);

    /**
     * <p>获取主页部门员工用车</p>
     */
    @FormUrlEncoded
    @POST("chart/selectBaseInfo")
    Observable<BaseResponse<EarlyWarnBean>> selectBaseInfo(
            @Field("module") String module);

    @POST("mobileVersion/selectMobileVersion")
    Observable<BaseResponse<CheckUpdateBean>> checkUpDateVersion();

    /**
     * Each map entry becomes one form field, and Retrofit fails the call on a null key or value;
     * the Object-valued maps below are sent as the string form of each value.
     */
    @FormUrlEncoded
    @POST("employee/editEmployeePassword")
    Observable<BaseResponse<Object>> modifyPassword(@FieldMap Map<String, String> map);

    /**
     * 主界面看板
     */
    @FormUrlEncoded
    @POST("chart/dataCensus4Mobile")
    Observable<BaseResponse<KanBanBean>> getDataCensus(
            @Field("module") String module);

    /**
     * @desc 选择公司通知
     */
    @FormUrlEncoded
    @POST("companyNotice/selectCompanyNoticeAll")
    Observable<BaseResponse<List<CompanyNotice>>> selectCompanyNoticeAll(@Field("noticeType") String noticeType,
                                                              @Field("pageNum") int pageNum,
                                                              @Field("pageSize") int pageSize,
                                                              @Field("module") String module);

    /**
     * 司机地址本查询
     */
    @FormUrlEncoded
    @POST("driver/selectDriversByConditions")
    Observable<BaseResponse<List<DriverBean>>> selectDrivers(@FieldMap Map<String, Object> map);

    /**
     * 机构地址查询
     */
    @FormUrlEncoded
    @POST("department/selectAllDepartment")
    Observable<BaseResponse<List<DepartmentBean>>> selectAllDepartment(@FieldMap Map<String, Object> map);

    /**
     * 车辆信息查询
     */
    @FormUrlEncoded
    @POST("truck/selectTruckAll")
    Observable<BaseResponse<List<TruckBean>>> selectTrucks(@FieldMap Map<String, Object> map);

    /**
     * Has no fields, so like the version check it carries no form encoding.
     */
    @POST("employee/selectEmployeeLoginInfo")
    Observable<BaseResponse<EmployeeLoginInfoBean>> selectEmployeeLoginInfo();

    /**
     * Sends the same terminal field as the login call and getHomeMenuList.
     */
    @FormUrlEncoded
    @POST("systemImageUrl/selectSystemImageUrl")
    Observable<BaseResponse<List<SystemImageUrlBean>>> selectSystemImageUrl(
            @Field("terminal") String terminal);

    /**
     * Takes the same pageNum, pageSize and module fields as selectCompanyNoticeAll, minus the
     * notice type.
     */
    @FormUrlEncoded
    @POST("notificationRecord/selectAllNotReadNotificationMsg")
    Observable<BaseResponse<List<CompanyMessageBean>>> selectAllNotReadNotificationMsg(@Field("pageNum") int pageNum,
                                                                            @Field("pageSize") int pageSize,
                                                                            @Field("module") String module);

    /**
     * 查询司机中心账户相关信息
     */
    @POST("prCenterAccount/selectDeptSum")
    Observable<BaseResponse<DeptSumBean>> selectDeptSum();

    //查询司机中心账户相关信息和开账时间
    @FormUrlEncoded
    @POST("prCenterAccount/selectPrAccountByJycz")
    Observable<BaseResponse<PrCenterAccount>> selectPrAccountByJycz(@Field("module") String module);

    /**
     * 角色权限配置，继承的WebMenu相关
     */
    @FormUrlEncoded
    @POST("webMenu/selectAllWebMenuForAndroid")
    Observable<BaseResponse<List<HomeMenuPerissionBean>>> getHomeMenuList(@Field("terminal") String terminal);

    /**
     * 通过账号密码登录发起审批请求
     */
    @FormUrlEncoded
    @POST("loginRegister/applyLoginRegister")
    Observable<BaseResponse<List<UserBean>>> loginCheck(@FieldMap Map<String, String> map);
}
