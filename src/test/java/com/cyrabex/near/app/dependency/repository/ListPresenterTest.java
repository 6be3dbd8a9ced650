/*
 * Drives the circle-selection presenter through a real service, repository and interactor chain
 * against a MockWebServer, and records what a stub view is told. The stub appends "render",
 * "done", "empty", "error" and any toast text to a shared call list and keeps the size of the last
 * rendered group. Loads finish off the main thread, so a helper sleeps and idles the main looper
 * until enough "done" calls, which come from hideRefresh, have arrived. Each test queues its pages
 * before starting the presenter and checks the paths the server received, holding the area, offset
 * and page size.
 */
package com.cyrabex.near.app.dependency.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.app.NearGroupViewModel;
import com.cyrabex.near.app.NearListView;
import com.cyrabex.near.app.NearViewModel;
import com.cyrabex.near.app.dependency.interact.InteractModule;
import com.cyrabex.near.app.dependency.interact.InteractModule_ProvideGetAreaCirclesInteractorFactory;
import com.cyrabex.near.data.BizCircleRepository;
import com.cyrabex.near.data.service.retrofit.HRetrofitCreator;
import com.cyrabex.near.presenter.impl.SelectCirclePresenterImpl;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * A paged list presenter (NearListPresenter through the circle list) against a server: the first
 * page replaces the list, later pages add to it, an empty page ends paging, an empty first page
 * shows the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPresenterTest {

    private MockWebServer server;
    /**
     * Each view call the tests look at, in arrival order, as the fixed names or the toast text
     * itself.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Item count of the last group rendered; after a later page it is the whole list so far, not
     * that page alone.
     */
    private int rendered;

    private final NearListView view = new NearListView() {
        public void renderGroup(NearGroupViewModel group) { rendered = group.getItems().size(); calls.add("render"); }
        public void renderItems(List<? extends NearViewModel> items) { }
        public void hideLoadMore() { }
        public void showLoadingDialog() { }
        public void setRefreshEnabled(boolean enabled) { }
        // Counted by awaitLoads as the end of one load, whether it succeeded, came back empty or
        // failed.
        public void hideRefresh() { calls.add("done"); }
        public void showLoadMore() { }
        public void showEmpty() { calls.add("empty"); }
        public void showError() { calls.add("error"); }
        public void showContent() { }
        public void showMessage(String message, boolean needExis) { }
        public void showToast(String message) { calls.add(message); }
        public void showLoading() { }
        public void hideLoading() { }
        public Context getContext() { return NearApplication.getInstance(); }
    };

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        NearApplication.getInstance().getAppConfigDataEngine().setApiDomain(server.url("/").toString().replaceAll("/$", ""));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the chain by hand, handing the interactor factory a lambda that returns the
     * repository; the area code set here is sent as area_id in every request.
     */
    private SelectCirclePresenterImpl presenter() {
        ServerConfigModule config = new ServerConfigModule();
        ApiServiceModule api = new ApiServiceModule();
        HRetrofitCreator creator = api.provideHRetrofitCreator(config.getHttpsClient(), config.getApiDomain(),
                api.provideNEARHttpInterceptor(config.getCookie(), config.getUserAgent()),
                api.provideHttpErrorHandler(), config.isDebugging());
        final BizCircleRepository repository = new RepositoryModule().provideBizCircleRepository(api.provideBizCircleService(creator));
        SelectCirclePresenterImpl presenter = new SelectCirclePresenterImpl(
                InteractModule_ProvideGetAreaCirclesInteractorFactory.create(new InteractModule(), () -> repository).get());
        presenter.attachView(view);
        presenter.setAreaCode("110105");
        return presenter;
    }

    /**
     * Wraps one circle per id in a success envelope, each titled "c" plus its id; for ("1", "2")
     * the list is [{"id":"1","title":"c1"},{"id":"2","title":"c2"}], and with no ids it is empty.
     */
    private static MockResponse circles(String... ids) {
        StringBuilder list = new StringBuilder();
        for (String id : ids) {
            list.append(list.length() > 0 ? "," : "").append("{\"id\":\"").append(id).append("\",\"title\":\"c").append(id).append("\"}");
        }
        return new MockResponse().setBody("{\"respcd\":\"0000\",\"respmsg\":\"\",\"data\":{\"circles\":[" + list + "]}}");
    }

    /**
     * Runs the main looper until the view hears the end of the n-th load.
     */
    private void awaitLoads(int n) throws InterruptedException {
        // Tries at most 500 times at 10 ms, about five seconds, idling the looper each time so
        // results posted from the worker reach the view; the assertion after it fails if fewer
        // loads ended.
        for (int i = 0; i < 500 && countOf("done") < n; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(n, countOf("done"));
    }

    private int countOf(String call) {
        int count = 0;
        for (String c : calls) {
            if (c.equals(call)) count++;
        }
        return count;
    }

    @Test
    public void pagesAddUpAndAnEmptyPageEndsPaging() throws Exception {
        server.enqueue(circles("1", "2"));
        server.enqueue(circles("3"));
        server.enqueue(circles());
        SelectCirclePresenterImpl presenter = presenter();
        presenter.start();
        awaitLoads(1);
        assertEquals(2, rendered);
        assertEquals(0, countOf("empty"));
        // The first page asks from offset 0 with page size 10.
        assertEquals("/area_circles?area_id=110105&offset=0&pagesize=10", server.takeRequest().getPath());

        presenter.loadMore();
        awaitLoads(2);
        assertEquals(3, rendered);
        // The offset is the number of items already shown, two, not a page number; rendered
        // becomes 2 + 1 = 3.
        assertEquals("/area_circles?area_id=110105&offset=2&pagesize=10", server.takeRequest().getPath());

        presenter.loadMore();
        awaitLoads(3);
        // The empty third page produces a toast instead of changing the list.
        assertTrue(calls.contains("没有更多了"));
        // After the empty page, a further loadMore sends no request: the server still counts
        // three.
        presenter.loadMore();
        assertEquals(3, server.getRequestCount());
        presenter.stop();
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyStateAndAFailedOneTheError() throws Exception {
        // An empty first page shows the empty state instead of a list.
        server.enqueue(circles());
        SelectCirclePresenterImpl presenter = presenter();
        presenter.start();
        awaitLoads(1);
        assertEquals(1, countOf("empty"));

        // A refused answer after refresh shows its respmsg as a toast and the error state exactly
        // once.
        server.enqueue(new MockResponse().setBody("{\"respcd\":\"1001\",\"respmsg\":\"no area\",\"data\":{}}"));
        presenter.refresh();
        awaitLoads(2);
        assertTrue(calls.contains("no area"));
        assertEquals(1, countOf("error"));
        presenter.stop();
    }
}
