package com.telvolia.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.RSAPublicKeySpec;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

/**
 * The stand-in backend's data and business methods. Everything it answers comes from the data file
 * (users, clients, tasks, schedules, templates, modules, ads, versions, seed attendance and results)
 * and from what clients stored since (key exchanges, sessions, clock-ins, results, pictures).
 * Pictures are kept as files storeDir/files/&lt;guid&gt;.
 */
final class Store {

    /** The outcome of one method: Return, ReturnInfo and the Result text. */
    static final class Reply {
        final int ret;
        final String info;
        final String result;

        Reply(int ret, String info, String result) {
            this.ret = ret;
            this.info = info;
            this.result = result;
        }
    }

    private static final class Session {
        final JsonObject user;
        final String deviceCode;
        final String appVersion;

        Session(JsonObject user, String deviceCode, String appVersion) {
            this.user = user;
            this.deviceCode = deviceCode;
            this.appVersion = appVersion;
        }
    }

    static final int EXPIRED = -100;
    private static final String ZERO_GUID = "00000000-0000-0000-0000-000000000000";
    private static final Pattern DAY = Pattern.compile("^day([+-]\\d+)?(T\\d{2}:\\d{2}(:\\d{2})?)?$");
    private static final Pattern DATE = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2})(?:[ T](\\d{2}:\\d{2})(:\\d{2})?(?:\\.\\d+)?)?$");
    private static final Pattern SAFE_NAME = Pattern.compile("^[A-Za-z0-9][A-Za-z0-9._-]*$");

    private final JsonObject data;
    private final Path files;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    /** AES key and IV handed out per device code by ApplyAESEncryptKey; the latest one counts. */
    private final Map<String, byte[][]> deviceKeys = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<JsonObject> attendances = new ArrayList<>();
    private final List<JsonObject> results = new ArrayList<>();
    private int lastAttendanceId;
    private int lastResultId;
    private long lastCheckId;

    Store(Path dataFile, Path storeDir, String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        this.files = storeDir.resolve("files");
        Files.createDirectories(files);
        data = (JsonObject) expand(JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)), null);
        for (JsonElement e : array(data, "attendances")) {
            JsonObject ia = e.getAsJsonObject();
            attendances.add(ia);
            lastAttendanceId = Math.max(lastAttendanceId, i(ia.getAsJsonObject("attendance"), "ID"));
            for (JsonElement c : array(ia, "attendanceAICheck"))
                lastCheckId = Math.max(lastCheckId, c.getAsJsonObject().get("ID").getAsLong());
        }
        for (JsonElement e : array(data, "results")) {
            results.add(e.getAsJsonObject());
            lastResultId = Math.max(lastResultId, i(e.getAsJsonObject(), "ID"));
        }
        makeServedFiles();
    }

    // ---------------------------------------------------------------- dispatch

    /** True when the method may be called without a session. */
    static boolean isPublic(String method) {
        return method.equals("AppUpdateService.GetLastVersionInfo") || method.equals("GetAttachmentDownloadURL")
                || method.equals("UserLogin.ApplyAESEncryptKey") || method.equals("UserLogin.Login");
    }

    /** The AES key and IV of the device the session logged in from, or null for an unknown auth key. */
    synchronized byte[][] keyOf(String authKey) {
        Session s = authKey == null ? null : sessions.get(authKey);
        return s == null ? null : deviceKeys.get(s.deviceCode);
    }

    synchronized boolean knows(String authKey) {
        return authKey != null && sessions.containsKey(authKey);
    }

    synchronized Reply call(String method, String authKey, JsonObject p) throws Exception {
        if (isPublic(method)) {
            switch (method) {
                case "AppUpdateService.GetLastVersionInfo":
                    return getLastVersionInfo(p);
                case "GetAttachmentDownloadURL":
                    return ok(baseUrl + "files/" + s(p, "Guid"));
                case "UserLogin.ApplyAESEncryptKey":
                    return applyAESEncryptKey(p);
                default:
                    return login(p);
            }
        }
        Session session = authKey == null ? null : sessions.get(authKey);
        if (session == null)
            return new Reply(EXPIRED, "登录已失效，请重新登录", "");
        int staff = i(session.user, "StaffID");
        switch (method) {
            case "UserLogin.GetCurrentUser":
                return getCurrentUser(session);
            case "UserLogin.GetNewMsg":
                return ok("{}");
            case "AppModuleIF.GetActivityModuleListJson":
                return getModules(p);
            case "PublicService.GetRotateAdvList":
                return getRotateAdv(p);
            case "PBMService.GetInspectTaskScheduleByPromotor":
                return getSchedules(p, staff);
            case "PBMService.GetInspectScheduleByID":
                return getSchedule(i(p, "InspectSchedule"));
            case "PBMService.GetInspectTaskByID":
                return getTask(i(p, "Task"));
            case "PBMService.GetInspectTaskListsByPromtor":
                return getTasks(p, staff);
            case "PBMService.GetInspectTemplate":
                return getTemplate(i(p, "ID"));
            case "UserLogin.GetInspectAttendanceListBySchedule":
                return getAttendances(p, staff);
            case "UserLogin.InspectAttendanceADDJson":
                return addAttendance(JsonParser.parseString(s(p, "AttendanceJson")).getAsJsonObject(), session);
            case "UserLogin.UploadAttendancePicture":
                return uploadAttendancePicture(p, i(p, "AttendanceID"));
            case "PublicService.UploadPicture":
                return uploadPicture(p);
            case "UserLogin.UploadFaceRegisterPicture":
                return uploadFacePicture(p, session);
            case "PBMService.InspectResultGetByInspectSchedule":
                return getResults(p);
            case "PBMService.InspectResultSubmit":
                return submitResult(JsonParser.parseString(s(p, "Result")).getAsJsonObject(), session);
            case "PBMService.UploadInspectPicture":
                return uploadInspectPicture(p, i(p, "ResultID"));
            default:
                return new Reply(-1, "未知的方法：" + method, "");
        }
    }

    // ---------------------------------------------------------------- login and keys

    private Reply getLastVersionInfo(JsonObject p) {
        JsonObject v = find(array(data, "versions"), "AppCode", s(p, "AppCode"));
        if (v == null)
            return ok("");
        v = v.deepCopy();
        v.addProperty("AppDownloadURL", absolute(s(v, "AppDownloadURL")));
        v.addProperty("AppDownloadURL2", absolute(s(v, "AppDownloadURL2")));
        return ok(v.toString());
    }

    /**
     * Makes a fresh AES key and IV for the device and returns both RSA-OAEP encrypted (SHA-256 digest,
     * MGF1 with SHA-256) with the public key the client sent as Base64 modulus and exponent.
     */
    private Reply applyAESEncryptKey(JsonObject p) throws GeneralSecurityException {
        PublicKey publicKey;
        try {
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(1, Base64.getMimeDecoder().decode(s(p, "Modulus"))),
                    new BigInteger(1, Base64.getMimeDecoder().decode(s(p, "Exponent")))));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return new Reply(-1, "RSA公钥无效：" + e.getMessage(), "");
        }
        byte[] key = new byte[32];
        byte[] iv = new byte[16];
        random.nextBytes(key);
        random.nextBytes(iv);
        deviceKeys.put(s(p, "DeviceCode"), new byte[][]{key, iv});
        JsonObject r = new JsonObject();
        r.addProperty("CryptAESKey", rsaEncrypt(publicKey, key));
        r.addProperty("CryptAESIV", rsaEncrypt(publicKey, iv));
        return ok(r.toString());
    }

    private static String rsaEncrypt(PublicKey key, byte[] plain) throws GeneralSecurityException {
        Cipher c = Cipher.getInstance("RSA/ECB/OAEPPadding");
        c.init(Cipher.ENCRYPT_MODE, key, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        return Base64.getEncoder().encodeToString(c.doFinal(plain));
    }

    private Reply login(JsonObject p) {
        String userName = s(p, "UserName").trim();
        if (userName.isEmpty())
            return new Reply(-1, "用户名不能为空", "");
        byte[][] key = deviceKeys.get(s(p, "DeviceCode"));
        if (key == null)
            return new Reply(-1, "未申请数据加密密钥，请重试", "");
        String password;
        try {
            password = Handler.aesDecrypt(key, s(p, "Password"));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            password = null;
        }
        JsonObject user = null;
        for (JsonElement e : array(data, "users"))
            if (s(e.getAsJsonObject(), "UserName").equalsIgnoreCase(userName))
                user = e.getAsJsonObject();
        if (user == null || !s(user, "Password").equals(password))
            return new Reply(-1, "用户名或密码错误", "");
        String appVersion = "";
        try {
            appVersion = s(JsonParser.parseString(s(p, "ExtParams")).getAsJsonObject(), "AppVersion");
        } catch (RuntimeException ignored) {
            // ExtParams only fills UserInfo.AppVersion; a login without it is still valid.
        }
        String authKey = UUID.randomUUID().toString();
        sessions.put(authKey, new Session(user, s(p, "DeviceCode"), appVersion));
        JsonObject r = new JsonObject();
        r.addProperty("AuthKey", authKey);
        return new Reply(0, "登录成功", r.toString());
    }

    private Reply getCurrentUser(Session session) {
        JsonObject u = session.user.deepCopy();
        u.remove("Password");
        u.addProperty("DeviceCode", session.deviceCode);
        u.addProperty("AppVersion", session.appVersion);
        return ok(u.toString());
    }

    // ---------------------------------------------------------------- menus and ads

    private Reply getModules(JsonObject p) {
        int menu = i(p, "Menu");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(data, "modules"))
            if (i(e.getAsJsonObject(), "Menu") == menu)
                list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingInt(m -> i(m, "Sort")));
        return ok(toArray(list).toString());
    }

    private Reply getRotateAdv(JsonObject p) {
        JsonObject adv = find(array(data, "ads"), "PageCode", s(p, "AdvPageCode"));
        if (adv == null)
            return ok("");
        adv = adv.deepCopy();
        for (JsonElement e : array(adv, "Items"))
            e.getAsJsonObject().addProperty("ImageURL", absolute(s(e.getAsJsonObject(), "ImageURL")));
        return ok(adv.toString());
    }

    // ---------------------------------------------------------------- tasks and schedules

    private Reply getSchedules(JsonObject p, int staff) {
        int task = i(p, "Task");
        String begin = s(p, "BeginDate");
        String end = s(p, "EndDate");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array(data, "schedules")) {
            JsonObject sc = e.getAsJsonObject();
            if (i(sc, "Promotor") != staff)
                continue;
            if (p.has("Task") && i(sc, "Task") != task)
                continue;
            String day = day(s(sc, "OnTime"));
            if (!begin.isEmpty() && day.compareTo(day(begin)) < 0 || !end.isEmpty() && day.compareTo(day(end)) > 0)
                continue;
            list.add(schedule(sc));
        }
        list.sort(Comparator.comparing(sc -> s(sc, "OnTime")));
        return ok(toArray(list).toString());
    }

    private Reply getSchedule(int id) {
        JsonObject sc = find(array(data, "schedules"), "ID", id);
        return sc == null ? new Reply(-1, "日程不存在：" + id, "") : ok(schedule(sc).toString());
    }

    /** A schedule as the app reads it: task, client, promotor and venues joined in, plus its clock-ins. */
    private JsonObject schedule(JsonObject sc) {
        JsonObject out = sc.deepCopy();
        JsonObject task = find(array(data, "tasks"), "ID", i(sc, "Task"));
        if (task != null) {
            out.addProperty("TaskName", s(task, "Name"));
            out.addProperty("TaskClassify", i(task, "Classify"));
            out.addProperty("TaskClassifyName", s(task, "ClassifyName"));
        }
        JsonObject client = client(i(sc, "Client"));
        if (client != null) {
            out.addProperty("ClientName", s(client, "ClientName"));
            out.addProperty("ClientAddr", s(client, "ClientAddr"));
            out.add("Longitude", client.get("Longitude"));
            out.add("Latitude", client.get("Latitude"));
        }
        JsonObject promotor = find(array(data, "users"), "StaffID", i(sc, "Promotor"));
        out.addProperty("PromotorName", promotor == null ? "" : s(promotor, "StaffName"));
        JsonArray clients = new JsonArray();
        for (JsonElement id : array(sc, "Clients")) {
            JsonObject c = client(id.getAsInt());
            if (c != null) {
                c = c.deepCopy();
                c.addProperty("ClientNameAndClientAddr", s(c, "ClientName") + "\n门店地址：" + s(c, "ClientAddr"));
                clients.add(c);
            }
        }
        out.add("Clients", clients);
        if (!out.has("AssistSchedules"))
            out.add("AssistSchedules", new JsonArray());
        List<JsonObject> own = attendancesOf(i(sc, "ID"));
        JsonObject ia;
        if (own.isEmpty()) {
            ia = new JsonObject();
            ia.add("attendance", JsonNull.INSTANCE);
            ia.add("attendanceList", new JsonArray());
        } else {
            ia = withList(own.get(own.size() - 1), own);
        }
        out.add("inspectAttendance", ia);
        return out;
    }

    private Reply getTask(int id) {
        JsonObject t = find(array(data, "tasks"), "ID", id);
        return t == null ? new Reply(-1, "活动不存在：" + id, "") : ok(t.toString());
    }

    /**
     * Tasks of the staff (a schedule of theirs or a ToStaffs entry) that overlap the dates, in the given
     * state (0 = any) and classify (0 = any).
     */
    private Reply getTasks(JsonObject p, int staff) {
        String begin = day(s(p, "BeginDate"));
        String end = day(s(p, "EndDate"));
        int classify = i(p, "Classify");
        int state = i(p, "State");
        JsonArray out = new JsonArray();
        for (JsonElement e : array(data, "tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (classify != 0 && i(t, "Classify") != classify || state != 0 && i(t, "State") != state)
                continue;
            if (!begin.isEmpty() && day(s(t, "EndDate")).compareTo(begin) < 0 || !end.isEmpty() && day(s(t, "BeginDate")).compareTo(end) > 0)
                continue;
            boolean mine = find(array(t, "ToStaffs"), "Staff", staff) != null;
            for (JsonElement sc : array(data, "schedules"))
                mine |= i(sc.getAsJsonObject(), "Task") == i(t, "ID") && i(sc.getAsJsonObject(), "Promotor") == staff;
            if (mine)
                out.add(t);
        }
        return ok(out.toString());
    }

    private Reply getTemplate(int id) {
        JsonObject t = find(array(data, "templates"), "ID", id);
        return t == null ? new Reply(-1, "模板不存在：" + id, "") : ok(t.toString());
    }

    // ---------------------------------------------------------------- attendance

    /** By schedule ({InspectSchedule}) or by the staff's clock-in dates ({BeginTime, EndTime}); newest first. */
    private Reply getAttendances(JsonObject p, int staff) {
        List<JsonObject> found = new ArrayList<>();
        if (p.has("InspectSchedule")) {
            found.addAll(attendancesOf(i(p, "InspectSchedule")));
        } else {
            String begin = day(s(p, "BeginTime"));
            String end = day(s(p, "EndTime"));
            for (JsonObject ia : attendances) {
                JsonObject a = ia.getAsJsonObject("attendance");
                String day = day(s(a, "BeginTime"));
                if (i(a, "Staff") == staff && (begin.isEmpty() || day.compareTo(begin) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0))
                    found.add(ia);
            }
            found.sort(Comparator.comparing(ia -> s(ia.getAsJsonObject("attendance"), "BeginTime")));
        }
        JsonArray out = new JsonArray();
        for (int k = found.size() - 1; k >= 0; k--)
            out.add(withList(found.get(k), attendancesOf(i(found.get(k).getAsJsonObject("attendance"), "InspectSchedule"))));
        return ok(out.toString());
    }

    /** The clock-ins of one schedule, oldest first. */
    private List<JsonObject> attendancesOf(int schedule) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ia : attendances)
            if (i(ia.getAsJsonObject("attendance"), "InspectSchedule") == schedule)
                list.add(ia);
        list.sort(Comparator.comparing(ia -> s(ia.getAsJsonObject("attendance"), "BeginTime")));
        return list;
    }

    private static JsonObject withList(JsonObject ia, List<JsonObject> sameSchedule) {
        JsonObject out = ia.deepCopy();
        JsonArray list = new JsonArray();
        for (JsonObject o : sameSchedule)
            list.add(o.getAsJsonObject("attendance").deepCopy());
        out.add("attendanceList", list);
        return out;
    }

    /** Stores a clock-in (new ID) or a clock-out of a stored one (same ID); Return is the ID. */
    private Reply addAttendance(JsonObject ia, Session session) {
        JsonObject a = ia.getAsJsonObject("attendance");
        if (a == null)
            return new Reply(-1, "考勤数据为空", "");
        JsonObject sc = find(array(data, "schedules"), "ID", i(a, "InspectSchedule"));
        if (sc == null)
            return new Reply(-1, "日程不存在：" + i(a, "InspectSchedule"), "");
        int staff = i(session.user, "StaffID");
        if (i(a, "Staff") == 0)
            a.addProperty("Staff", staff);
        a.addProperty("StaffName", s(session.user, "StaffName"));
        JsonObject client = client(i(a, "Client"));
        if (client != null && s(a, "ClientName").isEmpty())
            a.addProperty("ClientName", s(client, "ClientName"));
        normalizeDates(ia);
        JsonObject old = attendance(i(a, "ID"));
        int id;
        if (old != null) {
            if (i(old.getAsJsonObject("attendance"), "Staff") != staff)
                return new Reply(-1, "不能修改他人的考勤", "");
            id = i(a, "ID");
            attendances.set(attendances.indexOf(old), ia);
        } else {
            id = ++lastAttendanceId;
            a.addProperty("ID", id);
            attendances.add(ia);
        }
        for (JsonElement c : array(ia, "attendanceAICheck")) {
            JsonObject check = c.getAsJsonObject();
            if (check.get("ID") == null || check.get("ID").getAsLong() == 0)
                check.addProperty("ID", ++lastCheckId);
            check.addProperty("Attendance", id);
        }
        return new Reply(id, "保存成功", String.valueOf(id));
    }

    private JsonObject attendance(int id) {
        if (id <= 0)
            return null;
        for (JsonObject ia : attendances)
            if (i(ia.getAsJsonObject("attendance"), "ID") == id)
                return ia;
        return null;
    }

    private Reply uploadAttendancePicture(JsonObject p, int attendanceId) throws IOException {
        JsonObject ia = attendance(attendanceId);
        if (ia == null)
            return new Reply(-1, "考勤记录不存在：" + attendanceId, "");
        Reply r = savePicture(p);
        if (r.ret >= 0)
            attach(ia.getAsJsonObject("attendance"), p);
        return r;
    }

    /** RelateType 115/210 are attendance pictures, 4 inspect result pictures; any other is only stored. */
    private Reply uploadPicture(JsonObject p) throws IOException {
        int type = i(p, "RelateType");
        if (type == 115 || type == 210)
            return uploadAttendancePicture(p, i(p, "RelateID"));
        if (type == 4)
            return uploadInspectPicture(p, i(p, "RelateID"));
        return savePicture(p);
    }

    private Reply uploadFacePicture(JsonObject p, Session session) throws IOException {
        JsonObject user = find(array(data, "users"), "StaffID", p.has("Staff") ? i(p, "Staff") : i(session.user, "StaffID"));
        if (user == null)
            return new Reply(-1, "员工不存在：" + i(p, "Staff"), "");
        Reply r = savePicture(p);
        if (r.ret >= 0)
            user.addProperty("HeadImg", s(p, "PicGUID"));
        return r;
    }

    // ---------------------------------------------------------------- inspect results

    private Reply getResults(JsonObject p) {
        int schedule = i(p, "InspectSchedule");
        int template = i(p, "Template");
        JsonArray out = new JsonArray();
        for (JsonObject r : results)
            if (i(r, "InspectSchedule") == schedule && (template == 0 || i(r, "InspectTemplate") == template))
                out.add(r);
        return ok(out.toString());
    }

    /** Stores a result (new ID, or the same ID when it re-submits a stored one); Return is the ID. */
    private Reply submitResult(JsonObject r, Session session) {
        JsonObject template = find(array(data, "templates"), "ID", i(r, "InspectTemplate"));
        if (template == null)
            return new Reply(-1, "模板不存在：" + i(r, "InspectTemplate"), "");
        r.addProperty("InspectTemplateName", s(template, "Name"));
        JsonObject client = client(i(r, "Client"));
        if (client != null)
            r.addProperty("ClientName", s(client, "ClientName"));
        JsonObject task = find(array(data, "tasks"), "ID", i(r, "InspectTask"));
        if (task != null)
            r.addProperty("InspectTaskName", s(task, "Name"));
        if (i(r, "InsertStaff") == 0)
            r.addProperty("InsertStaff", i(session.user, "StaffID"));
        JsonObject promotor = find(array(data, "users"), "StaffID", i(r, "Promotor"));
        if (promotor != null)
            r.addProperty("PromotorName", s(promotor, "StaffName"));
        JsonObject inserter = find(array(data, "users"), "StaffID", i(r, "InsertStaff"));
        if (inserter != null)
            r.addProperty("InsertStaffName", s(inserter, "StaffName"));
        normalizeDates(r);
        JsonObject old = result(i(r, "ID"));
        int id;
        if (old != null) {
            id = i(old, "ID");
            // Pictures uploaded for the earlier submission stay with the result.
            JsonArray atts = array(old, "Atts");
            for (JsonElement att : array(r, "Atts"))
                if (find(atts, "GUID", s(att.getAsJsonObject(), "GUID")) == null)
                    atts.add(att);
            r.add("Atts", atts);
            r.add("PhotosGUID", old.get("PhotosGUID"));
            results.set(results.indexOf(old), r);
        } else {
            id = ++lastResultId;
            r.addProperty("ID", id);
            results.add(r);
        }
        return new Reply(id, "保存成功", String.valueOf(id));
    }

    private JsonObject result(int id) {
        if (id <= 0)
            return null;
        for (JsonObject r : results)
            if (i(r, "ID") == id)
                return r;
        return null;
    }

    private Reply uploadInspectPicture(JsonObject p, int resultId) throws IOException {
        JsonObject r = result(resultId);
        if (r == null)
            return new Reply(-1, "执行结果不存在：" + resultId, "");
        Reply reply = savePicture(p);
        if (reply.ret >= 0) {
            attach(r, p);
            if (s(r, "PhotosGUID").isEmpty() || ZERO_GUID.equals(s(r, "PhotosGUID")))
                r.addProperty("PhotosGUID", s(p, "PicGUID"));
        }
        return reply;
    }

    // ---------------------------------------------------------------- pictures and served files

    /** Writes PicData (Base64) to files/&lt;PicGUID&gt;; Result is {"PicGUID": …}. */
    private Reply savePicture(JsonObject p) throws IOException {
        String guid = s(p, "PicGUID");
        if (!SAFE_NAME.matcher(guid).matches())
            return new Reply(-1, "图片GUID无效：" + guid, "");
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(s(p, "PicData"));
        } catch (IllegalArgumentException e) {
            return new Reply(-1, "图片数据无效：" + e.getMessage(), "");
        }
        if (bytes.length == 0)
            return new Reply(-1, "图片数据为空", "");
        Files.write(files.resolve(guid), bytes);
        JsonObject r = new JsonObject();
        r.addProperty("PicGUID", guid);
        return new Reply(0, "上传成功", r.toString());
    }

    /** Adds the uploaded picture to the owner's Atts, or completes the entry the client listed already. */
    private void attach(JsonObject owner, JsonObject p) throws IOException {
        JsonArray atts = array(owner, "Atts");
        owner.add("Atts", atts);
        String guid = s(p, "PicGUID");
        JsonObject att = find(atts, "GUID", guid);
        if (att == null) {
            att = new JsonObject();
            att.addProperty("GUID", guid);
            att.addProperty("FilePath", "");
            atts.add(att);
        }
        if (s(att, "AttName").isEmpty())
            att.addProperty("AttName", s(p, "PicName"));
        att.addProperty("ExtName", extension(files.resolve(guid)));
        att.addProperty("AttUri", baseUrl + "files/" + guid);
        att.addProperty("FileSize", Files.size(files.resolve(guid)));
        att.addProperty("CreateTime", System.currentTimeMillis());
    }

    /** The file a GET of files/&lt;name&gt; serves, or null. */
    Path file(String name) {
        if (!SAFE_NAME.matcher(name).matches())
            return null;
        Path f = files.resolve(name);
        return Files.isRegularFile(f) ? f : null;
    }

    static String extension(Path f) throws IOException {
        byte[] head = new byte[4];
        try (java.io.InputStream in = Files.newInputStream(f)) {
            in.read(head);
        }
        if ((head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8)
            return ".jpg";
        if ((head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G')
            return ".png";
        if (head[0] == 'P' && head[1] == 'K')
            return ".apk";
        return "";
    }

    /**
     * Generates the files the data hands out by relative URL: each ad banner (a PNG in the ad's size)
     * and each version's update package (a zip holding the version record).
     */
    private void makeServedFiles() throws IOException {
        for (JsonElement e : array(data, "ads")) {
            JsonObject adv = e.getAsJsonObject();
            int w = Math.max(1, i(adv, "Width"));
            int h = Math.max(1, i(adv, "Height"));
            for (JsonElement it : array(adv, "Items")) {
                Path f = served(s(it.getAsJsonObject(), "ImageURL"));
                if (f == null)
                    continue;
                int base = s(it.getAsJsonObject(), "Name").hashCode();
                BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
                for (int y = 0; y < h; y++)
                    for (int x = 0; x < w; x++)
                        img.setRGB(x, y, (base & 0x7f7f7f) + ((x * 0x60 / w) << 8) + (y * 0x60 / h));
                ImageIO.write(img, "png", f.toFile());
            }
        }
        for (JsonElement e : array(data, "versions")) {
            Path f = served(s(e.getAsJsonObject(), "AppDownloadURL"));
            if (f == null)
                continue;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.json"));
                zip.write(e.toString().getBytes(StandardCharsets.UTF_8));
                // A stored (uncompressed) body gives the download a realistic size and progress.
                byte[] body = new byte[256 * 1024];
                new Random(i(e.getAsJsonObject(), "CurrentVersion")).nextBytes(body);
                ZipEntry entry = new ZipEntry("classes.dex");
                entry.setMethod(ZipEntry.STORED);
                entry.setSize(body.length);
                CRC32 crc = new CRC32();
                crc.update(body);
                entry.setCrc(crc.getValue());
                zip.putNextEntry(entry);
                zip.write(body);
            }
            Files.write(f, bytes.toByteArray());
        }
    }

    /** The store path of a relative "files/&lt;name&gt;" URL from the data file, or null. */
    private Path served(String url) {
        if (!url.startsWith("files/") || !SAFE_NAME.matcher(url.substring(6)).matches())
            return null;
        return files.resolve(url.substring(6));
    }

    private String absolute(String url) {
        return url.isEmpty() || url.contains("://") ? url : baseUrl + url;
    }

    // ---------------------------------------------------------------- JSON helpers

    private JsonObject client(int id) {
        return find(array(data, "clients"), "Client", id);
    }

    private static Reply ok(String result) {
        return new Reply(0, "成功", result);
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull())
            return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    private static JsonObject find(JsonArray a, String key, int value) {
        for (JsonElement e : a)
            if (e.isJsonObject() && i(e.getAsJsonObject(), key) == value && e.getAsJsonObject().has(key))
                return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(JsonArray a, String key, String value) {
        for (JsonElement e : a)
            if (e.isJsonObject() && s(e.getAsJsonObject(), key).equalsIgnoreCase(value))
                return e.getAsJsonObject();
        return null;
    }

    /** "yyyy-MM-dd" of a date or date-time text ("" stays ""). */
    private static String day(String text) {
        return text.length() >= 10 ? text.substring(0, 10) : text;
    }

    /** Replaces the data file's day offsets ("day+1T09:00:00") with dates counted from today. */
    private static JsonElement expand(JsonElement e, String key) {
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet())
                en.setValue(expand(en.getValue(), en.getKey()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int k = 0; k < a.size(); k++)
                a.set(k, expand(a.get(k), key));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = DAY.matcher(e.getAsString());
            if (m.matches()) {
                LocalDate d = LocalDate.now().plusDays(m.group(1) == null ? 0 : Long.parseLong(m.group(1)));
                String time = m.group(2) == null ? "T00:00:00" : m.group(3) == null ? m.group(2) + ":00" : m.group(2);
                return new JsonPrimitive(d + time);
            }
            return dateTime(key, e);
        }
        return e;
    }

    /** Stored dates come back the way the backend writes them: "yyyy-MM-ddTHH:mm:ss". */
    private static void normalizeDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getValue().isJsonPrimitive())
                    en.setValue(dateTime(en.getKey(), en.getValue()));
                else
                    normalizeDates(en.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray())
                normalizeDates(c);
        }
    }

    private static JsonElement dateTime(String key, JsonElement value) {
        if (key == null || !(key.endsWith("Time") || key.endsWith("Date")) || !value.getAsJsonPrimitive().isString())
            return value;
        Matcher m = DATE.matcher(value.getAsString());
        if (!m.matches())
            return value;
        String time = m.group(2) == null ? "00:00:00" : m.group(2) + (m.group(3) == null ? ":00" : m.group(3));
        return new JsonPrimitive(m.group(1) + "T" + time);
    }
}
