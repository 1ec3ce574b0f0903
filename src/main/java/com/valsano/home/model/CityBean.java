package com.valsano.home.model;

/**
 * One row of the city lists: a group title, a province or a city. type tells the row kind to the
 * adapters, code is the province id or city code and name the text shown.
 */
public class CityBean {

    private String name;
    private int code;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
