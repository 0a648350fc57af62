/*
 * Drives the new-voyage screen. It saves the form, fills driver details from the local truck and
 * driver caches, and looks up a truck from a scanned code. The view supplies the form through
 * addVoyageParam and receives results through its setters. Network calls are registered with
 * addSubscribe and pass through the shared scheduler and response-checking transforms. Scanning
 * comes from BaseScanPresenter, which receives the same ScanManager and receiver that the screen
 * created.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;

/**
 * 新建车次Presenter
 */
public class VoyageAddPresenter extends BaseScanPresenter<VoyageAddContract.View> implements VoyageAddContract.Presenter {

    private VoyageAddContract.View mView;
    private Context mContext;

    public VoyageAddPresenter(VoyageAddContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        // The base class and mContext both take the view's context, so the view must already have
        // one when the presenter is built.
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void addVoyage() {
        // The progress dialog is shown before the request and is dismissed here only on success,
        // which also shows a toast and closes the screen.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");
        // The form is read when save is tapped, so every edit made before that is included.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .addVoyage(ConvertMapUtils.objectToMap(mView.addVoyageParam()))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("新建车次成功");
                        mView.finishThis();
                    }
                }));
    }

    /**
     * 选中车牌：从本地车辆缓存带出驾驶员和手机号
     */
    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        // A local cache lookup with no network call; the truck's driver name and mobile are pushed
        // to the view together.
        TruckBean truckBean = new TruckAccess(mContext).queryTruckByTruckCode(truckCode);
        mView.setViewDriverAndDriverMobile(truckBean.getDriverName(), truckBean.getDriverMobile());
    }

    /**
     * 选中驾驶员：从本地驾驶员缓存带出手机号
     */
    @Override
    public void getDriverMobile(String driverName) {
        mView.setViewDriverMobile(new DriverAccess(mContext).getDriverByName(driverName));
    }

    /**
     * 扫描车辆唯一标识，带出车牌和驾驶员
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // Anything not recognised as a truck code stops here, before any request, with a toast
        // that includes the scanned text.
        if (BarcodeType.barcodeType(barcodeNo) != BarcodeType.TRUCK) {
            ToastUtil.showToast("请扫描车辆二维码!" + barcodeNo);
            return;
        }
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckByTruckUniqueMark(barcodeNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckBean> response) {
                        // A successful response with no rows counts as not found and leaves the
                        // view unchanged.
                        if (response.getRows() == null) {
                            ToastUtil.showToast("未查询到车辆信息");
                            return;
                        }
                        mView.setViewTruckAndDriver(response.getRows());
                    }
                }));
    }
}
