package com.valsano.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * A cart item and the cart wrapper in one type. data holds a single nested bean and cartList holds
 * the item rows. It is also passed through a Parcel, but only part of its fields travel that way.
 */
public class ShoppingBean extends BaseBean {
	/** 金额合计 */
	private String allPrice;
	private String allTon;
	/** 购买量 */
	private String buyTon;
	/** 购物车计算的总件数 */
	private String CalcWeightStr;
	/**
	 * cartList and data are never written to the Parcel, so they are null on any bean rebuilt by
	 * CREATOR.
	 */
	private List<ShoppingBean> cartList;
	private String cz;
	private ShoppingBean data;
	private String deliveryArea;
	private String enterPriseName;
	/** 购物车ID */
	private String enterpriseCartId;
	/** 购物车中总吨数 */
	private String enterpriseCartTon;
	private String epId;
	/** 规格 */
	private String gg;
	/** 长度 */
	private String height;
	/** 图片地址 */
	private String imgPath;
	/** 购物车商品是否已删除 */
	private boolean isDeleted;
	/** 购物车商品是否有生效 */
	private String isEffective;
	/**
	 * isSelected and isDeleted are not written to the Parcel either. A bean rebuilt from a Parcel
	 * always starts unselected and not deleted.
	 */
	private boolean isSelected;
	private String memberId;
	/** 品名 */
	private String pm;
	/** 商品价格 */
	private String price;
	private String productArea;
	/** 购物车中商品数量 */
	private String productCount;
	/** 商品ID */
	private String productId;
	/** 剩余吨数 */
	private String remainTon;
	/** 相同商品数量 */
	private String sameGoods;
	/** 库存区域 */
	private String stockAreas;
	/** 总吨数 */
	private String ton;
	/** 商品总价 */
	private String totalPrice;
	private String totalTon;
	/** 所有选中的供应商名集合 */
	private String pEnterPriseName;
	/** 供应商ID */
	private String pEpId;
	/**
	 * @return the allPrice
	 */
	public String getAllPrice() {
		return allPrice;
	}
	/**
	 * @return the allTon
	 */
	public String getAllTon() {
		return allTon;
	}
	/**
	 * @return the buyTon
	 */
	public String getBuyTon() {
		return buyTon;
	}
	/**
	 * @return the calcWeightStr
	 */
	public String getCalcWeightStr() {
		return CalcWeightStr;
	}
	/**
	 * @return the cartList
	 */
	public List<ShoppingBean> getCartList() {
		return cartList;
	}
	/**
	 * @return the cz
	 */
	public String getCz() {
		return cz;
	}
	/**
	 * @return the data
	 */
	public ShoppingBean getData() {
		return data;
	}
	/**
	 * @return the deliveryArea
	 */
	public String getDeliveryArea() {
		return deliveryArea;
	}
	/**
	 * @return the enterPriseName
	 */
	public String getEnterPriseName() {
		return enterPriseName;
	}
	/**
	 * @return the enterpriseCartId
	 */
	public String getEnterpriseCartId() {
		return enterpriseCartId;
	}
	/**
	 * @return the enterpriseCartTon
	 */
	public String getEnterpriseCartTon() {
		return enterpriseCartTon;
	}
	/**
	 * @return the epId
	 */
	public String getEpId() {
		return epId;
	}
	/**
	 * @return the gg
	 */
	public String getGg() {
		return gg;
	}
	/**
	 * @return the height
	 */
	public String getHeight() {
		return height;
	}
	/**
	 * @return the imgPath
	 */
	public String getImgPath() {
		return imgPath;
	}
	/**
	 * @return the isEffective
	 */
	public String getIsEffective() {
		return isEffective;
	}
	/**
	 * @return the memberId
	 */
	public String getMemberId() {
		return memberId;
	}
	/**
	 * @return the pm
	 */
	public String getPm() {
		return pm;
	}
	/**
	 * @return the price
	 */
	public String getPrice() {
		return price;
	}
	/**
	 * @return the productArea
	 */
	public String getProductArea() {
		return productArea;
	}
	/**
	 * @return the productCount
	 */
	public String getProductCount() {
		return productCount;
	}
	/**
	 * @return the productId
	 */
	public String getProductId() {
		return productId;
	}
	/**
	 * @return the remainTon
	 */
	public String getRemainTon() {
		return remainTon;
	}
	/**
	 * @return the sameGoods
	 */
	public String getSameGoods() {
		return sameGoods;
	}
	/**
	 * @return the stockAreas
	 */
	public String getStockAreas() {
		return stockAreas;
	}
	/**
	 * @return the ton
	 */
	public String getTon() {
		return ton;
	}
	/**
	 * @return the totalPrice
	 */
	public String getTotalPrice() {
		return totalPrice;
	}
	/**
	 * @return the totalTon
	 */
	public String getTotalTon() {
		return totalTon;
	}
	/**
	 * @return the pEnterPriseName
	 */
	public String getpEnterPriseName() {
		return pEnterPriseName;
	}
	/**
	 * @return the pEpId
	 */
	public String getpEpId() {
		return pEpId;
	}
	/**
	 * @return the isDeleted
	 */
	public boolean isDeleted() {
		return isDeleted;
	}
	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * @param allPrice the allPrice to set
	 */
	public void setAllPrice(String allPrice) {
		this.allPrice = allPrice;
	}
	/**
	 * @param allTon the allTon to set
	 */
	public void setAllTon(String allTon) {
		this.allTon = allTon;
	}
	/**
	 * @param buyTon the buyTon to set
	 */
	public void setBuyTon(String buyTon) {
		this.buyTon = buyTon;
	}
	/**
	 * @param calcWeightStr the calcWeightStr to set
	 */
	public void setCalcWeightStr(String calcWeightStr) {
		// The parameter differs from the field only in case, so the plain assignment already
		// targets the field.
		CalcWeightStr = calcWeightStr;
	}
	/**
	 * @param cartList the cartList to set
	 */
	public void setCartList(List<ShoppingBean> cartList) {
		this.cartList = cartList;
	}
	/**
	 * @param cz the cz to set
	 */
	public void setCz(String cz) {
		this.cz = cz;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(ShoppingBean data) {
		this.data = data;
	}
	/**
	 * @param isDeleted the isDeleted to set
	 */
	public void setDeleted(boolean isDeleted) {
		// The accessors are isDeleted() and setDeleted(), so bean-style tools see this property as
		// "deleted".
		this.isDeleted = isDeleted;
	}
	/**
	 * @param deliveryArea the deliveryArea to set
	 */
	public void setDeliveryArea(String deliveryArea) {
		this.deliveryArea = deliveryArea;
	}
	/**
	 * @param enterPriseName the enterPriseName to set
	 */
	public void setEnterPriseName(String enterPriseName) {
		this.enterPriseName = enterPriseName;
	}
	/**
	 * @param enterpriseCartId the enterpriseCartId to set
	 */
	public void setEnterpriseCartId(String enterpriseCartId) {
		this.enterpriseCartId = enterpriseCartId;
	}
	/**
	 * @param enterpriseCartTon the enterpriseCartTon to set
	 */
	public void setEnterpriseCartTon(String enterpriseCartTon) {
		this.enterpriseCartTon = enterpriseCartTon;
	}
	/**
	 * @param epId the epId to set
	 */
	public void setEpId(String epId) {
		this.epId = epId;
	}
	/**
	 * @param gg the gg to set
	 */
	public void setGg(String gg) {
		this.gg = gg;
	}
	/**
	 * @param height the height to set
	 */
	public void setHeight(String height) {
		this.height = height;
	}
	/**
	 * @param imgPath the imgPath to set
	 */
	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}
	/**
	 * @param isEffective the isEffective to set
	 */
	public void setIsEffective(String isEffective) {
		this.isEffective = isEffective;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	/**
	 * @param pm the pm to set
	 */
	public void setPm(String pm) {
		this.pm = pm;
	}
	/**
	 * @param price the price to set
	 */
	public void setPrice(String price) {
		this.price = price;
	}
	/**
	 * @param productArea the productArea to set
	 */
	public void setProductArea(String productArea) {
		this.productArea = productArea;
	}
	/**
	 * @param productCount the productCount to set
	 */
	public void setProductCount(String productCount) {
		this.productCount = productCount;
	}
	/**
	 * @param productId the productId to set
	 */
	public void setProductId(String productId) {
		this.productId = productId;
	}
	/**
	 * @param remainTon the remainTon to set
	 */
	public void setRemainTon(String remainTon) {
		this.remainTon = remainTon;
	}
	/**
	 * @param sameGoods the sameGoods to set
	 */
	public void setSameGoods(String sameGoods) {
		this.sameGoods = sameGoods;
	}
	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	/**
	 * @param stockAreas the stockAreas to set
	 */
	public void setStockAreas(String stockAreas) {
		this.stockAreas = stockAreas;
	}
	/**
	 * @param ton the ton to set
	 */
	public void setTon(String ton) {
		this.ton = ton;
	}
	/**
	 * @param totalPrice the totalPrice to set
	 */
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	/**
	 * @param totalTon the totalTon to set
	 */
	public void setTotalTon(String totalTon) {
		this.totalTon = totalTon;
	}
	/**
	 * @param pEnterPriseName the pEnterPriseName to set
	 */
	public void setpEnterPriseName(String pEnterPriseName) {
		this.pEnterPriseName = pEnterPriseName;
	}
	/**
	 * @param pEpId the pEpId to set
	 */
	public void setpEpId(String pEpId) {
		this.pEpId = pEpId;
	}

	/**
	 * Android looks this up by the exact name CREATOR as a public static field. The read order
	 * must match writeToParcel one for one, or every later field shifts into the wrong setter.
	 */
	public static final Parcelable.Creator<ShoppingBean> CREATOR = new Parcelable.Creator<ShoppingBean>() {
		@Override
		public ShoppingBean createFromParcel(Parcel p) {
			// Fields outside the stream keep their defaults here. memberId, productId, epId,
			// enterpriseCartId, buyTon, pEnterPriseName and pEpId come back null, so IDs must be
			// passed some other way.
			ShoppingBean shopping = new ShoppingBean();
			shopping.setTotalTon(p.readString());
			shopping.setTotalPrice(p.readString());
			shopping.setProductCount(p.readString());
			shopping.setEnterPriseName(p.readString());
			shopping.setAllTon(p.readString());
			shopping.setAllPrice(p.readString());
			shopping.setPm(p.readString());
			shopping.setCz(p.readString());
			shopping.setGg(p.readString());
			shopping.setHeight(p.readString());
			shopping.setTon(p.readString());
			shopping.setProductArea(p.readString());
			shopping.setDeliveryArea(p.readString());
			shopping.setStockAreas(p.readString());
			shopping.setEnterpriseCartTon(p.readString());
			shopping.setRemainTon(p.readString());
			shopping.setPrice(p.readString());
			shopping.setSameGoods(p.readString());
			shopping.setIsEffective(p.readString());
			shopping.setImgPath(p.readString());
			// This is the 21st read and must stay last, matching the final write of CalcWeightStr.
			// Add any new field to the end of both lists together.
			shopping.setCalcWeightStr(p.readString());

			return shopping;
		}

		@Override
		public ShoppingBean[] newArray(int size) {
			// Returns an array of nulls of the requested size. The framework fills the entries.
			return new ShoppingBean[size];
		}
	};

	@Override
	public int describeContents() {
		// No file descriptors are written, so the content mask is 0.
		return 0;
	}

	/**
	 * Writes 21 strings in a fixed order that createFromParcel reads back in the same order. flags
	 * is not used. A null string is written as null and read back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// The first three writes (totalTon, totalPrice, productCount) are the first three reads.
		// Reordering any line here without reordering the reads swaps values between fields.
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
}
