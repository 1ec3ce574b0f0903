package com.valsano.base.util.excel;

/**
 * A document added on the order-file screen: its name, size in bytes, date and where it is (a
 * content:// address or a file path).
 */
public class AddFileInfo {

    private final String name;
    private final Long size;
    private final String time;
    private final String path;

    public AddFileInfo(String name, Long size, String time, String path) {
        this.name = name;
        this.size = size;
        this.time = time;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public Long getSize() {
        return size;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }
}
