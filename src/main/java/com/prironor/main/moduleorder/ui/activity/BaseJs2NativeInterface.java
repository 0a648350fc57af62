/*
 * Bridge methods that script in the order-entry web view calls on native code, plus two
 * native-to-page calls. Calls from script arrive off the main thread. For that reason, the methods
 * that change the activity's views check the thread name and, when not on the main thread, post
 * the work to one static Handler on the main looper. Data methods return JSON built with Gson. The
 * print overloads funnel into two methods that fill a PrintBean from Config flags and the
 * activity's checkbox states, then hand it to a new PrintSpooler. Navigation methods start routed
 * screens with request codes, so their results return to the activity.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

import java.util.ArrayList;
import java.util.List;

public class BaseJs2NativeInterface {

    private final String TAG = BaseJs2NativeInterface.class.getName();

    /**
     * The owning activity: every UI change, checkbox read and navigation goes through it.
     */
    private OrderInputWebViewActivity mContext;

    /**
     * Request code for picture selection; the result comes back to mContext.
     */
    private int REQUEST_CODE_CHOOSE = 103;
    public BaseJs2NativeInterface(OrderInputWebViewActivity context){
        this.mContext = context;
    }

    /**
     * Set by the host screen; when it equals "订单提取", a numbered-label print closes the activity.
     */
    private String type;
    public void setType(String type) {
        this.type = type;
    }

    @JavascriptInterface
    public void toast(String msg){
        ToastUtil.showToast(msg);
    }

    @JavascriptInterface
    public void log(String msg){
        Log.i("http","jsNetLog: "+msg);
    }

    @JavascriptInterface
    public void exit(){
        if (mContext != null) {
            mContext.finish();
        }
    }

    @JavascriptInterface
    public String getLoginData(){
        // Serializes the cached logged-in user to a JSON string for the page.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    @JavascriptInterface
    public String getDepartmentData(){
        // Returns the whole list from queryAllDeptDisc as JSON.
        return GsonUtil.GsonString(new DepartmentAccess(mContext).queryAllDeptDisc());
    }

    /**
     * Forwards orderId, isShowCreateTime and num to the three-argument form; the chain ends in
     * print(orderId, labelNumber).
     */
    @JavascriptInterface
    public void print(String orderId,boolean actualAmount,boolean isShowCreateTime,int num){
        print(orderId,isShowCreateTime,num);
    }

    @JavascriptInterface
    public void print(String orderId,int labelNumber){
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(labelNumber);
        printBean.setPrintLabel(Config.printLabel);
        printBean.setPrintHdLabel(mContext.getHdLabelCbx());
        printBean.setPrintHkLabel(mContext.getHkLabelCbx());
        PrintSpooler printSpooler = new PrintSpooler();
        printSpooler.print(printBean);
        if ("订单提取".equals(type)) {
            mContext.finish();
        }
    }

    @JavascriptInterface
    public void print(String orderId,boolean isShowCreateTime,int num){
        // isShowCreateTime is only logged here; num becomes the end label.
        LogUtils.i("printOrder orderId："+orderId+"---isPrintOrder:"+isShowCreateTime+"---endLabel:"+num);
        print(orderId,num);
    }

    @JavascriptInterface
    public void print(String orderId){
        LogUtils.i("printOrder orderId："+orderId);
        // Unlike the numbered form, this one shows a printing toast, sets end label 0 and never
        // finishes the activity.
        ToastUtil.showToast("正在打印...");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(Config.printCustomer);
        printBean.setPrintSutb(Config.printStub);
        printBean.setStartLabel(1);
        printBean.setEndLabel(0);
        printBean.setPrintLabel(Config.printLabel);
        printBean.setPrintHdLabel(mContext.getHdLabelCbx());
        printBean.setPrintHkLabel(mContext.getHkLabelCbx());
        new PrintSpooler().print(printBean);
    }

    @JavascriptInterface
    public void createLoading(String title, String message){
        DialogUtil.createProgressDialog(mContext,title,message);
    }

    @JavascriptInterface
    public void cancelLoading(){
        DialogUtil.dismissDialog();
    }

    @JavascriptInterface
    public void choosePic(int maxSelectCount,boolean isShowCamera,boolean isShowSelected){
        // A count below 1, including 0 or negative, becomes 9.
        if (maxSelectCount < 1){
            maxSelectCount = 9;
        }
        ImgChoice.choosePic(mContext,maxSelectCount,REQUEST_CODE_CHOOSE);
    }

    @JavascriptInterface
    public void openFile(String data,String position){
        LogUtils.i("openFile pathList="+data+",position="+position);
        // data must be a JSON array of strings; position is passed on as a string without parsing.
        List<String> result = GsonUtil.parseArray(data,new TypeToken<List<String>>(){});
        ARouter.getInstance().build("/base/PreviewPhotoActivity")
                .withString("currentPosition",position)
                .withStringArrayList("urls",(ArrayList<String>)result)
                .navigation();

    }

    @JavascriptInterface
    public void searchPosition(){
        // Fast repeat calls are dropped, so a double tap in the page can't open two map screens;
        // the result returns with request code 1.
        if (ViewUtil.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/map/LocationSuggestActivity").navigation(mContext,1);
    }

    @JavascriptInterface
    public void searchPositionDisc(){
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Same guard; this screen's result returns with request code 2.
        ARouter.getInstance().build("/map/LocationDeptActivity").navigation(mContext,2);
    }

    @JavascriptInterface
    public void searchPositionDisc(String address,String latitude,String longitude,String deptId,String deptName){
        if (ViewUtil.isFastClick()) {
            return;
        }
        // Opens the same screen as the no-argument form under request code 2, prefilled. Latitude
        // and longitude go through CommonUtil.judgmentCostValue and must then parse as doubles, or
        // Double.parseDouble throws.
        ARouter.getInstance().build("/map/LocationDeptActivity")
                .withString("address", address)
                .withDouble("latitude", Double.parseDouble(CommonUtil.judgmentCostValue(latitude)))
                .withDouble("longitude", Double.parseDouble(CommonUtil.judgmentCostValue(longitude)))
                .withString("deptId", deptId)
                .withString("deptName", deptName)
                .navigation(mContext,2);
    }

    @JavascriptInterface
    public String getOrderModifyApplyParam(){
        // Returns the string stored in PreManager under the fully qualified name of this param
        // class.
        return PreManager.instance().getString(OrderAddNewModiyfApplyParam.class.getName());
    }

    @JavascriptInterface
    public void setAmountInfo(final String info, final String ync) {
        try {
            // Runs directly when already on the main thread; otherwise it posts to the main-looper
            // Handler so the activity's views are touched only there. Any exception is caught and
            // dropped, so script always sees a normal return.
            if (THREAD_MAIN.equals(Thread.currentThread().getName())){
                mContext.setAmountInfo(info,ync);
            } else {
                initHandler();
                mHandler.post(() -> mContext.setAmountInfo(info,ync));
            }
        } catch (Exception e){
        }
    }

    @JavascriptInterface
    public void setNextBtEnable(final boolean has) {
        try {
            if (THREAD_MAIN.equals(Thread.currentThread().getName())){
                mContext.setNextBtEnable(has);
            } else {
                initHandler();
                mHandler.post(() -> mContext.setNextBtEnable(has));
            }
        } catch (Exception e){
        }
    }

    /**
     * A native-to-page call that runs the page's goNext function; it has no annotation, so script
     * can't call it.
     */
    public void nextClick() {
        mContext.loadUrl("javascript:goNext()");
    }

    public void saveClick(boolean printIt, boolean editIt) {
        LogUtils.e("isPrinted:"+printIt+" editApply:"+editIt);
        // The booleans become '1'/'0' strings; for example, printIt true and editIt false loads
        // javascript:submitForm('1','0').
        mContext.loadUrl(String.format("javascript:submitForm('%s','%s')",printIt?"1":"0",editIt?"1":"0"));
    }

    /**
     * Android names its main thread "main"; the thread-dispatch methods compare against this.
     */
    private static final String THREAD_MAIN = "main";

    @JavascriptInterface
    public void setInputType(String type ) {
        mContext.changeInputMethod( type);
    }

    /**
     * Static, so all bridge instances share one main-looper Handler.
     */
    private static Handler mHandler;

    private void initHandler() {
        // Creates the shared Handler on first need, checking again inside the class lock.
        if (mHandler == null) {
            synchronized (BaseJs2NativeInterface.class) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
    }

    @JavascriptInterface
    public String getVersionCode() {
        // Hands the page the app's version code from MobileUtil.
        return MobileUtil.getLocalVersionCode(mContext);
    }

    @JavascriptInterface
    public void setCanSelectHD(final String canSeHD) {
        try {
            // Same thread dispatch as setAmountInfo, applied to canSelectHD.
            if (THREAD_MAIN.equals(Thread.currentThread().getName())){
                mContext.canSelectHD(canSeHD);
            } else {
                initHandler();
                mHandler.post(() -> mContext.canSelectHD(canSeHD));
            }
        } catch (Exception e){
        }
    }

}
