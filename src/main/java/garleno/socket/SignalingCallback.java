package garleno.socket;

/**
 * 点对点信令监听，SocketClient / SocketServer 收到对方消息时回调
 */
public interface SignalingCallback {

    /**
     * 收到对方发来的原始消息文本
     */
    void onSignalingMessage(String message);
}
