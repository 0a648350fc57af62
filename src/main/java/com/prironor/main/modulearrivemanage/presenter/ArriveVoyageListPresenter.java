/*
 * Drives the arrival voyage list screen: it reads the filter from the view, fills in the user's
 * department, a default status set, the load place id and a module name, then queries the arrival
 * voyage service and hands the rows back to the view. Confirm and unseal send the selected
 * voyage's id as a one-element array, and on success they reload the list through getVoyageList. A
 * scanned barcode is routed by its type to a lookup by voyage number, transport number or truck
 * mark. Each of these lookups passes the rows it finds to intentScanVoyage. Every request's
 * Disposable is passed to addSubscribe.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * 到达-到达管理-车次列表Presenter
 */

public class ArriveVoyageListPresenter
        extends BaseScanPresenter<ArriveVoyageListContract.View>
        implements ArriveVoyageListContract.Presenter {

    /**
     * Kept here because the base constructor receives only the view's context, not the view
     * itself.
     */
    private ArriveVoyageListContract.View mView;
    private Context mContext;
    private TruckUniquebean mTruckUniquebean;

    /**
     * The view must already be able to return a context, since both the base class and mContext
     * are built from view.getContext().
     */
    public ArriveVoyageListPresenter(ArriveVoyageListContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void getVoyageList() {
        // This object is filled in place by getArriveVoyageListParam, so the view's own parameter
        // instance gains the department, status, load place and module fields.
        ArriveVoyageListParm parm = mView.getArriveVoyageList();
        Map<String, Object> map;
        try {
            // getArriveVoyageListParam runs inside the try. Any exception from the department or
            // permission lookups is therefore caught here as well, shown as the same toast, and no
            // request is sent.
            map = ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        // The progress dialog is opened before the request and is closed in onNext once rows
        // arrive.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The scheduler transformer is applied before the response-result transformer, and the
        // observer is bound to mView so that BaseObserver's handling can reach the view.
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class).getArriveVoyageList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        // Both the page rows and the server's total count go to the view, so it
                        // can page further.
                        mView.showVoyageLoadList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询到车次信息");
                        // On failure the view gets a null list and a total of 0, so the screen
                        // clears rather than keeping stale rows.
                        mView.showVoyageLoadList(null, 0);
                    }
                });
        addSubscribe(disposable);
    }


    @Override
    public void arriveVoyageConfirm() {
        // The selection is dereferenced directly, so the view must return a non-null bean. Only an
        // empty or null voyage id is rejected.
        ArriveVoyageBean bean = mView.getSelectVoyage();
        if (TextUtils.isEmpty(bean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }

        // The service takes an array of ids, and here it always holds exactly one element, the
        // selected voyage.
        String[] itemArrive = {bean.getVoyageId()};
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class).arriveVoyageConfirm(itemArrive)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        ToastUtil.showToast("到车确认成功");
                        // Reloading after success lets the list show the voyage's changed status
                        // with the current filter.
                        getVoyageList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error goes through BaseObserver with the extra true flag first. Then
                        // the server message is shown in a dialog whose two buttons both only
                        // dismiss it.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void unSealArriveVoyage() {
        // Same flow as arriveVoyageConfirm but calls the unseal endpoint. The id check and the
        // reload on success work the same way.
        ArriveVoyageBean bean = mView.getSelectVoyage();
        if (TextUtils.isEmpty(bean.getVoyageId())) {
            ToastUtil.showToast("车次ID为空");
            return;
        }

        String[] itemArrive = {bean.getVoyageId()};
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class).unSealArriveVoyage(itemArrive)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        ToastUtil.showToast("到车解封成功");
                        getVoyageList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, new CallbackMsg() {
                            @Override
                            public void confirmClick() {
                                DialogUtil.dismissDialog();
                            }

                            @Override
                            public void cancelClick() {
                                DialogUtil.dismissDialog();
                            }
                        });
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getLoadDeptNameByQry(String qry) {
        // A null or empty query returns at once without touching the view.
        if (TextUtils.isEmpty(qry)) {
            return;
        }
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<String> deptNameList = departmentAccess.queryDeptNameByQry(qry);
        // The view is updated only when the local lookup finds at least one name, so an empty
        // result leaves the earlier suggestions in place.
        if (deptNameList != null && deptNameList.size() > 0) {
            mView.setViewLoadDeptName(deptNameList);
        }
    }


    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // Order and package barcodes are refused with a toast that points to the load scan page.
        // Unrecognised types fall to default and are ignored without any message.
        switch (BarcodeType.barcodeType(barcodeNo)) {
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE:
                ToastUtil.showToast("请到[装车扫描]页面扫描配载");
                break;
            case BarcodeType.VOYAGE_NO:
                selectVoyageByVoyageNo(barcodeNo);
                break;
            case BarcodeType.TRANSPORT_NO:
                selectVoyageByTransportNo(barcodeNo);
                break;
            case BarcodeType.TRUCK:
                selectTruckByUniqueMark(barcodeNo);
                break;
            default:
                break;
        }
    }


    private void selectVoyageByTransportNo(String transportNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // The second argument is a fixed value. Only onNext is overridden, so failures go to
        // BaseObserver's own onError.
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .selectVoyageHdrByTransportNo(transportNo, "2")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.intentScanVoyage(response.getRows());
                    }
                });
        addSubscribe(disposable);
    }


    private void selectTruckByUniqueMark(String uniqueMark) {
        // The same filter map as the list query is built before the truck lookup. The follow-up
        // list request then uses the screen's current filters plus the truck code.
        ArriveVoyageListParm parm = mView.getArriveVoyageList();
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(getArriveVoyageListParam(parm));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckUniquebean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckUniquebean> response) {
                        DialogUtil.dismissDialog();
                        if (response.getRows() != null) {
                            // A two-step lookup: the scanned mark is first resolved to a truck,
                            // then its truckCode is added to the filter map, which the lambda
                            // captures since it is effectively final.
                            map.put("truckCode", response.getRows().getTruckCode());
                            // The inner list request is subscribed from inside the outer onNext
                            // and is also registered through addSubscribe.
                            BaseObserver<BaseResponse<List<ArriveVoyageBean>>> observer =

                                    RetrofitUtil.init().create(ArriveVoyageService.class)
                                            .getArriveVoyageList(map)
                                            .compose(RxObservableUtil.rxSchedulerHelper())
                                            .compose(RxObservableUtil.handleResponseResult())
                                            .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                                                @Override
                                                public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                                                    // No dialog is dismissed here, because the outer
                                                    // onNext already closed the progress dialog before
                                                    // this request started.
                                                    mView.intentScanVoyage(response.getRows());
                                                }
                                            });
                            addSubscribe(observer);
                        } else {
                            // A successful response without a truck body is reported as no voyage
                            // found, and no list request is made.
                            ToastUtil.showToast("未查询到车次信息");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询到车次信息");
                    }
                });
        addSubscribe(disposable);
    }


    private void selectVoyageByVoyageNo(String voyageNo) {
        // A new parameter object is built instead of using the view's filter. So no department,
        // status or load place defaults are applied, unlike getArriveVoyageListParam.
        ArriveVoyageListParm arriveVoyageListParm = new ArriveVoyageListParm();
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        // The module name comes from the same permission code that getArriveVoyageListParam uses.
        // The result of getPermissionByCode is dereferenced directly.
        arriveVoyageListParm.setModule(permissionAccess.getPermissionByCode("Z.01.04").getName());
        arriveVoyageListParm.setVoyageNo(voyageNo);
        // The request asks for page 1 with a page size of 1, so only the first matching voyage is
        // returned.
        arriveVoyageListParm.setPageNum(1);
        arriveVoyageListParm.setPageSize(1);
        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(arriveVoyageListParm);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class).getArriveVoyageList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.intentScanVoyage(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast("未查询到车次信息");
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获取车次列表查询参数
     */
    private ArriveVoyageListParm getArriveVoyageListParam(ArriveVoyageListParm model) {
        // The model is changed in place and then returned. The unload place is always overwritten
        // with the logged-in user's department id from shared preferences.
        DepartmentAccess deptDao = new DepartmentAccess(X.app());
        model.setDiscPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());

        // A status already chosen in the filter is kept. Only a null or empty status is replaced
        // with the in-transit, arrived and finished values, joined by commas with no spaces.
        if (TextUtils.isEmpty(model.getVoyageStatus())) {
            model.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString()
                    + "," + VoyageStatus.ARRIVE.toString()
                    + "," + VoyageStatus.FINISH.toString());
        }
        // The load place name from the filter is resolved to an id through the local department
        // table. The lookup result is dereferenced without a null check, and an exception here is
        // caught by the callers.
        model.setLoadPlaceId(deptDao.queryByDeptName(model.getLoadPlaceName()).getDeptId());
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        model.setModule(permissionAccess.getPermissionByCode("Z.01.04").getName());
        return model;
    }
}
