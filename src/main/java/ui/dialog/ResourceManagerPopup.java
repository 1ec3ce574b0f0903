/*
 * A full-screen popup that lists string choices in a grid through FilterAdapter, reports the
 * tapped string through ItemSelectListener and then closes. The constructor wires the adapter and
 * the grid click handler. setItems keeps the popup's own list and the adapter's data in step.
 * Showing goes through showDropDown, which calls the overridden showAsDropDown.
 */
package ui.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.PopupWindow;

import app.adapter.FilterAdapter;

import com.valsano.user.R;

import java.util.ArrayList;
import java.util.List;

public class ResourceManagerPopup extends PopupWindow {

    private View contentView;
    private Activity activity;
    /**
     * Owned copy of the choices. The click handler reads it by grid position, so it must hold the
     * same entries, in the same order, as the adapter shows.
     */
    private List<String> items = new ArrayList<>();

    private FilterAdapter adapter;
    private ItemSelectListener selectListener;
    private GridView gridView;

    public interface ItemSelectListener {
        void onSelect(String postion);
    }

    /**
     * Refills the owned list instead of keeping the caller's list, so later changes to the
     * argument do not reach the grid. An empty list empties the grid.
     */
    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        adapter.setItems(this.items);
        adapter.notifyDataSetChanged();
    }

    public void setSelectable() {
        adapter.setStatusMode(true);
    }

    public void setSelectListener(ItemSelectListener listener) {
        selectListener = listener;
    }

    @SuppressLint("WrongConstant")
    public ResourceManagerPopup(final Activity activity) {
        super();
        this.activity = activity;
        contentView = LayoutInflater.from(activity).inflate(R.layout.resouce_manager_window_layout, null);
        gridView = contentView.findViewById(R.id.gridView);
        setContentView(contentView);
        setOutsideTouchable(true);
        setFocusable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                dismissPopup();

            }
        });
        this.setAnimationStyle(R.style.popmenu_animation);

        adapter = new FilterAdapter(activity);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Marks and redraws the tapped value before notifying, then closes.
                // setSelectListener must be called before the first tap, since the listener is
                // used without a check.
                adapter.setSelectedValue(items.get(position));
                adapter.notifyDataSetChanged();
                selectListener.onSelect(items.get(position));
                dismissPopup();
            }
        });

    }

    private void setBackgroundAlpha(Float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void dismissPopup() {
        dismiss();
    }

    public void showDropDown(View anchor) {


        // Keeps a repeated tap on the anchor from re-showing a popup that is already visible.
        if (!isShowing()) {
            showAsDropDown(anchor);

        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Above API 23 the height becomes the root height minus the anchor's visible bottom, so
        // the popup fills exactly the area below the anchor. For example, a 1920 root with an
        // anchor ending at 300 gives 1620, shown at the window bottom.
        if (Build.VERSION.SDK_INT > 23) {
            // fill the space below the anchor and show it from the bottom
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getRootView().getHeight() - visibleFrame.bottom;
            setHeight(height);
            showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        } else {
            super.showAsDropDown(anchor);
        }
    }

}
