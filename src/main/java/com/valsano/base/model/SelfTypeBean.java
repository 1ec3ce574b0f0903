/*
 * Holds string attributes for one item: ids, a name, an image url, a sort value and tag fields. It
 * can also hold child items of the same type in data, so one response can form a tree of any
 * depth. Every value is a string, and the class adds only getters and setters. It declares no
 * parcel code of its own and inherits what BaseBean has.
 */
package com.valsano.base.model;

import java.util.List;

public class SelfTypeBean extends BaseBean {

    /**
     * A list of this same class, so items can nest. The field is null until it is set, so code
     * that walks the tree should check for null at each level.
     */
    private List<SelfTypeBean> data;
    private String itemId;
    /**
     * isDefault and isHave are yes/no states kept as strings, so callers must compare them as
     * text.
     */
    private String isDefault;
    private String isHave;
    private String preferenceId;
    private String preferenceImgUrl;
    private String preferenceName;
    /**
     * The sort value is a string, so sorting on it directly orders by text: "10" comes before "9"
     * unless the value is parsed first.
     */
    private String preferenceSort;
    private String settingTypeId;
    private String tagName;
    private String tagTypeId;

    public List<SelfTypeBean> getData() {
        return data;
    }

    public void setData(List<SelfTypeBean> data) {
        this.data = data;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public String getPreferenceImgUrl() {
        return preferenceImgUrl;
    }

    public void setPreferenceImgUrl(String preferenceImgUrl) {
        this.preferenceImgUrl = preferenceImgUrl;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public String getPreferenceSort() {
        return preferenceSort;
    }

    public void setPreferenceSort(String preferenceSort) {
        this.preferenceSort = preferenceSort;
    }

    public String getSettingTypeId() {
        return settingTypeId;
    }

    public void setSettingTypeId(String settingTypeId) {
        this.settingTypeId = settingTypeId;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(String tagTypeId) {
        this.tagTypeId = tagTypeId;
    }
}
