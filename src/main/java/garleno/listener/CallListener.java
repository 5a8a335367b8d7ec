/*
 * Defines callbacks that report a connection's opening, received messages, status changes, error
 * codes, transfer progress text and closing.
 */
package garleno.listener;

/**
 * CallStatus has no import, so it must be declared in this same package.
 */
public interface CallListener {

    /**
     * 连接开启
     */
    public void onOpen();

    /**
     * 连接接收到信息
     */
    public void onMessage(String message);

    /**
     * 连接存在状态变化
     */
    public void onStateChanged(CallStatus status);

    /**
     * 连接出错
     */
    public void onErrorCode(int code);

    /**
     * 连接关闭
     */
   public void onClose();

    /**
     * 消息传输进度
     */
    public void onProgressText(String text);
}
