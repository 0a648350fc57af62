/*
 * Wraps the Baidu location SDK and keeps the latest fix in static fields that isGetLocation and
 * ismLocation read. One shared client is created lazily by initLocationClient and is reused after
 * that. Its MyBDLocationListener keeps accepting results until one carries an address.
 * refreshLocation resets the state and starts or restarts that client, so initLocationClient must
 * run first. Each initLocation overload instead builds a new client whose listener stores the
 * first result in the same statics and stops. Every client gets its options from initSetting.
 */
package com.prironor.main.libbaidumap.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.libbaidumap.api.Callback;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;

public class LocationUtil {
    private static final String TAG = LocationUtil.class.getName();
    /**
     * Set true by every listener on any result, including one with no address; only
     * refreshLocation resets it.
     */
    private static boolean isGetLocation = false;
    /**
     * Holds the fix from whichever listener fired last; null until the first result arrives.
     */
    private static BdLocation mLocation;
    private static LocationClient locationClient;
    /**
     * Counts results on the shared client since the last refreshLocation; MyBDLocationListener
     * stops that client once this passes 20.
     */
    private static int locationCount = 0;


    public static void initSDK(Context context) {
        SDKInitializer.initialize(context);
    }

    public static boolean isGetLocation() {
        return isGetLocation;
    }

    /**
     * Returns the stored location object, not a flag, or null before any result.
     */
    public static BdLocation ismLocation() {
        return mLocation;
    }

    // 初始化一个定位，重复调用会重新定位
    public static void initLocationClient(Context context) {
        // The shared client is built once, from the application context so the static field keeps
        // no caller context. Later calls only reapply the options and request again.
        if (locationClient == null) {
            locationClient = new LocationClient(context.getApplicationContext()); //声明LocationClient类
            locationClient.registerNotifyLocationListener(new MyBDLocationListener());
        }
        // The options are set before the request so that the new request uses them.
        initSetting(locationClient);
        refreshLocation();
    }

    // 刷新重新定位
    public static void refreshLocation() {
        // Does nothing until initLocationClient has created the shared client.
        if (locationClient == null) return;
        // The count and flag are cleared first, so isGetLocation reads false until a new result
        // arrives and the limit of 20 starts over.
        locationCount = 0;
        isGetLocation = false;
        if (locationClient.isStarted()) {
            locationClient.restart();
        } else {
            locationClient.start();
        }
    }

    public static void initLocation(Context context, Callback<BdLocation> callback) {
        // Each call builds a new client separate from the shared one. The listener captures it and
        // the callback, and stops it after its first result.
        final LocationClient locationClient = new LocationClient(context);
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");//获取纬度信息
                sb.append(bdLocation.getLatitude());
                sb.append("\nlontitude : ");//获取经度信息
                sb.append(bdLocation.getLongitude());
                sb.append("\ncity:");
                sb.append(bdLocation.getCity()); // 获取当前城市
                sb.append("\nradius : ");//获取定位精准度
                sb.append(bdLocation.getRadius());
                sb.append("\nlocationdescribe : ");//获取位置描述
                sb.append(bdLocation.getLocationDescribe());
                sb.append("\naddress : ");
                sb.append(bdLocation.getAddress() == null ? "" : bdLocation.getAddress().address);

                Log.i(TAG, "定位成功:" + sb.toString());
                BdLocation location = new BdLocation();
                location.setLatitude(bdLocation.getLatitude());
                location.setLongitude(bdLocation.getLongitude());
                location.setCity(bdLocation.getCity());
                // A null SDK address is stored as an empty string.
                location.setAddress(bdLocation.getAddress() == null ? "" : bdLocation.getAddress().address);
                // The callback runs before the statics change, so isGetLocation read inside
                // onSuccess still shows the earlier value.
                callback.onSuccess(location);
                isGetLocation = true;
                mLocation = location;
                locationClient.stop();
            }

            // Passes the message to callback.onError and logs it; the client is left running.
            public void onConnectHotSpotMessage(String s, int i) {
                callback.onError(s);
                Log.i(TAG, "定位失败:" + s);

            }
        });
        initSetting(locationClient);
        locationClient.start();
    }

    /**
     * Same flow without a callback, storing only latitude, longitude and city; no address is set
     * on the stored location.
     */
    public static void initLocation(Context context) {
        final LocationClient locationClient = new LocationClient(context);
        locationClient.registerNotifyLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                StringBuffer sb = new StringBuffer(256);
                sb.append("\nlatitude : ");//获取纬度信息
                sb.append(bdLocation.getLatitude());
                sb.append("\nlontitude : ");//获取经度信息
                sb.append(bdLocation.getLongitude());
                sb.append("\ncity:");
                sb.append(bdLocation.getCity()); // 获取当前城市
                sb.append("\nradius : ");//获取定位精准度
                sb.append(bdLocation.getRadius());
                sb.append("\nlocationdescribe : ");//获取位置描述
                sb.append(bdLocation.getLocationDescribe());

                BdLocation location = new BdLocation();
                location.setLatitude(bdLocation.getLatitude());
                location.setLongitude(bdLocation.getLongitude());
                location.setCity(bdLocation.getCity());
                isGetLocation = true;
                mLocation = location;
                locationClient.stop();
            }

            public void onConnectHotSpotMessage(String s, int i) {
                Log.i(TAG, "定位失败:" + s);
            }
        });
        initSetting(locationClient);
        locationClient.start();
    }

    private static void initSetting(LocationClient locationClient) {
        LocationClientOption locationClientOption = new LocationClientOption();
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        locationClientOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
        locationClientOption.setScanSpan(0);//定位请求间隔，0即仅定位一次
        locationClientOption.setIsNeedAddress(true);//需要地址信息
        locationClientOption.setOpenGps(true);//使用gps
        locationClientOption.setLocationNotify(false);//GPS有效时不按1S1次频率输出GPS结果
        locationClientOption.setIsNeedLocationDescribe(true);//需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到
        locationClientOption.setIsNeedLocationPoiList(true);//需要POI结果，可以在BDLocation.getPoiList里得到
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.SetIgnoreCacheException(false);
        locationClientOption.setEnableSimulateGps(false);
        // 5 * 60 * 1000 = 300000 ms, five minutes.
        locationClientOption.setWifiCacheTimeOut(5 * 60 * 1000);
        locationClient.setLocOption(locationClientOption);
    }

    /**
     * Listener for the shared client only. Unlike the one-off listeners, it keeps the client
     * running until a result yields a non-empty address.
     */
    private static class MyBDLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            StringBuffer sb = new StringBuffer(256);
            sb.append("\nlatitude : ");//获取纬度信息
            sb.append(bdLocation.getLatitude());
            sb.append("\nlontitude : ");//获取经度信息
            sb.append(bdLocation.getLongitude());
            sb.append("\ncity:");
            sb.append(bdLocation.getCity()); // 获取当前城市
            sb.append("\nradius : ");//获取定位精准度
            sb.append(bdLocation.getRadius());
            sb.append("\nlocationdescribe : ");//获取位置描述
            sb.append(bdLocation.getLocationDescribe());
            sb.append("\naddress : ");
            sb.append(bdLocation.getAddress() == null ? "" : bdLocation.getAddress().address);
            Log.i(TAG, "定位成功:" + sb.toString());
            BdLocation location = new BdLocation();
            location.setLatitude(bdLocation.getLatitude());
            location.setLongitude(bdLocation.getLongitude());
            location.setCity(bdLocation.getCity());
            String address = bdLocation.getAddress() == null ? "" : bdLocation.getAddress().address;
            // The stored address is the SDK address, or an empty string when it is null, followed
            // by the description after CommonUtil.judgmentTxtValue.
            location.setAddress(address + CommonUtil.judgmentTxtValue(bdLocation.getLocationDescribe()));
            isGetLocation = true;
            mLocation = location;
            // Counted on every result before either stop check. If every result has an empty
            // address, the 21st makes the count 21 and the client stops.
            locationCount++;
            if (!TextUtils.isEmpty(location.getAddress())) {
                locationClient.stop();
            }
            // 没有地址，定位20次就停止
            if (locationCount > 20) {
                locationClient.stop();
            }
        }
    }
}
