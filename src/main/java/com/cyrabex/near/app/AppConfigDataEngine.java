/*
 * Keeps the app's settings, session values and a few cached objects in one private
 * SharedPreferences file named "near". Each key has a getter and setter pair, and a getter returns
 * a fixed default whenever its key is absent. Most writes use apply, which updates the in-memory
 * values at once and writes to disk later; the message counter and saveObject use commit, which
 * writes before returning. saveObject stores objects as Java-serialized bytes encoded to a hex
 * string, loadObject decodes them, and the typed wrappers cast the result. resetPreservingSettings
 * clears the file but writes back a fixed set of values it read just before.
 */
package com.cyrabex.near.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.cyrabex.near.data.service.json.BizCircle;
import com.cyrabex.near.data.service.json.City;
import com.cyrabex.near.data.service.json.TabShow;
import com.cyrabex.near.data.utils.Constants;
import com.cyrabex.near.utils.EnDecodeUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class AppConfigDataEngine {

    /**
     * The only storage handle; saveInt, getInt and saveObject take caller-chosen keys that share
     * this namespace with the fixed keys used by the named accessors, so a caller key equal to one
     * of those names overwrites it.
     */
    private SharedPreferences prefs;

    public AppConfigDataEngine(Context ctx) {
        // MODE_PRIVATE limits the file to this app, and any Context of the app opens the same file
        // by this name, so separate instances see the same values.
        prefs = ctx.getSharedPreferences("near", Context.MODE_PRIVATE);
    }

    /**
     * The kept values (three flags, the push client id and the four server settings) must be
     * read before clear, because reading them afterwards yields defaults. Each apply updates the
     * in-memory map at once, so the setters below are not wiped by the earlier clear. Everything
     * else is dropped, including cookie, user id and pay token.
     */
    public void resetPreservingSettings() {
        final boolean cardTipShown = isCardGuideShown();
        final boolean radarShown = isRadarShown();
        // loginTime holds the boolean from isFirstLogin and is written back unchanged by
        // setFirstLogin below.
        final boolean loginTime = isFirstLogin();
        final String clientId = getClientId();
        final String apiDomain = getApiDomain();
        // Read raw rather than through getPayApiDomain, so a comma-separated list survives the
        // reset instead of being replaced by the default domain, and Constants.isMultiPayDomain is
        // not touched here.
        final String payApiDomain = getRawPayApiDomain();
        final String wxApiDomain = getWxApiDomain();
        final String uploadDomain = getUploadDomain();
        prefs.edit().clear().apply();
        // Each value read above is written back, so a key that was absent before the reset is now
        // stored with its default; for example upload_domain becomes an explicit empty string and
        // client_id an empty one.
        setCardGuideShown(cardTipShown);
        setRadarShown(radarShown);
        setFirstLogin(loginTime);
        setClientId(clientId);
        setApiDomain(apiDomain);
        setPayApiDomain(payApiDomain);
        // Uses the same key that getWxApiDomain reads, so its stored domain, or that getter's
        // default, is restored like the others.
        prefs.edit().putString("wxapi_domain", wxApiDomain).apply();
        setUploadDomain(uploadDomain);
        // Runs after the clear and the restores, so nothing it saves is lost to the clear.
        NearApplication.getInstance().saveCircleState();
    }

    public String getApiDomain() {
        return prefs.getString("api_domain", "https://api.service.example");
    }


    public void setApiDomain(String domain) {
        prefs.edit().putString("api_domain", domain).apply();
    }

    public void setPayApiDomain(String domain) {
        prefs.edit().putString("pay_api_domain", domain).apply();
    }

    /**
     * Also sets Constants.isMultiPayDomain, so code reading that flag sees a current value only
     * after this call. A stored value such as "hostA,hostB" sets the flag and returns the default
     * trade domain; a value without a comma clears the flag and is returned as stored.
     */
    public String getPayApiDomain() {
        String domain = prefs.getString("pay_api_domain", "https://api.service.example/trade");
        if (domain.contains(",")) {
            Constants.isMultiPayDomain = true;
            return "https://api.service.example/trade";
        }
        else {
            Constants.isMultiPayDomain = false;
            return domain;
        }
    }

    /**
     * Returns the stored value even when it is a comma-separated list, and leaves
     * Constants.isMultiPayDomain unchanged.
     */
    public String getRawPayApiDomain() {
        return prefs.getString("pay_api_domain", "https://api.service.example/trade");
    }

    /**
     * Defaults to true when unset; this key is not among those resetPreservingSettings writes
     * back, so after a reset it reads true again.
     */
    public boolean isQtEnvironment() {
        return prefs.getBoolean("qt_environment",true);
    }

    public void setQtEnvironment(boolean qt) {
        prefs.edit().putBoolean("qt_environment", qt).apply();
    }


    public String getWxApiDomain() {
        return prefs.getString("wxapi_domain", "https://api.weixin.qq.com");
    }

    /**
     * The picture upload host; empty means the upload SDK's own default host.
     */
    public String getUploadDomain() {
        return prefs.getString("upload_domain", "");
    }

    public void setUploadDomain(String domain) {
        prefs.edit().putString("upload_domain", domain).apply();
    }


    public String getCookie() {
        return prefs.getString("cookie", "");
    }

    public void setCookie(String cookie) {
        prefs.edit().putString("cookie", cookie).apply();
    }



    public void setUserAgent(String ua) {
        prefs.edit().putString("user_agent", ua).apply();
    }

    public String getUserAgent() {
        return prefs.getString("user_agent", "NEAR Android");
    }


    public String getClientId() {
        return prefs.getString("client_id", "");
    }

    public void setClientId(String clientId) {
        prefs.edit().putString("client_id", clientId).apply();
    }

    public void setFirstLogin(boolean isFirstLogin) {
        prefs.edit().putBoolean("is_first_login", isFirstLogin).apply();
    }

    public boolean isFirstLogin() {
        // Defaults to true, so a fresh install reports a first login until setFirstLogin(false) is
        // stored.
        return prefs.getBoolean("is_first_login", true);
    }


    public void setArm64Cpu(boolean isArm64Cpu) {
        prefs.edit().putBoolean("is_arm64_cpu", isArm64Cpu).apply();
    }

    public boolean isArm64Cpu() {
        return prefs.getBoolean("is_arm64_cpu", false);
    }

    public void setForceUpdate(boolean isForceUpdate) {
        prefs.edit().putBoolean("is_force_update", isForceUpdate).apply();
    }

    public boolean isForceUpdate() {
        return prefs.getBoolean("is_force_update", false);
    }

    public void setCanIgnore(boolean isCanIgnore) {
        prefs.edit().putBoolean("is_can_ignore", isCanIgnore).apply();
    }

    public boolean isCanIgnore() {
        return prefs.getBoolean("is_can_ignore", false);
    }

    public int getUserId() {
        // Returns 0 when no user id is stored.
        return prefs.getInt("user_id", 0);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt("user_id", userId).apply();
    }

    public void setUserAvatar(String userAvatar) {
        prefs.edit().putString("user_avatar", userAvatar).apply();
    }

    public String getUserAvatar() {
        return prefs.getString("user_avatar", "");
    }

    public void setUserName(String userName) {
        prefs.edit().putString("user_name", userName).apply();
    }

    public String getUserName() {
        return prefs.getString("user_name", "");
    }

    public void setDisplayTime(int displayTime) {
        prefs.edit().putInt("display_time", displayTime).apply();
    }

    public int getDisplayTime() {
        return prefs.getInt("display_time", 3000);
    }

    public void setLauncherImage(String launcherImage) {
        prefs.edit().putString("launcher_image", launcherImage).apply();
    }

    public String getLauncherImage() {
        return prefs.getString("launcher_image", "");
    }

    public String getLatitude() {
        // Coordinates are kept as strings; the default is String.valueOf(0.0), that is "0.0", so
        // an unset location reads as zero rather than empty.
        return prefs.getString("latitude", String.valueOf(0.0));
    }

    public void setLatitude(String latitude) {
        prefs.edit().putString("latitude", latitude).apply();
    }

    public String getLongitude() {
        return prefs.getString("longitude", String.valueOf(0.0));
    }

    public void setLongitude(String longitude) {
        prefs.edit().putString("longitude", longitude).apply();
    }

    public String getConfigLatitude() {
        // Unlike getLatitude, an unset value here reads as an empty string rather than "0.0".
        return prefs.getString("config_latitude", "");
    }

    public String getConfigLongitude() {
        return prefs.getString("config_longitude", "");
    }

    public void setConfigLatitude(String latitude) {
        prefs.edit().putString("config_latitude", latitude).apply();
    }

    public void setConfigLongitude(String longitude) {
        prefs.edit().putString("config_longitude", longitude).apply();
    }

    /**
     * Reads the stored count, adds one and writes it with commit, so the new value is on disk
     * before the EventBus post under the tag message_count delivers it; for example a stored 4
     * becomes 5 and 5 is posted.
     */
    public void incrementMessageCount() {
        int messageCount = prefs.getInt("messageCount", 0) + 1;
        prefs.edit().putInt("messageCount", messageCount).commit();
        EventBus.getDefault().post(messageCount, "message_count");

    }

    public int getMessageCount() {
        return prefs.getInt("messageCount", 0);
    }

    public void clearMessageCount() {
        // Sets the count to 0 synchronously but posts no event.
        prefs.edit().putInt("messageCount", 0).commit();
    }

    public void setPhoneNum(String phoneNum) {
        prefs.edit().putString("phone_num", phoneNum).apply();
    }

    public String getPhoneNum() {
        return prefs.getString("phone_num", "");
    }

    public void setUserPayToken(String payToken) {
        prefs.edit().putString("user_pay_token", payToken).apply();
    }

    public String getUserPayToken() {
        return prefs.getString("user_pay_token", "");
    }

    public void setCardType(int cardType) {
        prefs.edit().putInt("card_type", cardType).apply();
    }

    public void setCardSendEmail(String email) {
        prefs.edit().putString("card_send_email", email).apply();
    }

    public String getCardSendEmail() {
        return prefs.getString("card_send_email", "");
    }

    public boolean isCardTypeOne() {
        // card_type defaults to 2, so with nothing stored only isCardTypeTwo returns true; a
        // stored value other than 1, 2 or 3 makes all three checks false.
        return prefs.getInt("card_type", 2) == 1;
    }

    public boolean isCardTypeThree() {
        return prefs.getInt("card_type", 2) == 3;
    }

    public boolean isCardTypeTwo() {
        return prefs.getInt("card_type", 2) == 2;
    }

    public boolean isCardGuideShown() {
        return prefs.getBoolean("card_guide_show", false);
    }

    public void setCardGuideShown(boolean isCardGuideShown) {
        prefs.edit().putBoolean("card_guide_show", isCardGuideShown).apply();
    }

    public void setTempCardType(int type) {
        prefs.edit().putInt("temp_card_type", type).apply();
    }

    public int getTempCardType() {
        // Returns -1 when no temporary type has been stored.
        return prefs.getInt("temp_card_type", -1);
    }

    public void setTakeoutListBanner(String takeoutListBanner) {
        prefs.edit().putString("takeout_list_banner", takeoutListBanner).apply();
    }

    public void setCardPointShown(boolean isCardPointShown) {
        prefs.edit().putBoolean("card_point_show", isCardPointShown).apply();
    }

    public boolean isCardPointShown() {
        return prefs.getBoolean("card_point_show", false);
    }

    public void setCompanyCardBanner(String companyCardBanner) {
        prefs.edit().putString("companycard_banner", companyCardBanner).apply();
    }

    public String getCompanyCardBanner() {
        return prefs.getString("companycard_banner", "");
    }

    public void setTakeoutOrderDeliverTime(String deliverTime) {
        prefs.edit().putString("takeout_order_deliver_time", deliverTime).apply();
    }

    public void setOrderPayTime(String orderPayTime) {
        prefs.edit().putString("order_pay_time", orderPayTime).apply();
    }

    public String getOrderPayTime() {
        // Kept and returned as a string; "300" is returned when nothing is stored.
        return prefs.getString("order_pay_time", "300");
    }

    public void setPayMaxMoney(String payMaxMoney) {
        prefs.edit().putString("pay_max_money", payMaxMoney).apply();
    }

    public String getPayMaxMoney() {
        return prefs.getString("pay_max_money", "99999");
    }

    public void setScanIconShow(String isScanIconShow) {
        prefs.edit().putString("scan_icon_show", isScanIconShow).apply();
    }

    public boolean isScanIconShown() {
        // Only the exact string "1" counts as shown; the default "0" or any other stored string
        // gives false.
        return "1".equals(prefs.getString("scan_icon_show", "0"));
    }

    public void setCouponChoseShow(String isCounponChoseShow) {
        prefs.edit().putString("coupon_chose_show", isCounponChoseShow).apply();
    }

    public void setFirstShowSpecialSale(boolean isFirstShow) {
        prefs.edit().putBoolean("first_show_special_sale", isFirstShow).apply();
    }

    public boolean isFirstShowSpecialSale() {
        return prefs.getBoolean("first_show_special_sale", true);
    }

    public void setRadarShown(boolean isRadarShown) {
        prefs.edit().putBoolean("radar_show", isRadarShown).apply();
    }

    public boolean isRadarShown() {
        return prefs.getBoolean("radar_show", false);
    }


    /**
     * Serializes value with Java object serialization, hex-encodes the bytes with
     * EnDecodeUtil.bytesToHex and stores the text under key. The value must be Serializable:
     * otherwise writeObject throws an IOException before putString, the error is logged and
     * nothing is committed, so any earlier value under key stays.
     */
    public void saveObject(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        ObjectOutputStream oos = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            String objectVal = EnDecodeUtil.bytesToHex(baos.toByteArray());
            editor.putString(key, objectVal);
            // commit writes synchronously, so the entry is on disk when this method returns.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("", "保存obj失败");
        } finally {
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reverses saveObject. It returns null when the key is absent, its string is empty or
     * hexToBytes gives null. Corrupt data, other I/O errors and classes that cannot be found are
     * swallowed and leave result null, so callers cannot tell a failed read from a missing entry.
     */
    public Object loadObject(String key) {
        Object result = null;
        ByteArrayInputStream bais = null;
        ObjectInputStream bis = null;
        try {
            if (prefs.contains(key)) {
                String objectVal =prefs.getString(key, "");
                if (TextUtils.isEmpty(objectVal)) {
                    return null;
                }
                byte[] buffer = EnDecodeUtil.hexToBytes(objectVal);
                if (buffer == null) {
                    return null;
                }
                bais = new ByteArrayInputStream(buffer);
                // A class whose serialized form changed since saving makes readObject throw an
                // IOException, which is caught below and leaves result null.
                bis = new ObjectInputStream(bais);
                result = bis.readObject();
            }
        } catch (StreamCorruptedException e) {
            // unreadable stored data: result stays as it is
        } catch (IOException e) {
        } catch (ClassNotFoundException e) {
        } finally {
            // Close errors are only printed; an object already read is still returned.
            try {
                if (bais != null)
                    bais.close();
                if (bis != null)
                    bis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public void saveTabShowList(String key, ArrayList<TabShow> tabShowList) {
        saveObject(key, tabShowList);
    }

    /**
     * Meant for keys written by saveTabShowList. The cast checks only the ArrayList type, not its
     * elements, and an object of another class makes it throw ClassCastException. A missing or
     * unreadable entry yields null.
     */
    public ArrayList<TabShow> getTabShowList(String key) {
        ArrayList<TabShow> tabShowList = null;
        Object obj = loadObject(key);
        if (obj != null)
            tabShowList = (ArrayList<TabShow>) obj;
        return tabShowList;
    }

    /**
     * Stores under a caller-chosen key; getInt returns 0 when that key is absent.
     */
    public void saveInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public void saveBizCircle(String key, BizCircle bizCircle) {
        saveObject(key, bizCircle);
    }

    /**
     * Same pattern as getTabShowList: null when nothing readable is stored, and ClassCastException
     * when the key holds another type; getCity below works the same way.
     */
    public BizCircle getBizCircle(String key) {
        BizCircle bizCircle = null;
        Object obj = loadObject(key);
        if (obj != null)
            bizCircle = (BizCircle) obj;
        return bizCircle;
    }

    public void saveCity(String key, City city) {
        saveObject(key, city);
    }

    public City getCity(String key) {
        City city = null;
        Object obj = loadObject(key);
        if (obj != null)
            city = (City) obj;
        return city;
    }

    public void setHasNewOrder(boolean isHasNewOrder) {
        prefs.edit().putBoolean("has_new_order", isHasNewOrder).apply();
    }

    public boolean hasNewOrder() {
        return prefs.getBoolean("has_new_order", false);
    }


    public void setHasNewCoupon(boolean isHasNewCoupon) {
        prefs.edit().putBoolean("has_new_coupon", isHasNewCoupon).apply();
    }

    public boolean hasNewCoupon() {
        return prefs.getBoolean("has_new_coupon", false);
    }

    public void setHasCompanyOrder(boolean isHasCompanyOrder) {
        prefs.edit().putBoolean("has_company_order", isHasCompanyOrder).apply();
    }

    public boolean hasCompanyOrder() {
        return prefs.getBoolean("has_company_order", false);
    }

    public void setHasTakeOutOrder(boolean isHasTakeOutOrder) {
        prefs.edit().putBoolean("has_take_out_order", isHasTakeOutOrder).apply();
    }

    public boolean hasTakeOutOrder() {
        return prefs.getBoolean("has_take_out_order", false);
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        prefs.edit().putBoolean("has_newversion", hasNewVersion).apply();
    }
    public boolean hasNewVersion(){
        return prefs.getBoolean("has_newversion", false);
    }



}
