/*
 * Backs the main home screen: it loads the user's menu permissions and banner image paths from the
 * server through the shared `MainService` client, and builds the fixed catalogue of home menu
 * groups. The constructor stores the view and its context, which both request methods use later.
 * `getMenuListData` passes the permission rows to the view and also rewrites the local
 * `PermissionAccess` table with them. `selectSystemImageUrl` turns relative image paths into full
 * ones before handing them on. `getHomeMenuBeans` makes no network or database call and returns a
 * new list on each call.
 */
package com.prironor.main.modulemain.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the home screen contract, built on `BaseScanPresenter`, which receives the scan
 * manager and scan broadcast receiver passed to the constructor.
 */
public class MainHomePresenter extends BaseScanPresenter<MainHomeContract.View> implements
        MainHomeContract.Presenter{

    /**
     * The view passed to the constructor; both request callbacks report their results to it.
     */
    private MainHomeContract.View mView;
    /**
     * The view's context, read once in the constructor and used for the progress dialog.
     */
    private Context mContext;

    public MainHomePresenter(MainHomeContract.View view, ScanManager scanManager, BroadcastReceiver scanDataReceiver) {
        // The view must already be able to supply a context here, because the superclass needs it
        // before this constructor assigns any field.
        super(view.getContext(), scanManager, scanDataReceiver);
        mView = view;
        // Taken from the same view, so it is the same context the superclass received.
        mContext = mView.getContext();
    }

    @Override
    public void getMenuListData() {
        // The loading dialog opens before the request is sent. Both branches of `onNext` below
        // close it, so a new branch added there must also call `DialogUtil.dismissDialog()`.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在加载...");
        // Creates the `MainService` client, requests the menu list with the "Android" argument,
        // then applies the scheduler transformer and the response-handling transformer in that
        // order. The subscription is passed to `addSubscribe` from the base presenter.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .getHomeMenuList("Android")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<HomeMenuPerissionBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<HomeMenuPerissionBean>> menuBeanResponse) {
                        // A null response or an empty row list shows a no-permission toast and
                        // returns early. The local permission table is then left as it was, so
                        // permissions stored by an earlier successful load stay in place.
                        if (menuBeanResponse==null||menuBeanResponse.getRows().size()==0){
                                    ToastUtil.showToast("用户暂无权限，请管理员分配权限");
                            DialogUtil.dismissDialog();
                            return;
                            }
                        // The copy gives the view its own `ArrayList`, separate from the row list
                        // written to the table below.
                        List<HomeMenuPerissionBean> menuPerission = new ArrayList<>(menuBeanResponse.getRows());
                        mView.showMenuList(menuPerission);
                        // Clearing comes before inserting so the stored permissions end up as
                        // exactly this response's rows. Reversing the two calls would leave the
                        // table empty.
                        PermissionAccess access = new PermissionAccess(X.app(),true);
                        access.clearTable();
                        access.insert(menuBeanResponse.getRows());
                        // Closed only after the table write, so the dialog stays up while the
                        // permissions are being stored.
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void selectSystemImageUrl() {
        // Same chain as the menu request, but it asks for image paths with the "PC" argument and
        // shows no progress dialog.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectSystemImageUrl("PC")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemImageUrlBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<SystemImageUrlBean>> imageBeanResponse) {
                        // Sized to the number of rows, since each row produces exactly one entry.
                        List<String> imageList = new ArrayList<>(imageBeanResponse.getRows().size());
                        for (SystemImageUrlBean bean : imageBeanResponse.getRows()) {
                            // Each path is prefixed with `Config.baseIp`. For example, a base of
                            // "B" and a row path of "/img/a.png" give "B/img/a.png". Order follows
                            // the server rows.
                            imageList.add(Config.baseIp + bean.getImageUrl());
                        }
                        mView.showSystemImageUrl(imageList);
                    }
                }));
    }

    // Builds the home menu groups; groups without entries are left out.
    public List<HomeMenuBean> getHomeMenuBeans(){
        // Each child entry holds a title, an icon resource, a permission code and a route path.
        // Codes come either from a `MenuPressionStatus` constant's `toString()` or from a literal
        // code string. This method does not filter entries against the stored permissions.
        List<HomeMenuBean> homeMenuBeans = new ArrayList<>();
        // First group, the waybill entries, shown under the group title "运单管理".
        List<HomeMenuChildBean> childBeans = new ArrayList<>();
        childBeans.add(new HomeMenuChildBean("运单管理", R.mipmap.main_home_order_query,
                MenuPressionStatus.ORDER_QUERY.toString(), "/order/OrderQueryActivity"));
        // Literal code strings like this one sit next to enum-derived codes in the same list; each
        // entry's code is whatever string is passed here.
        childBeans.add(new HomeMenuChildBean("预开单", R.mipmap.main_home_order_query,
                "Z.01.01.21", "/order/PreOrderHdrOmsListActivity"));
        childBeans.add(new HomeMenuChildBean("改单申请", R.mipmap.main_home_modify_order_apply,
                MenuPressionStatus.ORDER_EDIT_APPLY.toString(), "/order/OrderModifyApplyListActivity"));
        childBeans.add(new HomeMenuChildBean("运单录入", R.mipmap.main_home_order_input,
                MenuPressionStatus.ORDER_INPUT.toString(), "/order/OrderInputWebViewActivity"));
        childBeans.add(new HomeMenuChildBean("订单管理", R.mipmap.main_home_order_confirm,
                "Z.01.14.05", "/preorder/PreOrderManageListActivity"));
        childBeans.add(new HomeMenuChildBean("订单提取", R.mipmap.main_home_order_confirm,
                "Z.01.14.06", "/preorder/PreOrderExtractListActivity"));
        childBeans.add(new HomeMenuChildBean("作废记录", R.mipmap.main_home_obsolete_order,
                MenuPressionStatus.OBSOLETE_ORDER_RECORD.toString(), "/order/ObsoleteOrderQueryActivity"));
        childBeans.add(new HomeMenuChildBean("反结算管理", R.mipmap.main_home_reverse,
                MenuPressionStatus.REVERSE_MANAGE.toString(), "/reverse/ReverseOrderListActivity"));
        childBeans.add(new HomeMenuChildBean("弃货管理", R.mipmap.main_home_renounce,
                "Z.01.16", "/renounce/RenounceOrderListActivity"));
        childBeans.add(new HomeMenuChildBean("退货管理", R.mipmap.main_home_return,
                "Z.01.22", "/return/ReturnOrderListActivity"));
        childBeans.add(new HomeMenuChildBean("货品维护", R.mipmap.main_home_item_desc_notel,
                "Z.01.01.16", "/order/ItemDescManageActivity"));
        childBeans.add(new HomeMenuChildBean("运单删除管理", R.mipmap.main_home_order_delete,
                "Z.01.01.17", "/order/OrderDeleteApplyQueryActivity"));
        childBeans.add(new HomeMenuChildBean("运输成本", R.mipmap.main_home_item_desc_notel,
                "Z.01.01.18", "/truckdriver/TransportCostListActivity"));
        childBeans.add(new HomeMenuChildBean("费用申请", R.mipmap.main_home_charge_applay,
                "Z.01.27", "/chargeApply/ChargeApplyQueryActivity"));
        childBeans.add(new HomeMenuChildBean("工单管理", R.mipmap.main_home_order_query,
                "Z.01.28", "/workOrderManager/WorkOrderQueryActivity"));
        childBeans.add(new HomeMenuChildBean("我的工单", R.mipmap.main_home_item_desc_notel,
                "Z.01.29", "/myWorkOrder/MyWorkOrderQueryActivity"));
        childBeans.add(new HomeMenuChildBean("运价审核", R.mipmap.main_home_payment,
                "Z.01.01.20", "/order/OrderFreightAuditActivity"));


        // Second group, the transport entries, which become the "运输管理" group.
        List<HomeMenuChildBean> childBeans2 = new ArrayList<>();
        childBeans2.add(new HomeMenuChildBean("货箱运输", R.mipmap.main_home_container_transport,
                MenuPressionStatus.GOODS_BOX_MANAGE.toString(), "/transfer/TransferGoodsBoxListActivity"));
        childBeans2.add(new HomeMenuChildBean("发车任务", R.mipmap.main_home_transport_manage,
                "Z.01.02.11", "/transport/TransportQueryActivity"));
        childBeans2.add(new HomeMenuChildBean("发车出库", R.mipmap.main_home_voyage_load,
                "Z.01.02", "/voyageload/VoyageLoadListActivity"));
        childBeans2.add(new HomeMenuChildBean("到货入库", R.mipmap.main_home_delivery_manage,
                "Z.01.04", "/arriveVoyage/ArriveVoyageListActivity"));
        childBeans2.add(new HomeMenuChildBean("调拨入库", R.mipmap.main_home_delivery_manage,
                "Z.01.04.15", "/scansign/ScanSignActivity"));
        childBeans2.add(new HomeMenuChildBean("自开单平台卸车", R.mipmap.main_home_delivery_manage,
                "Z.01.04.16", "/zxfScan/ZXFScanActivity"));
        childBeans2.add(new HomeMenuChildBean("到货通知", R.mipmap.main_home_delivery_inform,
                "", ""));
        childBeans2.add(new HomeMenuChildBean("分拨入库", R.mipmap.main_home_delivery_manage,
                "Z.01.01.09", "/allot/ScanAllotActivity"));
        childBeans2.add(new HomeMenuChildBean("客户签收", R.mipmap.main_home_signin,
                MenuPressionStatus.CUSTOMER_SIGNIN.toString(), "/customerSign/CustomerSignQueryActivity"));
        childBeans2.add(new HomeMenuChildBean("派车任务", R.mipmap.main_home_send_car_recept,
                "Z.01.06.01.01", "/dispatch/DispatchCarSendOrderActivity"));
        childBeans2.add(new HomeMenuChildBean("派送确认", R.mipmap.main_home_send_car_recept,
                "Z.01.06.01.02", "/dispatch/DispatchConfirmActivity"));
        childBeans2.add(new HomeMenuChildBean("派车送货", R.mipmap.main_home_send_car_recept,
                "Z.01.06.01.03", "/dispatch/DispatchCarSendOrderActivityNew"));
        childBeans2.add(new HomeMenuChildBean("派送签收", R.mipmap.main_home_send_car_recept,
                "Z.01.06.01.04", "/dispatch/DispatchOrderListActivity"));
        childBeans2.add(new HomeMenuChildBean("转货签收", R.mipmap.main_home_transfer_signin,
                MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString(), "/transferSettle/TransferSettleQueryActivity"));
        childBeans2.add(new HomeMenuChildBean("转货管理",R.mipmap.main_home_transfer_manage,
                MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString(),"/transferSettle/TransferSettleMainActivity"));
        childBeans2.add(new HomeMenuChildBean("承运商管理", R.mipmap.main_home_order_query,
                "Z.01.33.01", "/carriermanage/CarrierManageActivity"));
        childBeans2.add(new HomeMenuChildBean("接货任务", R.mipmap.main_home_recv_task,
                MenuPressionStatus.RECV_GOODS_TASK.toString(), "/recv/RecvTaskListActivity"));
        childBeans2.add(new HomeMenuChildBean("接货确认", R.mipmap.main_home_recv_confirm,
                MenuPressionStatus.RECV_GOODS_CONFIRM.toString(), "/recv/RecvConfirmListActivity"));
        childBeans2.add(new HomeMenuChildBean("回单发出", R.mipmap.main_home_recv_task,
                "Z.01.24.01", "/receipt/ReceiptSendListActivity"));
        childBeans2.add(new HomeMenuChildBean("回单接收", R.mipmap.main_home_recv_confirm,
                "Z.01.24.02", "/receipt/ReceiptAcceptListActivity"));
        childBeans2.add(new HomeMenuChildBean("电子回单", R.mipmap.main_home_recv_confirm,
                "Z.01.24.06", "/receipt/ReceiptElectronicActivity"));
        childBeans2.add(new HomeMenuChildBean("装卸组管理", R.mipmap.main_home_recv_confirm,
                "Z.01.32", "/addLeaderGroupManager/AddLeaderGroupActivity"));
        // Third group, the inventory entries, which the assembly below titles "库存管理".
        List<HomeMenuChildBean> childBeans3 = new ArrayList<>();
        // The four stock-check entries share one route and differ only in title, icon-free code
        // and label, so the same screen is opened for all four.
        childBeans3.add(new HomeMenuChildBean("发货盘点", R.mipmap.main_home_stocking,
                "Z.01.07.06", "/stock/StockCheckListActivity"));
        childBeans3.add(new HomeMenuChildBean("到货盘点", R.mipmap.main_home_stocking,
                "Z.01.07.07", "/stock/StockCheckListActivity"));
        childBeans3.add(new HomeMenuChildBean("库存盘点", R.mipmap.main_home_stocking,
                "Z.01.07.08", "/stock/StockCheckListActivity"));
        childBeans3.add(new HomeMenuChildBean("分拨盘点", R.mipmap.main_home_stocking,
                "Z.01.07.09", "/stock/StockCheckListActivity"));
        // The move-warehouse and warehouse-location entries use the same `MOVE_WAREHOUSE_MANAGER`
        // code, so a single permission code covers both routes.
        childBeans3.add(new HomeMenuChildBean("移库入库", R.mipmap.main_home_cargo_tranfer,
                MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString(), "/move/MoveWarehouseActivity"));
        childBeans3.add(new HomeMenuChildBean("库位管理", R.mipmap.main_home_cargo_tranfer,
                MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString(), "/warehouseLocation/WarehouseLocationActivity"));
        childBeans3.add(new HomeMenuChildBean("异常上报", R.mipmap.main_home_question_order,
                "Z.01.10.01", "/base/BaseExceptionActivity"));
        childBeans3.add(new HomeMenuChildBean("异常管理", R.mipmap.main_home_order_error_manage,
                "Z.01.10", "/orderError/OrderErrorManageListActivity"));
        childBeans3.add(new HomeMenuChildBean("无主货", R.mipmap.main_home_noowner_goods,
                MenuPressionStatus.NO_MASTER_GOODS.toString(), "/nomaster/NoMasterManagerActivity"));
        childBeans3.add(new HomeMenuChildBean("取消转货", R.mipmap.main_home_cancel_transfer,
                MenuPressionStatus.TRANSFER_SETTLE_CANCEL.toString(), "/transferSettle/CancelTransOrderActivity"));
        childBeans3.add(new HomeMenuChildBean("理赔管理", R.mipmap.main_home_claim,
                MenuPressionStatus.CLAIM_MANAGE.toString(), "/claim/ClaimOrderListActivity"));
        childBeans3.add(new HomeMenuChildBean("偷重偷方", R.mipmap.main_home_weight_volume,
                "Z.01.30", "/weightVolumeManager/WeightVolumeListActivity"));
        childBeans3.add(new HomeMenuChildBean("仲裁管理", R.mipmap.main_home_arbitrate,
                "Z.01.23", "/arbitrate/ArbitrateSearchActivity"));
        childBeans3.add(new HomeMenuChildBean("分拨库存", R.mipmap.main_home_order_query,
                "Z.01.26.01", "/stock/GlobalOrderStockActivity"));
        childBeans3.add(new HomeMenuChildBean("网点分拨库存", R.mipmap.main_home_order_query,
                "Z.01.26.02", "/stock/DeptOrderStockActivity"));

        // Fourth group, the prepayment entries, titled "预付管理" below.
        List<HomeMenuChildBean> childBeans4 = new ArrayList<>();
        childBeans4.add(new HomeMenuChildBean("账户管理", R.mipmap.main_home_order_query,
                "Z.03.01", "/report/ReportActivity"));
        childBeans4.add(new HomeMenuChildBean("充值管理", R.mipmap.main_home_order_query,
                "Z.03.02", "/prepaymanage/PrAccountCreditManageActivity"));
        childBeans4.add(new HomeMenuChildBean("提现管理", R.mipmap.main_home_order_query,
                "Z.03.03", "/prepaymanage/PrAccountCashManageActivity"));

        // Fifth group, the finance entries, titled "财务".
        List<HomeMenuChildBean> childBeans5 = new ArrayList<>();
        childBeans5.add(new HomeMenuChildBean("代收款转账单", R.mipmap.main_home_payment,
                "Z.05.01", "/payment/PaymentManageActivity"));
        childBeans5.add(new HomeMenuChildBean("网点结算单", R.mipmap.main_home_payment,
                "Z.05.02", "/deptstatement/DeptStatementSearchActivity"));
        childBeans5.add(new HomeMenuChildBean("垫付费支付", R.mipmap.main_home_payment,
                "Z.05.03", "/amountpay/AmountDffSearchActivity"));
        childBeans5.add(new HomeMenuChildBean("月结运单结算", R.mipmap.main_home_payment,
                "Z.05.05", "/amountpay/OrderAmountSettleSearchActivity"));
        childBeans5.add(new HomeMenuChildBean("部门回款单", R.mipmap.main_home_payment,
                "Z.05.06", "/deptPayment/DeptPaymentSearchActivity"));
        childBeans5.add(new HomeMenuChildBean("日常费用挂账", R.mipmap.main_home_payment,
                "Z.05.07", "/feesPayment/FeesPaymentQueryActivity"));
        childBeans5.add(new HomeMenuChildBean("保证金", R.mipmap.main_dept_balance,
                "Z.05.08", "/deptBalance/DeptBalanceListActivity"));
        childBeans5.add(new HomeMenuChildBean("代收信息变更", R.mipmap.main_home_payment,
                "Z.05.09", "/codInfoChange/CodInfoChangeQueryActivity"));
        childBeans5.add(new HomeMenuChildBean("运单收付款", R.mipmap.main_home_payment,
                "Z.05.10", "/orderreceiptpayment/OrderReceiptPaymentActivity"));

        // Sixth group, the customer-service entries, titled "客服".
        List<HomeMenuChildBean> childBeans6 = new ArrayList<>();
        childBeans6.add(new HomeMenuChildBean("客户回访", R.mipmap.main_home_customer_visit,
                "Z.04.01", "/customerVisit/CustomerVisitSearchActivity"));
        childBeans6.add(new HomeMenuChildBean("放货管理", R.mipmap.main_home_modify_order_apply,
                "Z.04.02", "/orderFree/OrderFreeSearchActivity"));
        // The consignee and consignor entries open the same route and differ only in title and
        // code.
        childBeans6.add(new HomeMenuChildBean("收货人管理", R.mipmap.main_home_customer_monry,
                "Z.04.03.01", "/customer/CustomerMoneyListActivity"));
        childBeans6.add(new HomeMenuChildBean("发货人管理", R.mipmap.main_home_customer_monry,
                "Z.04.03.02", "/customer/CustomerMoneyListActivity"));
        childBeans6.add(new HomeMenuChildBean("客户信息", R.mipmap.main_home_customer_monry,
                "Z.04.04", "/customerVip/CustomerSearchActivity"));
        // Seventh group, the collection and payment entries, titled "收款管理".
        List<HomeMenuChildBean> childBeans7 = new ArrayList<>();
        childBeans7.add(new HomeMenuChildBean("提货收款", R.mipmap.main_home_delivery_receipt,
                MenuPressionStatus.DELIVERY_RECEIPT.toString(), "/pay/OrderSearchActivity"));
        childBeans7.add(new HomeMenuChildBean("待支付", R.mipmap.main_home_pending_payment,
                MenuPressionStatus.PENDING_PAYMENT.toString(), "/pay/PendingPaymentActivity"));
        childBeans7.add(new HomeMenuChildBean("支付助手", R.mipmap.main_home_payment_assistant,
                MenuPressionStatus.PAYMENT_ASSISTANT.toString(), "/pay/PaymentAssistantActivity"));
        childBeans7.add(new HomeMenuChildBean("历史订单", R.mipmap.main_home_history_payment,
                MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PaymentHistoryActivity"));
        childBeans7.add(new HomeMenuChildBean("POS抵现", R.mipmap.main_home_pos_arrived,
                MenuPressionStatus.POS_ARRIVED.toString(), "/pay/posArrivedActivity"));

        // The POS assistant entry is added only when the device model string equals "N5". It
        // reuses the `HISTORY_PAYMENT` code of the history entry above. On any other model this
        // group keeps five entries.
        if (MobileUtil.getMobileModel().equals("N5")){
            childBeans7.add(new HomeMenuChildBean("POS助手", R.mipmap.main_home_pos_assistant,
                    MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PosAssistantActivity"));
        }

        // Nothing is ever added to this list, so the size check below always skips the "互联互通"
        // group.
        List<HomeMenuChildBean> childBeans8 = new ArrayList<>();
        // System-management entries, which the assembly below places last.
        List<HomeMenuChildBean> childBeans9 = new ArrayList<>();
        childBeans9.add(new HomeMenuChildBean("驾驶员信息", R.mipmap.main_home_driver_info,
                "Z.07.02", "/truckdriver/DriverListActivity"));
        childBeans9.add(new HomeMenuChildBean("车辆信息", R.mipmap.main_home_truck_info,
                "Z.07.01", "/truckdriver/TruckListActivity"));
        childBeans9.add(new HomeMenuChildBean("公告信息", R.mipmap.main_home_company_notice,
                "Z.07.03", "/notice/NoticeListActivity"));

        List<HomeMenuChildBean> childBeans10 = new ArrayList<>();
        // The only icon here taken from `R.drawable`; every other entry uses `R.mipmap`.
        childBeans10.add(new HomeMenuChildBean("物料出库单", R.drawable.main_home_material_out_ticket,
                "Z.08.03", "/material/MaterialOutTicketListActivity"));

        // Groups are appended in this order: 1, 2, 8, 7, 3, 4, 5, 6, 10, then 9. The displayed
        // order therefore does not follow the list numbering.
        if (childBeans.size()>0)
            homeMenuBeans.add(new HomeMenuBean("运单管理", childBeans));
        if (childBeans2.size()>0)
            homeMenuBeans.add(new HomeMenuBean("运输管理", childBeans2));
        if (childBeans8.size()>0)
            homeMenuBeans.add(new HomeMenuBean("互联互通", childBeans8));
        // The collection group comes right after transport, ahead of inventory, even though it is
        // built later.
        if (childBeans7.size()>0)
            homeMenuBeans.add(new HomeMenuBean("收款管理", childBeans7));
        if (childBeans3.size()>0)
            homeMenuBeans.add(new HomeMenuBean("库存管理", childBeans3));
        if (childBeans4.size()>0)
            homeMenuBeans.add(new HomeMenuBean("预付管理", childBeans4));
        if (childBeans5.size()>0)
            homeMenuBeans.add(new HomeMenuBean("财务", childBeans5));
        if (childBeans6.size()>0)
            homeMenuBeans.add(new HomeMenuBean("客服", childBeans6));
        if (childBeans10.size()>0)
            homeMenuBeans.add(new HomeMenuBean("物料管理", childBeans10));

        // Added after every other group, so system management is always the final group when
        // present.
        if (childBeans9.size()>0)
            homeMenuBeans.add(new HomeMenuBean("系统管理", childBeans9));
        // As built above, the result has nine groups, because only `childBeans8` is empty.
        return homeMenuBeans;
    }
}
