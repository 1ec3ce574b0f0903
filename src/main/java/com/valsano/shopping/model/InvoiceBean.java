/*
 * Models one invoice record for a member: type, title details, registered address and phone, bank
 * name and account, and a delivery name, phone and address. It adds a default flag, a UI selected
 * flag and a nested list of the same type. It is Parcelable through writeToParcel and CREATOR,
 * which share a fixed order: thirteen strings, then the default byte, then the list. selected is
 * not part of that order, so it reads back false. describeContents is not declared here, so it
 * comes from BaseBean.
 */
package com.valsano.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class InvoiceBean extends BaseBean {

    private String epId;
    private String invoiceType;
    private String invoiceInfo;
    private String invoiceFaxNo;
    private String invoiceRegAddress;
    private String invoiceRegTel;
    private String invoiceBankName;
    private String invoiceAccountNo;
    private String invoiceName;
    private String invoiceTel;
    private String invoiceAddress;
    private String memberId;
    private String invoiceId;
    /**
     * Marks the default invoice. It is carried in the parcel as a single byte.
     */
    private boolean isDefault;
    /**
     * Nested list of the same type that can carry a batch of invoices when the bean wraps a
     * response; it may be null.
     */
    private List<InvoiceBean> data;
    /**
     * Selection state for display. It is not parcelled, so it resets to false after the bean
     * passes through a Parcel.
     */
    private boolean selected;

    public List<InvoiceBean> getData() {
        return data;
    }

    public String getEpId() {
        return epId;
    }

    public String getInvoiceAccountNo() {
        return invoiceAccountNo;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public String getInvoiceBankName() {
        return invoiceBankName;
    }

    public String getInvoiceFaxNo() {
        return invoiceFaxNo;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getInvoiceRegAddress() {
        return invoiceRegAddress;
    }

    public String getInvoiceRegTel() {
        return invoiceRegTel;
    }

    public String getInvoiceTel() {
        return invoiceTel;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public String getMemberId() {
        return memberId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setData(List<InvoiceBean> data) {
        this.data = data;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public void setInvoiceAccountNo(String invoiceAccountNo) {
        this.invoiceAccountNo = invoiceAccountNo;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public void setInvoiceBankName(String invoiceBankName) {
        this.invoiceBankName = invoiceBankName;
    }

    public void setInvoiceFaxNo(String invoiceFaxNo) {
        this.invoiceFaxNo = invoiceFaxNo;
    }

    public void setInvoiceId(String invoiceId) {
        this.invoiceId = invoiceId;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public void setInvoiceRegAddress(String invoiceRegAddress) {
        this.invoiceRegAddress = invoiceRegAddress;
    }

    public void setInvoiceRegTel(String invoiceRegTel) {
        this.invoiceRegTel = invoiceRegTel;
    }

    public void setInvoiceTel(String invoiceTel) {
        this.invoiceTel = invoiceTel;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static final Parcelable.Creator<InvoiceBean> CREATOR = new Parcelable.Creator<InvoiceBean>() {
        @Override
        public InvoiceBean createFromParcel(Parcel source) {
            // Builds a fresh bean and fills it in exactly the writing order: epId, invoiceType,
            // invoiceInfo, invoiceFaxNo, invoiceRegAddress, invoiceRegTel, invoiceBankName,
            // invoiceAccountNo, invoiceName, invoiceTel, invoiceAddress, memberId, invoiceId, then
            // the flag and the list. Swapping any two reads silently puts values in the wrong
            // fields, because all thirteen are strings.
            InvoiceBean  bean = new InvoiceBean();
            bean.epId= source.readString();
            bean.invoiceType= source.readString();
            bean.invoiceInfo= source.readString();
            bean.invoiceFaxNo= source.readString();
            bean.invoiceRegAddress= source.readString();
            bean.invoiceRegTel= source.readString();
            bean.invoiceBankName= source.readString();
            bean.invoiceAccountNo= source.readString();
            bean.invoiceName= source.readString();
            bean.invoiceTel= source.readString();
            bean.invoiceAddress= source.readString();
            bean.memberId= source.readString();
            bean.invoiceId= source.readString();
            // Decodes the byte written as 1 or 0; any nonzero value is read as true.
            bean.isDefault= source.readByte()!=0;
            // Uses InvoiceBean's class loader so nested invoice elements can be rebuilt; a null
            // list written by writeList comes back null.
            bean.data =source.readArrayList(InvoiceBean.class.getClassLoader());

            return bean;
        }

        @Override
        public InvoiceBean[] newArray(int size) {
            return new InvoiceBean[size];
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout that createFromParcel mirrors. A new field has to be
        // added at the same position on both sides.
        dest.writeString(epId);
        dest.writeString(invoiceType);
        dest.writeString(invoiceInfo);
        dest.writeString(invoiceFaxNo);
        dest.writeString(invoiceRegAddress);
        dest.writeString(invoiceRegTel);
        dest.writeString(invoiceBankName);
        dest.writeString(invoiceAccountNo);
        dest.writeString(invoiceName);
        dest.writeString(invoiceTel);
        dest.writeString(invoiceAddress);
        dest.writeString(memberId);
        dest.writeString(invoiceId);
        // Encodes the default flag as 1 for true or 0 for false, matching the readByte check.
        dest.writeByte((byte) (isDefault?1:0));
        // Writes the nested list last; each element is parcelled in turn, so the list may hold
        // only values Parcel can write.
        dest.writeList(data);

    }
}
