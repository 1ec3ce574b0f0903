/*
 * Shows the user's VIP service entries as cards, each with a background image, a service name, an
 * expiry text and an open button. onBindViewHolder cycles the card style by position, builds the
 * expiry text from the bean, and wires the button to open VipManagerActivity for that entry's id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.ImageLoader;
import com.valsano.user.R;
import com.valsano.user.model.VipManagerListBean;
import com.valsano.user.ui.VipManagerActivity;
import util.DateUtils;

import java.util.List;

public class VipEquityAdapter extends RecyclerView.Adapter<VipEquityAdapter.VipEquityHolder> {

    /**
     * Public, and read on every bind and every button click, so changes to it show from the next
     * bind.
     */
    public List<VipManagerListBean> items;
    private Context context;

    public VipEquityAdapter(Context context, List<VipManagerListBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public VipEquityHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new VipEquityHolder(LayoutInflater.from(context).inflate(R.layout.item_vip_equity, null));
    }

    private void loadIcon(VipEquityHolder holder, int icon) {
        // Loads a local drawable resource through ImageLoader into the card's background view.
        ImageLoader.with(context).load(icon).into(holder.background);
    }

    // Five styles, chosen by position modulo 5
    private void applyLevelStyle(VipEquityHolder holder, int position) {
        // A value outside 0..4 matches no branch and changes nothing, which is why the caller
        // reduces the position first.
        if (position == 0) {
            loadIcon(holder, R.mipmap.ic_vip_item_eruity_red);
            holder.openButton.setTextColor(Color.parseColor("#FF603F"));
        }
        if (position == 1) {
            loadIcon(holder, R.mipmap.ic_vip_item_eruity_origre);
            holder.openButton.setTextColor(Color.parseColor("#F79E2D"));
        }
        if (position == 2) {
            loadIcon(holder, R.mipmap.ic_vip_item_eruity_bule);
            holder.openButton.setTextColor(Color.parseColor("#4B80FF"));
        }
        if (position == 3) {
            loadIcon(holder, R.mipmap.ic_vip_item_eruity_gray);
            holder.openButton.setTextColor(Color.parseColor("#535A73"));
        }
        if (position == 4) {
            loadIcon(holder, R.mipmap.ic_vip_item_eruity_bules);
            holder.openButton.setTextColor(Color.parseColor("#415A99"));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull VipEquityHolder holder, int position) {
        // Appending an empty string turns the value into a String, so a null service name shows as
        // the text null.
        holder.name.setText(items.get(position).getServiceName() + "");

        // For example, position 7 gives 7 % 5 = 2 and takes the third style; positions 5 and 10
        // repeat the first.
        applyLevelStyle(holder, position % 5);

        // When isIsExpiredRemind() is true, a fixed label is shown; otherwise endDate is parsed
        // and reformatted as four-digit year, month and day inside a fixed sentence.
        boolean expired = items.get(position).isIsExpiredRemind();
        if (expired) {
            holder.date.setText("已过期");
        } else {
            String day = DateUtils.formatDate(DateUtils.parseDate(items.get(position).getEndDate()), "yyyy-MM-dd");
            holder.date.setText("将于" + day + "到期");
        }

        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry id goes to the activity as a String extra under the key "id", made by
                // appending it to an empty string.
                Intent intent = new Intent(context, VipManagerActivity.class);
                intent.putExtra("id", items.get(position).getId() + "");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no cards, so binding never runs without data.
        return items != null && items.size() != 0 ? items.size() : 0;
    }

    public class VipEquityHolder extends RecyclerView.ViewHolder {
        public ImageView background;
        public TextView name;
        public TextView date;
        public TextView openButton;

        public VipEquityHolder(View view) {
            super(view);
            background = view.findViewById(R.id.img_bg);
            name = view.findViewById(R.id.tv_name);
            date = view.findViewById(R.id.tv_date);
            openButton = view.findViewById(R.id.tv_open);
        }
    }
}
