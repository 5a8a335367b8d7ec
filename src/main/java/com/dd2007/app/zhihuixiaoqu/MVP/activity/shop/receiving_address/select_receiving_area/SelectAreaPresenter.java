/*
 * Drives the area picker. Both actions fetch an area's children through the same model call, but
 * loadAreas only refreshes the list, while selectArea also carries the tapped area so the view can
 * record it.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;

public class SelectAreaPresenter extends BasePresenter<SelectAreaContract.AreaView>{

    private SelectAreaContract.AreaModel model;

    public SelectAreaPresenter(String reqTag) {
        super(false);
        model = new AreaModelImpl(reqTag);
    }

    /**
     * 加载区域列表
     * @param areaId
     */
    public void loadAreas(String areaId){
        model.loadAreas(areaId,new LoadAreasCallback(this));
    }

    public void selectArea(AreaDataBean areaDataBean){
        // Requests the tapped area's children, keyed by its own areaId.
        model.loadAreas(areaDataBean.getAreaId(),new SelectAreaCallback(this,areaDataBean));
    }
}
