package backend;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.view.share.CommonShareUtil;
import com.cyrabex.sdk.utils.SharedPreferencesAccess;

import org.json.JSONObject;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

/**
 * A session on the backend replacement from outside the app, for a test to set up or read back
 * what the app's screens then show: each call keeps the session cookie the answer sets.
 */
public class Session {
    private static final List<String> PICTURE_HOSTS = Arrays.asList("img.example", "images.example", "cdn.example");
    private final Backend backend;
    private String cookie;

    public Session(Backend backend) {
        this.backend = backend;
    }

    public String cookie() {
        return cookie;
    }

    /**
     * Points the app's own settings at the backend: its API, pay API, WeChat domain and the pay SDK's API;
     * and the JVM's proxy setting points the picture hosts that the app's code names at it, all else direct.
     */
    public static void pointTheAppAt(Backend backend) {
        final List<Proxy> proxy = Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", URI.create(backend.url()).getPort())));
        ProxySelector.setDefault(new ProxySelector() {
            public List<Proxy> select(URI uri) {
                return PICTURE_HOSTS.contains(uri.getHost()) ? proxy : Collections.singletonList(Proxy.NO_PROXY);
            }

            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        AppConfigDataEngine settings = NearApplication.getInstance().getAppConfigDataEngine();
        settings.setApiDomain(backend.url());
        settings.setPayApiDomain(backend.url() + "/trade");
        NearApplication.getInstance().getSharedPreferences("near", Context.MODE_PRIVATE).edit().putString("wxapi_domain", backend.url()).commit();
        SharedPreferencesAccess.saveString("API_URL", backend.url());
        // The share code keeps the WeChat API of the first app in this JVM; this test's app hands on its own.
        ReflectionHelpers.setStaticField(CommonShareUtil.class, "wxApi", NearApplication.wxApi);
    }

    /** Logs in by phone with the code the backend sends (its last four digits) and hands the app the session, as its login does. */
    public JSONObject logIn(String phone) throws Exception {
        call("GET", "/auth_code?telephone=" + phone, null);
        JSONObject user = call("POST", "/login_by_tel", "telephone=" + phone + "&auth_code=" + phone.substring(7));
        NearApplication.getInstance().getAppConfigDataEngine().setCookie(cookie);
        NearApplication.getInstance().getAppConfigDataEngine().setUserId(user.getInt("user_id"));
        return user;
    }

    /** A call to the app's API; answers its data, and fails on an error answer. */
    public JSONObject call(String method, String path, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setRequestMethod(method);
        if (cookie != null) {
            http.setRequestProperty("Cookie", cookie);
        }
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = http.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        if (http.getHeaderField("Set-Cookie") != null) {
            cookie = http.getHeaderField("Set-Cookie").split(";")[0];
        }
        JSONObject answer = new JSONObject(new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next());
        assertEquals(answer.toString(), "0000", answer.getString("respcd"));
        return answer.getJSONObject("data");
    }
}
