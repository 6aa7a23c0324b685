/*
 * Stand-in for the outside services of the photo-check SDK (com.lanleria.promotionchecksdk), on the
 * same loopback https servers as the app backend stand-in:
 * - the SDK backend: /sts_token/ (upload credentials), /detect/ (a photo submitted for checking)
 *   and /result/getDetectResult (the check's result, by bid);
 * - the object store (OSS) the SDK uploads photos to: PUT /<bucket>/<key>, or PUT /<key> when reached by a
 *   domain name (a custom domain, bound to one bucket: the OSS client refuses an https IP endpoint);
 * - Baidu's face API: /oauth/2.0/token and /rest/2.0/face/v3/detect.
 * No machine learning: the checks are answered from what was sent and what is stored.
 */
package com.telvolia.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Files: faces registered with the app backend are read from storeDir/files/&lt;name&gt;; uploaded
 * objects are written to storeDir/oss/&lt;bucket&gt;/&lt;key&gt;. Submitted checks, issued
 * credentials and tokens live in memory, shared by every server this instance is registered on.
 * Request signatures are not checked.
 */
public class CheckBackend {

    /**
     * The SDK's code for a bid without a result (ErrorUtil.BID_NOT_EXISTS).
     */
    static final int BID_NOT_EXISTS = -9997;
    /**
     * Upload credentials stay valid this long.
     */
    static final long STS_LIFETIME_SECONDS = 3 * 3600;

    private final Path storeDir;
    /**
     * Writes null members too: Baidu answers "result": null when it finds no face.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> detections = new ConcurrentHashMap<>();
    private final Set<String> accessKeyIds = ConcurrentHashMap.newKeySet();
    private final Set<String> baiduTokens = ConcurrentHashMap.newKeySet();

    public CheckBackend(Path storeDir) {
        this.storeDir = storeDir;
    }

    public void register(HttpServer server) {
        server.createContext("/sts_token/", guarded(this::stsToken));
        server.createContext("/detect/", guarded(this::detect));
        server.createContext("/result/getDetectResult", guarded(this::detectResult));
        server.createContext("/oauth/2.0/token", guarded(this::baiduToken));
        server.createContext("/rest/2.0/face/v3/detect", guarded(this::faceDetect));
        // Object paths start with a bucket name, which can be anything: every path no other
        // context claims comes here, and only PUT is served.
        server.createContext("/", guarded(this::putObject));
    }

    // ---- SDK backend ----

    /**
     * Issues temporary OSS credentials; putObject accepts only requests signed with an issued key.
     * Expiration is in epoch seconds.
     */
    private void stsToken(HttpExchange exchange) throws IOException {
        if (!requireMethod(exchange, "POST")) return;
        JsonObject request = readJson(exchange);
        if (!request.has("client_id")) {
            sendJson(exchange, 200, reply(-1, "client_id is required"));
            return;
        }
        String accessKeyId = "STS." + token(12);
        accessKeyIds.add(accessKeyId);
        JsonObject reply = reply(0, "success");
        reply.addProperty("AccessKeyId", accessKeyId);
        reply.addProperty("AccessKeySecret", token(20));
        reply.addProperty("SecurityToken", token(32));
        reply.addProperty("Expiration", (int) (System.currentTimeMillis() / 1000 + STS_LIFETIME_SECONDS));
        reply.addProperty("StatusCode", 200);
        sendJson(exchange, 200, reply);
    }

    /**
     * Keeps the submitted check under its bid.
     */
    private void detect(HttpExchange exchange) throws IOException {
        if (!requireMethod(exchange, "POST")) return;
        JsonObject request = readJson(exchange);
        String bid = string(request, "bid");
        if (bid.isEmpty()) {
            sendJson(exchange, 200, reply(-1, "bid is required"));
            return;
        }
        detections.put(bid, request);
        sendJson(exchange, 200, reply(0, "success"));
    }

    /**
     * Answers the result of every bid asked for, or BID_NOT_EXISTS when one of them was never
     * submitted.
     */
    private void detectResult(HttpExchange exchange) throws IOException {
        if (!requireMethod(exchange, "POST")) return;
        JsonObject request = readJson(exchange);
        JsonArray data = new JsonArray();
        JsonArray bids = request.has("bids") && request.get("bids").isJsonArray() ? request.getAsJsonArray("bids") : new JsonArray();
        for (JsonElement element : bids) {
            String bid = element.getAsString();
            JsonObject detection = detections.get(bid);
            if (detection == null) {
                sendJson(exchange, 200, reply(BID_NOT_EXISTS, "该BID没有对应结果，请稍后重试"));
                return;
            }
            JsonObject item = new JsonObject();
            item.addProperty("bid", bid);
            // 1: the check has finished.
            item.addProperty("status", 1);
            item.add("result", check(bid, detection));
            data.add(item);
        }
        JsonObject reply = reply(0, "success");
        reply.add("data", data);
        sendJson(exchange, 200, reply);
    }

    /**
     * The verdicts of one submitted check: the face matches when the registered face the request
     * names (the last segment of face_url) is stored; the product is held when a sku_code was
     * sent; background and uniform pass when the photos are stored; never a recapture or cheat.
     */
    private JsonObject check(String bid, JsonObject detection) {
        boolean face = faceStored(string(detection, "face_url"));
        boolean holdSku = !string(detection, "sku_code").isEmpty();
        boolean photos = photosStored(detection.get("image_urls"));
        boolean pass = face && holdSku && photos;

        JsonObject result = new JsonObject();
        result.addProperty("bid", bid);
        result.addProperty("pass", pass);
        result.addProperty("face", face);
        result.addProperty("is_recap", 0);
        result.addProperty("background", photos);
        result.addProperty("hold_sku", holdSku);
        result.addProperty("uniform_logo", photos);
        result.addProperty("cheat", false);
        result.addProperty("background_hint", photos ? "背景合格" : "未找到上传的照片");
        result.addProperty("hold_sku_hint", holdSku ? "已手持商品" : "未指定商品");
        result.addProperty("uniform_logo_hint", photos ? "制服统一" : "未找到上传的照片");
        result.addProperty("cheat_hint", "");
        result.addProperty("hint", face ? "人证一致" : "人证不一致");
        return result;
    }

    private boolean faceStored(String faceUrl) {
        String path = faceUrl.replaceAll("[?#].*$", "");
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.isEmpty()) return false;
        Path file = storeDir.resolve("files").resolve(name).normalize();
        return file.startsWith(storeDir.resolve("files").normalize()) && Files.isRegularFile(file);
    }

    /**
     * True when at least one photo was sent and every one is an object stored here (its URL path
     * is /bucket/key).
     */
    private boolean photosStored(JsonElement imageUrls) {
        if (imageUrls == null || !imageUrls.isJsonArray() || imageUrls.getAsJsonArray().size() == 0) return false;
        for (JsonElement url : imageUrls.getAsJsonArray()) {
            try {
                Path file = objectFile(URI.create(url.getAsString()).getPath());
                if (file == null || !Files.isRegularFile(file)) return false;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        return true;
    }

    // ---- object store ----

    /**
     * Stores the body under /bucket/key, answering 200 with the object's ETag (its MD5, as the
     * store gives it). The request must be signed with an access key that /sts_token/ issued.
     */
    private void putObject(HttpExchange exchange) throws IOException {
        if (!requireMethod(exchange, "PUT")) return;
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String accessKeyId = authorization != null && authorization.startsWith("OSS ") && authorization.indexOf(':') > 4
                ? authorization.substring(4, authorization.indexOf(':')) : null;
        if (accessKeyId == null || !accessKeyIds.contains(accessKeyId)) {
            sendOssError(exchange, 403, "AccessDenied", "The access key is unknown or missing.");
            return;
        }
        Path file = objectFile(exchange.getRequestURI().getPath());
        if (file == null) {
            sendOssError(exchange, 400, "InvalidObjectName", "The path must be /bucket/key.");
            return;
        }
        byte[] body = exchange.getRequestBody().readAllBytes();
        Files.createDirectories(file.getParent());
        Files.write(file, body);
        exchange.getResponseHeaders().add("ETag", "\"" + HexFormat.of().withUpperCase().formatHex(md5(body)) + "\"");
        exchange.getResponseHeaders().add("x-oss-request-id", token(12));
        exchange.sendResponseHeaders(200, -1);
        exchange.close();
    }

    /**
     * The file of the object at /bucket/key, or at /key of the custom domain's bucket (decoded), or null when the
     * path names no object.
     */
    private Path objectFile(String path) {
        if (path == null) return null;
        String trimmed = path.startsWith("/") ? path.substring(1) : path;
        if (trimmed.indexOf('/') < 0) trimmed = "custom-domain/" + trimmed;
        int slash = trimmed.indexOf('/');
        if (slash <= 0 || slash == trimmed.length() - 1) return null;
        Path root = storeDir.resolve("oss").normalize();
        Path file = root.resolve(trimmed).normalize();
        return file.startsWith(root) && !file.equals(root) ? file : null;
    }

    private void sendOssError(HttpExchange exchange, int status, String code, String message) throws IOException {
        String requestId = token(12);
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + requestId + "</RequestId><HostId>" + exchange.getLocalAddress().getHostString()
                + "</HostId></Error>";
        exchange.getResponseHeaders().add("Content-Type", "application/xml");
        exchange.getResponseHeaders().add("x-oss-request-id", requestId);
        send(exchange, status, xml.getBytes(StandardCharsets.UTF_8));
    }

    // ---- Baidu face API ----

    /**
     * Issues an access token for the client credentials grant; a token is needed by faceDetect.
     */
    private void baiduToken(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI());
        if (!"client_credentials".equals(query.get("grant_type"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "unsupported_grant_type");
            error.addProperty("error_description", "The authorization grant type is not supported");
            sendJson(exchange, 400, error);
            return;
        }
        if (query.getOrDefault("client_id", "").isEmpty() || query.getOrDefault("client_secret", "").isEmpty()) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_client");
            error.addProperty("error_description", "unknown client id");
            sendJson(exchange, 401, error);
            return;
        }
        String accessToken = "24." + token(16) + "." + 2592000 + "." + System.currentTimeMillis() / 1000;
        baiduTokens.add(accessToken);
        JsonObject reply = new JsonObject();
        reply.addProperty("refresh_token", "25." + token(16));
        reply.addProperty("expires_in", 2592000);
        reply.addProperty("session_key", token(16));
        reply.addProperty("access_token", accessToken);
        reply.addProperty("scope", "public brain_all_scope vis-faceverify_faceverify_h5-face-liveness");
        reply.addProperty("session_secret", token(16));
        sendJson(exchange, 200, reply);
    }

    /**
     * A base64 image that decodes to a picture holds one face, square to the camera, sharp,
     * unmasked and unoccluded, lit as bright as the picture is on average; anything else holds none
     * (result null). The occlusion of the mouth is sent under "mouse", the key the SDK reads; blur,
     * illumination and completeness are integers.
     */
    private void faceDetect(HttpExchange exchange) throws IOException {
        if (!requireMethod(exchange, "POST")) return;
        JsonObject reply = new JsonObject();
        reply.addProperty("log_id", random.nextLong() & Long.MAX_VALUE);
        reply.addProperty("timestamp", System.currentTimeMillis() / 1000);
        reply.addProperty("cached", 0);
        if (!baiduTokens.contains(query(exchange.getRequestURI()).get("access_token"))) {
            reply.addProperty("error_code", 110);
            reply.addProperty("error_msg", "Access token invalid or no longer valid");
            reply.add("result", null);
            sendJson(exchange, 200, reply);
            return;
        }
        byte[] image;
        try {
            image = Base64.getDecoder().decode(string(readJson(exchange), "image").replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            image = new byte[0];
        }
        BufferedImage picture = image.length == 0 ? null : ImageIO.read(new ByteArrayInputStream(image));
        if (picture == null) {
            reply.addProperty("error_code", 222202);
            reply.addProperty("error_msg", "pic not has face");
            reply.add("result", null);
            sendJson(exchange, 200, reply);
            return;
        }

        JsonObject angle = new JsonObject();
        angle.addProperty("yaw", 0);
        angle.addProperty("pitch", 0);
        angle.addProperty("roll", 0);
        JsonObject occlusion = new JsonObject();
        for (String part : new String[]{"left_eye", "right_eye", "nose", "mouse", "left_cheek", "right_cheek", "chin_contour"}) {
            occlusion.addProperty(part, 0);
        }
        JsonObject quality = new JsonObject();
        quality.add("occlusion", occlusion);
        quality.addProperty("blur", 0);
        quality.addProperty("illumination", brightness(picture));
        quality.addProperty("completeness", 1);
        JsonObject mask = new JsonObject();
        mask.addProperty("type", 0);
        mask.addProperty("probability", 0.99);
        JsonObject glasses = new JsonObject();
        glasses.addProperty("type", "none");
        glasses.addProperty("probability", 0.99);
        JsonObject location = new JsonObject();
        location.addProperty("left", 0);
        location.addProperty("top", 0);
        location.addProperty("width", 0);
        location.addProperty("height", 0);
        location.addProperty("rotation", 0);
        JsonObject face = new JsonObject();
        face.addProperty("face_token", token(16));
        face.add("location", location);
        face.addProperty("face_probability", 1);
        face.add("angle", angle);
        face.add("mask", mask);
        face.add("glasses", glasses);
        face.add("quality", quality);
        JsonArray faces = new JsonArray();
        faces.add(face);
        JsonObject result = new JsonObject();
        result.addProperty("face_num", 1);
        result.add("face_list", faces);

        reply.addProperty("error_code", 0);
        reply.addProperty("error_msg", "SUCCESS");
        reply.add("result", result);
        sendJson(exchange, 200, reply);
    }

    // ---- helpers ----

    /**
     * The picture's mean brightness, 0 to 255.
     */
    private static int brightness(BufferedImage picture) {
        long sum = 0;
        for (int y = 0; y < picture.getHeight(); y++) {
            for (int x = 0; x < picture.getWidth(); x++) {
                int rgb = picture.getRGB(x, y);
                sum += (299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000;
            }
        }
        return (int) (sum / ((long) picture.getWidth() * picture.getHeight()));
    }

    /**
     * A handler that answers 400 to a request it cannot read instead of dropping the connection.
     */
    private HttpHandler guarded(HttpHandler handler) {
        return exchange -> {
            try {
                handler.handle(exchange);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 400, ("bad request: " + e).getBytes(StandardCharsets.UTF_8));
            }
        };
    }

    private static boolean requireMethod(HttpExchange exchange, String method) throws IOException {
        if (method.equalsIgnoreCase(exchange.getRequestMethod())) return true;
        exchange.getResponseHeaders().add("Allow", method);
        send(exchange, 405, new byte[0]);
        return false;
    }

    private static JsonObject readJson(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject reply(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        return reply;
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> params = new HashMap<>();
        if (uri.getRawQuery() == null) return params;
        for (String pair : uri.getRawQuery().split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private void sendJson(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private String token(int bytes) {
        byte[] value = new byte[bytes];
        random.nextBytes(value);
        return HexFormat.of().formatHex(value);
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
