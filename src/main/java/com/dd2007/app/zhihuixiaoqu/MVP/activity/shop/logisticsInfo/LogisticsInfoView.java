/*
 * Marker view contract for the detail screen that adds nothing to BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.logisticsInfo;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

interface LogisticsInfoView extends BaseView {
}
