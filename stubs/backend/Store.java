/*
 * Keeps every record in memory, loaded from backend/seed.json on each start, and answers as the
 * WeChat sign-in API and the Qiniu form upload only in the shape of their replies: the credential,
 * signature and expiry checks that those services make are left out, as the comments below say
 * where.
 */
package backend;

import backend.Backend.Answer;
import backend.Backend.Refused;
import backend.Backend.Request;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The in-memory store of the backend stand-in ({@link Backend}): loaded from backend/seed.json and
 * changed by the requests. Keys starting with "_" are the store's own and never leave it. Lists are
 * kept newest first; bottom_id paging answers the items after the given id, offset paging the
 * items from offset on, and a page shorter than pagesize is the last.
 */
final class Store {

    private static final String SESSION = "near_session";
    private static final Pattern SESSION_COOKIE = Pattern.compile(SESSION + "=([^;\\s]+)");
    private static final String NOT_LOGGED_IN = "2001";
    private static final String BAD_INPUT = "2002";
    private static final String NOT_FOUND = "2004";

    private final SecureRandom random = new SecureRandom();
    private final JsonObject seed;
    private final List<JsonObject> users;
    private final List<JsonObject> shops;
    private final List<JsonObject> topics;
    private final List<JsonObject> posts;
    private final List<JsonObject> comments;
    private final List<JsonObject> sales;
    private final List<JsonObject> companies;
    private final List<JsonObject> buildings;
    private final List<JsonObject> messages;
    private final List<JsonObject> coupons;
    private final List<JsonObject> addresses;
    private final List<JsonObject> orders;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> authCodes = new HashMap<>();
    private final Map<String, String> payTokens = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final Map<String, String> uploadTokens = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    /** The picture host's keys that the seed names, each served as the placeholder picture. */
    private final Set<String> seededPictures = new HashSet<>();
    private final byte[] placeholder;
    private final Map<String, JsonObject> cards = new HashMap<>();
    /** SDK pay order id to its SDK order (order_id, order_token, pay_type, pay_amt, _app_order). */
    private final Map<String, JsonObject> sdkOrders = new HashMap<>();
    private long nextId = 100000;

    Store() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("backend/seed.json is missing from the class path", e);
        }
        try (InputStream in = Store.class.getResourceAsStream("/backend/picture.png")) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Backend.copy(in, png, Integer.MAX_VALUE);
            placeholder = png.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException("backend/picture.png is missing from the class path", e);
        }
        Matcher picture = Pattern.compile(Pattern.quote(Backend.PICTURE_HOST) + "([^\"]+)").matcher(seed.toString());
        while (picture.find()) {
            seededPictures.add(picture.group(1));
        }
        users = list("users");
        shops = list("shops");
        topics = list("topics");
        posts = list("posts");
        comments = list("comments");
        sales = list("sales");
        companies = list("companies");
        buildings = list("buildings");
        messages = list("messages");
        coupons = list("coupons");
        addresses = list("addresses");
        orders = list("orders");
        for (JsonObject card : list("cards")) {
            cards.put(str(card, "_owner"), card);
        }
    }

    // ---------------------------------------------------------------- main API

    synchronized JsonElement main(Request r, Answer answer) {
        String path = r.path;
        boolean get = r.method.equals("GET"), post = r.method.equals("POST"), delete = r.method.equals("DELETE");
        if (get && path.equals("/app_config")) return pub(seed.getAsJsonObject("app_config"));
        if (get && path.equals("/locate_circle")) return locateCircle(r);
        if (get && path.equals("/hot_cities")) return obj("hot_cities", seed.get("cities"));
        if (get && path.equals("/area_circles")) {
            return obj("circles", page(where(list("circles"), "_area_id", r.get("area_id")), r));
        }
        if (get && path.equals("/auth_code")) return sendAuthCode(r);
        if (post && path.equals("/login_by_tel")) return loginByTel(r, answer);
        if (post && path.equals("/login")) return loginByWechat(r, answer);
        if (post && path.equals("/android_bind")) {
            JsonObject user = me(r);
            user.addProperty("_clientid", r.get("clientid"));
            return new JsonObject();
        }
        if (get && path.equals("/topic_list")) return topicList(r);
        if (get && path.equals("/topic")) return obj("topic", topicDetail(find(topics, "topic_id", r.get("topic_id"), "话题不存在"), r));
        if (post && path.equals("/topic")) return createTopic(r);
        if (get && path.equals("/topic_nearby_shops")) return topicShops(r);
        if (get && path.equals("/post_list")) return replyList(r);
        if (post && path.equals("/post")) return publishReply(r);
        if (delete && path.equals("/post")) return deleteReply(r);
        if (post && path.equals("/up_posts")) return like(r, true);
        if (post && path.equals("/unup_posts")) return like(r, false);
        if (get && path.equals("/server/qiniu_token")) return uploadToken(r);
        if (get && path.equals("/post_comment")) return commentList(r);
        if (post && path.equals("/post_comment")) return replyComment(r);
        if (delete && path.equals("/post_comment")) return deleteComment(r);
        if (get && path.equals("/sale_item_list")) return saleList(r);
        if (get && path.equals("/sale_detail")) return obj("sale_item", saleItem(find(sales, "activity_id", r.get("activity_id"), "商品不存在"), r));
        if (get && path.equals("/atag_list")) return obj("atags", pub(where(list("atags"), "_region", r.get("region_id"))));
        if (get && path.equals("/takeout_item_list")) return takeoutList(r);
        if (get && (path.equals("/paybill/shops") || path.equals("/discount_stores"))) {
            return obj("discount_stores", shopPage(shopsOf(r.get("trade_region")), r));
        }
        if (get && path.equals("/search/shops")) return searchShops(r);
        if (get && (path.equals("/shop_info") || path.equals("/shop_discount"))) {
            return shopOut(find(shops, "shop_id", r.get("shop_id"), "商户不存在"), r);
        }
        if (post && path.equals("/tackle/business_location")) {
            JsonObject shop = find(shops, "shop_id", r.get("business_id"), "商户不存在");
            shop.addProperty("_lon", r.get("longitude"));
            shop.addProperty("_lat", r.get("latitude"));
            return new JsonObject();
        }
        if (get && path.equals("/companies")) return obj("companies", pub(companies));
        if (post && path.equals("/company")) return registerCompany(r);
        if (post && path.equals("/cd_card")) return applyCard(r);
        if (get && path.equals("/has_card")) return companyCard(str(me(r), "user_id"));
        if (post && path.equals("/temporary_card_activate")) return activateTempCard(r);
        if (get && path.equals("/message_list")) return messageList(r);
        if (get && path.equals("/qrcode_operate")) return qrcode(r);
        if (get && path.equals("/share_config")) return share(r);
        if (get && path.equals("/get_building_list")) return buildingList(r);
        if (get && path.equals("/get_addr_list")) {
            return obj("addrs", page(addressesOf(str(me(r), "user_id")), r));
        }
        if (post && (path.equals("/create_addr") || path.equals("/update_addr"))) return saveAddress(r);
        if (post && path.equals("/delete_addr")) {
            addresses.remove(ownAddress(r.get("id"), me(r)));
            return new JsonObject();
        }
        return null;
    }

    private JsonElement locateCircle(Request r) {
        double lon = r.getDouble("longitude"), lat = r.getDouble("latitude");
        JsonObject user = first(users, "user_id", sessionUser(r));
        if (user != null) {
            user.addProperty("_lon", r.get("longitude"));
            user.addProperty("_lat", r.get("latitude"));
        }
        JsonObject nearest = null;
        double best = Double.MAX_VALUE;
        for (JsonObject circle : list("circles")) {
            double d = distance(lon, lat, circle.get("longitude").getAsString(), circle.get("latitude").getAsString());
            if (d < best) {
                best = d;
                nearest = circle;
            }
        }
        JsonObject result = new JsonObject();
        boolean inside = nearest != null && best <= nearest.get("radius").getAsInt();
        result.add("in_biz_circle", inside ? pub(nearest) : new JsonObject());
        String areaId = nearest != null && !Double.isNaN(best) ? str(nearest, "_area_id") : "";
        JsonObject city = first(list("cities"), "area_id", areaId);
        result.add("current_city", city != null ? city : list("cities").get(0));
        return result;
    }

    private JsonElement sendAuthCode(Request r) {
        String telephone = r.get("telephone");
        if (!telephone.matches("1\\d{10}")) throw new Refused(BAD_INPUT, "请输入正确的手机号");
        // The stand-in SMS gateway: the code is the number's last four digits.
        authCodes.put(telephone, telephone.substring(7));
        return obj("result", true);
    }

    private JsonElement loginByTel(Request r, Answer answer) {
        String telephone = r.get("telephone");
        String code = authCodes.get(telephone);
        if (code == null || !code.equals(r.get("auth_code"))) throw new Refused("2005", "验证码错误");
        authCodes.remove(telephone);
        JsonObject user = first(users, "_telephone", telephone);
        boolean created = user == null;
        if (created) {
            user = newUser("用户" + telephone.substring(7), "");
            user.addProperty("_telephone", telephone);
        }
        return login(user, created, answer);
    }

    private JsonElement loginByWechat(Request r, Answer answer) {
        String openid = r.get("openid");
        if (openid.isEmpty()) throw new Refused(BAD_INPUT, "微信授权失败");
        JsonObject user = first(users, "_openid", openid);
        boolean created = user == null;
        if (created) {
            user = newUser(r.get("nickname").isEmpty() ? "微信用户" : r.get("nickname"), r.get("avatar"));
            user.addProperty("_openid", openid);
        }
        return login(user, created, answer);
    }

    private JsonObject newUser(String nickname, String avatar) {
        JsonObject user = obj("user_id", id(), "nickname", nickname, "avatar", avatar, "_balance", 0);
        users.add(user);
        return user;
    }

    private JsonElement login(JsonObject user, boolean created, Answer answer) {
        String sid = token();
        sessions.put(sid, str(user, "user_id"));
        answer.setCookie = SESSION + "=" + sid + "; Path=/";
        return obj("user_id", user.get("user_id").getAsInt(), "is_first", created);
    }

    private JsonElement topicList(Request r) {
        List<JsonObject> page = below(topics, "topic_id", r.get("bottom_id"), r.getInt("pagesize", 10));
        JsonArray list = new JsonArray(), saleTopics = new JsonArray();
        for (JsonObject topic : page) {
            JsonObject simple = obj("topic_id", str(topic, "topic_id"), "title", str(topic, "title"),
                    "head_image", str(topic, "head_image"), "describe", str(topic, "description"),
                    "type", topic.has("_activity_id") ? 1 : 0, "distance", distanceText(r, topic));
            if (topic.has("_activity_id")) {
                JsonObject sale = first(sales, "activity_id", str(topic, "_activity_id"));
                simple.add("panic_good", panicGood(sale));
                saleTopics.add(simple);
            }
            list.add(simple);
        }
        return obj("topics", list, "sale_topics", saleTopics);
    }

    private JsonObject topicDetail(JsonObject topic, Request r) {
        JsonObject out = obj("topic_id", str(topic, "topic_id"), "title", str(topic, "title"),
                "description", str(topic, "description"), "user", userOut(str(topic, "_user_id")));
        if (topic.has("_activity_id")) {
            JsonObject sale = first(sales, "activity_id", str(topic, "_activity_id"));
            JsonObject shop = first(shops, "shop_id", str(sale, "_shop_id"));
            out.add("item", obj("title", str(sale, "title"), "image", str(sale, "head_image"),
                    "price", sale.get("price"), "amount", sale.get("quantity"), "buy_url", "",
                    "panic_good", panicGood(sale), "shop", shop == null ? new JsonObject() : shopOut(shop, r)));
            out.add("sale_info", saleInfo(sale, r));
        }
        return out;
    }

    private JsonElement createTopic(Request r) {
        JsonObject user = me(r);
        if (r.get("title").isEmpty()) throw new Refused(BAD_INPUT, "请填写话题标题");
        JsonObject topic = obj("topic_id", id(), "title", r.get("title"), "description", r.get("description"),
                "head_image", "", "_user_id", str(user, "user_id"), "_contact", r.get("contact"),
                "_lon", r.get("longitude"), "_lat", r.get("latitude"));
        topics.add(0, topic);
        return obj("topic_id", str(topic, "topic_id"));
    }

    private JsonElement topicShops(Request r) {
        JsonObject topic = find(topics, "topic_id", r.get("topic_id"), "话题不存在");
        // The app sends no position here: shops are measured from where the user was last located.
        JsonObject user = first(users, "user_id", sessionUser(r));
        if (r.get("longitude").isEmpty() && user != null && user.has("_lon")) {
            r.params.put("longitude", str(user, "_lon"));
            r.params.put("latitude", str(user, "_lat"));
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject shop : shops) {
            if (distance(str(topic, "_lon"), str(topic, "_lat"), str(shop, "_lon"), str(shop, "_lat")) <= 3000) near.add(shop);
        }
        return obj("shops", shopPage(near, r));
    }

    private JsonElement replyList(Request r) {
        List<JsonObject> ofTopic = where(posts, "_topic_id", r.get("topic_id"));
        JsonArray list = new JsonArray();
        String me = sessionUser(r);
        for (JsonObject post : below(ofTopic, "post_id", r.get("bottom_id"), r.getInt("pagesize", 10))) {
            JsonObject reply = obj("user", userOut(str(post, "_user_id")), "post", replySimple(post, me, 3));
            if (post.has("_shop_id")) reply.add("shop", shopOut(first(shops, "shop_id", str(post, "_shop_id")), r));
            list.add(reply);
        }
        return obj("post_count", ofTopic.size(), "posts", list);
    }

    private JsonObject replySimple(JsonObject post, String me, int commentCount) {
        List<JsonObject> ofPost = where(comments, "_post_id", str(post, "post_id"));
        JsonArray liked = post.getAsJsonArray("_liked_by");
        JsonArray shown = new JsonArray();
        for (JsonObject comment : below(ofPost, "comment_id", "", commentCount)) shown.add(commentOut(comment));
        return obj("post_id", str(post, "post_id"), "image", str(post, "image"), "text", str(post, "text"),
                "publish_time", str(post, "publish_time"), "like_count", String.valueOf(liked.size()),
                "has_liked", me != null && liked.contains(new JsonPrimitive(me)) ? 1 : 0,
                "comments_count", String.valueOf(ofPost.size()), "comments", shown);
    }

    private JsonElement publishReply(Request r) {
        JsonObject user = me(r);
        JsonObject topic = find(topics, "topic_id", r.get("topic_id"), "话题不存在");
        if (r.get("text").isEmpty() && r.get("image_url").isEmpty()) throw new Refused(BAD_INPUT, "请输入内容");
        JsonObject post = obj("post_id", id(), "text", r.get("text"), "image", r.get("image_url"), "publish_time", now(),
                "_topic_id", str(topic, "topic_id"), "_user_id", str(user, "user_id"), "_item_id", r.get("item_id"),
                "_liked_by", new JsonArray());
        // The app sends the shop chosen for the post as item_id.
        if (!r.get("item_id").isEmpty()) post.addProperty("_shop_id", str(find(shops, "shop_id", r.get("item_id"), "商户不存在"), "shop_id"));
        posts.add(0, post);
        return new JsonObject();
    }

    private JsonElement deleteReply(Request r) {
        JsonObject user = me(r);
        JsonObject post = find(posts, "post_id", r.get("post_id"), "帖子不存在");
        if (!str(post, "_user_id").equals(str(user, "user_id"))) throw new Refused("2003", "只能删除自己的帖子");
        posts.remove(post);
        comments.removeAll(where(comments, "_post_id", str(post, "post_id")));
        return new JsonObject();
    }

    private JsonElement like(Request r, boolean up) {
        JsonObject user = me(r);
        JsonObject post = find(posts, "post_id", r.get("posts_id"), "帖子不存在");
        JsonArray liked = post.getAsJsonArray("_liked_by");
        JsonPrimitive me = new JsonPrimitive(str(user, "user_id"));
        if (up && !liked.contains(me)) {
            liked.add(me);
            notify(str(post, "_user_id"), 23, user, post, null);
        } else if (!up) {
            liked.remove(me);
        }
        return new JsonObject();
    }

    private JsonElement uploadToken(Request r) {
        me(r);
        String key = r.get("func") + "/" + r.get("refid") + "/" + id() + ".jpg";
        String policy = obj("scope", "near:" + key, "deadline", System.currentTimeMillis() / 1000 + 3600).toString();
        // Shaped like a Qiniu upload token (access key, sign, encoded put policy), but the middle
        // part is random, not an HMAC-SHA1 signature of the policy, and its deadline is never
        // checked; upload only looks the whole token up in uploadTokens.
        String token = "near:" + token() + ":" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.put(token, key);
        return obj("upload_token", token, "key", key, "no_callback", "1");
    }

    private JsonElement commentList(Request r) {
        JsonObject post = find(posts, "post_id", r.get("post_id"), "帖子不存在");
        List<JsonObject> ofPost = where(comments, "_post_id", str(post, "post_id"));
        JsonArray list = new JsonArray();
        for (JsonObject comment : below(ofPost, "comment_id", r.get("bottom_id"), r.getInt("pagesize", 10))) list.add(commentOut(comment));
        JsonObject detail = obj("comments_count", String.valueOf(ofPost.size()), "comments", list,
                "post", replySimple(post, sessionUser(r), 0), "user", userOut(str(post, "_user_id")));
        if (post.has("_shop_id")) detail.add("shop", shopOut(first(shops, "shop_id", str(post, "_shop_id")), r));
        return detail;
    }

    private JsonObject commentOut(JsonObject comment) {
        JsonObject out = obj("comment_id", str(comment, "comment_id"), "text", str(comment, "text"),
                "publish_time", str(comment, "publish_time"), "server_time", now(),
                "writter", userOut(str(comment, "_user_id")));
        if (comment.has("_replyee_id")) out.add("replyee", userOut(str(comment, "_replyee_id")));
        return out;
    }

    private JsonElement replyComment(Request r) {
        JsonObject user = me(r);
        JsonObject post = find(posts, "post_id", r.get("post_id"), "帖子不存在");
        if (r.get("content").isEmpty()) throw new Refused(BAD_INPUT, "请输入评论内容");
        JsonObject comment = obj("comment_id", id(), "text", r.get("content"), "publish_time", now(),
                "_post_id", str(post, "post_id"), "_user_id", str(user, "user_id"));
        String replyee = r.get("user_id");
        if (!replyee.isEmpty() && first(users, "user_id", replyee) != null && !replyee.equals(str(post, "_user_id"))) {
            comment.addProperty("_replyee_id", replyee);
            notify(replyee, 26, user, post, comment);
        }
        notify(str(post, "_user_id"), 24, user, post, comment);
        comments.add(0, comment);
        return commentOut(comment);
    }

    private JsonElement deleteComment(Request r) {
        JsonObject user = me(r);
        JsonObject comment = find(comments, "comment_id", r.get("comment_id"), "评论不存在");
        JsonObject post = first(posts, "post_id", str(comment, "_post_id"));
        String me = str(user, "user_id");
        if (!str(comment, "_user_id").equals(me) && (post == null || !str(post, "_user_id").equals(me))) {
            throw new Refused("2003", "只能删除自己的评论");
        }
        comments.remove(comment);
        return new JsonObject();
    }

    /** A message to a post's author or a comment's replyee: 23 like, 24 comment, 26 reply; actiontype 1 opens its post. */
    private void notify(String to, int type, JsonObject from, JsonObject post, JsonObject comment) {
        if (to.equals(str(from, "user_id"))) return;
        JsonObject topic = first(topics, "topic_id", str(post, "_topic_id"));
        JsonArray who = new JsonArray();
        who.add(userOut(str(from, "user_id")));
        JsonObject message = obj("msg_id", id(), "type", type, "content", str(post, "text"),
                "topic_id", str(post, "_topic_id"), "topic_type", topic != null && topic.has("_activity_id") ? 1 : 0,
                "topic_name", topic == null ? "" : str(topic, "title"), "post_id", str(post, "post_id"),
                "post_img", str(post, "image"), "timestamp", now(), "users", who, "actiontype", 1, "_to", to);
        if (comment != null) {
            message.addProperty("comment_id", str(comment, "comment_id"));
            message.addProperty("comment_content", str(comment, "text"));
        }
        messages.add(0, message);
    }

    private JsonElement messageList(Request r) {
        String me = sessionUser(r);
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject message : messages) {
            if (!message.has("_to") || str(message, "_to").equals(me)) mine.add(message);
        }
        return obj("messages", page(mine, r));
    }

    private JsonElement saleList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject sale : slice(where(specialSales(), "trade_region", r.get("region_id")), r)) {
            list.add(obj("activity_id", sale.get("activity_id"), "date_tag_id", sale.get("_date_tag_id"),
                    "date_tag_name", str(sale, "_date_tag_name"), "start_time", str(sale, "start_time"),
                    "end_time", str(sale, "end_time"), "image", str(sale, "head_image"),
                    "origin_price", sale.get("origin_price"), "price", sale.get("price"), "quantity", sale.get("quantity"),
                    "sale_tag_id", sale.get("sale_tag_id"), "sale_tag_name", str(sale, "sale_tag_name"),
                    "server_time", now(), "title", str(sale, "title"), "topic_id", str(sale, "topic_id")));
        }
        return obj("sale_items", list);
    }

    private List<JsonObject> specialSales() {
        List<JsonObject> special = new ArrayList<>();
        for (JsonObject sale : sales) if (!sale.has("_atag_id")) special.add(sale);
        return special;
    }

    private JsonElement takeoutList(Request r) {
        JsonArray list = new JsonArray();
        int atag = r.getInt("atag_id", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject sale : where(sales, "trade_region", r.get("region_id"))) {
            if (sale.has("_atag_id") && (atag == 0 || sale.get("_atag_id").getAsInt() == atag)) items.add(sale);
        }
        for (JsonObject sale : slice(items, r)) {
            JsonObject shop = first(shops, "shop_id", str(sale, "_shop_id"));
            list.add(obj("activity_id", str(sale, "activity_id"), "business_title", shop == null ? "" : str(shop, "title"),
                    "buy_status", buyStatus(sale), "deliver_time_str", str(sale, "deliver_time_str"),
                    "start_time", str(sale, "start_time"), "end_time", str(sale, "end_time"), "image", str(sale, "head_image"),
                    "item_id", sale.get("activity_id"), "sku_id", sale.get("activity_id"), "limit_count", sale.get("limit_count"),
                    "origin_price", sale.get("origin_price"), "price", sale.get("price"), "quantity", sale.get("quantity"),
                    "server_time", now(), "ship_type", sale.get("ship_type"), "title", str(sale, "title"),
                    "topic_id", str(sale, "topic_id")));
        }
        return obj("sale_items", list, "send_time", str(seed.getAsJsonObject("app_config"), "waimai_deliver_time"));
    }

    private JsonObject saleItem(JsonObject sale, Request r) {
        JsonObject item = pub(sale);
        JsonObject shop = first(shops, "shop_id", str(sale, "_shop_id"));
        item.add("shop", shop == null ? new JsonObject() : shopOut(shop, r));
        item.addProperty("buy_status", buyStatus(sale));
        item.addProperty("server_time", now());
        item.add("sale_info", saleInfo(sale, r));
        if (sale.has("_atag_id")) item.addProperty("sale_tag_name", str(first(list("atags"), "atag_id", str(sale, "_atag_id")), "name"));
        return item;
    }

    /** 0 not started, 1 on sale, 2 sold out, 3 over. */
    private int buyStatus(JsonObject sale) {
        String now = now();
        if (now.compareTo(str(sale, "start_time")) < 0) return 0;
        if (now.compareTo(str(sale, "end_time")) > 0) return 3;
        return sale.get("quantity").getAsInt() <= 0 ? 2 : 1;
    }

    /** A topic's sale, its status as the topic views read it: 0 off the shelf, 1 on sale, 2 not started, 3 sold out or over. */
    private JsonObject panicGood(JsonObject sale) {
        int status = new int[] {2, 1, 3, 3}[buyStatus(sale)];
        return obj("status", status, "server_time", now(), "create_time", str(sale, "start_time"),
                "start_time", str(sale, "start_time"), "end_time", str(sale, "end_time"), "newprice", sale.get("price"));
    }

    private JsonObject saleInfo(JsonObject sale, Request r) {
        String me = sessionUser(r);
        JsonArray buyers = new JsonArray();
        boolean bought = false;
        for (JsonObject order : orders) {
            if (str(sale, "activity_id").equals(str(order, "activity_id")) && order.get("_paid").getAsBoolean()) {
                JsonObject buyer = first(users, "user_id", str(order, "_owner"));
                buyers.add(obj("user_id", buyer.get("user_id").getAsInt(), "avatar", str(buyer, "avatar")));
                bought |= str(order, "_owner").equals(me);
            }
        }
        return obj("buyer_count", buyers.size(), "buyers", buyers, "is_buyed", bought ? 1 : 0);
    }

    private List<JsonObject> shopsOf(String region) {
        return region.isEmpty() ? shops : where(shops, "_region", region);
    }

    private JsonObject shopOut(JsonObject shop, Request r) {
        JsonObject out = pub(shop);
        // Shops carry their distance in metres, which the app formats itself.
        double d = distance(r.getDouble("longitude"), r.getDouble("latitude"), str(shop, "_lon"), str(shop, "_lat"));
        out.addProperty("distance", Double.isNaN(d) ? "" : String.valueOf(Math.round(d)));
        return out;
    }

    private JsonArray shopPage(List<JsonObject> list, Request r) {
        JsonArray page = new JsonArray();
        for (JsonObject shop : slice(list, r)) page.add(shopOut(shop, r));
        return page;
    }

    private JsonElement searchShops(Request r) {
        List<JsonObject> found = new ArrayList<>();
        String q = r.get("q").toLowerCase();
        for (JsonObject shop : shopsOf(r.get("trade_region"))) {
            if ((str(shop, "title") + " " + str(shop, "category") + " " + str(shop, "address")).toLowerCase().contains(q)) found.add(shop);
        }
        return obj("discount_stores", shopPage(found, r));
    }

    private JsonElement registerCompany(Request r) {
        me(r);
        if (r.get("company_name").isEmpty() || r.get("tel").isEmpty()) throw new Refused(BAD_INPUT, "请填写公司名称和联系电话");
        if (first(companies, "name", r.get("company_name")) != null) throw new Refused("2006", "该公司已登记");
        companies.add(obj("id", id(), "name", r.get("company_name"), "logo", "", "_addr", r.get("addr"),
                "_email_suffix", r.get("email_suffix").replace("@", ""), "_tel", r.get("tel")));
        return new JsonObject();
    }

    private JsonElement applyCard(Request r) {
        JsonObject user = me(r);
        JsonObject company = find(companies, "id", r.get("company_id"), "公司不存在");
        String email = r.get("email");
        String suffix = str(company, "_email_suffix");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || !suffix.isEmpty() && !email.endsWith("@" + suffix)) {
            throw new Refused(BAD_INPUT, "请使用公司邮箱");
        }
        companyCard(str(user, "user_id"));
        JsonObject card = cards.get(str(user, "user_id"));
        card.add("my_company", pub(company));
        card.addProperty("has_unverified_email", 1);
        card.addProperty("_email", email);
        return new JsonObject();
    }

    /** has_card 1 opened; 2 a temporary card (is_valid 1, or 0 invalid), which a user without a card has for a week. */
    private JsonObject companyCard(String userId) {
        if (!cards.containsKey(userId)) {
            cards.put(userId, obj("has_unverified_email", 0, "has_card", 2, "card_id", "T" + id(), "is_valid", 1,
                    "valid_period", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L))));
        }
        return pub(cards.get(userId));
    }

    private JsonElement activateTempCard(Request r) {
        String userId = str(me(r), "user_id");
        JsonObject card = cards.get(userId);
        if (card == null) throw new Refused("2007", "请先申请企业卡");
        card.addProperty("has_card", 1);
        card.addProperty("is_valid", 1);
        card.addProperty("card_id", "T" + id());
        card.addProperty("valid_period", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 7 * 86400000L)));
        return pub(card);
    }

    private JsonElement qrcode(Request r) {
        String content = r.get("qrcode_content");
        if (content.matches("https?://.+")) return obj("web_url", content, "operate_type", 1, "dialog_msg", "");
        return obj("web_url", "", "operate_type", 0, "dialog_msg", "无法识别的二维码");
    }

    private JsonElement share(Request r) {
        String id = r.get("object_id");
        JsonObject topic = first(topics, "topic_id", id);
        JsonObject sale = topic == null ? find(sales, "activity_id", id, "分享内容不存在") : null;
        String title = str(topic != null ? topic : sale, "title");
        String desc = topic != null ? str(topic, "description") : str(sale, "describe");
        return obj("id", id, "title", title, "desc", desc, "image_url", str(topic != null ? topic : sale, "head_image"),
                "content_url", "", "frame_title", title, "frame_content", desc);
    }

    private JsonElement buildingList(Request r) {
        JsonObject sale = first(sales, "activity_id", r.get("activity_id"));
        List<JsonObject> served = sale == null ? buildings : where(buildings, "_region", str(sale, "trade_region"));
        return obj("buildings", page(served, r));
    }

    private List<JsonObject> addressesOf(String userId) {
        List<JsonObject> mine = where(addresses, "_owner", userId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject address : mine) {
            JsonObject o = pub(address);
            o.add("building", pub(first(buildings, "id", str(address, "_building_id"))));
            out.add(o);
        }
        return out;
    }

    private JsonObject ownAddress(String id, JsonObject user) {
        JsonObject address = find(addresses, "id", id, "地址不存在");
        if (!str(address, "_owner").equals(str(user, "user_id"))) throw new Refused(NOT_FOUND, "地址不存在");
        return address;
    }

    private JsonElement saveAddress(Request r) {
        JsonObject user = me(r);
        boolean create = r.path.equals("/create_addr");
        if (r.get("contact").isEmpty()) throw new Refused(BAD_INPUT, "请填写联系人");
        if (!r.get("mobile").matches("1\\d{10}")) throw new Refused(BAD_INPUT, "请输入正确的手机号");
        find(buildings, "id", r.get("building_id"), "请选择写字楼");
        if (r.get("detailed_addr").isEmpty()) throw new Refused(BAD_INPUT, "请填写详细地址");
        JsonObject address = create ? obj("id", id(), "status", 1, "_owner", str(user, "user_id")) : ownAddress(r.get("addr_id"), user);
        address.addProperty("contact", r.get("contact"));
        address.addProperty("mobile", r.get("mobile"));
        address.addProperty("_building_id", r.get("building_id"));
        address.addProperty("detailed_addr", r.get("detailed_addr"));
        if (!create) return new JsonObject();
        addresses.add(0, address);
        return obj("result", "ok", "addr_id", str(address, "id"));
    }

    // ---------------------------------------------------------------- pay API (under /trade)

    synchronized JsonElement pay(Request r, String path) {
        boolean get = r.method.equals("GET"), post = r.method.equals("POST");
        if (get && path.equals("/api/qtpay_token")) return obj("token", payToken(str(me(r), "user_id")));
        if (get && path.equals("/api/order/near_orders")) {
            String userId = str(me(r), "user_id");
            // The list's order_type is the tab (1 sale, 2 company buy, 3 takeout); an order's own is 3, 5 or 6.
            int tab = r.getInt("order_type", 0), type = tab == 1 ? 3 : tab == 2 ? 5 : tab == 3 ? 6 : 0;
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject order : orders) {
                if (str(order, "_owner").equals(userId) && (type == 0 || order.get("order_type").getAsInt() == type)) mine.add(orderOut(order));
            }
            return obj("orders", page(mine, r));
        }
        if (get && path.equals("/api/order/near_order_detail")) {
            JsonObject order = ownOrder(r.get("order_id"), me(r)), out = orderOut(order);
            if (r.getInt("show_delivery_share", 0) == 1 && order.get("order_type").getAsInt() == 6) {
                out.add("delivery_share_params", orderShare("delivery_share_params", order));
            }
            return out;
        }
        if (get && path.equals("/api/order/qtpay_ispayed")) return payState(ownOrder(r.get("qt_order_id"), me(r)));
        if (post && path.equals("/api/order/special_sale_buy")) return buy(r, false);
        if (post && path.equals("/api/order/take_out_buy")) return buy(r, true);
        if (post && (path.equals("/api/order/paybill") || path.equals("/api/order/cdc_pay"))) return payBill(r);
        if (post && path.equals("/api/order/close")) return closeOrder(ownOrder(r.get("order_id"), me(r)));
        if (post && path.equals("/api/order/pay_close")) return closePay(r);
        if (get && path.equals("/api/order/activity_buyable")) return buyable(r);
        if (post && path.equals("/api/order/paybill_apply_refund")) return applyRefund(r);
        if (post && path.equals("/api/obtain_coupon")) return obtainCoupons(r);
        if (get && path.equals("/api/query_coupon")) return queryCoupons(r);
        return null;
    }

    private String payToken(String userId) {
        for (Map.Entry<String, String> entry : payTokens.entrySet()) {
            if (entry.getValue().equals(userId)) return entry.getKey();
        }
        String token = token();
        payTokens.put(token, userId);
        return token;
    }

    /** Finds an order by its id or by the id of an SDK pay order made for it. */
    private JsonObject order(String id) {
        JsonObject sdkOrder = sdkOrders.get(id);
        JsonObject order = first(orders, "order_id", sdkOrder != null ? str(sdkOrder, "_app_order") : id);
        if (order == null) throw new Refused(NOT_FOUND, "订单不存在");
        return order;
    }

    private JsonObject ownOrder(String id, JsonObject user) {
        JsonObject order = order(id);
        if (!str(order, "_owner").equals(str(user, "user_id"))) throw new Refused(NOT_FOUND, "订单不存在");
        return order;
    }

    private JsonObject orderOut(JsonObject order) {
        expire(order);
        JsonObject out = pub(order);
        out.addProperty("server_time", now());
        if (order.get("status").getAsInt() == 1) out.add("gopay_info", orderToken(order));
        if (order.get("show_obtain_coupon").getAsInt() == 1) out.add("coupon_share_params", orderShare("coupon_share_params", order));
        JsonObject sale = first(sales, "activity_id", str(order, "activity_id"));
        if (order.get("_paid").getAsBoolean() && !str(sale, "redeem_end_time").isEmpty()) {
            out.addProperty("redeem_time", str(sale, "redeem_start_time") + " 至 " + str(sale, "redeem_end_time"));
        }
        return out;
    }

    /** An order's share (seed's order_shares: coupon_share_params or delivery_share_params), its click link naming the order. */
    private JsonObject orderShare(String kind, JsonObject order) {
        JsonObject share = seed.getAsJsonObject("order_shares").getAsJsonObject(kind).deepCopy();
        share.addProperty("share_click_url", str(share, "share_click_url") + str(order, "order_id"));
        return share;
    }

    /** An unpaid order past its expire_time is closed and its stock goes back. */
    private void expire(JsonObject order) {
        if (order.get("status").getAsInt() == 1 && now().compareTo(str(order, "expire_time")) > 0) close(order);
    }

    private void close(JsonObject order) {
        order.addProperty("status", 11);
        trace(order, 11);
        JsonObject sale = first(sales, "activity_id", str(order, "activity_id"));
        if (sale != null) sale.addProperty("quantity", sale.get("quantity").getAsInt() + order.get("amount").getAsInt());
    }

    private void trace(JsonObject order, int status) {
        order.getAsJsonArray("status_trace").add(obj("oper_time", now(), "oper_status", status));
    }

    private JsonElement closeOrder(JsonObject order) {
        expire(order);
        if (order.get("_paid").getAsBoolean()) throw new Refused("3002", "订单已支付");
        if (order.get("status").getAsInt() == 1) close(order);
        return new JsonObject();
    }

    /** Closes the cashier's pay order only (and drops its coupon from the order); the app's order stays open until it expires. */
    private JsonElement closePay(Request r) {
        JsonObject sdkOrder = sdkOrders.get(r.get("qtpay_order_id"));
        if (sdkOrder == null) throw new Refused(NOT_FOUND, "订单不存在");
        JsonObject order = ownOrder(str(sdkOrder, "_app_order"), me(r));
        if (order.get("_paid").getAsBoolean()) throw new Refused("3002", "订单已支付");
        sdkOrders.remove(str(sdkOrder, "order_id"));
        order.remove("coupon_code");
        order.remove("coupon_amt");
        return new JsonObject();
    }

    private JsonElement buy(Request r, boolean takeout) {
        JsonObject user = me(r);
        JsonObject sale = saleOf(r.get("activity_id"));
        if (takeout != sale.has("_atag_id")) throw new Refused(NOT_FOUND, "商品不存在");
        int amount = r.getInt("amount", 0);
        if (buyStatus(sale) != 1) throw new Refused("3001", "商品当前不可购买");
        if (amount < 1 || amount > sale.get("quantity").getAsInt()) throw new Refused(BAD_INPUT, "购买数量不正确");
        if (amount + boughtCount(sale, str(user, "user_id")) > sale.get("limit_count").getAsInt()) throw new Refused("3003", "超过限购数量");
        String address = "", consignee = "", mobile = r.get("mobile");
        if (takeout) {
            JsonObject addr = ownAddress(r.get("addr_id"), user);
            JsonObject building = first(buildings, "id", str(addr, "_building_id"));
            address = str(building, "name") + " " + str(addr, "detailed_addr");
            consignee = str(addr, "contact");
            if (mobile.isEmpty()) mobile = str(addr, "mobile");
        }
        if (!mobile.matches("1\\d{10}")) throw new Refused(BAD_INPUT, "请输入正确的手机号");
        JsonObject shop = first(shops, "shop_id", str(sale, "_shop_id"));
        float price = sale.get("price").getAsFloat();
        JsonObject order = newOrder(user, takeout ? 6 : 3, shop, str(sale, "title"), str(sale, "head_image"), amount, price,
                sale.get("origin_price").getAsFloat(), price * amount);
        order.addProperty("activity_id", sale.get("activity_id").getAsInt());
        order.addProperty("topic_id", str(sale, "topic_id"));
        order.addProperty("ship_type", sale.get("ship_type").getAsInt());
        order.addProperty("consignee", consignee);
        order.addProperty("telephone", mobile);
        order.addProperty("address", address);
        order.addProperty("remark", r.get("remark"));
        sale.addProperty("quantity", sale.get("quantity").getAsInt() - amount);
        return orderToken(order);
    }

    private int boughtCount(JsonObject sale, String userId) {
        int count = 0;
        for (JsonObject order : orders) {
            expire(order);
            if (str(order, "_owner").equals(userId) && str(order, "activity_id").equals(str(sale, "activity_id"))
                    && order.get("status").getAsInt() != 11) count += order.get("amount").getAsInt();
        }
        return count;
    }

    private JsonObject newOrder(JsonObject user, int type, JsonObject shop, String name, String image, int amount,
                                float price, float originPrice, float realPay) {
        int countdown = Integer.parseInt(str(seed.getAsJsonObject("app_config"), "temai_pay_count_down"));
        JsonObject order = obj("order_id", id(), "order_type", type, "status", 1, "amount", amount, "price", round(realPay),
                "origin_price", round(originPrice * amount), "discount_price", round(originPrice * amount - realPay),
                "good_name", name, "good_img", image, "shop_name", shop == null ? "" : str(shop, "title"),
                "shop_img", shop == null ? "" : str(shop, "head_image"), "shop_address", shop == null ? "" : str(shop, "address"),
                "contact_shop", shop == null ? "" : str(shop, "contact_shop"),
                "cus_service", str(seed.getAsJsonObject("app_config"), "_cus_service"), "create_time", now(),
                "expire_time", format(System.currentTimeMillis() + countdown * 1000L), "show_refund_button", 0,
                "show_obtain_coupon", 0, "activity_id", 0, "status_trace", new JsonArray(),
                "_owner", str(user, "user_id"), "_paid", false, "_unit", price,
                "_mchnt_id", shop == null ? "" : str(shop, "qf_uid"), "_order_token", token());
        trace(order, 1);
        orders.add(0, order);
        return order;
    }

    private JsonObject orderToken(JsonObject order) {
        int amount = order.get("amount").getAsInt();
        return obj("order_id", str(order, "order_id"), "order_token", str(order, "_order_token"),
                "user_token", payToken(str(order, "_owner")), "mchnt_id", str(order, "_mchnt_id"),
                "mchnt_name", str(order, "shop_name"), "consignee", str(order, "consignee"), "mobile", str(order, "telephone"),
                "address", str(order, "address"), "memo", str(order, "remark"), "goods_name", str(order, "good_name"),
                "goods_info", str(order, "good_name") + " x" + amount, "count", amount,
                "good_amount", cents(order.get("_unit").getAsFloat()),
                "total_amt", cents(order.get("origin_price").getAsFloat()), "pay_amt", cents(order.get("price").getAsFloat()));
    }

    private JsonElement payBill(Request r) {
        JsonObject user = me(r);
        boolean byShopId = r.path.endsWith("/cdc_pay");
        JsonObject shop = byShopId ? find(shops, "shop_id", r.get("shop_id"), "商户不存在") : find(shops, "qf_uid", r.get("qf_uid"), "商户不存在");
        if (byShopId && companyCard(str(user, "user_id")).get("has_card").getAsInt() != 1) throw new Refused("2007", "请先开通企业卡");
        double original = r.getDouble("original_pay"), discountPay = r.getDouble("discount_pay"), realPay = r.getDouble("real_pay");
        double max = Double.parseDouble(str(seed.getAsJsonObject("app_config"), "pay_max_money"));
        if (!(original > 0) || original > max) throw new Refused(BAD_INPUT, "请输入正确的金额");
        // The shop's discount is a rate in tenths ("8.8" pays 88%): the real pay is amount x rate / 10,
        // rounded up to the cent, and the rest is the discount.
        double pay = Math.ceil(original * Double.parseDouble(str(shop, "discount")) * 10 - 1e-6) / 100;
        if (Math.abs(pay - realPay) > 0.001 || Math.abs(original - pay - discountPay) > 0.001) {
            throw new Refused("2003", "商户优惠已变化，请重新下单");
        }
        JsonObject order = newOrder(user, 5, shop, str(shop, "title"), str(shop, "head_image"), 1,
                (float) realPay, (float) original, (float) realPay);
        return orderToken(order);
    }

    private JsonElement payState(JsonObject order) {
        boolean paid = order.get("_paid").getAsBoolean();
        JsonObject share = order.get("show_obtain_coupon").getAsInt() == 1 ? orderShare("coupon_share_params", order) : new JsonObject();
        return obj("order_id", str(order, "order_id"), "order_type", order.get("order_type"), "pay_status", paid ? 1 : 0,
                "shop_name", str(order, "shop_name"), "pay_time", str(order, "pay_time"), "redeem_code", str(order, "redeem_code"),
                "coupon_code", str(order, "coupon_code"), "coupon_amt", str(order, "coupon_amt"),
                "original_pay", money(order.get("origin_price").getAsFloat()), "real_pay", money(order.get("price").getAsFloat()),
                "discount_pay", money(order.get("discount_price").getAsFloat()),
                "has_coupon", paid && order.get("show_obtain_coupon").getAsInt() == 1 ? 1 : 0,
                "share_title", str(share, "share_title"), "share_desc", str(share, "share_desc"),
                "share_image_url", str(share, "share_image_url"), "share_click_url", str(share, "share_click_url"),
                "share_notice", str(share, "share_notice"));
    }

    private JsonElement buyable(Request r) {
        JsonObject user = me(r);
        JsonObject sale = saleOf(r.get("activity_id"));
        for (JsonObject order : orders) {
            expire(order);
            if (str(order, "_owner").equals(str(user, "user_id")) && str(order, "activity_id").equals(str(sale, "activity_id"))
                    && order.get("status").getAsInt() == 1) {
                return obj("status", 1, "limit_amount", 0, "gopay_info", orderToken(order));
            }
        }
        int left = sale.get("limit_count").getAsInt() - boughtCount(sale, str(user, "user_id"));
        return obj("status", left > 0 ? 0 : 2, "limit_amount", Math.max(left, 0));
    }

    /** The sale an activity_id names; a topic's detail screen asks and orders with the id of its sale topic. */
    private JsonObject saleOf(String id) {
        JsonObject topic = first(topics, "topic_id", id);
        return find(sales, "activity_id", topic != null && topic.has("_activity_id") ? str(topic, "_activity_id") : id, "商品不存在");
    }

    private JsonElement applyRefund(Request r) {
        JsonObject order = ownOrder(r.get("order_id"), me(r));
        if (order.get("order_type").getAsInt() != 5 || !order.get("_paid").getAsBoolean()) throw new Refused("3004", "该订单不能退款");
        if (order.get("show_refund_button").getAsInt() != 1) throw new Refused("3005", "已申请退款");
        if (r.get("reason").isEmpty()) throw new Refused(BAD_INPUT, "请填写退款原因");
        order.addProperty("show_refund_button", 2);
        order.addProperty("_refund_tel", r.get("tel"));
        order.addProperty("_refund_reason", r.get("reason"));
        return new JsonObject();
    }

    private JsonElement obtainCoupons(Request r) {
        JsonObject user = me(r);
        JsonObject order = ownOrder(r.get("order_id"), user);
        if (!order.get("_paid").getAsBoolean()) throw new Refused("3006", "订单未支付");
        List<JsonObject> got = where(coupons, "_from_order", str(order, "order_id"));
        if (got.isEmpty()) {
            for (JsonElement element : seed.getAsJsonArray("coupon_templates")) {
                JsonObject coupon = element.getAsJsonObject().deepCopy();
                String id = id();
                coupon.addProperty("id", id);
                coupon.addProperty("code", "C" + id);
                coupon.addProperty("coupon_code", "C" + id);
                coupon.addProperty("status", 9);
                coupon.addProperty("start_time", now());
                coupon.addProperty("expire_time", format(System.currentTimeMillis() + 30 * 86400000L));
                coupon.addProperty("_owner", str(user, "user_id"));
                coupon.addProperty("_from_order", str(order, "order_id"));
                coupons.add(0, coupon);
                got.add(coupon);
            }
            order.addProperty("show_obtain_coupon", 0);
        }
        return obj("amount", got.size(), "coupons", pub(got));
    }

    private JsonElement queryCoupons(Request r) {
        List<JsonObject> mine = usableCoupons(str(me(r), "user_id"), r.getInt("valid", 0) == 1, r.getDouble("pay_amt"));
        return obj("amount", mine.size(), "coupons", page(mine, r));
    }

    /** The user's coupons; only usable ones (status 9, not expired, base amount reached) if asked. */
    private List<JsonObject> usableCoupons(String userId, boolean usable, double payAmount) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject coupon : where(coupons, "_owner", userId)) {
            if (coupon.get("status").getAsInt() == 9 && now().compareTo(str(coupon, "expire_time")) > 0) coupon.addProperty("status", 3);
            boolean enough = Double.isNaN(payAmount) || Double.parseDouble(str(coupon, "base_amt")) <= payAmount;
            if (!usable || coupon.get("status").getAsInt() == 9 && enough) mine.add(coupon);
        }
        return mine;
    }

    synchronized String clientId(String userId) {
        JsonObject user = first(users, "user_id", userId);
        return user.has("_clientid") ? str(user, "_clientid") : null;
    }

    synchronized void setPaid(String id) {
        JsonObject order = order(id);
        if (order.get("_paid").getAsBoolean()) return;
        order.addProperty("_paid", true);
        order.addProperty("status", 2);
        order.addProperty("pay_time", now());
        order.addProperty("redeem_code", String.valueOf(10000000 + random.nextInt(90000000)));
        order.addProperty("redeem_status", "0");
        order.addProperty("show_obtain_coupon", 1);
        if (order.get("order_type").getAsInt() == 5) order.addProperty("show_refund_button", 1);
        trace(order, 2);
        // What was paid: the price less the coupon that the order's pay order took.
        if (order.has("coupon_amt")) order.addProperty("price", Math.max(round(order.get("price").getAsFloat() - Float.parseFloat(str(order, "coupon_amt"))), 0));
        JsonObject coupon = first(coupons, "coupon_code", str(order, "coupon_code"));
        if (coupon != null && !str(order, "coupon_code").isEmpty()) coupon.addProperty("status", 1);
    }

    // ---------------------------------------------------------------- payment SDK API

    synchronized JsonElement sdk(Request r) {
        String path = r.path;
        if (path.equals("/setting/v1/get")) {
            openOrder(r.get("order_token"));
            return obj("settings", seed.get("pay_settings"));
        }
        if (path.equals("/customer/v1/info")) return customerInfo(r);
        if (path.equals("/balance/v1/match_rule")) {
            sdkUser(r);
            int amt = r.getInt("amt", 0), award = 0;
            for (JsonElement rule : seed.getAsJsonArray("balance_rules")) {
                if (amt >= rule.getAsJsonObject().get("min").getAsInt()) award = Math.max(award, rule.getAsJsonObject().get("award").getAsInt());
            }
            return obj("balance_id", "b" + amt, "amt", String.valueOf(amt), "award", String.valueOf(award));
        }
        if (path.equals("/order/v1/create") || path.equals("/order/v1/recharge")) return createSdkOrder(r);
        if (path.equals("/order/v1/set_result")) {
            JsonObject sdkOrder = sdkOrders.get(r.get("order_id"));
            if (sdkOrder == null) throw new Refused("1104", "订单不存在");
            JsonObject order = first(orders, "order_id", str(sdkOrder, "_app_order"));
            if (order == null || !order.get("_paid").getAsBoolean()) return obj("errmsg", "订单未支付");
            return obj("order_info", pub(sdkOrder));
        }
        return null;
    }

    private JsonObject sdkUser(Request r) {
        String userId = payTokens.get(r.get("token"));
        if (userId == null) throw new Refused("1102", "用户凭证无效");
        return first(users, "user_id", userId);
    }

    private JsonObject openOrder(String orderToken) {
        JsonObject order = first(orders, "_order_token", orderToken);
        if (order == null) throw new Refused("1101", "订单不存在");
        expire(order);
        if (order.get("_paid").getAsBoolean() || order.get("status").getAsInt() != 1) throw new Refused("1103", "订单已关闭或已支付");
        return order;
    }

    private JsonElement customerInfo(Request r) {
        JsonObject user = sdkUser(r);
        String types = "," + r.get("type") + ",";
        double amt = r.getDouble("amt");
        JsonArray list = new JsonArray();
        for (JsonObject coupon : usableCoupons(str(user, "user_id"), true, Double.isNaN(amt) ? amt : amt / 100)) {
            if (!r.get("type").isEmpty() && !types.contains("," + coupon.get("type").getAsInt() + ",")) continue;
            list.add(obj("id", str(coupon, "id"), "amt", cents(Float.parseFloat(str(coupon, "amt"))), "title", str(coupon, "title"),
                    "mchnt_name", str(coupon, "_mchnt_name"), "use_rule", str(coupon, "use_rule"),
                    "coupon_code", str(coupon, "coupon_code"), "type", coupon.get("type"), "status", coupon.get("status"),
                    "start_time", str(coupon, "start_time"), "create_time", str(coupon, "start_time"),
                    "content", str(coupon, "content"), "expire_time", str(coupon, "expire_time")));
        }
        return obj("point", 0, "balance", user.get("_balance").getAsInt(), "coupons", list);
    }

    private JsonElement createSdkOrder(Request r) {
        JsonObject user = sdkUser(r);
        JsonObject order = openOrder(r.get("order_token"));
        if (!str(order, "_owner").equals(str(user, "user_id"))) throw new Refused("1101", "订单不存在");
        String payType = r.get("pay_type");
        if (!seed.getAsJsonObject("pay_settings").getAsJsonArray("pay_seq").contains(new JsonPrimitive(payType))) {
            throw new Refused("1105", "不支持的支付方式");
        }
        int payAmt = cents(order.get("price").getAsFloat());
        String couponCode = r.get("coupon_code");
        if (!couponCode.isEmpty()) {
            JsonObject coupon = first(usableCoupons(str(user, "user_id"), true, order.get("price").getAsFloat()), "coupon_code", couponCode);
            if (coupon == null) throw new Refused("1106", "红包不可用");
            order.addProperty("coupon_code", couponCode);
            order.addProperty("coupon_amt", str(coupon, "amt"));
            payAmt = Math.max(payAmt - cents(Float.parseFloat(str(coupon, "amt"))), 0);
        }
        String id = id();
        String nonce = token().substring(0, 16), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject sdkOrder = obj("order_id", id, "order_token", str(order, "_order_token"), "pay_type", payType,
                "pay_amt", payAmt, "_app_order", str(order, "order_id"));
        sdkOrders.put(id, sdkOrder);
        // Laid out like WeChat app-pay parameters, but appid is empty and sign is a SHA-1 of id,
        // nonce and timestamp, not WeChat's signature over the sorted parameters with the merchant
        // key.
        JsonObject channel = obj("pay_params", "out_trade_no=\"" + id + "\"&total_fee=\"" + money(payAmt / 100f) + "\"",
                "partnerid", "near", "package", "Sign=WXPay", "prepayid", "wx" + id, "timestamp", timestamp,
                "noncestr", nonce, "appid", "", "sign", sha1((id + nonce + timestamp).getBytes(StandardCharsets.UTF_8)));
        return obj("order_id", id, "pay_type", payType, "channel", channel);
    }

    // ---------------------------------------------------------------- WeChat sign-in API

    synchronized JsonElement wechat(Request r) {
        if (r.path.equals("/sns/oauth2/access_token") || r.path.equals("/sns/oauth2/refresh_token")) {
            String openid;
            // Unlike WeChat, appid and secret are ignored and the openid comes from the code ("wx"
            // + code), so each different code signs in a different user and a code can be used
            // again.
            if (r.path.endsWith("access_token")) {
                if (r.get("code").isEmpty()) throw new Refused("40029", "invalid code");
                openid = "wx" + r.get("code");
            } else {
                openid = wxTokens.get(r.get("refresh_token"));
                if (openid == null) throw new Refused("40030", "invalid refresh_token");
            }
            // Both tokens go into one map and never expire, so, unlike WeChat, either one is
            // accepted where the other is asked, and expires_in 7200 is never enforced.
            String access = token(), refresh = token();
            wxTokens.put(access, openid);
            wxTokens.put(refresh, openid);
            return obj("access_token", access, "expires_in", 7200, "refresh_token", refresh, "openid", openid, "scope", "snsapi_userinfo");
        }
        if (r.path.equals("/sns/userinfo")) {
            String openid = wxTokens.get(r.get("access_token"));
            if (openid == null || !openid.equals(r.get("openid"))) throw new Refused("40001", "invalid credential");
            JsonObject user = first(users, "_openid", openid);
            // Unlike WeChat's profile answer, sex, province, city and country are fixed here; only
            // the nickname and avatar come from the stored user.
            return obj("openid", openid, "nickname", user != null ? str(user, "nickname") : "微信用户" + openid.substring(2),
                    "sex", 1, "province", "Shanghai", "city", "Shanghai", "country", "CN",
                    "headimgurl", user != null ? str(user, "avatar") : "", "privilege", new JsonArray(), "unionid", "u" + openid);
        }
        throw new Refused("40066", "invalid url");
    }

    // ---------------------------------------------------------------- picture upload (qiniu form upload)

    synchronized JsonElement upload(Request r) {
        // Unlike Qiniu, the token is not verified by signature or deadline: any token that
        // uploadToken issued here passes, however often it is reused.
        if (!r.method.equals("POST") || r.contentType == null) throw new Refused("400", "bad request");
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType);
        if (!boundary.find()) throw new Refused("400", "not a multipart form");
        Map<String, byte[]> parts = multipart(r.body, ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1));
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        String key = uploadTokens.get(token);
        if (key == null) throw new Refused("401", "bad token");
        if (parts.containsKey("key") && !key.equals(new String(parts.get("key"), StandardCharsets.UTF_8))) {
            throw new Refused("403", "key doesn't match with scope");
        }
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) throw new Refused("400", "file is empty");
        uploads.put(key, file);
        // The hash is the file's hex SHA-1, not Qiniu's own etag.
        return obj("key", key, "hash", sha1(file));
    }

    /**
     * The picture host: an uploaded picture's bytes under its key, a seeded one's placeholder. A size
     * style after the file's extension (x.jpg_avatar) serves the picture itself. A picture that the
     * app's own code links (namedByTheApp) is served as the placeholder too.
     */
    synchronized byte[] picture(String key, boolean namedByTheApp) {
        String original = key.replaceFirst("(\\.[A-Za-z]+)_\\w+$", "$1");
        if (uploads.containsKey(original)) return uploads.get(original);
        return namedByTheApp || seededPictures.contains(original) ? placeholder : null;
    }

    private static Map<String, byte[]> multipart(byte[] body, byte[] boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        int start = indexOf(body, boundary, 0);
        while (start >= 0) {
            int headersStart = start + boundary.length + 2;
            int next = indexOf(body, boundary, headersStart);
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (next < 0 || headersEnd < 0 || headersEnd > next) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                byte[] value = new byte[Math.max(next - 2 - (headersEnd + 4), 0)];
                System.arraycopy(body, headersEnd + 4, value, 0, value.length);
                parts.put(name.group(1), value);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(name)) {
            for (JsonElement element : seed.getAsJsonArray(name)) list.add(element.getAsJsonObject());
        }
        return list;
    }

    private String sessionUser(Request r) {
        Matcher matcher = SESSION_COOKIE.matcher(r.cookie == null ? "" : r.cookie);
        return matcher.find() ? sessions.get(matcher.group(1)) : null;
    }

    private JsonObject me(Request r) {
        String userId = sessionUser(r);
        if (userId == null) throw new Refused(NOT_LOGGED_IN, "请先登录");
        return first(users, "user_id", userId);
    }

    private JsonObject userOut(String userId) {
        JsonObject user = first(users, "user_id", userId);
        return user == null ? new JsonObject() : pub(user);
    }

    private static JsonObject first(List<JsonObject> list, String key, String value) {
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    private static JsonObject find(List<JsonObject> list, String key, String value, String message) {
        JsonObject found = first(list, key, value);
        if (found == null) throw new Refused(NOT_FOUND, message);
        return found;
    }

    private static List<JsonObject> where(List<JsonObject> list, String key, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) found.add(o);
        }
        return found;
    }

    /** Offset paging: the items from offset on, at most pagesize (10 when absent). */
    private static List<JsonObject> slice(List<JsonObject> list, Request r) {
        int offset = Math.max(r.getInt("offset", 0), 0), size = Math.max(r.getInt("pagesize", 10), 0);
        return list.subList(Math.min(offset, list.size()), Math.min(offset + size, list.size()));
    }

    private static JsonArray page(List<JsonObject> list, Request r) {
        return pub(slice(list, r));
    }

    /** bottom_id paging over a newest-first list: the items with a smaller id, at most size. */
    private static List<JsonObject> below(List<JsonObject> list, String key, String bottomId, int size) {
        long bottom = bottomId.matches("\\d+") && !bottomId.equals("0") ? Long.parseLong(bottomId) : Long.MAX_VALUE;
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject o : list) {
            if (page.size() < size && Long.parseLong(o.get(key).getAsString()) < bottom) page.add(o);
        }
        return page;
    }

    /** A copy without the store's own keys (those starting with "_"). */
    private static JsonObject pub(JsonObject o) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : o.entrySet()) {
            if (!entry.getKey().startsWith("_")) copy.add(entry.getKey(), entry.getValue().deepCopy());
        }
        return copy;
    }

    private static JsonArray pub(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) array.add(pub(o));
        return array;
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object value = keysAndValues[i + 1];
            String key = (String) keysAndValues[i];
            if (value instanceof JsonElement) o.add(key, (JsonElement) value);
            else if (value instanceof Number) o.addProperty(key, (Number) value);
            else if (value instanceof Boolean) o.addProperty(key, (Boolean) value);
            else if (value != null) o.addProperty(key, value.toString());
        }
        return o;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    private String token() {
        return new java.math.BigInteger(130, random).toString(32);
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static float round(float value) {
        return Math.round(value * 100) / 100f;
    }

    private static int cents(float yuan) {
        return Math.round(yuan * 100);
    }

    private static String money(float yuan) {
        return String.format(java.util.Locale.ROOT, "%.2f", yuan);
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Metres between a request's longitude/latitude and a place; NaN when either is unknown. */
    private static double distance(double lon, double lat, String lon2, String lat2) {
        try {
            double la1 = Math.toRadians(lat), la2 = Math.toRadians(Double.parseDouble(lat2));
            double dLon = Math.toRadians(Double.parseDouble(lon2) - lon);
            double a = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLon / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(a));
        } catch (NumberFormatException | NullPointerException e) {
            return Double.NaN;
        }
    }

    private static double distance(String lon, String lat, String lon2, String lat2) {
        try {
            return distance(Double.parseDouble(lon), Double.parseDouble(lat), lon2, lat2);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String distanceText(Request r, JsonObject place) {
        double d = distance(r.getDouble("longitude"), r.getDouble("latitude"), str(place, "_lon"), str(place, "_lat"));
        return Double.isNaN(d) ? "" : d < 1000 ? Math.round(d) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", d / 1000);
    }
}
