package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

/**
 * Body of a message left for customer service about a product: who asks (name, phone, memberId)
 * and which product it is about.
 */
public class AddCustomerServiceBean extends BaseBean {

    private String productId;
    private String memberId;
    private String name;
    private String phone;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
