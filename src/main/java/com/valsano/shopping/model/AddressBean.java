/*
 * Models an enterprise delivery address with contact name, mobile, area code and address text. It
 * adds two UI flags, default and selected, and a nested list of addresses that can serve as the
 * payload when the bean wraps a response. It moves between components as a Parcelable:
 * writeToParcel and CREATOR must write and read the same fields in the same order. epId, userId
 * and selected are not written, so they come back as null or false after unparcelling.
 */
package com.valsano.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class AddressBean extends BaseBean {

    private String enterPriseAddressId;
    private String areaCode;
    private String address;
    private String linker;
    private String epId;
    private String mobile;
    private String userId;
    /**
     * Nested list of the same type; it travels through the parcel as a list whose elements are
     * parcelled recursively.
     */
    private List<AddressBean> data;
    private String codeName;
    /*是否为默认地址*/
    private boolean isDefault;
    /*是否为选中地址*/
    private boolean selected;

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getCodeName() {
        return codeName;
    }

    public List<AddressBean> getData() {
        return data;
    }

    public String getEnterPriseAddressId() {
        return enterPriseAddressId;
    }

    public String getEpId() {
        return epId;
    }

    public String getLinker() {
        return linker;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCodeName(String codeName) {
        this.codeName = codeName;
    }

    public void setData(List<AddressBean> data) {
        this.data = data;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEnterPriseAddressId(String enterPriseAddressId) {
        this.enterPriseAddressId = enterPriseAddressId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public void setLinker(String linker) {
        this.linker = linker;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static final Parcelable.Creator<AddressBean> CREATOR = new Parcelable.Creator<AddressBean>() {

        @Override
        public AddressBean createFromParcel(Parcel source) {
            // Reads back in exactly the order writeToParcel writes: mobile, enterPriseAddressId,
            // areaCode, address, linker, codeName, default flag, list. Any reorder shifts every
            // later value into the wrong field.
            AddressBean bean = new AddressBean();
            bean.mobile = source.readString();
            bean.enterPriseAddressId = source.readString();
            bean.areaCode = source.readString();
            bean.address = source.readString();
            bean.linker = source.readString();
            bean.codeName = source.readString();
            // A written 1 reads back as true, and any other nonzero byte would also count as true.
            bean.isDefault = source.readByte()!=0;
            // AddressBean's class loader lets the parcel rebuild nested AddressBean elements. A
            // list written as null reads back as null.
            bean.data = source.readArrayList(AddressBean.class.getClassLoader());
            return bean;
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the wire format and must stay in step with createFromParcel.
        dest.writeString(this.mobile);
        dest.writeString(this.enterPriseAddressId);
        dest.writeString(this.areaCode);
        dest.writeString(this.address);
        dest.writeString(this.linker);
        dest.writeString(this.codeName);
        // Parcel has no boolean writer for this, so the default flag goes as one byte: 1 for true,
        // 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
        dest.writeList(data);   //可被序列化的
    }
}
