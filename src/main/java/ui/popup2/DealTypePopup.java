package ui.popup2;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TradingTypeAdapter;

import com.valsano.user.R;
import com.valsano.user.model.TradingTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The transaction-type filter of the trading records, dropped down under the filter bar. The
 * position of a type is its code on the server: 0 all types, 1 top-up, 2 withdrawal, 3 payment, 4
 * refund. The chosen type is marked and reported to the listener.
 */
public class DealTypePopup extends PopupWindow {

    private static final String[] TYPE_NAMES = {"全部交易类型", "充值", "提现", "支付", "退款"};

    private final List<TradingTypeBean> types = new ArrayList<>();
    private final TradingTypeAdapter adapter;
    private TradingTypeAdapter.TypeClickListener typeSelectedListener;

    public DealTypePopup(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.deal_type_popupwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.typeRecyclerView);
        for (int i = 0; i < TYPE_NAMES.length; i++) {
            // type 0 marks the chosen entry; all types are chosen at first
            types.add(new TradingTypeBean(TYPE_NAMES[i], i == 0 ? 0 : 1));
        }
        adapter = new TradingTypeAdapter(activity, types);
        adapter.setListener(this::onTypeClicked);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.setAdapter(adapter);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
    }

    public void setOnTypeSelectedListener(TradingTypeAdapter.TypeClickListener listener) {
        this.typeSelectedListener = listener;
    }

    /**
     * Drops the list down under anchor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void hide() {
        dismiss();
    }

    private void onTypeClicked(int position, String name) {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setType(i == position ? 0 : 1);
        }
        adapter.setTypes(types);
        hide();
        if (typeSelectedListener != null) {
            typeSelectedListener.onTypeSelected(position, name);
        }
    }
}
