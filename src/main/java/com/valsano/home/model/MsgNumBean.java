package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

/**
 * Reply of the unread-message count: data is the number of unread messages of the member.
 */
public class MsgNumBean extends BaseBean {

    private int data;

    public int getData() {
        return data;
    }
}
