/*
 * Links the water-charge fragment to its model. requestCharge sends the current meter and house
 * with a callback bound to this presenter. loadHouseByKey finds the stored house for a meter's
 * property key and hands it to the view, which then requests the bills.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeWater;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class MeterChargeWaterPresenter extends BasePresenter<MeterChargeWaterContract.View> {
    private MeterChargeWaterContract.Model model;

    public MeterChargeWaterPresenter(String tag) {
        model = new MeterChargeWaterModelImpl(tag);
    }

    /**
     * 请求收费
     *
     * @param meterBean
     * @param houseBean
     */
    public void requestCharge(MeterDetailBean meterBean, UserHomeBean.DataBean houseBean) {
        model.requestCharge(meterBean, houseBean, new RequestChargeCallback(this));
    }

    public void loadHouseByKey(String key) {
        // The key must contain "==" between the property id and the company id. For example,
        // "P1==C9" matches rows whose propertyId contains P1 and whose wycompanyId contains C9.
        // Only the first row is used, and no match leaves the view unchanged.
        String[]strArray=key.split("==");
        QueryBuilder<UserHomeBean.DataBean> qb = new QueryBuilder<>(UserHomeBean.DataBean.class)
                .where("propertyId LIKE ?", "%" + strArray[0] + "%")
                .whereAnd("wycompanyId LIKE ?", "%" + strArray[1] + "%");
        ArrayList<UserHomeBean.DataBean> houses = DbHelper.getDatabase().query(qb);
        if (houses != null && !houses.isEmpty()) {
            getView().showHouse(houses.get(0));
        }
    }
}
