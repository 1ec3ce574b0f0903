/*
 * Describes a city with a name, coordinates and a hot flag, plus a nested data list of the same
 * type, and can be flattened into an Android Parcel. writeToParcel writes the five fields in a
 * fixed order, and CREATOR reads them back in exactly that order. Adding or moving a field
 * therefore needs the same change in both places, or every later value is read into the wrong
 * field.
 */
package com.valsano.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GCZXAllCityBean extends BaseBean {

    private String cityName;
    /**
     * Coordinates are held as strings, so callers must parse them before any arithmetic.
     */
    private String latitude;
    private String longitude;
    private String isHot;
    private List<GCZXAllCityBean> data;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public List<GCZXAllCityBean> getData() {
        return data;
    }

    public void setData(List<GCZXAllCityBean> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(cityName);
        parcel.writeString(latitude);
        parcel.writeString(longitude);
        parcel.writeString(isHot);
        // writeList stores each element together with its type, so nested cities are written
        // recursively through this same method; a null list comes back as null on reading.
        parcel.writeList(data);
    }

    public static final Parcelable.Creator<GCZXAllCityBean> CREATOR = new Parcelable.Creator<GCZXAllCityBean>() {
        @Override
        public GCZXAllCityBean createFromParcel(Parcel in) {
            GCZXAllCityBean data = new GCZXAllCityBean();
            data.cityName=in.readString();
            data.latitude=in.readString();
            data.longitude=in.readString();
            data.isHot=in.readString();
            // read back the list written by writeList
            data.data=in.readArrayList(GCZXAllCityBean.class.getClassLoader());
            return data;
        }
        @Override
        public GCZXAllCityBean[] newArray(int i) {
            return new GCZXAllCityBean[i];
        }
    };
}
