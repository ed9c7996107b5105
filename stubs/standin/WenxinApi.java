/*
 * Stand-in for the text-to-image API (https://wenxin.baidu.com/.../ernievilg/v1/txt2img and
 * /getImg), a renderer: txt2img checks the access token, takes the JSON body or the multipart form
 * with a reference image (at most 5 MB: the app compresses larger pictures) and creates a task;
 * getImg answers "still waiting" on the first poll and then the task's num pictures, made at the
 * requested resolution in a colour taken from the prompt (mixed with the reference image's mean
 * colour when there is one). Tasks live in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Answers the two text-to-image routes. txt2img checks the access token issued by issueToken,
 * reads its fields from a multipart form or else from a JSON body, validates them and stores a
 * task under a rising id. getImg looks that task up by taskId and reports on it. Unlike the real
 * service, which renders pictures from the prompt, each picture here is the URL of a PNG filled
 * with one flat colour. That colour comes from the text, style and index, and is averaged with the
 * reference image's mean colour when a readable one was sent.
 */
final class WenxinApi {
    static final String API_KEY = "standin-wenxin-api-key";
    static final String SECRET_KEY = "standin-wenxin-secret-key";
    private static final String BASE = "/moduleApi/portal/api/rest/1.0/ernievilg/v1/";
    private static final int MAX_NUM = 6;
    private static final int MAX_IMAGE = 5 * 1024 * 1024;

    private static final Set<String> TOKENS = ConcurrentHashMap.newKeySet();
    private static final Map<Integer, Task> TASKS = new ConcurrentHashMap<>();
    private static final AtomicInteger IDS = new AtomicInteger(6147000);

    private static final class Task {
        int id;
        String text;
        String style;
        String resolution;
        int[] size;
        int num;
        /** -1 without a reference image. */
        int referenceRgb = -1;
        String createTime;
        String requestId;
        int polls;
    }

    private WenxinApi() {
    }

    static void register() {
        StandIns.route(StandIns.WENXIN_HOST, BASE + "txt2img", WenxinApi::txt2img);
        StandIns.route(StandIns.WENXIN_HOST, BASE + "getImg", WenxinApi::getImg);
    }

    /** A new access token for the known key and secret, else null. */
    static String issueToken(String apiKey, String secretKey) {
        if (!API_KEY.equals(apiKey) || !SECRET_KEY.equals(secretKey)) {
            return null;
        }
        String token = "24." + UUID.randomUUID().toString().replace("-", "");
        TOKENS.add(token);
        return token;
    }

    /** The picture count, or -1 when it is no number from 1 to MAX_NUM. */
    static int count(String num) {
        try {
            int n = Integer.parseInt(String.valueOf(num).trim());
            return n >= 1 && n <= MAX_NUM ? n : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void answer(HttpExchange ex, int code, String msg, JsonObject data) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        StandIns.sendJson(ex, o.toString());
    }

    private static void txt2img(HttpExchange ex) throws IOException {
        byte[] body = StandIns.body(ex);
        Map<String, String> fields = new HashMap<>();
        byte[] image = multipart(ex, body, fields);
        if (image == null && fields.isEmpty()) {
            Map<String, String> json = StandIns.jsonFields(new String(body, StandardCharsets.UTF_8));
            if (json == null) {
                answer(ex, 4000, "请求体无效", null);
                return;
            }
            fields.putAll(json);
        }
        if (fields.get("access_token") == null || !TOKENS.contains(fields.get("access_token"))) {
            answer(ex, 110, "access_token 无效或已过期", null);
            return;
        }
        for (String key : new String[]{"text", "resolution", "num"}) {
            if (fields.get(key) == null || fields.get(key).trim().isEmpty()) {
                answer(ex, 4001, "缺少参数 " + key, null);
                return;
            }
        }
        Task task = new Task();
        task.size = StandIns.size(fields.get("resolution"));
        task.num = count(fields.get("num"));
        if (task.size == null || task.num < 1) {
            answer(ex, 4002, task.size == null ? "resolution 无效" : "num 无效", null);
            return;
        }
        if (image != null && image.length > MAX_IMAGE) {
            answer(ex, 4004, "参考图不能超过 5M", null);
            return;
        }
        task.id = IDS.incrementAndGet();
        task.text = fields.get("text");
        task.style = fields.get("style") == null ? "" : fields.get("style");
        task.resolution = fields.get("resolution");
        task.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        task.requestId = UUID.randomUUID().toString();
        if (image != null) {
            task.referenceRgb = meanColour(image);
        }
        TASKS.put(task.id, task);
        JsonObject data = new JsonObject();
        data.addProperty("taskId", task.id);
        data.addProperty("requestId", task.requestId);
        answer(ex, 0, "success", data);
    }

    private static void getImg(HttpExchange ex) throws IOException {
        Map<String, String> fields = StandIns.jsonFields(new String(StandIns.body(ex), StandardCharsets.UTF_8));
        if (fields == null) {
            answer(ex, 4000, "请求体无效", null);
            return;
        }
        if (fields.get("access_token") == null || !TOKENS.contains(fields.get("access_token"))) {
            answer(ex, 110, "access_token 无效或已过期", null);
            return;
        }
        Task task;
        try {
            task = TASKS.get(Integer.parseInt(String.valueOf(fields.get("taskId")).trim()));
        } catch (NumberFormatException e) {
            task = null;
        }
        if (task == null) {
            answer(ex, 4003, "任务不存在", null);
            return;
        }
        JsonObject data = new JsonObject();
        JsonArray urls = new JsonArray();
        boolean done;
        synchronized (task) {
            // The first poll of a task always reports status 0 with a wait of three seconds per
            // picture, and every later poll reports it finished however little time has passed;
            // the real service finishes only when rendering is done.
            done = task.polls++ > 0;
        }
        if (done) {
            for (int i = 0; i < task.num; i++) {
                int rgb = StandIns.colour(task.text, task.style, i);
                if (task.referenceRgb >= 0) {
                    rgb = mix(rgb, task.referenceRgb);
                }
                JsonObject img = new JsonObject();
                img.addProperty("image", StandIns.imageUrl(StandIns.WENXIN_HOST, task.size[0], task.size[1], rgb, task.id + "_" + i));
                img.addProperty("score", String.format(Locale.ROOT, "%.6f", 0.9 - 0.05 * i));
                urls.add(img);
            }
            data.addProperty("img", urls.get(0).getAsJsonObject().get("image").getAsString());
        } else {
            data.addProperty("img", "");
        }
        data.addProperty("waiting", done ? "" : (3 * task.num) + "s");
        data.add("imgUrls", urls);
        data.addProperty("createTime", task.createTime);
        data.addProperty("requestId", task.requestId);
        data.addProperty("style", task.style);
        data.addProperty("text", task.text);
        data.addProperty("resolution", task.resolution);
        data.addProperty("taskId", task.id);
        data.addProperty("status", done ? 1 : 0);
        answer(ex, 0, "success", data);
    }

    /**
     * Reads a multipart form into fields and returns the bytes of its "image" part; returns null
     * and leaves fields empty when the body is no multipart form.
     */
    private static byte[] multipart(HttpExchange ex, byte[] body, Map<String, String> fields) {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[] image = null;
        for (String part : text.split("\r\n--" + Pattern.quote(boundary))) {
            if (part.startsWith("--" + boundary)) {
                part = part.substring(boundary.length() + 2);
            }
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] value = part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1);
            if ("image".equals(name.group(1))) {
                image = value;
            } else {
                fields.put(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
        return image;
    }

    /** The mean colour of a picture, or -1 when the bytes are no picture ImageIO reads. */
    private static int meanColour(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img == null) {
                return -1;
            }
            long r = 0, g = 0, b = 0, n = 0;
            int step = Math.max(1, Math.max(img.getWidth(), img.getHeight()) / 64);
            for (int y = 0; y < img.getHeight(); y += step) {
                for (int x = 0; x < img.getWidth(); x += step) {
                    int rgb = img.getRGB(x, y);
                    r += rgb >> 16 & 0xff;
                    g += rgb >> 8 & 0xff;
                    b += rgb & 0xff;
                    n++;
                }
            }
            return (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
        } catch (IOException e) {
            return -1;
        }
    }

    private static int mix(int a, int b) {
        return ((a >> 16 & 0xff) + (b >> 16 & 0xff)) / 2 << 16 | ((a >> 8 & 0xff) + (b >> 8 & 0xff)) / 2 << 8 | ((a & 0xff) + (b & 0xff)) / 2;
    }
}
