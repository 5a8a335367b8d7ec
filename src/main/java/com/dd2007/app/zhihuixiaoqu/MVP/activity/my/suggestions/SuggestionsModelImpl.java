/*
 * Sends the suggestions screen's network requests as form posts built through the inherited
 * RequestHelper. postFeedback adds the stored operator id and the selected home's property and
 * house ids and names to the text and phone. uploadImage sends a single photo, chosen by index,
 * tied to a feedback record id. Replies go to the callback passed in.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.my.suggestions;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.File;
import java.util.List;

public class SuggestionsModelImpl extends RequestHelper implements SuggestionsContract.SuggestionsModel{

    public SuggestionsModelImpl(String tag) {
        super(tag);
    }

    @Override
    public void postFeedback(String feedbackView, String phone, List<String> image, BasePresenter<SuggestionsContract.SuggestionsView>.ResponseCallback responseCallback) {
        //个人信息以及另外三个id
        UserBean user = DbHelper.getUser();
        String userName = user.getUserName();
        String userId = user.getUserId();//用户id
        String operatorId = SpHelper.getOperatorId();//操作人id 
        // These default to empty strings, so the fields are still sent, blank, when no home is
        // selected.
        String propertyId = "";//物业id
        String propertyName = "";//物业名字
        String houseId = "";//房屋id
        String houseName = "";//房屋名字
        UserHomeBean.DataBean home = DbHelper.findSelectedHome();
        if (home != null) {
            houseId = home.getHouseId();
            houseName = home.getHouseName();
            propertyId = home.getPropertyId();
            propertyName = home.getPropertyName();
        }

        getPostFormBuilder()
                .url(ApiUrls.RegulaUrls.saveFeedBackUrl)
                .addParams("feedbackView", feedbackView) //内容
                .addParams("phone", phone) //联系电话
                .addParams("operatorId", operatorId) //操作人id
                .addParams("propertyId", propertyId) //小区id
                .addParams("propertyName", propertyName) //小区名字
                .addParams("houseId", houseId) //房屋id
                .addParams("houseName", houseName) //房屋名字
                .build()
                .execute(responseCallback);
    }

    @Override
    public void uploadImage(int uploadIndex, String backId, String[] filePaths, String[] fileNames, BasePresenter<SuggestionsContract.SuggestionsView>.ResponseCallback callback, int tag) {
        PostFormBuilder builder = getPostFormBuilder()
                .url(ApiUrls.RegulaUrls.upLoadImgUrl)
                .addParams("backId", backId + "");

        // Only the file at uploadIndex is attached, under the field "mFile". For index 1 of
        // "a.jpg", "b.jpg", only b.jpg is sent, so each photo needs its own request.
        builder.addFile("mFile", fileNames[uploadIndex], new File(filePaths[uploadIndex]));
        // tag is set as the request id for this upload.
        builder.id(tag)
                .build()
                .execute(callback);
    }
}
