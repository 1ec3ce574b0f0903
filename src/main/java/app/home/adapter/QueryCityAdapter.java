/*
 * Shows City names in a ListView, one text row per entry, reusing rows through a holder kept in
 * each view's tag.
 */
package app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.home.R;

import model.City;

import java.util.List;

public class QueryCityAdapter extends BaseAdapter {
    private List<City> items;
    private LayoutInflater inflater;

    public QueryCityAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setItems(List<City> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so getView never reads items before a
        // non-empty list is set.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QueryCityHolder holder;
        // A holder is created and tagged only for a freshly inflated row; recycled rows read
        // theirs back from the tag.
        if (convertView == null) {
            holder = new QueryCityHolder();
            convertView = inflater.inflate(R.layout.query_city_item_layout, null);
            QueryCityHolder.setNameView(holder, convertView.findViewById(R.id.cityName));
            convertView.setTag(holder);
        } else {
            holder = (QueryCityHolder) convertView.getTag();
        }
        // The name is set on every bind, because a recycled row still shows the previous city.
        QueryCityHolder.getNameView(holder).setText(items.get(position).getName());
        return convertView;
    }

    /**
     * Static nested holder whose static getter and setter take the holder explicitly. setNameView
     * stores the view and returns it.
     */
    public static class QueryCityHolder {
        private TextView nameView;

        public static TextView getNameView(QueryCityHolder holder) {
            return holder.nameView;
        }

        public static TextView setNameView(QueryCityHolder holder, TextView nameView) {
            holder.nameView = nameView;
            return nameView;
        }
    }
}
