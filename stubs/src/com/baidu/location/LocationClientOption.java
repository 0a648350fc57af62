// Stand-in for the Baidu location SDK (com.baidu.location.LocationClientOption): location settings.
// There is no positioning here, so the settings are only kept.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    LocationMode mLocationMode = LocationMode.Hight_Accuracy;
    String mCoorType;
    int mScanSpan;
    boolean mIsNeedAddress, mOpenGps, mLocationNotify, mIsNeedLocationDescribe, mIsNeedLocationPoiList,
            mIgnoreKillProcess, mIgnoreCacheException, mEnableSimulateGps;
    int mWifiCacheTimeOut;

    public void setLocationMode(LocationMode mode) { mLocationMode = mode; }
    public void setCoorType(String coorType) { mCoorType = coorType; }
    public void setScanSpan(int scanSpan) { mScanSpan = scanSpan; }
    public void setIsNeedAddress(boolean need) { mIsNeedAddress = need; }
    public void setOpenGps(boolean open) { mOpenGps = open; }
    public void setLocationNotify(boolean notify) { mLocationNotify = notify; }
    public void setIsNeedLocationDescribe(boolean need) { mIsNeedLocationDescribe = need; }
    public void setIsNeedLocationPoiList(boolean need) { mIsNeedLocationPoiList = need; }
    public void setIgnoreKillProcess(boolean ignore) { mIgnoreKillProcess = ignore; }
    public void SetIgnoreCacheException(boolean ignore) { mIgnoreCacheException = ignore; }
    public void setEnableSimulateGps(boolean enable) { mEnableSimulateGps = enable; }
    public void setWifiCacheTimeOut(int timeOut) { mWifiCacheTimeOut = timeOut; }
}
