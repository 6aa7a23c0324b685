/*
 * Checks the app's request protocol against StubServer. After logging in, a long parameter set
 * sent through HttpRequestImpl must go out with CompressFlag "Y" and encrypted Params, and its
 * answer must parse into schedules. The transport test checks that a refused connection and an
 * HTTP error status each reach the login screen as a toast message. recordPacks swaps in a client
 * that captures each request's RequestPackJson text before passing the request on; setClient(null)
 * runs in finally so later tests do not use it.
 */
package com.telvolia.promotor.http;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.http.CallManager;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.AppTestBase;
import com.telvolia.promotor.R;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.OkHttpClient;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProtocolTest extends AppTestBase {

    /** Has the app's shared OkHttpClient record the request packs it sends (the transport stays the app's). */
    private static List<String> recordPacks() throws Exception {
        List<String> packs = Collections.synchronizedList(new ArrayList<>());
        // The interceptor only reads the body and then proceeds with the same request, so the
        // transport stays unchanged.
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            chain.request().body().writeTo(body);
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            try {
                // With namespace awareness on, the "*" wildcard finds RequestPackJson in any
                // namespace; only the first such element is kept.
                packs.add(f.newDocumentBuilder().parse(new ByteArrayInputStream(body.readByteArray()))
                        .getElementsByTagNameNS("*", "RequestPackJson").item(0).getTextContent());
            } catch (Exception e) {
                // An interceptor can throw only IOException, so a parse failure is wrapped and
                // reaches the call as a transport failure.
                throw new java.io.IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        return packs;
    }

    private static void setClient(OkHttpClient client) throws Exception {
        Field field = CallManager.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, client);
        // INSTANCES is cleared so no CallManager kept from before the swap is reused.
        Field instances = CallManager.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((Map<?, ?>) instances.get(null)).clear();
    }

    @Test
    public void longParamsGoGzippedAndEncryptedAndAreAnswered() throws Exception {
        login("zhangsan", "123456");
        List<String> packs = recordPacks();
        try {
            Map<String, String> params = new LinkedHashMap<>();
            params.put("BeginDate", LocalDate.now().toString());
            params.put("EndDate", LocalDate.now().plusDays(3).toString());
            // 3000 'x' characters (new char[3000] is all '\0' before the replace) make the JSON
            // long enough for the compressed path asserted below.
            params.put("Pad", new String(new char[3000]).replace('\0', 'x'));
            String json = new Gson().toJson(params);
            AtomicReference<Object> answer = new AtomicReference<>();
            // The TypeToken makes the reply parse as List<InspectTaskSchedule>; 1001 is the
            // request id.
            HttpRequestImpl.getInstance().sendRequest(new CallSubscriber(new TypeToken<List<InspectTaskSchedule>>() {
            }.getType(), new IWebServiceCallback<Object>() {
                @Override
                public void onSucceed(int requestID, Object result, String message, int timeStamp) {
                    // Success stores the parsed list and failure stores the message, so waitFor
                    // ends in either case; a message then fails the List cast below.
                    answer.set(result);
                }

                @Override
                public void onFailure(int requestID, int timeStamp, String message) {
                    answer.set(message);
                }
            }), 1001, "PBMService.GetInspectTaskScheduleByPromotor", json);
            waitFor("the answer", () -> answer.get() != null);
            // zhangsan's schedules from today to today+3
            assertEquals(4, ((List<?>) answer.get()).size());
            JsonObject pack = JsonParser.parseString(packs.get(0)).getAsJsonObject();
            assertEquals("Y", pack.get("CompressFlag").getAsString());
            String sent = pack.get("Params").getAsString();
            // Params starts neither with the gzip Base64 prefix "H4sI" nor with raw JSON, so it
            // went out encrypted; decrypt undoes both layers.
            assertFalse(sent.startsWith("H4sI") || sent.startsWith("{"));
            assertEquals(json, AESProvider.decrypt(sent));
        } finally {
            setClient(null);
        }
    }

    @Test
    public void transportFailuresReachTheUserAsReadableMessages() throws Exception {
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening on it
        // when login connects.
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        SharePreferenceUtil.getInstance().setStringValue("Remote", "https://127.0.0.1:" + port + "/pbmif/");
        assertEquals("无法连接服务器，请检查网络或服务器设置", loginMessage());
        ShadowToast.reset();
        // Changing the path keeps the host reachable, but StubServer answers that path with an
        // error status.
        SharePreferenceUtil.getInstance().setStringValue("Remote", server.replace("/pbmif/", "/nothing/"));
        // An address the stand-in serves nothing at answers with an HTTP error status.
        String message = loginMessage();
        // Accepts any 4xx code inside the message.
        assertTrue(message, message.matches("服务器异常\\(4\\d\\d\\)，请稍后重试"));
    }

    private String loginMessage() {
        LoginActivity login = start(LoginActivity.class, new Intent(app, LoginActivity.class));
        type(login, R.id.et_user, "zhangsan");
        type(login, R.id.et_psd, "123456");
        click(login, R.id.bt_login);
        // Waits for any toast, since both failures surface only as a toast.
        waitFor("a message", () -> latestToast() != null);
        return latestToast();
    }
}
