package com.zz.jobapp.jpush;

import cn.jpush.android.service.JCommonService;

/**
 *
 * <p>Describe : 极光推送服务(需要在Manifest文件中配置)
 */

public class PushService extends JCommonService {
}
