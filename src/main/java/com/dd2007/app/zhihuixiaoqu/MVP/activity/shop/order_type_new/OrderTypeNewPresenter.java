/*
 * Empty presenter for the order tabs screen; all behavior comes from BasePresenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.order_type_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class OrderTypeNewPresenter extends BasePresenter<IOrderTypeNewView> {

}
