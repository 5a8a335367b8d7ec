/*
 * Declares the room-selection callback the query-record activity must implement, plus an empty
 * interface for its model.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.QueryRecord;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.bean.TalkbackRoomBean;

public class QueryRecordContract {
    public interface QueryRecordModel {

    }

    public interface QueryRecordView extends BaseView {

        /**
         * @description 选择房间的回调
         */
        void onRoomSelected(TalkbackRoomBean roomBean);
    }
}
