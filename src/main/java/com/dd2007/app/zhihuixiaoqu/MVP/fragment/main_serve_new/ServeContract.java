/*
 * Declares the category screen's contract: the view receives a ShopCategoryBean together with the
 * level it was requested at, and the model loads categories for a parent id and level through a
 * presenter callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.main_serve_new;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.ShopCategoryBean;

public class ServeContract {
    public interface ServeView extends BaseView{
        void showCategories(ShopCategoryBean bean, int level);
    }
    public interface ServeModel{
        void loadCategories(String categoryId, int level,BasePresenter<ServeView>.ResponseCallback callback);
    }
}
