/*
 * Holds one home tab entry with preference, tag and display settings, and doubles as a list
 * wrapper through data. Each entry can also carry children of a different type, ZiXunTabBean, in
 * childList, so the tree has HomeTabBean items on top and ZiXunTabBean entries under each. All
 * values are stored as set, and every scalar field is a String.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class HomeTabBean extends BaseBean{

    /**
     * These flags are Strings, so any default or presence check is a text comparison done by the
     * caller.
     */
    private String isDefault;
    private String isHave;
    private String itemId;
    private String preferenceId;
    private String preferenceImgUrl;
    private String preferenceName;
    /**
     * Held as text, so sorting on it directly gives lexical order, where "10" comes before "9"
     * unless the caller parses it.
     */
    private String preferenceSort;
    private String settingTypeId;
    private String showType;
    private String tagName;
    private String tagTypeId;
    /**
     * A self-typed list used when this bean wraps several tabs; it stays null until setData runs.
     */
    private List<HomeTabBean> data;
    /**
     * Children are ZiXunTabBean rather than HomeTabBean, so code walking the tree handles two
     * types; the list stays null until setChildList runs.
     */
    private List<ZiXunTabBean> childList;

    public List<ZiXunTabBean> getChildList() {
        return childList;
    }

    public void setChildList(List<ZiXunTabBean> childList) {
        this.childList = childList;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public List<HomeTabBean> getData() {
        return data;
    }

    public void setData(List<HomeTabBean> data) {
        this.data = data;
    }

    public String getIsHave() {
        return isHave;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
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
