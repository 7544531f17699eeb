/*
 * Static helpers that read the device's network state from Android system services, network
 * interfaces and a system property, and return it as plain strings or JSON text. Each public
 * method catches its own failures and falls back to an empty string, "NotReachable" or partial
 * JSON instead of throwing. getMacAddress builds on the others: it asks getNetworkType3 (through
 * isWifiConnected) whether Wi-Fi is the active network, tries the WifiManager address, then scans
 * interfaces for wlan0, passing each candidate through filterMacAddress. intToIp turns the int
 * addresses held in DhcpInfo into dotted text for the gateway, netmask and DNS helpers. No state
 * is kept between calls.
 */
package com.fentavan.fpid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONObject;

@NBSInstrumented
public class NetWorkUtils {
    /**
     * Returns the first non-loopback IPv4 address in the order the interfaces and their addresses
     * are enumerated, or "" when none is found or a SocketException occurs.
     */
    public static String getLocalIpAddress() {
        String ip="";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            Log.e("get IpAddress fail", ex.toString());
        }
        return ip;
    }

    public static String intToIp(int i) {
        return ((i) & 0xFF) + "." +
                ((i >>> 8) & 0xFF) + "." +
                ((i >>> 16) & 0xFF) +
                "." + (i >>> 24 & 0xFF);
    }
    /**
     * Returns "NotReachable" when there is no active network, "WiFi" for Wi-Fi, a generation label
     * for mobile, and "" for other network types or on any exception.
     */
    public static String getNetworkType3(Context context) {
        String strNetworkType = "";

        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
            if (networkInfo == null)
                return "NotReachable";

            int netType = networkInfo.getType();
            if (netType == ConnectivityManager.TYPE_MOBILE) {
                String subTypeName = networkInfo.getSubtypeName();
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                // The TelephonyManager network type decides the label; the subtype name is only
                // consulted in the default branch.
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        strNetworkType = "2G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        strNetworkType = "3G";
                        break;

                    case TelephonyManager.NETWORK_TYPE_LTE:
                        strNetworkType = "4G";
                        break;

                    // Examples: a subtype of "TD-SCDMA" gives "3G", and "LTE_CA" lowercases to
                    // "lte_ca", which starts with "lte" and gives "4G".
                    default:
                        // fall back to the subtype name reported by the network
                        if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                                || subTypeName.equalsIgnoreCase("WCDMA")
                                || subTypeName.equalsIgnoreCase("CDMA2000")) {
                            strNetworkType = "3G";
                        } else if (subTypeName.toLowerCase().startsWith("lte")) {
                            strNetworkType = "4G";
                        } else {
                            strNetworkType = "Unknown";
                        }
                        break;
                }
            } else if (netType == ConnectivityManager.TYPE_WIFI) {
                strNetworkType = "WiFi";
            }
        } catch (Exception e) {
            Log.w("NetWorkUtils", e.getMessage());
        }
        return strNetworkType;
    }

   /**
     * filter invalid value of Mac
     */
    private static String filterMacAddress(String macstr) {
        // Returns "" for null and for placeholder addresses; the comparisons trim, so "
        // 02:00:00:00:00:00 " is rejected as well.
        if (macstr == null) {
            return "";
        }
        if (StringUtils.isSameTrimmed("02:00:00:00:00:00", macstr)) {
            return "";
        }
        if (StringUtils.isSameTrimmed("020000000000", macstr)) {
            return "";
        }
        // Only matches the dash-separated form, so a colon-separated address never hits this
        // check.
        if (StringUtils.contains(macstr, "00-00")) {
            return "";
        }
        return macstr;
    }

    /**
     * format Mac bytes
     */
    private static String formatMacBytes(byte[] mac) {
        StringBuffer sb = new StringBuffer("");
        String tmp = null;
        // Each byte becomes two lowercase hex digits joined by colons, so {0x0A, (byte)0xF3} gives
        // "0a:f3"; an empty array gives "".
        for (int i = 0; i < mac.length; i++) {
            int tint = mac[i];
            // Java bytes are signed, so adding 256 maps -13 to 243, making toHexString return "f3"
            // rather than "fffffff3".
            if (tint < 0) {
                tint = tint + 256;
            }
            tmp = Integer.toHexString(tint);
            if (StringUtils.isValidString(tmp) && 1 == tmp.length()) {
                tmp = "0" + tmp;
            }
            sb.append(tmp);
            // This skips the separator after the last byte, so there is no trailing colon.
            if (i != (mac.length - 1))
                sb.append(":");
        }
        return sb.toString();
    }
    
    /**
     * get the default proxy host and port as JSON
     *
     * @return String
     */
    public static String getProxyInfo() {
        JSONObject proxyInfo = new JSONObject();
        try {
            String host = Proxy.getDefaultHost();
            int port = Proxy.getDefaultPort();
            proxyInfo.put("proxyHost", host);
            proxyInfo.put("proxyPort", port);
        } catch (Exception e) {
        }
        // If the proxy lookup throws, only the keys already put are serialized.
        return NBSJSONObjectInstrumentation.toString(proxyInfo);
    }

    public static boolean isWifiConnected(Context context) {
        // Returns true only when the active network is TYPE_WIFI; an exception inside
        // getNetworkType3 yields "", which gives false here.
        String sNetType = NetWorkUtils.getNetworkType3(context);
        if ("WiFi".equals(sNetType))
            return true;

        return false;
    }

    /**
     * Returns a colon-separated address or "".
     */
    public static String getMacAddress(Context context) {
        if (context == null) {
            return "";
        }
        String macStr = "";
        try {
            // The WifiManager address is only tried while Wi-Fi is the active network.
            if (isWifiConnected(context)) {
                macStr = getConnectionMacAddress(context);
                macStr = filterMacAddress(macStr);
            }

            // A candidate is accepted only if it is non-blank, is not any case of "null", and
            // contains ":".
            if (StringUtils.isValidString(macStr) && StringUtils.contains(macStr, ":")) {
                return macStr;
            }

            // The fallback reads hardware addresses directly from network interfaces, which needs
            // API level 9 or later.
            if (Build.VERSION.SDK_INT >= 9) {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                while (networkInterfaces.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaces.nextElement();
                    if (networkInterface.getHardwareAddress() == null)
                        continue;
                    // Only the interface named wlan0 is used, and the first match ends the scan.
                    if (StringUtils.isSameTrimmed("wlan0", networkInterface.getName())) {
                        macStr = formatMacBytes(networkInterface.getHardwareAddress());
                        macStr = filterMacAddress(macStr);
                        break;
                    }
                }
            }

            // This final check turns a filtered-out or colon-less result into "".
            if (!StringUtils.isValidString(macStr) || !StringUtils.contains(macStr, ":")) {
                macStr = "";
            }

        } catch (Exception e) {
            // Any exception discards a partial result.
            macStr = "";
            Log.e("NetWorkUtils", e.getMessage());
        }
        return macStr;
    }

    public static String getWifiSsid(Context context) {
        String ssid = "";

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            // The value from WifiInfo is passed through unchanged; "" is returned only when the
            // lookup throws.
            ssid = wifiinfo.getSSID();
        } catch (Exception e) {

        }

        return ssid;
    }

    public static String getWifiBssid(Context context) {
        String bssid = "";

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiinfo = wifiManager.getConnectionInfo();
            // The value from WifiInfo is passed through unchanged; "" is returned only when the
            // lookup throws.
            bssid = wifiinfo.getBSSID();
        } catch (Exception e) {

        }

        return bssid;
    }

    public static String getWifiGateway(Context context) {
        String gateway = "";

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo di = wifiManager.getDhcpInfo();
            int intIpVal = di.gateway;
            gateway = intToIp(intIpVal);
        } catch (Exception e) {

        }

        return gateway;
    }

    public static String getWifiNetmask(Context context) {
        String net_mask = "";

        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            DhcpInfo di = wifiManager.getDhcpInfo();
            int intIpVal = di.netmask;
            // The DhcpInfo int is converted with the same low-byte-first order as the gateway.
            net_mask = intToIp(intIpVal);
        } catch (Exception e) {

        }

        return net_mask;
    }

    public static String getDnsInfo(Context context) {
        Process process = null;
        BufferedReader reader = null;
        // Two independent stages fill the object, each in its own try block, so a failure in one
        // still leaves the keys from the other.
        JSONObject jsonDns = new JSONObject();
        try {
            // Only the first output line of the getprop child process is kept.
            process = Runtime.getRuntime().exec("getprop net.dns1");
            reader =new BufferedReader(new InputStreamReader(process.getInputStream()));
            jsonDns.put("localdns", reader.readLine());
        } catch (Exception e) {

        } finally {
            // The reader is closed and the child process destroyed even when reading fails.
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
            }
            if (process != null) {
                process.destroy();
            }
        }
        try {
            WifiManager wi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            // If the Wi-Fi service is unavailable, the wifi-dns keys are left out.
            if (wi != null) {
                DhcpInfo dhcpinfo = wi.getDhcpInfo();
                jsonDns.put("wifi-dns1", intToIp(dhcpinfo.dns1));
                jsonDns.put("wifi-dns2", intToIp(dhcpinfo.dns2));
            }
        } catch (Exception e) {

        }
        return NBSJSONObjectInstrumentation.toString(jsonDns);
    }

    /**
     * get mac of connectivity
     */
    private static String getConnectionMacAddress(Context context) {
        // Returns the lowercased address while Wi-Fi is enabled, and "" when it is disabled or the
        // address is null. Lowercasing matches the output of formatMacBytes, so both paths in
        // getMacAddress yield the same case.
        String macaddrStr = "";
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm.getConnectionInfo();

            if (wm.isWifiEnabled()) {
                macaddrStr = info.getMacAddress();
                if (macaddrStr != null) {
                    macaddrStr = macaddrStr.toLowerCase();
                } else {
                    macaddrStr = "";
                }
            } else {
                macaddrStr = "";
            }
        } catch (Exception e) {
            Log.w("NetWorkUtils", e.getMessage());
        }
        return macaddrStr;
    }
}
