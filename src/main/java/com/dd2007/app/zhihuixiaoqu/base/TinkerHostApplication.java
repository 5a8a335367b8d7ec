package com.dd2007.app.zhihuixiaoqu.base;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 清单中的Application：由Tinker加载，真正的应用逻辑在BaseApplication中
 */
public class TinkerHostApplication extends TinkerApplication {

    public TinkerHostApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.dd2007.app.zhihuixiaoqu.base.BaseApplication");
    }
}
