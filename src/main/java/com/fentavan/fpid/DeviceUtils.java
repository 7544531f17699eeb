package com.fentavan.fpid;

import android.Manifest;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Reads device, SIM, network and system properties. Most getters catch every exception and return
 * a fixed default ("" or 0). getAdbEnabled, getBatteryLevel and isCharging let exceptions through.
 */
@NBSInstrumented
class DeviceUtils {

    /**
     * Returns "" when READ_PHONE_STATE is not granted, when the name is null, or on any exception.
     */
    public static String getSimOperatorName2(Context aContext) {
        String simOperatorName = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telMgr.getSimOperatorName();
                if (temp != null) {
                    simOperatorName = temp;
                }
            }
        } catch (Exception e) {
        }
        return simOperatorName;
    }

    /**
     * The SIM operator string is MCC followed by MNC, and the MCC is always three digits: "31026"
     * gives "310". A null operator is returned as null, and a value of three chars or fewer is
     * returned whole.
     */
    public static String getMobileCountryCode(Context aContext) {
        String networkCountryCode = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                networkCountryCode = telMgr.getSimOperator();

                if (!TextUtils.isEmpty(networkCountryCode) && networkCountryCode.length() > 3) {
                    networkCountryCode = networkCountryCode.substring(0, 3);
                }
            }
        } catch (Exception e) {
        }
        return networkCountryCode;
    }

    /**
     * Keeps what follows the three-digit MCC: "31026" gives "26". A value of three chars or fewer,
     * or a null one, is returned unchanged.
     */
    public static String getMobileNetworkCode(Context aContext) {
        String netWorkCode = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                netWorkCode = telMgr.getSimOperator();
                if (!TextUtils.isEmpty(netWorkCode) && netWorkCode.length() > 3) {
                    netWorkCode = netWorkCode.substring(3, netWorkCode.length());
                }
            }
        } catch (Exception e) {
        }
        return netWorkCode;
    }

    /**
     * Returns "" when permission is missing, the ISO code is null, or the call throws.
     */
    public static String getNetworkCountryIso2(Context aContext) {
        String networkCountryIso = "";
        try {
            PackageManager p = aContext.getPackageManager();
            // PERMISSION
            int result = p.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telephonyManager.getNetworkCountryIso();
                if (temp != null) {
                    networkCountryIso = temp;
                }
            }
        } catch (Exception e) {
        }
        return networkCountryIso;
    }

    /**
     * Maps the phone type to its constant name. An unlisted type, a missing permission or a
     * failure gives "".
     */
    public static String getPhoneTypeName(Context aContext) {
        String phoneType = "";
        try {
            PackageManager p = aContext.getPackageManager();
            // PERMISSION
            int result = p.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager mTelephonyManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                int type = mTelephonyManager.getPhoneType();
                switch (type) {
                    case TelephonyManager.PHONE_TYPE_CDMA:
                        phoneType = "PHONE_TYPE_CDMA";
                        break;
                    case TelephonyManager.PHONE_TYPE_GSM:
                        phoneType = "PHONE_TYPE_GSM";
                        break;
                    case TelephonyManager.PHONE_TYPE_NONE:
                        phoneType = "PHONE_TYPE_NONE";
                        break;
                    case TelephonyManager.PHONE_TYPE_SIP:
                        phoneType = "PHONE_TYPE_SIP";
                        break;
                    default:
                        break;

                }
            }
        } catch (Exception e) {
        }
        return phoneType;
    }

    /**
     * Maps the network type to its constant name. Unlisted codes give "", while
     * NETWORK_TYPE_UNKNOWN gives its own name.
     */
    public static String getNetworkTypeName(Context aContext) {
        String networkTypeName = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                int type = telMgr.getNetworkType();
                switch (type) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                        networkTypeName = "NETWORK_TYPE_1xRTT";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                        networkTypeName = "NETWORK_TYPE_CDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        networkTypeName = "NETWORK_TYPE_EDGE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        networkTypeName = "NETWORK_TYPE_EHRPD";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        networkTypeName = "NETWORK_TYPE_EVDO_0";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        networkTypeName = "NETWORK_TYPE_EVDO_A";
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        networkTypeName = "NETWORK_TYPE_EVDO_B";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        networkTypeName = "NETWORK_TYPE_GPRS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                        networkTypeName = "NETWORK_TYPE_HSDPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        networkTypeName = "NETWORK_TYPE_HSPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                        networkTypeName = "NETWORK_TYPE_HSUPA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        networkTypeName = "NETWORK_TYPE_IDEN";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        networkTypeName = "NETWORK_TYPE_LTE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                        networkTypeName = "NETWORK_TYPE_UMTS";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        networkTypeName = "NETWORK_TYPE_UNKNOWN";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        networkTypeName = "NETWORK_TYPE_HSPAP";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        networkTypeName = "NETWORK_TYPE_GSM";
                        break;
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        networkTypeName = "NETWORK_TYPE_TD_SCDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        networkTypeName = "NETWORK_TYPE_IWLAN";
                        break;
                    case 19: // NETWORK_TYPE_LTE_CA
                        networkTypeName = "NETWORK_TYPE_LTE_CA";
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
        }
        return networkTypeName;
    }

    /**
     * Builds {"cid","lac","sid"} JSON for the current cell. Any failure, including a null cell
     * location or a failed cast, gives "", and so does a missing permission.
     */
    public static String getCellLocationJson(Context aContext) {
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                int cid = 0, lac = 0;
                int sid = 0;
                // Only CDMA phones are read as CdmaCellLocation; every other phone type is cast to
                // GsmCellLocation. For CDMA, lac carries the network id. sid is filled only for
                // CDMA and stays 0 otherwise.
                if (telMgr.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    CdmaCellLocation cdmaLocation = (CdmaCellLocation) telMgr.getCellLocation();
                    cid = cdmaLocation.getBaseStationId();
                    lac = cdmaLocation.getNetworkId();
                    sid = cdmaLocation.getSystemId();

                } else {
                    GsmCellLocation gsmLocation = (GsmCellLocation) telMgr.getCellLocation();
                    cid = gsmLocation.getCid();
                    lac = gsmLocation.getLac();
                }
                JSONObject jobj = new JSONObject();
                jobj.put("cid", cid);
                jobj.put("lac", lac);
                jobj.put("sid", sid);
                return NBSJSONObjectInstrumentation.toString(jobj);
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Returns "" unless the reported version is non-empty.
     */
    public static String getDeviceSoftwareVersion2(Context aContext) {
        String imei = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager tm = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = tm.getDeviceSoftwareVersion();
                if (!TextUtils.isEmpty(temp)) {
                    imei = temp;
                }

            }
        } catch (Exception e) {

        }
        return imei;
    }

    /**
     * Finds the subscription _id whose sim_id equals the slot in the telephony siminfo provider.
     * Returns -1 when no row matches or the query fails or is refused; the cursor is always
     * closed.
     */
    public static int getSubIdForSlot(int simSlot, Context c) {


        Uri uri = Uri.parse("content://telephony/siminfo");
        Cursor cursor = null;
        try {
            cursor = c.getContentResolver().query(uri, new String[]{"_id", "sim_id"},
                    "sim_id = ?", new String[]{String.valueOf(simSlot)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("_id"));
            }
            return -1;
        } catch (Exception e) {
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static String getBuildTags() {
        return Build.TAGS;
    }


    /**
     * Calls the named TelephonyManager method by reflection with aPhoneId as its one argument.
     * This runs only on API 21+ and when aPhoneId >= 0; otherwise the result is "". Any exception
     * gives "", and a null return value is passed through as null.
     */
    public static String invokeTelephonyString(int aPhoneId, String aMethodName, Context aContext) {
        String result = "";
        try {
            TelephonyManager tm = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                Class<? extends TelephonyManager> teleMgr = tm.getClass();
                // When findParameterTypes returns null, getMethod resolves the no-argument
                // overload. Invoking that with one argument then throws, which is caught and
                // yields "".
                Method methodImei = teleMgr.getMethod(aMethodName, findParameterTypes(aMethodName));
                // A -1 from getSubIdForSlot lands here and skips the call.
                if (aPhoneId >= 0) {
                    result = (String) methodImei.invoke(tm, aPhoneId);
                }
            }
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Returns the locale language code. "zh" becomes "Simplified Chinese" for country CN and
     * "Traditional Chinese" for any other country.
     */
    public static String getLanguageName(Context aContext) {
        String language = "";
        try {
            String country = aContext.getResources().getConfiguration().locale.getCountry();
            language = aContext.getResources().getConfiguration().locale.getLanguage();
            if (language.equals("zh") == true) {
                if (country.equals("CN")) {
                    language = "Simplified Chinese";
                } else {
                    language = "Traditional Chinese";
                }
            }
        } catch (Exception e) {

        }

        return language;
    }

    /**
     * Returns the trimmed text after the first ':' on the first line containing the key anywhere.
     * It returns null when no line matches and "na" when the file cannot be read. Example:
     * "Hardware\t: XYZ" gives "XYZ".
     */
    private static String readPropertyFromFile(String filePath, String propertysKey) {
        String propertyVal = null;
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        LineNumberReader lineNum = null;
        try {
            inputStream = new FileInputStream(filePath);
            inputStreamReader = new InputStreamReader(inputStream);
            lineNum = new LineNumberReader(inputStreamReader);
            String fileContent;
            while ((fileContent = lineNum.readLine()) != null) {
                if (fileContent.indexOf(propertysKey) > -1) {
                    // A matching line without ':' gives indexOf -1, so the whole line is kept.
                    propertyVal = fileContent.substring(fileContent.indexOf(":") + 1,
                            fileContent.length());
                    propertyVal = propertyVal.trim();// 去掉左右两端的空白字符

                    break;
                }
            }
            inputStream.close();
            inputStreamReader.close();
            lineNum.close();

        } catch (Exception e) {
            e.printStackTrace();
            return "na";
        }

        return propertyVal;
    }


    /**
     * Returns the parameter types of the first method of that name declared on TelephonyManager
     * that takes at least one parameter. If only zero-argument overloads exist, the last one seen
     * is returned. If no method has the name, the result is null.
     */
    public static Class[] findParameterTypes(String simMgrMethodName) {
        Class[] parameterType = null;
        try {
            Class mtdClass = TelephonyManager.class;
            Method methods[] = mtdClass.getDeclaredMethods();
            for (int i = 0; i < methods.length; i++) {
                if (simMgrMethodName.equals(methods[i].getName())) {
                    parameterType = methods[i].getParameterTypes();
                    if (parameterType.length >= 1) {
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }

        return parameterType;
    }

    /**
     * Returns 0 when the metrics cannot be read.
     */
    public static int getScreenHeight(Context c) {
        int h = 0;
        try {
            h = c.getResources().getDisplayMetrics().heightPixels;
        } catch (Exception e) {
            h = 0;
        }
        return h;
    }

    /**
     * Reads ro.serialno through the hidden SystemProperties.get(String). The method is static, so
     * the Class object passed as receiver is ignored. Returns "" on any failure.
     */
    public static String getSystemSerialNo() {
        String serialno = "";
        Class<?> props = null;
        try {
            props = Class.forName("android.os.SystemProperties");
            Method get =
                    props.getMethod("get", new Class[]{String.class});
            serialno = (String) get.invoke(props, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
            serialno = "";
        }

        return serialno;

    }

    /**
     * Same lookup for any key, but reflection failures are thrown to the caller instead of
     * defaulting.
     */
    public static String getSystemProperty(String key)
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class<?> props = null;
        props = Class.forName("android.os.SystemProperties");
        Method get =
                props.getMethod("get", new Class[]{String.class});
        return (String) get.invoke(props, key);
    }

    public static int getScreenWidth(Context c) {
        int w = 0;
        try {
            w = c.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception e) {
            w = 0;
        }
        return w;
    }

    /**
     * Returns the trimmed output of cat on cpu0's cpuinfo_max_freq file, which is a value in kHz.
     * Returns "" on IOException.
     */
    public static String getCpuMaxFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {
                    "/system/bin/cat",
                    "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"
            };
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String output = "";
            while (in.read(re) != -1) {
                output = output + new String(re);
            }
            in.close();
            result = output;
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return result.trim();
    }

    /**
     * Counts the entries in /sys/devices/system/cpu named cpu plus one digit. Returns 1 on API 10
     * and below, and when listing fails; listFiles returning null surfaces as the caught
     * NullPointerException.
     */
    public static int getCpuCoreCount() {
        // Private Class to display only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                // Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        } else {
            try {
                // Get directory containing CPU info
                File dir = new File("/sys/devices/system/cpu/");
                // Filter to only list the devices we care about
                File[] files = dir.listFiles(new CpuFilter());

                return files.length;
            } catch (SecurityException | NullPointerException e) {
                // Default to return 1 core
            }
        }
        return 1;
    }

    /**
     * Returns 1 when the mock-location setting is non-zero, else 0, also on failure.
     */
    public static int getMockLocationSetting(Context aContext) {
        int mock = 0;
        try {
            int value = Settings.Secure.getInt(aContext.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, 0);
            mock = value != 0 ? 1 : 0;
        } catch (Exception e) {

        }
        return mock;
    }


    /**
     * Returns the Hardware value from /proc/cpuinfo, or "" when no line has the key. An unreadable
     * file gives "na", because that value is non-empty and passes the check.
     */
    public static String getHardware() {
        String hardware = "";
        try {
            String temp = readPropertyFromFile("/proc/cpuinfo", "Hardware");
            if (!TextUtils.isEmpty(temp)) {
                hardware = temp;
            }
        } catch (Exception e) {
        }
        return hardware;
    }


    /**
     * Returns "1" when the ADB setting is greater than 0, else "0". Exceptions are not caught.
     */
    public static String getAdbEnabled(Context context) {
        boolean enableAdb = (Settings.Secure.getInt(context.getContentResolver(),
                Settings.Global.ADB_ENABLED, 0) > 0);
        return enableAdb ? "1" : "0";
    }

    /**
     * Only the first line of /proc/meminfo (MemTotal, in kB) is read. Example: 3809000 kB /
     * 1048576 = 3.63, rounded up to "4GB". Any read or parse failure gives "".
     */
    public static String getTotalMemory() {
        String str1 = "/proc/meminfo";// 系统内存信息文件
        String str2;
        String[] arrayOfString;
        String temp = "";
        try {
            FileReader localFileReader = new FileReader(str1);
            BufferedReader localBufferedReader = new BufferedReader(
                    localFileReader, 8192);
            str2 = localBufferedReader.readLine();// 读取meminfo第一行，系统总内存大小

            arrayOfString = str2.split("\\s+");

            localBufferedReader.close();

            if (!TextUtils.isEmpty(arrayOfString[1])) {
                Float memorySize = Float.valueOf(Float.valueOf(arrayOfString[1]) / (1024 * 1024));
                memorySize = (float) Math.ceil(memorySize);
                temp = memorySize.intValue() + "GB";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

        return temp;
    }

    /**
     * Battery capacity percent with a ".00" suffix, e.g. 87 gives "87.00". Below API 21 it returns
     * "0". A missing BatteryManager throws to the caller.
     */
    public static String getBatteryLevel(Context aContext) {
        String batteryLevel = "0";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BatteryManager manager = (BatteryManager) aContext.getSystemService(Context.BATTERY_SERVICE);
            int percentage = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
            batteryLevel = percentage + ".00";
        }
        return batteryLevel;
    }

    /**
     * Below API 23 the public getAddress() is used. From API 23 the adapter's private mService
     * field is read and its getAddress() invoked by reflection. A null service, a non-String
     * result or any exception leaves "".
     */
    public static String getBluetoothAddress() {
        String macHw = "";
        if (android.os.Build.VERSION.SDK_INT < 23) {
            try {
                macHw = BluetoothAdapter.getDefaultAdapter().getAddress();
            } catch (Exception e) {
                macHw = "";
            }
        } else {
            try {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                Class<? extends BluetoothAdapter> bluetoothAdapterClass = bluetoothAdapter.getClass();
                Field mServiceField = bluetoothAdapterClass.getDeclaredField("mService");
                mServiceField.setAccessible(true);
                Object bluetoothManagerService = mServiceField.get(bluetoothAdapter);
                if (bluetoothManagerService == null) {
                    return macHw;
                }
                Class<?> bluetoothManagerServiceClass = bluetoothManagerService.getClass();
                Method getAddress = bluetoothManagerServiceClass.getMethod("getAddress");
                Object macAddress = getAddress.invoke(bluetoothManagerService);
                if (macAddress != null && macAddress instanceof String) {
                    macHw = (String) macAddress;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return macHw;
    }

    /**
     * Scales the 0–255 brightness setting to a percentage with two decimals. The default of 125
     * gives 125 / 2.55 = "49.02". DecimalFormat uses the default locale, so the separator may be a
     * comma. Any failure gives "0".
     */
    public static String getScreenBrightness(Context aContext) {
        try {
            ContentResolver contentResolver = aContext.getContentResolver();
            int value = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125);
            float brightness = value / 2.55f;
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(brightness);
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Passing a null receiver only reads the sticky battery intent; nothing stays registered. A
     * missing EXTRA_PLUGGED defaults to -1, which counts as charging. A null intent throws to the
     * caller.
     */
    public static int isCharging(Context aContext) {
        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent batteryStatus = aContext.registerReceiver(null, ifilter);
        //0: On Battery, BATTERY_PLUGGED_AC =1, BATTERY_PLUGGED_USB = 2, BATTERY_PLUGGED_WIRELESS =4
        int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean isCharging = plugged != 0;
        if (isCharging) {
            return 1;
        } else {
            return 0;
        }
    }


    /**
     * The second argument "no message" is what is returned when the property is unset. Any failure
     * gives "".
     */
    public static String getBasebandVersion() {
        String Version = "";
        try {
            Class cl = Class.forName("android.os.SystemProperties");
            Object invoker = cl.newInstance();
            Method m = cl.getMethod("get", String.class, String.class);
            Object result = m.invoke(invoker, "gsm.version.baseband", "no message");
            Version = (String) result;
        } catch (Exception e) {
        }
        return Version;
    }

    /**
     * Returns the token after "version " in /proc/version, up to the next space: "Linux version
     * 4.14.1 (..." gives "4.14.1". When no space follows, substring throws and "" is returned.
     */
    public static String getKernelVersion() {
        String kernelVersion = "";
        InputStream inputStream = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("cat /proc/version");
        } catch (IOException e) {
            e.printStackTrace();
        }
        inputStream = process.getInputStream();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8 * 1024);
        String info = "";
        String line = "";
        try {
            while ((line = bufferedReader.readLine()) != null) {
                info += line;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (info != "") {
            final String keyword = "version ";
            try {
                int index = info.indexOf(keyword) + keyword.length();
                info = info.substring(index);
                index = info.indexOf(" ");
                kernelVersion = info.substring(0, index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        return kernelVersion;
    }


    /**
     * Tries slot 0's subscription by reflection first. The direct getDeviceId call runs only when
     * both slot 0 and slot 1 lookups are empty.
     */
    public static String getDeviceId2(Context aContext) {
        int subid = getSubIdForSlot(0, aContext);
        String result = invokeTelephonyString(subid, "getDeviceId", aContext);
        boolean isEmpty;
        if (TextUtils.isEmpty(result)) {
            String result1 = getDeviceIdSlot1(aContext);
            if (TextUtils.isEmpty(result1)) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty == true) {
                result = getDeviceIdDirect(aContext);
            }

        }

        return result;
    }


    /**
     * Returns 0 when properties point to an emulator: goldfish hardware, a non-empty
     * ro.kernel.qemu, or model "sdk". Returns 1 otherwise, including when any property lookup
     * throws.
     */
    public static int isPhysicalDevice() {
        try {
            boolean goldfish = getSystemProperty("ro.hardware").contains("goldfish");
            boolean emu = getSystemProperty("ro.kernel.qemu").length() > 0;
            boolean sdk = getSystemProperty("ro.product.model").equals("sdk");
            if (emu || goldfish || sdk) {
                return 0;
            }
            return 1;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Uses the subscription whose sim_id is 1.
     */
    public static String getDeviceIdSlot1(Context aContext) {//利用反射获取 imei 号
        int subid = getSubIdForSlot(1, aContext);
        String result = invokeTelephonyString(subid, "getDeviceId", aContext);
        return result;
    }


    /**
     * Milliseconds since boot including deep sleep, from the nanosecond clock: 5,000,000,000 ns
     * gives 5000. Returns 0 below API 17.
     */
    public static long getElapsedRealtimeMillis() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return SystemClock.elapsedRealtimeNanos() / (1000 * 1000);
        } else {
            return 0;
        }
    }

    /**
     * Same lookup order as getDeviceId2: slot 0, then slot 1, then the direct call.
     */
    public static String getSubscriberId2(Context aContext) {
        int subid = getSubIdForSlot(0, aContext);
        String result = invokeTelephonyString(subid, "getSubscriberId", aContext);
        boolean isEmpty;
        if (TextUtils.isEmpty(result)) {
            String result1 = getSubscriberIdSlot1(aContext);
            if (TextUtils.isEmpty(result1)) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty == true) {
                result = getSubscriberIdDirect(aContext);
            }

        }
        return result;
    }

    /**
     * Uses the subscription whose sim_id is 1.
     */
    public static String getSubscriberIdSlot1(Context aContext) {//利用反射获取 imsi 号
        int subid = getSubIdForSlot(1, aContext);
        String result = invokeTelephonyString(subid, "getSubscriberId", aContext);

        return result;
    }

    /**
     * Returns "" without permission or on failure. A null from getDeviceId is passed through.
     */
    public static String getDeviceIdDirect(Context aContext) {
        String temp = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                temp = telMgr.getDeviceId();
            }
        } catch (Exception e) {
        }
        return temp;
    }

    /**
     * Returns "" unless the subscriber id is non-empty and permission is granted.
     */
    public static String getSubscriberIdDirect(Context aContext) {
        String subscriberId = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telephonyManager = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telephonyManager.getSubscriberId();
                if (!TextUtils.isEmpty(temp)) {
                    subscriberId = temp;
                }

            }
        } catch (Exception e) {
        }
        return subscriberId;
    }

    /**
     * Returns "" only when the lookup throws.
     */
    public static String getAndroidId(Context aContext) {
        try {
            return Settings.System.getString(aContext.getContentResolver(), Settings.System.ANDROID_ID);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Available RAM, formatted with the context's locale. Returns "" on failure.
     */
    public static String getAvailableMemory(Context aContext) {
        try {
            ActivityManager am = (ActivityManager) aContext.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            return Formatter.formatFileSize(aContext, mi.availMem);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Total bytes on the data partition are block size times block count, e.g. 4096 * 1,000,000 =
     * 4,096,000,000. Both factors are longs before multiplying, so large disks do not overflow
     * int.
     */
    public static String getTotalStorage(Context aContext) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks;
            totalBlocks = stat.getBlockCount();
            return Formatter.formatFileSize(aContext, blockSize * totalBlocks);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same calculation as getTotalStorage, using the blocks available to the app.
     */
    public static String getAvailableStorage(Context aContext) {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            return Formatter.formatFileSize(aContext, blockSize * availableBlocks);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same lookup order as getDeviceId2: slot 0, then slot 1, then the direct getLine1Number.
     */
    public static String getPhoneNumber(Context aContext) {
        int subid = getSubIdForSlot(0, aContext);
        String result = invokeTelephonyString(subid, "getLine1Number", aContext);
        boolean isEmpty;
        if (TextUtils.isEmpty(result)) {
            String result1 = getPhoneNumberSlot1(aContext);
            if (TextUtils.isEmpty(result1)) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }

            if (isEmpty == true) {
                result = getLine1NumberDirect(aContext);
            }

        }
        return result;
    }

    /**
     * Uses the subscription whose sim_id is 1.
     */
    public static String getPhoneNumberSlot1(Context aContext) {//利用反射获取手机号
        int subid = getSubIdForSlot(1, aContext);
        String result = invokeTelephonyString(subid, "getLine1Number", aContext);
        return result;
    }

    /**
     * Returns "" when permission is missing, the number is null, or the call throws.
     */
    public static String getLine1NumberDirect(Context aContext) {
        String line1Number = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telMgr.getLine1Number();
                if (temp != null) {
                    line1Number = temp;
                }
            }
        } catch (Exception e) {
        }
        return line1Number;
    }

    /**
     * Returns "" when permission is missing, the number is null, or the call throws.
     */
    public static String getVoiceMailNumber2(Context aContext) {
        String voiceMailNumber = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telMgr.getVoiceMailNumber();
                if (temp != null) {
                    voiceMailNumber = temp;
                }
            }
        } catch (Exception e) {
        }
        return voiceMailNumber;
    }

    /**
     * Tries slot 0's subscription by reflection, then the direct getSimSerialNumber when that is
     * empty.
     */
    public static String getSimSerialNumber2(Context aContext) {
        int subid = getSubIdForSlot(0, aContext);
        String result = invokeTelephonyString(subid, "getSimSerialNumber", aContext);
        boolean isEmpty;
        if (TextUtils.isEmpty(result)) {
            String result1 = getSimSerialNumberDirect(aContext);
            if (TextUtils.isEmpty(result1)) {
                isEmpty = true;
            } else {
                isEmpty = false;
            }
            if (isEmpty == true) {
                result = getSimSerialNumberDirect(aContext);
            }

        }
        return result;
    }

    /**
     * Uses the subscription whose sim_id is 1.
     */
    public static String getSimSerialNumberSlot1(Context aContext) {//利用反射获取序列号
        int subid = getSubIdForSlot(1, aContext);
        String result = invokeTelephonyString(subid, "getSimSerialNumber", aContext);

        return result;
    }


    /**
     * Returns "" when permission is missing, the serial is null, or the call throws.
     */
    public static String getSimSerialNumberDirect(Context aContext) {
        String simSerialNumber = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telMgr.getSimSerialNumber();
                if (temp != null) {
                    simSerialNumber = temp;
                }
            }
        } catch (Exception e) {
        }
        return simSerialNumber;
    }

    /**
     * Returns "" when permission is missing, the name is null, or the call throws.
     */
    public static String getNetworkOperatorName2(Context aContext) {
        String networkOperatorName = "";
        try {
            PackageManager pkgMgr = aContext.getPackageManager();
            // PERMISSION
            int result = pkgMgr.checkPermission(android.Manifest.permission.READ_PHONE_STATE, aContext.getPackageName());
            if (result == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager telMgr = (TelephonyManager) aContext.getSystemService(Context.TELEPHONY_SERVICE);
                String temp = telMgr.getNetworkOperatorName();
                if (temp != null) {
                    networkOperatorName = temp;
                }
            }
        } catch (Exception e) {
        }
        return networkOperatorName;
    }
}
