/*
 * Declares both sides of the house-details screen: what HouseMessageActivity displays and what
 * HouseMessageModelImpl sends. Both Model calls take a form-parameter map and a
 * BasePresenter.ResponseCallback that receives the reply.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.housingCertification.house_message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;

import java.util.Map;

/**
 * describe：房间信息
 */

public class HouseMessageContract {

    public interface HouseMessageView extends BaseView {
        /**
         * Receives the whole reply text, not only its data part. LoadHouseInfoCallback calls it
         * only when the reply's state is true.
         */
        void showHouseInfo(String response);

        /**
         * 取消认证请求的结果
         *
         */
        void onCancelResult(boolean state);
    }

    public interface Model {
        /**
         * 取消认证房间信息
         *
         * @param params   参数
         * @param callback 回调
         */
        void cancelHouseAuthentication(Map<String, String> params, BasePresenter.ResponseCallback callback);

        /**
         * 获取房间信息
         *
         * @param params   参数
         * @param callback 回调
         */
        void loadHouseInfo(Map<String, String> params, BasePresenter.ResponseCallback callback);
    }
}
