/*
 * Presenter for reprinting one order's documents. It loads the order's detail rows from the order
 * service and passes their bar numbers to the view. It lets the view move bar numbers that end in
 * a three-character suffix to the top of the list. From the view's checkboxes, selected bar
 * numbers and label range it builds a reprint PrintBean and hands it to a PrintSpooler. It holds
 * no state of its own beyond the view and its context, and re-reads every input from the view on
 * each call.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class OrderReprintPresenter extends BasePresenter<OrderReprintContract.View>
    implements OrderReprintContract.Presenter{

  private OrderReprintContract.View mView;
  private Context mContext;

  public OrderReprintPresenter(OrderReprintContract.View view){
    mView = view;
    mContext = mView.getContext();
  }
  @Override
  public void getOrderDtlList(String orderNo) {
    addSubscribe(
        RetrofitUtil.init().create(OrderService.class)
            .selectOrderDtlByOrderNo(orderNo)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(new BaseObserver<BaseResponse<List<OrderDtlBean>>>(mView) {
              @Override
              public void onNext(BaseResponse<List<OrderDtlBean>> listBaseResponse) {
                // One bar number is collected per detail row, in the order the server returned the
                // rows.
                List<String> orderBarNoList = new ArrayList<>(listBaseResponse.getRows().size());
                for(OrderDtlBean orderDtl : listBaseResponse.getRows()){
                  orderBarNoList.add(orderDtl.getOrderBarNo());
                }
                mView.showOrderBarNoList(orderBarNoList);
              }
            })
    );
  }

  @Override
  public void print(String orderId) {
    if(TextUtils.isEmpty(orderId)){
      ToastUtil.showToast("运单ID为空");
      return;
    }
    // The checks run in this order, so an inverted range is reported before an out-of-range end.
    // Each failure shows a toast and prints nothing.
    if(mView.lableStartIndex() > mView.lableEndIndex()){
      ToastUtil.showToast("开始件数不能大于结束件数");
      return;
    }
    if(mView.lableEndIndex() > mView.getTotalQty()){
      ToastUtil.showToast("结束件数不能大于运单总件数");
      return;
    }
    PrintBean printBean = new PrintBean();
    printBean.setReprint(true);
    printBean.setOrderId(orderId);
    printBean.setPrintCustomer(mView.isSelectCustomer());
    printBean.setPrintSutb(mView.isSelectStub());
    printBean.setPrintHdLabel(mView.isSelectHdLabel());
    List<String> orderBarNoList = mView.getSelectOrderBarNoList();
    printBean.setOrderBarNoList(orderBarNoList);
    // Selected bar numbers take priority over the numeric range. With a non-empty list, labels are
    // printed for those bars and start/end are not set. With an empty list, labels print only when
    // the start index is above zero; for example start 2 and end 5 gives labels 2 to 5, while
    // start 0 gives no labels.
    printBean.setPrintLabel(orderBarNoList.size() > 0);
    if(orderBarNoList.size() == 0){
      printBean.setPrintLabel(mView.lableStartIndex() > 0 ? true : false);
      printBean.setStartLabel(mView.lableStartIndex());
      printBean.setEndLabel(mView.lableEndIndex());
    }
    // The job goes to the spooler only if at least one kind of output was requested; otherwise the
    // method returns without any message.
    if( mView.isSelectCustomer() ||
        mView.isSelectStub() ||
        mView.isSelectHdLabel() ||
        orderBarNoList.size() > 0 ||
        mView.lableStartIndex() > 0){

      // The progress dialog is dismissed as soon as spooler.print returns, so it stays visible
      // only for however long that call blocks.
      DialogUtil.createProgressDialog(mContext,"温馨提示","正在打印...");
      PrintSpooler printSpooler = new PrintSpooler();
      printSpooler.print(printBean);
      DialogUtil.dismissDialog();
    }
  }

  @Override
  public void sortOrderBarNoList(String orderBarNoSuffix, List<String> orderBarNoList) {
    if(TextUtils.isEmpty(orderBarNoSuffix)){
      return;
    }
    if(orderBarNoSuffix.length() != 3){
      return;
    }
    // The loop iterates the original list while it edits a copy, which avoids modifying the list
    // being iterated. Each match is moved to index 0, so matches end up in reverse of their
    // original order. For example, [A001, B123, C123] with suffix "123" becomes [C123, B123,
    // A001]. An empty suffix, or one whose length is not exactly 3, leaves the view untouched.
    List<String> newList = new ArrayList<>(orderBarNoList.size());
    newList.addAll(orderBarNoList);
    for(String orderBarNo : orderBarNoList){
      if(orderBarNo.endsWith(orderBarNoSuffix)){
        newList.remove(orderBarNo);
        newList.add(0,orderBarNo);
      }
    }
    mView.showOrderBarNoList(newList);
  }
}
