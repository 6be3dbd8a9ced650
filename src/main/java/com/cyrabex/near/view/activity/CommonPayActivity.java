package com.cyrabex.near.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import com.cyrabex.near.R;
import com.cyrabex.near.app.NearApplication;
import com.cyrabex.near.utils.EnDecodeUtil;
import com.cyrabex.near.view.fragment.GoodsOrderFragment;
import com.cyrabex.near.view.fragment.TakeOutGoodsOrderFragment;
import com.cyrabex.near.view.viewmodel.CouponViewModel;
import com.cyrabex.sdk.common.QTPayCommon;

/**
 * Hosts either the take-out or the goods order fragment. Launch extras are held here, and the
 * fragments read them through the getters.
 */
public class CommonPayActivity extends SingleFragmentActivity implements SingleFragmentActivity.ChildFragmentManager {

    private Fragment currentFragment;
    private QTPayCommon payCommon;
    private boolean takeOutItem;
    private CouponViewModel coupon;
    private String goodsName, activityId;
    private String shopName, goodsPicUrl;
    private String regionId, topicId;
    private String deliveryTime;
    private float buyPrice, originPrice;
    private int buyNum, quantity, limitCount;

    /**
     * This overload stores activityId under "topic_id", so it is returned by getTopicId and
     * getActivityId returns null.
     */
    public static Intent createIntent(Context context, boolean isTakeOutItem, String shopName,
                                      String goodsPicUrl, String goodsName, int num, float originPrice, float price, String activityId) {

        Intent intent = new Intent();
        intent.setClass(context, CommonPayActivity.class);

        intent.putExtra("is_takeout_item", isTakeOutItem);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_pic_url", goodsPicUrl);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("buy_num", num);
        intent.putExtra("buy_price", price);
        intent.putExtra("origin_price", originPrice);
        intent.putExtra("topic_id", activityId);
        return intent;
    }

    /**
     * Take-out overload. quantity, limit_count and delivery_time are read only when isTakeOutItem
     * is true.
     */
    public static Intent createIntent(Context context, boolean isTakeOutItem, String shopName,
                                      String goodsPicUrl, String goodsName, int num, float originPrice, float price, String activityId,
                                      int quantity, int limitCount, String deliveryTime) {

        Intent intent = new Intent();
        intent.setClass(context, CommonPayActivity.class);

        intent.putExtra("is_takeout_item", isTakeOutItem);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_pic_url", goodsPicUrl);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("buy_num", num);
        intent.putExtra("buy_price", price);
        intent.putExtra("origin_price", originPrice);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("quantity", quantity);
        intent.putExtra("limit_count", limitCount);
        intent.putExtra("delivery_time", deliveryTime);
        return intent;
    }

    /**
     * region_id is read only when isTakeOutItem is false.
     */
    public static Intent createIntent(Context context, boolean isTakeOutItem, String shopName,
                                      String goodsPicUrl, String goodsName, int num, float originPrice, float price, String activityId, String regionId) {

        Intent intent = new Intent();
        intent.setClass(context, CommonPayActivity.class);

        intent.putExtra("is_takeout_item", isTakeOutItem);
        intent.putExtra("shop_name", shopName);
        intent.putExtra("goods_pic_url", goodsPicUrl);
        intent.putExtra("goods_name", goodsName);
        intent.putExtra("buy_num", num);
        intent.putExtra("buy_price", price);
        intent.putExtra("origin_price", originPrice);
        intent.putExtra("activity_id", activityId);
        intent.putExtra("region_id", regionId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so that takeOutItem is set if createFragment runs
        // during it.
        payCommon = NearApplication.getInstance().payCommon;
        readIntentExtras();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        takeOutItem = intent.getBooleanExtra("is_takeout_item", false);
        shopName = intent.getStringExtra("shop_name");
        goodsPicUrl = intent.getStringExtra("goods_pic_url");
        goodsName = intent.getStringExtra("goods_name");
        // Missing numeric extras default to 0.
        buyNum = intent.getIntExtra("buy_num", 0);
        originPrice = intent.getFloatExtra("origin_price", 0);
        buyPrice = intent.getFloatExtra("buy_price", 0);
        activityId = intent.getStringExtra("activity_id");
        if (takeOutItem) {
            quantity = intent.getIntExtra("quantity", 0);
            limitCount = intent.getIntExtra("limit_count", 0);
            deliveryTime = intent.getStringExtra("delivery_time");
        } else {
            topicId = intent.getStringExtra("topic_id");
            regionId = intent.getStringExtra("region_id");
        }
    }

    @Override
    protected Fragment createFragment() {
        if (takeOutItem) {
            currentFragment = TakeOutGoodsOrderFragment.newInstance();
        } else {
            currentFragment = GoodsOrderFragment.newInstance();
        }
        return currentFragment;
    }

    @Override
    public void showFragment(Fragment fragment, boolean addToBackStack, int animIn, int animOut) {
        // Tracks the latest attached fragment, because the back key and the finish animation both
        // depend on its type. The pop animations reuse the enter and exit ones.
        this.currentFragment = fragment;
        showFragmentWithPopAnimations(fragment, addToBackStack, animIn, animOut, animIn, animOut);
    }

    @Override
    public void onFragmentBack() {
        popFragment();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The goods order is closed quietly before default back handling. A take-out fragment
            // gets only the default.
            if (currentFragment instanceof GoodsOrderFragment) {
                ((GoodsOrderFragment) currentFragment).closeOrderQuietly();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // The custom animation applies only while the take-out fragment is current.
        if (currentFragment instanceof TakeOutGoodsOrderFragment) {
            overridePendingTransition(R.anim.activity_animation_close_enter, R.anim.activity_animation_left_right);
        }
    }

    @Override
    public void closeActivity() {

        finish();
    }

    public String getShopName() {
        return shopName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public String getBuyPrice() {
        // Returns the price as a formatted string, not a float.
        return EnDecodeUtil.formatFloat(buyPrice);
    }

    public String getTopicId() {
        return topicId;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getLimitCount() {
        return limitCount;
    }

    /**
     * Null until a fragment calls setCoupon.
     */
    public CouponViewModel getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponViewModel coupon) {
        this.coupon = coupon;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }
}
