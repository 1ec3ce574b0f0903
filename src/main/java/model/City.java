package model;

/**
 * A city of the city lists: its name and the pinyin of the name, whose first letter files it
 * under the index letter.
 */
public class City {
    private final String name;
    private final String pinyin;

    public City(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }
}
