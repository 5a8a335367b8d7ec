/*
 * Accepts TCP connections on a fixed port with a non-blocking ServerSocketChannel, served by one
 * Selector on a background thread. The selector loop registers each accepted connection for reads,
 * keeps the newest in the static clientChannel, and passes each received chunk as a string to the
 * registered listeners. sendMessage queues JSON in a static list, and an AsyncTask writes it to
 * clientChannel with a 100 ms pause after each message. getInstance creates the server, and the
 * constructor binds the port and starts the loop.
 */
package garleno.socket;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class SocketServer  {
    /**
     * Set only after the bind, selector registration and worker start have all succeeded.
     */
    public static boolean ready;

    static int port = 12345;
    private static ServerSocketChannel serverChannel;
    private static Selector selector;
    private List<SignalingCallback> listeners = new ArrayList<>();
    public boolean running = true;
    private static SocketServer instance;
    private static LinkedList<JSONObject> pendingMessages = new LinkedList<JSONObject>();

    static SelectorLoop worker;
    public Thread thread;

    public static SocketServer getInstance() {
        if (serverChannel == null) {
            instance = new SocketServer();
        }
        return instance;
    }

    public SocketServer() {
        try {
            serverChannel = ServerSocketChannel.open();
            serverChannel.configureBlocking(false);
            serverChannel.socket().bind(new InetSocketAddress(port));
            selector = Selector.open();
            serverChannel.register(selector, SelectionKey.OP_ACCEPT);
            startWorker();
            ready = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Holds the most recently accepted connection; each accept replaces it, so sendMessage reaches
     * only the newest client.
     */
    static SocketChannel clientChannel;
    public void startWorker(){
        worker = new SelectorLoop();
        thread = new Thread(worker);
        thread.start();
    }

     class SelectorLoop implements Runnable{
         public SelectorLoop(){

         }
        /**
         * Runs until an exception, then hands off to a fresh worker thread on the same selector.
         */
        @Override
        public void run() {
            Set<SelectionKey> keys;
            ByteBuffer buffer;
            ByteArrayOutputStream bytes;
            int cnt;
            String message="";
            try {
                while (true) {
                    // Blocks until at least one registered key is ready.
                    selector.select();
                    keys = selector.selectedKeys();
                    Iterator<SelectionKey> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        SelectionKey key = iterator.next();

                        if (key.isAcceptable()) {

                            // 将该ServerSocketChannel上接受到的连接创建成
                            // SocketChannel
                            ServerSocketChannel server = (ServerSocketChannel) key.channel();
                            clientChannel = server.accept();
                            clientChannel.configureBlocking(false);
                            clientChannel.register(selector, SelectionKey.OP_READ);
                            continue;
                        }
                        // Any ready key that is not readable closes the current client and
                        // abandons the rest of this selected set; the clear below still runs.
                        if(!key.isReadable()){
                            clientChannel.close();
                            clientChannel = null;
                            break;
                        }
                            SocketChannel socketChannel = (SocketChannel) key.channel();
                            // A fresh 5 KB buffer per read means at most 5120 bytes arrive per
                            // call, so a longer message reaches listeners as several chunks, each
                            // checked alone.
                            buffer = ByteBuffer.allocate(1024 * 5);
                             bytes = new ByteArrayOutputStream();
                                // A read of -1 (end of stream) cancels the key without closing the
                                // channel; a read of 0 gives an empty string, which is skipped.
                                if ((cnt = socketChannel.read(buffer)) >= 0) {
                                    bytes.write(buffer.array(), 0, cnt);
                                    buffer.flip();
                                    message = new String(bytes.toByteArray(), "UTF-8");

                                    if (message.length() != 0 && !message.isEmpty() && !message.equals("")) {
                                        // Fragments that are not a whole JSON object are replaced by fixed messages.
                                        if (!message.startsWith("{")) {
                                            message = "{\"type\":\"resendoffer\"}";
                                        }
                                        if (!message.endsWith("}")) {
                                            message = "{\"type\":\"23333\"}";
                                        }
                                        notifyListeners(message);
                                    }
                                    bytes.close();
                                    buffer.clear();
                                } else {
                                    key.cancel();
                                }



                    }
                    // The selector never removes handled keys from the selected set itself, so
                    // clearing it stops the same keys being handled again.
                    keys.clear();
                }

            }catch (Exception e){
               startWorker();
               e.printStackTrace();
            }


        }
    }

   /**
    * Callers wait here while a flush holds the queue lock, including its sleeps.
    */
   public synchronized void sendMessage(JSONObject message){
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

    /**
     * Writes only while a client is connected; the 100 ms sleep after each message keeps the queue
     * lock held for that time.
     */
    private void flushPending(){
        synchronized (pendingMessages){
            Iterator<JSONObject> msgIterator = pendingMessages.iterator();
            JSONObject message;
            while (msgIterator.hasNext()) {
                message = msgIterator.next();
                    try {

                            ByteBuffer buffer = ByteBuffer.wrap(message.toString().getBytes("UTF-8"));

                            if(clientChannel!=null&&clientChannel.isConnected()) {
                                while(buffer.hasRemaining()){
                                    clientChannel.write(buffer);
                                }
                                msgIterator.remove();
                                Thread.sleep(100);
                            }


                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            pendingMessages.clear();
        }
    }


    /**
     * Closes the current client but leaves the field set, so later flushes see it as no longer
     * connected and skip writing.
     */
    public  void closeClient(){

        try {
            if(clientChannel!=null&&clientChannel.isOpen()){
                clientChannel.close();
            }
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

    // 当接收到新消息时，告知所有监听器
    public void notifyListeners(String message) {
        for (SignalingCallback listener : listeners) {
            listener.onSignalingMessage(message);
        }
    }
}
