/*
 * Forwards the activity's load and state-change requests to an HTTP model, passing a new callback
 * tied to this presenter on each call. The callbacks reach the activity through getView.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.MyKeysPackage.myKeysShareInfo;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.MyKayShareInfoBean;

public class ShareInfoPresenter extends BasePresenter<ShareInfoContract.ShareInfoView> {

    private ShareInfoContract.ShareInfoModel model;

    public ShareInfoPresenter(String simpleName){
        model = new ShareInfoHttpModel(simpleName);
    }

    public void loadShareInfo(String startTime, String shareId){
        model.loadShareInfo(startTime, shareId, new ShareInfoLoadCallback(this));
    }
    
    /**
     * The activity sends state 1 when the user confirms cancelling; a successful reply makes the
     * view reload the record.
     */
    public void changeShareState(MyKayShareInfoBean mKshareInfo, int state){
        model.changeShareState(mKshareInfo, state, new ShareInfoChangeCallback(this));
    }
    
}
