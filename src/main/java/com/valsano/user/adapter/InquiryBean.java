package com.valsano.user.adapter;

import com.valsano.base.model.BaseBean;

import java.util.List;

/**
 * Reply of GetQuotationList: data holds the inquiries, each with its contract id, title, delivery
 * place, show date and status ("0" and "1" open, "2" closed) with the status name.
 */
public class InquiryBean extends BaseBean {

    private List<InquiryBean> data;
    private String contractID;
    private String title;
    private String delivery;
    private String showDate;
    private String status;
    private String statusName;

    public List<InquiryBean> getData() {
        return data;
    }

    public String getContractID() {
        return contractID;
    }

    public String getTitle() {
        return title;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getShowDate() {
        return showDate;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }
}
