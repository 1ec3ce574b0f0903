/*
 * Holds a status code, message, result text and order id, and carries them through an Android
 * Parcel. writeToParcel and CREATOR must agree on field order, and the other beans here extend
 * this class.
 */
package com.valsano.base.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBean implements Parcelable {

    private int statuscode;
    private String msg;
    private String result;
    private String orderid;

    public String getMsg() {
        return msg;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getResult() {
        return result;
    }


    public int getStatuscode() {
        return statuscode;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public void setResult(String result) {
        this.result = result;
    }


    public void setStatuscode(int statuscode) {
        this.statuscode = statuscode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.statuscode);
        dest.writeString(this.msg);
        dest.writeString(this.result);
    }

    public static final Parcelable.Creator<BaseBean> CREATOR = new Parcelable.Creator<BaseBean>() {
        public BaseBean createFromParcel(Parcel source) {
            BaseBean base = new BaseBean();
            base.statuscode = source.readInt();
            base.msg = source.readString();
            base.result = source.readString();
            return base;
        }

        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };
}
