/*
 * Holds a typeId and a name as text and a data list of more instances of this class, so one object
 * can wrap a list of entries; the list is stored and returned by reference.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class ProductBean extends BaseBean {
    private String typeId;
    private String name;
    private List<ProductBean> data;

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ProductBean> getData() {
        return data;
    }

    public void setData(List<ProductBean> data) {
        this.data = data;
    }
}
