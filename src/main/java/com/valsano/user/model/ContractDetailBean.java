/*
 * Holds a contract and its line-item fields as strings and can travel between Android components
 * as a Parcelable. writeToParcel writes fields in a fixed sequence and CREATOR reads them back in
 * that same sequence, so the two must stay aligned field for field. contractSourceList nests more
 * ContractDetailBean rows, which are written and read through the same pair recursively. The data
 * field lets one instance act as a wrapper around another.
 */
package com.valsano.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public class ContractDetailBean extends BaseBean {

    // Holds a single nested bean, not a list; data is never written to the parcel, so after a
    // round trip through CREATOR it is null.
    private ContractDetailBean data;

    // totalPrice and status, like remarks below, are also left out of writeToParcel and come back
    // null from a parcel; allTon and allPrice are carried.
    private String totalPrice; // 总价格
    private String status;
    private String allTon; // 总ton

    // The per-item fields from ton down to productArea are all strings, so quantities, lengths and
    // prices need parsing before any arithmetic, and an unset value is null rather than zero.
    private String ton;

    private String num;

    private String unitName;

    private String price;

    private String length;

    private String pm;

    private String cz;

    private String delivery;

    private String gg;

    private String remarks;

    private String calcWeight;

    private String allPrice; // 总价

    private String productArea;

    private String contractID;  //	合同单Id
    private String customerID;	//	客户Id
    private String itpUserID;   //  联系人Id
    private String userName;    //  姓名
    private String contractNumber;  //	合同编号
    // Getter and setter are named getcType and setcType; JavaBeans introspection derives property
    // cType from them, whereas getCType would give CType.
    private String cType;   //注册登记号
    private String signTime;	//	签订时间
    private String signPlace;	//	签订地点
    private String pdf; //	pdf
    private String createTime;	//	创建时间
    private String zgwOrderId;	//	订单号
    private String contractSourcePage;	//	合同来源页面：1：钢企 2：现货
    private String contractSourceID;	//	合同来源：规格Id(contractSourcePage==1)|商品Id(contractSourcePage==2)
    // Each element is another ContractDetailBean, so its own contractSourceList can nest further
    // rows to any depth the data carries.
    private List<ContractDetailBean> contractSourceList;	//	合同来源数据集

    public ContractDetailBean getData() {
        return data;
    }

    public void setData(ContractDetailBean data) {
        this.data = data;
    }

    public String getProductArea() {
        return productArea;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getCalcWeight() {
        return calcWeight;
    }

    public void setCalcWeight(String calcWeight) {
        this.calcWeight = calcWeight;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGg() {
        return gg;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCz() {
        return cz;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }

    public String getPm() {
        return pm;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getTon() {
        return ton;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getAllTon() {
        return allTon;
    }

    public void setAllTon(String allTon) {
        this.allTon = allTon;
    }

    public String getcType() {
        return cType;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public String getContractSourceID() {
        return contractSourceID;
    }

    public void setContractSourceID(String contractSourceID) {
        this.contractSourceID = contractSourceID;
    }

    public String getContractSourcePage() {
        return contractSourcePage;
    }

    public void setContractSourcePage(String contractSourcePage) {
        this.contractSourcePage = contractSourcePage;
    }

    public String getZgwOrderId() {
        return zgwOrderId;
    }

    public void setZgwOrderId(String zgwOrderId) {
        this.zgwOrderId = zgwOrderId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getItpUserID() {
        return itpUserID;
    }

    public void setItpUserID(String itpUserID) {
        this.itpUserID = itpUserID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getSignPlace() {
        return signPlace;
    }

    public void setSignPlace(String signPlace) {
        this.signPlace = signPlace;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public List<ContractDetailBean> getContractSourceList() {
        return contractSourceList;
    }

    public void setContractSourceList(List<ContractDetailBean> contractSourceList) {
        this.contractSourceList = contractSourceList;
    }

    // Rebuilds a bean by reading values in exactly the order writeToParcel wrote them; a Parcel
    // holds no field names, so a read inserted, dropped or moved shifts every later field onto the
    // wrong setter. For example, swapping the reads of pm and cz would put the cz text into pm and
    // the pm text into cz without any error.
    public static final Parcelable.Creator<ContractDetailBean> CREATOR = new Parcelable.Creator<ContractDetailBean>() {
        @Override
        public ContractDetailBean createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, so any field with no read below keeps the
            // null it starts with.
            ContractDetailBean bean = new ContractDetailBean();
            bean.setContractID(source.readString());
            bean.setCustomerID(source.readString());
            bean.setItpUserID(source.readString());
            bean.setUserName(source.readString());
            bean.setContractNumber(source.readString());
            bean.setcType(source.readString());
            bean.setSignTime(source.readString());
            bean.setSignPlace(source.readString());
            bean.setPdf(source.readString());
            bean.setCreateTime(source.readString());
            bean.setZgwOrderId(source.readString());
            bean.setContractSourcePage(source.readString());
            bean.setContractSourceID(source.readString());
            // written with writeList, so it has to be read back as a list
            bean.setContractSourceList(source.readArrayList(ContractDetailBean.class.getClassLoader()));
            // These reads line up only if the list above was consumed whole; a nested row whose
            // own write and read disagree would shift every string from here on.
            bean.setPm(source.readString());
            bean.setCz(source.readString());
            bean.setGg(source.readString());
            bean.setCalcWeight(source.readString());
            bean.setLength(source.readString());
            bean.setProductArea(source.readString());
            bean.setDelivery(source.readString());
            bean.setNum(source.readString());
            bean.setUnitName(source.readString());
            bean.setTon(source.readString());
            bean.setPrice(source.readString());
            bean.setAllTon(source.readString());
            bean.setAllPrice(source.readString());
            return bean;
        }

        @Override
        public ContractDetailBean[] newArray(int size) {
            return new ContractDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contractID);
        dest.writeString(this.customerID);
        dest.writeString(this.itpUserID);
        dest.writeString(this.userName);
        dest.writeString(this.contractNumber);
        dest.writeString(this.cType);
        dest.writeString(this.signTime);
        dest.writeString(this.signPlace);
        dest.writeString(this.pdf);
        dest.writeString(this.createTime);
        dest.writeString(this.zgwOrderId);
        dest.writeString(this.contractSourcePage);
        dest.writeString(this.contractSourceID);
        // writeList stores a length and then each element with its type, so a Parcelable row
        // carries its class name and its own writeToParcel output; a null list is written as -1
        // and readArrayList returns null for it. The reader passes ContractDetailBean's class
        // loader so those class names can be resolved to CREATOR.
        dest.writeList(this.contractSourceList);
        dest.writeString(this.pm);
        dest.writeString(this.cz);
        dest.writeString(this.gg);
        dest.writeString(this.calcWeight);
        dest.writeString(this.length);
        dest.writeString(this.productArea);
        dest.writeString(this.delivery);
        dest.writeString(this.num);
        dest.writeString(this.unitName);
        dest.writeString(this.ton);
        dest.writeString(this.price);
        dest.writeString(this.allTon);
        dest.writeString(this.allPrice);
    }
}
