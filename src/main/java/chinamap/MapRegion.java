package chinamap;

/**
 * One region of the price map: its name, its cell in the map grid (column and row) and the colour
 * it is filled with.
 */
public class MapRegion {
    private final String name;
    private final int column;
    private final int row;
    private int color;

    public MapRegion(String name, int column, int row, int color) {
        this.name = name;
        this.column = column;
        this.row = row;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public int getColumn() {
        return column;
    }

    public int getRow() {
        return row;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
