/*
 * Builds a three-level filter popup for part, texture and specs, and keeps the result in the
 * public selected array. Slot 0 holds the action ("ok" or "reset"), and slots 1 to 3 hold the
 * part, texture and specs values. The part list is loaded at construction. Texture and specs lists
 * come in later through setTextureData and setSpecsData, which create their adapters on the first
 * call and only swap items after that. Each pick calls the listener with the array and a request
 * code: 1 for a part, 2 for a texture, 3 for specs, and 200 for OK. The listener must be set
 * before any pick.
 */
package popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.GetTodayQuotePartNameBean;
import com.valsano.home.model.GetTodayQuoteSpecsBean;
import com.valsano.home.model.GetTodayQuoteTextureBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.home.adapter.ItemSelectAdapter;

import tf.FactoryItem;

public class QuoteFilterPopup extends PopupWindow {
    private Context context;
    private List<FactoryItem> partList, textureList, specsList;
    public ItemSelectAdapter partAdapter, textureAdapter, specsAdapter;
    private ListView partListView, textureListView, specsListView;
    private CheckBox partCheckBox, textureCheckBox, specsCheckBox;
    private TextView okView, resetView;
    private Map<String, List<FactoryItem>> groupMap = new HashMap<>();
    /**
     * The slots start as null, and each is filled only by a pick, a reset or OK, so the listener
     * can see nulls in slots not yet touched.
     */
    public String[] selected = new String[4];
    private OnFilterSelectedListener listener;

    public QuoteFilterPopup(Context context, GetTodayQuotePartNameBean getProcess) {
        super(context);
        this.context = context;
        setPartData(getProcess);
        setupPopup();
    }

    /**
     * A part pick leads to three callbacks in order: code 1 here, code 2 from clearTexture, and
     * code 3 from clearSpecs. Each callback sees the lower slots already emptied.
     */
    private void resetAfterPartChange() {
        selected[2] = "";
        selected[3] = "";
        listener.onFilterSelected(selected, 1);
        clearTexture();
    }

    /**
     * textureAdapter is null until setTextureData has run once, so only the checkbox is reset
     * before that.
     */
    private void clearTexture() {
        selected[2] = "";
        textureCheckBox.setChecked(false);
        if (null != textureAdapter)
            textureAdapter.clearSelection();
        listener.onFilterSelected(selected, 2);
        clearSpecs();
    }

    private void clearSpecs() {
        selected[3] = "";
        specsCheckBox.setChecked(false);
        if (null != specsAdapter)
            specsAdapter.clearSelection();
        listener.onFilterSelected(selected, 3);
    }

    private void setupPopup() {
        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_xuanzegongchang, null);
        initViews(view);
        setContentView(view);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0x0B000000 is ARGB black with an alpha of 11 out of 255, which gives a nearly
        // transparent backdrop.
        setBackgroundDrawable(new ColorDrawable(0x0B000000));
        // Because the popup is neither focusable nor closed by outside touches, it closes only
        // through toggle() or OK.
        setFocusable(false);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.uptodown_popupwindow);
        update();
    }

    private void initViews(View view) {
        okView = view.findViewById(R.id.tv_ok);
        partCheckBox = view.findViewById(R.id.tv_1);
        textureCheckBox = view.findViewById(R.id.tv_2);
        specsCheckBox = view.findViewById(R.id.tv_3);
        resetView = view.findViewById(R.id.tv_reset);
        partListView = view.findViewById(R.id.lv_1);
        textureListView = view.findViewById(R.id.lv_2);
        specsListView = view.findViewById(R.id.lv_3);
        // The constructor runs setPartData before setupPopup, so partList is already filled here.
        // For the same reason, partAdapter is still null during that first setPartData call.
        partAdapter = new ItemSelectAdapter(context, partList);
        partAdapter.setOnSelectListener(new ItemSelectAdapter.OnSelectListener() {
            @Override
            public void onClick(String[] selectedPartName) {
                // The adapter's callback array carries the chosen value at index 1.
                selected[1] = selectedPartName[1];
                partCheckBox.setChecked(true);
                resetAfterPartChange();
            }
        });
        partListView.setAdapter(partAdapter);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK writes the action marker, reports code 200, and closes the popup.
                selected[0] = "ok";
                listener.onFilterSelected(selected, 200);
                dismiss();
            }
        });
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the slots, checkboxes and highlights, but it calls no listener and
                // leaves the popup open, so the caller sees the "reset" marker only through the
                // public array or a later callback.
                selected[0] = "reset";
                selected[1] = "";
                selected[2] = "";
                selected[3] = "";
                partCheckBox.setChecked(false);
                textureCheckBox.setChecked(false);
                specsCheckBox.setChecked(false);
                if (null != partAdapter)
                    partAdapter.clearSelection();
                if (null != textureAdapter)
                    textureAdapter.clearSelection();
                if (null != specsAdapter)
                    specsAdapter.clearSelection();
            }
        });
    }

    public void setPartData(GetTodayQuotePartNameBean getProcess) {
        // The same list object is cleared and refilled on later calls. getData() must be non-null.
        if (partList == null) {
            partList = new ArrayList<>();
        }else {
            partList.clear();
        }

        for (int i = 0;i <getProcess.getData().size();i++){
            partList.add(getProcess.getData().get(i));
        }
        if (partAdapter != null) {
            partAdapter.setItems(partList);
        }
    }

     public void setTextureData(GetTodayQuoteTextureBean getProcess){
        if (textureList == null){
            textureList = new ArrayList<>();
        }else {
            textureList.clear();
        }

        for (int i = 0; i<getProcess.getData().size(); i++){
            textureList.add(getProcess.getData().get(i));
        }

        // The adapter and its select handler are built only on the first call. Later calls pass
        // the refilled list to setItems.
        if (textureAdapter == null){
            textureAdapter = new ItemSelectAdapter(context,textureList);
            textureAdapter.setOnSelectListener(new ItemSelectAdapter.OnSelectListener() {
                @Override
                public void onClick(String[] selectedTexture) {
                    // A texture pick clears the specs slot and highlight in place and reports only
                    // code 2, unlike a part pick, which reports 1, 2 and 3.
                    selected[2] = selectedTexture[1];
                    selected[3] = "";
                    specsCheckBox.setChecked(false);
                    if (null != specsAdapter)
                        specsAdapter.clearSelection();
                    textureCheckBox.setChecked(true);
                    listener.onFilterSelected(selected,2);
                }
            });
            textureListView.setAdapter(textureAdapter);
        }else {
            textureAdapter.setItems(textureList);
        }

        textureListView.setVisibility(View.VISIBLE);
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }

    public void setSpecsData(GetTodayQuoteSpecsBean getProcess) {
        if (specsList == null) {
            specsList = new ArrayList<>();
        }else {
            specsList.clear();
        }

        for (int i = 0; i<getProcess.getData().size(); i++){
            specsList.add(getProcess.getData().get(i));
        }

        // Same pattern as textures: the adapter is created once, and the list view becomes visible
        // only after the first data arrives.
        if (specsAdapter == null){
            specsAdapter = new ItemSelectAdapter(context,specsList);
            specsAdapter.setOnSelectListener(new ItemSelectAdapter.OnSelectListener() {
                @Override
                public void onClick(String[] selectedSpecs) {
                    // A specs pick fills the last slot and reports code 3 without touching the
                    // part or texture slots.
                    selected[3] = selectedSpecs[1];
                    specsCheckBox.setChecked(true);
                    listener.onFilterSelected(selected,3);
                }
            });
            specsListView.setAdapter(specsAdapter);
        }else {
            specsAdapter.setItems(specsList);
        }
        specsListView.setVisibility(View.VISIBLE);
    }

    public void toggle(View anchor) {
        // Calling toggle on a showing popup closes it. Otherwise the height is recomputed on each
        // open.
        if (this.isShowing()) {
            this.dismiss();
        } else {
            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Screen Y of the anchor, which already includes its Y inside its parent.
            int startY = location[1];
            // Three fifths of the screen height, computed as 2000 * 3 / 5 = 1200 for a 2000-pixel
            // screen.
            setHeight(context.getResources().getDisplayMetrics().heightPixels * 3 / 5);
            // The y position is the anchor's bottom edge on screen, so the popup opens just below
            // the anchor at the left edge of the screen.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, startY + anchor.getHeight());
        }
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(String[] selected, int requestCode);
    }
}
