/*
 * Fills a ListView-style grid from a GetAccusationTypeBean's data list. getView inflates or reuses
 * a row, colours the selected row, and attaches a tap handler. The handler records the position
 * and the type's id, redraws every row, and passes the shared selection array to the listener.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valsano.user.R;
import com.valsano.user.model.GetAccusationTypeBean;

/**
 * The grid of feedback (accusation) types. A tap marks the type and hands the listener a
 * two-slot array: slot 0 is left for the popup's outcome, slot 1 holds the type's id.
 */
public class AccusationTypeAdapter extends BaseAdapter {

    private final Activity activity;
    private GetAccusationTypeBean bean;
    /**
     * -1 means no row is chosen, so no row matches and every row starts in the default colour.
     */
    private int selectedPosition = -1;
    /**
     * The same array object goes to the listener on every tap. This class never writes slot 0, and
     * each later tap overwrites slot 1 in the array the listener already holds.
     */
    private final String[] selection = new String[2];
    private TypeSelectListener listener;

    /**
     * Receives the selection array after each tap.
     */
    public interface TypeSelectListener {
        void onTypeSelected(String[] typeCode);
    }

    public AccusationTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The types to show are bean's data.
     */
    public void setBean(GetAccusationTypeBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    public void setListener(TypeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null bean or a null data list both count as no rows.
        return bean == null || bean.getData() == null ? 0 : bean.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row is only rebound: text, colour and click handler are all set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_accusation_type_layout, parent, false);
        }
        GetAccusationTypeBean type = bean.getData().get(position);
        TextView name = convertView.findViewById(R.id.accusationTypeName);
        name.setText(type.getTypeName());
        name.setTextColor(activity.getResources().getColor(
                position == selectedPosition ? R.color.orange : R.color.default_desc_color));
        // A new handler replaces the old one on every getView, so it always captures the position
        // and type currently shown. Example: a tap on position 2 whose type id is 7 sets
        // selectedPosition to 2 and slot 1 to "7".
        convertView.setOnClickListener(v -> {
            selectedPosition = position;
            selection[1] = String.valueOf(type.getAccusationTypeId());
            // The full refresh repaints the previously chosen row in the default colour.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onTypeSelected(selection);
            }
        });
        return convertView;
    }
}
