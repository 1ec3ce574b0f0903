package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * One type serves for both the wrapper (data) and its items. priceChartTextureModelList nests
 * further items of the same type.
 */
public class PriceTrendBean extends BaseBean{
	private List<PriceTrendBean> data;
	private String partName;
	private String partSpecsTypeId;
	private List<PriceTrendBean> priceChartTextureModelList;
	/**
	 * selected and selectedCount are primitives, so an unfilled bean reads false and 0, never
	 * null.
	 */
	private boolean selected;
	private int selectedCount;
	private String specs;
	/**
	 * texture and textureName are independent fields. Setting one does not update the other.
	 */
	private String texture;
	private String textureName;
	/**
	 * typeId is an int that defaults to 0 when unset, while partSpecsTypeId is a String that
	 * defaults to null. Their types differ, so compare them with care.
	 */
	private int typeId;
	/**
	 * @return the data
	 */
	public List<PriceTrendBean> getData() {
		return data;
	}
	/**
	 * @return the partName
	 */
	public String getPartName() {
		return partName;
	}
	/**
	 * @return the partSpecsTypeId
	 */
	public String getPartSpecsTypeId() {
		return partSpecsTypeId;
	}
	/**
	 * @return the priceChartTextureModelList
	 */
	public List<PriceTrendBean> getPriceChartTextureModelList() {
		return priceChartTextureModelList;
	}
	/**
	 * @return the selectedCount
	 */
	public int getSelectedCount() {
		return selectedCount;
	}
	/**
	 * @return the specs
	 */
	public String getSpecs() {
		return specs;
	}
	/**
	 * @return the texture
	 */
	public String getTexture() {
		return texture;
	}
	/**
	 * @return the textureName
	 */
	public String getTextureName() {
		return textureName;
	}
	/**
	 * @return the typeId
	 */
	public int getTypeId() {
		return typeId;
	}
	/**
	 * @return the selected
	 */
	public boolean isSelected() {
		return selected;
	}
	/**
	 * @param data the data to set
	 */
	public void setData(List<PriceTrendBean> data) {
		this.data = data;
	}
	/**
	 * @param partName the partName to set
	 */
	public void setPartName(String partName) {
		this.partName = partName;
	}
	/**
	 * @param partSpecsTypeId the partSpecsTypeId to set
	 */
	public void setPartSpecsTypeId(String partSpecsTypeId) {
		this.partSpecsTypeId = partSpecsTypeId;
	}
	/**
	 * @param priceChartTextureModelList the priceChartTextureModelList to set
	 */
	public void setPriceChartTextureModelList(
			List<PriceTrendBean> priceChartTextureModelList) {
		this.priceChartTextureModelList = priceChartTextureModelList;
	}
	/**
	 * @param selected the selected to set
	 */
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	/**
	 * @param selectedCount the selectedCount to set
	 */
	public void setSelectedCount(int selectedCount) {
		this.selectedCount = selectedCount;
	}
	/**
	 * @param specs the specs to set
	 */
	public void setSpecs(String specs) {
		this.specs = specs;
	}
	/**
	 * @param texture the texture to set
	 */
	public void setTexture(String texture) {
		this.texture = texture;
	}
	/**
	 * @param textureName the textureName to set
	 */
	public void setTextureName(String textureName) {
		this.textureName = textureName;
	}
	/**
	 * @param typeId the typeId to set
	 */
	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

}
