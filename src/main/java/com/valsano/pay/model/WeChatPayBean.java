package com.valsano.pay.model;

import com.valsano.base.model.BaseBean;

/**
 * Reply of the WeChat pay calls. For AdvancePaymentForAPP, data holds the prepay order that the
 * WeChat app is asked to pay (appid, partnerid, prepayid, noncestr, timestamp, sign); for
 * SearchPayResultByOrderID, data holds the order's payStatus as the server knows it ("0" unpaid,
 * "1" paid, "2" failed).
 */
public class WeChatPayBean extends BaseBean {

    private WeChatPayBean data;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;
    private String payStatus;

    public WeChatPayBean getData() {
        return data;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getPayStatus() {
        return payStatus;
    }
}
