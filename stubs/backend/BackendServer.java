/*
 * Stand-in for the app's backend (the placeholder host that HttpHelper names), a small program of
 * its own on the JDK's HTTP server. It answers the four calls of MeApi from its settings file and
 * the request:
 *   GET  /api/appRiskConfig       package lists "blackList"/"whiteList" of the settings
 *   POST /api/adSwitch            switches of the settings' "mode" and the other switch values; a
 *                                 new device id for a device that sends none; isBlacklist "1" when
 *                                 the request's blackList names an installed package
 *   POST /api/updateUserIdentity  records the identity update
 *   POST /api/logSend             records the log batch; a record without type or seq rejects it
 *   POST /analytics?tag=…         records the gzip-packed event-log envelope (app.upload.UploadUtil)
 * Each ad-switch request, identity update and accepted log batch is written as one line to the settings'
 * "record.file". Every setting can be overridden by the system property "backend.<name>"
 * (e.g. -Dbackend.mode=2), read at each request.
 * Start: java -cp <test class path> backend.BackendServer [settings file]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public final class BackendServer {
    public static final String DEFAULT_SETTINGS = "stubs/backend/backend.properties";
    private static final Gson GSON = new Gson();

    private final File settingsFile;
    private final HttpServer server;

    private BackendServer(File settingsFile, int port) throws IOException {
        this.settingsFile = settingsFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        File settings = new File(args.length > 0 ? args[0] : DEFAULT_SETTINGS);
        BackendServer backend = new BackendServer(settings, Integer.parseInt(settings(settings).getProperty("port", "8123")));
        System.out.println("backend stand-in: http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
    }

    /**
     * For tests: starts the stand-in on a free port once per JVM, with the settings file named by
     * the system property "backend.settings" (default stubs/backend/backend.properties), and points
     * the client at it through "backend.url". Returns that URL.
     */
    public static synchronized String ensureStarted() throws IOException {
        String url = System.getProperty("backend.url");
        if (url == null) {
            BackendServer backend = new BackendServer(new File(System.getProperty("backend.settings", DEFAULT_SETTINGS)), 0);
            url = "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/";
            System.setProperty("backend.url", url);
        }
        return url;
    }

    /** The file that receives the identity updates and log batches. */
    public static File recordFile() throws IOException {
        return new File(settings(new File(System.getProperty("backend.settings", DEFAULT_SETTINGS))).getProperty("record.file"));
    }

    private static Properties settings(File file) throws IOException {
        Properties settings = new Properties();
        try (InputStream in = new FileInputStream(file)) {
            settings.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("backend.")) {
                settings.setProperty(name.substring("backend.".length()), System.getProperty(name));
            }
        }
        return settings;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Properties settings = settings(settingsFile);
            byte[] bytes = exchange.getRequestBody().readAllBytes();
            String body = new String(bytes, StandardCharsets.UTF_8);
            String path = exchange.getRequestURI().getPath();
            switch (exchange.getRequestMethod() + " " + path) {
                case "GET /api/appRiskConfig": {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("blackList", dictList(settings.getProperty("blackList", "")));
                    data.put("whiteList", dictList(settings.getProperty("whiteList", "")));
                    reply(exchange, 200, 200, "ok", data);
                    break;
                }
                case "POST /api/adSwitch": {
                    JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                    String[] switches = switchesOf(settings.getProperty("mode", "0"));
                    if (switches == null) {
                        reply(exchange, 500, 500, "unknown mode " + settings.getProperty("mode"), null);
                        break;
                    }
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("adSwitch", switches[0]);
                    data.put("privacySwitch", switches[1]);
                    data.put("natureAdSwitch", settings.getProperty("natureAdSwitch", "0"));
                    // A device that already got its hardwareInfo sends it back and keeps it; a new one is issued an id.
                    String known = request.has("hardwareInfo") ? request.get("hardwareInfo").getAsString() : "";
                    data.put("hardwareInfo", known.isEmpty() ? "hw-" + UUID.randomUUID() : known);
                    data.put("privacyId", settings.getProperty("privacyId", ""));
                    // The device reports the installed packages of the risk config's blackList.
                    JsonArray blackList = request.has("blackList") && request.get("blackList").isJsonArray() ? request.getAsJsonArray("blackList") : new JsonArray();
                    data.put("isBlacklist", blackList.size() > 0 ? "1" : "0");
                    data.put("isMonitor", settings.getProperty("isMonitor", "0"));
                    record(settings, "adSwitch " + GSON.toJson(request));
                    reply(exchange, 200, 200, "ok", data);
                    break;
                }
                case "POST /api/updateUserIdentity": {
                    record(settings, "update " + GSON.toJson(JsonParser.parseString(body).getAsJsonObject()));
                    reply(exchange, 200, 200, "ok", null);
                    break;
                }
                case "POST /api/logSend": {
                    JsonArray batch = JsonParser.parseString(body).getAsJsonArray();
                    for (JsonElement item : batch) {
                        JsonObject log = item.getAsJsonObject();
                        if (!log.has("type") || log.get("type").isJsonNull() || !log.has("seq") || log.get("seq").isJsonNull()) {
                            reply(exchange, 400, 400, "type and seq are required", null);
                            return;
                        }
                    }
                    record(settings, "log " + GSON.toJson(batch));
                    reply(exchange, 200, 200, "ok", null);
                    break;
                }
                case "POST /analytics": {
                    // Event-log upload (app.upload.UploadUtil): a gzip-packed JSON envelope, recorded with its tag.
                    String text = new String(new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(bytes)).readAllBytes(), StandardCharsets.UTF_8);
                    String query = exchange.getRequestURI().getQuery();
                    record(settings, "analytics " + query + " " + GSON.toJson(JsonParser.parseString(text).getAsJsonObject()));
                    reply(exchange, 200, 200, "ok", null);
                    break;
                }
                default:
                    reply(exchange, 404, 404, "no such call: " + path, null);
            }
        } catch (RuntimeException e) {
            reply(exchange, 400, 400, "bad request: " + e, null);
        }
    }

    /** adSwitch/privacySwitch of mode "0" (no ads), "1" (ads, no privacy dialog) or "2" (both). */
    private static String[] switchesOf(String mode) {
        switch (mode) {
            case "0": return new String[]{"0", "1"};
            case "1": return new String[]{"1", "0"};
            case "2": return new String[]{"1", "1"};
            default: return null;
        }
    }

    private static Object[] dictList(String packages) {
        return java.util.Arrays.stream(packages.split(","))
                .map(String::trim)
                .filter(name -> !name.isEmpty())
                .map(name -> java.util.Collections.singletonMap("dictValue", name))
                .toArray();
    }

    private static synchronized void record(Properties settings, String line) throws IOException {
        File file = new File(settings.getProperty("record.file", "target/backend-records.log"));
        if (file.getAbsoluteFile().getParentFile() != null) {
            file.getAbsoluteFile().getParentFile().mkdirs();
        }
        try (Writer out = new FileWriter(file, StandardCharsets.UTF_8, true)) {
            out.write(line + "\n");
        }
    }

    private static void reply(HttpExchange exchange, int httpCode, int status, String msg, Object data) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", status);
        envelope.put("msg", msg);
        envelope.put("data", data);
        byte[] bytes = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(httpCode, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
