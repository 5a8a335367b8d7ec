// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp.callback.FileCallBack, hongyang), written from the
// app's calls: saves the response body as destFileDir/destFileName, reporting progress on the main thread.
// onResponse(Object, int) receives the File (the app overrides that form, so this extends the raw Callback).
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

@SuppressWarnings("rawtypes")
public abstract class FileCallBack extends Callback {

    private final String destFileDir;
    private final String destFileName;
    private final Handler delivery = new Handler(Looper.getMainLooper());

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[2048];
        InputStream is = response.body().byteStream();
        FileOutputStream fos = new FileOutputStream(file);
        try {
            int len;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                final long size = total;
                final int requestId = id;
                delivery.post(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, size, requestId);
                    }
                });
            }
            fos.flush();
        } finally {
            fos.close();
            is.close();
        }
        return file;
    }
}
