package com.prironor.main.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.util.X;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.RequestAndOrderUrlSp;
import com.prironor.main.modulebase.entity.bean.ConfigUrlBean;
import com.prironor.tms.moduleorderfree.ui.OrderFreeSearchActivity;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: server address, routes and the outside libraries are set up here before any
 * screen starts.
 */
public class BaseApplication extends Application {

    private RefWatcher refWatcher;

    public static RefWatcher getRefWatcher(Context context) {
        return ((BaseApplication) context.getApplicationContext()).refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        X.init(this);

        // 服务地址：保存的测试地址优先，否则取配置的地址
        ConfigUrlBean urlBean = RequestAndOrderUrlSp.getInstance().getIp(this);
        Config.ip = urlBean.isTestOpen() && !TextUtils.isEmpty(urlBean.getRequestUrl())
                ? urlBean.getRequestUrl() : getString(R.string.core_api_base_url);
        Config.baseIp = Config.ip;
        // 开单网页地址：同样保存的测试地址优先，否则取配置的地址
        Config.webPreUrl = urlBean.isTestOpen() && !TextUtils.isEmpty(urlBean.getOrderInputUrl())
                ? urlBean.getOrderInputUrl() : getString(R.string.core_web_order_base_url);
        Config.WEB_ORDER_URL = Config.webPreUrl + "orderEntry";
        Config.WEB_PREORDER_URL = Config.webPreUrl + "place";
        Config.packageName = getPackageName();

        initRouter();
        // LeakCanary installs once per process; a JVM host may create the application again in it
        RefWatcher installed = LeakCanary.installedRefWatcher();
        refWatcher = installed != RefWatcher.DISABLED ? installed : LeakCanary.install(this);
        String buglyAppId = getString(R.string.core_bugly_app_id);
        if (!TextUtils.isEmpty(buglyAppId)) {
            CrashReport.initCrashReport(this, buglyAppId, false);
        }
        JPushInterface.init(this);
        LocationUtil.initSDK(this);
    }

    /**
     * ARouter finds the generated route tables by scanning the installed dex files; where there are
     * none to scan (a JVM host), the generated roots' groups (the app's and ARouter's own services)
     * are registered here directly, then ARouter's services are started as its init would.
     */
    private void initRouter() {
        ARouter.init(this);
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field interceptorService = router.getDeclaredField("interceptorService");
            interceptorService.setAccessible(true);
            // the Kotlin screens' routes: arouter-compiler runs in javac, over the Java sources only
            com.alibaba.android.arouter.core.LogisticsCenter.addRouteGroupDynamic("orderFree", atlas -> atlas.put(
                    "/orderFree/OrderFreeSearchActivity", RouteMeta.build(RouteType.ACTIVITY, OrderFreeSearchActivity.class,
                            "/orderfree/orderfreesearchactivity", "orderfree", null, -1, Integer.MIN_VALUE)));
            if (interceptorService.get(null) != null) {
                return; // the scan found the route tables
            }
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            for (String module : new String[]{"app", "arouterapi"}) {
                ((IRouteRoot) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Root$$" + module)
                        .getDeclaredConstructor().newInstance()).loadInto(groups);
            }
            // by the root's group name: ARouter.addRouteGroup refuses a group with capitals
            // ("/chargeApply/...") as its tables hold the name in lower case
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                com.alibaba.android.arouter.core.LogisticsCenter.addRouteGroupDynamic(group.getKey(),
                        group.getValue().getDeclaredConstructor().newInstance());
            }
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
