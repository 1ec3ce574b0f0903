/*
 * Describes accusation types, either as a single entry with a type name and id or as a list of
 * such entries in data, which holds instances of this same class. The nested AccusationType keeps
 * a name and an id of its own and is not used by the outer class's fields.
 */
package com.taltadex.user.model;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetAccusationTypeBean extends BaseBean {

    public String typeName;
    public int accusationTypeId;
    public List<GetAccusationTypeBean> data;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getAccusationTypeId() {
        return accusationTypeId;
    }

    public void setAccusationTypeId(int accusationTypeId) {
        this.accusationTypeId = accusationTypeId;
    }

    public List<GetAccusationTypeBean> getData() {
        return data;
    }

    public void setData(List<GetAccusationTypeBean> data) {
        this.data = data;
    }

    public static class AccusationType{

        public String typeName;
        public int typeId;


        public int getTypeId() {
            return typeId;
        }

        public void setTypeId(int typeId) {
            this.typeId = typeId;
        }

        /**
         * These accessors read and write typeName despite the 2 in their names.
         */
        public String getTypeName2() {
            return typeName;
        }

        public void setTypeName2(String typeName) {
            this.typeName = typeName;
        }
    }

}
