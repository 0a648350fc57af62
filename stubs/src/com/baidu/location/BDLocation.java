// Stand-in for the Baidu location SDK (com.baidu.location.BDLocation): one location fix.
package com.baidu.location;

public class BDLocation {
    private double mLatitude;
    private double mLongitude;
    private float mRadius;
    private String mCity;
    private String mLocationDescribe;
    private Address mAddress;

    public double getLatitude() { return mLatitude; }
    public void setLatitude(double latitude) { mLatitude = latitude; }
    public double getLongitude() { return mLongitude; }
    public void setLongitude(double longitude) { mLongitude = longitude; }
    public float getRadius() { return mRadius; }
    public void setRadius(float radius) { mRadius = radius; }
    public String getCity() { return mCity; }
    public void setCity(String city) { mCity = city; }
    public String getLocationDescribe() { return mLocationDescribe; }
    public void setLocationDescribe(String locationDescribe) { mLocationDescribe = locationDescribe; }
    public Address getAddress() { return mAddress; }
    public void setAddress(Address address) { mAddress = address; }
}
