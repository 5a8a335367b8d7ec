/*
 * Defines the two roles of the card-application screen: the View receives results such as the
 * parking areas, card types, card detail, messages and submit outcome, and the Model sends the
 * requests. Model methods return nothing and report each outcome only through the BasePresenter
 * ResponseCallback they are given.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.car.vipCard.applyCard;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.ApplyCarCardBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardDetail;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarCardType;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartCarPlaceBean;

import java.util.List;

/**
 * {申请办卡}
 */
public class ApplyCarCardContract {


    /**
     * Display callbacks that a presenter calls after a request finishes; the meaning of
     * showSubmitResult's flag, text and integer is set by whoever calls it.
     */
    public interface View extends BaseView {
        //1、查询停车场
        void showParkingPlaces(List<SmartCarPlaceBean.DataBean> data);

        //2、根据停车场获取对应的月卡类型
        void showCardTypes(List<SmartCarCardType.DataBean> datas);

        //月卡详情
        void showCardDetail(SmartCarCardDetail data);

        //提示用户信息
        void showMessage(String message);

        //提交办卡——提示
        void showSubmitResult(boolean cameOrGone, String s, int i);
    }

    /**
     * Each method is asynchronous. In ApplyCarCardModel, every method except queryParkingAreas
     * takes a base url and appends its own request path to it.
     */
    public interface Model {
        //1、查询停车场
        void queryParkingAreas(String houseId, BasePresenter<View>.ResponseCallback callback);

        //2、根据停车场显示对应的月卡类型
        void queryCardTypesByYard(String url, String yardId, BasePresenter<View>.ResponseCallback callback);

        //3、上传审核图片
        void uploadCardFiles(String url, String carNo, String cardId, String file1Name, String file1Path, String file2Name, String file2Path, BasePresenter<View>.ResponseCallback callback);

        //根据开通数量，计算失效时间
        void getEndDate(String url, String takeTime, String num, BasePresenter<View>.ResponseCallback callback);

        //保存月卡开通信息
        void saveCard(String url, ApplyCarCardBean bean, BasePresenter<View>.ResponseCallback callback);

        //查询月卡详情
        void queryCardById(String url, String cardId, BasePresenter<View>.ResponseCallback callback);
    }
}
