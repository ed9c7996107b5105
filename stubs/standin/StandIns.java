/*
 * Stand-in for the two outside hosts the app calls over HTTPS, the maker's API (mtaapi.com, see
 * MtaApi) and the text-to-image API (wenxin.baidu.com, see WenxinApi): one HttpsServer on
 * 127.0.0.1:443 that serves both names with the certificate that certs.sh makes, routing by the
 * Host header and the path. The setting (hosts file, trust store) points the app's own URLs here.
 *
 * System properties: standin.keystore (default target/standin/server.p12), standin.storepass
 * (default changeit), standin.address (default 127.0.0.1), standin.port (default 443).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
    public static final String MTA_HOST = "mtaapi.com";
    public static final String WENXIN_HOST = "wenxin.baidu.com";
    /** Set JVM-wide once a server listens, so a second class loader (a new Robolectric sandbox) does not bind again. */
    private static final String RUNNING = "standin.running";
    private static final Pattern IMG = Pattern.compile("/img/(\\d{1,4})x(\\d{1,4})/([0-9a-f]{6})(-[\\w.]+)?\\.png");

    interface Route {
        void handle(HttpExchange ex) throws Exception;
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();

    private StandIns() {
    }

    /** Starts both stand-ins and returns once they listen; later calls in the same JVM do nothing. */
    public static synchronized void start() {
        if (System.getProperty(RUNNING) != null) {
            return;
        }
        try {
            char[] pass = System.getProperty("standin.storepass", "changeit").toCharArray();
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/server.p12"))) {
                keyStore.load(in, pass);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, pass);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            String address = System.getProperty("standin.address", "127.0.0.1");
            int port = Integer.getInteger("standin.port", 443);
            HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName(address), port), 0);
            server.setHttpsConfigurator(new HttpsConfigurator(ssl));
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "standin");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", StandIns::dispatch);
            MtaApi.register();
            WenxinApi.register();
            route(MTA_HOST, "/img/", StandIns::image);
            route(WENXIN_HOST, "/img/", StandIns::image);
            // The server's dispatcher thread takes the daemon flag of the thread that starts it.
            pool.submit(server::start).get();
            System.setProperty(RUNNING, address + ":" + port);
        } catch (Exception e) {
            throw new IllegalStateException("stand-in servers could not start: " + e, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stand-ins listening on " + System.getProperty(RUNNING) + " for " + MTA_HOST + " and " + WENXIN_HOST);
        Thread.currentThread().join();
    }

    /** A path ending in "/" is a prefix. */
    static void route(String host, String path, Route route) {
        ROUTES.put(host + path, route);
    }

    private static void dispatch(HttpExchange ex) {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String path = ex.getRequestURI().getPath();
            Route route = ROUTES.get(host + path);
            int slash = path.indexOf('/', 1);
            if (route == null && slash > 0) {
                route = ROUTES.get(host + path.substring(0, slash + 1));
            }
            if (route == null) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else {
                route.handle(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
            }
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    /** Fields of the query string. */
    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> map = new HashMap<>();
        String form = ex.getRequestURI().getRawQuery();
        if (form == null || form.isEmpty()) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    static byte[] body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    /** A JSON object's fields as text, or null when the text is no JSON object. */
    static Map<String, String> jsonFields(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            if (!element.isJsonObject()) {
                return null;
            }
            Map<String, String> map = new HashMap<>();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                map.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            return map;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The wire codec (as com.android.core.XSEUtils): URL-safe Base64 without padding of the UTF-8 JSON. */
    static String encode(String json) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes the wire codec, or null for text that is not of it. */
    static String decode(String data) {
        try {
            return data == null ? null : new String(Base64.getUrlDecoder().decode(data), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static String envelope(int code, String data) {
        JsonObject o = new JsonObject();
        o.addProperty("result_code", code);
        o.addProperty("result_data", data);
        return o.toString();
    }

    /** Resolution text like "1024*1536" as {width, height}, or null. */
    static int[] size(String resolution) {
        Matcher m = Pattern.compile("(\\d{1,4})\\*(\\d{1,4})").matcher(String.valueOf(resolution));
        if (!m.matches()) {
            return null;
        }
        int w = Integer.parseInt(m.group(1));
        int h = Integer.parseInt(m.group(2));
        return w > 0 && h > 0 && w <= 4096 && h <= 4096 ? new int[]{w, h} : null;
    }

    /** The picture's colour, taken from the prompt: hue from the text, saturation from the style, shifted per image. */
    static int colour(String text, String style, int index) {
        float hue = ((String.valueOf(text).hashCode() * 0x9E3779B9 >>> 8) / (float) (1 << 24)) + 47 * index / 360f;
        float saturation = 0.35f + ((String.valueOf(style).hashCode() & 0x7fffffff) % 40) / 100f;
        return Color.HSBtoRGB(hue, saturation, 0.85f) & 0xffffff;
    }

    /** The URL at which the host serves a w x h picture of one colour; tag tells pictures of one colour apart. */
    static String imageUrl(String host, int w, int h, int rgb, String tag) {
        return String.format("https://%s/img/%dx%d/%06x-%s.png", host, w, h, rgb, tag);
    }

    private static void image(HttpExchange ex) throws IOException {
        Matcher m = IMG.matcher(ex.getRequestURI().getPath());
        int w = m.matches() ? Integer.parseInt(m.group(1)) : 0;
        int h = m.matches() ? Integer.parseInt(m.group(2)) : 0;
        if (w < 1 || h < 1 || w > 4096 || h > 4096) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(m.group(3), 16)));
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, 200, "image/png", png.toByteArray());
    }
}
