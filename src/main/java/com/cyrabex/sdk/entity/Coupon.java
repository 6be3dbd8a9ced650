/*
 * Holds one coupon record as plain fields filled through setters and rendered whole by toString.
 * Only amt, title and couponCode have direct getters. The expiry is read back through
 * getExpireDate, which trims the stored time text.
 */
package com.cyrabex.sdk.entity;

public class Coupon
{
  private String title;
  private String mchntName;
  private String useRule;
  private String id;
  private String couponCode;
  private int status;
  private int type;
  private String startTime;
  private String content;
  private String createTime;
  private String expireTime;
  private int appCode;
  private int amt;

  public int getAmt()
  {
    return this.amt;
  }

  public void setAmt(int amt) {
    this.amt = amt;
  }

  public void setTitle(String title) {
    this.title = title;
  }
  public String getTitle() {
    return this.title;
  }

  public void setMchntName(String mchntName) {
    this.mchntName = mchntName;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getCouponCode() {
    return this.couponCode;
  }

  public void setUseRule(String useRule) {
    this.useRule = useRule;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  /**
   * Returns the text before the first space of expireTime, so "day time" gives "day" and a value
   * with no space comes back whole. expireTime must be set first, since a null value throws
   * NullPointerException.
   */
  public String getExpireDate() {
    return this.expireTime.split(" ")[0];
  }

  public void setCouponCode(String couponCode) {
    this.couponCode = couponCode;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public void setExpireTime(String expireTime) {
    this.expireTime = expireTime;
  }

  /**
   * Labels use underscore spellings such as mchnt_name and use_rule instead of the Java field
   * names.
   */
  public String toString() {
    return "Coupon [amt=" + this.amt + ", title=" + this.title + ", mchnt_name=" + this.mchntName + ", use_rule=" + this.useRule + ", id=" + this.id + ", coupon_code=" + this.couponCode + ", status=" + this.status + ", app_code=" + this.appCode + ", type=" + this.type + ", start_time=" + this.startTime + ", content=" + this.content + ", create_time=" + this.createTime + ", expire_time=" + this.expireTime + "]";
  }
}
