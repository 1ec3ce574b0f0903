/*
 * One class serves both as a grouping row, with name, type, title and py plus a list of
 * SteelFactoryBean entries, and as a wrapper whose data holds further FactoryBean rows.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

@SuppressWarnings({"all", "unchecked"})
public class FactoryBean extends BaseBean{
    private String name;
    private String type;
    private String title;
    private String py;
    // list and data are separate fields with different element types; each is null until its
    // setter is called, and the getters return the stored lists themselves.
    private List<SteelFactoryBean> list;
    private List<FactoryBean> data;

    public List<FactoryBean> getData() {
        return data;
    }

    public void setData(List<FactoryBean> data) {
        this.data = data;
    }

    public String getPy() {
        return py;
    }

    public void setPy(String py) {
        this.py = py;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<SteelFactoryBean> getList() {
        return list;
    }

    public void setList(List<SteelFactoryBean> list) {
        this.list = list;
    }
}
