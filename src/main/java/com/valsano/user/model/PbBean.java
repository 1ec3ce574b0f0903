/*
 * Carries an item id, an item name and dataSource as text, plus a list of further instances of the
 * same class in data, so one object can act as a container for many.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class PbBean extends BaseBean {
    private String itemId;
    private String itemName;
    private String dataSource;
    private List<PbBean> data;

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

    /**
     * Returns the stored list itself rather than a copy, or null when it was never set.
     */
    public List<PbBean> getData() {
        return data;
    }

    public void setData(List<PbBean> data) {
        this.data = data;
    }
}
