/*
 * Drives the allot scanning screen, where goods are signed in for a chosen department.
 * getScanAllocList loads the allot order list for that department. scanAllotSign builds sign
 * details either from a typed barcode or from the ticked list items, posts them to arriveSign,
 * then refreshes the list locally or by querying again. Two pieces of state gate submissions:
 * mShowError blocks new ones while an error dialog is open, and mOrderBarNos holds the barcodes
 * still in flight. The department choices come from the local cache, filtered by a fixed type
 * code.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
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
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.contract.ScanAllotContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.param.AllotScanParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 扫描调度Presenter
 */

public class ScanAllotPresenter extends BaseScanPresenter<ScanAllotContract.View>
        implements ScanAllotContract.Presenter {

    private Context mContext;
    private ScanAllotContract.View mView;
    /**
     * Set true only when a non-duplicate error dialog is shown, and set false again when either of
     * its buttons is tapped.
     */
    private boolean mShowError = false;
    // 正在提交的单号,防止重复提交
    private List<String> mOrderBarNos = new ArrayList<>();

    public ScanAllotPresenter(ScanAllotContract.View view, ScanManager scanManager, BroadcastReceiver scanBroadcastReceiver) {
        super(view.getContext(), scanManager, scanBroadcastReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public List<DepartmentBean> getAllocDeptNameList() {
        DepartmentAccess access = new DepartmentAccess(X.app());
        // The departments come from the local cache and are filtered by a fixed department type
        // code.
        return access.queryByDeptType("10006");
    }

    @Override
    public void getScanAllocList() {
        // Without both a department id and a name the query returns without any message and
        // without touching the list.
        AllotScanParam allotScanParam = mView.getAllotScanParam();
        if (!checkAllotScanParam(allotScanParam)) {
            return;
        }

        Map<String, Object> map;
        try {
            map = ConvertMapUtils.objectToMap(allotScanParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询调布运单参数无效");
            return;
        }

        Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class).getOrderAllotList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        mView.showArriveSignItemList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the list is replaced with an empty one and a total of 0.
                        mView.showArriveSignItemList(new ArrayList<>(), 0);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void scanAllotSign() {
        // While an error dialog is still open, every new submission is refused with a spoken
        // prompt.
        if (mShowError) {
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            return;
        }
        AllotScanParam allotScanParam = mView.getAllotScanParam();
        List<ArriveSignItemBean> arriveSignItemBeans = mView.getArriveSignItemList();

        // Only items the user has ticked are collected. In barcode mode this list is ignored when
        // building the details.
        final List<ArriveSignItemBean> itemBeanList = new ArrayList<>();
        for (ArriveSignItemBean bean : arriveSignItemBeans) {
            if (bean.isSelect()) {
                itemBeanList.add(bean);
            }
        }

        // getAllotScanParam fills allotScanParam in place and returns the same object. That is why
        // the arriveSign call below can read the JSON fields from allotScanParam.
        final AllotScanParam param = getAllotScanParam(allotScanParam, itemBeanList);

        if (!checkAllotScanParam(allotScanParam)) {
            return;
        }
        // The key is the typed barcode. In list mode it is empty, so a second list submission is
        // also refused until the first one returns.
        if (mOrderBarNos.contains(param.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
        } else {
            mOrderBarNos.add(param.getOrderBarNo());

            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
            Disposable disposable = RetrofitUtil.init().create(ArriveVoyageService.class)
                    .arriveSign(allotScanParam.getDeptId(),
                            allotScanParam.getDeptName(),
                            allotScanParam.getVoyageDtlListJson(),
                            allotScanParam.getTransOrderDtlListJson(),
                            allotScanParam.getIsScan())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                            DialogUtil.dismissDialog();
                            // An empty message, or one containing the sign-success text, plays the
                            // success sound. Otherwise the message is shown, and the sound key is
                            // chosen by which phrase it contains: "more", "series", or else
                            // "success".
                            if (TextUtils.isEmpty(response.getMsg()) ||
                                    response.getMsg().contains("签收成功")) {
                                ToastUtil.showToast("到货成功");
                                mView.playSuccess("success");
                            } else {
                                ToastUtil.showToast(response.getMsg());
                                if (response.getMsg().contains("该运单属于多货")) {
                                    mView.playSuccess("more");
                                } else if (response.getMsg().contains("该运单属于串货")) {
                                    mView.playSuccess("series");
                                } else {
                                    mView.playSuccess("success");
                                }
                            }
                            // The barcode lock is released before the list refresh, so the same
                            // code can be scanned again.
                            mOrderBarNos.remove(param.getOrderBarNo());
                            mView.clearOrderBarNoEt();
                            // A typed barcode or a single ticked item is merged locally using the
                            // first returned row, which must exist, and shown with a total of 0. A
                            // submission of several items queries the whole list again.
                            if (!TextUtils.isEmpty(param.getOrderBarNo()) || itemBeanList.size() == 1) {
                                List<ArriveSignItemBean> tempSignItemBeans = updateSignItemList(arriveSignItemBeans, response.getRows().get(0));
                                mView.showArriveSignItemList(tempSignItemBeans, 0);
                            } else {
                                getScanAllocList();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e, true);
                            DialogUtil.dismissDialog();
                            mOrderBarNos.remove(param.getOrderBarNo());
                            // When the exception has no message, its toString is used instead, so
                            // the spoken and shown text is never null.
                            final String errMsg = e.getMessage() != null ? e.getMessage() : e.toString();
                            TTSUtil.speak(mContext, errMsg);
                            // Errors whose text mentions duplication only show a toast. Any other
                            // error opens a blocking dialog, sets mShowError and plays the error
                            // sound.
                            if (errMsg.contains("重复")) {
                                ToastUtil.showToast(errMsg);
                            } else {
                                mShowError = true;
                                DialogUtil.createMessageDialog(mContext, errMsg, "OK", null, new CallbackMsg() {
                                    @Override
                                    public void confirmClick() {
                                        DialogUtil.dismissDialog();
                                        mShowError = false;
                                    }

                                    @Override
                                    public void cancelClick() {
                                        DialogUtil.dismissDialog();
                                        mShowError = false;
                                    }
                                });
                                mView.playErrorSound();
                            }
                        }
                    });
            addSubscribe(disposable);
        }
    }


    /**
     * 校验调度扫码参数
     */
    private boolean checkAllotScanParam(AllotScanParam param) {
        // A null or empty department id or name fails the check. Both must be present.
        if (TextUtils.isEmpty(param.getDeptId())) {
            return false;
        }
        if (TextUtils.isEmpty(param.getDeptName())) {
            return false;
        }
        return true;
    }

    private AllotScanParam getAllotScanParam(AllotScanParam param, List<ArriveSignItemBean> beans) {
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            List<ArriveSignParam.SignOrder> orderList = new ArrayList<>();
            ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
            // In barcode mode exactly one detail is built: an order-type barcode fills orderBarNo,
            // and any other type is treated as a package number. Only transOrderDtlListJson is set
            // here, so voyageDtlListJson keeps whatever value it already had.
            if (BarcodeType.barcodeType(param.getOrderBarNo()) == BarcodeType.ORDER) {
                signOrder.setOrderBarNo(param.getOrderBarNo());
                signOrder.setDetailType(DetailType.ORDER_NO.toString());
                orderList.add(signOrder);
            } else {
                signOrder.setPackageNo(param.getOrderBarNo());
                signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                orderList.add(signOrder);
            }
            param.setTransOrderDtlListJson(new Gson().toJson(orderList));
        } else {
            List<ArriveSignParam.SignOrder> orderList = new ArrayList<>();

            for (ArriveSignItemBean bean :
                    beans) {
                ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
                // Each ticked item becomes one detail. An order number carries both its orderId
                // and its number, and anything else is sent as a package number.
                if (BarcodeType.barcodeType(bean.getNo()) == BarcodeType.ORDER) {
                    signOrder.setOrderId(bean.getOrderId());
                    signOrder.setOrderNo(bean.getNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                } else {
                    signOrder.setPackageNo(bean.getNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                }
                orderList.add(signOrder);
            }
            param.setVoyageDtlListJson(new Gson().toJson(orderList));
            // In list mode the transport-order list is always sent as an empty JSON array.
            param.setTransOrderDtlListJson("[]");
        }
        return param;
    }

    /**
     * The returned row is first normalised (no takes orderNo, itemQty takes totalQty). Then it is
     * moved to the top of the given list, replacing an entry whose trimmed no matches. For
     * example, [A, B, C] with B returned becomes [B', A, C], and an unmatched row D gives [D, A,
     * B, C]. The list passed in is changed and returned.
     */
    private List<ArriveSignItemBean> updateSignItemList(List<ArriveSignItemBean> beans, ArriveSignItemBean bean) {
        bean.setNo(bean.getOrderNo());
        bean.setItemQty(bean.getTotalQty());
        if (beans.size() > 0) {
            int idx = -1;
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getNo().trim().equals(bean.getOrderNo().trim())) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                beans.remove(idx);
                beans.add(0, bean);
            } else {
                beans.add(0, bean);
            }
        } else {
            beans.add(bean);
        }
        return beans;
    }
}
