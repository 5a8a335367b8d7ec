/*
 * Marker view interface for the order tabs screen, adding nothing to BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public interface IOrderTypeNewView extends BaseView {
}
