package garleno.listener;

/**
 * 通话状态
 * Reported through CallListener.onStateChanged.
 */
public enum CallStatus {
    /**
     * 等待对方接听
     */
    CALL_WAITING,
    /**
     * 通话开始
     */
    CALL_BEGIN,
    /**
     * 通话结束
     */
    CALL_FINISH,
    /**
     * 已挂断
     */
    CALL_HANGUP,
    /**
     * 无人接听
     */
    CALL_NOBODY,
    /**
     * 房间不存在或已关闭
     */
    CALL_NOROOM,
    /**
     * 对方忙
     */
    CAll_BUSY,
    /**
     * 房间已满
     */
    CALL_IS_FULL
}
