package chinamap;

import java.util.List;

/**
 * The price map to draw: its regions and the size of the grid they are laid out on.
 */
public class MapData {
    private final List<MapRegion> regions;
    private final int columns;
    private final int rows;

    public MapData(List<MapRegion> regions, int columns, int rows) {
        this.regions = regions;
        this.columns = columns;
        this.rows = rows;
    }

    public List<MapRegion> getRegions() {
        return regions;
    }

    public int getColumns() {
        return columns;
    }

    public int getRows() {
        return rows;
    }
}
