/*
 * Drives the withdrawal requests for the view and holds the parameter map between the two
 * withdrawal posts. withdraw fills params and sends it for signing. WithdrawCallback then reads
 * presenter.params and calls postWithSign, so params must stay unchanged between those two calls.
 * Each request gets a fresh callback bound to this presenter.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BaseApplication;
import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserBean;
import com.dd2007.app.zhihuixiaoqu.tools.SignUtils;

import java.util.Map;

public class TiXianPresenter extends BasePresenter<TiXianContract.View> implements BasePresenter.ResultListener {

    /**
     * Package-visible so WithdrawCallback can read it; each withdraw call replaces it with a new
     * map.
     */
    Map<String,String> params;
    private TiXianContract.Model model;

    public TiXianPresenter(String tag) {
        model = new TiXianModel(tag);
    }

    public void checkPayPassword(String pwd) {
        model.verifyPayPassword(pwd, new VerifyPasswordCallback(this));
    }

    public void withdraw(String account, String money) {
        UserBean user = BaseApplication.getUser();
        // Starts from the base map from SignUtils, then adds the fixed app type and the form
        // values. The user id fills both userId and caozuorenId, and caozuoren takes the user
        // name.
        params = SignUtils.createParams();
        params.put("userId", user.getUserId());
        params.put("appType", "ZHXQ");
        params.put("money", money);
        params.put("account", account);
        params.put("caozuorenId", user.getUserId());
        params.put("caozuoren", user.getUserName());
        model.postWithdraw(params, new WithdrawCallback(this));
    }

    public void postWithSign(Map<String, String> params, String sign) {
        model.postWithdrawWithSign(params, sign, new PostWithSignCallback(this));
    }

    public void loadBalance() {
        model.loadBalance(new LoadBalanceCallback(this));
    }

    @Override
    public void onSuccess(String url, int id2) {

    }

    @Override
    public void onRequestLog(String urlLog, int error_code, int id) {

    }

}
