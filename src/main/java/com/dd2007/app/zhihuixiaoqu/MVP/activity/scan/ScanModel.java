/*
 * Builds the form POST requests for the scan flow: each method fills a builder from RequestHelper
 * with a URL and form parameters, then runs it with the caller's callback, so parsing and view
 * updates stay with the presenter. The class keeps no state of its own; verifyCard and
 * loadRechargeInfo also read stored operator, house and user values at the moment each request is
 * built.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.scan;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;
import com.dd2007.app.zhihuixiaoqu.okhttp3.ApiUrls;
import com.dd2007.app.zhihuixiaoqu.tools.SpHelper;

public class ScanModel extends RequestHelper implements ScanContract.Model{
    /**
     * simpleName is passed unchanged to RequestHelper.
     */
    public ScanModel(String simpleName) {
        super(simpleName);
    }

    @Override
    public void loadMassagerMsg(String codeId, BasePresenter<ScanContract.View>.ResponseCallback callback) {
        // Only codeId is sent, to a fixed address rather than one taken from ApiUrls.
        getPostFormBuilder()
                .url("http://service.example/smart/app/hardware/massager2/getMassagerMsg.dd")
                .addParams("codeId", codeId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadSocketInfo(String codeId, BasePresenter<ScanContract.View>.ResponseCallback callback) {
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.queryHouseIdByCodeIdUrl)
                .addParams("codeId", codeId)
                .build()
                .execute(callback);
    }

    @Override
    public void loadClubCard(String houseId, BasePresenter<ScanContract.View>.ResponseCallback callback) {
        // The houseId argument is sent under operatorId; type is fixed at "0" and userType at
        // "app".
        getPostFormBuilder()
                .url("http://billing.example/app/smartUser/clubCard/findClubCard.dd")
                .addParams("type", "0")
                .addParams("operatorId", houseId)
                .addParams("userType", "app")
                .build()
                .execute(callback);
    }

    @Override
    public void verifyCard(String stakeId, String cardNO, BasePresenter<ScanContract.View>.ResponseCallback callback) {
        // stakeId goes out as codeId, and the operator and house ids are read from SpHelper when
        // this runs, so they reflect whatever was stored before the call.
        getPostFormBuilder()
                .url(ApiUrls.SmartGuardUrls.ChargeUrls.querySocketInfoUrl)
                .addParams("codeId", stakeId)
                .addParams("cardNo", cardNO)
                .addParams("operatorId", SpHelper.getSmartOperatorId())
                .addParams("houseId", SpHelper.getSmartHouseId())
                .build()
                .execute(callback);
    }

    @Override
    public void loadRechargeInfo(String cardNO, BasePresenter<ScanContract.View>.ResponseCallback callback) {
        String userId;
        String userName;
        String phone;
        // User id, name and phone are read from BaseApplication on every call; the value passed in
        // as cardNO is sent under cardNo beside them.
        userId = BaseApplication.getUserId();
        userName = BaseApplication.getUser().getUserName();
        phone = BaseApplication.getUser().getPhone();
        getPostFormBuilder()
                .url(ApiUrls.CardUrls.bindingCardUrl)
                .addParams("appUserId", userId)
                .addParams("appUserName", userName)
                .addParams("phoneNo", phone)
                .addParams("cardNo", cardNO)
                .build()
                .execute(callback);
    }
}
