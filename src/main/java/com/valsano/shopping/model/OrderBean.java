/*
 * Carries the fields used to place an order: address id, invoice id, delivery type, member id, a
 * same-goods value, a tonnage string, and a nested list of cart entries of the same type. It is
 * Parcelable: writeToParcel sends six strings then the list, and CREATOR reads them back in that
 * exact order. Every value is a String, so no numeric checks happen here.
 */
package com.valsano.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class OrderBean extends BaseBean {

    private String addressId;
    private String invoiceId;
    private String deliveryType;
    private String memberId;
    private String sameGoods;
    private String buyTon;
    /**
     * Cart entries use the same class, so one OrderBean can hold the order-level ids while each
     * child holds per-item values. The list can be null, and it is written and read as-is.
     */
    private List<OrderBean> cartDataList;

    public String getAddressId() {
        return addressId;
    }

    public String getBuyTon() {
        return buyTon;
    }

    public List<OrderBean> getCartDataList() {
        return cartDataList;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getSameGoods() {
        return sameGoods;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setBuyTon(String buyTon) {
        this.buyTon = buyTon;
    }

    public void setCartDataList(List<OrderBean> cartDataList) {
        this.cartDataList = cartDataList;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSameGoods(String sameGoods) {
        this.sameGoods = sameGoods;
    }


    public static final Parcelable.Creator<OrderBean> CREATOR = new Parcelable.Creator<OrderBean>() {
        @Override
        public OrderBean createFromParcel(Parcel source) {
            // Reads the six strings in writing order, addressId through buyTon; all are Strings,
            // so a misordered read is not detected.
            OrderBean  bean = new OrderBean();
            bean.addressId= source.readString();
            bean.invoiceId= source.readString();
            bean.deliveryType= source.readString();
            bean.memberId= source.readString();
            bean.sameGoods= source.readString();
            bean.buyTon= source.readString();
            // OrderBean's class loader lets nested cart entries be rebuilt as OrderBean; a null
            // list stays null.
            bean.cartDataList =source.readArrayList(OrderBean.class.getClassLoader());

            return bean;
        }

        @Override
        public OrderBean[] newArray(int size) {
            return new OrderBean[size];
        }

    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are parcelled.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the parcel layout and must match createFromParcel one for one.
        dest.writeString(addressId);
        dest.writeString(invoiceId);
        dest.writeString(deliveryType);
        dest.writeString(memberId);
        dest.writeString(sameGoods);
        dest.writeString(buyTon);
        dest.writeList(cartDataList);

    }
}
