/*
 * Groups two lists of service entries, one for member services and one for coupons, and passes
 * both through an Android Parcel. Each element of each list is parceled by its own writeToParcel.
 */
package com.valsano.base.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

public class HQVipInfoBean extends BaseBean {
    private  List<HQServiceVipBean> hqServiceList;//会员信息体
    private  List<HQServiceVipBean> couponList;//优惠券

    public List<HQServiceVipBean> getCouponList() {
        return couponList;
    }

    public List<HQServiceVipBean> getHqServiceList() {
        return hqServiceList;
    }

    public void setCouponList(List<HQServiceVipBean> couponList) {
        this.couponList = couponList;
    }

    public void setHqServiceList(List<HQServiceVipBean> hqServiceList) {
        this.hqServiceList = hqServiceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // hqServiceList is written first and couponList second, and the creator reads them back in
        // that order.
        dest.writeList(this.hqServiceList);
        dest.writeList(this.couponList);
    }



    public static final Creator<HQVipInfoBean> CREATOR = new Creator<HQVipInfoBean>() {
        public HQVipInfoBean createFromParcel(Parcel source) {
            HQVipInfoBean hqVipInfoBean = new HQVipInfoBean();
            // Both lists are created empty first because readList fills a list that the caller
            // supplies instead of returning a new one.
            hqVipInfoBean.hqServiceList = new ArrayList<HQServiceVipBean>();
            hqVipInfoBean.couponList = new ArrayList<HQServiceVipBean>();
            // The class loader of VipInfoClassLoaderHolder is used to resolve each element's class
            // while reading.
            source.readList(hqVipInfoBean.hqServiceList, VipInfoClassLoaderHolder.class.getClassLoader());
            source.readList(hqVipInfoBean.couponList, VipInfoClassLoaderHolder.class.getClassLoader());
            return hqVipInfoBean;
        }

        public HQVipInfoBean[] newArray(int size) {
            return new HQVipInfoBean[size];
        }
    };
}
