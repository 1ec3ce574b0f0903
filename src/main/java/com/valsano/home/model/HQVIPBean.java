/*
 * Holds two values exactly as set: freeeffectiveday as an int that reads 0 if never set, and
 * ishavehqmember as a String rather than a boolean, so any yes/no check is a text comparison in
 * the caller.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

public class HQVIPBean extends BaseBean{
    private int freeeffectiveday;

    private String ishavehqmember;

    public void setFreeeffectiveday(int freeeffectiveday) {
        this.freeeffectiveday = freeeffectiveday;
    }

    public void setIshavehqmember(String ishavehqmember) {
        this.ishavehqmember = ishavehqmember;
    }

    public int getFreeeffectiveday() {
        return freeeffectiveday;
    }

    public String getIshavehqmember() {
        return ishavehqmember;
    }
}
