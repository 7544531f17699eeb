/*
 * Stand-in for the Face++ (Megvii) licence manager SDK (not served). The licence check stays in force: no licence can be
 * taken from Megvii's server here, so takeLicenseFromNetwork obtains nothing and the registered managers stay unlicensed.
 */
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

public class Manager {
    private ILicenseManager licenseManager;

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }

    public void takeLicenseFromNetwork(String uuid) {
        Log.w("Manager", "联网授权失败：无法连接 Face++ 授权服务，" + licenseManager + " 未获 licence，uuid=" + uuid);
    }
}
