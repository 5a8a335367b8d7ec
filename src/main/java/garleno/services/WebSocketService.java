package garleno.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import org.json.JSONException;
import org.json.JSONObject;

import garleno.listener.WebSocketListener;
import app.log.LogUtil;
import garleno.signaling.RoomClient;
import garleno.signaling.SignalingCallbacks;

/**
 * websocket 服务
 */

public class WebSocketService extends Service {

    private static final String TAG = "WebSocketService";

    // 标记是否已连接
    private volatile boolean connected = false;
    // TCP连接超时时间设置
    private final int connectTimeout = 15000; // 设置连接超时为15000毫秒
    // 延迟时间: 0
    private final int initialDelay = 0; // 设置延迟时间为0
    // maxRetries: 2
    private int maxRetries = 2; // 设置最大重试次数为2
    // 重试次数: 0
    private int retryCount = 0; // 初始化重试次数为0

    // status状态初始化，设置为CLOSED关闭
    private ConnectionState state = ConnectionState.CLOSED;

    private HandlerThread handlerThread;
    private Handler handler;
    private StateReceiver stateReceiver;

    // handler message what: 检查状态 连接 写入数据 关闭连接
    private final int MSG_CHECK = 1;
    /**
     * All what codes run on one handler thread, so connect, writes and close are processed in post
     * order.
     */
    private final int MSG_SEND = 2;
    private final int MSG_WRITE = 3;
    private final int MSG_CLOSE = 4;
    /**
     * This is the interval between MSG_CHECK passes; no reconnect is attempted.
     */
    private final int RECONNECT_DELAY = 2000; // 设置重新连接毫秒2000

    private WebSocketListener listener;
    /**
     * socket, the streams and connected are used by both the handler thread and ReaderThread.
     */
    private Socket socket;
    private OutputStream outputStream;
    private BufferedReader reader;

    /**
     * New Object of Local Binder
     */
    public class LocalBinder extends Binder {
        public WebSocketService getService() {
            return WebSocketService.this;
        }
    }

    /**
     * 设置监听
     *
     * @param listener websocket状态接口
     */
    public void setListener(WebSocketListener listener) {
        // Null detaches. needsReset also treats a null listener as meaning no client owns the
        // connection.
        this.listener = listener;
    }

    private void ensureHandler() {
        // This only runs from onStartCommand. Until the service is started, sendMessage, write,
        // close and scheduleCheck post nothing.
        if (this.handlerThread == null) {
            this.handlerThread = new HandlerThread(TAG);
            this.handlerThread.start();

            this.handler = new Handler(this.handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        // The check reschedules itself every 2000 ms only while needsReset returns
                        // true; a single false result ends the loop.
                        case MSG_CHECK:

                            // 判断是否需要清除
                            if (needsReset()) {
                                // 延迟再次检查
                                scheduleCheck();
                            }

                            break;
                        // socket.connect blocks this thread for up to 15000 ms, and writes posted
                        // meanwhile wait behind it.
                        case MSG_SEND:
                            // 连接
                            connectSocket(msg.obj.toString());
                            break;

                        case MSG_WRITE:
                            // 写入数据
                            sendData(msg.obj.toString());
                            break;

                        case MSG_CLOSE:
                            // 关闭连接
                            close(true);
                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * 连接
     *
     * @param msg 消息
     */
    public void sendMessage(String msg) {
        // 重置重试次数
        this.retryCount = this.maxRetries;
        // 状态置为：新建
        state = ConnectionState.NEW;

        // state becomes NEW before the connect is queued, so callers see NEW rather than CLOSED
        // while it is pending. msg must have the form ip/port/roomId/userId.
        if (handler != null) {
            Message tmp = handler.obtainMessage(MSG_SEND, msg);
            handler.sendMessage(tmp);
        }
    }

    /**
     * 写入
     *
     * @param msg 消息
     */
    public void write(String msg) {
        // Writes are accepted in NEW, CONNECTED and ERROR. sendData later drops them if the socket
        // is not connected.
        if (state != ConnectionState.CLOSED &&
                state != ConnectionState.CLOSEING) {

            if (handler != null) {
                Message tmp = handler.obtainMessage(MSG_WRITE, msg);
                handler.sendMessage(tmp);
            }
        }
    }

    //关闭连接
    public void close() {
        // 设置重试次数为0
        this.retryCount = 0;
        // Only CONNECTED or ERROR are acted on. CLOSEING is set synchronously, so later write()
        // calls are refused at once.
        if (state == ConnectionState.CONNECTED ||
                state == ConnectionState.ERROR) {
            // 设置socket状态为CLOSEING 关闭中
            state = ConnectionState.CLOSEING;

            if (this.handler != null) {
                Message tmp = handler.obtainMessage(MSG_CLOSE);
                this.handler.sendMessage(tmp);
            }
        }
    }

    /**
     * 获取连接状态
     *
     * @return connectionState
     */
    public ConnectionState getState() {
        return state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        stateReceiver = new StateReceiver();
        IntentFilter filter = new IntentFilter();
        // Any broadcast with this action triggers one delayed state check.
        filter.addAction("com.pointercn.check_websockect_state");
        registerReceiver(stateReceiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // 初始化handler和子线程
        ensureHandler();

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (stateReceiver != null) {
            unregisterReceiver(stateReceiver);
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
        close(false);
    }

    /**
     * 延迟执行自己包含的方法
     */
    private void scheduleCheck() {
        if (this.handler != null) {
            this.handler.sendEmptyMessageDelayed(MSG_CHECK,
                    RECONNECT_DELAY);
        }

    }

    /**
     * 判断是否需要重置
     *
     * @return boolean 是否需要重置
     */
    private boolean needsReset() {
        // 如果当前状态不是关闭 && 监听为空
        if (state != ConnectionState.CLOSED &&
                listener == null) {
            // A live state with no listener is closed. Returning true reschedules; while the state
            // is NEW, close() changes nothing, so the check keeps repeating.
            Log.e(TAG, "need clear websocket");
            // 关闭
            close();
            return true;
        }
        return false;
    }

    /**
     * 连接socket对象
     *
     * @param link ip/port/roomId/userId
     */
    private void connectSocket(String link) {
        LogUtil.info(TAG, "tcpLink:" + link.toString());

        String[] arrLink = link.split("/");
        // A link without all four parts is not connected, as an empty ip or port is not.
        if (arrLink.length < 4)
            return;

        String ip = arrLink[0];
        String port = arrLink[1];
        String roomId = arrLink[2];
        String uId = arrLink[3];
        LogUtil.info(TAG, "ip:" + ip);
        LogUtil.info(TAG, "port:" + port);
        if (TextUtils.isEmpty(ip) || TextUtils.isEmpty(port))
            return;

        // A non-numeric port or a connect timeout ends up in the catch below.
        try {
            // 关闭旧连接
            close(false);
            // 创建socket对象
            socket = new Socket();
            // 连接ip、port
            socket.connect(new InetSocketAddress(ip,
                            Integer.parseInt(port)),
                    this.connectTimeout);

            // 设置连接状态为是
            connected = true;
            // 获取输出流
            outputStream = socket.getOutputStream();
            // 获取输入流内容
            reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            // The first line written is {r, u, t:"open"}. It goes out before CONNECTED is set and
            // before the reader starts.
            JSONObject proto = new JSONObject();
            proto.put("r", roomId);
            proto.put("u", uId);
            proto.put("t", "open");

            sendData(proto.toString());

            handleOpen();
        } catch (Exception e) {
            Log.e(TAG, "\u8fde\u63a5\u51fa\u73b0\u5f02\u5e38" + e);
            //广播连接异常，超时
            Intent intent = new Intent("com.garleno.sockettimeout");
            // listener is cleared before close(true), so handleClose calls no onClose and the
            // failure is reported only through this broadcast.
            sendBroadcast(intent);

            listener = null;
            //连接异常
            close(true);
        }
    }

    /**
     * 发送数据
     *
     * @param data 数据
     */
    private synchronized void sendData(String data) {
        if (!connected) return;

        try {
            // Frames are newline-terminated UTF-8, matching readLine on the receiving side. Data
            // containing its own newline arrives as several lines.
            if (outputStream != null) {
                // 写入数据
                outputStream.write(data.concat("\n")
                        .getBytes("UTF-8"));
                outputStream.flush();
            }
            // 判断是否需要关闭
            checkBye(data);
        } catch (Exception e) {
            // A write failure sets ERROR and reports onError, but it does not close the socket
            // itself.
            handleError(e);

            e.printStackTrace();
        }
    }

    /**
     * 数据处理开启
     */
    private void handleOpen() {
        Log.i(TAG, "onOpen");
        // CONNECTED is set before onOpen so the client's state checks pass inside that callback.
        // The reader starts only after onOpen returns.
        if (listener != null) {
            // 设置为连接
            state = ConnectionState.CONNECTED;
            // 完成
            listener.onOpen();

            // 获取服务器端返回的数据 循环直到连接断开
            new ReaderThread().start();
        } else {
            // 关闭连接
            close(true);
        }
    }

    private void dispatchMessage(String data) {
        LogUtil.info(TAG, "receive:" + data);

        if (listener != null)
            // 回调收到的数据
            listener.onMessage(data);
    }

    /**
     * listener is cleared after onClose, so onClose fires at most once for each listener that is
     * set.
     */
    private void handleClose() {
        // 设置状态：关闭
        state = ConnectionState.CLOSED;
        // 打印关闭操作
        Log.i(TAG, "onClose");
        // 监听不为空，回调刷新
        if (listener != null)
            listener.onClose();

        // 释放监听
        listener = null;
    }

    /**
     * 系统内部异常
     *
     * @param e 异常
     */
    private void handleError(Exception e) {
        Log.e(TAG, "websocket\u5f02\u5e38", e);
        Log.e(TAG, "websocket\u5f02\u5e38\u540e\u65ad\u5f00websocket");
        // 设置系统错误
        state = ConnectionState.ERROR;
        // 通报异常到监听
        if (listener != null)
            listener.onError(e);
    }

    /**
     * 关闭连接
     *
     * @param completion 是否通知关闭
     */
    public synchronized void close(boolean completion) {
        // 设置没有连接
        connected = false;
        // connected is already false, so ReaderThread exits quietly when readLine fails on the
        // closed socket. If a close throws, the later resources keep their references and
        // handleClose is skipped.
        try {
            if (outputStream != null) {
                // 关闭输出流
                outputStream.close();
                outputStream = null;
            }

            if (reader != null) {
                // 关闭输入流
                reader.close();
                reader = null;
            }

            if (socket != null) {
                // 关闭socket
                socket.close();
                socket = null;
            }

            // 通知关闭并释放监听
            if (completion) {
                handleClose();
            }
        } catch (Exception e) {
            // 存在异常，进行异常处理
            if (completion) {
                handleError(e);
            }

            e.printStackTrace();
        }
    }

    /**
     * 判断是否需要释放
     *
     * @param data 数据
     */
    private void checkBye(String data) {
        // Only message.type equal to "bye" closes. Non-JSON text or a missing type is ignored.
        // This is called for outgoing and incoming frames, so a bye in either direction closes the
        // socket.
        try {
            JSONObject obj = new JSONObject(data);
            if (!obj.has("message")) return;

            JSONObject mObj = obj.getJSONObject("message");

            String msgType = mObj.getString("type");

            // 判断是否关闭
            if ("bye".equals(msgType)) {
                // 关闭连接
                close(true);
            }
        } catch (JSONException e) {
            // 非JSON数据忽略
        }
    }

    /**
     * Takes no part in the socket; it only issues a RoomClient request.
     */
    public void postRequest(SignalingCallbacks.SignalingParams params,
                            String data, RoomClient.RoomListener listener) {
        new RoomClient(params.secure, params.verbose,
                data, null, listener).requestRoom();
    }

    // 状态接收器
    private class StateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 延迟开始自己的消息
            scheduleCheck();
        }
    }

    /**
     * One thread starts per successful connect. At end of stream it closes the connection and
     * calls handleClose.
     */
    private class ReaderThread extends Thread {
        private final BufferedReader in = reader;

        @Override
        public void run() {
            try {
                while (connected) {
                    String data = in.readLine();
                    if (data == null) {
                        if (connected && in == reader) close(true);
                        break;
                    }

                    // dispatch
                    dispatchMessage(data);

                    // close or not check
                    checkBye(data);
                }
            } catch (Exception e) {
                // Errors after a deliberate close are ignored, because close(boolean) clears
                // connected first.
                if (connected && in == reader) {
                    handleError(e);
                    e.printStackTrace();
                    connected = false;
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder returns this same service.
        return new LocalBinder();
    }

    /**
     * CLOSED is both the initial state and the state after handleClose. CLOSEING holds only while
     * a MSG_CLOSE posted by close() is pending.
     */
    public enum ConnectionState {
        NEW,
        CONNECTED,
        CLOSED,
        ERROR,
        CLOSEING
    }

}
