/*
 * Pairs the view and the model for the invitation detail screen. Model methods take a
 * ResponseCallback tied to a ShareInfoView presenter, which carries each reply back to the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

public class ShareInfoContract {

    public interface ShareInfoView extends BaseView{
        void showShareInfo(MyKayShareInfoBean data);
        void reloadShareInfo();
    }

    public interface ShareInfoModel{
        void loadShareInfo(String startTime, String shareId, BasePresenter<ShareInfoView>.ResponseCallback callback);
        void changeShareState(MyKayShareInfoBean mKshareInfo, int state, BasePresenter<ShareInfoView>.ResponseCallback callback);
    }

}
