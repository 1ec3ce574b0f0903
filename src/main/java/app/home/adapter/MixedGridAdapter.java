/*
 * Supplies ten fixed rows that alternate between two layouts: even positions inflate
 * item_gcdt_layout_1 and odd positions inflate item_gcdt_layout_2. Each newly inflated row stores
 * a holder of its own type in the view tag.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsano.home.R;

public class MixedGridAdapter extends BaseAdapter {
    private Context context;

    public MixedGridAdapter(Context context) {
        super();
        this.context = context;
    }

    public class ViewHolderA {

    }

    public class ViewHolderB {

    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Declaring two view types makes the list recycle a view only into a position of the same
        // type, so the cast of the tag in each else branch matches the holder stored there.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 3 gives 1, which selects ViewHolderB and item_gcdt_layout_2.
        return position % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        if (type == 0) {
            if (convertView == null) {
                ViewHolderA holder = new ViewHolderA();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_gcdt_layout_1, null);
                convertView.setTag(holder);
            } else {
                ViewHolderA holder = (ViewHolderA) convertView.getTag();
            }
        } else {
            if (convertView == null) {
                ViewHolderB holder = new ViewHolderB();
                convertView = LayoutInflater.from(context).inflate(R.layout.item_gcdt_layout_2, null);
                convertView.setTag(holder);
            } else {
                ViewHolderB holder = (ViewHolderB) convertView.getTag();
            }
        }
        return convertView;
    }
}
