/*
 * Asks the model for one page of usage ranking for the given meter type and meters. When the
 * response reports success with data, it is parsed into a MeterWaterEmployResponse and handed to
 * the view. Loading is hidden as soon as any response arrives, before parsing, so an unparseable
 * body or a failed state leaves the view with no loading and no new ranking. Errors only reach the
 * base callback.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.WaterElectricMeter.EmployRank;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.JsonUtils;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterWaterEmployResponse;

import okhttp3.Call;

import java.util.List;

/**
 * @ClassName: EmployRankPresenter
 */
public class EmployRankPresenter extends BasePresenter<EmployRankContract.EmployRankView> {
    /**
     * Created once from the constructor's tag and used for every load.
     */
    private EmployRankContract.EmployRankModel model;

    public EmployRankPresenter(String tag) {
        model = new EmployRankModel(tag);
    }

    public void loadRank(String type,List<MeterDetailBean> meterIds,int pageIndex){
        model.loadRank(type, meterIds, pageIndex, new ResponseCallback() {
            @Override
            public void handleResponse(String response, int id) {
                super.handleResponse(response, id);
                getView().hideLoading();
                MeterWaterEmployResponse waterEmployResponse = JsonUtils.parseToT(response, MeterWaterEmployResponse.class);
                if (waterEmployResponse == null) {
                    return;
                }
                if (waterEmployResponse.isState() && waterEmployResponse.getData() != null) {
                    getView().showRank(waterEmployResponse);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });

    }
}
