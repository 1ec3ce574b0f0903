/*
 * Wraps a list of texture entries of the same class in data; as a FactoryItem each entry reports
 * textureName through getName.
 */
package com.valsano.home.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

import tf.FactoryItem;

public class GetTodayQuoteTextureBean extends BaseBean implements FactoryItem {

    private String textureName;
    private List<GetTodayQuoteTextureBean> data;

    public String getTextureName() {
        return textureName;
    }

    public void setTextureName(String textureName) {
        this.textureName = textureName;
    }

    public List<GetTodayQuoteTextureBean> getData() {
        return data;
    }

    public void setData(List<GetTodayQuoteTextureBean> data) {
        this.data = data;
    }

    @Override
    public String getId() {
        // A fixed literal, identical for every instance and independent of textureName.
        return "gray";
    }

    @Override
    public String getName() {
        return textureName;
    }
}
