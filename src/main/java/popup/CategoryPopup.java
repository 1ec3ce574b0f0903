/*
 * Shows a two-level category picker in a popup: a primary list and a child list, each backed by a
 * SteelTypeAdapter. The constructor fills both item lists before inflating, because bindViews
 * hands those same lists to the adapters. Picking a primary item refills the child list for that
 * kind. Picks and button presses write into the shared selection array and are reported through
 * the callback with codes 1, 2 or 200. setListener must be called before any pick or OK press,
 * since the handlers call the listener without a null check.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.GetKindBean;

import java.util.ArrayList;
import java.util.List;

import app.home.adapter.SteelTypeAdapter;

public class CategoryPopup extends PopupWindow {

    private Context context;
    private ListView primaryList, childList;
    public SteelTypeAdapter primaryAdapter, childAdapter;
    /**
     * Slot 0 holds the last button action, "ok" or "reset". Slots 1 and 2 hold the first two
     * values of the last picked item; a pick leaves slot 0 unchanged.
     */
    public String[] selection = new String[3];
    private GetKindBean kindData;
    private List<GetKindBean.DataBean> primaryKinds, childKinds;
    private TextView okButton, resetButton;
    private CategoryCallback listener;

    public interface CategoryCallback {
        void onSelected(String[] params, int id);
    }

    public void setListener(CategoryCallback callback) {
        this.listener = callback;
    }

    public CategoryPopup(Context ctx, GetKindBean data) {
        super(ctx);
        context = ctx;
        kindData = data;
        setPrimaryKinds(data);
        // Reads index 0, so the data must hold at least one kind or construction fails with an
        // index error.
        setChildKinds(data, 0);
        initPopup();
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int yOffset = location[1];
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // Height is three fifths of the screen, e.g. 1920 px gives 1152. The popup sits flush
            // left, just below the anchor's bottom edge.
            setHeight(metrics.heightPixels * 3 / 5);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, yOffset + anchor.getHeight());
        } else {
            dismiss();
        }
    }

    public void setPrimaryKinds(GetKindBean data) {
        // Clears and refills the same list instance that bindViews gave to primaryAdapter, then
        // passes it to setItems once the adapter exists.
        if (primaryKinds == null) {
            this.primaryKinds = new ArrayList<>();
        } else {
            this.primaryKinds.clear();
        }
        for (int i = 0; i < data.getData().size(); i++) {
            this.primaryKinds.add(data.getData().get(i));
        }
        if (primaryAdapter != null) {
            primaryAdapter.setItems(this.primaryKinds);
        }
    }

    /**
     * Old children are always cleared and the adapter is always updated. List visibility is
     * updated only when the kind at index has children.
     */
    public void setChildKinds(GetKindBean data, int index) {
        if (childKinds == null) {
            this.childKinds = new ArrayList<>();
        } else {
            this.childKinds.clear();
        }
        // index is the id passed by the primary adapter's select listener, used directly as a
        // position in data.getData().
        GetKindBean.DataBean item = data.getData().get(index);
        if (item.getChildSteelTypeList() != null && item.getChildSteelTypeList().size() > 0) {
            for (int i = 0; i < item.getChildSteelTypeList().size(); i++) {
                this.childKinds.add(item.getChildSteelTypeList().get(i));
            }
            // Views are not inflated yet when called from the constructor
            if (childList != null) {
                childList.setVisibility(View.VISIBLE);
            }
        }
        if (childAdapter != null) {
            childAdapter.setItems(this.childKinds);
        }
    }

    private void clearChildAndNotify() {
        if (childAdapter != null) {
            childAdapter.clearSelection();
        }
        listener.onSelected(selection, 2);
    }

    private void bindViews(View view) {
        okButton = view.findViewById(R.id.tv_ok);
        resetButton = view.findViewById(R.id.tv_reset);
        primaryList = view.findViewById(R.id.lv_1);
        childList = view.findViewById(R.id.lv_2);
        primaryAdapter = new SteelTypeAdapter(context, primaryKinds);
        childAdapter = new SteelTypeAdapter(context, childKinds);
        // Picks in either list come back through these lambdas, so the popup can update selection
        // and report to the listener.
        primaryAdapter.setOnSelectListener((params, id) -> onPrimarySelected(params, id));
        childAdapter.setOnSelectListener((params, id) -> onChildSelected(params, id));
        primaryList.setAdapter(primaryAdapter);
        childList.setAdapter(childAdapter);
        okButton.setOnClickListener(v -> onOkClick(v));
        resetButton.setOnClickListener(v -> onResetClick(v));
    }

    private void onPrimarySelected(String[] params, int id) {
        selection[1] = params[0];
        selection[2] = params[1];
        // The listener gets code 1 from notifyPrimaryChanged, code 2 from clearChildAndNotify,
        // then code 1 again, all with the same values, before the child list is refilled for kind
        // id.
        notifyPrimaryChanged();
        listener.onSelected(selection, 1);
        setChildKinds(kindData, id);
    }

    private void onChildSelected(String[] params, int id) {
        selection[1] = params[0];
        selection[2] = params[1];
        listener.onSelected(selection, 2);
    }

    /**
     * Reports code 200 with the current values, then closes the popup.
     */
    private void onOkClick(View v) {
        selection[0] = "ok";
        listener.onSelected(selection, 200);
        dismiss();
    }

    /**
     * Clears the stored values and both lists' selections, but does not notify the listener or
     * dismiss the popup.
     */
    private void onResetClick(View v) {
        selection[0] = "reset";
        selection[1] = "";
        selection[2] = "";
        if (primaryAdapter != null) {
            primaryAdapter.clearSelection();
        }
        if (childAdapter != null) {
            childAdapter.clearSelection();
        }
    }

    private void notifyPrimaryChanged() {
        listener.onSelected(selection, 1);
        clearChildAndNotify();
    }

    private void initPopup() {
        View view = LayoutInflater.from(context).
                inflate(R.layout.popupwindow_categories, null);
        bindViews(view);
        setContentView(view);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        setWidth(metrics.widthPixels);
        // Wrap-content holds only until toggle sets a fixed height before each show.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable background = new ColorDrawable(0x0b000000);
        setBackgroundDrawable(background);
        // Not focusable and not closed by outside touches, so the shown code closes it through OK
        // or a second toggle call.
        setFocusable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.uptodown_popupwindow);
        update();
    }
}
