/*
 * Declares the app's shared backend calls as a Retrofit interface: dictionaries, system
 * parameters, companies, departments, flows, carriers, payments, orders, file upload and download.
 * Each method returns an RxJava Observable. Under Retrofit's RxJava adapter, the HTTP request is
 * sent only when that Observable is subscribed to, and it emits the parsed body once. Most results
 * are wrapped in BaseResponse around a bean or a list of beans, while download returns the raw
 * ResponseBody. Relative paths resolve against the base URL of whatever Retrofit instance creates
 * the implementation.
 */
package com.prironor.main.modulebase.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.AccountBook;
import com.prironor.main.modulebase.entity.bean.BaseChildOrderBean;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.CompanyLogo;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.CustomerMemoryListBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.GoToDepartmentBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.JournalFlowBean;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.bean.PaymentResultBean;
import com.prironor.main.modulebase.entity.bean.PrAccountDeptBean;
import com.prironor.main.modulebase.entity.bean.PrCenterAccountBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.entity.bean.TransferMaintainBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.payment.PaymentBean;
import com.prironor.main.modulebase.payment.PaymentResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Methods marked FormUrlEncoded send each Field parameter as one form field. Retrofit requires
 * such methods to have at least one Field or FieldMap parameter, which is why the parameterless
 * queries are plain POSTs without that annotation. For FieldMap methods, Retrofit rejects a map
 * that holds a null key or value, so callers must fill every entry. The int page parameters are
 * sent as their decimal text. The download method uses Streaming, so the body is not buffered in
 * memory first. Its Url argument replaces the configured path: an absolute URL is used as given,
 * and a relative one is resolved against the base.
 */
public interface CommonService {

    /**
     * These prefixes are joined to endpoint names inside annotation values, so they must stay
     * compile-time constants, which interface fields are. Each needs its trailing slash:
     * DICTIONARY plus selectDictionaryAll becomes dictionary/selectDictionaryAll. They also lack a
     * leading slash, because under Retrofit a path starting with a slash would resolve from the
     * host root and drop any path in the base URL.
     */
    String DICTIONARY = "dictionary/";
    /**
     * Prefix shared by the single-parameter lookup by paramCode and the module-wide list query, so
     * both system parameter calls always target the same controller path.
     */
    String SYSTEM = "systemParam/";
    String DEPARTMENT = "department/";
    /**
     * Prefix for the order header controller; combined with selectOrderDtlByOrderNo, it requests
     * the child order rows for one order number.
     */
    String ORDER_HDR = "orderHdr/";
    /**
     * Prefix for the customer memory query, whose filters arrive as a FieldMap, so the form fields
     * sent depend entirely on the keys the caller puts in that map.
     */
    String CUSTOMER_MEMORY = "customerMemory/";
    /**
     * Prefix for the multipart upload, the only call in this interface that sends file parts
     * instead of form fields.
     */
    String UPLOAD = "upload/";
    /**
     * Prefix for adding a transport error record; that call also takes its fields as a FieldMap
     * and expects no typed result, only a BaseResponse of Object.
     */
    String ORDER_ERROR = "orderError/";

    /**
     * Each element of the list is written as its own part of a single multipart request. Every
     * part must therefore already carry its own headers or form-data name, because the Part
     * annotation here gives none. The response is a BaseResponse holding a list of strings, which
     * the caller reads after subscribing. With an empty list, the request is sent with no file
     * parts.
     */
    @Multipart
    @POST(UPLOAD + "uploadFileMobile")
    Observable<BaseResponse<List<String>>> uploadFile(@Part List<MultipartBody.Part> parts);

    /**
     * 选择全部的字典信息
     *
     * @return 字典列表
     */
    @POST(DICTIONARY + "selectDictionaryAll")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAll();

    /**
     * 根据字典类型编码获取字典信息
     */
    @FormUrlEncoded
    @POST(DICTIONARY + "selectDictionaryAllByTypeCode")
    Observable<BaseResponse<List<DictionaryBean>>> selectDictionaryAllByTypeCode(@Field("typeCode") String typeCode);

    /**
     * 获取参数配置信息
     */
    @FormUrlEncoded
    @POST(SYSTEM + "selectSystemParamByCode")
    Observable<BaseResponse<ConfigSystemBean>> selectSystemParamByCode(@Field("paramCode") String paramCode);

    /**
     * 按照条件，查询所有系统参数配置信息
     *
     * @param module 模块名
     */
    @FormUrlEncoded
    @POST(SYSTEM+"selectSystemParamListByConditions")
    Observable<BaseResponse<List<ConfigSystemBean>>> selectSystemParamListByConditions(@Field("module") String module);

    /**
     * 下载文件
     *
     * @param url url
     * @return Observable
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * 查询客户记忆
     */
    @FormUrlEncoded
    @POST(CUSTOMER_MEMORY+ "selectCustomerMemoryListForMobile")
    Observable<BaseResponse<List<CustomerMemoryListBean>>> selectCustomerMemoryListForMobile(@FieldMap Map<String, String> stringMap);


    /**
     * 查询全部公司列表
     */
    @POST("company/selectAllCompany")
    Observable<BaseResponse<List<CompanyBean>>> selectAllCompany();

    /**
     * 根据业务类型查询计费方式
     * @param businessType
     */
    @FormUrlEncoded
    @POST("voucherTemplate/selectChargeModeByBusinessType")
    Observable<BaseResponse<List<ChargeModeBean>>> selectChargeModeByBusinessType(@Field("module") String module, @Field("businessType")  String businessType);

    /**
     * 查询全部计费方式
     */
    @FormUrlEncoded
    @POST("voucherTemplate/selectAllChargeMode")
    Observable<BaseResponse<List<ChargeModeBean>>> selectAllChargeMode(@Field("module") String module);

    /**
     * 查询账套
     */
    @POST("accountBook/selectAccountBookAll")
    Observable<BaseResponse<List<AccountBook>>> selectAccountBookAll();

    /**
     * 查询所有地域部门
     */
    @POST("deptArea/selectAllDeptArea")
    Observable<BaseResponse<List<DeptAreaBean>>> selectAllDeptArea();

    /**
     * 查询所有辖区
     */
    @POST("governorArea/selectAllGovernorArea")
    Observable<BaseResponse<List<GovernorArea>>> selectAllGovernorArea();

    /**
     * 根据条件查询部门名称列表
     */
    @FormUrlEncoded
    @POST("department/selectDeptListByDeptName")
    Observable<BaseResponse<List<DeptListBean>>> selectDeptListByDeptName(@Field("module") String module,
                                                                          @Field("type")  String type,
                                                                          @Field("deptName")  String deptName);

    /**
     * 查询全部流水
     */
    @FormUrlEncoded
    @POST("journalFlow/selectAllJournalFlow")
    Observable<BaseResponse<List<JournalFlowBean>>> selectAllJournalFlow(@Field("module") String module);

    /**
     * 根据部门查询流水
     */
    @FormUrlEncoded
    @POST("journalFlow/selectJournalFlowByDeptId")
    Observable<BaseResponse<List<JournalFlowBean>>> selectJournalFlowByDeptId(@Field("module") String module,
                                                                              @Field("deptId")  String deptId);


    /**
     * 取出中转承运商
     * @param module
     */
    @FormUrlEncoded
    @POST("TransferCarrier/getTransferCarrierList")
    Observable<BaseResponse<List<TransferCarrierBean>>> getTransferCarrierList(@Field("module") String module);

    /**
     * 取出组织结构
     */
    @FormUrlEncoded
    @POST("organizeFramework/selectAllOrganizeFramework")
    Observable<BaseResponse<List<OrganizeFrameworkBean>>> selectAllOrganizeFramework(@Field("module") String module);

    /**
     * 根据部门类型（同一种类型）查询所属部门信息
     * @param organizeType 组织架构类型
     */
    @FormUrlEncoded
    @POST("organizeFramework/selectOrganizeFrameworkByOrganizeTypeSame")
    Observable<BaseResponse<List<OrganizeFrameworkBean>>> selectOrganizeFrameworkByType(@Field("organizeType") String organizeType);

    /**
     * 查询中转承运商列表
     */
    @FormUrlEncoded
    @POST("transferMaintain/selectTransferMaintainList4Carrier")
    Observable<BaseResponse<List<TransferMaintainBean>>> selectTransferMaintainList4Carrier(@Field("module")  String module,
                                                                                     @Field("deptName") String deptName);

    /**
     * 部门移动地图数据
     * @param longitude 经度
     * @param latitude 纬度
     * @param deptId 部门ID
     * @param module 模块
     * @return 部门列表
     */
    @FormUrlEncoded
    @POST("deptElectronFence/selectDiscDeptList")
    Observable<BaseResponse<List<DepartmentBean>>> selectDiscDeptList(@Field("longitude") String longitude,
                                                                      @Field("latitude") String latitude,
                                                                      @Field("deptId") String deptId,
                                                                      @Field("module") String module);

    /**
     * 查询当前部门公司logo
     * @param logoType
     */
    @FormUrlEncoded
    @POST("company/selectCompanyLogo")
    Observable<BaseResponse<CompanyLogo>> selectCompanyLogo(@Field("logoType") String logoType);

    /**
     * 查询到付/代收信息
     * @param module 模块
     * @param settleCenterType 结算中心类型
     */
    @FormUrlEncoded
    @POST("prCenterAccount/selectPrAccountDeptByType")
    Observable<BaseResponse<List<PrAccountDeptBean>>> selectPrAccountDeptByType(@Field("settleCenterType") String settleCenterType,
                                                                                @Field("module") String module);

    /**
     * 查询到付到账记录信息列表
     * @param module 模块
     * @param settleCenterType 结算中心类型
     */
    @FormUrlEncoded
    @POST("prCenterAccount/selectPrCenterAccountList")
    Observable<BaseResponse<List<PrCenterAccountBean>>> selectPrCenterAccountList(@Field("settleCenterType") String settleCenterType,
                                                                                  @Field("module") String module,
                                                                                  @Field("pageNum") int pageNum,
                                                                                  @Field("pageSize") int pageSize);

    /**
     * 根据条件获取所有员工信息接口
     * @param pageNum 页码
     * @param pageSize 每页条数
     */
    @FormUrlEncoded
    @POST("employee/selectEmployeesByConditions")
    Observable<BaseResponse<List<UserBean>>> selectEmployeesByConditions(@Field("pageNum") int pageNum,
                                                                         @Field("pageSize") int pageSize);

    /**
     * 根据部门查询跳转到导航的部门
     */
    @POST("department/selectDepartmentGoTo")
    Observable<BaseResponse<GoToDepartmentBean>> selectDepartmentGoTo();


    /**
     * 创建支付订单
     */
    @FormUrlEncoded
    @POST("cashier/createPayment")
    Observable<BaseResponse<PaymentBean>> createPayment(@FieldMap Map<String, String> stringMap);

    /**
     * 创建应收支付订单
     */
    @FormUrlEncoded
    @POST("cashier/createPayment4Receivable")
    Observable<BaseResponse<PaymentBean>> createDeptPayment(@Field("deptId") String deptId,
                                                             @Field("transAmount") String transAmount);


    /**
     * 查询支付结果
     */
    @FormUrlEncoded
    @POST("cashier/syncDhjtPayResult")
    Observable<BaseResponse<PaymentResult>> queryPaymentResult(@Field("trxId") String orderNo,
                                                               @Field("businessOrderNumber") String businessOrderNumber);

    /**
     * 到付同步支付订单
     */
    @FormUrlEncoded
    @POST("prAccountCredit/syncPaymentResult")
    Observable<BaseResponse<PaymentResult>> syncPaymentResult(@Field("recordId") String recordId);


    /**
     * 更新订单状态
     */
    @FormUrlEncoded
    @POST("prAccountCredit/updatePrAccountCreditStatus")
    Observable<BaseResponse<PaymentResultBean>> updatePrAccountCreditStatus(@Field("businessOrderNumber") String businessOrderNumber,
                                                                            @Field("module") String module);

    /**
     * 根据订单编号查询订单明细
     */
    @FormUrlEncoded
    @POST(ORDER_HDR + "selectOrderDtlByOrderNo")
    Observable<BaseResponse<List<BaseChildOrderBean>>> selectOrderDtlByOrderNo(@Field("orderNo") String orderNo);

    /**
     * 添加运输异常
     */
    @FormUrlEncoded
    @POST(ORDER_ERROR + "addOrderError")
    Observable<BaseResponse<Object>> addOrderError(@FieldMap Map<String, String> stringMap);

}
