package com.selmenex.utils.baidusdk;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.selmenex.utils.LogManager;
import com.selmenex.utils.gaodesdk.GaoDeLocation;

/**
 * 定位：用高德定位取一次位置，经纬度由 GaoDeLocation 存入 LOAN_LOCATION
 */
public class BaiduLocation {

    private static BaiduLocation instance;
    private final Context context;

    private BaiduLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BaiduLocation getInstance(Context context) {
        if (instance == null) {
            instance = new BaiduLocation(context);
        }
        return instance;
    }

    public void startLocation() {
        try {
            if (GaoDeLocation.locationClient == null) {
                // 用户已同意隐私政策后才会走到这里
                AMapLocationClient.updatePrivacyShow(context, true, true);
                AMapLocationClient.updatePrivacyAgree(context, true);
                GaoDeLocation.locationClient = new AMapLocationClient(context);
                GaoDeLocation.locationClient.setLocationListener(new GaoDeLocation(context).new MyGaoDeLocationListener());
            }
            GaoDeLocation.locationClient.startLocation();
        } catch (Exception e) {
            LogManager.error("BaiduLocation", "startLocation failed: " + e);
        }
    }

    public static String getLongitude(Context context) {
        return read(context, "x");
    }

    public static String getLatitude(Context context) {
        return read(context, "y");
    }

    private static String read(Context context, String key) {
        return context.getSharedPreferences("LOAN_LOCATION", Context.MODE_PRIVATE).getString(key, "");
    }
}
