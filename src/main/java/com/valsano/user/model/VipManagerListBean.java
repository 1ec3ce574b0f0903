/*
 * Describes one service entry: start and end dates as text, an availability code, expired,
 * expiring and VIP flags, a kind and name, a price string and two lists of image strings. The data
 * list lets one instance serve as a wrapper whose entries are the same class. Every accessor just
 * stores or returns the reference or value it is given.
 */
package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class VipManagerListBean extends BaseBean {

    /**
     * Entries are the same class, so a wrapper instance holds its entries here while each entry's
     * own data is normally left unset.
     */
    private List<VipManagerListBean> data;
    private String endDate;
    private String hqDefualtID;
    private String id;
    /**
     * An int rather than a boolean, so callers compare against numeric codes; it reads 0 when
     * never set.
     */
    private int isAvailable;
    /**
     * These three primitive booleans read false when never set, which a caller cannot tell apart
     * from an explicit false.
     */
    private boolean isExpiredRemind;
    private boolean isExpiringRemind;
    private boolean isVip;
    private int serviceKind;
    private String serviceName;
    private String startDate;
    /**
     * Declared as ArrayList, and the setter stores the list passed in, not a copy.
     */
    private ArrayList<String> images;
    private ArrayList<String> introducePicAPP;


    public ArrayList<String> getIntroducePicAPP() {
        return  introducePicAPP;
    }
    public void setIntroducePicAPP( ArrayList<String> introducePicAPP) {
        this.introducePicAPP=introducePicAPP;
    }

    public ArrayList<String> getImages() {
        return images;
    }
    public void setImages(ArrayList<String> images) {
        this.images = images;
    }
    public List<VipManagerListBean> getData() {
        return data;
    }

    public void setData(List<VipManagerListBean> data) {
        this.data = data;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getHqDefualtID() {
        return hqDefualtID;
    }

    public void setHqDefualtID(String hqDefualtID) {
        this.hqDefualtID = hqDefualtID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(int isAvailable) {
        this.isAvailable = isAvailable;
    }

    public boolean isIsExpiredRemind() {
        return isExpiredRemind;
    }

    public void setIsExpiredRemind(boolean isExpiredRemind) {
        this.isExpiredRemind = isExpiredRemind;
    }

    public boolean isIsExpiringRemind() {
        return isExpiringRemind;
    }

    public void setIsExpiringRemind(boolean isExpiringRemind) {
        this.isExpiringRemind = isExpiringRemind;
    }

    public boolean isIsVip() {
        return isVip;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getServiceKind() {
        return serviceKind;
    }

    public void setServiceKind(int serviceKind) {
        this.serviceKind = serviceKind;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Declared after its accessors, which Java allows; it is still null until setPrice runs.
     */
    private String price;

}
