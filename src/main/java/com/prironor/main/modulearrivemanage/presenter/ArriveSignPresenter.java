/*
 * Runs the arrival-sign screen. It queries the voyages arriving at the user's department, loads
 * the orders of a chosen voyage, signs scanned or selected orders and packages, and finishes a
 * voyage. Every request goes through ArriveVoyageService via RetrofitUtil, uses the shared
 * scheduler and response-result transformers, and is registered with addSubscribe. The view
 * supplies the inputs (getArriveSignParam, getArriveSignItemList) and receives the results
 * (setViewVoyage, showArriveSignItemList, sounds, toasts), while a scanned code is routed by
 * BarcodeType to a lookup by voyage number, transport number or truck mark. State kept between
 * calls: a pending-error flag that blocks signing, the bar numbers whose sign request is in
 * flight, and the last truck found by mark.
 */
package com.prironor.main.modulearrivemanage.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogCallback;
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
import com.prironor.main.modulearrivemanage.contract.ArriveSignContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.DetailType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ArriveSignPresenter extends BaseScanPresenter<ArriveSignContract.View> implements ArriveSignContract.Presenter {

    private Context mContext;
    private ArriveSignContract.View mView;
    /**
     * Set when a sign failure opens the message dialog, and cleared by either dialog button; while
     * it is true, arriveSign refuses to run and prompts by voice, toast and sound instead.
     */
    private boolean mShowError = false;
    /**
     * Bar numbers with a sign request in flight, added before the request and removed in onNext or
     * onError. For list or detail signing the param's empty bar number is what gets added, so
     * those requests also block each other until the first one returns.
     */
    private List<String> mOrderBarNos;
    /**
     * Truck found by selectTruckByUniqueMark, read afterwards by its observer to filter voyages by
     * truck code.
     */
    private TruckUniquebean mTruckUniquebean;

    /**
     * The view's context feeds the base scan presenter along with the scan manager and receiver;
     * the in-flight list starts empty.
     */
    public ArriveSignPresenter(ArriveSignContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        this.mContext = this.mView.getContext();
        mOrderBarNos = new ArrayList<>();
    }

    @Override
    public void getArriveVoyageList(String loadPlaceName) {
        Map<String, Object> paramMap;
        try {
            // Turning the query object into a map can throw; if it does, only a toast is shown and
            // neither the progress dialog nor the request starts.
            paramMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(loadPlaceName));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        // Opened before the request and dismissed in onNext.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                })
        );
    }

    @Override
    public void getOrderSignList() {
        ArriveSignParam param = mView.getArriveSignParam();
        // With no voyage chosen there is nothing to load, so only the view's refresh state is
        // ended.
        if (TextUtils.isEmpty(param.getVoyageId())) {
            mView.endRefresh();
            return;
        }
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getOrderSignList(param.getVoyageId(), null)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        // Rows are grouped by arrived quantity and rejoined as partly arrived,
                        // then not arrived, then fully arrived, keeping server order within each
                        // group. Example: A (0 of 5), B (5 of 5), C (2 of 5) are shown as C, A, B.
                        List<ArriveSignItemBean> noListArrived = new ArrayList<>();
                        List<ArriveSignItemBean> listArrived = new ArrayList<>();
                        List<ArriveSignItemBean> partArrived = new ArrayList<>();
                        for (ArriveSignItemBean arriveSignItemBean : response.getRows()) {
                            if (arriveSignItemBean.getArrivedQty() == 0) {
                                noListArrived.add(arriveSignItemBean);
                            } else if (arriveSignItemBean.getArrivedQty() == arriveSignItemBean.getItemQty()) {
                                listArrived.add(arriveSignItemBean);
                            } else {
                                partArrived.add(arriveSignItemBean);
                            }
                        }
                        partArrived.addAll(noListArrived);
                        partArrived.addAll(listArrived);
                        // The server's total count is passed along with the reordered rows.
                        mView.showArriveSignItemList(partArrived, response.getTotal());
                    }
                }));
    }

    @Override
    public void arriveSign() {
        // Signing stays blocked until the failure dialog opened in onError is closed.
        if (mShowError){
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound("have_error_to_do");
            return;
        }
        final ArriveSignParam signParam = mView.getArriveSignParam();
        final List<ArriveSignItemBean> arriveSignItemList = mView.getArriveSignItemList();
        // Only rows the user selected take part in list signing.
        List<ArriveSignItemBean> signSelectItemList = new ArrayList<>();
        for (ArriveSignItemBean arriveSignItemBean : arriveSignItemList) {
            if (arriveSignItemBean.isSelect()) {
                signSelectItemList.add(arriveSignItemBean);
            }
        }
        if (!checkArriveSignParam(signParam, signSelectItemList)) return;
        // The same signParam object is filled with the JSON detail lists and returned.
        ArriveSignParam param = getArriveSignParam(signParam, signSelectItemList);
        // Rejects a repeat while the same bar number is still in flight; the lock is released in
        // both onNext and onError.
        if (mOrderBarNos.contains(param.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        mOrderBarNos.add(param.getOrderBarNo());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在执行...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .arriveSign(param.getVoyageId(), param.getVoyageDtlListJson(),param.getTransOrderDtlListJson(),
                        param.getIsScan())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveSignItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveSignItemBean>> response) {
                        DialogUtil.dismissDialog();
                        // An empty message, or one containing the success phrase, counts as plain
                        // success. Any other message is toasted and a sound is picked by keyword:
                        // "多货" plays order_more, "串货" plays order_cargo, and anything else plays
                        // sign_success.
                        if (TextUtils.isEmpty(response.getMsg())
                                || response.getMsg().contains("签收成功")) {
                            ToastUtil.showToast("到货成功");
                            mView.playSuccess("sign_success");
                        } else {
                            ToastUtil.showToast(response.getMsg());
                            if (response.getMsg().contains("多货")){
                                mView.playSuccess("order_more");
                            }else if (response.getMsg().contains("串货")){
                                mView.playSuccess("order_cargo");
                            }else{
                                mView.playSuccess("sign_success");
                            }
                        }
                        // Frees the bar number so the same label can be signed again.
                        mOrderBarNos.remove(param.getOrderBarNo());
                        mView.clearOrderBarNoEt();
                        /** 扫描运单条码为查询列表/运单列表只单选 **/
                        if (!TextUtils.isEmpty(param.getOrderBarNo())
                                || signSelectItemList.size() == 1
                                || param.getOrderDtlList() != null && param.getOrderDtlList().size() > 0) {
                            // Relies on the response carrying at least one row.
                            List<ArriveSignItemBean> list = updateSignItemList(arriveSignItemList, response.getRows().get(0));
                            mView.showArriveSignItemList(list, 0);
                        } else {
                            getOrderSignList();
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t, true);
                        DialogUtil.dismissDialog();
                        // Frees the bar number so that a retry after the error is accepted.
                        mOrderBarNos.remove(param.getOrderBarNo());
                        TTSUtil.speak(mContext, t.getMessage());
                        if (t == null  || TextUtils.isEmpty(t.getMessage())){
                            mView.playErrorSound("error_scan");
                            return;
                        }
                        // A message containing "重复" only plays return_sign and toasts. No dialog
                        // opens and mShowError stays false, so signing can continue at once.
                        if (t.getMessage().contains("重复")){
                            mView.playErrorSound("return_sign");
                            ToastUtil.showToast(t.getMessage());
                        }else {
                            // Any other error opens a message dialog and blocks further signing
                            // until one of its buttons clears the flag.
                            mShowError = true;
                            DialogUtil.createMessageDialog(mContext, t.getMessage(), "OK", null, new CallbackMsg() {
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
                            // Sound is chosen by the same keywords as in onNext, falling back to
                            // error_scan.
                            if (t.getMessage().contains("多货")){
                                mView.playErrorSound("order_more");
                            }else if (t.getMessage().contains("串货")){
                                mView.playErrorSound("order_cargo");
                            }else{
                                mView.playErrorSound("error_scan");
                            }
                        }
                    }
                }));
    }

    @Override
    public void arriveFinish() {
        final ArriveSignParam signParam = mView.getArriveSignParam();
        // Finishing needs a voyage id; without one only a toast is shown.
        if (TextUtils.isEmpty(signParam.getVoyageId())) {
            ToastUtil.showToast("车次Id为空");
            return;
        }
        boolean isArriveIn = true;
        // The voyage counts as fully stored only if every listed row's arrived quantity reaches
        // its load quantity, and the loop stops at the first short row. An empty list leaves it
        // true, so the voyage finishes without asking.
        for (ArriveSignItemBean item : mView.getArriveSignItemList()) {
            if (item.getArrivedQty() < item.getLoadQty()) {
                isArriveIn = false;
                break;
            }
        }
        if (!isArriveIn) {
            // Asks for confirmation first. Confirm sends the same finish request as the direct
            // branch, and cancel just closes the dialog.
            DialogUtil.createSecondDialog(mContext, "有运单未全部入库,请确认是否结束车次?", "确认", "取消", new DialogCallback() {
                @Override
                public void confirmClick(Dialog dialog) {
                    // Both the passed dialog and the one tracked by DialogUtil are dismissed
                    // before the request starts.
                    dialog.dismiss();
                    DialogUtil.dismissDialog();
                    addSubscribe(RetrofitUtil.init()
                            .create(ArriveVoyageService.class)
                            .arriveFinish(signParam.getVoyageId())
                            .compose(RxObservableUtil.rxSchedulerHelper())
                            .compose(RxObservableUtil.handleResponseResult())
                            .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                                @Override
                                public void onNext(BaseResponse<List<String>> response) {
                                    // The server's message is toasted and the view closes itself
                                    // through finishThis.
                                    ToastUtil.showToast(response.getMsg());
                                    mView.finishThis();
                                }
                            }));
                }

                @Override
                public void cancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }else{
            // Every row has fully arrived, so the voyage is finished without confirmation.
            addSubscribe(RetrofitUtil.init()
                    .create(ArriveVoyageService.class)
                    .arriveFinish(signParam.getVoyageId())
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<String>> response) {
                            ToastUtil.showToast(response.getMsg());
                            mView.finishThis();
                        }
                    }));
        }
    }

    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // The code's kind is decided by BarcodeType.barcodeType; voyage numbers, transport numbers
        // and truck marks each have their own lookup, and any other kind is only toasted along
        // with the code.
        switch (BarcodeType.barcodeType(barcodeNo)) {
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
                ToastUtil.showToast("未知条码类型!"+barcodeNo);
                break;
        }
    }

    /**
     * 根据配载单查询车次
     */
    private void selectVoyageByTransportNo(String transportNo) {
        // Same progress-dialog pattern as the other lookups; the matching voyages replace the
        // view's voyage list.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectVoyageHdrByTransportNo(transportNo, "2")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                }));
    }

    /**
     * 车次标记查询车次
     * @param uniqueMark 车次标记
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        Map<String, Object> paramMap;
        try {
            // Uses the default arrival query with no load place, i.e. every on-passage or arrived
            // voyage for the user's department.
            paramMap = ConvertMapUtils.objectToMap(getArriveVoyageListParam(null));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Built here but only subscribed inside flatMap, so the voyage list is fetched after the
        // truck lookup has returned.
        final Observable<BaseResponse<List<ArriveVoyageBean>>> observable = RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult());
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(truckResponse -> {
                    // Stored in a field so the observer below can compare truck codes.
                    mTruckUniquebean = truckResponse.getRows();
                    return observable;
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        // Keeps only voyages whose truck code equals the found truck's; if no
                        // truck was stored, an empty list is shown.
                        List<ArriveVoyageBean> voyageBeans = new ArrayList<>();
                        for (ArriveVoyageBean arriveVoyageBean : response.getRows()) {
                            if (mTruckUniquebean != null && mTruckUniquebean.getTruckCode().equals(arriveVoyageBean.getTruckCode())) {
                                voyageBeans.add(arriveVoyageBean);
                            }
                        }
                        mView.setViewVoyage(voyageBeans);
                    }
                }));

    }

    /**
     * 根据车次号查询车次信息
     *
     * @param voyageNo 车次号
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        // Asks for page 1 with size 1, so only the first voyage matching the number comes back;
        // the module name uses the same permission-code lookup as the default query.
        ArriveVoyageListParm parm = new ArriveVoyageListParm();
        parm.setModule(new PermissionAccess(X.app()).getPermissionByCode("Z.01.04").getName());
        parm.setVoyageNo(voyageNo);
        parm.setPageNum(1);
        parm.setPageSize(1);
        Map<String, Object> paramMap;
        try {
            // A conversion failure toasts and returns before any dialog or request.
            paramMap = ConvertMapUtils.objectToMap(parm);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询到达车次参数无效");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(ArriveVoyageService.class)
                .getArriveVoyageList(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ArriveVoyageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ArriveVoyageBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.setViewVoyage(response.getRows());
                    }
                })
        );
    }


    /**
     * @param signParam      去签收参数
     * @param signItemBeans 待签收的数据（选中状态）
     * @return 签收参数是否有效
     */
    private boolean checkArriveSignParam(ArriveSignParam signParam, List<ArriveSignItemBean> signItemBeans) {
        // Fails only when all three sources are empty: no bar number, no selected row and no
        // detail list. Example: an empty label field with one ticked row passes.
        if (TextUtils.isEmpty(signParam.getOrderBarNo())
                && signItemBeans.size() == 0
                && (signParam.getOrderDtlList() == null  || signParam.getOrderDtlList().size() == 0)) {
            ToastUtil.showToast("请输入标签号或选择单号");
            return false;
        }
        return true;
    }

    /**
     * 封装签收参数
     */
    private ArriveSignParam getArriveSignParam(ArriveSignParam signParam, List<ArriveSignItemBean> signItemBeans) {
        /** 条形码签收 **/
        if (!TextUtils.isEmpty(signParam.getOrderBarNo())) {
            // Sources are used in priority order — bar number, then detail list, then selected
            // rows — and only the first non-empty one is sent, even if several are present. A code
            // of ORDER type is sent as an order bar number; any other code is sent as a package
            // number.
            List<ArriveSignParam.SignOrder> signOrders = new ArrayList<>();
            // SignOrder is an inner class, so a throwaway ArriveSignParam instance is needed as
            // its enclosing object.
            ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
            if (BarcodeType.barcodeType(signParam.getOrderBarNo()) == BarcodeType.ORDER) {
                signOrder.setOrderBarNo(signParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.ORDER_NO.toString());
                signOrders.add(signOrder);
            } else {
                signOrder.setPackageNo(signParam.getOrderBarNo());
                signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                signOrders.add(signOrder);
            }
            // Bar-number and detail signing fill only the transport-order JSON, and
            // voyageDtlListJson keeps whatever the view's param already held.
            signParam.setTransOrderDtlListJson((new Gson()).toJson(signOrders));
            /** 按运单明细签收 **/
        } else if (signParam.getOrderDtlList() != null && signParam.getOrderDtlList().size() > 0){
            List<ArriveSignParam.SignOrder> signOrders = new ArrayList<>();
            for (SignOrderBarNoBean signOrderBarNoBean : signParam.getOrderDtlList()) {
                ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
                // Order entries carry the order id, number, detail id and bar number; package
                // entries carry only the package number.
                if (BarcodeType.barcodeType(signOrderBarNoBean.getOrderBarNo()) == BarcodeType.ORDER) {
                    signOrder.setOrderId(signOrderBarNoBean.getOrderId());
                    signOrder.setOrderNo(signOrderBarNoBean.getOrderNo());
                    signOrder.setOrderDtlId(signOrderBarNoBean.getOrderDtlId());
                    signOrder.setOrderBarNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                    signOrders.add(signOrder);
                } else {
                    signOrder.setPackageNo(signOrderBarNoBean.getOrderBarNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                    signOrders.add(signOrder);
                }
            }
            signParam.setTransOrderDtlListJson((new Gson()).toJson(signOrders));
            /** 选择运单列表签收 **/
        } else {
            List<ArriveSignParam.SignOrder> signOrders = new ArrayList<>();
            for (ArriveSignItemBean interceptItemBean : signItemBeans) {
                ArriveSignParam.SignOrder signOrder = new ArriveSignParam().new SignOrder();
                // Each selected row is classified by its own number, which goes out as either an
                // order number with its id or a package number.
                if (BarcodeType.barcodeType(interceptItemBean.getNo()) == BarcodeType.ORDER) {
                    signOrder.setOrderId(interceptItemBean.getOrderId());
                    signOrder.setOrderNo(interceptItemBean.getNo());
                    signOrder.setDetailType(DetailType.ORDER_NO.toString());
                } else {
                    signOrder.setPackageNo(interceptItemBean.getNo());
                    signOrder.setDetailType(DetailType.PACKAGE_NO.toString());
                }
                signOrders.add(signOrder);
            }
            // List signing sends its entries as voyage details and an empty JSON array for
            // transport-order details.
            signParam.setVoyageDtlListJson((new Gson()).toJson(signOrders));
            signParam.setTransOrderDtlListJson("[]");
        }
        return signParam;
    }

    /**
     * 构建查询参数
     */
    private ArriveVoyageListParm getArriveVoyageListParam(String loadPlaceName) {
        ArriveVoyageListParm mArriveVoyageListParm = new ArriveVoyageListParm();
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess access = new DepartmentAccess(X.app());
        // Discharge place is the logged-in user's department; the status filter, when the new
        // object carries none, is on-passage plus arrived, joined by a comma.
        mArriveVoyageListParm.setDiscPlaceId(user.getDeptId());
        if (TextUtils.isEmpty(mArriveVoyageListParm.getVoyageStatus())) {
            mArriveVoyageListParm.setVoyageStatus(VoyageStatus.ON_PASSAGE.toString() + "," + VoyageStatus.ARRIVE.toString());
        }
        if (!TextUtils.isEmpty(loadPlaceName)) {
            // The load-place id is looked up from the department cache by name, and the name is
            // sent as well.
            mArriveVoyageListParm.setLoadPlaceId(access.queryByDeptName(loadPlaceName).getDeptId());
            mArriveVoyageListParm.setLoadPlaceName(loadPlaceName);
        }
        // Requests the first page of up to 100 voyages, under the module name from the
        // permission-code lookup.
        mArriveVoyageListParm.setPageSize(100);
        mArriveVoyageListParm.setPageNum(1);
        mArriveVoyageListParm.setModule(new PermissionAccess(X.app()).
                getPermissionByCode("Z.01.04").getName());
        return mArriveVoyageListParm;
    }

    /**
     * 更新或插入签收运单
     **/
    private List<ArriveSignItemBean> updateSignItemList(List<ArriveSignItemBean> itemBeans, ArriveSignItemBean signOrder) {
        // Copies the returned order number and total quantity into the fields the list rows use,
        // so the row matches and displays like the others.
        signOrder.setNo(signOrder.getOrderNo());
        signOrder.setItemQty(signOrder.getTotalQty());
        // Changes the passed list in place and returns it; an empty list just receives the row.
        if (itemBeans.size() > 0) {
            int addPosition = -1;
            // Matches on trimmed numbers and stops at the first hit.
            for (int position = 0; position < itemBeans.size(); position++) {
                if (itemBeans.get(position).getNo().trim().equals(signOrder.getOrderNo().trim())) {
                    addPosition = position;
                    break;
                }
            }
            // A matched row is replaced and moved to the top, and an unmatched one is inserted at
            // the top. Example: [X, Y, Z] after signing Y becomes [Y', X, Z].
            if (addPosition >= 0) {
                itemBeans.remove(addPosition);
                itemBeans.add(0, signOrder);
            } else {
                itemBeans.add(0, signOrder);
            }
        } else {
            itemBeans.add(signOrder);
        }
        return itemBeans;
    }


}
