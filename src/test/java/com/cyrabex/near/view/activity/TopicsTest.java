/*
 * Drives the topic screens end to end against an in-process Backend. Before each test a Session
 * logs in by phone code and hands its cookie and user id to the app's settings. Screens are opened
 * through IntentHelper from a bare host activity and built by Robolectric from the intent that was
 * started. Results are polled with await, which idles the main looper while requests run on other
 * threads. Helpers find list rows, click through debounced listeners, confirm dialogs and read
 * private popup fields by reflection. The topic-list test uses a MockWebServer with canned replies
 * instead.
 */
package com.cyrabex.near.view.activity;

import static com.cyrabex.near.view.TakeoutJobsTest.awaitStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.near.R;
import com.cyrabex.near.StartAppRun;
import com.cyrabex.near.app.AppConfigDataEngine;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.utils.IntentHelper;
import com.cyrabex.near.view.TakeoutJobsTest;
import com.cyrabex.near.view.adapter.TopicListAdapter;
import com.cyrabex.near.view.fragment.TopicListFragment;
import com.cyrabex.near.view.viewmodel.ReplyViewModel;
import com.cyrabex.near.view.widget.DetailAddCommentView;
import com.cyrabex.near.view.widget.SpecialCellingTopicView;
import com.cyrabex.near.view.share.SinaWeiboAuthActivity;
import com.cyrabex.near.wxapi.WXEntryActivity;
import com.cyrabex.sdk.entity.QTHolder;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.lang.reflect.Field;
import java.net.URL;

import backend.Backend;
import backend.Session;

/**
 * The topic screens against the backend replacement, logged in as user 1001 in circle 1: a
 * topic's detail with its posts, buying its special item, sharing, publishing, likes, comments,
 * deletes, a post's comment list and creating a topic.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
    /**
     * A fresh backend for each test, started in startBackend and stopped in stopBackend.
     */
    private Backend backend;
    private Application app;
    /**
     * Used to log in and, after the UI acts, to check the backend's state directly.
     */
    private Session session;
    /**
     * Bare activity that serves only as the caller for IntentHelper; the intents it starts are
     * read from the application's shadow.
     */
    private Activity host;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start();
        session = new Session(backend);
        app = RuntimeEnvironment.getApplication();
        AppConfigDataEngine settings = NearApplication.getInstance().getAppConfigDataEngine();
        // The app is pointed at the backend before logging in, and the cookie is stored only after
        // the login call has produced it.
        Session.pointTheAppAt(backend);
        // Uploads go to the backend's /qiniu path, so the publish test can read an uploaded
        // picture back from the same server.
        settings.setUploadDomain(backend.url() + "/qiniu");
        // These coordinates match the ones sent at login and in the direct queries later, so the
        // UI and the session ask about the same place.
        settings.setLongitude("121.5050");
        settings.setLatitude("31.2400");
        session.call("GET", "/auth_code?telephone=13800000000", null);
        session.call("POST", "/login_by_tel", "telephone=13800000000&auth_code=0000&longitude=121.5050&latitude=31.2400");
        settings.setCookie(session.cookie());
        settings.setUserId(1001);
        // Host is built last, once the settings it depends on are in place.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopBackend() {
        // Flushes pending main-thread work before the backend stops.
        ShadowLooper.idleMainLooper();
        backend.stop();
    }

    @Test
    public void aTopicShowsItsHeaderAndPagesItsPosts() throws Exception {
        final TopicDetailActivity topic = openTopic("1", false);
        assertEquals("# 楼下新开的咖啡馆怎么样", text(topic, R.id.detail_tv_topic));
        assertTrue(text(topic, R.id.detail_tv_content).startsWith("楼下新开的咖啡馆怎么样？大家来聊聊。"));
        assertEquals("发起人：Leo", text(topic, R.id.detail_tv_creater));
        // Post 313 heads the first page.
        assertEquals("313", topic.getReplies().get(0).getReplyId2());

        RecyclerView list = (RecyclerView) topic.findViewById(R.id.rv);
        // Scrolling far past the end makes the list load its next page; posts 313 down to 301 make
        // 13, so the last one is 301.
        list.scrollBy(0, 100000);
        await(() -> topic.getReplies().size() == 13);
        assertEquals("301", topic.getReplies().get(12).getReplyId2());
    }

    @Test
    public void buyingASpecialItemOpensTheOrderScreenThatOrdersTheTopicsSale() throws Exception {
        // special true opens topic 14 as a sale topic, showing its buy button.
        TopicDetailActivity topic = openTopic("14", true);
        click(topic.findViewById(R.id.tv_scare_buying));
        Intent order = awaitStarted(CommonPayActivity.class.getName());
        assertEquals("双人下午茶套餐", order.getStringExtra("goods_name"));
        assertEquals("14", order.getStringExtra("topic_id"));

        // The order screen, in the topic's circle, orders with the topic's id for the topic's sale.
        BizCircle circle = new BizCircle();
        // The pay screen is built inside circle 1, the topic's circle, so the order is placed
        // there.
        circle.id = "1";
        NearApplication.getInstance().setCurrentBizCircle(circle);
        CommonPayActivity pay = Robolectric.buildActivity(CommonPayActivity.class, order).setup().get();
        ((EditText) pay.findViewById(R.id.et_phone_num)).setText("13800000000");
        click(pay.findViewById(R.id.common_v_submit));
        // awaitCashier returns the cashier intent; its "qt" extra carries the order, whose pay
        // amount for topic 14's sale must be 990.
        QTHolder holder = (QTHolder) TakeoutJobsTest.awaitCashier(pay).getSerializableExtra("qt");
        assertEquals(990, holder.pay_amt);
    }

    @Test
    public void homesTopicsTabLabelsASaleTopicByItsOwnSalesState() throws Exception {
        final HomeActivity home = StartAppRun.openHome();
        click(home.findViewById(R.id.home_tab_topic));
        final View root = home.getWindow().getDecorView();
        // Topics load asynchronously; each poll lays the home screen out 4000 pixels tall so the
        // cards get bound, until the second sale card shows up.
        await(() -> {
            TakeoutJobsTest.layOut(home, 4000);
            return saleLabel(root, "招牌牛肉面团购") != null;
        });
        assertEquals(app.getString(R.string.special_sale_tv_buy_over), saleLabel(root, "精致剪发特卖"));   // its sale is sold out
        assertEquals(app.getString(R.string.special_sale_tv_end_buying_time_surplus), saleLabel(root, "招牌牛肉面团购"));
    }

    @Test
    public void aTopicListPulledWhenItsTopicsAreGoneShowsNone() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first reply lists one topic and the second lists none; after the refresh the list
        // must drop the old row rather than keep it.
        server.enqueue(new MockResponse().setBody("{\"respcd\":\"0000\",\"data\":{\"topics\":[{\"topic_id\":\"1\",\"title\":\"t\",\"head_image\":\"\",\"describe\":\"\",\"type\":0,\"distance\":\"\"}]}}"));
        server.enqueue(new MockResponse().setBody("{\"respcd\":\"0000\",\"data\":{\"topics\":[]}}"));
        server.start();
        try {
            // The server URL loses its trailing slash to become the api domain.
            NearApplication.getInstance().getAppConfigDataEngine().setApiDomain(server.url("/").toString().replaceAll("/$", ""));
            BizCircle circle = new BizCircle();
            circle.id = "1";
            circle.longitude = "121.5050";
            circle.latitude = "31.2400";
            // A current circle with coordinates is set before the fragment is added and starts
            // loading.
            NearApplication.getInstance().setCurrentBizCircle(circle);
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TopicListFragment()).commitNow();
            final TopicListAdapter topics = (TopicListAdapter) ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter();
            await(() -> topics.getContentItemCount() == 1);
            SwipeRefreshLayout pull = (SwipeRefreshLayout) activity.findViewById(R.id.swipe_refresh_layout);
            ((SwipeRefreshLayout.OnRefreshListener) field(pull, "mListener")).onRefresh();
            await(() -> topics.getContentItemCount() == 0);
        } finally {
            server.shutdown();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // Fresco decodes the share picture into a reused bitmap
    public void aTopicIsSharedOrItsLinkCopied() throws Exception {
        TopicDetailActivity topic = openTopic("1", false);
        click(topic.findViewById(R.id.detail_iv_share));
        Dialog share = ShadowDialog.getLatestDialog();
        click(share.findViewById(R.id.tv_share_copy_link));
        // Copy link places topic 1's page URL, with topic_id=1, on the clipboard.
        assertEquals("http://m.topics.example/topic.html?topic_id=1", clipboard());

        click(topic.findViewById(R.id.detail_iv_share));   // with the app's fallback picture, as it has no sale item
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin_friend));
        // Sharing to a WeChat friend must start WXEntryActivity.
        awaitStarted(WXEntryActivity.class.getName());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // Fresco decodes the share picture into a reused bitmap
    public void aSaleTopicIsSharedToWeChatFriendsAndToWeibo() throws Exception {
        TopicDetailActivity topic = openTopic("14", true);   // shared with its sale item's picture
        click(topic.findViewById(R.id.detail_iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_weixin_friend));
        // weChatAnswers must hand back an activity that has finished after WeChat's answer.
        assertTrue(TakeoutJobsTest.weChatAnswers().isFinishing());

        click(topic.findViewById(R.id.detail_iv_share));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_sina_weibo));
        // The first awaited intent builds the auth activity; the second is fed back through
        // newIntent as Weibo's reply.
        ActivityController<SinaWeiboAuthActivity> weibo = Robolectric.buildActivity(SinaWeiboAuthActivity.class,
                awaitStarted(SinaWeiboAuthActivity.class.getName())).setup();
        weibo.newIntent(awaitStarted(SinaWeiboAuthActivity.class.getName()));   // Weibo's answer
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(weibo.get().isFinishing());
    }

    @Test
    public void aPostIsPublishedWithTextOrWithAPictureAndAShop() throws Exception {
        // Topic 4 has no posts, so the test waits for getReplies() to be non-null instead of using
        // openTopic, which waits for at least one post.
        IntentHelper.getInstance().openTopicDetail(host, "4", "", false);   // 陆家嘴哪里停车方便, with no post yet
        final TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> topic.getReplies() != null);
        click(topic.findViewById(R.id.reply_iv_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.reply_iv_confirm));
        // An empty post is refused with a toast, and the dialog stays open.
        assertEquals(app.getString(R.string.topic_toast_empty_topic_content), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.reply_et_content)).setText("地下二层晚上八点后免费");
        click(dialog.findViewById(R.id.reply_iv_confirm));
        // After a successful send the post list holds this single post.
        await(() -> topic.getReplies().size() == 1);
        assertEquals("地下二层晚上八点后免费", topic.getReplies().get(0).getReplyContent2());

        click(topic.findViewById(R.id.reply_iv_add));
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.reply_iv_pic));
        Intent picker = shadowOf(topic).getNextStartedActivityForResult().intent;
        // Four known bytes are written as the picked picture, so the uploaded copy can be compared
        // byte for byte.
        File picture = new File(app.getCacheDir(), "picked.jpg");
        OutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        shadowOf(topic).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        click(dialog.findViewById(R.id.view_choose_shop));
        Intent shops = shadowOf(topic).getNextStartedActivityForResult().intent;
        // The shop picker's result carries the shop's id, name and picture URI in extras.
        shadowOf(topic).receiveResult(shops, Activity.RESULT_OK, new Intent().putExtra("id", "201")
                .putExtra("name", "老弄堂面馆").putExtra("uri", Uri.parse("http://cdn.example/img/shop201.jpg")));
        ((EditText) dialog.findViewById(R.id.reply_et_content)).setText("有图有店");
        click(dialog.findViewById(R.id.reply_iv_confirm));
        // The newest post is at index 0, so the wait ends once it shows the new text.
        await(() -> "有图有店".equals(topic.getReplies().get(0).getReplyContent2()));
        ReplyViewModel post = topic.getReplies().get(0);
        // The post's picture URI points at the backend, which serves the uploaded bytes from
        // there.
        DataInputStream served = new DataInputStream(new URL(post.getReplyImageUri().toString()).openStream());
        byte[] picked = new byte[4];
        served.readFully(picked);   // the picture host serves the uploaded picture back
        assertArrayEquals(new byte[]{1, 2, 3, 4}, picked);
        assertEquals("老弄堂面馆", post.getShop().getTitle());
    }

    @Test
    public void aPostIsLikedAndUnliked() throws Exception {
        TopicDetailActivity topic = openTopic("1", false);
        final View row = row(topic, 0);
        final TextView count = (TextView) row.findViewById(R.id.reply_tv_likecount);
        String before = count.getText().toString();
        click(row.findViewById(R.id.reply_rela_like));
        // The first click likes the post, and the count must rise by exactly one.
        await(() -> !count.getText().toString().equals(before));
        assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(count.getText().toString()));
        click(row.findViewById(R.id.reply_rela_like));
        // The second click unlikes it, and the count returns to its starting text.
        await(() -> count.getText().toString().equals(before));
    }

    @Test
    public void aPostIsCommentedAndACommentAnswered() throws Exception {
        final TopicDetailActivity topic = openTopic("1", false);
        click(row(topic, 0).findViewById(R.id.reply_rela_comment));
        sendComment("说得对");
        // Post 313 starts at 12 comments; the new comment makes 13, and the reply below makes 14.
        await(() -> topic.getReplies().get(0).getCommentsCount() == 13);
        // Asked directly, the backend lists the new comment first.
        JSONArray comments = session.call("GET", "/post_comment?post_id=313&bottom_id=&pagesize=10&longitude=121.5050&latitude=31.2400", null)
                .getJSONArray("comments");
        assertEquals("说得对", comments.getJSONObject(0).getString("text"));

        // Tapping a comment's author opens the popup again, this time to answer that comment.
        click(row(topic, 0).findViewById(R.id.reply_comment_item1).findViewById(R.id.reply_ll_commentuser));
        sendComment("同意");
        await(() -> topic.getReplies().get(0).getCommentsCount() == 14);
    }

    @Test
    public void ownPostsAndCommentsAreDeleted() throws Exception {
        final TopicDetailActivity topic = openTopic("1", false);
        click(row(topic, 1).findViewById(R.id.reply_comment_item2).findViewById(R.id.reply_ll_commentuser));
        // Tapping one's own comment asks whether to delete it; confirm presses the dialog's second
        // button.
        confirm();
        await(() -> topic.getReplies().get(1).getCommentsCount() == 0);

        click(row(topic, 1).findViewById(R.id.reply_iv_delete));
        confirm();
        await(() -> topic.getReplies().size() == 9);
        // After the second post is deleted, post 311 is expected at index 1.
        assertEquals("311", topic.getReplies().get(1).getReplyId2());

        // A sale topic opened unflagged, as the takeout tab opens it, still shows its item first.
        session.call("POST", "/post", "topic_id=14&text=mine");
        final TopicDetailActivity sale = openTopic("14", false);
        // Three adapter items: the sale item's row, then the two posts.
        await(() -> ((RecyclerView) sale.findViewById(R.id.rv)).getAdapter().getItemCount() == 3);
        click(row(sale, 0).findViewById(R.id.reply_iv_delete));
        confirm();
        await(() -> sale.getReplies().size() == 1);
        // Only post 320 remains once the user's own post is deleted.
        assertEquals("320", sale.getReplies().get(0).getReplyId2());
    }

    @Test
    public void allCommentsOfAPostArePaged() throws Exception {
        TopicDetailActivity topic = openTopic("1", false);
        click(row(topic, 0).findViewById(R.id.reply_ll_commentall));
        Intent intent = shadowOf(topic).getNextStartedActivityForResult().intent;
        CommentListActivity comments = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycler_view);
        // The comment list first fills to 12 items; scrolling to its end loads more, bringing it
        // to 14.
        await(() -> list.getAdapter().getItemCount() == 12);
        TakeoutJobsTest.layOut(comments, 1150);   // opened at the count row, this window shows the list's end
        list.scrollBy(0, 100000);
        await(() -> list.getAdapter().getItemCount() == 14);
    }

    @Test
    public void aCreatedTopicIsListed() throws Exception {
        IntentHelper.getInstance().openCreateTopic(host);
        CreateTopicActivity create = Robolectric.buildActivity(CreateTopicActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) create.findViewById(R.id.topic_et_title)).setText("周五聚餐");
        ((EditText) create.findViewById(R.id.topic_et_content)).setText("去哪儿吃？");
        click(create.findViewById(R.id.tv_submit));
        await(() -> create.isFinishing());
        // The new topic must head the backend's topic list near the test coordinates.
        assertEquals("周五聚餐", session.call("GET", "/topic_list?longitude=121.5050&latitude=31.2400&pagesize=10&bottom_id=&radius=3000", null)
                .getJSONArray("topics").getJSONObject(0).getString("title"));
    }

    @Test
    public void aPostsTextIsCopiedAndASpecialItemsShopCalled() throws Exception {
        TopicDetailActivity topic = openTopic("1", false);
        row(topic, 0).findViewById(R.id.reply_tv_content).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals("第13条回复", clipboard().substring(0, 6));

        TopicDetailActivity special = openTopic("14", true);
        // The phone icon on the sale item's row, at position 0, starts a dial intent with the
        // shop's number.
        click(((RecyclerView) special.findViewById(R.id.rv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_phone));
        Intent dial = shadowOf(special).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-50000201", dial.getDataString());
    }

    private TopicDetailActivity openTopic(String id, boolean special) throws Exception {
        IntentHelper.getInstance().openTopicDetail(host, id, "", special);
        final TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Also takes the host's own record of the start, leaving its queue empty.
        shadowOf(host).getNextStartedActivityForResult();
        await(() -> topic.getReplies().size() > 0);
        return topic;
    }

    /** The sale label of the topic's card in the topic list under the view, or null. */
    private static String saleLabel(View view, String topic) {
        // Depth-first search over the view tree; the first card whose name matches supplies its
        // label.
        if (view instanceof SpecialCellingTopicView && topic.equals(((TextView) view.findViewById(R.id.tv_topic_name)).getText().toString())) {
            return ((TextView) view.findViewById(R.id.tv_time_type)).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String label = saleLabel(((ViewGroup) view).getChildAt(i), topic);
            if (label != null) {
                return label;
            }
        }
        return null;
    }

    /** The list's row for the post at index, laid out. */
    private static View row(TopicDetailActivity topic, int index) throws Exception {
        final RecyclerView list = (RecyclerView) topic.findViewById(R.id.rv);
        // When the adapter holds more items than posts, the extra item comes first, so every index
        // shifts by one: with 3 items and 2 posts, index 0 maps to position 1.
        final int position = index + (list.getAdapter().getItemCount() > topic.getReplies().size() ? 1 : 0);
        list.scrollToPosition(position);
        // Scrolling to the position binds its row on a later layout pass, so the row is awaited
        // rather than read at once.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types into the comment popup and presses its send button, which sends on touch down. */
    private static void sendComment(String text) throws Exception {
        DetailAddCommentView popup = DetailAddCommentView.getInstance();
        ((EditText) field(popup, "etAddContent")).setText(text);
        ((View) field(popup, "ibtnAddComment")).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the object's own class, so the field must be declared on
        // the runtime class itself.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** Clicks through the view's (debounced) listener, then lets the listener take clicks again. */
    private static void click(View view) {
        view.performClick();
        // Running the main looper lets the debounce expire, so the next click on the same view
        // counts.
        ShadowLooper.idleMainLooper();
    }

    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_second_button));
    }

    private String clipboard() {
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Idles the main looper while requests run on io threads, until the condition holds. */
    private static void await(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds, each advancing the main looper 100 ms and sleeping 20 ms of real
        // time for the io threads.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // The last toast is reported, since the screens show request failures that way.
        fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

}
