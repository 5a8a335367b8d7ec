/*
 * Groups the search screen's view and model interfaces; neither adds any methods.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class SearchContract {

    public interface SearchView extends BaseView {

    }
    public interface SearchModel {

    }
}
