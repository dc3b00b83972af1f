/*
 * answer looks up the endpoint's required fields, giving 404 for an unknown endpoint and 400 for a
 * blank field other than danzi, and takes the house from fangwuzuoxiang, else zuoxiang. qi, law or
 * financial builds the body from head, section, row and measured; a null from qi, a nianming
 * without digits, becomes 400. trigram finds the first mountain character and its group's trigram;
 * star counts steps along CYCLE and reads VERSES[house]. For example 子 is mountain 1, group 0 of
 * 坎, CYCLE index 1; from a 乾 house (0) that is step 1, 六, so 六煞 and 凶.
 */
package compass.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Plain stand-in for the outside 理气 analysis service (Index/Api/&lt;name&gt;), which is not
 * rebuilt. Each answer is made from the request's own fields with the Eight Mansions rule (大游年):
 * the house's sitting mountain gives its trigram, and every measured direction (for 年命, the year's
 * 地支) gets the star that its trigram has from the house. A row shows the star beside its value
 * (mbjg) and the verdict, 吉 or 凶, in mbjx, as the app's result rows read it. A field that the
 * app sends empty (danzi may be empty) gives code 400. The reply travels as {code, message, content}, content being the answer's JSON in Base64;
 * the app's DecodeInterceptor unwraps it.
 */
final class AnalysisStandIn {

    private static final String MOUNTAINS = "壬子癸丑艮寅甲卯乙辰巽巳丙午丁未坤申庚酉辛戌乾亥";
    /** trigram of each group of three mountains, in the order of MOUNTAINS */
    private static final String MOUNTAIN_TRIGRAMS = "坎艮震巽离坤兑乾";
    /** the order in which the 大游年 verses count the trigrams */
    private static final String CYCLE = "乾坎艮震巽离坤兑";
    /** per house trigram (in CYCLE order), the stars of the trigrams that follow it in CYCLE */
    private static final String[] VERSES = {
            "六天五祸绝延生", "五天生延绝祸六", "六绝祸生延天五", "延生祸绝五天六",
            "天五六祸生绝延", "六五绝延祸生天", "天延绝生祸五六", "生祸延绝六五天"};
    private static final Map<Character, String> STARS = Map.of('生', "生气", '天', "天医", '延', "延年",
            '伏', "伏位", '祸', "祸害", '六', "六煞", '五', "五鬼", '绝', "绝命");
    private static final List<String> GOOD = List.of("生气", "天医", "延年", "伏位");

    private static final Map<String, String> LABELS = new LinkedHashMap<>();
    private static final Map<String, List<String>> FIELDS = new LinkedHashMap<>();

    static {
        String[][] labels = {{"fangwuzuoxiang", "房屋坐向"}, {"banshishifangwei", "办事室方位"},
                {"bangongzhuozuoxiang", "办公桌坐向"}, {"shuzhuofangwei", "书桌方位"}, {"shuzhuozuoxiang", "书桌坐向"},
                {"woshifangwei", "卧室方位"}, {"chuangtouchaoxiang", "床头朝向"}, {"shenweifangwei", "神位方位"},
                {"shenweizuoxiang", "神位坐向"}, {"chufangfangwei", "厨房方位"}, {"zaokouchaoxiang", "灶口朝向"},
                {"dingbazai", "定八宅"}, {"fangwei", "方位"}, {"zuoxiang", "坐向"}, {"lailong", "来龙"},
                {"nianming", "年命"}, {"name", "名称"}, {"danzi", "单字"}};
        for (String[] l : labels) LABELS.put(l[0], l[1]);
        FIELDS.put("bangongshi", List.of("fangwuzuoxiang", "banshishifangwei", "bangongzhuozuoxiang", "danzi", "nianming"));
        FIELDS.put("shufang", List.of("fangwuzuoxiang", "shuzhuofangwei", "shuzhuozuoxiang", "danzi", "nianming"));
        FIELDS.put("woshi", List.of("fangwuzuoxiang", "woshifangwei", "chuangtouchaoxiang", "danzi", "nianming"));
        FIELDS.put("shenwei", List.of("fangwuzuoxiang", "shenweifangwei", "shenweizuoxiang", "danzi", "nianming"));
        FIELDS.put("chufang", List.of("fangwuzuoxiang", "chufangfangwei", "zaokouchaoxiang", "dingbazai", "nianming"));
        FIELDS.put("common_one", List.of("fangwuzuoxiang", "fangwei", "name"));
        FIELDS.put("shuifa", List.of("name", "zuoxiang", "lailong", "danzi"));
        FIELDS.put("shanfa", List.of("name", "zuoxiang", "lailong", "danzi"));
        FIELDS.put("lailong", List.of("name", "zuoxiang", "lailong"));
        FIELDS.put("caiwei", List.of("name", "zuoxiang"));
    }

    private AnalysisStandIn() {
    }

    static byte[] answer(String endpoint, Map<String, String> fields) {
        List<String> names = FIELDS.get(endpoint);
        if (names == null) return wrap(404, "接口不存在", null);
        for (String name : names) {
            if (!name.equals("danzi") && fields.getOrDefault(name, "").trim().isEmpty()) {
                return wrap(400, "请完善数据：" + LABELS.get(name) + "为空", null);
            }
        }
        String houseField = fields.containsKey("fangwuzuoxiang") ? "fangwuzuoxiang" : "zuoxiang";
        int house = trigram(fields.get(houseField));
        if (house < 0) return wrap(400, "请完善数据：" + LABELS.get(houseField) + "不是二十四山方向", null);
        JsonObject body;
        switch (endpoint) {
            case "shuifa":
            case "shanfa":
            case "lailong":
                body = law(endpoint, fields, house);
                break;
            case "caiwei":
                body = financial(fields, house);
                break;
            default:
                body = qi(endpoint, names, fields, house);
        }
        return body == null ? wrap(400, "请完善数据：年命须为年份", null) : wrap(200, "", body);
    }

    private static byte[] wrap(int code, String message, JsonObject content) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("content", content == null ? null
                : Base64.getEncoder().encodeToString(CompassServer.GSON.toJson(content).getBytes(StandardCharsets.UTF_8)));
        return CompassServer.GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    /** trigram index in CYCLE of the first of the 24 mountains in the text, or -1 */
    static int trigram(String text) {
        for (char c : text.toCharArray()) {
            int m = MOUNTAINS.indexOf(c);
            if (m >= 0) return CYCLE.indexOf(MOUNTAIN_TRIGRAMS.charAt(m / 3));
        }
        return -1;
    }

    /** the star that trigram `to` has from a house of trigram `house` */
    static String star(int house, int to) {
        if (to == house) return "伏位";
        int step = (to - house + 8) % 8;
        return STARS.get(VERSES[house].charAt(step - 1));
    }

    private static String mountainsOf(int trigram) {
        int group = MOUNTAIN_TRIGRAMS.indexOf(CYCLE.charAt(trigram));
        return MOUNTAINS.substring(group * 3, group * 3 + 3);
    }

    /** a measured row: the value with the star of the direction in text, and its verdict */
    private static JsonObject measured(String kjmc, String value, int house, String text) {
        int to = trigram(text);
        if (to < 0) return row(kjmc, value + "：未知", "");
        String star = star(house, to);
        return row(kjmc, value + "：" + star, verdict(star));
    }

    private static String verdict(String star) {
        return GOOD.contains(star) ? "吉" : "凶";
    }

    private static JsonObject row(String kjmc, String mbjg, String mbjx) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"id", "sort", "time", "mbcj", "mbcj_child", "mbcs", "mbcs_child", "sxcs",
                "sxcs_child", "sxlb", "shizhunianming", "danzi_name"}) {
            r.addProperty(key, "");
        }
        r.addProperty("kjmc", kjmc);
        r.addProperty("mbjg", mbjg);
        r.addProperty("mbjx", mbjx);
        return r;
    }

    private static JsonObject section(String title, String note, JsonArray content) {
        JsonObject s = new JsonObject();
        s.addProperty("title", title);
        s.addProperty("note", note);
        s.add("content", content);
        return s;
    }

    private static JsonObject head(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("message", message);
        o.addProperty("success", true);
        o.addProperty("demo", "");
        o.addProperty("demo_note", "");
        o.addProperty("error", "");
        return o;
    }

    private static String houseNote(int house) {
        char t = CYCLE.charAt(house);
        return "坐" + mountainsOf(house) + "为" + t + "宅，属" + ("坎离震巽".indexOf(t) >= 0 ? "东四宅" : "西四宅");
    }

    /** danzi: "name,direction,position;..." */
    private static String[][] danzi(String text) {
        if (text == null || text.trim().isEmpty()) return new String[0][];
        String[] entries = text.split(";");
        String[][] out = new String[entries.length][];
        for (int i = 0; i < entries.length; i++) {
            String[] parts = entries[i].split(",", -1);
            out[i] = new String[]{parts[0], parts.length > 1 ? parts[1] : "", parts.length > 2 ? parts[2] : ""};
        }
        return out;
    }

    private static JsonObject qi(String endpoint, List<String> names, Map<String, String> f, int house) {
        JsonObject o = head("");
        JsonArray rows = new JsonArray();
        for (String name : names) {
            if (name.equals("danzi") || name.equals("nianming") || name.equals("name") || name.equals("dingbazai")) continue;
            rows.add(measured(LABELS.get(name), f.get(name), house, f.get(name)));
        }
        if (endpoint.equals("common_one")) {
            String title = f.get("name");
            for (String star : STARS.values()) {
                if (!title.contains(star.substring(0, 2))) continue;
                for (int t = 0; t < 8; t++) {
                    if (star(house, t).equals(star)) {
                        boolean inside = trigram(f.get("fangwei")) == t;
                        rows.add(row(star + "方", CYCLE.charAt(t) + "（" + mountainsOf(t) + "）：" + (inside ? "所测方位正在" : "所测方位不在") + star + "方", verdict(star)));
                    }
                }
            }
        }
        o.add("res", section("八宅游年", houseNote(house), rows));
        if (f.containsKey("nianming")) {
            String digits = f.get("nianming").replaceAll("[^0-9]", "");
            if (digits.isEmpty()) return null;
            int year = Integer.parseInt(digits);
            String stem = String.valueOf("甲乙丙丁戊己庚辛壬癸".charAt(Math.floorMod(year - 4, 10)));
            String branch = String.valueOf("子丑寅卯辰巳午未申酉戌亥".charAt(Math.floorMod(year - 4, 12)));
            String element = String.valueOf("木木火火土土金金水水".charAt(Math.floorMod(year - 4, 10)));
            JsonArray life = new JsonArray();
            life.add(measured("年命", stem + branch + "年（天干" + stem + "属" + element + "）", house, branch));
            JsonObject res1 = section("事主年命", "", life);
            // the app's year row adds 年 after it
            res1.addProperty("nianming", year + "（" + stem + branch + "）");
            o.add("res_1", res1);
        }
        JsonArray items = new JsonArray();
        for (String[] d : danzi(f.get("danzi"))) {
            JsonArray res = new JsonArray();
            res.add(measured(d[0], d[1] + "方", house, d[1]));
            JsonObject item = section(d[0] + "（" + d[2] + "）", d[0] + "在" + d[1] + "方", null);
            item.remove("content");
            item.add("res", res);
            item.addProperty("count", 1);
            item.addProperty("value", d[1]);
            item.addProperty("mbcj_name", "");
            item.addProperty("mbcs_child_name", "");
            items.add(item);
        }
        JsonObject res3 = new JsonObject();
        res3.addProperty("title", "单字分析");
        res3.add("content", items);
        o.add("res_3", res3);
        return o;
    }

    private static JsonObject law(String endpoint, Map<String, String> f, int house) {
        JsonObject o = head("");
        o.addProperty("name", f.get("name"));
        o.addProperty("use", endpoint);
        o.add("res", new JsonArray());
        JsonArray dragon = new JsonArray();
        dragon.add(measured("来龙", f.get("lailong") + "方", house, f.get("lailong")));
        o.add("res_one", section("来龙", "来龙入首之方", dragon));
        JsonArray around = new JsonArray();
        for (String[] d : danzi(f.get("danzi"))) around.add(measured(d[0] + "（" + d[2] + "）", d[1] + "方", house, d[1]));
        o.add("res_two", section(endpoint.equals("shuifa") ? "水口" : "山峰", "", around));
        JsonArray sit = new JsonArray();
        sit.add(measured("坐向", f.get("zuoxiang") + "，" + houseNote(house), house, f.get("zuoxiang")));
        o.add("res_three", section("坐向", "", sit));
        o.addProperty("res_no_data", "敬请期待");
        return o;
    }

    private static JsonObject financial(Map<String, String> f, int house) {
        JsonObject o = head("");
        o.addProperty("title", f.get("name") + "财位");
        int n = 1;
        for (String star : GOOD) {
            for (int t = 0; t < 8; t++) {
                if (!star(house, t).equals(star)) continue;
                JsonArray rows = new JsonArray();
                rows.add(row("方位", CYCLE.charAt(t) + "（" + mountainsOf(t) + "）：" + star, verdict(star)));
                // the app titles it "N、财位" + this
                o.add("res_" + n++, section(star, houseNote(house), rows));
            }
        }
        return o;
    }
}
