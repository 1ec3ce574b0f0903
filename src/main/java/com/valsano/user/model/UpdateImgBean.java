package com.valsano.user.model;

import com.valsano.base.model.BaseBean;

/**
 * Reply of UploadAuthorizationFile: the address of the stored file in imgpath.
 */
public class UpdateImgBean extends BaseBean {

    private String imgpath;

    public String getImgpath() {
        return imgpath;
    }
}
