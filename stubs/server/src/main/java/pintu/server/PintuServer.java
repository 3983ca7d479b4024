/*
 * Stands in for the app's own server (not available): a small HTTP server on this machine that does
 * the work of each endpoint of unnamed.PintuApi, and takes the avatar form upload (token, key, file)
 * in place of the cloud storage. Data is kept in memory while it runs; files go to a temp dir and
 * are served back at /files/<name>.
 */
package pintu.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;

/**
 * The server. {@link #start(int)} runs one per port in this JVM; requests are handled one at a time
 * on the server's own thread.
 */
public final class PintuServer {
    public static final int DEFAULT_PORT = 8089;
    private static final Map<Integer, PintuServer> RUNNING = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile(";\\s*name=\"([^\"]*)\"");

    /** A template slot in template pixels; serialized as the app's templateCoordinates item. */
    static final class Coordinate {
        int id, x, y, w, h;
    }

    /** A group-photo template from the data file; imageFile is the frame drawn at start. */
    static final class Template {
        int id, number, backgroundId, width, height;
        String color;
        List<Coordinate> templateCoordinates;
        transient Path imageFile;
    }

    private static final class Background {
        int id, owner;
        String color, file;
    }

    private static final class Data {
        boolean adSwitch;
        List<Background> backgrounds;
        List<Template> templates;
    }

    private static final class User {
        int id;
        String phone, nickName, userPic;
    }

    /** A group photo being filled; slots maps a coordinate id to {uploaded image id, user id}. */
    private static final class Group {
        String unionKey, createTime, title, bottomTitle;
        int createUser, imageTemplateId, backgroundId;
        final Map<Integer, int[]> slots = new LinkedHashMap<>();
    }

    private static final class Comment {
        int id, userId;
        String unionKey, content, createTime;
    }

    private final int port;
    private final Path dir;
    private final HttpServer http;
    private final Random random = new Random();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Background> backgrounds = new LinkedHashMap<>();
    private final Map<Integer, Template> templates = new LinkedHashMap<>();
    private final Map<Integer, String> images = new HashMap<>();
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private int nextId = 1;
    /** The ad switch that the data file sets. */
    private volatile boolean adSwitch;
    /** "http://host:port/" of the request being handled, for the URLs in its answer. */
    private String base;

    private PintuServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        this.port = port;
        dir = Files.createTempDirectory("pintu-server");
        try (Reader in = new InputStreamReader(PintuServer.class.getResourceAsStream("/templates.json"),
                StandardCharsets.UTF_8)) {
            Data data = GSON.fromJson(in, Data.class);
            adSwitch = data.adSwitch;
            for (Background b : data.backgrounds) {
                b.file = "bg_" + b.id + ".png";
                Pictures.solid(file(b.file), 600, 800, b.color);
                backgrounds.put(b.id, b);
            }
            for (Template t : data.templates) {
                t.imageFile = file("template_" + t.id + ".png");
                Pictures.template(t.imageFile, t);
                templates.put(t.id, t);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        log("listening on http://127.0.0.1:" + port + "/, files in " + dir);
    }

    /** Starts the server on the port, or returns the one already running there in this JVM. */
    public static synchronized PintuServer start(int port) throws IOException {
        PintuServer server = RUNNING.get(port);
        if (server == null) {
            server = new PintuServer(port);
            RUNNING.put(port, server);
        }
        return server;
    }

    /** Stops the server and deletes its files. */
    public void stop() throws IOException {
        synchronized (PintuServer.class) {
            RUNNING.remove(port);
        }
        http.stop(0);
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) files.sorted(Comparator.reverseOrder())::iterator) {
                Files.delete(p);
            }
        }
    }

    /** Turns the ad switch on or off until the server stops. */
    public void setAdSwitch(boolean on) {
        adSwitch = on;
    }

    /** The last SMS code issued for the phone by a running server, or null. */
    public static synchronized String lastCode(String phone) {
        for (PintuServer server : RUNNING.values()) {
            String code = server.codes.get(phone);
            if (code != null) {
                return code;
            }
        }
        return null;
    }

    /** The feedback items a running server has stored, oldest first. */
    public static synchronized List<JsonObject> feedback() {
        List<JsonObject> all = new ArrayList<>();
        for (PintuServer server : RUNNING.values()) {
            all.addAll(server.feedback);
        }
        return all;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + port) + "/";
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> parts = contentType != null && contentType.startsWith("multipart/")
                    ? multipart(contentType, body) : Collections.emptyMap();
            JsonObject json = parts.isEmpty() && body.length > 0
                    ? JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : new JsonObject();
            JsonObject query = query(ex.getRequestURI().getRawQuery());
            if (path.startsWith("files/") && Files.isRegularFile(file(path.substring(6)))) {
                out = Files.readAllBytes(file(path.substring(6)));
                type = path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
            } else if (path.isEmpty() && "POST".equals(ex.getRequestMethod())) {
                JsonObject result = formUpload(parts);
                status = result.has("error") ? 400 : 200;
                type = "application/json";
                ex.getResponseHeaders().set("X-Reqid", Long.toHexString(random.nextLong()));
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            } else {
                JsonObject result = route(path, query, json, parts);
                if (result == null) {
                    status = 404;
                    result = fail(404, "not found: " + path);
                }
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status
                + (type.startsWith("application/json") ? " " + new String(out, StandardCharsets.UTF_8) : " " + out.length + " bytes"));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JsonObject route(String path, JsonObject q, JsonObject b, Map<String, byte[]> parts) throws IOException {
        switch (path) {
            case "verify_code": {
                String phone = str(b, "userPhone");
                if (phone == null) {
                    return fail(400, "手机号不能为空");
                }
                String code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, code);
                log("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "register": {
                String phone = str(b, "userPhone");
                String code = str(b, "verifyCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    return fail(400, "验证码错误");
                }
                for (User u : users.values()) {
                    if (u.phone.equals(phone)) {
                        return ok(u.id);
                    }
                }
                User u = new User();
                u.id = nextId++;
                u.phone = phone;
                u.nickName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                users.put(u.id, u);
                return ok(u.id);
            }
            case "info": {
                User u = users.get(num(q, "userId"));
                return u == null ? fail(404, "用户不存在") : ok(obj("nickName", u.nickName, "userPic", url(u.userPic)));
            }
            case "update/info": {
                User u = users.get(num(b, "userId"));
                String nickName = str(b, "nickName");
                if (u == null || nickName == null) {
                    return fail(u == null ? 404 : 400, u == null ? "用户不存在" : "昵称不能为空");
                }
                u.nickName = nickName;
                return ok(nickName);
            }
            case "update/avatar": {
                User u = users.get(num(b, "userId"));
                String key = str(b, "userPic");
                if (u == null || key == null || !Files.isRegularFile(file(key))) {
                    return fail(404, u == null ? "用户不存在" : "头像文件不存在");
                }
                u.userPic = key;
                return ok(url(key));
            }
            case "cancel": {
                User u = users.remove(num(b, "userId"));
                return u == null ? fail(404, "用户不存在") : ok(null);
            }
            case "switch":
                return ok(obj("adSwitch", adSwitch));
            case "getNumberType": {
                TreeSet<Integer> numbers = new TreeSet<>();
                for (Template t : templates.values()) {
                    numbers.add(t.number);
                }
                return ok(new ArrayList<>(numbers));
            }
            case "allImageTemplate": {
                List<Object> list = new ArrayList<>();
                for (Template t : templates.values()) {
                    if (t.number == num(b, "number")) {
                        list.add(obj("imageTemplateId", t.id, "backgroundId", t.backgroundId,
                                "imgUrl", url(t.imageFile.getFileName().toString())));
                    }
                }
                return ok(list);
            }
            case "uploadImage": {
                int id = nextId++;
                String name = "head_" + id + ".png";
                if (!store(parts, name)) {
                    return fail(400, "图片格式错误");
                }
                images.put(id, name);
                return ok(obj("id", id, "disposeImgUrl", url(name)));
            }
            case "uploadCutPic": {
                int id = num(q, "id");
                if (!images.containsKey(id)) {
                    return fail(404, "图片不存在");
                }
                String name = "head_" + id + "_" + nextId++ + ".png";
                if (!store(parts, name)) {
                    return fail(400, "图片格式错误");
                }
                images.put(id, name);
                return ok(null);
            }
            case "getAllBackGround": {
                List<Object> list = new ArrayList<>();
                for (Background bg : backgrounds.values()) {
                    if (bg.owner == 0 || bg.owner == num(b, "userId")) {
                        list.add(obj("id", bg.id, "url", url(bg.file)));
                    }
                }
                return ok(list);
            }
            case "uploadBackground": {
                Background bg = new Background();
                bg.id = Collections.max(backgrounds.keySet()) + 1;
                bg.owner = num(q, "userId");
                bg.file = "bg_" + bg.id + ".png";
                if (!store(parts, bg.file)) {
                    return fail(400, "图片格式错误");
                }
                backgrounds.put(bg.id, bg);
                return ok(obj("id", bg.id));
            }
            case "checkBackground": {
                Group g = groups.get(str(b, "unionKey"));
                Background bg = backgrounds.get(num(b, "backgroundId"));
                if (g == null || bg == null) {
                    return fail(404, g == null ? "拼图不存在" : "背景不存在");
                }
                g.backgroundId = bg.id;
                return ok(null);
            }
            case "changeBackGround": {
                Template t = templates.get(num(b, "imageTemplateId"));
                if (t == null) {
                    return fail(404, "模板不存在");
                }
                Background bg = backgrounds.getOrDefault(num(b, "backgroundId"), backgrounds.get(t.backgroundId));
                Group g = str(b, "unionKey") == null ? null : groups.get(str(b, "unionKey"));
                List<Object> infos = new ArrayList<>();
                if (g != null) {
                    for (Map.Entry<Integer, int[]> slot : g.slots.entrySet()) {
                        infos.add(obj("templateCoordinateId", slot.getKey(), "headUrl", url(images.get(slot.getValue()[0])),
                                "createUser", slot.getValue()[1], "title", g.title, "bottomTitle", g.bottomTitle));
                    }
                }
                return ok(obj("background", obj("id", bg.id, "url", url(bg.file)),
                        "imageTemplate", obj("id", t.id, "imgUrl", url(t.imageFile.getFileName().toString())),
                        "templateCoordinates", t.templateCoordinates, "allInfoByUnionKey", infos));
            }
            case "createTeam": {
                Template t = templates.get(num(b, "imageTemplateId"));
                int coordinate = num(b, "templateCoordinateId");
                int image = num(b, "imageHeadId");
                if (t == null || t.templateCoordinates.stream().noneMatch(c -> c.id == coordinate) || !images.containsKey(image)) {
                    return fail(404, t == null ? "模板不存在" : images.containsKey(image) ? "位置不存在" : "图片不存在");
                }
                String key = str(b, "unionKey");
                Group g = key == null ? null : groups.get(key);
                if (key != null && g == null) {
                    return fail(404, "拼图不存在");
                }
                if (g == null) {
                    g = new Group();
                    g.unionKey = UUID.randomUUID().toString().replace("-", "");
                    g.createTime = now();
                    g.createUser = num(b, "userId");
                    g.imageTemplateId = t.id;
                    g.backgroundId = backgrounds.containsKey(num(b, "backgroundId")) ? num(b, "backgroundId") : t.backgroundId;
                    groups.put(g.unionKey, g);
                }
                g.slots.put(coordinate, new int[]{image, num(b, "userId")});
                if (str(b, "title") != null) {
                    g.title = str(b, "title");
                }
                if (str(b, "bottomTitle") != null) {
                    g.bottomTitle = str(b, "bottomTitle");
                }
                return ok(saved(g));
            }
            case "createTitle": {
                Group g = groups.get(str(b, "unionKey"));
                if (g == null) {
                    return fail(404, "拼图不存在");
                }
                g.title = str(b, "title");
                g.bottomTitle = str(b, "bottomTitle");
                return ok(saved(g));
            }
            case "compositeImage": {
                Group g = groups.get(str(b, "unionKey"));
                return g == null ? fail(404, "拼图不存在") : ok(obj("url", url(composite(g))));
            }
            case "getQrcode": {
                Group g = groups.get(str(q, "unionKey"));
                if (g == null) {
                    return fail(404, "拼图不存在");
                }
                String name = "qrcode_" + g.unionKey + ".png";
                Pictures.code(file(name), "photo/photo?unionKey=" + g.unionKey);
                return ok(obj("qrcodeUrl", url(name), "compositeImage", url(composite(g))));
            }
            case "getAllCreateTeam": {
                List<Object> list = new ArrayList<>();
                for (Group g : groups.values()) {
                    if (g.createUser == num(b, "userId")) {
                        String head = null;
                        for (int[] slot : g.slots.values()) {
                            if (head == null && slot[1] == g.createUser) {
                                head = images.get(slot[0]);
                            }
                        }
                        list.add(0, obj("createTime", g.createTime, "number", templates.get(g.imageTemplateId).number,
                                "andHeadUrl", url(head), "imageTemplateId", g.imageTemplateId,
                                "backgroundId", g.backgroundId, "unionKey", g.unionKey));
                    }
                }
                return ok(list);
            }
            case "addComment": {
                String content = str(b, "content");
                if (!users.containsKey(num(b, "userId")) || !groups.containsKey(str(b, "unionKey")) || content == null) {
                    return fail(content == null ? 400 : 404, content == null ? "留言不能为空" : "用户或拼图不存在");
                }
                Comment c = new Comment();
                c.id = nextId++;
                c.userId = num(b, "userId");
                c.unionKey = str(b, "unionKey");
                c.content = content;
                c.createTime = now();
                comments.put(c.id, c);
                return ok(null);
            }
            case "allComment": {
                List<Object> list = new ArrayList<>();
                for (Comment c : comments.values()) {
                    if (c.unionKey.equals(str(q, "unionKey"))) {
                        User u = users.get(c.userId);
                        list.add(obj("id", c.id, "userId", c.userId, "nickName", u == null ? null : u.nickName,
                                "content", c.content, "createTime", c.createTime, "userPic", u == null ? null : url(u.userPic)));
                    }
                }
                return ok(list);
            }
            case "delComment": {
                Comment c = comments.get(num(q, "commentId"));
                if (c == null || c.userId != num(q, "userId")) {
                    return fail(c == null ? 404 : 403, c == null ? "留言不存在" : "只能删除自己的留言");
                }
                comments.remove(c.id);
                return ok(null);
            }
            case "insert/feedback": {
                if (str(b, "problemContent") == null) {
                    return fail(400, "反馈内容不能为空");
                }
                feedback.add(b);
                log("feedback #" + feedback.size() + " from " + str(b, "userPhone") + ": " + str(b, "problemContent"));
                return ok(feedback.size());
            }
            default:
                return null;
        }
    }

    /**
     * The cloud storage's form upload (fields token, key, crc32, file): stores the file under key
     * and answers {key, hash}.
     */
    private JsonObject formUpload(Map<String, byte[]> parts) throws IOException {
        byte[] part = parts.get("file");
        // Only the presence of a token is checked here; its value is never verified, whereas a
        // cloud storage form upload rejects a token it cannot validate.
        if (part == null || parts.get("token") == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", part == null ? "file is missing" : "token is missing");
            return error;
        }
        CRC32 crc = new CRC32();
        crc.update(part);
        if (parts.get("crc32") != null && !new String(parts.get("crc32"), StandardCharsets.UTF_8).equals(String.valueOf(crc.getValue()))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "crc32 not match");
            return error;
        }
        String hash;
        try {
            hash = Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(part));
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        String key = parts.get("key") != null ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
        Files.write(file(key), part);
        JsonObject result = new JsonObject();
        result.addProperty("key", key);
        result.addProperty("hash", hash);
        return result;
    }

    private Object saved(Group g) {
        return obj("isFull", g.slots.size() >= templates.get(g.imageTemplateId).templateCoordinates.size(),
                "unionKey", g.unionKey);
    }

    /** Draws the group photo from its stored pieces and returns the new file's name. */
    private String composite(Group g) throws IOException {
        Template t = templates.get(g.imageTemplateId);
        Map<Coordinate, Path> faces = new LinkedHashMap<>();
        for (Coordinate c : t.templateCoordinates) {
            int[] slot = g.slots.get(c.id);
            if (slot != null) {
                faces.put(c, file(images.get(slot[0])));
            }
        }
        String name = "composite_" + g.unionKey + "_" + nextId++ + ".png";
        Pictures.composite(file(name), t, file(backgrounds.get(g.backgroundId).file), faces, g.title, g.bottomTitle);
        return name;
    }

    /** Stores the request's image part (named "img") under name as PNG; false if it is no image. */
    private boolean store(Map<String, byte[]> parts, String name) throws IOException {
        byte[] part = parts.get("img");
        return part != null && Pictures.normalize(part, file(name));
    }

    private Path file(String name) {
        Path p = dir.resolve(name).normalize();
        if (!p.startsWith(dir) || p.equals(dir)) {
            throw new IllegalArgumentException("bad file name: " + name);
        }
        return p;
    }

    private String url(String name) {
        return name == null ? null : base + "files/" + name;
    }

    private static JsonObject ok(Object data) {
        JsonObject o = fail(200, "成功");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.addProperty("httpStatus", code);
        return o;
    }

    /** A JSON object from name/value pairs, in order. */
    private static Map<String, Object> obj(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        try {
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (RuntimeException x) {
            return 0;
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static JsonObject query(String raw) {
        JsonObject o = new JsonObject();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return o;
    }

    /** The parts of a multipart/form-data body by field name. */
    private static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String text = "\r\n" + new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : text.split(Pattern.quote("\r\n--" + boundary))) {
            int end = chunk.indexOf("\r\n\r\n");
            Matcher name = NAME.matcher(end < 0 ? "" : chunk.substring(0, end));
            if (name.find()) {
                parts.put(name.group(1), chunk.substring(end + 4).getBytes(StandardCharsets.ISO_8859_1));
            }
        }
        return parts;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static void log(String line) {
        System.out.println("[pintu-server] " + line);
    }
}
