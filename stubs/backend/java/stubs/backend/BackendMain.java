/*
 * Stand-in for the app's REST backend (not part of the app): an HTTP server on 127.0.0.1 (JDK
 * HttpServer) with the app's API at the root of the base URL, a file store for the OSS SDK
 * stand-in (which also serves resources/files), the music upload page, and the MQTT broker for
 * room events.
 *
 * Settings (system properties): backend.port (8080), backend.mqtt.port (1883), backend.seed (a
 * seed file path; default backend-seed.json on the class path).
 * Run: mvn -q exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.backend.BackendMain
 * Tests: BackendMain b = BackendMain.start(0, 0); ... b.getBaseUrl(), b.getMqttUrl(); b.stop();
 * (port 0 takes a free port).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class BackendMain {

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;
    private ScheduledExecutorService timer;
    private RoomBroker broker;
    private Api api;
    private String baseUrl;

    public static void main(String[] args) throws Exception {
        BackendMain b = start(Integer.getInteger("backend.port", 8080), Integer.getInteger("backend.mqtt.port", 1883));
        System.out.println("backend stand-in: API " + b.getBaseUrl() + ", MQTT " + b.getMqttUrl());
        Runtime.getRuntime().addShutdownHook(new Thread(b::stop));
    }

    /** Starts the HTTP server and the broker with the seed of backend.seed (or the class path one). */
    public static BackendMain start(int port, int mqttPort) throws IOException {
        BackendMain b = new BackendMain();
        b.broker = new RoomBroker();
        b.broker.start(mqttPort);
        b.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.baseUrl = "http://127.0.0.1:" + b.http.getAddress().getPort() + "/";
        b.api = new Api(Model.loadSeed(System.getProperty("backend.seed")), b.broker, b.baseUrl);
        b.pool = Executors.newFixedThreadPool(8);
        b.http.setExecutor(b.pool);
        b.http.createContext("/", b::handle);
        b.http.start();
        b.timer = Executors.newSingleThreadScheduledExecutor();
        b.timer.scheduleWithFixedDelay(b.api::sweep, 10, 10, TimeUnit.SECONDS);
        return b;
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            pool.shutdownNow();
            timer.shutdownNow();
            broker.stop();
            http = null;
        }
    }

    /** API base URL, e.g. http://127.0.0.1:8080/ (the value for daldarix.api.host) */
    public String getBaseUrl() {
        return baseUrl;
    }

    /** Broker URL, e.g. tcp://127.0.0.1:1883 (the value for daldarix.mqtt.broker) */
    public String getMqttUrl() {
        return "tcp://127.0.0.1:" + broker.getPort();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/oss/") && "POST".equals(method)) {
                // OSS SDK stand-in: /oss/<bucket>/<objectKey> with the object's bytes
                String key = path.substring("/oss/".length());
                files.put(key, body);
                send(ex, 200, "application/json", gson.toJson(Api.m("url", fileUrl(key))).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && "GET".equals(method)) {
                byte[] data = files.get(path.substring("/files/".length()));
                if (data == null) {
                    // files the seed refers to (resources/files)
                    try (InputStream in = BackendMain.class.getResourceAsStream(path)) {
                        data = in == null ? null : readAll(in);
                    }
                }
                String type = URLConnection.guessContentTypeFromName(path);
                send(ex, data == null ? 404 : 200, type == null ? "application/octet-stream" : type, data == null ? new byte[0] : data);
            } else if (path.startsWith("/music/up/")) {
                musicUpload(ex, method, path.substring("/music/up/".length()), body);
            } else {
                Map<String, String> params = "GET".equals(method) ? queryParams(ex.getRequestURI().getQuery())
                        : formParams(new String(body, StandardCharsets.UTF_8));
                Object data;
                int status = 0;
                String message = "ok";
                try {
                    data = api.call(method, path.substring(1), params);
                    if (data == null) {
                        send(ex, 404, "text/plain", new byte[0]);
                        return;
                    }
                } catch (Api.ApiError e) {
                    status = e.status;
                    message = e.getMessage();
                    data = null;
                } catch (NumberFormatException | JsonParseException | IllegalStateException e) {
                    status = Api.ERR_PARAM;
                    message = "参数错误";
                    data = null;
                }
                if (status != 0) {
                    System.err.println("[backend] " + method + " " + path + " -> " + status + " " + message);
                }
                Map<String, Object> result = Api.m("status", status, "message", message, "data", data);
                send(ex, 200, "application/json;charset=UTF-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The page behind upUrl: GET gives a file picker, POST ?name=<file name> with the file's bytes
     * stores it and tells the app (MusicDownloadMsg).
     */
    private void musicUpload(HttpExchange ex, String method, String token, byte[] body) throws IOException {
        Long uid = api.musicTokenOwner(token);
        if (uid == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else if ("POST".equals(method)) {
            String name = queryParams(ex.getRequestURI().getQuery()).getOrDefault("name", "music.mp3").replace('/', '_');
            String key = "music/" + uid + "/" + name;
            files.put(key, body);
            api.musicUploaded(uid, name, body.length, fileUrl(key));
            send(ex, 200, "application/json", gson.toJson(Api.m("url", fileUrl(key))).getBytes(StandardCharsets.UTF_8));
        } else {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>上传音乐</title></head><body>"
                    + "<input type=\"file\" id=\"f\" accept=\"audio/*\" multiple><p id=\"s\"></p><script>"
                    + "document.getElementById('f').onchange=function(){for(const f of this.files){"
                    + "fetch('?name='+encodeURIComponent(f.name),{method:'POST',body:f}).then(function(r){"
                    + "document.getElementById('s').textContent+=f.name+(r.ok?' 上传成功 ':' 上传失败 ');});}};"
                    + "</script></body></html>";
            send(ex, 200, "text/html;charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Download URL of a stored object, each path segment percent-encoded. */
    private String fileUrl(String key) throws IOException {
        StringBuilder sb = new StringBuilder(baseUrl).append("files");
        for (String segment : key.split("/")) {
            sb.append('/').append(URLEncoder.encode(segment, "UTF-8").replace("+", "%20"));
        }
        return sb.toString();
    }

    /** Form body (FormBody): name=value pairs, both URL-encoded in UTF-8. */
    private static Map<String, String> formParams(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return params;
    }

    /**
     * GET parameters read as ParameterInterceptor reads them (the decoded query split on &, pairs
     * without a value dropped), so the signed set is the same. The value runs to the end of the
     * pair: sig (Base64, which may end in '=') is added after the app's last split.
     */
    private static Map<String, String> queryParams(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && eq < pair.length() - 1) {
                    params.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
