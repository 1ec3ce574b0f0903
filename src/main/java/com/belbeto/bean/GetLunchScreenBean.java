/*
 * Data holder for a list of launch-screen image entries. Each DataBean entry carries an image id,
 * an image path, an image type and a phone type, exposed through plain getters and setters.
 */
package com.belbeto.bean;

import com.valsano.base.model.BaseBean;

import java.util.List;

public class GetLunchScreenBean extends BaseBean {

    /**
     * This stays null until setData is called, so readers should check for null as well as for an
     * empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Each element describes one image, and its path is kept as a plain string.
     */
    public static class DataBean extends BaseBean {

        private int appImagesId;
        private String imgPath;
        private int imageType;
        private int phoneType;

        public int getAppImagesId() {
            return appImagesId;
        }

        public void setAppImagesId(int appImagesId) {
            this.appImagesId = appImagesId;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getImageType() {
            return imageType;
        }

        public void setImageType(int imageType) {
            this.imageType = imageType;
        }

        public int getPhoneType() {
            return phoneType;
        }

        public void setPhoneType(int phoneType) {
            this.phoneType = phoneType;
        }
    }
}
