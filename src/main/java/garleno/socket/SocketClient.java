/*
 * Sends JSON messages to a fixed host and port over one non-blocking TCP SocketChannel kept in a
 * static field. sendMessage adds to a static queue and starts an AsyncTask that connects if
 * needed, waits for the connection to finish, writes each message's UTF-8 text, then empties the
 * queue. close drops the channel and the instance, so the next getInstance opens a new channel.
 */
package garleno.socket;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class SocketClient {
    /**
     * Shared by every instance; each constructor call replaces it.
     */
    private static SocketChannel channel;
    static String serverAddress = "192.168.2.102";
    static int port = 12345;
    static Selector selector = null;
    public List<Object> observers = new ArrayList<>();
    private List<SignalingCallback> listeners = new ArrayList<>();
    private static SocketClient instance;
    private static LinkedList<JSONObject> pendingMessages = new LinkedList<JSONObject>();
    private boolean connected = false;

    public SocketClient(){
    try {
        channel = SocketChannel.open();
        channel.configureBlocking(false);
    } catch (IOException e) {
        e.printStackTrace();
    }
}

    /**
     * A new client, with a new channel, is built whenever channel is null, such as after close or
     * when the constructor failed to open one.
     */
    public static SocketClient getInstance(){
        if (channel == null) {
            instance = new SocketClient();
        }
        return instance;


    }

    /**
     * The queue is filled under its lock and the network work runs on a background thread, so the
     * caller does not block on I/O.
     */
    public  synchronized void sendMessage(JSONObject message) {
                synchronized (pendingMessages) {
                    pendingMessages.add(message);
                }
                flushAsync();


    }

    private void flushAsync(){
        new AsyncTask<Void, Void, Void>(){
            @Override
            public Void doInBackground(Void... unused){
                flushPending();
                return null;
            }

        }.execute();
    }

    private void flushPending(){
        try {
            if(!channel.isConnected()){
                if(!channel.isConnectionPending())
                    channel.connect(new InetSocketAddress(serverAddress, port));
                // The non-blocking connect completes only through finishConnect, so this loop
                // yields until it returns true; on any connect failure the method returns and all
                // messages stay queued.
                while(!channel.finishConnect()){
                    Thread.yield();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        synchronized (pendingMessages){
            Iterator<JSONObject> msgIterator = pendingMessages.iterator();
            JSONObject message;
                while (msgIterator.hasNext()) {
                    message = msgIterator.next();
                    try {


                        // Messages are written back to back with no separator; the inner loop
                        // repeats because a non-blocking write may take only part of the buffer.
                        ByteBuffer buffer = ByteBuffer.wrap(message.toString().getBytes("UTF-8"));

                            if(channel.isConnected()){

                                while(buffer.hasRemaining()){
                                    channel.write(buffer);
                                }
                                msgIterator.remove();

                            }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception ends the flush before the clear below, so the failing
                        // message and those after it remain queued.
                        return;
                    }
                }
            pendingMessages.clear();
        }
    }

    // 关闭客户端连接
    public void close() {
                try {
                    if(channel!=null)
                        channel.close();
                    channel = null;
                    instance = null;
                    connected = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }


    }




    // 添加监听器
    public void addListener(SignalingCallback callback) {
        listeners.add(callback);
    }

    // 移除监听器
    public void removeListener(SignalingCallback callback) {
        listeners.remove(callback);
    }
}
