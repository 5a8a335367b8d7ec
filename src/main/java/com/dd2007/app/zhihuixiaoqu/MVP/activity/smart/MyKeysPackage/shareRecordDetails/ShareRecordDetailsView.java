/*
 * Details-screen view contract; it declares nothing beyond BaseView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.shareRecordDetails;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

interface ShareRecordDetailsView extends BaseView {}
