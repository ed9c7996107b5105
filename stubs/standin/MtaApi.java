/*
 * Stand-in for the maker's API server (https://mtaapi.com): the online config, the two data files
 * it names (home examples, free prompts) with their pictures, the user data store, the
 * text-to-image token, AI painting, the result upload and the feedback form. Requests carry
 * ?data=<wire codec of a JSON object>; replies other than the config and the data files are
 * encoded the same way. Everything it keeps lives in memory.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class MtaApi {
    static final String CONFIG_PATH = "/mta/QueryConfigByAppKeyServlet";
    static final String HOME_DATA = "https://mtaapi.com/data/home_case_data.json";
    static final String FREE_DATA = "https://mtaapi.com/data/free_random_data.json";
    static final int LIMIT_COUNT = 2;
    static final int WAITING_TIME = 3000;

    /** Banner examples: prompt and resolution type ("1" portrait, "-1" landscape, else square). */
    private static final String[][] BANNER = {
            {"清晨薄雾中的江南水乡，小桥流水，白墙黛瓦", "-1"},
            {"穿着汉服的少女站在樱花树下，微风吹起花瓣", "1"},
            {"夜空下发光的水母漂浮在未来城市上空", "0"},
    };
    /** Categories: name, then prompt and resolution type pairs. */
    private static final String[][] TYPES = {
            {"风景", "雪山脚下的湖泊倒映着星空", "-1", "金色麦田尽头的一座红色风车", "0", "云海之上的古老寺庙", "1"},
            {"人物", "戴着草帽在海边微笑的老渔夫", "1", "赛博朋克街头的机械义肢少年", "1", "月光下弹琵琶的古代女子", "0"},
            {"动物", "在月光下打盹的橘猫", "0", "穿越森林的白色麋鹿", "-1", "戴眼镜读书的小熊", "1"},
            {"幻想", "漂浮在空中的岛屿与瀑布", "-1", "水晶洞穴里沉睡的巨龙", "0", "用糖果搭成的城堡", "1"},
    };
    /** Free prompts, each at most 99 characters. */
    private static final String[] FREE = {
            "一只在月光下的猫",
            "春天的花园里盛开着五颜六色的郁金香",
            "宇航员骑着白马走在火星的沙漠上",
            "雨夜里亮着霓虹灯的老街小巷",
            "海底世界里游动的鲸鱼和发光的珊瑚",
            "山顶上的小木屋，窗外是漫天飞雪",
            "蒸汽火车穿过秋天的枫叶林",
            "水墨风格的竹林和一只仙鹤",
    };

    /** User data: "user id/data type" to record. */
    private static final Map<String, JsonObject> USER_DATA = new ConcurrentHashMap<>();
    /** Numeric ids the replies give to the app's user ids. */
    private static final Map<String, Integer> USER_IDS = new ConcurrentHashMap<>();
    private static final List<JsonObject> UPLOADS = new CopyOnWriteArrayList<>();
    private static final List<Map<String, String>> FEEDBACK = new CopyOnWriteArrayList<>();
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final AtomicInteger USERS = new AtomicInteger();
    private static final AtomicInteger TASKS = new AtomicInteger(500000);

    private MtaApi() {
    }

    static void register() {
        StandIns.route(StandIns.MTA_HOST, CONFIG_PATH, MtaApi::config);
        StandIns.route(StandIns.MTA_HOST, "/data/home_case_data.json", ex -> StandIns.sendJson(ex, homeData()));
        StandIns.route(StandIns.MTA_HOST, "/data/free_random_data.json", ex -> StandIns.sendJson(ex, freeData()));
        StandIns.route(StandIns.MTA_HOST, "/mta/UserDataServlet", MtaApi::userData);
        StandIns.route(StandIns.MTA_HOST, "/mta/BaiduWenxinTokenServlet", MtaApi::token);
        StandIns.route(StandIns.MTA_HOST, "/data_box/AIPaintingServlet", MtaApi::painting);
        StandIns.route(StandIns.MTA_HOST, "/data_box/UploadAIPaintingResultServlet", MtaApi::upload);
        StandIns.route(StandIns.MTA_HOST, "/api/feedback", MtaApi::feedback);
    }

    /** The request's decoded data fields, or null when data is missing or not of the codec. */
    private static Map<String, String> data(HttpExchange ex) {
        String json = StandIns.decode(StandIns.query(ex).get("data"));
        return json == null ? null : StandIns.jsonFields(json);
    }

    /** The data fields of a request that names a user and its token; else null, answered with 401. */
    private static Map<String, String> signedIn(HttpExchange ex) throws IOException {
        Map<String, String> data = data(ex);
        if (data == null || empty(data.get("user_id")) || empty(data.get("token"))) {
            reply(ex, 401, "请先登录");
            return null;
        }
        return data;
    }

    private static void reply(HttpExchange ex, int code, String data) throws IOException {
        StandIns.send(ex, 200, "text/plain;charset=utf-8", StandIns.encode(StandIns.envelope(code, data)).getBytes(StandardCharsets.US_ASCII));
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** The online config, in plain JSON; result_data is the config entries as a JSON array of {key, value}. */
    private static void config(HttpExchange ex) throws IOException {
        Map<String, String> data = data(ex);
        if (data == null || empty(data.get("app_key"))) {
            StandIns.sendJson(ex, StandIns.envelope(-1, "40001"));
            return;
        }
        JsonObject app = new JsonObject();
        app.addProperty("limit_mode", "day");
        app.addProperty("limit_count", LIMIT_COUNT);
        app.addProperty("bd_api_key", WenxinApi.API_KEY);
        app.addProperty("bd_secret_key", WenxinApi.SECRET_KEY);
        app.addProperty("free_random_data", FREE_DATA);
        app.addProperty("home_case_data", HOME_DATA);
        app.addProperty("xmb_ai_paiting_waiting_time", WAITING_TIME);
        JsonArray entries = new JsonArray();
        entry(entries, "app_config", app.toString());
        entry(entries, "kf_qq", "800012345");
        entry(entries, "kf_wx", "aidrawing_service");
        entry(entries, "newest_version_code", "1");
        StandIns.sendJson(ex, StandIns.envelope(200, entries.toString()));
    }

    private static void entry(JsonArray entries, String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("value", value);
        entries.add(o);
    }

    /** Banner and categories, each example with prompt, picture URL and resolution type. */
    private static String homeData() {
        JsonArray banner = new JsonArray();
        for (String[] b : BANNER) {
            banner.add(example(b[0], b[1]));
        }
        JsonArray types = new JsonArray();
        for (String[] t : TYPES) {
            JsonArray result = new JsonArray();
            for (int i = 1; i + 1 < t.length; i += 2) {
                result.add(example(t[i], t[i + 1]));
            }
            JsonObject type = new JsonObject();
            type.addProperty("text", t[0]);
            type.add("result", result);
            types.add(type);
        }
        JsonObject home = new JsonObject();
        home.add("bannar", banner);
        home.add("types", types);
        return home.toString();
    }

    private static JsonObject example(String prompt, String resolutionType) {
        int w = "1".equals(resolutionType) ? 512 : "-1".equals(resolutionType) ? 768 : 512;
        int h = "1".equals(resolutionType) ? 768 : 512;
        JsonObject o = new JsonObject();
        o.addProperty("prompt", prompt);
        o.addProperty("img_url", StandIns.imageUrl(StandIns.MTA_HOST, w, h, StandIns.colour(prompt, "", 0), "home"));
        o.addProperty("resolution_type", resolutionType);
        return o;
    }

    /** The free prompts, each with three portrait result pictures. */
    private static String freeData() {
        JsonArray list = new JsonArray();
        for (String text : FREE) {
            JsonArray result = new JsonArray();
            for (int i = 0; i < 3; i++) {
                result.add(StandIns.imageUrl(StandIns.MTA_HOST, 512, 768, StandIns.colour(text, "", i), "free" + i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("text", text);
            o.add("result", result);
            list.add(o);
        }
        return list.toString();
    }

    private static int userId(String user) {
        return USER_IDS.computeIfAbsent(user, u -> USERS.incrementAndGet());
    }

    /** With userdata it stores the user's record of data_type, without it reads it back. */
    private static void userData(HttpExchange ex) throws IOException {
        Map<String, String> data = signedIn(ex);
        if (data == null) {
            return;
        }
        if (empty(data.get("data_type"))) {
            reply(ex, 400, "缺少参数 data_type");
            return;
        }
        String key = data.get("user_id") + "/" + data.get("data_type");
        if (data.containsKey("userdata")) {
            JsonObject record = new JsonObject();
            JsonObject old = USER_DATA.get(key);
            record.addProperty("id", old != null ? old.get("id").getAsInt() : IDS.incrementAndGet());
            record.addProperty("user_id", userId(data.get("user_id")));
            record.addProperty("data_type", data.get("data_type"));
            record.addProperty("user_data", data.get("userdata"));
            USER_DATA.put(key, record);
            reply(ex, 200, record.toString());
        } else {
            JsonObject record = USER_DATA.get(key);
            reply(ex, 200, record == null ? "" : record.toString());
        }
    }

    /** The text-to-image token for the known key and secret. */
    private static void token(HttpExchange ex) throws IOException {
        Map<String, String> data = data(ex);
        String token = data == null ? null : WenxinApi.issueToken(data.get("api_key"), data.get("secret_key"));
        if (token == null) {
            reply(ex, 401, "api_key 或 secret_key 无效");
            return;
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.addProperty("data", token);
        reply(ex, 200, o.toString());
    }

    /** Makes num pictures of the prompt at the resolution and returns them. */
    private static void painting(HttpExchange ex) throws IOException {
        Map<String, String> data = signedIn(ex);
        if (data == null) {
            return;
        }
        int[] size = StandIns.size(data.get("resolution"));
        int num = WenxinApi.count(data.get("num"));
        if (empty(data.get("text")) || size == null || num < 1) {
            reply(ex, 400, empty(data.get("text")) ? "请输入描述词" : size == null ? "resolution 无效" : "num 无效");
            return;
        }
        String text = data.get("text");
        String style = data.get("style") == null ? "" : data.get("style");
        int task = TASKS.incrementAndGet();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        JsonArray list = new JsonArray();
        for (int i = 0; i < num; i++) {
            String url = StandIns.imageUrl(StandIns.MTA_HOST, size[0], size[1], StandIns.colour(text, style, i), "p" + task + "_" + i);
            JsonObject o = new JsonObject();
            o.addProperty("id", IDS.incrementAndGet());
            o.addProperty("taskId", task);
            o.addProperty("user_id", userId(data.get("user_id")));
            o.addProperty("img", url);
            o.addProperty("imgInOSS", url);
            o.addProperty("createTime", time);
            o.addProperty("text", text);
            o.addProperty("style", style);
            o.addProperty("orientation", size[1] > size[0] ? 1 : size[1] < size[0] ? -1 : 0);
            list.add(o);
        }
        reply(ex, 200, list.toString());
    }

    /** Stores the text-to-image result the app sends on (URL-encoded JSON in baidu_result_json). */
    private static void upload(HttpExchange ex) throws IOException {
        Map<String, String> data = signedIn(ex);
        if (data == null) {
            return;
        }
        JsonObject result;
        try {
            result = JsonParser.parseString(URLDecoder.decode(String.valueOf(data.get("baidu_result_json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            result = null;
        }
        if (result == null || !result.has("data")) {
            reply(ex, 400, "baidu_result_json 无效");
            return;
        }
        result.addProperty("upload_user_id", data.get("user_id"));
        UPLOADS.add(result);
        reply(ex, 200, String.valueOf(UPLOADS.size()));
    }

    /** The SDK's feedback form: content and contact in ?data=. */
    private static void feedback(HttpExchange ex) throws IOException {
        Map<String, String> fields = data(ex);
        if (fields == null || empty(fields.get("content"))) {
            reply(ex, 400, "反馈内容不能为空");
            return;
        }
        FEEDBACK.add(fields);
        reply(ex, 200, String.valueOf(FEEDBACK.size()));
    }
}
