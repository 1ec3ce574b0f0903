/*
 * Holds order details: amount, order number, title and a callback URL for each of the two payment
 * channels. The data field nests another instance of the same class, so a caller can set the outer
 * bean as a wrapper and read the actual order fields through getData().
 */
package com.valsano.pay.model;

import com.valsano.base.model.BaseBean;

public class OrderInfoBean extends BaseBean {

    private String aliPayCallbackUrl;
    /**
     * Nested bean of the same type; it is null until setData is called, so callers reading
     * getData() must handle null.
     */
    private OrderInfoBean data;
    /**
     * The amount due is kept as a String, not a number, so any arithmetic or formatting needs an
     * explicit parse by the caller.
     */
    private String dueAmount;
    private String orderNo;
    private String title;
    private String weChatPayCallbackUrl;

    public String getAliPayCallbackUrl() {
        return aliPayCallbackUrl;
    }

    public OrderInfoBean getData() {
        return data;
    }

    public String getDueAmount() {
        return dueAmount;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTitle() {
        return title;
    }

    public String getWeChatPayCallbackUrl() {
        return weChatPayCallbackUrl;
    }

    public void setAliPayCallbackUrl(String aliPayCallbackUrl) {
        this.aliPayCallbackUrl = aliPayCallbackUrl;
    }

    public void setData(OrderInfoBean data) {
        this.data = data;
    }

    public void setDueAmount(String dueAmount) {
        this.dueAmount = dueAmount;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWeChatPayCallbackUrl(String weChatPayCallbackUrl) {
        this.weChatPayCallbackUrl = weChatPayCallbackUrl;
    }
}
