package com.dd2007.app.zhihuixiaoqu.MVP.fragment.message;

import com.dd2007.app.zhihuixiaoqu.base.BasePresenter;
import com.dd2007.app.zhihuixiaoqu.base.BaseView;
import com.dd2007.app.zhihuixiaoqu.okhttp3.entity.responseBody.UserMessagesResponse;

import java.util.List;

/**
 * Contract between the message list fragment, its presenter and its request model.
 */
public class MessageContract {

    public interface MessageModel {

        void getMessages(String messageType, int pageIndex, BasePresenter<MessageView>.ResponseCallback callback);

        void markAsRead(String messageId, BasePresenter<MessageView>.ResponseCallback callback);

    }

    public interface MessageView extends BaseView{

        /**
         * data may be null; the fragment then ends paging.
         */
        void showMessages(List<UserMessagesResponse.DataBean> data);

        @Override
        void finishRefreshing();

        /**
         * Called when a page is not shown: a network error, an unreadable reply or a false state.
         */
        void onLoadFailed();

    }
}
