package com.cyrabex.near.data.service.json;

public class Coupon extends NearJson {
    public String id;//优惠券id
    public String mchnt_id;//商户号
    public String code;//优惠券编号,红包对应SN
    public String coupon_code;//优惠券兑换码
    public String title;
    /**
     * amt and base_amt are strings, so compare them as numbers: as text, "5" sorts above "30".
     */
    public String amt;//优惠券价值
    public String src;//优惠券来源
    public int type;//优惠券类型 0-普通商户优惠券，2-美团红包(0和2都不要展示小图标)
    public String start_time;//优惠券开始时间 YYYY-mm-dd HH:MM:SS
    public String expire_time;//优惠券过期时间 YYYY-mm-dd HH:MM:SS
    public String base_amt;//优惠券金额限制 如金额满30可用 则是30
    public String content;//优惠券信息说明
    public int status;//1-已使用 2-未生效 3-已过期 4-已分享 9-生效可用
    public String use_rule;//优惠券使用限制

}
