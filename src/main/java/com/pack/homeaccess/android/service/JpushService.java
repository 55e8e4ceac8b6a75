/*
 * Empty subclass of the JPush JCommonService; all behavior is inherited unchanged.
 */
package com.pack.homeaccess.android.service;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
