/*
 * Presenter for the share-record details screen; it adds nothing to BasePresenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;

public class ShareRecordDetailsPresenter extends BasePresenter<ShareRecordDetailsView> {}
