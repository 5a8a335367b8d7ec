// Stand-in for the app's HTTP backends (see the class comment): test support, not app code.
package backend;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Stand-in for the app's HTTP backends (user, property, shop, gateway, smart-device and pay hosts under
 * the `.example` names in ApiUrls), which can't be had here. It is not a business server: it answers each
 * request from a JSON file in a data folder, found by host and path
 * (`<data>/<host>/<path>.json`, e.g. `data/user.community-plat.example/userplat/.../moveLogin.dd.json`);
 * a `<path>.status` file beside it gives another HTTP status. A request with no file gets HTTP 404, so
 * the app's own error path shows. Every request is recorded (method, URL, headers, form fields, body).
 *
 * The app reaches it only through settings: the JVM proxy properties point the app's own OkHttpClient at
 * 127.0.0.1 (one port for plain HTTP, one that answers CONNECT and opens a TLS tunnel for HTTPS, with a
 * certificate of its own for the `.example` hosts, which the JVM's trust-store settings make trusted).
 */
public class BackendStandIn {

    /** One request the app sent. */
    public static class Recorded {
        public final String method;
        public final String url;
        public final Headers headers;
        public final String body;
        public final Map<String, String> form;

        Recorded(String method, String url, Headers headers, String body, Map<String, String> form) {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.body = body;
            this.form = form;
        }

        @Override
        public String toString() {
            return method + " " + url + (form.isEmpty() ? "" : " " + form);
        }
    }

    private final File dataDir;
    private final MockWebServer http = new MockWebServer();
    private final MockWebServer https = new MockWebServer();
    private final List<Recorded> requests = Collections.synchronizedList(new ArrayList<Recorded>());

    public BackendStandIn(File dataDir) {
        this.dataDir = dataDir;
    }

    /** Starts both ports on 127.0.0.1 and points the JVM proxy settings at them. */
    public BackendStandIn start() throws IOException {
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        http.setDispatcher(new Answerer("http"));
        https.setDispatcher(new Answerer("https") {
            @Override
            public MockResponse peek() {
                // the first request on a connection is CONNECT: answer it, then speak TLS
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
        });
        HandshakeCertificates server = new HandshakeCertificates.Builder()
                .heldCertificate(certificate()).build();
        https.useHttps(server.sslSocketFactory(), true);
        https.setProtocolNegotiationEnabled(false);
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http.start(loopback, 0);
        https.start(loopback, 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(http.getPort()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(https.getPort()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    /**
     * The key and certificate (for the `.example` hosts) in the key store that the JVM trusts: Surefire
     * names it in javax.net.ssl.trustStore (pom.xml), tools/android-prep.sh makes it.
     */
    private static HeldCertificate certificate() throws IOException {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            KeyStore keyStore = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType"));
            keyStore.load(in, password);
            X509Certificate certificate = (X509Certificate) keyStore.getCertificate("backend");
            PrivateKey key = (PrivateKey) keyStore.getKey("backend", password);
            return new HeldCertificate(new KeyPair(certificate.getPublicKey(), key), certificate);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public void shutdown() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        http.shutdown();
        https.shutdown();
    }

    public File dataDir() {
        return dataDir;
    }

    /** Writes the answer for a URL (its query is ignored) into the data folder. */
    public BackendStandIn answer(String url, String json) throws IOException {
        File file = fileFor(HttpUrl.parse(url), ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Makes a URL answer with another HTTP status. */
    public BackendStandIn status(String url, int code) throws IOException {
        File file = fileFor(HttpUrl.parse(url), ".status");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), String.valueOf(code).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Every request so far, oldest first. */
    public List<Recorded> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The requests to a URL (query ignored), oldest first. */
    public List<Recorded> requestsTo(String url) {
        String wanted = url.contains("?") ? url.substring(0, url.indexOf('?')) : url;
        List<Recorded> found = new ArrayList<>();
        for (Recorded r : requests()) {
            String u = r.url.contains("?") ? r.url.substring(0, r.url.indexOf('?')) : r.url;
            if (u.equals(wanted)) found.add(r);
        }
        return found;
    }

    private File fileFor(HttpUrl url, String suffix) {
        String path = url.encodedPath();
        if (path.endsWith("/")) path = path + "index";
        return new File(new File(dataDir, url.host()), path + suffix);
    }

    private class Answerer extends Dispatcher {
        private final String scheme;

        Answerer(String scheme) {
            this.scheme = scheme;
        }

        @Override
        public MockResponse dispatch(RecordedRequest request) {
            if ("CONNECT".equals(request.getMethod())) {
                return new MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END);
            }
            String line = request.getRequestLine();
            String target = line.substring(line.indexOf(' ') + 1, line.lastIndexOf(' '));
            // a proxied plain request names the whole URL; inside a tunnel only the path is sent
            String url = target.startsWith("http") ? target : scheme + "://" + request.getHeader("Host") + target;
            String body = request.getBody().readUtf8();
            requests.add(new Recorded(request.getMethod(), url, request.getHeaders(), body,
                    formOf(request.getHeader("Content-Type"), body)));
            HttpUrl parsed = HttpUrl.parse(url);
            try {
                File json = fileFor(parsed, ".json");
                File status = fileFor(parsed, ".status");
                int code = status.isFile()
                        ? Integer.parseInt(new String(Files.readAllBytes(status.toPath()), StandardCharsets.UTF_8).trim())
                        : json.isFile() ? 200 : 404;
                MockResponse response = new MockResponse().setResponseCode(code);
                if (json.isFile()) {
                    response.setHeader("Content-Type", "application/json;charset=UTF-8")
                            .setBody(new String(Files.readAllBytes(json.toPath()), StandardCharsets.UTF_8));
                }
                return response;
            } catch (IOException e) {
                return new MockResponse().setResponseCode(500).setBody(e.toString());
            }
        }
    }

    /** Form fields of a url-encoded or multipart body (file parts by their file name). */
    static Map<String, String> formOf(String contentType, String body) {
        Map<String, String> form = new LinkedHashMap<>();
        if (contentType == null || body.isEmpty()) return form;
        try {
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : body.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            } else if (contentType.startsWith("multipart/")) {
                String boundary = contentType.substring(contentType.indexOf("boundary=") + 9);
                for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
                    int headEnd = part.indexOf("\r\n\r\n");
                    int nameAt = part.indexOf("name=\"");
                    if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) continue;
                    String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                    int fileAt = part.indexOf("filename=\"");
                    String value = fileAt >= 0 && fileAt < headEnd
                            ? "file:" + part.substring(fileAt + 10, part.indexOf('"', fileAt + 10))
                            : part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
                    form.put(name, value);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return form;
    }
}
