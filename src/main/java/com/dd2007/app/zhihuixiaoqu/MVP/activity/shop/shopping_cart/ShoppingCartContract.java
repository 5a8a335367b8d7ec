package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.shopping_cart;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.CosOrderInfoBean;

import java.util.List;

/**
 * View is what the presenter calls on the activity. Model is implemented by ShoppingCartModel, and
 * each call takes the callback that will handle the reply.
 */
public class ShoppingCartContract {
    public interface View extends BaseView {

        void showCartList(List<CosOrderInfoBean> data);

        void showDeleteConfirm(String id);

        void updateItemNum(String cartItemId, int num);

    }

    interface Model {

        void loadCart(BasePresenter<View>.ResponseCallback responseCallback);

        void deleteCart(String id, BasePresenter<View>.ResponseCallback responseCallback);

        void changeItemNum(String cartId, int num, BasePresenter<View>.ResponseCallback responseCallback);

    }

}
