package app.channel;

/**
 * Channel Events
 */

public interface ChannelEvents {
    /**
     * websocket打开
     */
    void onOpen();

    /**
     * 收到消息回调
     */
    void onError(String data);

    /**
     * websocket关闭
     */
    void onClose();
}
