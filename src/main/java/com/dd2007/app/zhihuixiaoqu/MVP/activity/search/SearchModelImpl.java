/*
 * Search model built on RequestHelper, passing the caller's tag to its constructor.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.search;

import com.dd2007.app.zhihuixiaoqu.base.RequestHelper;

public class SearchModelImpl extends RequestHelper implements SearchContract.SearchModel {
    public SearchModelImpl(String tag) {
        super(tag);
    }
}
