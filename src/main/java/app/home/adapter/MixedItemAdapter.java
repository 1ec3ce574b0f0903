/*
 * Supplies twenty fixed rows that alternate between two layouts: odd positions inflate cjxw_item1
 * with a ViewHolderB tag, and even positions inflate cjxw_item2 with a ViewHolderA tag.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valsano.home.R;

public class MixedItemAdapter extends BaseAdapter {
    private Context context;

    public MixedItemAdapter(Context context) {
        super();
        this.context = context;
    }

    public class ViewHolderA {

    }

    public class ViewHolderB {

    }

    @Override
    public int getCount() {
        return 20;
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
        // With two declared view types, a recycled view only comes back for a position of the same
        // type, which keeps each tag cast matching its holder.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position % 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // Type 1 comes from odd positions, so for example 5 % 2 = 1 gives position 5 cjxw_item1,
        // while position 4 gets cjxw_item2.
        if (type == 1) {
            if (convertView == null) {
                ViewHolderB holder = new ViewHolderB();
                convertView = LayoutInflater.from(context).inflate(R.layout.cjxw_item1, null);
                convertView.setTag(holder);
            } else {
                ViewHolderB holder = (ViewHolderB) convertView.getTag();
            }
        } else {
            if (convertView == null) {
                ViewHolderA holder = new ViewHolderA();
                convertView = LayoutInflater.from(context).inflate(R.layout.cjxw_item2, null);
                convertView.setTag(holder);
            } else {
                ViewHolderA holder = (ViewHolderA) convertView.getTag();
            }
        }
        return convertView;
    }
}
