package com.telvolia.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The HTTP side of the stand-in: POST &lt;base&gt;MCSWSIAPI.asmx takes a SOAP 1.2 envelope whose
 * Call/RequestPackJson holds a WSIRequestPack and answers CallResponse/CallResult with a WSIResultPack;
 * GET &lt;base&gt;files/&lt;name&gt; serves stored pictures and the files the data hands out.
 *
 * Pack coding, as the app does it: Params past 2,048 characters are gzip'd (Base64) and flagged
 * CompressFlag "Y", and encrypted Params are AES/CBC/PKCS7 Base64 with the session's key. A reply is
 * gzip'd past 2,048 characters and encrypted when its request was.
 */
final class Handler implements HttpHandler {

    private static final int COMPRESS_AT = 2048;
    private final Store store;

    Handler(Store store) {
        this.store = store;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            if (ex.getRequestURI().getPath().endsWith("/MCSWSIAPI.asmx")) {
                if (!"POST".equals(ex.getRequestMethod()))
                    send(ex, 405, "text/plain; charset=utf-8", "POST only".getBytes(StandardCharsets.UTF_8));
                else
                    soap(ex);
            } else {
                String path = ex.getRequestURI().getPath();
                Path f = "GET".equals(ex.getRequestMethod()) ? store.file(path.substring(path.lastIndexOf('/') + 1)) : null;
                if (f == null)
                    send(ex, 404, "text/plain; charset=utf-8", ("Not found: " + path).getBytes(StandardCharsets.UTF_8));
                else
                    send(ex, 200, contentType(f), Files.readAllBytes(f));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            ex.close();
        }
    }

    private static String contentType(Path f) throws IOException {
        switch (Store.extension(f)) {
            case ".jpg":
                return "image/jpeg";
            case ".png":
                return "image/png";
            case ".apk":
                return "application/vnd.android.package-archive";
            default:
                return "application/octet-stream";
        }
    }

    private void soap(HttpExchange ex) throws IOException {
        String ns;
        String packJson;
        try (InputStream in = ex.getRequestBody()) {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            f.setExpandEntityReferences(false);
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = f.newDocumentBuilder().parse(in);
            NodeList calls = doc.getElementsByTagNameNS("*", "Call");
            NodeList packs = doc.getElementsByTagNameNS("*", "RequestPackJson");
            if (calls.getLength() == 0 || packs.getLength() == 0) {
                fault(ex, "soap:Sender", "The request has no Call/RequestPackJson element.");
                return;
            }
            ns = ((Element) calls.item(0)).getNamespaceURI();
            packJson = packs.item(0).getTextContent();
        } catch (Exception e) {
            fault(ex, "soap:Sender", "Unreadable SOAP envelope: " + e.getMessage());
            return;
        }
        JsonObject result;
        try {
            result = answer(JsonParser.parseString(packJson).getAsJsonObject());
        } catch (Exception e) {
            e.printStackTrace();
            fault(ex, "soap:Receiver", e.getClass().getName() + ": " + e.getMessage());
            return;
        }
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body><CallResponse" + (ns == null ? "" : " xmlns=\"" + escape(ns) + "\"") + ">"
                + "<CallResult>" + escape(result.toString()) + "</CallResult>"
                + "</CallResponse></soap:Body></soap:Envelope>";
        send(ex, 200, "application/soap+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes the request pack, runs the method and codes the result pack. */
    private JsonObject answer(JsonObject pack) throws Exception {
        String method = Store.s(pack, "Method");
        String authKey = Store.s(pack, "AuthKey");
        String params = Store.s(pack, "Params").trim();
        JsonObject out = new JsonObject();
        out.addProperty("Sequence", Store.i(pack, "Sequence"));
        out.addProperty("EncryptFlag", "N");
        out.addProperty("CompressFlag", "N");
        // Plain params are the JSON of a map (or empty); anything else was encrypted by the client.
        boolean encrypted = !params.isEmpty() && !params.startsWith("{");
        byte[][] key = null;
        if (encrypted) {
            key = store.keyOf(authKey);
            if (key == null) {
                boolean known = store.knows(authKey);
                return result(out, known ? -1 : Store.EXPIRED, known ? "未申请数据加密密钥" : "登录已失效，请重新登录", "");
            }
            try {
                params = aesDecrypt(key, params);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return result(out, -1, "参数解密失败：" + e.getMessage(), "");
            }
        }
        if ("Y".equalsIgnoreCase(Store.s(pack, "CompressFlag")) || params.startsWith("H4sI"))
            params = gunzip(params);
        Store.Reply reply;
        try {
            JsonElement p = params.isEmpty() ? new JsonObject() : JsonParser.parseString(params);
            reply = store.call(method, authKey, p.isJsonObject() ? p.getAsJsonObject() : new JsonObject());
        } catch (RuntimeException e) {
            // Malformed parameters (e.g. an AttendanceJson that is not JSON) fail the call, not the transport.
            return result(out, -1, "参数错误：" + e.getMessage(), "");
        }
        String text = reply.result;
        if (text.length() >= COMPRESS_AT)
            text = gzip(text);
        if (encrypted && !text.isEmpty()) {
            // The app's AES decryption unzips a gzip'd plaintext by itself, so CompressFlag stays "N".
            text = aesEncrypt(key, text);
            out.addProperty("EncryptFlag", "Y");
        } else if (text.length() != reply.result.length()) {
            out.addProperty("CompressFlag", "Y");
        }
        return result(out, reply.ret, reply.info, text);
    }

    private static JsonObject result(JsonObject out, int ret, String info, String result) {
        out.addProperty("Return", ret);
        out.addProperty("ReturnInfo", info);
        out.addProperty("Result", result);
        return out;
    }

    private static void fault(HttpExchange ex, String code, String reason) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\"><soap:Body><soap:Fault>"
                + "<soap:Code><soap:Value>" + code + "</soap:Value></soap:Code>"
                + "<soap:Reason><soap:Text xml:lang=\"en\">" + escape(reason) + "</soap:Text></soap:Reason>"
                + "</soap:Fault></soap:Body></soap:Envelope>";
        send(ex, 500, "application/soap+xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---------------------------------------------------------------- AES and gzip as the app codes them

    private static Cipher aes(int mode, byte[][] key) throws GeneralSecurityException {
        // PKCS#5 and PKCS#7 padding are the same for AES's 16-byte blocks.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(key[0], "AES"), new IvParameterSpec(key[1]));
        return c;
    }

    static String aesDecrypt(byte[][] key, String base64) throws GeneralSecurityException {
        return new String(aes(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static String aesEncrypt(byte[][] key, String text) throws GeneralSecurityException {
        return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8)));
    }

    static String gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static String gunzip(String base64) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
