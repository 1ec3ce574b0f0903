/*
 * Copies a bundled SQLite database from assets into the app's databases directory once, then opens
 * that file for each query to list every city or only those whose name contains a keyword. Each
 * row becomes a City built from its name and pinyin columns, and the list is sorted by the first
 * pinyin character. copyDatabaseFromAssets has to run before any query, so that the file holding
 * the city table is in place when openOrCreateDatabase opens it.
 */
package app.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import model.City;

public class CityDatabase {

    private static final String DB_NAME = "china.db";  //保存的数据库文件名
    private static final String ASSET_DB_NAME = "china.db"; //asset 目录下的数据库文件名
    private static final String TABLE_CITY = "city"; //表名
    private static final String COLUMN_NAME = "name"; //列名
    private static final String COLUMN_PINYIN = "pinyin"; //列名
    private static final int BUFFER_SIZE = 1024;  //缓存的大小
    private String databasePath;   //数据库的存放路径
    private Context context;

    public CityDatabase(Context context) {
        this.context = context;
        // Prefixes "/data" to the data directory, so with a data directory of /data and package
        // app.demo the path is /data/data/app.demo/databases/.
        databasePath = File.separator + "data" + Environment.getDataDirectory().getAbsolutePath() + File.separator + context.getPackageName() + File.separator + "databases" + File.separator;
    }

    public void copyDatabaseFromAssets() {
        File dir = new File(databasePath);
        if (!(dir.exists())) {
            dir.mkdirs();
        }
        File f = new File(databasePath + DB_NAME);
        // The copy happens only when the file is absent, so an existing file is kept even if the
        // asset changes.
        if (!f.exists()) {
            try (InputStream is = context.getResources().getAssets().open(ASSET_DB_NAME);
                 OutputStream os = new FileOutputStream(f)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int length;
                // read returns -1 at end of stream, so each pass copies a chunk of at most 1024
                // bytes until the asset is exhausted.
                while ((length = is.read(buffer, 0, buffer.length)) > 0) {
                    os.write(buffer, 0, length);
                }
                os.flush();
                os.close();
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Removes a partially written file, so the exists check lets the next call try the
                // copy again.
                f.delete();
            }
        }
    }

    /*
    查询所有城市
     */
    public List<City> getAllCities() {
        // Each query opens its own connection and closes it before returning, so no database
        // handle is held between calls.
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databasePath + DB_NAME, null);
        Cursor result = db.rawQuery("select * from " + TABLE_CITY, null);
        List<City> data = new ArrayList<>();
        while (result.moveToNext()) {
            String name = result.getString(result.getColumnIndex(COLUMN_NAME));
            String pinyin = result.getString(result.getColumnIndex(COLUMN_PINYIN));
            City cityModel = new City(name, pinyin);
            data.add(cityModel);
        }
//      一定要记着调用这两行  关闭cursor和数据库连接
        result.close();
        db.close();
        //按照拼音,进行排序
        Collections.sort(data, new PinyinComparator());
        return data;
    }

    /*
    搜索城市
     */
    public List<City> searchCities(String keyword) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(databasePath + DB_NAME, null);
        //模糊查询数据
        Cursor result = db.rawQuery("select * from " + TABLE_CITY + " where " + COLUMN_NAME + " like ?", new String[]{"%" + keyword + "%"});
        List<City> data = new ArrayList<>();
        while (result.moveToNext()) {
            String name = result.getString(result.getColumnIndex(COLUMN_NAME));
            String pinyin = result.getString(result.getColumnIndex(COLUMN_PINYIN));
            City cityModel = new City(name, pinyin);
            data.add(cityModel);
        }
        result.close();
        db.close();
        Collections.sort(data, new PinyinComparator());
        return data;
    }

    /*
    按照拼音的首字母排序
     */
    public class PinyinComparator implements Comparator<City> {
        @Override
        public int compare(City o1, City o2) {
            // Only the first character is compared, so "beijing" and "baoding" count as equal;
            // Collections.sort is stable, so such cities keep their query order. Every pinyin must
            // be non-empty, or substring(0, 1) throws.
            return o1.getPinyin().substring(0, 1).compareTo(o2.getPinyin().substring(0, 1));
        }
    }
}
