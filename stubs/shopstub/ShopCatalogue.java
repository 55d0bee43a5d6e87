// Stand-in for the shop backend's catalogue: each product and each video by its id, with the fields the
// data files' lists show of it. ShopStub fills ${merchandise.<field>} from it (the product the request
// names), so one file answers for every product a list names, and answers video/details and
// video/praise for a video that has no file of its own; the searches find the products and videos
// whose names hold the word asked; a product's video list asked for one of its videos lists that
// video first. Used by ShopStub and ShopUsers.
package shopstub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** The products and videos the data files' lists name, read once. */
final class ShopCatalogue {

    /** A field and the names other lists give it, in the order they are asked. */
    private static final String[][] NAMES = {
            {"title", "abbreviation"},
            {"abbreviation", "title"},
            {"squareCoverImage", "coverImage", "coverimage", "itemimage", "image"},
            {"coverImage", "squareCoverImage", "coverimage", "itemimage", "image"},
            {"price", "minPrice", "vipPrice"},
            {"vipPrice", "minVipPrice", "price"},
            {"originalPrice", "contrastPrice", "price"},
            {"brokerageAmount", "rebateAmount", "brokerage"},
            {"merchTypeId", "merchtypeid"},
            {"coverimage", "coverImage", "squareCoverImage", "itemimage", "image"},
            {"itemimage", "coverimage", "coverImage", "squareCoverImage", "image"},
    };
    /** The fields of a product's row in the home's lists (merchandise/uptodate/search, the showcase). */
    static final String[] HOME_ROW = {"merchandiseId", "abbreviation", "title", "coverImage", "squareCoverImage", "price", "vipPrice", "brokerageAmount",
            "merchTypeId", "merchandiseType", "isPromotion", "soldout", "purchasePriceType", "tagTitle", "labelText", "merchandiseTags"};
    /** The fields of a product's row in the product picker's lists (merchandise/category, merchandise/search). */
    private static final String[] PICKER_ROW = {"merchandiseid", "merchandiseId", "title", "abbreviation", "coverimage", "itemimage", "price",
            "originalPrice", "buyertotal", "onsale", "soldout", "salerstatus", "saleItem"};
    private static final String[] PICTURES = {"squareCoverImage", "coverImage", "coverimage", "itemimage", "image", "merchTypePic"};
    static final String UNKNOWN_PRODUCT = "{\"code\":1,\"msg\":\"商品不存在\"}";

    private final ShopStub files;
    private Map<String, JsonObject> products;
    private Map<String, JsonObject> videos;
    /** Rows of the videos a list shows for any product: their ids name the product (${merchandiseId}). */
    private Map<String, JsonObject> productVideos;

    ShopCatalogue(ShopStub files) {
        this.files = files;
    }

    /** The product a request names (merchandiseId, or merchandiseid), "" when none. */
    static String productId(Map<String, String> params) {
        String id = params.get("merchandiseId");
        if (id == null || id.isEmpty()) id = params.get("merchandiseid");
        return id == null ? "" : id;
    }

    /** Whether this file answers for the product a request names (it shows ${merchandise.<field>}). */
    static boolean forProduct(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("${merchandise.");
    }

    /** Whether a list names this product. */
    synchronized boolean knows(String id) {
        read();
        return products.containsKey(id);
    }

    /** The product's field as its lists give it (or another name of it), null when none does. */
    synchronized String product(String id, String field) {
        read();
        JsonObject p = products.get(id);
        if (p == null) return null;
        String[] names = {field};
        for (String[] n : NAMES) {
            if (n[0].equals(field)) names = n;
        }
        for (String name : names) {
            JsonElement v = p.get(name);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return null;
    }

    /** The product a list names with this spec (merchTypeId), null when none. */
    synchronized String productOfSpec(String merchTypeId) {
        read();
        for (String id : products.keySet()) {
            if (merchTypeId.equals(product(id, "merchTypeId"))) return id;
        }
        return null;
    }

    /**
     * The answer (its text, placeholders unfilled) to a request that has no file of its own: a video's
     * details from the list row that shows it, a like or unlike counted on the video's own count; else
     * null.
     */
    String answer(String path, Map<String, String> params, String token) {
        String id = params.getOrDefault("videoId", "");
        String video = video(id);
        if (path.equals("video/details") && video != null) {
            return "{\"code\":0,\"msg\":\"success\",\"data\":" + video + "}";
        }
        if (path.equals("video/praise")) {
            JsonObject d = files.read("video/details", Map.of("videoId", id), token);
            JsonObject details = d != null && d.has("data") && d.get("data").isJsonObject() ? d.getAsJsonObject("data")
                    : video == null ? null : JsonParser.parseString(video).getAsJsonObject();
            if (details == null || !details.has("dzCount")) return null;
            // the count without this user's like, and with it when the user likes (operateType 1)
            int count = details.get("dzCount").getAsInt() - ("1".equals(details.has("isPraise") ? details.get("isPraise").getAsString() : "") ? 1 : 0);
            if ("1".equals(params.get("operateType"))) count++;
            return "{\"code\":0,\"msg\":\"success\",\"data\":{\"dzCount\":\"" + count + "\"}}";
        }
        return null;
    }

    /** This product as a list's row with these fields (named as that list names them), as the lists show it. */
    synchronized JsonObject row(String id, String... fields) {
        read();
        JsonObject row = new JsonObject();
        for (String f : fields) {
            JsonElement list = products.containsKey(id) ? products.get(id).get(f) : null;
            String v = f.equalsIgnoreCase("merchandiseId") ? id : product(id, f);
            if (list != null && list.isJsonArray()) row.add(f, list.deepCopy());
            else if (v != null) row.addProperty(f, v);
        }
        return row;
    }

    /**
     * A search's answer (its text, ${base} unfilled) built on the file's (json): the products
     * (merchandise/uptodate/search, the product picker's merchandise/search) or the videos
     * (video/search) whose names hold the word asked, the page asked (p, size: 10 by default) of them;
     * null for any other request.
     */
    synchronized String search(String path, Map<String, String> params, String json, String token) {
        read();
        boolean video = path.equals("video/search"), picker = path.equals("merchandise/search");
        if (!video && !picker && !path.equals("merchandise/uptodate/search")) return null;
        String word = params.getOrDefault(video ? "searchKey" : "key", "").trim();
        List<JsonElement> found = new ArrayList<>();
        for (String id : new TreeMap<>(video ? videos : products).keySet()) {
            if (word.isEmpty()) break;
            if (video && text(videos.get(id), "contentTitle").contains(word)) {
                JsonObject details = files.read("video/details", Map.of("videoId", id), token);
                found.add(details != null && details.has("data") ? details.get("data") : videos.get(id));
            } else if (!video && product(id, "price") != null && (product(id, "title") + " " + product(id, "abbreviation")).contains(word)) {
                found.add(row(id, picker ? PICKER_ROW : HOME_ROW));
            }
        }
        int size = number(params.get("size"), 10), p = number(params.get("p"), 1);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (p - 1) * size); i < Math.min(found.size(), p * size); i++) page.add(found.get(i));
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        if (video) {
            o.addProperty("totalCount", found.size());
            o.addProperty("totalPages", (found.size() + size - 1) / size);
        }
        JsonObject d = new JsonObject();
        d.add("data", page);
        o.add("data", video || picker ? page : d);
        return o.toString();
    }

    /**
     * A product's video list asked for one of its videos (video/paged-merchandise-video with a videoId,
     * as the player asks it): the file's answer (json) with that video first, then the product's other
     * videos, each once; null for any other request (or a page without that video).
     */
    static String videoFirst(String path, Map<String, String> params, String json) {
        String asked = params.getOrDefault("videoId", "");
        if (!path.equals("video/paged-merchandise-video") || asked.isEmpty()) return null;
        JsonObject o = JsonParser.parseString(json).getAsJsonObject();
        JsonElement d = o.get("data");
        if (d == null || !d.isJsonObject() || !d.getAsJsonObject().has("data") || !d.getAsJsonObject().get("data").isJsonArray()) return null;
        Map<String, JsonElement> videos = new LinkedHashMap<>();
        for (JsonElement v : d.getAsJsonObject().getAsJsonArray("data")) {
            if (v.isJsonObject() && asked.equals(text(v.getAsJsonObject(), "videoId"))) videos.put(asked, v);
        }
        if (videos.isEmpty()) return null;
        for (JsonElement v : d.getAsJsonObject().getAsJsonArray("data")) {
            if (v.isJsonObject()) videos.putIfAbsent(text(v.getAsJsonObject(), "videoId"), v);
        }
        JsonArray list = new JsonArray();
        videos.values().forEach(list::add);
        d.getAsJsonObject().add("data", list);
        return o.toString();
    }

    private static int number(String s, int otherwise) {
        return s != null && s.matches("\\d{1,6}") ? Integer.parseInt(s) : otherwise;
    }

    /** The row of the list that shows this video (its text), the product's own for a product's video. */
    private synchronized String video(String id) {
        read();
        if (videos.containsKey(id)) return videos.get(id).toString();
        for (Map.Entry<String, JsonObject> v : productVideos.entrySet()) {
            Matcher m = Pattern.compile(Pattern.quote(v.getKey()).replace("${merchandiseId}", "\\E(\\d+)\\Q")).matcher(id);
            if (!m.matches() || !products.containsKey(m.group(1))) continue;
            // the row as the list shows it for that product
            Matcher f = Pattern.compile("\\$\\{merchandise\\.(\\w+)(?::[^}]*)?}").matcher(v.getValue().toString().replace("${merchandiseId}", m.group(1)));
            StringBuffer row = new StringBuffer();
            while (f.find()) {
                String value = product(m.group(1), f.group(1));
                f.appendReplacement(row, Matcher.quoteReplacement(value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"")));
            }
            return f.appendTail(row).toString();
        }
        return null;
    }

    /** Every row of every data file that is a product or its spec (an id, a name or spec, a picture) or a video. */
    private void read() {
        if (products != null) return;
        products = new HashMap<>();
        videos = new HashMap<>();
        productVideos = new HashMap<>();
        List<Path> paths = new ArrayList<>();
        try (Stream<Path> all = Files.walk(files.dataDir().toPath())) {
            all.filter(p -> p.toString().endsWith(".json")).sorted().forEach(paths::add);
        } catch (IOException e) {
            return;
        }
        for (Path p : paths) {
            try {
                collect(JsonParser.parseString(new String(Files.readAllBytes(p), StandardCharsets.UTF_8)));
            } catch (IOException | RuntimeException ignored) {
                // not JSON: names nothing
            }
        }
    }

    private void collect(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement c : (JsonArray) e) collect(c);
            return;
        }
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        String video = text(o, "videoId");
        if (!video.isEmpty() && o.has("videoUrl")) {
            if (video.contains("${merchandiseId}")) productVideos.putIfAbsent(video, o);
            else if (!video.contains("${")) videos.putIfAbsent(video, o);
        }
        String id = text(o, "merchandiseId");
        if (id.isEmpty()) id = text(o, "merchandiseid");
        if (!id.isEmpty() && !id.contains("${") && (o.has("title") || o.has("abbreviation") || o.has("merchTypeId")) && picture(o)) {
            // the first list that gives a field gives it
            JsonObject p = products.computeIfAbsent(id, k -> new JsonObject());
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if ((f.getValue().isJsonArray() || f.getValue().isJsonPrimitive() && !f.getValue().getAsString().isEmpty()) && !p.has(f.getKey())) p.add(f.getKey(), f.getValue());
            }
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) collect(f.getValue());
    }

    private static boolean picture(JsonObject o) {
        for (String k : PICTURES) {
            if (!text(o, k).isEmpty()) return true;
        }
        return false;
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || !v.isJsonPrimitive() ? "" : v.getAsString();
    }
}
