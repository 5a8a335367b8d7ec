/*
 * Pairs the view and model interfaces for a visitor key-share request: the model sends a
 * ContactForm and reports through a presenter-bound callback, and the view receives the resulting
 * state, share data and message.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ContactForm;

public class ShareKeysContract {


    public interface ShareKeysView extends BaseView{
        void showShareInfo(boolean state, MyKayShareInfoBean data, String msg);
    }

    public interface ShareKeysModel{
        void requestShareInfo (ContactForm form, BasePresenter<ShareKeysContract.ShareKeysView>.ResponseCallback responseCallback);
    }
}
