/*
 * Refreshes the app's local cache tables from the server, copies selected system parameters into
 * static Config fields, checks for a newer app version and decides whether print templates must be
 * reloaded. Most methods follow one pattern: a Retrofit call through CommonService or MainService
 * and the shared scheduler and response transformers, then, in onNext, the matching cache table is
 * cleared and refilled with the returned rows. Some methods also record a "1.0" marker under a
 * table key through the shared SettingAccess. If the system-parameter list request fails, six
 * single-parameter requests are sent instead. The print-template path compares a version from the
 * server with a stored one before asking PrintTemplatePresenter to reload.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.AccountBookAccess;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.DiscDeptAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.OrganizeFrameworkAccess;
import com.prironor.main.modulebase.cache.PrintTemplateVersionSp;
import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.AccountBook;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DeptListBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.OrganizeFrameworkBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.moduleprint.contract.PrintTemplateContract;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    private UpdateContract.View mView;
    private Context mContext;
    /**
     * Created once in the constructor and shared by every callback that records a table marker, so
     * all marker writes go through this one instance.
     */
    private SettingAccess mSettingAccess;

    public UpdatePresenter(UpdateContract.View view) {
        mView = view;
        mContext = mView.getContext();
        mSettingAccess = new SettingAccess(X.app(), true);
    }

    /**
     * Replaces the DiscDeptAccess table with the list returned for the fixed query arguments,
     * without any progress dialog. It writes the same "TA_DEPARTMENT" marker key that
     * updateDepartment writes.
     */
    @Override
    public void updateDiscDept() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDeptListByDeptName("orderHdrAdd","2","")
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeptListBean>> listBaseResponse) {
                        DiscDeptAccess discDeptAccess = new DiscDeptAccess(X.app(), true);
                        // Clearing before inserting means the table afterwards holds only this
                        // response's rows, with nothing left over from an earlier refresh.
                        discDeptAccess.clearTable();
                        discDeptAccess.insert(listBaseResponse.getRows());
                        // The marker is written only after the rows are stored, so it is not
                        // recorded for a refresh whose insert has not run.
                        mSettingAccess.insert("TA_DEPARTMENT", "1.0");
                    }
                }));
    }

    @Override
    public void updateDepartment(final boolean isShowProgress) {
        // The dialog is created before the request is issued and is dismissed only from onNext
        // below.
        if (isShowProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新部门信息...");
        }

        // The map is left empty, so no query conditions are passed from here.
        Map<String, Object> deptQueryParam = new HashMap<>();
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectAllDepartment(deptQueryParam)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> listBaseResponse) {
                        DepartmentAccess departmentAccess = new DepartmentAccess(X.app(), true);
                        departmentAccess.clearTable();
                        departmentAccess.insert(listBaseResponse.getRows());
                        mSettingAccess.insert("TA_DEPARTMENT", "1.0");
                        // The final isShowProgress flag is captured by the observer, so only a
                        // call that opened the dialog closes it. Posting to the main looper runs
                        // the dismissal on the UI thread whichever thread delivers onNext.
                        if (isShowProgress) {
                            new Handler(Looper.getMainLooper())
                                    .post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    @Override
    public void updateDriver(boolean isShowProgress) {
        Map<String, Object> param;
        // The driver parameters are converted to a map before anything else. If the conversion
        // throws, the stack trace is printed and the method returns before any dialog is shown or
        // request made, so a failed conversion never leaves a progress dialog open.
        try {
            param = ConvertMapUtils.objectToMap(getDriverParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (isShowProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新驾驶员信息...");
        }
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectDrivers(param)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> listBaseResponse) {
                        // Same replace-then-mark sequence as for departments, with the marker
                        // recorded under "TA_DRIVER".
                        DriverAccess driverAccess = new DriverAccess(X.app(), true);
                        driverAccess.clearTable();
                        driverAccess.insert(listBaseResponse.getRows());
                        mSettingAccess.insert("TA_DRIVER", "1.0");
                        // isShowProgress is not declared final here, but it is effectively final,
                        // which Java requires before the anonymous observer can capture it.
                        if (isShowProgress) {
                            new Handler(Looper.getMainLooper()).post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    @Override
    public void updateTruck(final boolean isShowProgress) {
        Map<String, Object> param;
        // Mirrors updateDriver: a failed conversion of the truck parameters returns early, before
        // any dialog or request.
        try {
            param = ConvertMapUtils.objectToMap(getTruckParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (isShowProgress) {
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新车辆信息...");
        }
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectTrucks(param)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> listBaseResponse) {
                        TruckAccess truckAccess = new TruckAccess(X.app(), true);
                        truckAccess.clearTable();
                        truckAccess.insert(listBaseResponse.getRows());
                        // Recorded only after the truck table has been refilled, under its own
                        // "TA_TRUCK" key.
                        mSettingAccess.insert("TA_TRUCK", "1.0");
                        if (isShowProgress) {
                            new Handler(Looper.getMainLooper()).post(DialogUtil::dismissDialog);
                        }
                    }
                }));
    }

    /**
     * Replaces the whole ConfigSystemAccess table with the parameter list fetched for
     * "systemParameter", then refreshes the static Config fields from it.
     */
    @Override
    public void updateConfigSystem() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamListByConditions("systemParameter")
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ConfigSystemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ConfigSystemBean>> listBaseResponse) {
                        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app(), true);
                        configSystemAccess.clearTable();
                        configSystemAccess.insert(listBaseResponse.getRows());
                        // initAccessConfig must run after the insert because it reads the
                        // parameters back from ConfigSystemAccess. Calling it earlier would copy
                        // the previous table's values into Config.
                        initAccessConfig();
                    }

                    // On any error the list request is given up and updateConfigSystemOld fetches
                    // parameters one by one. super.onError is not called, so BaseObserver's own
                    // error handling is skipped for this request.
                    @Override
                    public void onError(Throwable e) {
                        updateConfigSystemOld();
                    }
                }));
    }

    /**
     * Replaces the dictionary cache with every entry the server returns. No marker is written and
     * no dialog is shown.
     */
    @Override
    public void updateDictionary() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAll()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> listBaseResponse) {
                        DictionaryAccess dictionaryAccess = new DictionaryAccess(X.app(), true);
                        dictionaryAccess.clearTable();
                        dictionaryAccess.insert(listBaseResponse.getRows());
                    }
                }));
    }

    @Override
    public void checkUpdateVersion() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {
                    // The single CheckUpdateBean in rows goes straight to the view's dialog
                    // method.
                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> checkUpdateBeanBaseResponse) {
                        mView.showUpDateDialog(checkUpdateBeanBaseResponse.getRows());
                    }

                    // A failure still calls showUpDateDialog, with null, after the base error
                    // handling. The view gets a callback on both paths and must treat null as
                    // having no update information.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        mView.showUpDateDialog(null);
                    }
                }));
    }

    /**
     * Clears and refills the user cache with the employees returned for the fixed arguments 1 and
     * 65535. No marker is recorded.
     */
    @Override
    public void updateUser() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectEmployeesByConditions(1, 65535)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<UserBean>> listBaseResponse) {
                        UserAccess userAccess = new UserAccess(X.app(), true);
                        userAccess.clearTable();
                        userAccess.insert(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Clears and refills the account-book cache with every row returned. No marker is recorded.
     */
    @Override
    public void updateAccountBook() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectAccountBookAll()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<AccountBook>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<AccountBook>> listBaseResponse) {
                        AccountBookAccess accountBookAccess = new AccountBookAccess(X.app(), true);
                        accountBookAccess.clearTable();
                        accountBookAccess.insert(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Clears and refills the organisation-framework cache with the rows returned for the fixed
     * argument "17105".
     */
    @Override
    public void updateOrganizeFrameworkBook() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectAllOrganizeFramework("17105")
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrganizeFrameworkBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrganizeFrameworkBean>> listBaseResponse) {
                        OrganizeFrameworkAccess organizeFrameworkAccess = new OrganizeFrameworkAccess(X.app(), true);
                        organizeFrameworkAccess.clearTable();
                        organizeFrameworkAccess.insert(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Clears and refills the governor-area cache with every row returned.
     */
    @Override
    public void selectAllGovernorArea() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectAllGovernorArea()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GovernorArea>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GovernorArea>> listBaseResponse) {
                        GovernorAreaAccess governorAreaAccess = new GovernorAreaAccess(X.app(), true);
                        governorAreaAccess.clearTable();
                        governorAreaAccess.insert(listBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Fetches the "mobilePrintTemplateVersion" parameter and lets updatePrintTemplateByConfig
     * decide whether templates are reloaded.
     */
    @Override
    public void selectPrintTemplateConfigSystem() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("mobilePrintTemplateVersion")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> longBaseResponse) {
                        ConfigSystemBean configSystemBean = longBaseResponse.getRows();
                        updatePrintTemplateByConfig(configSystemBean);
                    }

                    // A failure passes null on, which makes updatePrintTemplateByConfig reload the
                    // templates unconditionally.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        updatePrintTemplateByConfig(null);
                    }
                }));
    }

    /**
     * Decides on a template reload. If the bean is null, it reloads. If paramValue1 is "0", it
     * reloads without touching the stored version. Otherwise it stores the server version and
     * reloads only when the old stored value was -1 or differs. Example: stored 3, paramValue "4"
     * gives saveVersion(4) and a reload because 3 != 4; the next call with "4" finds 4 stored and
     * does nothing.
     */
    private void updatePrintTemplateByConfig(ConfigSystemBean configSystemBean) {
        if (null == configSystemBean) {
            new PrintTemplatePresenter().updatePrintTemplateNew();
            return;
        }
        PrintTemplateContract.Presenter presenter = new PrintTemplatePresenter();
        if ("0".equals(configSystemBean.getParamValue1())) {
            presenter.updatePrintTemplateNew();
            return;
        }
        // The old version must be read before saveVersion overwrites it, otherwise the comparison
        // below would always see equal values.
        int version = PrintTemplateVersionSp.getInstance().getVersion(X.app());
        try {
            // If paramValue is not an integer, such as "abc", parseInt throws before saveVersion
            // runs. The stored version stays unchanged and the catch block reloads the templates.
            PrintTemplateVersionSp.getInstance().saveVersion(X.app(), Integer.parseInt(configSystemBean.getParamValue()));
            // A stored value of -1 triggers a reload, and so does any value that differs from the
            // server's. Equal values skip the reload.
            if (version == -1) {
                presenter.updatePrintTemplateNew();
            } else if (version != Integer.parseInt(configSystemBean.getParamValue())) {
                presenter.updatePrintTemplateNew();
            }
        } catch (Exception e) {
            presenter.updatePrintTemplateNew();
        }
    }

    /**
     * Only the active flag is set, to 1. Every other field keeps its default when objectToMap
     * turns the object into request parameters.
     */
    private GetDriverParam getDriverParam() {
        GetDriverParam driverParam = new GetDriverParam();
        driverParam.setActive(1);
        return driverParam;
    }

    /**
     * Same as getDriverParam, but for trucks: only active is set, to 1.
     */
    private GetTruckParam getTruckParam() {
        GetTruckParam truckParam = new GetTruckParam();
        truckParam.setActive(1);
        return truckParam;
    }

    /**
     * Fallback for updateConfigSystem, used only from its onError: each needed parameter is
     * fetched by its code with a separate request.
     */
    private void updateConfigSystemOld() {
        // The table is cleared synchronously, before any request is sent. While the six requests
        // are in flight the table is empty, and it fills up as replies arrive.
        ConfigSystemAccess access = new ConfigSystemAccess(X.app(), true);
        access.clearTable();
        // Each of the six requests is independent and inserts its one returned parameter into the
        // shared access instance. Replies may arrive in any order, and a failed request leaves
        // only its own key absent.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("addManully")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("manualConfirmation")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("splitOrder")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
        // Like the requests above, this one relies on BaseObserver for errors and inserts nothing
        // when it fails.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("scanType")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("labelPrintedNumber")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
        // This is the last of the six codes, and its reply is inserted like the others.
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectSystemParamByCode("manualConfirmationQty")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConfigSystemBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConfigSystemBean> configSystemBeanBaseResponse) {
                        access.insert(configSystemBeanBaseResponse.getRows());
                    }
                }));
    }

    /**
     * Copies selected parameters from the cache table into static Config fields. The three
     * independent try blocks keep a failure in one from stopping the others. Any exception is
     * swallowed, which leaves the affected Config fields at their previous values.
     */
    private void initAccessConfig() {
        ConfigSystemAccess systemAccess = new ConfigSystemAccess(X.app());
        try {
            String str = systemAccess.query("mobilePrintConfig").getParamValue();
            // The value is split on commas and positions 0 to 2 are compared with "1". For example
            // "1,0,1" gives true, false, true. With "1,0", the first two fields are set, then
            // index 2 throws and printHdLabel keeps its old value.
            String[] array = str.split(",");
            Config.printCustomer = "1".equals(array[0]);
            Config.printStub = "1".equals(array[1]);
            Config.printHdLabel = "1".equals(array[2]);
        } catch (Exception e) {
        }
        try {
            // For example "12" gives 12. A non-numeric value throws NumberFormatException and
            // leaves ORDER_NO_LENGTH unchanged.
            Config.ORDER_NO_LENGTH = Integer.valueOf(systemAccess.query("orderNoLengthByMobile").getParamValue());
        } catch (Exception e) {
        }
        try {
            ConfigSystemBean configSystemBean = systemAccess.query("awakenPackageName");
            // packageName changes only when paramValue1 is "1". keyCode is read whatever that flag
            // is, but it shares this try block, so it is skipped if the awakenPackageName lookup
            // throws.
            if ("1".equals(configSystemBean.getParamValue1())) {
                Config.packageName = configSystemBean.getParamValue();
            }
            Config.keyCode = systemAccess.query("awakenKeyCode").getParamValue();
        } catch (Exception e) {
        }
    }

}
