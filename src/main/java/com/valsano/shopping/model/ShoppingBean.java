/*
 * Carries one shopping-cart entry, with every quantity, price and weight held as a String, so
 * callers parse numbers themselves. The same class also nests: cartList holds further entries and
 * data holds a single wrapped entry. Instances cross Android component boundaries through
 * writeToParcel and CREATOR, which write and then read 21 string fields in one fixed sequence. The
 * two sequences must stay identical, because a Parcel carries no field names and any mismatch
 * shifts values into the wrong fields. Fields outside that sequence are not carried across a
 * parcel.
 */
package com.valsano.shopping.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ShoppingBean extends BaseBean {
    /**
     * Child entries when this object is used as a container; they are not written to the parcel,
     * so this is null in any copy rebuilt by CREATOR.
     */
    private List<ShoppingBean> cartList;

    private String enterPriseName;//供应商名称
    private String ton;//吨
    private String gg;//规格
    private String pm;//品名
    private String cz;//材质
    private String height;//高度
    private String enterpriseCartId;
    private String productArea;//产地
    private String memberId; //用户id
    private String deliveryArea; //配送区域
    private String stockAreas;
    private String enterpriseCartTon;
    private String remainTon;
    private String price; // 单价
    private String imgPath;
    private String productId;
    private String sameGoods;
    private String productCount;
    private String isEffective;
    private String buyTon; // 购买吨数
    private String allTon; // 计算购买总吨数
    private String allPrice; // 计算购买总价格
    /**
     * The field name starts with a capital letter, so setCalcWeightStr assigns it without a this
     * qualifier; it is the last value in the parcel sequence.
     */
    private String CalcWeightStr; // 计算重量的算法
    private String epId;
    private String totalPrice;
    private String totalTon;
    private String pEnterPriseName;
    private String pEpId;
    /**
     * Selection flag for the cart list, false on construction; it is not parceled, so a rebuilt
     * copy always starts unselected.
     */
    private boolean isSelected = false;
    /**
     * Also left out of the parcel, so a rebuilt copy reads false.
     */
    private boolean isDeleted;

    /**
     * A single nested entry of the same type; like cartList, it is not parceled.
     */
    private ShoppingBean data;


    public String getAllPrice() {
        return allPrice;
    }

    public String getAllTon() {
        return allTon;
    }

    public String getBuyTon() {
        return buyTon;
    }

    public String getCalcWeightStr() {
        return CalcWeightStr;
    }


    public String getEnterpriseCartId() {
        return enterpriseCartId;
    }


    public List<ShoppingBean> getCartList() {
        return cartList;
    }

    public String getCz() {
        return cz;
    }

    public ShoppingBean getData() {
        return data;
    }

    public String getDeliveryArea() {
        return deliveryArea;
    }

    public String getEnterpriseCartTon() {
        return enterpriseCartTon;
    }

    public String getGg() {
        return gg;
    }

    public String getHeight() {
        return height;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIsEffective() {
        return isEffective;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getPm() {
        return pm;
    }

    public String getPrice() {
        return price;
    }

    public String getProductArea() {
        return productArea;
    }

    public String getRemainTon() {
        return remainTon;
    }

    public String getSameGoods() {
        return sameGoods;
    }

    public String getStockAreas() {
        return stockAreas;
    }

    public String getTon() {
        return ton;
    }


    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public void setAllTon(String allTon) {
        this.allTon = allTon;
    }

    public void setBuyTon(String buyTon) {
        this.buyTon = buyTon;
    }

    public void setCalcWeightStr(String calcWeightStr) {
        CalcWeightStr = calcWeightStr;
    }


    public void setCartList(List<ShoppingBean> cartList) {
        this.cartList = cartList;
    }

    public void setCz(String cz) {
        this.cz = cz;
    }


    public void setData(ShoppingBean data) {
        this.data = data;
    }


    public void setDeliveryArea(String deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public void setEnterpriseCartTon(String enterpriseCartTon) {
        this.enterpriseCartTon = enterpriseCartTon;
    }

    public void setGg(String gg) {
        this.gg = gg;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIsEffective(String isEffective) {
        this.isEffective = isEffective;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setPm(String pm) {
        this.pm = pm;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductArea(String productArea) {
        this.productArea = productArea;
    }

    public void setRemainTon(String remainTon) {
        this.remainTon = remainTon;
    }

    public void setSameGoods(String sameGoods) {
        this.sameGoods = sameGoods;
    }

    public void setStockAreas(String stockAreas) {
        this.stockAreas = stockAreas;
    }

    public void setTon(String ton) {
        this.ton = ton;
    }


    public String getEnterPriseName() {
        return enterPriseName;
    }

    public void setEnterPriseName(String enterPriseName) {
        this.enterPriseName = enterPriseName;
    }

    public void setEnterpriseCartId(String enterpriseCartId) {
        this.enterpriseCartId = enterpriseCartId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getEpId() {
        return epId;
    }

    public void setEpId(String epId) {
        this.epId = epId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getTotalTon() {
        return totalTon;
    }

    public void setTotalTon(String totalTon) {
        this.totalTon = totalTon;
    }

    public String getpEpId() {
        return pEpId;
    }

    public void setpEpId(String pEpId) {
        this.pEpId = pEpId;
    }

    public String getpEnterPriseName() {
        return pEnterPriseName;
    }

    public void setpEnterPriseName(String pEnterPriseName) {
        this.pEnterPriseName = pEnterPriseName;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents bitmask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalTon);
        dest.writeString(totalPrice);
        dest.writeString(productCount);
        dest.writeString(enterPriseName);
        dest.writeString(allTon);
        dest.writeString(allPrice);
        dest.writeString(pm);
        dest.writeString(cz);
        dest.writeString(gg);
        dest.writeString(height);
        dest.writeString(ton);
        dest.writeString(productArea);
        dest.writeString(deliveryArea);
        dest.writeString(stockAreas);
        dest.writeString(enterpriseCartTon);
        dest.writeString(remainTon);
        dest.writeString(price);
        dest.writeString(sameGoods);
        dest.writeString(isEffective);
        dest.writeString(imgPath);
        dest.writeString(CalcWeightStr);

    }


    /**
     * Rebuilds an entry by reading the 21 strings in exactly the order writeToParcel emitted them:
     * the first read is totalTon and the last is CalcWeightStr. It assigns the fields directly
     * rather than through the setters.
     */
    public final static Parcelable.Creator<ShoppingBean> CREATOR = new Parcelable.Creator<ShoppingBean>() {
        public ShoppingBean createFromParcel(Parcel source) {
            // Starts from the no-argument constructor, so every field not read below keeps its
            // default of null or false.
            ShoppingBean bean = new ShoppingBean();
            bean.totalTon = source.readString();
            bean.totalPrice = source.readString();
            bean.productCount = source.readString();
            bean.enterPriseName = source.readString();
            bean.allTon = source.readString();
            bean.allPrice = source.readString();
            bean.pm = source.readString();
            bean.cz = source.readString();
            bean.gg = source.readString();
            bean.height = source.readString();
            bean.ton = source.readString();
            bean.productArea = source.readString();
            bean.deliveryArea = source.readString();
            bean.stockAreas = source.readString();
            bean.enterpriseCartTon = source.readString();
            bean.remainTon = source.readString();
            bean.price = source.readString();
            bean.sameGoods = source.readString();
            bean.isEffective = source.readString();
            bean.imgPath = source.readString();
            bean.CalcWeightStr = source.readString();
            return bean;
        }

        // Array factory required by Parcelable.Creator; every slot is null until filled.
        public ShoppingBean[] newArray(int size) {
            return new ShoppingBean[size];
        }
    };
}
