/*
 * Runs the scanning screen for one stock check: loading its orders, posting scans by barcode, and
 * finishing the check. The two scan methods share mLastOrderBarNo as an in-flight guard. It is set
 * before a request and cleared on success or error, so the same barcode is not posted again while
 * the request is pending. A successful scan moves the returned order to the top of the view's
 * current list through updateScanItemList, redisplays it, clears the input and plays a sound.
 * Loading groups the orders by counted quantity before showing them.
 */
package com.prironor.main.modulestock.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StockCheckScanPresenter extends BaseScanPresenter<StockCheckScanContract.View> implements StockCheckScanContract.Presenter {

    private StockCheckScanContract.View mView;
    private Context mContext;
    /**
     * Barcode of the scan currently in flight; empty means none. The guard holds one value, so a
     * different barcode is still sent, and replaces it, while an earlier request is pending.
     */
    private String mLastOrderBarNo = "";

    public StockCheckScanPresenter(StockCheckScanContract.View view, ScanManager scanManager, BroadcastReceiver broadcast) {
        // The context, scan manager and receiver are handed to BaseScanPresenter.
        super(view.getContext(), scanManager, broadcast);
        this.mView = view;
        this.mContext = mView.getContext();
    }


    public void getStockOrderList(String stockId, int pageNum, int pageSize) {
        // An empty stock id is rejected before any dialog or request.
        if (TextUtils.isEmpty(stockId)) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        // Requests one page of the check's orders, with the module fixed to "stockCheckHdr".
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .selectStockOrderList(stockId,"stockCheckHdr",pageNum,pageSize)
                .compose(RxObservableUtil.<BaseResponse<List<StockOrderBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<StockOrderBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<StockOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        List<StockOrderBean> list = response.getRows();

                        // Three buckets, each sized to the page, so no bucket needs to grow while
                        // sorting.
                        List<StockOrderBean> checkingList = new ArrayList<>(list.size());
                        List<StockOrderBean> checkedList = new ArrayList<>(list.size());
                        List<StockOrderBean> checkedOverList =new ArrayList<>(list.size());

                        for(StockOrderBean bean :list){
                            // Example with stockQty 5: realQty 0 goes to checkingList, 3 goes to
                            // checkedList, and 5 or 7 goes to checkedOverList. Any value not
                            // matching the first two rules, negative included, falls into the last
                            // bucket.
                            if(bean.getRealQty()==0){
                                checkingList.add(bean);
                            }else if(bean.getRealQty()>0 && bean.getRealQty()<bean.getStockQty()){
                                checkedList.add(bean);
                            }else{
                                checkedOverList.add(bean);
                            }
                        }

                        // Final order is partly counted first, then not yet counted, then the
                        // rest. Each bucket keeps the server's order.
                        checkedList.addAll(checkingList);
                        checkedList.addAll(checkedOverList);

                        // The server's total is passed unchanged, because only the order of the
                        // rows changed, not their number.
                        mView.showStockOrderList(checkedList,response.getTotal());
                    }
                });
        addSubscribe(rxSubscribe);
    }


    /**
     * The response body is ignored; success closes the screen through finishThis.
     */
    public void stockFinish(String stockId) {
        if (TextUtils.isEmpty(stockId)) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        Disposable rxSubscribe = RetrofitUtil.init()
                .create(StockService.class)
                .finishStockCheck(stockId)
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<List<StockCheckBean>>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.finishThis();
                    }
                });
        addSubscribe(rxSubscribe);
    }



    public void stockCheckScan() {
        StockCheckScanParam param = mView.getStockScanParam();
        // Checks run in order: stock id, barcode, then the duplicate guard. The first failure
        // shows a toast and sends nothing.
        if (TextUtils.isEmpty(param.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        if (TextUtils.isEmpty(param.getOrderBarNo())) {
            ToastUtil.showToast("请输入标签号");
            return;
        }
        // Example: while "A1" is pending, scanning "A1" again only shows a toast, but scanning
        // "B2" is posted and becomes the guarded value.
        if (mLastOrderBarNo.equals(param.getOrderBarNo())) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        if (!TextUtils.isEmpty(param.getOrderBarNo())) {
            mLastOrderBarNo = param.getOrderBarNo();
        }
        // The scan type is chosen from getIsScan: 0 sends "43303" and any other value sends
        // "43302".
        Disposable rxSubscriber = RetrofitUtil.init()
                .create(StockService.class)
                .checkStockCheckHdr(
                        param.getOrderBarNo(),
                        param.getStockId(),
                        param.getIsScan()==0?"43303":"43302",
                        param.getStockUrl())
                .compose(RxObservableUtil.<BaseResponse<StockOrderBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<StockOrderBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {
                        DialogUtil.dismissDialog();
                        // Clearing the guard lets the same barcode be scanned again once this
                        // request has completed.
                        mLastOrderBarNo = "";
                        List<StockOrderBean> list = mView.getStockOrderList();
                        list = updateScanItemList(list, response.getRows());
                        // 0 is passed as the total because the list was patched locally rather
                        // than reloaded.
                        mView.showStockOrderList(list,0);
                        mView.clearOrderBarNo();
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first. The guard is then cleared so the
                        // user can retry the same barcode.
                        super.onError(e);
                        mLastOrderBarNo = "";
                        mView.playErrorSound();
                    }
                });
        addSubscribe(rxSubscriber);
    }

    /**
     * 处理扫描回来的集合数据
     * @param scanList      原获取的集合数据
     * @param scanStockOrder 扫描回来的实体数据
     * @return 处理后集合数据
     */
    private List<StockOrderBean> updateScanItemList(List<StockOrderBean> scanList, StockOrderBean scanStockOrder) {
        // Mutates scanList in place and returns that same list. An empty list simply gets the
        // scanned order appended.
        if (scanList.size() > 0) {
            int index = -1;
            for (int i = 0; i < scanList.size(); i++) {
                // Matching compares trimmed order numbers, so surrounding spaces on either side do
                // not block a match. Only the first match is replaced.
                if (scanList.get(i).getOrderNo().trim().equals(scanStockOrder.getOrderNo().trim())) {
                    index = i;
                    break;
                }
            }
            // Example: with [X, Y, Z], a returned Y' gives [Y', X, Z], and a new order W gives [W,
            // X, Y, Z].
            if (index >= 0) {
                scanList.remove(index);
                scanList.add(0,scanStockOrder);
                return scanList;
            } else {
                scanList.add(0,scanStockOrder);
                return scanList;
            }

        } else {
            scanList.add(scanStockOrder);
            return scanList;
        }
    }



    /***************************   根据手输的标签号或单据编号盘点 */
    public void stockByOrderNo(String orderBarNo) {
        // Only the stock id comes from the view here. An empty or null orderBarNo passes the
        // duplicate check, is not recorded in the guard, and is still posted.
        StockCheckScanParam param = mView.getStockScanParam();
        if (TextUtils.isEmpty(param.getStockId())) {
            ToastUtil.showToast("盘点ID为空");
            return;
        }

        if (mLastOrderBarNo.equals(orderBarNo)) {
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        if (!TextUtils.isEmpty(orderBarNo)) {
            mLastOrderBarNo = orderBarNo;
        }

        // Posts to the same checkStockCheckHdr endpoint as a scan, with a null stockUrl that
        // Retrofit leaves out of the form. The success and error handling match stockCheckScan.
        Disposable rxSubscriber = RetrofitUtil.init()
                .create(StockService.class)
                .checkStockCheckHdr(
                        orderBarNo,
                        param.getStockId(),
                        param.getIsScan()==0?"43303":"43302",
                        null)
                .compose(RxObservableUtil.<BaseResponse<StockOrderBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<BaseResponse<StockOrderBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        List<StockOrderBean> list = mView.getStockOrderList();
                        list = updateScanItemList(list, response.getRows());
                        mView.showStockOrderList(list,0);
                        mView.clearOrderBarNo();
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLastOrderBarNo = "";
                        mView.playErrorSound();
                    }
                });
        addSubscribe(rxSubscriber);
    }


}
