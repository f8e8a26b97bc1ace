/*
 * Stand-in for the app's content API and admin API (the real servers can't be had here).
 * A small HTTP server on this machine that answers every route the app calls under /v0/, each
 * answer computed from its data file (content/data.json) and the placeholder media under
 * content/storage (one solid colour each). Unknown slugs get 404. Purchases and event logs are
 * accepted and recorded in memory.
 *
 * Start: java -cp <classes:gson> com.ralnodor.whatsapp.stickers.server.ContentServer [port]
 * (port also from -Dport=..., default 8080; it listens on 127.0.0.1).
 */
package com.ralnodor.whatsapp.stickers.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ContentServer {

    public static final String API_PREFIX = "/v0/";
    public static final String STORAGE = "storage";
    private static final int DEFAULT_PORT = 8080;
    /** A category page with fewer postcards than this also gets "other postcards" (PostcardsData). */
    private static final int FEW_POSTCARDS = 6;
    private static final Pattern SIMILAR = Pattern.compile("postcards/categories/(\\d+)/postcards/(\\d+)/similar");
    private static final Pattern HOLIDAYS = Pattern.compile("postcards/categories/get-holidays/?(.*)");
    private static final Pattern AUTHOR = Pattern.compile("author/([^/]+)/postcards");

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final JsonObject data;
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, JsonObject> postcards = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> favorites = new ConcurrentHashMap<>();
    /** Everything posted to payment/purchase, log and logs, in arrival order. */
    private final List<JsonObject> recorded = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public ContentServer() throws IOException {
        try (Reader reader = new InputStreamReader(resource("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("categories")) {
            categories.put(str(e, "fullSlug"), e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("postcards")) {
            JsonObject p = e.getAsJsonObject();
            postcards.put(str(p, "category") + "/" + str(p, "slug"), p);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", DEFAULT_PORT);
        ContentServer contentServer = new ContentServer();
        contentServer.start(port);
        System.out.println("Content server stand-in on http://127.0.0.1:" + contentServer.getPort() + API_PREFIX);
    }

    /** Starts on 127.0.0.1; port 0 picks a free one (see getPort). */
    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public List<JsonObject> getRecorded() {
        return Collections.unmodifiableList(recorded);
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!path.startsWith(API_PREFIX)) {
                send(ex, 404, "application/json", error(404, "not found"));
                return;
            }
            String route = path.substring(API_PREFIX.length());
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (route.startsWith(STORAGE + "/")) {
                storage(ex, route.substring(STORAGE.length() + 1));
                return;
            }
            JsonElement answer = "POST".equals(ex.getRequestMethod()) ? post(route, readBody(ex)) : get(ex, route, q);
            if (answer == null) {
                send(ex, 404, "application/json", error(404, "not found"));
            } else {
                JsonObject envelope = new JsonObject();
                envelope.add("data", answer);
                envelope.add("errors", new JsonArray());
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json", error(500, String.valueOf(e)));
        }
    }

    /** The answer's data, or null for 404. */
    private JsonElement get(HttpExchange ex, String route, Map<String, String> q) {
        Matcher m;
        switch (route) {
            case "configs/android/phone":
                return config(ex, q);
            case "postcards/categories/page/home":
            case "postcards/page/mobile-home":
                return homePage(intParam(q, "page", 1), intParam(q, "limit", 24), q.get("date"));
            case "postcards/get-by":
                return getBy(q.get("fullSlug"), intParam(q, "page", 1), intParam(q, "limit", 24), q.get("userId"));
            case "postcards/menus/mobile-menu/categories":
                return categoriesMenu();
            case "postcards/menu/mobile-slider/categories":
                return slider();
            case "category":
                return categorySummary(q.get("fullSlug"));
            case "postcards/categories/names":
                return names("name-day");
            case "postcards/categories/birthday/names":
                return names("birthday");
            case "postcards/categories/anniversary":
                return anniversaries();
            case "postcards/rules":
                return data.getAsJsonObject("rules").get(String.valueOf(q.get("type")));
            case "postcards/get-stickers":
                return stickerPacks(intParam(q, "page", 1), intParam(q, "limit", 8));
            case "postcards/favorite/android":
                return favoritesPage(q.get("userId"), intParam(q, "page", 1), intParam(q, "limit", 24));
            case "subscriptions":
                return data.get("subscriptions");
            default:
                break;
        }
        if ((m = SIMILAR.matcher(route)).matches()) {
            return similar(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
        }
        if ((m = HOLIDAYS.matcher(route)).matches()) {
            return holidays(m.group(1));
        }
        if ((m = AUTHOR.matcher(route)).matches()) {
            return author(m.group(1), intParam(q, "page", 1), intParam(q, "limit", 24), origin(ex));
        }
        return null;
    }

    private JsonElement post(String route, JsonObject body) {
        switch (route) {
            case "payment/purchase":
            case "log":
            case "logs":
                JsonObject record = new JsonObject();
                record.addProperty("route", route);
                record.add("body", body);
                recorded.add(record);
                System.out.println("recorded " + route + ": " + body);
                return body;
            case "postcards/favorite":
                favorites.computeIfAbsent(str(body, "userId"), k -> ConcurrentHashMap.newKeySet())
                        .add(body.get("postcardId").getAsInt());
                return body;
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- routes

    private JsonObject config(HttpExchange ex, Map<String, String> q) {
        String lang = language(ex, q);
        JsonObject translates = data.getAsJsonObject("translates");
        JsonObject texts = translates.getAsJsonObject(data.get("defaultLanguage").getAsString()).deepCopy();
        if (translates.has(lang)) {
            translates.getAsJsonObject(lang).entrySet().forEach(e -> texts.add(e.getKey(), e.getValue()));
        }
        JsonObject configs = data.getAsJsonObject("configs").deepCopy();
        configs.addProperty("storage_link", origin(ex) + API_PREFIX + STORAGE);
        JsonObject config = new JsonObject();
        config.add("configs", configs);
        config.add("stickerBadge", data.get("stickerBadge"));
        config.add("languages", data.get("languages"));
        config.add("translates", texts);
        return config;
    }

    /** The Lang header the app sends (or a lang query); the default when the data has no such language. */
    private String language(HttpExchange ex, Map<String, String> q) {
        String lang = q.containsKey("lang") ? q.get("lang") : ex.getRequestHeaders().getFirst("Lang");
        for (JsonElement l : data.getAsJsonArray("languages")) {
            if (str(l, "langKey").equals(lang)) return lang;
        }
        return data.get("defaultLanguage").getAsString();
    }

    private JsonObject homePage(int page, int limit, String date) {
        List<JsonObject> all = new ArrayList<>(postcards.values());
        List<String> today = holidayCategoriesOn(date);
        all.sort((a, b) -> Boolean.compare(!today.contains(str(a, "category")), !today.contains(str(b, "category"))));
        JsonObject result = pageOf(all, page, limit, "postcards", "totalPostcards", "totalPages");
        // No category: the app pages on through the category a page names, and this feed is all postcards.
        result.add("category", JsonNull.INSTANCE);
        result.add("otherPostcards", new JsonArray());
        return result;
    }

    /** fullSlug of a category (a page of its postcards) or of a postcard (the postcard). */
    private JsonObject getBy(String fullSlug, int page, int limit, String userId) {
        if (fullSlug == null) return null;
        JsonObject c = categories.get(fullSlug);
        if (c != null) {
            List<JsonObject> own = postcardsUnder(fullSlug);
            JsonObject result = pageOf(own, page, limit, "postcards", "totalPostcards", "totalPages");
            result.addProperty("type", "category");
            result.add("category", category(c, true));
            List<JsonObject> others = new ArrayList<>();
            if (own.size() < FEW_POSTCARDS) {
                // Postcards of the neighbouring categories (same top category), else of all others.
                for (JsonObject p : postcardsUnder(fullSlug.split("/")[0])) {
                    if (!isUnder(str(p, "category"), fullSlug)) others.add(p);
                }
                if (others.isEmpty()) {
                    for (JsonObject p : postcards.values()) {
                        if (!isUnder(str(p, "category"), fullSlug)) others.add(p);
                    }
                }
            }
            JsonObject other = pageOf(others, page, limit, "otherPostcards", "otherTotalPostcards", "otherTotalPages");
            other.entrySet().forEach(e -> result.add(e.getKey(), e.getValue()));
            return result;
        }
        JsonObject p = postcards.get(fullSlug);
        if (p == null) return null;
        List<JsonObject> inCategory = postcardsUnder(str(p, "category"));
        int i = inCategory.indexOf(p);
        JsonObject postcard = postcard(p, userId);
        if (i > 0) link(postcard, "prev", inCategory.get(i - 1));
        if (i < inCategory.size() - 1) link(postcard, "next", inCategory.get(i + 1));
        JsonObject result = new JsonObject();
        result.addProperty("type", "postcard");
        result.add("postcard", postcard);
        result.addProperty("totalPostcards", inCategory.size());
        result.addProperty("totalPages", 1);
        return result;
    }

    private JsonObject similar(int categoryId, int postcardId) {
        JsonObject c = null;
        for (JsonObject cat : categories.values()) {
            if (cat.get("id").getAsInt() == categoryId) c = cat;
        }
        if (c == null) return null;
        List<JsonObject> same = new ArrayList<>();
        for (JsonObject p : postcardsUnder(str(c, "fullSlug"))) {
            if (p.get("id").getAsInt() != postcardId) same.add(p);
        }
        return pageOf(same, 1, 20, "postcards", "totalPostcards", "totalPages");
    }

    private JsonArray categoriesMenu() {
        JsonArray menu = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (c.get("parent").isJsonNull()) menu.add(category(c, true));
        }
        return menu;
    }

    private JsonArray slider() {
        JsonArray items = new JsonArray();
        for (JsonElement slug : data.getAsJsonArray("slider")) {
            for (JsonObject p : postcards.values()) {
                if (str(p, "slug").equals(slug.getAsString())) items.add(postcard(p, null));
            }
        }
        return items;
    }

    private JsonObject categorySummary(String fullSlug) {
        JsonObject c = fullSlug == null ? null : categories.get(fullSlug);
        if (c == null) return null;
        JsonObject summary = new JsonObject();
        for (String key : new String[]{"id", "title", "shortTitle", "fullSlug", "description"}) summary.add(key, c.get(key));
        JsonArray children = new JsonArray();
        for (JsonObject child : childrenOf(fullSlug)) children.add(categorySummary(str(child, "fullSlug")));
        summary.add("children", children);
        return summary;
    }

    /** month: "" for the whole year, else 1..12. */
    private JsonObject holidays(String month) {
        JsonArray months = data.getAsJsonArray("months");
        int wanted = month.isEmpty() ? 0 : parseInt(month, -1);
        if (wanted < 0 || wanted > 12) return null;
        JsonArray calendar = new JsonArray();
        for (int m = 1; m <= 12; m++) {
            JsonObject item = new JsonObject();
            item.addProperty("id", m);
            item.addProperty("link", "prazdniki/" + months.get(m - 1).getAsString().toLowerCase());
            item.addProperty("title", months.get(m - 1).getAsString());
            calendar.add(item);
        }
        Map<Integer, Map<Integer, JsonArray>> byMonth = new TreeMap<>();
        for (JsonElement e : data.getAsJsonArray("holidays")) {
            JsonObject h = e.getAsJsonObject();
            int m = h.get("month").getAsInt();
            if (wanted != 0 && m != wanted) continue;
            JsonObject highlight = new JsonObject();
            highlight.add("title", h.get("title"));
            highlight.add("fullSlug", h.get("category"));
            // the thumbnail (postcards/thumbs) is its category's first postcard; the big image is the holiday's own
            List<JsonObject> shown = postcardsUnder(str(h, "category"));
            highlight.add("image", shown.isEmpty() ? h.get("image") : shown.get(0).get("image"));
            highlight.add("background", h.get("background"));
            byMonth.computeIfAbsent(m, k -> new TreeMap<>()).computeIfAbsent(h.get("day").getAsInt(), k -> new JsonArray()).add(highlight);
        }
        JsonArray holidays = new JsonArray();
        byMonth.forEach((m, days) -> {
            JsonObject hm = new JsonObject();
            hm.addProperty("monthId", String.valueOf(m));
            hm.addProperty("monthName", months.get(m - 1).getAsString());
            JsonArray dates = new JsonArray();
            days.forEach((day, list) -> {
                JsonObject date = new JsonObject();
                date.addProperty("day", day);
                date.addProperty("month", m);
                date.addProperty("dateShortTitle", day + "." + m);
                date.addProperty("dateTitle", day + " " + months.get(m - 1).getAsString());
                date.add("dateHolidays", list);
                dates.add(date);
            });
            hm.add("holidayDates", dates);
            holidays.add(hm);
        });
        JsonObject result = new JsonObject();
        result.add("calendar", calendar);
        result.add("holidays", holidays);
        return result;
    }

    /** {"groups": {"A": [{"firstValue": name, "secondValue": link}]}}, letters in order. */
    private JsonObject names(String list) {
        Map<String, JsonArray> groups = new TreeMap<>();
        for (JsonElement e : data.getAsJsonObject("names").getAsJsonArray(list)) {
            String title = str(e, "title");
            JsonObject pair = new JsonObject();
            pair.addProperty("firstValue", title);
            pair.addProperty("secondValue", str(e, "fullSlug"));
            groups.computeIfAbsent(title.substring(0, 1).toUpperCase(), k -> new JsonArray()).add(pair);
        }
        JsonObject result = new JsonObject();
        result.add("groups", gson.toJsonTree(groups));
        return result;
    }

    /** The anniversary categories as {"slug": title, "name": fullSlug}: the app shows "slug" and opens "name" (AnniversaryAdapter). */
    private JsonObject anniversaries() {
        JsonArray items = new JsonArray();
        for (JsonObject c : childrenOf("yubiley")) {
            JsonObject item = new JsonObject();
            item.add("slug", c.get("title"));
            item.add("name", c.get("fullSlug"));
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("items", items);
        return result;
    }

    private JsonObject stickerPacks(int page, int limit) {
        List<JsonObject> packs = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("stickerPacks")) packs.add(e.getAsJsonObject());
        JsonObject result = pageOf(packs, page, limit, "stickerPacks", "totalPacks", "totalPages");
        result.add("androidPlayStoreLink", data.get("stickersPlayStoreLink"));
        return result;
    }

    private JsonObject favoritesPage(String userId, int page, int limit) {
        Set<Integer> ids = favorites.getOrDefault(String.valueOf(userId), Collections.emptySet());
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : postcards.values()) {
            if (ids.contains(p.get("id").getAsInt())) list.add(p);
        }
        JsonObject result = pageOf(list, page, limit, "postcards", "totalPostcards", "totalPages");
        result.add("otherPostcards", new JsonArray());
        return result;
    }

    private JsonObject author(String id, int page, int limit, String origin) {
        for (JsonElement e : data.getAsJsonArray("authors")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "id").equals(id)) continue;
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement slug : a.getAsJsonArray("postcards")) {
                for (JsonObject p : postcards.values()) {
                    if (str(p, "slug").equals(slug.getAsString())) list.add(p);
                }
            }
            JsonObject result = pageOf(list, page, limit, "postcards", "totalPostcards", "totalPages");
            JsonObject author = new JsonObject();
            author.add("name", a.get("name"));
            author.addProperty("avatar", origin + API_PREFIX + STORAGE + "/authors/" + str(a, "avatar"));
            result.add("author", author);
            return result;
        }
        return null;
    }

    private void storage(HttpExchange ex, String file) throws IOException {
        InputStream in = file.contains("..") ? null : ContentServer.class.getResourceAsStream("/content/storage/" + file);
        if (in == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        try (InputStream input = in) {
            String ext = file.substring(file.lastIndexOf('.') + 1);
            send(ex, 200, "jpg".equals(ext) ? "image/jpeg" : "mp4".equals(ext) ? "video/mp4" : "image/" + ext, input.readAllBytes());
        }
    }

    // ---------------------------------------------------------------- model helpers

    private List<JsonObject> childrenOf(String fullSlug) {
        List<JsonObject> children = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            if (!c.get("parent").isJsonNull() && str(c, "parent").equals(fullSlug)) children.add(c);
        }
        return children;
    }

    private static boolean isUnder(String category, String fullSlug) {
        return category.equals(fullSlug) || category.startsWith(fullSlug + "/");
    }

    /** The postcards of a category and of its subcategories. */
    private List<JsonObject> postcardsUnder(String fullSlug) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : postcards.values()) {
            if (isUnder(str(p, "category"), fullSlug)) list.add(p);
        }
        return list;
    }

    private List<String> holidayCategoriesOn(String date) {
        List<String> list = new ArrayList<>();
        LocalDate day;
        try {
            day = date == null ? null : LocalDate.parse(date);
        } catch (RuntimeException e) {
            day = null;
        }
        if (day == null) return list;
        for (JsonElement e : data.getAsJsonArray("holidays")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("month").getAsInt() == day.getMonthValue() && h.get("day").getAsInt() == day.getDayOfMonth()) {
                list.add(str(h, "category"));
            }
        }
        return list;
    }

    /** A category as the app reads it; children and tags (its subcategories) when withChildren. */
    private JsonObject category(JsonObject c, boolean withChildren) {
        JsonObject category = new JsonObject();
        for (String key : new String[]{"id", "title", "shortTitle", "slug", "fullSlug", "description", "icon"}) {
            category.add(key, c.get(key));
        }
        category.add("metaTitle", c.get("title"));
        category.add("seoTitle", c.get("title"));
        category.add("link", c.get("fullSlug"));
        category.addProperty("image", str(c, "icon") + ".png");
        JsonArray children = new JsonArray();
        JsonArray tags = new JsonArray();
        if (withChildren) {
            for (JsonObject child : childrenOf(str(c, "fullSlug"))) {
                children.add(category(child, true));
                JsonObject tag = new JsonObject();
                tag.add("id", child.get("id"));
                tag.add("title", child.get("shortTitle"));
                tag.add("fullSlug", child.get("fullSlug"));
                tags.add(tag);
            }
        }
        category.add("children", children);
        category.add("tags", tags);
        return category;
    }

    /** A postcard as the app reads it: a gif with a jpg thumbnail, in its category. */
    private JsonObject postcard(JsonObject p, String userId) {
        JsonObject c = categories.get(str(p, "category"));
        JsonObject postcard = new JsonObject();
        postcard.add("id", p.get("id"));
        postcard.add("categoryId", c.get("id"));
        postcard.addProperty("categoryFullSlug", str(c, "fullSlug"));
        postcard.addProperty("fullSlug", str(c, "fullSlug") + "/" + str(p, "slug"));
        postcard.add("title", p.get("title"));
        postcard.add("image", p.get("image"));
        postcard.addProperty("isFavorite", favorites.getOrDefault(String.valueOf(userId), Collections.emptySet())
                .contains(p.get("id").getAsInt()));
        JsonArray cats = new JsonArray();
        cats.add(category(c, false));
        postcard.add("categories", cats);
        postcard.addProperty("hasGif", true);
        postcard.addProperty("hasJpeg", true);
        postcard.addProperty("hasMp4", false);
        postcard.addProperty("hasWebm", false);
        postcard.addProperty("hasWebp", false);
        postcard.add("androidExt", p.get("androidExt"));
        postcard.add("youtubeLink", JsonNull.INSTANCE);
        postcard.add("posterImage", JsonNull.INSTANCE);
        return postcard;
    }

    private void link(JsonObject postcard, String which, JsonObject other) {
        postcard.addProperty(which + "Postcard", str(other, "category") + "/" + str(other, "slug"));
        postcard.add(which + "PostcardId", other.get("id"));
        postcard.add(which + "PostcardCategId", categories.get(str(other, "category")).get("id"));
    }

    /** Page (1-based) of items under listKey, with the item total and the page count. */
    private JsonObject pageOf(List<JsonObject> items, int page, int limit, String listKey, String totalKey, String pagesKey) {
        limit = Math.max(1, limit);
        JsonArray list = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * limit; i < Math.min(items.size(), Math.max(1, page) * limit); i++) {
            JsonObject item = items.get(i);
            list.add(postcards.containsValue(item) ? postcard(item, null) : item);
        }
        JsonObject result = new JsonObject();
        result.add(listKey, list);
        result.addProperty(totalKey, items.size());
        result.addProperty(pagesKey, (items.size() + limit - 1) / limit);
        return result;
    }

    // ---------------------------------------------------------------- plumbing

    private static InputStream resource(String name) throws IOException {
        InputStream in = ContentServer.class.getResourceAsStream("/content/" + name);
        if (in == null) throw new IOException("missing resource content/" + name);
        return in;
    }

    private static String str(JsonElement e, String key) {
        JsonElement v = e.getAsJsonObject().get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString();
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static int intParam(Map<String, String> q, String key, int fallback) {
        return q.containsKey(key) ? parseInt(q.get(key), fallback) : fallback;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            q.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static JsonObject readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ex.getRequestBody().transferTo(out);
        String body = out.toString(StandardCharsets.UTF_8);
        JsonElement json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body);
        return json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    private static String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private byte[] error(int code, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(err);
        JsonObject envelope = new JsonObject();
        envelope.add("data", JsonNull.INSTANCE);
        envelope.add("errors", errors);
        return gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
