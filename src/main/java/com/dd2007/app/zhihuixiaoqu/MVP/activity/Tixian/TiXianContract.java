/*
 * Declares the two sides of the withdrawal screen. Model lists its four network requests, each
 * reporting through a presenter-bound ResponseCallback. View lists the three callbacks that the
 * presenter's replies drive, on top of BaseView methods such as toasts and the loading indicator.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.Tixian;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.Map;

public class TiXianContract {


    public interface Model{
        void loadBalance(BasePresenter<View>.ResponseCallback callback);
        void postWithdraw(Map<String,String> params, BasePresenter<View>.ResponseCallback callback);
        void postWithdrawWithSign(Map<String,String> params, String sign, BasePresenter<View>.ResponseCallback callback);
        void verifyPayPassword(String pwd, BasePresenter<View>.ResponseCallback callback);
    }

    public interface View extends BaseView {
        void submitWithdraw();
        void onWithdrawResult(String msg);
        void onNoPayPassword();
    }
}
