/*
 * Replaces Glide's network loader for GlideUrl models with one backed by a custom OkHttpClient.
 * registerComponents builds an X509TrustManager that hands server certificate checks to the
 * platform's default trust store, wraps it in an SSLContext, and adds OkHttp's own host name
 * verifier and 20-second connect and read timeouts. It then swaps the resulting client into
 * Glide's registry through OkHttpUrlLoaderFactory. applyOptions leaves Glide's builder unchanged.
 */
package com.dd2007.app.zhihuixiaoqu.okhttp3.glideUtil;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

@Deprecated
public class OkHttpGlideModule implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        //使用系统证书校验的 okhttp
        X509TrustManager xtm = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) {

            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                // Each handshake looks up a fresh default trust manager through
                // defaultTrustManager and lets it decide; any CertificateException it throws
                // propagates and fails the connection.
                defaultTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        };
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean no client certificate is offered, and xtm is the only trust
            // manager, so every server chain on this client's sockets is judged by it.
            sslContext.init(null, new TrustManager[]{xtm}, new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

        HostnameVerifier hostnameVerifier = new HostnameVerifier() {
            @Override
            public boolean verify(String arg0, SSLSession arg1) {
                return OkHostnameVerifier.INSTANCE.verify(arg0, arg1);
            }
        };

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.sslSocketFactory(sslContext.getSocketFactory());
        builder.hostnameVerifier(hostnameVerifier);
        // Host names are checked by OkHttp's standard verifier, which matches the requested host
        // against the names in the server certificate.
        builder.hostnameVerifier(new HostnameVerifier() {        //校验主机名
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return OkHostnameVerifier.INSTANCE.verify(hostname, session);
            }
        });

        //超时时间
        builder.connectTimeout(20, TimeUnit.SECONDS);
        // Read timeout applies to each wait for data, so a slow image stream fails only after 20
        // seconds with no bytes arriving.
        builder.readTimeout(20, TimeUnit.SECONDS);
        OkHttpClient okHttpClient = builder.build();

        // 然后注册
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpUrlLoaderFactory(okHttpClient));
    }

    /**
     * Initialising the factory with a null KeyStore loads the platform's default trusted CAs, and
     * the first X509TrustManager it yields is returned. Security errors are wrapped in
     * CertificateException, and a factory with no X509 manager also throws one, so callers only
     * ever see that exception type.
     */
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    return (X509TrustManager) tm;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }
}
