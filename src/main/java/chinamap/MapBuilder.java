package chinamap;

import android.content.Context;

import com.valsano.home.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the regions of CityNames out as a tile map: each region is one cell of an 8 × 8 grid,
 * placed roughly where it lies (north at the top, west on the left). All start in the map's
 * neutral colour until quote data colours them.
 */
public class MapBuilder {
    private static final int COLUMNS = 8;
    private static final int ROWS = 8;

    /**
     * Column and row of each name of CityNames.NAMES, in the same order.
     */
    private static final int[][] CELLS = {
            {5, 1}, {5, 2}, {4, 2}, {3, 2}, {4, 1}, {6, 2}, {7, 1}, {7, 0},
            {6, 4}, {5, 4}, {5, 5}, {4, 4}, {4, 6}, {4, 5}, {4, 3},
            {3, 3}, {3, 4}, {3, 5}, {3, 6}, {2, 6}, {2, 7},
            {2, 4}, {1, 4}, {2, 5}, {1, 5}, {0, 3},
            {2, 3}, {1, 2}, {1, 3}, {2, 2}, {0, 1},
            {4, 7}, {3, 7}, {5, 6}
    };

    private final Context context;

    public MapBuilder(Context context) {
        this.context = context;
    }

    public MapData build() {
        int neutral = context.getResources().getColor(R.color.gray_line);
        List<MapRegion> regions = new ArrayList<>();
        for (int i = 0; i < CityNames.NAMES.length; i++) {
            regions.add(new MapRegion(CityNames.NAMES[i], CELLS[i][0], CELLS[i][1], neutral));
        }
        return new MapData(regions, COLUMNS, ROWS);
    }
}
