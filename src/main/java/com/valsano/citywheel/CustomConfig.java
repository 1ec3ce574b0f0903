package com.valsano.citywheel;

import java.util.List;

import model.TreeNode;

/**
 * What the province/city/district wheel picker shows and how: the place tree, how many levels
 * (wheelType), and the look of its title bar, buttons and wheels. Colours are "#RRGGBB" strings;
 * a text size of 0 keeps the layout's own size.
 */
public class CustomConfig {

    /**
     * Levels shown: province only, province and city, or all three.
     */
    public enum WheelType {
        PRO, PRO_CITY, PRO_CITY_DIS
    }

    private final List<TreeNode> provinceList;
    private final WheelType wheelType;

    public CustomConfig(List<TreeNode> provinceList, WheelType wheelType) {
        this.provinceList = provinceList;
        this.wheelType = wheelType;
    }

    /**
     * The provinces, each with its cities as children and their districts below them.
     */
    public List<TreeNode> getProvinceList() {
        return provinceList;
    }

    public WheelType getWheelType() {
        return wheelType;
    }

    /**
     * Whether the screen behind is dimmed while the picker is open.
     */
    public boolean isShowBackground() {
        return true;
    }

    public String getTitle() {
        return "选择地区";
    }

    public int getTitleTextSize() {
        return 16;
    }

    public String getTitleTextColorStr() {
        return "#333333";
    }

    public String getTitleBackgroundColorStr() {
        return "#F2F2F2";
    }

    public String getConfirmText() {
        return "确定";
    }

    public int getConfirmTextSize() {
        return 16;
    }

    public String getConfirmTextColorStr() {
        return "#FF8C00";
    }

    public String getCancelText() {
        return "取消";
    }

    public int getCancelTextSize() {
        return 16;
    }

    public String getCancelTextColorStr() {
        return "#666666";
    }

    public int getVisibleItems() {
        return 5;
    }

    public boolean isProvinceCyclic() {
        return false;
    }

    public boolean isCityCyclic() {
        return false;
    }

    public boolean isDistrictCyclic() {
        return false;
    }

    public boolean isDrawShadows() {
        return true;
    }

    public String getLineColor() {
        return "#C7C7C7";
    }

    /**
     * Thickness of the lines around the chosen row, in pixels.
     */
    public int getLineWidth() {
        return 2;
    }
}
