/*
 * Mutable key/value holder of two strings, readable through the public fields or through the
 * getters and setters; the no-argument constructor leaves both values null.
 */
package app.async;

public class StringPair {
    public String key;
    public String value;
    public StringPair() {
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public StringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
