package app.log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * One HTTP request over HttpURLConnection. execute() returns at once; the request runs on its own
 * thread and the callback is called on that thread.
 */
public class HttpRequest {

    private static final int TIMEOUT_MS = 8000;

    private final String method;
    private final String url;
    private final String message;
    private final ResponseCallback callback;

    /**
     * message is the request body. It is sent only with a method that has a body (POST, PUT) and
     * may be null.
     */
    public HttpRequest(String method, String url, String message, ResponseCallback callback) {
        this.method = method;
        this.url = url;
        this.message = message;
        this.callback = callback;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                sendRequest();
            }
        }, "HttpRequest").start();
    }

    private void sendRequest() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            boolean withBody = message != null && ("POST".equals(method) || "PUT".equals(method));
            if (withBody) {
                byte[] body = message.getBytes("UTF-8");
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(body.length);
                connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                callback.onError("Non-200 response to " + method + " to URL: " + url + " : "
                        + connection.getHeaderField(null));
                return;
            }
            InputStream in = connection.getInputStream();
            String response = readStream(in);
            in.close();
            callback.onResponse(response);
        } catch (SocketTimeoutException e) {
            callback.onError("HTTP " + method + " to " + url + " timeout");
        } catch (IOException e) {
            callback.onError("HTTP " + method + " to " + url + " error: " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }

    public interface ResponseCallback {
        void onError(String error);

        void onResponse(String response);
    }
}
