/*
 * Wraps one verification-code string with a getter and setter; the value is null until set.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

public class VerifyCodeBean extends BaseBean {
    private String validatenum;

    public String getValidatenum() {
        return validatenum;
    }

    public void setValidatenum(String validatenum) {
        this.validatenum = validatenum;
    }
}
