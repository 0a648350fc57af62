/*
 * Lets JavaScript in the report page call into the hosting VisualReportActivity and read data from
 * it. The page can show toasts, write log lines, finish the activity, show or dismiss a progress
 * dialog and switch the input method. It can also read the stored user, the department list and
 * the app version code, each returned as a string. Every call acts on or reads through the
 * activity passed to the constructor.
 */
package com.prironor.main.modulereport.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;

public class JsNativeInterface {

    private final  String TAG   = JsNativeInterface.class.getName();

    private static final String THREAD_MAIN = "main";

    /**
     * 上下文对象
     */
    private VisualReportActivity mContext;

    private static Handler mHandler;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public JsNativeInterface(VisualReportActivity context) {
        // Every bridge method except toast, log and cancelLoading goes through this activity
        // reference.
        this.mContext = context;
    }

    /**
     * 显示toast弹框
     *
     * @param msg 消息体
     */
    @JavascriptInterface
    public void toast(String msg) {
        ToastUtil.showToast(msg);
    }

    /**
     * 日志打印
     *
     * @param msg 消息体
     */
    @JavascriptInterface
    public void log(String msg) {
        // Page messages go to the Android info log under the tag "http" with a "jsNetLog: "
        // prefix.
        Log.i("http", "jsNetLog: " + msg);
    }

    /**
     * 调用Android退出
     */
    @JavascriptInterface
    public void exit() {
        // Only exit checks the activity for null. The other methods that use it call it directly.
        if (mContext != null) {
            mContext.finish();
        }
    }

    /**
     * 获取本地信息
     *
     * @return 本地用户对象
     */
    @JavascriptInterface
    public String getLoginData() {
        // The user object is serialized to JSON with GsonUtil, so the page receives a string
        // rather than an object.
        return GsonUtil.GsonString(SharedPreferencesUser.getInstance().getUser(mContext));
    }

    @JavascriptInterface
    public String getDepartmentData() {
        // Department data is read through a new DepartmentAccess each call and serialized to JSON
        // the same way.
        return GsonUtil.GsonString( new DepartmentAccess(mContext).queryAllDeptDisc());
    }

    @JavascriptInterface
    public void createLoading(String backgroundColor ,String msg){
        DialogUtil.createProgressDialog(mContext , backgroundColor , msg);
    }
    
    @JavascriptInterface
    public void cancelLoading(){
        DialogUtil.dismissDialog();
    }

    @JavascriptInterface
    public void setInputType(String type){
        mContext.changeInputMethod(type);
    }

    /**
     * 初始化主线程Handler
     */
    private void initHandler() {
        if (mHandler == null) {
            synchronized (JsNativeInterface.class) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper());
                }
            }
        }
    }

    /**
     * 版本号
     *
     * @return 本地版本号
     */
    @JavascriptInterface
    public String getVersionCode() {
        return MobileUtil.getLocalVersionCode(mContext);
    }

}
