/*
 * Fetches waybill or voyage print data from the server and hands it to SuperBluePrint as a list of
 * PrintBean tasks. The constructor copies the cached printer choice (Bluetooth or Wi-Fi, order and
 * label addresses, label or paper mode) into static PrintConfig fields and reads the label limit
 * from system config. Each print method first runs checkPrint against those statics, then makes a
 * Retrofit call through PrintSpoolerService. In onNext, each response row is turned back into a
 * JSON string and flattened by JsonUtills.reflect into a String map, combined with a parsed
 * OrderPrintBean where there is one, and sent to print. PrintConfig is static, so the values set
 * here are shared by all code that reads it.
 */
package com.prironor.main.moduleprint.printpooler;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.JsonObject;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.JsonUtills;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.printpooler.core.SuperBluePrint;
import com.prironor.main.moduleprint.utils.PrintConvertUtil;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 判断打印类型，生成打印任务，连接打印机，生成打印内容
 */
public class PrintSpooler {

    /**
     * User read once at construction; its employee name is stamped as the print user on each
     * waybill printed by print and printOrders.
     */
    private final UserBean userBean ;
    /**
     * Upper bound on labels per waybill, from the labelPrintedNumber system parameter; 0 means no
     * limit, so the waybill item count is used instead.
     */
    private int labelPrintMax = 0 ;

    public PrintSpooler(){
        userBean = SharedPreferencesUser.getInstance().getUser(X.app());
        // 打印机方式初始化
        Printer printCache = SharedPreferencesPrinter.getInstance().getPrint(X.app());
        // If neither flag is cached, PrintConfig keeps its previous values, and checkPrint later
        // decides whether printing can go ahead.
        if(printCache.isBlueEnable()){
            PrintConfig.IS_BLUE_ENABLE = true ;
            PrintConfig.IS_WIFI_ENABLE = false ;
            PrintConfig.ADDRESS_ORDER = printCache.getBlueOrderAddress() ;
            PrintConfig.ADDRESS_LABEL = printCache.getBlueLabelAddress() ;
        }
        // Runs after the Bluetooth block, so if both flags are cached as true, Wi-Fi and its
        // addresses win.
        if(printCache.isWifiEnabel()){
            PrintConfig.IS_BLUE_ENABLE = false ;
            PrintConfig.IS_WIFI_ENABLE = true ;
            PrintConfig.ADDRESS_ORDER = printCache.getWifiOrderAddress();
            PrintConfig.ADDRESS_LABEL = printCache.getWifiLabelAddress();
        }
        // 运单打印纸张类型初始化
        if(printCache.isOrderLabel()){
            PrintConfig.ORDER_LABEL = true ;
            PrintConfig.ORDER_PAPER = false ;
        }
        // Same ordering rule as the transport flags: if both paper modes are cached, paper mode
        // wins.
        if(printCache.isOrderPaper()){
            PrintConfig.ORDER_LABEL = false ;
            PrintConfig.ORDER_PAPER = true ;
        }

        // 系统参数限制打印条码最大数
        ConfigSystemAccess access = new ConfigSystemAccess(X.app());
        // The raw parameter passes through CommonUtil.judgmentCostValue before parsing; if the
        // result is not a decimal integer, Integer.parseInt throws and construction fails.
        labelPrintMax = Integer.parseInt(CommonUtil.judgmentCostValue(access.query("labelPrintedNumber").getParamValue())) ;
    }

    /**
     * 打印条码任务
     * */
    public void print(final PrintBean printTaskInfo){
        // A null task or a blank order id is rejected with a toast before any network call is
        // made.
        if(printTaskInfo == null ||TextUtils.isEmpty(printTaskInfo.getOrderId())){
            ToastUtil.showToast("打印运单ID不存在");
            return ;
        }
        if(!checkPrint()){
            return ;
        }

        PrintSpoolerService apiService = RetrofitUtil.init().create(PrintSpoolerService.class);
        // The reprint flag is sent as printType "1", or as an empty string for a first print.
        BaseObserver observer = apiService.getPrintOrder(printTaskInfo.getOrderId(),printTaskInfo.isReprint()? "1":"")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {
                    @Override
                    public void onNext(BaseResponse<JsonObject> baseResponse) {
                        // The Gson row is turned into text and re-parsed with fastjson, so the
                        // bean parser and the reflect map both read the same string.
                        JSONObject json = JSON.parseObject(baseResponse.getRows().toString());
                        String jsonStr = json.toString() ;
                        OrderPrintBean printData = FastJsonUtils.parseToObject(jsonStr,OrderPrintBean.class);
                        // 获取反射的Map
                        Map<String,String> printMap = JsonUtills.reflect(jsonStr);
                        // 设置打印范围
                        if(printTaskInfo.getStartLabel() == 0 ){
                            // A start label of 0 means unset, so printing begins at label 1.
                            printTaskInfo.setStartLabel(1);
                        }
                        // An unset end is chosen from the item count and labelPrintMax. For
                        // example, with 30 items: a limit of 0 gives 30, a limit of 50 gives 30,
                        // and a limit of 20 gives 20.
                        if(printTaskInfo.getEndLabel() == 0 ){
                            // 未设置打印数量，或者设置的打印数量大于运单数量，使用标签数量
                            if(labelPrintMax == 0){
                                printTaskInfo.setEndLabel(printData.getItemQty()) ;
                            }else if(labelPrintMax >= printData.getItemQty()){
                                printTaskInfo.setEndLabel(printData.getItemQty()) ;
                            }else {
                                printTaskInfo.setEndLabel(labelPrintMax) ;
                            }
                        }
                        // Clips any end past the item count; for example, an end of 40 with 30
                        // items becomes 30.
                        if(printTaskInfo.getEndLabel() > printData.getItemQty()){
                            printTaskInfo.setEndLabel(printData.getItemQty());
                        }
                        // 补打时，运单显示补打标记
                        if(printTaskInfo.isReprint()){
                            // Sets the reprint mark on the bean before it is copied into the map,
                            // so reprinted waybills carry it.
                            printData.setReprint("补");
                        }
                        printData.setPrintUser(userBean.getEmpName());
                        // 设置打印对象的相关属性
                        printTaskInfo.setOrderPrintBean(printData);
                        // Called only after the reprint mark and print user are set, so any values
                        // it takes from printData include them.
                        PrintConvertUtil.printBeanToMap(printMap,printData);
                        // 设置打印内容Map
                        printTaskInfo.setPrintMap(printMap);
                        List<PrintBean> printTaskInfoList = new ArrayList<>();
                        printTaskInfoList.add(printTaskInfo);
                        // A one-element list is handed to SuperBluePrint, which starts printing
                        // from inside onNext.
                        new SuperBluePrint(printTaskInfoList).startPrint();
                    }
                })  ;
    }

    /**
     * 批量打印运单任务
     * */
    public void printOrders(final PrintBean printBean){
        // printBean must be non-null, because its order id string and reprint flag are read to
        // build the request.
        if(!checkPrint()){
            return ;
        }

        PrintSpoolerService apiService = RetrofitUtil.init().create(PrintSpoolerService.class);
        // One request covers the whole batch: getOrderId is sent as the orderIds field, and each
        // returned row becomes its own PrintBean task.
        BaseObserver observer = apiService.getPrintOrders(printBean.getOrderId(),printBean.isReprint()? "1":"")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<JsonObject>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<JsonObject>> baseResponse) {
                        List<PrintBean> printList = new ArrayList<>();
                        for (JsonObject jsonObject :baseResponse.getRows()){
                            // Each new task copies only the section flags from printBean; the
                            // caller's start and end labels are not carried over.
                            PrintBean printTaskInfo = new PrintBean();
                            JSONObject json = JSON.parseObject(jsonObject.toString());
                            String jsonStr = json.toString() ;
                            Map<String,String> printMap = JsonUtills.reflect(jsonStr);
                            OrderPrintBean printData = FastJsonUtils.parseToObject(jsonStr,OrderPrintBean.class);
                            // 设置打印对象的相关属性
                            printTaskInfo.setPrintCustomer(printBean.isPrintCustomer());
                            printTaskInfo.setPrintSutb(printBean.isPrintSutb());
                            printTaskInfo.setPrintDelivery(printBean.isPrintDelivery());
                            printTaskInfo.setPrintDispath(printBean.isPrintDispath());
                            printTaskInfo.setPrintLabel(printBean.isPrintLabel());
                            printTaskInfo.setPrintHdLabel(printBean.isPrintHdLabel());
                            printTaskInfo.setPrintHkLabel(printBean.isPrintHkLabel());
                            // 设置打印信息
                            printTaskInfo.setStartLabel(1);
                            if(labelPrintMax == 0){
                                printTaskInfo.setEndLabel(printData.getItemQty()) ;
                            }else if(labelPrintMax >= printData.getItemQty()){
                                printTaskInfo.setEndLabel(printData.getItemQty()) ;
                            }else {
                                printTaskInfo.setEndLabel(labelPrintMax) ;
                            }
                            // 补打时，运单显示补打标记
                            if(printBean.isReprint()){
                                printData.setReprint("补");
                            }
                            printData.setPrintUser(userBean.getEmpName());
                            printTaskInfo.setOrderPrintBean(printData);
                            PrintConvertUtil.printBeanToMap(printMap,printData);
                            // 设置打印内容Map
                            printTaskInfo.setPrintMap(printMap);
                            printList.add(printTaskInfo);
                        }
                        // All tasks from the batch go to a single SuperBluePrint as one list.
                        new SuperBluePrint(printList).startPrint();
                    }
                })  ;
    }

    /**
     * 打印车次任务
     * */
    public void printVoyageDtl(String voyageId){
        // A blank voyage id is rejected with a toast before checkPrint or any request.
        if(TextUtils.isEmpty(voyageId)){
            ToastUtil.showToast("打印车次ID不存在");
            return ;
        }
        if(!checkPrint()){
            return ;
        }
        PrintSpoolerService apiService = RetrofitUtil.init().create(PrintSpoolerService.class);
        BaseObserver observer = apiService.selectVoyageInfoByVoyageId(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {
                    @Override
                    public void onNext(BaseResponse<JsonObject> baseResponse) {
                        // The whole voyage object is flattened into one String map that serves as
                        // the header data of the printout.
                        JSONObject json = JSONObject.parseObject(baseResponse.getRows().toString());
                        String jsonStr = json.toString() ;
                        // 获取反射的Map
                        Map<String,String> printMap = JsonUtills.reflect(jsonStr);
                        List<PrintBean> printTaskInfoList = new ArrayList<>();
                        PrintBean printTaskInfo = new PrintBean();
                        printTaskInfo.setPrintMap(printMap);

                        // 获取列表数据
                        String orderHdrInfoList = printMap.get("orderHdrInfoList") ;
                        // The code expects this entry to hold JSON array text, which it parses
                        // into rows. If the entry is missing or empty, the task prints with header
                        // data only and no list map.
                        if(!TextUtils.isEmpty(orderHdrInfoList)){
                            LogUtils.e(orderHdrInfoList);
                            JSONArray orderHdrList = JSON.parseArray(orderHdrInfoList) ;
                            List<Map<String, String>> listMap = new ArrayList<>();
                            for (Object orderHdr:orderHdrList ){
                                // Each array element is flattened the same way as the header,
                                // giving one String map per table row.
                                Map<String, String> orderHdrMap = JsonUtills.reflect(orderHdr.toString()) ;
                                listMap.add(orderHdrMap);
                            }
                            printTaskInfo.setPrintListMap(listMap);
                        }
                        // Marks the task as a voyage detail job for SuperBluePrint.
                        printTaskInfo.setPrintVoyageDtl(true);
                        printTaskInfoList.add(printTaskInfo);
                        new SuperBluePrint(printTaskInfoList).startPrint();
                    }
                })  ;
    }


    /**
     * 打印车次（模板 11010，内容为车次信息）
     * */
    public void printVoyage(String voyageId){
        if(TextUtils.isEmpty(voyageId)){
            ToastUtil.showToast("打印车次ID不存在");
            return ;
        }
        if(!checkPrint()){
            return ;
        }
        // Calls the same endpoint as printVoyageDtl, but uses the response only as a flat header
        // map with no table rows; the observer is not kept.
        RetrofitUtil.init().create(PrintSpoolerService.class).selectVoyageInfoByVoyageId(voyageId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<JsonObject>>(null) {
                    @Override
                    public void onNext(BaseResponse<JsonObject> baseResponse) {
                        PrintBean printTaskInfo = new PrintBean();
                        printTaskInfo.setPrintMap(JsonUtills.reflect(baseResponse.getRows().toString()));
                        // Marks the task as a voyage job rather than a voyage detail job.
                        printTaskInfo.setPrintVoyage(true);
                        List<PrintBean> printTaskInfoList = new ArrayList<>();
                        printTaskInfoList.add(printTaskInfo);
                        new SuperBluePrint(printTaskInfoList).startPrint();
                    }
                });
    }

    /**
     * Passes when at least one transport flag is on and at least one of the order or label
     * addresses is non-empty. On failure it shows a toast and returns false, so the caller stops
     * before any request.
     */
    private boolean checkPrint(){
        if(!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE){
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return false ;
        }
        if(TextUtils.isEmpty(PrintConfig.ADDRESS_ORDER) && TextUtils.isEmpty(PrintConfig.ADDRESS_LABEL)){
            ToastUtil.showToast("请设置打印机地址");
            return false ;
        }
        return true ;
    }

}
