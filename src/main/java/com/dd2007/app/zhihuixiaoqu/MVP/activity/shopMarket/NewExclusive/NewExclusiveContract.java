/*
 * Declares the two sides of the new-exclusive screen. The view receives a parsed NewExclusiveBean
 * through showNewExclusive. The model starts a paged list request, filtered by keyword when one is
 * given, and sends the raw response to the presenter's callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shopMarket.NewExclusive;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.NewExclusiveBean;

public class NewExclusiveContract {
    public interface NewExclusiveContractView extends BaseView {
        void showNewExclusive(NewExclusiveBean bean);
    }

    public interface NewExclusiveContractModel {
        void loadList(String state,int pageNum,String keyword, BasePresenter<NewExclusiveContractView>.ResponseCallback callback);
    }
}
