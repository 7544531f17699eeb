/*
 * Receives one location fix from the AMap client and stores its coordinates and address parts in
 * the private SharedPreferences file LOAN_LOCATION. MyGaoDeLocationListener, an inner class bound
 * to one GaoDeLocation, saves the fix only when its error code is 0. It then notifies the
 * OnLocationReceiveListener if one is set, and stops the static client, so each started request
 * yields one handled callback. The client is not created or started in this class.
 */
package com.selmenex.utils.gaodesdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class GaoDeLocation {

    /**
     * A null context returns null. saveLocation checks its context first, so its chained edit()
     * call is not reached with that null.
     */
    private static SharedPreferences getPreferences(Context context) {
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("LOAN_LOCATION",
                Context.MODE_PRIVATE);
    }

    /**
     * Static, so one client is shared by every GaoDeLocation and is stopped by whichever listener
     * gets a fix.
     */
    public static AMapLocationClient locationClient;
    private Context context;
    private OnLocationReceiveListener receiveListener;

    public GaoDeLocation(Context context) {
        this.context = context;
    }

    public interface OnLocationReceiveListener {
        //定位监听
        public void onLocationReceive();
    }

    public class MyGaoDeLocationListener implements AMapLocationListener {

        /**
         * Captures the enclosing instance so the callback can reach its context and
         * receiveListener.
         */
        GaoDeLocation gaoDeLocation = GaoDeLocation.this;

        @Override
        @Instrumented
        public void onLocationChanged(AMapLocation location) {
            // Forwards the callback to the GrowingIO agent before handling it.
            VdsAgent.onLocationChanged(this, location);
            if (null != location && location.getErrorCode() == 0) {
                    gaoDeLocation.saveLocation(gaoDeLocation.context, location);
            }
            // The listener is told even when the fix was null or failed. It must therefore read
            // the stored values without assuming they are fresh.
            if(gaoDeLocation.receiveListener != null){
                gaoDeLocation.receiveListener.onLocationReceive();
            }
            // Stopping after the first callback turns a continuous request into a single-shot one.
            if (null != locationClient) {
                locationClient.stopLocation();
            }
        }
    }

    private void saveLocation(Context context, AMapLocation location) {
        if (context == null || null == location) {
            return;
        }
        Log.i("GaoDeLocation", "   onReceiveLocation   city:" + location.getCity()
                        + " getStreet:" + location.getStreet() + "   x:"
                        + location.getLongitude());
        // Longitude and latitude are stored as strings under x and y. commit writes synchronously
        // on the calling thread.
        getPreferences(context)
                .edit()
                .putString("x", "" + location.getLongitude())
                .putString("y", "" + location.getLatitude())
                .putString("province", location.getProvince())
                .putString("city", location.getCity())
                .putString("district", location.getDistrict())
                .putString("street", location.getStreet())
                .commit();
    }
}
