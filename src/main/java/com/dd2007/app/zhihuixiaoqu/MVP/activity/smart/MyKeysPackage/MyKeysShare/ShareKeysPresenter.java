/*
 * Routes a key-share request from the view to ShareKeysModelImpl, creating a fresh
 * ShareKeysPresenterCallback per call so each response reaches this presenter's attached view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.MyKeysShare;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.request.ContactForm;

public class ShareKeysPresenter extends BasePresenter<ShareKeysContract.ShareKeysView> {

    private ShareKeysContract.ShareKeysModel model;

    public ShareKeysPresenter(String simpleName) {
        model = new ShareKeysModelImpl(simpleName);
    }

    public void getShareInfo (ContactForm contactForm){
        model.requestShareInfo(contactForm, new ShareKeysPresenterCallback(this));
    }

}
