/*
 * Drives the voyage list. It loads voyages for the user's department, resolves scanned barcodes to
 * voyages, and runs the delete, cancel-departure, unlock and weight-registration requests.
 * Conditions and the selected voyage come from the view, and results go back through
 * showVoyageLoadList or intentScanVoyage. Each change request that succeeds reloads the list with
 * the view's current conditions. All requests are added with addSubscribe and pass through the
 * scheduler and response-checking transforms before reaching the view.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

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
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * 发车出库-车次列表Presenter
 */
public class VoyageLoadListPresenter extends BaseScanPresenter<VoyageLoadListContract.View>
        implements VoyageLoadListContract.Presenter {

    private VoyageLoadListContract.View mView;
    private Context mContext;

    public VoyageLoadListPresenter(VoyageLoadListContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getVoyageLoadList() {
        // 装车地为登录用户所在部门
        SelectVoyageByConditions param = mView.getSelectVoyageByConditions();
        // The view's condition object is changed in place, so on every reload these two values
        // overwrite whatever the screen had set.
        param.setLoadPlaceId(SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId());
        // The module sent is the name of the permission with code "Z.01.02", and the scan path
        // uses the same lookup.
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
        // The map is built after the overrides so that it carries them.
        Map<String, String> map = ConvertMapUtils.objectToMap(param);
        // The dialog is dismissed in onNext, while the error path runs the base handling and then
        // endRefreshing.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showVoyageLoadList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Refreshing is ended here on failure; onNext does not call endRefreshing.
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * 扫描条码查询车次：3-运输单号 4-车辆唯一标识 7-车次号
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // Empty or null input is ignored without any message.
        if (TextUtils.isEmpty(barcodeNo)) {
            return;
        }
        SelectVoyageByConditions param = new SelectVoyageByConditions();
        param.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.02").getName());
        // Page 1 with size 1 by default, so a voyage-number scan returns at most one voyage.
        param.setPageNum(1);
        param.setPageSize(1);
        switch (BarcodeType.barcodeType(barcodeNo)) {
            case BarcodeType.TRANSPORT_NO:
                // The transport number is sent directly with a fixed "1", and the condition object
                // built above is not used in this case.
                intentScanVoyage(RetrofitUtil.init().create(VoyageLoadService.class)
                        .selectVoyageHdrByTransportNo(barcodeNo, "1"));
                break;
            // The page size set below allows up to 100 voyages for one truck instead of one.
            case BarcodeType.TRUCK:
                // 同一车辆可能有多个车次，全部列出
                param.setPageSize(100);
                // The map is built before the truck request and captured by flatMap, which adds
                // truckCode once the truck response arrives.
                Map<String, String> map = ConvertMapUtils.objectToMap(param);
                // The truck response is checked before flatMap, so a failed truck lookup ends the
                // chain before the voyage query runs; intentScanVoyage then checks the voyage
                // response.
                intentScanVoyage(RetrofitUtil.init().create(VoyageLoadService.class)
                        .selectTruckByUniqueMark(barcodeNo)
                        .compose(RxObservableUtil.handleResponseResult())
                        .flatMap(response -> {
                            TruckUniquebean truck = response.getRows();
                            // A missing truck sends truckCode as an empty string rather than
                            // leaving the key out.
                            map.put("truckCode", truck == null ? "" : truck.getTruckCode());
                            return RetrofitUtil.init().create(VoyageLoadService.class).getVoyageLoadList(map);
                        }));
                break;
            case BarcodeType.VOYAGE_NO:
                param.setVoyageNo(barcodeNo);
                intentScanVoyage(RetrofitUtil.init().create(VoyageLoadService.class)
                        .getVoyageLoadList(ConvertMapUtils.objectToMap(param)));
                break;
            default:
                // Unrecognised types end with a toast that includes the scanned text, and no
                // request is made.
                ToastUtil.showToast("未知条码类型!" + barcodeNo);
                break;
        }
    }

    private void intentScanVoyage(Observable<BaseResponse<List<VoyageLoadBean>>> observable) {
        // Shared by all three scan paths; scheduling is applied once to the whole chain, so the
        // chained truck request runs under it too.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(observable
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        // The view receives only the rows, not the total.
                        mView.intentScanVoyage(response.getRows());
                    }
                }));
    }

    @Override
    public void voyageDelete() {
        // Depends on the view already having a selected voyage; only its id is sent, wrapped in a
        // one-element array.
        VoyageLoadBean voyage = mView.getSelectVoyageLoad();
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .deleteVoyageById(new String[]{voyage.getVoyageId()})
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<String[]>>(mView) {
                    @Override
                    public void onNext(BaseResponse<String[]> response) {
                        ToastUtil.showToast("删除成功");
                        // After a successful delete the list reloads with the view's current
                        // conditions; the delete itself shows no progress dialog.
                        getVoyageLoadList();
                    }
                }));
    }

    @Override
    public void cancelDepartVoyage(String voyageId, String voyageNo) {
        DialogUtil.createMessageDialog(mContext, "请确认是否撤销车次" + voyageNo + "的发车?", "确认", "取消",
                new DialogUtil.MessageDialogAdapter() {
                    @Override
                    public void doRight() {
                        super.doRight();
                        // The request is created only when the user confirms, so cancelling the
                        // dialog sends nothing.
                        submit(RetrofitUtil.init().create(VoyageLoadService.class).cancelDepartVoyage(voyageId), "撤销发车成功");
                    }
                });
    }

    @Override
    public void editVoyageLockStatus(String voyageId, String voyageNo) {
        DialogUtil.createMessageDialog(mContext, "请确认是否解锁车次" + voyageNo + "?", "确认", "取消",
                new DialogUtil.MessageDialogAdapter() {
                    @Override
                    public void doRight() {
                        super.doRight();
                        // "0" is the unlocked value, the opposite of the "1" that the list adapter
                        // treats as locked.
                        submit(RetrofitUtil.init().create(VoyageLoadService.class).editVoyageLockStatus(voyageId, "0"), "解锁成功");
                    }
                });
    }

    @Override
    public void updateVogageLoadKgs(String voyageId, String beforeLoadKgs, String afterLoadKgs, String loadImgUrl) {
        // Unlike cancel and unlock, weight registration is sent without a confirmation dialog.
        submit(RetrofitUtil.init().create(VoyageLoadService.class)
                .updateVogageLoadKgs(voyageId, beforeLoadKgs, afterLoadKgs, loadImgUrl), "重量登记成功");
    }

    /**
     * 提交后提示并刷新列表
     */
    private void submit(Observable<BaseResponse<Object>> observable, String success) {
        // Shared success path for the three Object-typed requests: show the given message as a
        // toast, then reload the list.
        addSubscribe(observable
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(success);
                        getVoyageLoadList();
                    }
                }));
    }
}
