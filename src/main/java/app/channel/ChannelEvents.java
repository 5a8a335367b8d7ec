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
    void onSocketMessage(String data);

    /**
     * websocket关闭
     */
    void onClose();
}
