/*
 * Describes a selectable tab or preference entry. It nests through childList, so one type covers
 * both groups and their members, while data carries the top-level list when the object wraps a
 * response. Every field is a string, including the yes/no markers and the sort key, and each
 * getter and setter passes the stored reference straight through with no copies or defaults.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ZiXunTabBean extends BaseBean {
    /**
     * Child tabs of the same type; the nesting can go to any depth, and any level may be null.
     */
    private List<ZiXunTabBean> childList;
    private List<ZiXunTabBean> data;
    /**
     * The default and availability markers are strings, so tests against them must compare text
     * rather than booleans.
     */
    private String isDefault;
    private String isDefaultTag;
    private String isHave;
    private String itemId;
    private String preferenceId;
    /**
     * Image address for the preference, stored exactly as given.
     */
    private String preferenceImgUrl;
    private String preferenceName;
    /**
     * Sort key held as text; ordering by it without parsing puts "10" before "2".
     */
    private String preferenceSort;
    private String settingTypeId;
    private String tagName;
    private String tagTypeId;

    public List<ZiXunTabBean> getChildList() {
        return childList;
    }

    public List<ZiXunTabBean> getData() {
        return data;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getIsDefaultTag() {
        return isDefaultTag;
    }

    public String getIsHave() {
        return isHave;
    }

    public String getItemId() {
        return itemId;
    }

    public String getPreferenceId() {
        return preferenceId;
    }

    public String getPreferenceImgUrl() {
        return preferenceImgUrl;
    }

    public String getPreferenceName() {
        return preferenceName;
    }

    public String getPreferenceSort() {
        return preferenceSort;
    }

    public String getSettingTypeId() {
        return settingTypeId;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTagTypeId() {
        return tagTypeId;
    }

    public void setChildList(List<ZiXunTabBean> childList) {
        this.childList = childList;
    }

    public void setData(List<ZiXunTabBean> data) {
        this.data = data;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsDefaultTag(String isDefaultTag) {
        this.isDefaultTag = isDefaultTag;
    }

    public void setIsHave(String isHave) {
        this.isHave = isHave;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setPreferenceId(String preferenceId) {
        this.preferenceId = preferenceId;
    }

    public void setPreferenceImgUrl(String preferenceImgUrl) {
        this.preferenceImgUrl = preferenceImgUrl;
    }

    public void setPreferenceName(String preferenceName) {
        this.preferenceName = preferenceName;
    }

    public void setPreferenceSort(String preferenceSort) {
        this.preferenceSort = preferenceSort;
    }

    public void setSettingTypeId(String settingTypeId) {
        this.settingTypeId = settingTypeId;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setTagTypeId(String tagTypeId) {
        this.tagTypeId = tagTypeId;
    }
}
