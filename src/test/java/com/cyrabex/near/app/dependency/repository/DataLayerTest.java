/*
 * Exercises the repositories wired as the app's dependency modules wire them, against a
 * MockWebServer whose address is written into the app settings before each test. A helper builds
 * the request creator from the server-config and API-service modules, so the domain, cookie and
 * user agent are read from the settings each time it is called. Each test queues canned answers,
 * calls a repository method, then checks both the returned object and the request the server
 * recorded.
 */
package com.cyrabex.near.app.dependency.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.TopicRepository;
import com.cyrabex.near.data.UserRepository;
import com.cyrabex.near.data.exception.RequestException;
import com.cyrabex.near.data.service.json.LoginUserReturn;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer as the app's modules join it: the server and the session come from the app's
 * settings, answers are unwrapped from the envelope, failures become RequestExceptions.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private MockWebServer server;
    private AppConfigDataEngine settings;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        settings = NearApplication.getInstance().getAppConfigDataEngine();
        // The trailing slash is stripped, so the stored domain is scheme, host and port only.
        settings.setApiDomain(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Built anew for each repository, so a cookie or domain changed earlier in a test is used by
     * the next creator.
     */
    private HRetrofitCreator mainApi() {
        ServerConfigModule config = new ServerConfigModule();
        ApiServiceModule api = new ApiServiceModule();
        return api.provideHRetrofitCreator(config.getHttpsClient(), config.getApiDomain(),
                api.provideNEARHttpInterceptor(config.getCookie(), config.getUserAgent()),
                api.provideHttpErrorHandler(), config.isDebugging());
    }

    private TopicRepository topics() {
        return new RepositoryModule().provideTopicRepository(new ApiServiceModule().provideTopicService(mainApi()));
    }

    @Test
    public void loginKeepsTheSessionCookieThatLaterRequestsCarry() throws Exception {
        server.enqueue(new MockResponse().addHeader("Set-Cookie", "sessionid=s1; Path=/")
                .setBody("{\"respcd\":\"0000\",\"respmsg\":\"\",\"data\":{\"user_id\":7,\"is_first\":false}}"));
        UserRepository users = new RepositoryModule().provideUserRepository(new ApiServiceModule().provideUserService(mainApi()));
        // The user id comes from the envelope's data and the cookie from the Set-Cookie header;
        // the arguments are posted as a form body in the order telephone, auth_code, longitude,
        // latitude.
        LoginUserReturn login = users.loginByTel("13800000000", "1234", "116.4", "39.9");
        assertEquals(7, login.user_id);
        assertEquals("sessionid=s1; Path=/", login.cookie);
        assertEquals("telephone=13800000000&auth_code=1234&longitude=116.4&latitude=39.9",
                server.takeRequest().getBody().readUtf8());

        // Storing the cookie in the settings is what makes the next request carry it, because
        // topics() rebuilds the interceptor from the settings.
        settings.setCookie(login.cookie);
        server.enqueue(new MockResponse().setBody("{\"respcd\":\"0000\",\"respmsg\":\"\",\"data\":{\"topic\":{\"title\":\"Lunch\"}}}"));
        assertEquals("Lunch", topics().fetchTopicDetail("3").topic.getTitle());
        assertEquals("sessionid=s1; Path=/", server.takeRequest().getHeader("Cookie"));
    }

    @Test
    public void refusedAnswersAndFailedCallsBecomeRequestExceptions() throws Exception {
        // A well-formed envelope whose respcd is not "0000" is refused with that code and its
        // respmsg.
        server.enqueue(new MockResponse().setBody("{\"respcd\":\"2001\",\"respmsg\":\"please log in\",\"data\":{}}"));
        assertRefused("2001", "please log in");
        // The other failures carry an empty code and a fixed message for each kind: an HTTP 500, a
        // body that is not JSON, and a refused connection.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertRefused("", "当前访问人数过多，请稍后再试试！");
        server.enqueue(new MockResponse().setBody("<html>"));
        assertRefused("", "数据出错，请刷新页面！");
        // A server started and then shut down yields a real address that nothing listens on; here
        // the URL keeps its trailing slash.
        MockWebServer gone = new MockWebServer();
        gone.start();
        settings.setApiDomain(gone.url("/").toString());
        gone.shutdown();
        assertRefused("", "当前无法访问网络，请检查网络设置！");
    }

    /**
     * Passes only if fetching topic "3" throws a RequestException with exactly the given code and
     * message; an accepted answer fails the test.
     */
    private void assertRefused(String code, String message) {
        try {
            topics().fetchTopicDetail("3");
            fail("answer accepted");
        } catch (RequestException e) {
            assertEquals(code, e.getErrorCode());
            assertEquals(message, e.getErrorMsg());
        }
    }
}
