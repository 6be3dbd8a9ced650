package backend;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * A session on the backend replacement from outside the app, for a test to set up or read back
 * what the app's screens then show: each call keeps the session cookie the answer sets.
 */
public class Session {
    private final Backend backend;
    private String cookie;

    public Session(Backend backend) {
        this.backend = backend;
    }

    public String cookie() {
        return cookie;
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
