/*
 * A Parcelable tree node with an id, a name and a child list of the same type, so a whole nested
 * list is parceled recursively. writeToParcel and the Parcel constructor must keep the same field
 * order: id, then name, then the child list.
 */
package com.valsano.style.citylist.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CityInfoBean implements Parcelable{
    private String id;
    private String name;
    private ArrayList< CityInfoBean> cityList;

    public CityInfoBean(){}

    /**
     * A linear search that returns the first entry whose name equals cityName exactly. It returns
     * null when there is no match, and also when any exception occurs, such as a null list or a
     * null cityName.
     */
    public static CityInfoBean findCity( List<CityInfoBean> cityBeanList, String cityName){
        try {
        for(int i=0;i<cityBeanList.size();i++){
            CityInfoBean mInfo = cityBeanList.get(i);
            if(cityName.equals(mInfo.getName()))
                return mInfo;
        }
            return null;
        }catch (Exception e){
            return null;
        }
    }

    public ArrayList<CityInfoBean> getCityList() {
        return cityList;
    }

    public String getId() {
        // Null id and null name read back as "", so callers never get null from these getters.
        return id == null ? "":id;
    }

    public String getName() {
        return name == null ? "":name;
    }

    public void setCityList(ArrayList<CityInfoBean> cityList) {
        this.cityList = cityList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(id);
        dest.writeString(name);
        // writeTypedList writes a null list as null, and createTypedArrayList in the constructor
        // reads it back as null.
        dest.writeTypedList(cityList);
    }
    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {
        public CityInfoBean createFromParcel(Parcel in) {
            return new CityInfoBean(in);
        }

        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };
    public CityInfoBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        cityList = in.createTypedArrayList(CityInfoBean.CREATOR);
    }
}
