package app.channel;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import app.call.TaskExecutor;
import garleno.listener.WebSocketListener;
import app.log.LogUtil;
import garleno.services.WebSocketService;

/**
 * WebSocketChannelClient
 */

public class WebSocketChannelClient {

    /**
     * Event Listener
     */
    private final ChannelEvents listener;
    /**
     * Close lock
     */
    private final Object lock = new Object();
    /**
     * Handler Thread
     */
    private HandlerThread handlerThread;
    /**
     * Handler
     */
    private Handler handler;

    /**
     * Send Type
     */
    private final int typeSend = 1;
    /**
     * Close Type
     */
    private final int typeBye = 2;

    /**
     * Is Released
     */
    private boolean released = false;
    /**
     * Connect Closed
     */
    private boolean closed;
    /**
     * Request Url
     */
    private String url;
    /**
     * Room Id
     */
    private String roomId;
    /**
     * User Id
     */
    private String userId;
    /**
     * Web Socket
     */
    private WebSocketService service;
    /**
     * Pending Messages
     */
    private LinkedList<JSONObject> pendingMessages;

    /**
     * The handler thread starts here and is never restarted. Once releaseHandler runs, queued
     * sends find no handler and are discarded.
     */
    public WebSocketChannelClient(ChannelEvents events) {
        // Set Listener
        listener = events;
        // Set Pending Messages
        pendingMessages = new LinkedList<>();
        // Initialize Handler
        initHandler();
    }

    /**
     * 连接打开
     *
     * @param requestUrl request url
     * @param id         room id
     * @param uId        user id
     * @param ws         web socket client
     */
    public void connect(String requestUrl, String id, String uId,
                        WebSocketService ws) {
        // 设置url
        url = requestUrl;
        // 设置房间Id
        roomId = id;
        // 设置用户Id
        userId = uId;
        // 设置关闭状态为否
        closed = false;
        // 设置websocket
        service = ws;
        LogUtil.info("WSChannelRTCClient", "connect websocket");
        // 添加监听
        service.setListener(new WebSocketListener() {
            // onClose is the service's close notification from handleClose. It marks closed, wakes
            // a disconnect(true) waiting on lock, and then tears down the handler.
            @Override
            public void onClose() {
                LogUtil.info("WSChannelRTCClient", "onClose");

                // Detaching first stops any further service callbacks reaching this client after
                // close.
                detachListener();
                synchronized (lock) {
                    closed = true;
                    lock.notify();
                }
                // 释放handler
                releaseHandler();
                // 关闭监听
                listener.onClose();
            }

            @Override
            public void onError(Exception ex) {
                // onError can arrive on the service's handler thread. That thread must stay free
                // to process the MSG_CLOSE that disconnect posts, so the blocking disconnect runs
                // on the executor.
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        disconnect(true);
                    }
                });
            }

            @Override
            public void onMessage(String message) {
                // Every incoming line except the literal "close" is forwarded.
                if (!message.equals("close"))
                    deliverMessage(message);
            }

            @Override
            public void onOpen() {
                LogUtil.info("WSChannelRTCClient", "onOpen");
                // The service sets CONNECTED before calling onOpen, so send called from inside
                // onOpen queues and posts normally.
                listener.onOpen();
            }
        });
        // 连接websocket
        service.sendMessage(url);
    }

    private void onStart() {
    }

    /**
     * Delivers an incoming line to listener.onSocketMessage. Lines arriving in any state other than
     * CONNECTED are dropped.
     */
    private void deliverMessage(String msg) {
        if (service == null)
            return;
        // Check State
        if (service.getState()
                == WebSocketService.ConnectionState.CONNECTED) {
            // 回调收到的消息
            listener.onSocketMessage(msg);
        }
    }

    private void detachListener() {
        if (service != null)
            service.setListener(null);
    }

    /**
     * 初始化handler和子线程
     */
    private void initHandler() {
        // The guard makes the thread start once. Its messages run serially, so writes keep their
        // post order.
        if (handlerThread == null) {
            // 创建子线程
            handlerThread = new HandlerThread("WebSocketChannelClient");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // 收到消息
                    switch (msg.what) {
                        // typeSend writes the wrapped message to the service. If its text contains
                        // "bye", it also starts a disconnect.
                        case typeSend:
                            LogUtil.info("WSChannelRTCClient",
                                    "\u53d1\u9001\u6d88\u606f" + msg.obj.toString());
                            writeMessage(msg.obj.toString());
                            break;
                        case typeBye:
                            sendBye();
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * 释放子线程和handler对象
     */
    private synchronized void releaseHandler() {
        // released makes teardown one-shot, because it is reached both from disconnect and from
        // the onClose callback.
        if (!released) {
            released = true;
            LogUtil.info("WSChannelRTCClient", "\u6e05\u9664\u53d1\u9001\u6d88\u606f\u7ebf\u7a0b");
            // 清除handler中消息
            if (handler != null) {
                // 消息队列中移除未执行的消息
                handler.removeCallbacksAndMessages(null);
                // 释放handler
                handler = null;
            }

            if (handlerThread != null) {
                // 退出消息队列
                handlerThread.quit();
                // 释放线程
                handlerThread = null;
            }
        }
    }

    /**
     * NEW counts as sendable: the service queues the write behind its pending connect. CLOSED or
     * ERROR drop the message and close the service on the executor. CLOSEING matches no case, so
     * the message is silently dropped.
     */
    public synchronized void send(final JSONObject message) {
        if(service == null) return;

        LogUtil.info("WSChannelRTCClient", "webSocketService\u72b6\u6001:"
                + service.getState());
        // 添加待发送信息到队列
        switch (service.getState()) {
            case NEW:
            case CONNECTED:
                // 信息到发送队列
                synchronized (pendingMessages) {
                    pendingMessages.add(message);
                }
                // 发送信息
                flushPending();
                break;
            case CLOSED:
            case ERROR:
                TaskExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.error("WSChannelRTCClient",
                                "WebSocket send() in error or closed state : " + message);
                        if (service != null)
                            service.close();
                    }
                });
                break;
        }
    }

    /**
     * 发送挂起的
     */
    private void flushPending() {
        // 发送数据
        sendPending();
    }

    /**
     * 发送数据
     */
    private void sendPending() {
        // Each entry is wrapped as {r, u, message}. The list is cleared afterwards even when the
        // handler is gone, so those entries are lost.
        synchronized (pendingMessages) {
            try {
                JSONObject post;
                for (JSONObject message : pendingMessages) {
                    post = new JSONObject();
                    post.put("r", roomId);
                    post.put("u", userId);
                    post.put("message", message);
                    if (service != null && handler != null) {
                        Message msg = handler.obtainMessage(typeSend,
                                post.toString());
                        handler.sendMessage(msg);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSONException leaves the queue uncleared and surfaces from send as a
                // RuntimeException.
                throw new RuntimeException(e);
            }
            pendingMessages.clear();
        }
    }

    /**
     * Order matters. The bye write is posted to the service thread before close() posts MSG_CLOSE,
     * so it goes out before the socket closes.
     */
    public void disconnect(boolean waitForComplete) {
        onStart();
        if (service != null)
            Log.d("WSChannelRTCClient", "Disonnect WebSocket. State: " + service.getState());
        sendBye();

        //释放子线程 handler对象
        releaseHandler();

        if (service != null) {
            Log.d("WSChannelRTCClient", "Disonnect WebSocket");
            service.close();
        }

        // 等待websocket关闭回调
        if (waitForComplete) {
            // The break ends the loop after a single wait of at most 1000 ms, whether or not
            // onClose set closed. An interrupt drops the service reference and waits again.
            synchronized (lock) {
                while (!closed) {
                    try {
                        lock.wait(1000);
                        break;
                    } catch (InterruptedException e) {
                        service.setListener(null);
                        service = null;
                        Log.e("WSChannelRTCClient", "Wait error: " + e.toString());
                    }
                }
            }
        }
        Log.d("WSChannelRTCClient", "Disonnecting WebSocket done.");
    }

    /**
     * Writes {r, u, message:{type:"bye"}} straight to the service, bypassing the pending queue.
     * The service closes its socket after writing a frame whose message.type is "bye".
     */
    private void sendBye() {
        try {
            JSONObject post = new JSONObject();
            post.put("r", roomId);
            post.put("u", userId);
            JSONObject message = new JSONObject();
            message.put("type", "bye");
            post.put("message", message);

            if (service != null) {
                service.write(post.toString());
                LogUtil.debug("WSChannelRTCClient", "closed send bye " + post.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the handler thread. The substring test matches "bye" anywhere in the text, and
     * disconnect(true) blocks, so it is handed to the executor.
     */
    private void writeMessage(String msg) {
        if (service != null)
            service.write(msg);

        if (msg.toString().indexOf("bye") != -1) {
            Log.i("WSChannelRTCClient", "bye\u5b57\u6bb5");
            TaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    //断开
                    disconnect(true);
                }
            });
        }

    }
}
