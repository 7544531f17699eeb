/* Stand-in for the Face++ (Megvii) licence manager SDK (not served): a licence held by one detector SDK. */
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** 缓存 licence 的剩余有效期，0 表示没有有效 licence */
    long checkCachedLicense();
}
