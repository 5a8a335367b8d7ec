/*
 * Groups the empty model and view interfaces that the open-records presenter, model and fragment
 * implement.
 */
package com.dd2007.app.zhihuixiaoqu.MVP.activity.smart.TalkBackPackage.OpenRecordsFrag;

import com.dd2007.app.zhihuixiaoqu.base.BaseView;

public class OpenRecordsContract {
    public interface OpenRecordsModel {

    }

    public interface OpenRecordsView extends BaseView {

    }
}
