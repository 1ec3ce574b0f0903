package com.valsano.user.model;

/**
 * A transaction type of the trading-record filter: its name, and type 0 for the chosen one.
 */
public class TradingTypeBean {

    private String name;
    private int type;

    public TradingTypeBean(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
