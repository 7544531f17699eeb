package com.fentavan.fpid;

import android.content.Context;
import android.os.Build;

import com.fentavan.fpid.ndk.FpidNative;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备指纹入口：采集本机稳定的设备信息，Base64 后作为请求参数 fpid（同一设备上保持不变）
 */
public class Fpid {
    private static final Fpid INSTANCE = new Fpid();
    private String fpid;

    public static Fpid getInstance() {
        return INSTANCE;
    }

    public synchronized String getFpid(Context context) throws JSONException {
        if (fpid == null) {
            JSONObject info = new JSONObject();
            info.put("imei", DeviceUtils.getDeviceId2(context));
            info.put("imsi", DeviceUtils.getSubscriberId2(context));
            info.put("androidId", DeviceUtils.getAndroidId(context));
            info.put("serialNo", DeviceUtils.getSystemSerialNo());
            info.put("mac", NetWorkUtils.getMacAddress(context));
            info.put("bluetooth", DeviceUtils.getBluetoothAddress());
            info.put("brand", Build.BRAND);
            info.put("model", Build.MODEL);
            info.put("hardware", DeviceUtils.getHardware());
            info.put("cpuCores", DeviceUtils.getCpuCoreCount());
            info.put("totalMemory", DeviceUtils.getTotalMemory());
            info.put("screen", DeviceUtils.getScreenWidth(context) + "x" + DeviceUtils.getScreenHeight(context));
            info.put("key", nativeKey());
            fpid = new String(Base64.encode(info.toString().getBytes()));
        }
        return fpid;
    }

    /**
     * 取本地库 libfpidkey 中的密钥；宿主未带该库（加载失败）时指纹不含密钥
     */
    private static String nativeKey() {
        try {
            return new FpidNative().getPfHsert();
        } catch (LinkageError e) {
            return null;
        }
    }
}
