/*
 * Backs the electric-meter charge screen. The constructor builds a model with the given tag.
 * requestCharge hands that model the meter and house together with a RequestChargeCallback tied to
 * this presenter. loadHouseByKey looks up a stored house for a meter key and shows it in the view.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.fragment.meterChargeElectric;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.UserHomeBean;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.SmartNew.MeterDetailBean;
import com.dd2007.app.zhihuixiaoqu.tools.DbHelper;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.ArrayList;

public class MeterChargeElectricPresenter extends BasePresenter<MeterChargeContract.MeterChargeView> {
    private MeterChargeContract.MeterChargeModel model;

    public MeterChargeElectricPresenter(String tag) {
        model = new MeterChargeModelImpl(tag);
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
        // The key must hold two parts joined by "==". For example, "P1==C9" yields the LIKE
        // patterns %P1% and %C9%. Only the first matching row is shown, and nothing happens when
        // no row matches.
        String[]strArray =key.split("==");
        QueryBuilder<UserHomeBean.DataBean> qb = new QueryBuilder<>(UserHomeBean.DataBean.class)
                .where("propertyId LIKE ?", "%" + strArray[0] + "%")
                .whereAnd("wycompanyId LIKE ?", "%" + strArray[1] + "%");
        ArrayList<UserHomeBean.DataBean> houses = DbHelper.getDatabase().query(qb);
        if (houses != null && !houses.isEmpty()) {
            getView().showHome(houses.get(0));
        }
    }

}
