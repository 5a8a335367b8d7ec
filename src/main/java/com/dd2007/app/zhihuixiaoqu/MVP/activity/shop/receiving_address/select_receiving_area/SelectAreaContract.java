/*
 * Declares the area picker's model, which loads the children of an area id, and its view, which
 * either shows a list or receives a tapped area together with its children.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.shop.receiving_address.select_receiving_area;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.AreaDataBean;

import java.util.List;

/**
 * 选择配送区域契约类
 */
public class SelectAreaContract {

    /**
     * 仓库
     */
    interface AreaModel{
        void loadAreas(String areaId,
                       BasePresenter<AreaView>.ResponseCallback callback);
    }

    /**
     * 界面
     */
    interface AreaView extends BaseView{
        void showAreas(List<AreaDataBean> areas);
        /**
         * areas holds the children of bean, and an empty list marks bean as the last level.
         */
        void onAreaChosen(AreaDataBean bean, List<AreaDataBean> areas);
    }

}
