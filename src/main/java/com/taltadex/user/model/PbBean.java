/*
 * Holds one item with a string id, a name and a data source, plus in data a list of items of the
 * same class, so one instance can serve as a list wrapper around others.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class PbBean extends BaseBean {

    /**
     * A String, unlike the int ids in the other beans, so ids compare with equals rather than ==.
     */
    public String itemId;
    public String itemName;
    public String dataSource;
    public List<PbBean> data;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public List<PbBean> getData() {
        return data;
    }

    public void setData(List<PbBean> data) {
        this.data = data;
    }


}
