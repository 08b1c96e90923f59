package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * The replacement backend: the app's server can't be had, so this one HTTPS server answers for
 * every *.example name the app calls (stubs/net/hosts points them at this machine). It keeps its
 * state in memory, seeded from the files in stubs/backend/seed, and computes each answer from the
 * request and that state. Both URL forms, app.php?c=C&a=A and app.php/C/A, reach the handler
 * registered as "C/A"; other GETs serve the seeded images, uploads and articles. Tests and the
 * backend's own (operator) calls reach it through public static methods that take and return JDK
 * types only, since the app's code runs in Robolectric's class loader.
 */
public final class Backend {

    /** Handles one call; returns the whole JSON body. */
    public interface Handler {
        JsonObject handle(Call call);
    }

    private static final String DIR = "stubs";
    private static final String PASSWORD = "changeit";
    /** MockWebServer logs every request; only its warnings are shown. */
    private static final Logger SERVER_LOG = Logger.getLogger(MockWebServer.class.getName());
    private static Backend instance;

    final Gson gson = new Gson();
    private final Map<String, Handler> routes = new HashMap<>();
    private final MockWebServer server = new MockWebServer();
    private JsonObject store;
    /** Uploaded files by path, served back on GET. */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Routes whose next call gets a server error (see {@link #failNext}). */
    private final java.util.Set<String> down = Collections.synchronizedSet(new java.util.HashSet<>());

    private Backend() {
        AccountApi.register(this);
        ContentApi.register(this);
        MineApi.register(this);
        MallApi.register(this);
        StMallApi.register(this);
        WalletApi.register(this);
        VerifyApi.register(this);
        TeamApi.register(this);
        TravelApi.register(this);
        SearchApi.register(this);
        reset();
    }

    /** Starts the backend once per JVM and returns it. */
    public static synchronized Backend start() {
        if (instance == null) {
            Backend backend = new Backend();
            try {
                backend.listen();
            } catch (Exception e) {
                throw new IllegalStateException("replacement backend did not start", e);
            }
            instance = backend;
        }
        return instance;
    }

    public static Backend get() {
        return start();
    }

    /** The next call of the route ("C/A") answers HTTP 500, as the server does when it is down. */
    public static void failNext(String route) {
        start().down.add(route);
    }

    private void listen() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(DIR, "net/server.p12"))) {
            keyStore.load(in, PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, PASSWORD.toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        SERVER_LOG.setLevel(Level.WARNING);
        server.useHttps(ssl.getSocketFactory(), false);
        server.setProtocols(Collections.singletonList(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
        // The hosts file decides where the app's names lead; listen there.
        server.start(InetAddress.getByName("www.shop.example"), 443);
    }

    /** Puts the state back to the seed data. */
    public synchronized void reset() {
        store = new JsonObject();
        File[] seeds = new File(DIR, "backend/seed").listFiles();
        if (seeds != null) {
            for (File seed : seeds) {
                try {
                    JsonObject part = gson.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), JsonObject.class);
                    for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                        store.add(entry.getKey(), entry.getValue());
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        uploads.clear();
        down.clear();
    }

    void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    private synchronized MockResponse dispatch(RecordedRequest request) {
        String target = request.getPath().replaceAll("^/+", "/");
        String path = target;
        String query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            query = target.substring(q + 1);
        }
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(query, params);
        try {
            if (path.equals("/app.php") || path.startsWith("/app.php/")) {
                String name = path.equals("/app.php") ? params.get("c") + "/" + params.get("a") : path.substring("/app.php/".length());
                if (down.remove(name)) {
                    return new MockResponse().setResponseCode(500);
                }
                Call call = new Call(this, name, request.getHeader("Host"), params);
                readBody(request, call);
                Handler handler = routes.get(name);
                JsonObject body = handler == null ? Call.fail(404, "接口不存在: " + name) : handler.handle(call);
                return json(body);
            }
            return file(path.substring(1));
        } catch (Call.Failure failure) {
            return json(Call.fail(failure.code, failure.getMessage()));
        }
    }

    private MockResponse json(JsonObject body) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    /** Seeded images (stubs/backend/img), uploads, and the articles by name. */
    private MockResponse file(String path) {
        byte[] bytes = uploads.get(path);
        File image = new File(DIR, "backend/img/" + path);
        try {
            if (bytes == null && !path.contains("..") && image.isFile()) {
                bytes = Files.readAllBytes(image.toPath());
            }
        } catch (IOException e) {
            bytes = null;
        }
        if (bytes != null) {
            return new MockResponse().setHeader("Content-Type", path.endsWith(".png") ? "image/png" : "image/jpeg").setBody(new Buffer().write(bytes));
        }
        if (path.startsWith("article/") && store.has("articles") && store.getAsJsonObject("articles").has(path.substring(8))) {
            String html = store.getAsJsonObject("articles").getAsJsonObject(path.substring(8)).get("content").getAsString();
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
        }
        return new MockResponse().setResponseCode(404);
    }

    private void readBody(RecordedRequest request, Call call) {
        String type = request.getHeader("Content-Type");
        byte[] body = request.getBody().readByteArray();
        if (type == null || body.length == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            Multipart.parse(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(key, value);
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    /** The named list in the state, created when missing. */
    JsonArray list(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonArray());
        }
        return store.getAsJsonArray(name);
    }

    /** The named map in the state, created when missing. */
    JsonObject map(String name) {
        if (!store.has(name)) {
            store.add(name, new JsonObject());
        }
        return store.getAsJsonObject(name);
    }
}
