/*
 * Drives a truck-loading scan screen: it finds voyages by destination or by scanned barcode, lists
 * the waybills and packages waiting to load, sends load and unload requests, and confirms
 * departure. Every request follows one pattern: read parameters from the view, turn them into a
 * field map or positional arguments, run a VoyageLoadService call through the two RxObservableUtil
 * transformers, register it with addSubscribe, and hand the result back to the view. Some state is
 * shared between calls. mLastOrderBarNo refuses a second load of the same scanned label while one
 * is in flight, mShowError blocks loading until an error dialog is closed, and mTruckUniquebean
 * and mVoyageLoadBeans carry the truck-mark lookup. A load refused with business code "700" asks
 * the operator, changes the order's department and retries through loadOrderToVoyageNew.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.exception.BusinessException;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckUniquebean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.VoyageLoadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.LoadResultBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.ConfirmVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.OrderAndPackageForLoadParam;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The view is kept as mView and its context as mContext so the anonymous observers below can
 * report back and show toasts and dialogs. The context, scan manager and receiver go to
 * BaseScanPresenter.
 */
public class VoyageLoadingPresenter extends BaseScanPresenter<VoyageLoadingContract.View> implements VoyageLoadingContract.Presenter {

    private Context mContext;
    private VoyageLoadingContract.View mView;
    /**
     * Filled only by selectTruckByUniqueMark, which clears it, refills it with the voyages whose
     * truck code matches the looked-up truck, and passes this same list object to setViewVoyage.
     */
    private List<VoyageLoadBean> mVoyageLoadBeans;
    /**
     * Written inside the flatMap of selectTruckByUniqueMark before the voyage list arrives. Its
     * truck code then filters that list.
     */
    private TruckUniquebean mTruckUniquebean;

    /**
     * 记录本次的运单号
     */
    private String mLastOrderBarNo = "";
    /**
     * 未处理的错误
     */
    private boolean mShowError = false;

    /**
     * The view must already have a context here, because both the superclass and every later toast
     * and dialog use it.
     */
    public VoyageLoadingPresenter(VoyageLoadingContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = mView.getContext();
        mVoyageLoadBeans = new ArrayList<>();
    }

    /**
     * Lists the voyages that can be loaded at the user's department and are bound for
     * discPlaceName. Any exception while building or converting the query, such as a failed
     * department or permission lookup, ends with a toast and no request.
     */
    @Override
    public void getVoyageLoadList(String discPlaceName) {
        Map<String, String> map;
        try {
            SelectVoyageByConditions param = getSelectVoyageByConditions(discPlaceName);
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        // The progress dialog opened here is dismissed in onNext below.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载库存...");
        // Every request in this presenter uses this chain: the service call, the rxSchedulerHelper
        // and handleResponseResult transformers, then a BaseObserver bound to the view, with
        // addSubscribe keeping the subscription in the presenter.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        // The voyage list comes from the response rows and is passed to the view
                        // as is.
                        List<VoyageLoadBean> items = response.getRows();
                        mView.setViewVoyage(items);
                    }
                }));
    }

    /**
     * Fetches the waybills and packages still waiting to load for the voyage the view holds. It
     * also runs after a multi-row load and after each successful loadOrderToVoyageNew, to refresh
     * the list.
     */
    @Override
    public void getOrderAndPackageForLoad() {
        OrderAndPackageForLoadParam param = mView.getOrderAndPackageForLoadParam();
        // A blank voyage id stops here with a toast, before any map conversion or request.
        if (!checkGetOrderParam(param)) return;
        Map<String, String> fieldMap;
        try {
            fieldMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            Toast.makeText(mContext, "查询待配载运单参数异常", Toast.LENGTH_SHORT).show();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "", "正在加载...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getOrderAndPackageForLoad(fieldMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadingItemBean> items = response.getRows();
                        // The response total goes to the view with the rows. The merge path after
                        // a single load passes 0 instead.
                        mView.showVoyageLoadingItemList(items, response.getTotal());
                    }
                }));
    }

    /**
     * Loads onto the current voyage a scanned or typed label, a prepared orderBarNos array, or the
     * rows picked in the list. The guards run in a fixed order, and each can return early with its
     * own feedback: voyage state, a pending error dialog, the parameter check, then the
     * repeat-scan filter.
     */
    @Override
    public void loadOrderToVoyage() {
        if (!mView.getCanLoad()) {
            ToastUtil.showToast("当前车次状态不允许配置运单！");
            mView.playErrorSound("");
            return;
        }
        //判断是否有未处理的错误提示
        if (mShowError){
            TTSUtil.speak(mContext, "您有异常提醒未处理,请处理提醒内容!");
            ToastUtil.showToast("您有异常提醒未处理,请处理提醒内容!");
            mView.playErrorSound("");
            return;
        }
        VoyageLoadingParam voyageLoadingParam = mView.getVoyageLoadingParam();
        // Both lists are read now, before the request. The success handler merges into
        // currentItemList and checks the size of selectItemList.
        List<VoyageLoadingItemBean> currentItemList = mView.getLoadingItemList();
        List<VoyageLoadingItemBean> selectItemList = mView.getSelectLoadingItemList();
        if (!checkLoadOrderParam(voyageLoadingParam, selectItemList)) return;
        // getVoyageLoadingParam rewrites the arrays of voyageLoadingParam in place and returns the
        // same object, so loadingParam and voyageLoadingParam are one instance from here on.
        VoyageLoadingParam loadingParam = getVoyageLoadingParam(voyageLoadingParam, selectItemList);
        // Computed after the rewrite, so it holds only when the first barcode slot is non-empty.
        // Example: a scanned ORDER-type label gives orderBarNos {label} and true, while a package
        // label or a list selection gives {""} and false.
        final boolean hasOrderBarNos = loadingParam.getOrderBarNos() != null && loadingParam.getOrderBarNos().length > 0
                && !TextUtils.isEmpty(loadingParam.getOrderBarNos()[0]);
        // The repeat filter applies only to a single scanned or typed label. mLastOrderBarNo is
        // reset to empty on both success and failure, so rescanning label A after its reply goes
        // through, while a second scan of A before the reply only shows the in-progress toast.
        if (!TextUtils.isEmpty(loadingParam.getOrderBarNo())) {
            //连击过滤 逻辑
            if (mLastOrderBarNo.equals(loadingParam.getOrderBarNo())) {
                Toast.makeText(mContext, "正在执行...请勿重复操作!", Toast.LENGTH_SHORT).show();
                return;
            } else {
                mLastOrderBarNo = loadingParam.getOrderBarNo();
            }
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        // The arrays are passed positionally. Each was set by getVoyageLoadingParam, and the
        // orderNos and packageNos arrays there hold at least one element.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .loadOrderToVoyage(
                        loadingParam.getVoyageId(),
                        loadingParam.getLoadType(),
                        loadingParam.getOrderBarNos(),
                        loadingParam.getPackageNos(),
                        loadingParam.getIsScan(),
                        loadingParam.getOrderNos()
                )
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<LoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LoadResultBean> response) {
                        DialogUtil.dismissDialog();
                        // On success it plays the success sound, shows a toast, clears the repeat
                        // filter and clears the barcode input before showing the new totals.
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();
                        //当前车次 总体积，总重量，总运费
                        LoadResultBean loadResultBean = response.getRows();
                        // The voyage's total volume, weight and freight from the result are
                        // formatted with CommonUtil.formartNum before display.
                        mView.setVoyageLoadInfo(CommonUtil.formartNum(loadResultBean.getTotalCbm()), CommonUtil.formartNum(loadResultBean.getTotalKgs()),
                                CommonUtil.formartNum(loadResultBean.getTotalFreight()));
                        // A full reload happens only for a list-selection load with other than
                        // exactly one row and no barcode. Otherwise the returned order headers are
                        // merged into currentItemList. Example: picking three rows reloads, while
                        // scanning one label or picking one row merges.
                        if (TextUtils.isEmpty(loadingParam.getOrderBarNo())
                                && selectItemList.size() != 1
                                && !hasOrderBarNos) {
                            getOrderAndPackageForLoad();
                        } else {
                            List<VoyageLoadingItemBean> updates = updateLoadItemList(currentItemList, loadResultBean);
                            mView.showVoyageLoadingItemList(updates, 0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first. The dialog is then dismissed and the
                        // repeat filter cleared, so the same label can be rescanned.
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        //播放失败提示音
                        String soundType = "error_scan";
                        // A null error or one with an empty message skips all message matching and
                        // plays error_scan.
                        if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                            // A code-700 business error is handed to disposeLoadException, which
                            // plays its own sound and opens a yes/no dialog, so this handler
                            // returns without a sound or toast of its own.
                            if (disposeLoadException(e, loadingParam)) {
                                return;
                            }
                            // A message containing both "已经" and "配载" is only toasted and plays
                            // return_load. It does not set mShowError, so scanning can continue at
                            // once.
                            if (e.getMessage().contains("已经") && e.getMessage().contains("配载")) {
                                ToastUtil.showToast(e.getMessage());
                                soundType = "return_load";
                            } else {
                                // Any other message blocks further loads until the dialog below is
                                // closed by either button.
                                mShowError = true;
                                //弹框提示，关闭后清除错误标记
                                DialogUtil.createMessageDialog(mContext, e.getMessage(),"OK", null,
                                        new CallbackMsg() {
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
                                // The sound follows the message text: any text containing "配载"
                                // gives return_load, the "不能将到达地为 … 的运单装到" wording or "串货" gives
                                // order_cargo, and anything else keeps error_scan.
                                if (e.getMessage().contains("已经配载，不能再次配载")) {
                                    soundType = "return_load";
                                } else if (e.getMessage().contains("配载")) {
                                    soundType = "return_load";
                                } else if (e.getMessage().contains("不能将到达地为") && e.getMessage().contains("的运单装到")) {
                                    soundType = "order_cargo";
                                } else if (e.getMessage().contains("串货")){
                                    soundType = "order_cargo";
                                }
                            }
                            mView.playErrorSound(soundType);
                        } else {
                            mView.playErrorSound("error_scan");
                        }
                    }
                })
        );
    }

    /**
     * 处理装车异常
     */
    private boolean disposeLoadException(Throwable e, VoyageLoadingParam param) {
        if (null == e) return false;
        // Takes over the error only for a BusinessException whose code is "700", and returns true
        // so the caller stops. Every other error returns false and the caller's own message
        // matching continues.
        if (e instanceof BusinessException && "700".equals(((BusinessException) e).getCode())) {
            String message = CommonUtil.judgmentTxtValue(e.getMessage());
            mView.playErrorSound("error_scan");
            // On "是" the same parameter object goes to editOrderDiscDept4Load, and on "否" the
            // dialog only closes, leaving the load undone.
            DialogUtil.createSecondDialog(mView.getContext(), message, "是", "否", new DialogCallback() {
                @Override
                public void confirmClick(Dialog dialog) {
                    dialog.dismiss();
                    editOrderDiscDept4Load(param);
                }

                @Override
                public void cancelClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Sends the single scanned label, or failing that the orderNos joined by commas, together with
     * the voyage id. Example: no label and orderNos {"A1","B2"} sends "A1,B2", while {""} joins to
     * an empty text and orderNo stays "".
     */
    private void editOrderDiscDept4Load(final VoyageLoadingParam loadingParam) {
        //修改为当前的提货部门
        String orderNo = "";
        if (!TextUtils.isEmpty(loadingParam.getOrderBarNo())) {
            orderNo = loadingParam.getOrderBarNo();
        } else if (!TextUtils.isEmpty(TextUtils.join(",", loadingParam.getOrderNos()))) {
            orderNo = TextUtils.join(",", loadingParam.getOrderNos());
        }
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .editOrderDiscDept4Load(orderNo, loadingParam.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The retry opens its own progress dialog, so none is shown during the
                        // department change itself.
                        loadOrderToVoyageNew(loadingParam);
                    }
                })
        );
    }

    /**
     * 装车
     */
    public void loadOrderToVoyageNew(final VoyageLoadingParam loadingParam) {
        // Retries a load after the department change. It sends the same request with the same
        // error handling as loadOrderToVoyage, but skips the state, error-flag and repeat guards,
        // and on success it always reloads the pending list instead of merging.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .loadOrderToVoyage(
                        loadingParam.getVoyageId(),
                        loadingParam.getLoadType(),
                        loadingParam.getOrderBarNos(),
                        loadingParam.getPackageNos(),
                        loadingParam.getIsScan(),
                        loadingParam.getOrderNos()
                )
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<LoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<LoadResultBean> response) {
                        DialogUtil.dismissDialog();
                        mView.playSuccess();
                        Toast.makeText(mContext, "装车成功", Toast.LENGTH_SHORT).show();
                        mLastOrderBarNo = "";
                        mView.clearOrderBarNoEt();
                        //当前车次 总体积，总重量，总运费
                        LoadResultBean loadResultBean = response.getRows();
                        mView.setVoyageLoadInfo(CommonUtil.formartNum(loadResultBean.getTotalCbm()),
                                CommonUtil.formartNum(loadResultBean.getTotalKgs()), CommonUtil.formartNum(loadResultBean.getTotalFreight()));
                        //成功后重新加载运单
                        getOrderAndPackageForLoad();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        //播放失败提示音
                        String soundType = "error_scan";
                        if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                            // If the retry is refused with code "700" again, the yes/no dialog
                            // opens again and the cycle can repeat.
                            if (disposeLoadException(e, loadingParam)) {
                                return;
                            }
                            if (e.getMessage().contains("已经") && e.getMessage().contains("配载")) {
                                ToastUtil.showToast(e.getMessage());
                                soundType = "return_load";
                            } else {
                                mShowError = true;
                                //弹框提示，关闭后清除错误标记
                                DialogUtil.createMessageDialog(mContext, e.getMessage(),"OK", null,
                                        new CallbackMsg() {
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
                                if (e.getMessage().contains("已经配载，不能再次配载")) {
                                    soundType = "return_load";
                                } else if (e.getMessage().contains("配载")) {
                                    soundType = "return_load";
                                } else if (e.getMessage().contains("不能将到达地为") && e.getMessage().contains("的运单装到")) {
                                    soundType = "order_cargo";
                                } else if (e.getMessage().contains("串货")){
                                    soundType = "order_cargo";
                                }
                            }
                            mView.playErrorSound(soundType);
                        } else {
                            mView.playErrorSound("error_scan");
                        }
                    }
                })
        );
    }

    /**
     * Unloads in two chained requests. First it reads the barcodes of the row's order on the row's
     * voyage, then it builds the unload arrays and sends the unload. On success the row is removed
     * from the view. Blank voyage ids and blank row numbers stop with a toast.
     */
    @Override
    public void unloadOrderFromVoyage(VoyageLoadingItemBean itemBean) {
        VoyageLoadingParam loadingParam = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(loadingParam.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(itemBean.getNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }
        //下载运单条码
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getLoadOrderBarNo(itemBean.getOrderNo(), itemBean.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        // The barcode rows feed getUnloadParam, which keeps only those marked
                        // loaded on this row's voyage.
                        List<LoadOrderBarNoBean> loadOrderNos = response.getRows();
                        // getUnloadParam writes into the view's loadingParam, so the unload uses
                        // that parameter's voyage id.
                        VoyageLoadingParam unloadParam = getUnloadParam(loadingParam, itemBean, loadOrderNos);
                        // The inner request is subscribed from inside onNext and registered with
                        // addSubscribe like the outer one. No progress dialog is shown for either.
                        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                                .unloadOrderFromVoyage(
                                        unloadParam.getVoyageId(),
                                        unloadParam.getPackageNos(),
                                        unloadParam.getOrderBarNos()
                                )
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                                        // Only the unloaded row is removed from the view. The
                                        // voyage totals and the rest of the list are not refreshed
                                        // here.
                                        mView.remove(itemBean);
                                    }
                                })
                        );
                    }
                }));
    }

    /**
     * Confirms departure straight from the selected voyage bean, using its id, truck code, first
     * driver and phone. The total amount is turned into text by string concatenation. The two list
     * checks below must pass before the request is sent.
     */
    @Override
    public void confirmVoyage() {
        final VoyageLoadBean voyageLoadBean = mView.getVoyageLoadBean();
        //发车参数
        ConfirmVoyageParam param = new ConfirmVoyageParam();
        param.setVoyageId(voyageLoadBean.getVoyageId());
        param.setTruckCode(voyageLoadBean.getTruckCode());
        param.setDriverId1(voyageLoadBean.getDriverId1());
        param.setDriverMobile1(voyageLoadBean.getDriverMobile1());
        param.setTotalAmount(voyageLoadBean.getTotalAmount() + "");
        //判断是否存在未装完的运单，不允许发车
        List<VoyageLoadingItemBean> currentItemList = mView.getLoadingItemList();
        boolean canConfirm = true;
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // The "splitOrder" setting is read on each call. When it is 0, a row with selectQty above
        // 0 and a nonzero localQty blocks departure, for example selectQty 3 with localQty 2. Any
        // other value skips this check.
        int splitFlag = configSystemAccess.queryParamValue("splitOrder");
        //分批运单参数为0时，不允许有未装完的配载
        if (0 == splitFlag) {
            for (VoyageLoadingItemBean item : currentItemList) {
                if (item.getSelectQty() > 0 && item.getLocalQty() != 0) {
                    canConfirm = false;
                    break;
                }
            }
        }
        if (!canConfirm) {
            Toast.makeText(mContext, "存在未装完的运单，不允许发车!请配载运单或删除车次", Toast.LENGTH_SHORT).show();
            return;
        }
        {
            //判断是否存在配载运单
            boolean isSelect = false;
            // At least one row must have selectQty above 0, so an empty list or a list with all
            // quantities at zero is refused as an empty truck.
            for (VoyageLoadingItemBean item : currentItemList) {
                if (item.getSelectQty() > 0) {
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                Toast.makeText(mContext, "未配载运单，不允许发空车!可删除本车次。", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, String> fieldMap;
        try {
            // A conversion failure is shown as a toast and reported with CrashReport, and no
            // request is made.
            fieldMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "发车确认参数异常", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(e);
            return;
        }
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .confrimVoyage(fieldMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        Toast.makeText(mContext, "发车成功", Toast.LENGTH_SHORT).show();
                        PermissionAccess permissionAccess = new PermissionAccess(mContext);
                        // The voyage is printed only when the user holds this permission code. The
                        // screen finishes either way.
                        if (permissionAccess.hasPermissionByCode("Z.01.02.12")) {
                            //打印车次
                            PrintManager printManager = new PrintManager();
                            printManager.printVoyage(voyageLoadBean.getVoyageId());
                        }
                        mView.finishThis();
                    }
                })
        );
    }

    /**
     * 根据扫描条码获取车次
     * 扫描码类型：3-货运单号 4-车辆唯一标识 7-车次号
     */
    @Override
    public void selectVoyageByBarcodeNo(String barcodeNo) {
        // The types handled here are 3, 4 and 7, as listed above. Any other type shows a toast
        // with the raw barcode and makes no request.
        int barcodeType = BarcodeType.barcodeType(barcodeNo);
        switch (barcodeType) {
            case 3:
                selectVoyageByTransportNo(barcodeNo);
                break;
            case 4:
                //查询车次时：同一个车辆有多个车次信息时，将所有车次信息显示出来
                selectTruckByUniqueMark(barcodeNo);
                break;
            case 7:
                selectVoyageByVoyageNo(barcodeNo);
                break;
            default:
                ToastUtil.showToast("未知条码类型!" + barcodeNo);
                break;
        }
    }

    /**
     * 根据运输单编号查询车次
     */
    private void selectVoyageByTransportNo(String transportNo) {
        // Queries voyages by transport number and shows whatever rows come back, unfiltered.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectVoyageHdrByTransportNo(transportNo, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadBean> items = response.getRows();
                        mView.setViewVoyage(items);
                    }
                }));
    }

    /**
     * 查询车次时：同一个车辆有多个车次信息时，将所有车次信息显示出来
     */
    private void selectTruckByUniqueMark(String uniqueMark) {
        // Chains two requests. The unique-mark lookup runs first, and its flatMap stores the truck
        // bean and then switches to the voyage list queried with an empty destination name. The
        // list is then filtered to that truck's code.
        Map<String, String> fieldsMap;
        try {
            SelectVoyageByConditions selectVoyageByConditions = getSelectVoyageByConditions("");
            fieldsMap = ConvertMapUtils.objectToMap(selectVoyageByConditions);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Only assembled here. The Retrofit observable does not send its request until flatMap
        // returns it after the truck lookup succeeds.
        Observable<BaseResponse<List<VoyageLoadBean>>> observable = RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(fieldsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult());
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectTruckByUniqueMark(uniqueMark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .flatMap(response -> {
                    mTruckUniquebean = response.getRows();
                    return observable;
                })
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadBean> items = response.getRows();
                        // Cleared before filling, so a truck with no matching voyages shows an
                        // empty list rather than earlier results.
                        mVoyageLoadBeans.clear();
                        for (VoyageLoadBean item : items) {
                            // Matches on exact truck code. If the lookup left mTruckUniquebean
                            // null, nothing is added.
                            if (mTruckUniquebean != null && mTruckUniquebean.getTruckCode().equals(item.getTruckCode())) {
                                mVoyageLoadBeans.add(item);
                            }
                        }
                        mView.setViewVoyage(mVoyageLoadBeans);
                    }
                }));
    }

    /**
     * 根据车次号查询车次
     * 最多查询一行数据
     */
    private void selectVoyageByVoyageNo(String voyageNo) {
        // Page 1 with page size 1, so at most one voyage row comes back for the scanned voyage
        // number.
        SelectVoyageByConditions selectParam = new SelectVoyageByConditions();
        selectParam.setVoyageNo(voyageNo);
        selectParam.setPageNum(1);
        selectParam.setPageSize(1);
        Map<String, String> fieldsMap;
        try {
            PermissionAccess permissionAccess = new PermissionAccess(X.app());
            // The module name comes from a permission lookup inside the try, so a failed lookup
            // toasts and sends nothing.
            selectParam.setModule(permissionAccess.getPermissionByCode("Z.01.02").getName());
            fieldsMap = ConvertMapUtils.objectToMap(selectParam);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询车次参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getVoyageLoadList(fieldsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> response) {
                        DialogUtil.dismissDialog();
                        List<VoyageLoadBean> items = response.getRows();
                        mView.setViewVoyage(items);
                    }
                })
        );
    }

    /**
     * 获取车次查询条件
     */
    private SelectVoyageByConditions getSelectVoyageByConditions(String discPlaceName) {
        // Builds the shared voyage query: destination by name and by looked-up department id, load
        // place from the saved user's department, statuses PLANN and STOWAGE joined by a comma,
        // and page 1 of up to 100 rows. Both callers wrap it in a try.
        SelectVoyageByConditions param = new SelectVoyageByConditions();
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        param.setDiscPlaceName(discPlaceName);
        param.setDiscPlaceId(departmentAccess.queryByDeptName(discPlaceName).getDeptId());
        param.setLoadPlaceId(user.getDeptId());
        param.setVoyageStatus(VoyageStatus.PLANN.toString() + "," + VoyageStatus.STOWAGE.toString());
        param.setPageSize(100);
        param.setPageNum(1);
        PermissionAccess permissionAccess = new PermissionAccess(X.app());
        param.setModule(permissionAccess.getPermissionByCode("Z.01.02").getName());
        return param;
    }

    /**
     * 检查装车请求参数
     */
    private boolean checkLoadOrderParam(VoyageLoadingParam loadingParam, List<VoyageLoadingItemBean> selectItemList) {
        // Checks in order: a voyage id is required, then at least one source of items. Example: no
        // scanned label, no selected row and orderBarNos null shows the empty-label toast and
        // returns false.
        if (TextUtils.isEmpty(loadingParam.getVoyageId())) {
            Toast.makeText(mContext, "车次编号为空，请选择车次!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(loadingParam.getOrderBarNo())
                && selectItemList.size() == 0
                && (loadingParam.getOrderBarNos() == null || loadingParam.getOrderBarNos().length == 0)) {
            Toast.makeText(mContext, "标签号为空，请重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 根据已装车的条码生成卸载参数
     */
    private VoyageLoadingParam getUnloadParam(VoyageLoadingParam param, VoyageLoadingItemBean item, List<LoadOrderBarNoBean> loadOrderNos) {
        //按运单卸载
        String[] barcodes;
        String[] packages;
        // The type of the row's number picks the mode. An ORDER-type number unloads by waybill,
        // using the barcodes reported as loaded (isLoaded 1) on the row's voyage. Any other type
        // unloads by package.
        if (BarcodeType.barcodeType(item.getNo()) == BarcodeType.ORDER) {
            // Sized itemQty + 1, with only the first slot set, to an empty text. Example: itemQty
            // 2 gives an array of length 3.
            packages = new String[item.getItemQty() + 1];
            List<String> items = new ArrayList<>();
            for (LoadOrderBarNoBean loadOrderNo : loadOrderNos) {
                if (loadOrderNo.getIsLoaded() == 1 && item.getVoyageId().equals(loadOrderNo.getVoyageId())) {
                    items.add(loadOrderNo.getOrderBarNo());
                }
            }
            // Copied into an array sized to the matches, so it can have length 0 when none of the
            // rows is loaded on this voyage.
            barcodes = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                barcodes[i] = items.get(i);
            }
            packages[0] = "";
        } else {
            //按包卸载
            packages = new String[]{item.getNo()};
            // By package, the row's own number is the single package, and the barcode array holds
            // one empty text.
            barcodes = new String[]{""};
        }
        // The caller's parameter object is changed and returned, so no new parameter is made.
        param.setOrderBarNos(barcodes);
        param.setPackageNos(packages);
        return param;
    }

    /**
     * 根据装车方式获取装车参数
     */
    private VoyageLoadingParam getVoyageLoadingParam(VoyageLoadingParam param, List<VoyageLoadingItemBean> items) {
        //orderBarNo 不为空表示是扫码或者输入装车
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            String[] loadOrders = new String[1];
            String[] loadOrderNos = new String[1];
            // A typed or scanned label goes into orderBarNos if its type is ORDER and into
            // packageNos otherwise, and each remaining array gets one empty text. Example: package
            // label P1 gives orderBarNos {""}, packageNos {"P1"}, orderNos {""}.
            if (BarcodeType.barcodeType(param.getOrderBarNo()) == BarcodeType.ORDER) {
                loadOrders[0] = param.getOrderBarNo();
                loadOrderNos[0] = "";
            } else {
                loadOrders[0] = "";
                loadOrderNos[0] = param.getOrderBarNo();
            }
            String[] orderNos = {""};
            param.setOrderBarNos(loadOrders);
            param.setPackageNos(loadOrderNos);
            param.setOrderNos(orderNos);
            return param;
        }

        //orderBarNos 不为空时直接按其装车
        if (param.getOrderBarNos() != null && param.getOrderBarNos().length > 0) {
            // Reached only with no single label. The given orderBarNos are kept unchanged, and
            // packageNos and orderNos become {""}.
            String[] loadOrders = param.getOrderBarNos();
            String[] loadOrderNos = new String[]{""};
            String[] orderNos = {""};
            param.setOrderBarNos(loadOrders);
            param.setPackageNos(loadOrderNos);
            param.setOrderNos(orderNos);
            return param;
        }
        //以上条件为否表示按包按运单选择装车
        List<String> orders = new ArrayList<>();
        List<String> loadOrderList = new ArrayList<>();
        // The selected rows are split by the type of their number. Example: rows W1 (order), P1
        // and P2 (packages) give orderNos {"W1"}, packageNos {"P1","P2"} and orderBarNos {""}.
        for (VoyageLoadingItemBean item : items) {
            if (BarcodeType.barcodeType(item.getNo()) == BarcodeType.ORDER) {
                orders.add(item.getNo());
            } else {
                loadOrderList.add(item.getNo());
            }
        }
        String[] orderNos;
        // An empty group becomes a one-element array holding an empty text, so each array sent has
        // at least one element.
        if (orders.size() == 0) {
            orderNos = new String[]{""};
        } else {
            orderNos = new String[orders.size()];
            for (int i = 0; i < orders.size(); i++) {
                orderNos[i] = orders.get(i);
            }
        }
        String[] loadOrderNos;
        if (loadOrderList.size() == 0) {
            loadOrderNos = new String[]{""};
        } else {
            loadOrderNos = new String[loadOrderList.size()];
            for (int i = 0; i < loadOrderList.size(); i++) {
                loadOrderNos[i] = loadOrderList.get(i);
            }
        }
        param.setOrderBarNos(new String[]{""});
        param.setOrderNos(orderNos);
        param.setPackageNos(loadOrderNos);
        return param;
    }

    /**
     * 检查获取待配载订单请求参数
     */
    private boolean checkGetOrderParam(OrderAndPackageForLoadParam param) {
        // Only the voyage id is required. A blank id stops the reload with a toast.
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 检查车次发车参数
     */
    private boolean checkVoyageAdd(ConfirmVoyageParam param) {
        // The checks run in this order, and the first one to fail shows its toast and returns
        // false: truck code, driver name, driver phone, voyage id, then the fee amounts.
        if (TextUtils.isEmpty(param.getTruckCode())) {
            ToastUtil.showToast("请输入车牌号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverName1())) {
            ToastUtil.showToast("请输入驾驶员！");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverMobile1())) {
            ToastUtil.showToast("请输入驾驶员手机号！");
            return false;
        }
        if (TextUtils.isEmpty(param.getVoyageId())) {
            ToastUtil.showToast("车次id不存在！");
            return false;
        }

        // The five detail amounts must add up exactly to the total. For example, 100 + 200 + 50 +
        // 30 + 20 must equal a total of 400. A blank or non-numeric amount shows a message and
        // returns false.
        double totalAmount;
        double total;
        try {
            totalAmount = BigDecimalUtils.add(
                    Double.valueOf(param.getArrivedAmount()),
                    Double.valueOf(param.getRemainAmount()),
                    Double.valueOf(param.getPrepayAmount()),
                    Double.valueOf(param.getOilAmount()),
                    Double.valueOf(param.getVoyageYkyj()));
            total = Double.valueOf(param.getTotalAmount());
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的车费金额！");
            return false;
        }
        // The comparison is exact, with no tolerance. Example: details adding up to 399.99 against
        // a total of 400 show the mismatch toast.
        if (totalAmount != total) {
            ToastUtil.showToast("车费明细和不等于总车费！");
            return false;
        }
        return true;
    }

    /**
     * 根据传入的运单列表，更新自身运单列表，并设置运单的选择数量为已装数量
     */
    private List<VoyageLoadingItemBean> updateLoadItemList(List<VoyageLoadingItemBean> oldItems, LoadResultBean loadResult) {
        // Changes oldItems and returns it. A null result or an empty header list returns it
        // untouched. Each header becomes a new row keyed by order number, with selectQty set to
        // the loaded quantity.
        if (loadResult == null || loadResult.getOrderHdrInfoList().size() == 0) {
            return oldItems;
        }
        for (int i = 0; i < loadResult.getOrderHdrInfoList().size(); i++) {
            LoadResultBean.OrderHdrInfoListBean loadItem = loadResult.getOrderHdrInfoList().get(i);
            VoyageLoadingItemBean orderItem = new VoyageLoadingItemBean();
            orderItem.setOrderNo(loadItem.getOrder_no());
            orderItem.setNo(loadItem.getOrder_no());
            orderItem.setItemDesc(loadItem.getItem_desc());
            orderItem.setItemQty(loadItem.getItem_qty());
            orderItem.setLocalQty(loadItem.getLocalQty());
            orderItem.setSelectQty(loadItem.getLoadedQty());

            // For a non-empty list, a matching old row is replaced and every header row goes to
            // the top. Example: [A,B,C] with result [B] gives [B',A,C], and [A] with result [X,Y]
            // gives [Y,X,A].
            if (oldItems.size() > 0) {
                int index = -1;
                for (int j = 0; j < oldItems.size(); j++) {
                    // Numbers are compared after trimming, so " A1" and "A1" count as the same
                    // row.
                    if (oldItems.get(j).getNo().trim().equals(orderItem.getNo().trim())) {
                        index = j;
                        break;
                    }
                }
                if (index >= 0) {
                    //如果老数据存在，则删除
                    oldItems.remove(index);
                    //并将新数据插入到第一条
                    oldItems.add(0, orderItem);
                } else {
                    oldItems.add(0, orderItem);
                }
            } else {
                // Into an empty list, rows are appended in result order, so result [X,Y] gives
                // [X,Y], unlike the reversed top-insertion above.
                oldItems.add(orderItem);
            }
        }
        return oldItems;
    }

    /**
     * 根据车次ID查询车次详情
     */
    @Override
    public void selectVoyageHdrByVoyageId(String voyageId) {
        // Reads one voyage's details and hands the single VoyageLoadBean from the rows to the
        // view's departure dialog.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询车次信息...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .selectVoyageInfoByvoyageCalculation(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        DialogUtil.dismissDialog();
                        //将车次信息补充到dialog中
                        mView.dialogVoyageAdd(response.getRows());
                    }
                })
        );
    }

    /**
     * 编辑车次锁定状态
     */
    @Override
    public void editVoyageLockStatus(String voyageId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "锁定中...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .editVoyageLockStatus(voyageId, "1")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();

                        ToastUtil.showToast("已锁定");
                        mView.finishThis();
                    }
                })
        );
    }

    /**
     * dialog确认发车信息
     */
    @Override
    public void confirmVoyageByDialog() {
        // Same gates and request as confirmVoyage, but the parameters come from the dialog through
        // getVoyageConfirm. They are first checked by checkVoyageAdd, which includes the rule that
        // the fee details must add up to the total.
        final ConfirmVoyageParam param = mView.getVoyageConfirm();
        if (!checkVoyageAdd(param)) return;
        //判断是否存在未装完的运单，不允许发车
        List<VoyageLoadingItemBean> currentItemList = mView.getLoadingItemList();
        boolean canConfirm = true;
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // The same "splitOrder" rule as in confirmVoyage: with the value 0, any row with selectQty
        // above 0 and a nonzero localQty blocks departure.
        int splitFlag = configSystemAccess.queryParamValue("splitOrder");
        //分批运单参数为0时，不允许有未装完的配载
        if (0 == splitFlag) {
            for (VoyageLoadingItemBean item : currentItemList) {
                if (item.getSelectQty() > 0 && item.getLocalQty() != 0) {
                    canConfirm = false;
                    break;
                }
            }
        }
        if (!canConfirm) {
            Toast.makeText(mContext, "存在未装完的运单，不允许发车!请配载运单或删除车次", Toast.LENGTH_SHORT).show();
            return;
        }
        {
            //判断是否存在配载运单
            boolean isSelect = false;
            // As in confirmVoyage, at least one row must have selectQty above 0 before departure
            // is sent.
            for (VoyageLoadingItemBean item : currentItemList) {
                if (item.getSelectQty() > 0) {
                    isSelect = true;
                    break;
                }
            }
            if (!isSelect) {
                Toast.makeText(mContext, "未配载运单，不允许发空车!可删除本车次。", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Map<String, String> fieldMap;
        try {
            fieldMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "发车确认参数异常", Toast.LENGTH_SHORT).show();
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .confrimVoyage(fieldMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        Toast.makeText(mContext, "发车成功", Toast.LENGTH_SHORT).show();
                        PermissionAccess permissionAccess = new PermissionAccess(mContext);
                        if (permissionAccess.hasPermissionByCode("Z.01.02.12")) {
                            //打印车次
                            PrintManager printManager = new PrintManager();
                            // Printing uses the voyage id from the dialog parameter rather than
                            // from the selected voyage bean.
                            printManager.printVoyage(param.getVoyageId());
                        }
                        mView.finishThis();
                    }
                })
        );
    }
}
