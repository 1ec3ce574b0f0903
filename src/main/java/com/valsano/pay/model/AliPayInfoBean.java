/*
 * Holds one string field, responsebody, read and written through a plain getter and setter.
 */
package com.valsano.pay.model;

import com.valsano.base.model.BaseBean;

public class AliPayInfoBean  extends BaseBean {

    private String responsebody;

    public String getResponsebody() {
        return responsebody;
    }

    public void setResponsebody(String responsebody) {
        this.responsebody = responsebody;
    }
}
