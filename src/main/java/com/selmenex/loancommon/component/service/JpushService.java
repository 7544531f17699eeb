/*
 * Subclasses JCommonService from the JPush SDK without adding or overriding anything.
 */
package com.selmenex.loancommon.component.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
