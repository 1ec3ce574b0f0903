/*
 * Shows a full-width action menu for one SteelResourceBean. The menu has six tappable rows: update
 * price, update tonnage, release, delete, change and add. The caller sets the item with
 * setResource and the callback with setListener. Each tap dismisses the dialog first and then
 * reports the chosen action, passing the stored resource for the four item actions.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.valsano.user.R;
import com.valsano.user.model.SteelResourceBean;

import androidx.annotation.NonNull;

public class TonnesDialog extends Dialog {
    /**
     * Inflates the menu layout, wires all six rows to one TonnesClickListener, and stretches the
     * window to the display width with a transparent background.
     */
    public TonnesDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.price_tonnes_dialog_layout, null);

        updatePriceLayout = (LinearLayout) view.findViewById(R.id.updatePriceLayout);
        updateTonLayout = (LinearLayout) view.findViewById(R.id.updateTonLayout);
        releaseLayout = (LinearLayout) view.findViewById(R.id.releaseLayout);
        deleteLayout = (LinearLayout) view.findViewById(R.id.deleteLayout);
        changeLayout = (LinearLayout) view.findViewById(R.id.changeLayout);
        addLayout = (LinearLayout) view.findViewById(R.id.addLayout);
        TonnesClickListener listener = new TonnesClickListener();

        updatePriceLayout.setOnClickListener(listener);
        updateTonLayout.setOnClickListener(listener);
        releaseLayout.setOnClickListener(listener);
        deleteLayout.setOnClickListener(listener);
        changeLayout.setOnClickListener(listener);
        addLayout.setOnClickListener(listener);

        setContentView(view);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());

        this.context = context;
    }
    /**
     * Each branch dismisses before calling the listener, so the menu is already closing when the
     * callback runs. dismiss is not overridden in this class, so the interface's close method is
     * not called from here.
     */
    public class TonnesClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.updatePriceLayout){
                dismiss();
                // Both update rows share onUpdate and are told apart only by the flag: true for
                // the price row and false for the tonnage row. No resource is passed with them.
                listener.onUpdate(true);
            }else if(v.getId() == R.id.updateTonLayout){
                dismiss();
                listener.onUpdate(false);
            }else if(v.getId() == R.id.releaseLayout){
                dismiss();
                // The callback receives whatever setResource last stored. That is null if
                // setResource was never called.
                listener.onRelease(resource);
            }else if(v.getId() == R.id.deleteLayout){
                dismiss();
                listener.onDelete(resource);
            }else if(v.getId() == R.id.changeLayout){
                dismiss();
                listener.onChange(resource);
            }else if(v.getId() == R.id.addLayout){
                dismiss();
                listener.onAdd(resource);
            }
        }
    }
    private Context context;

    private LinearLayout updatePriceLayout;
    private LinearLayout updateTonLayout;
    private LinearLayout releaseLayout;
    private LinearLayout deleteLayout;
    private LinearLayout changeLayout;
    private LinearLayout addLayout;

    /**
     * This field is set only through setResource and read at click time, so one dialog can be
     * reused for different items by calling setResource again before each show.
     */
    private SteelResourceBean resource;


    private TonnesActionListener listener;

    /**
     * Same setup as the single-argument constructor, but with an explicit theme.
     */
    public TonnesDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.price_tonnes_dialog_layout, null);

        updatePriceLayout = (LinearLayout) view.findViewById(R.id.updatePriceLayout);
        updateTonLayout = (LinearLayout) view.findViewById(R.id.updateTonLayout);
        releaseLayout = (LinearLayout) view.findViewById(R.id.releaseLayout);
        deleteLayout = (LinearLayout) view.findViewById(R.id.deleteLayout);
        changeLayout = (LinearLayout) view.findViewById(R.id.changeLayout);
        addLayout = (LinearLayout) view.findViewById(R.id.addLayout);

        TonnesClickListener listener = new TonnesClickListener();

        updatePriceLayout.setOnClickListener(listener);
        updateTonLayout.setOnClickListener(listener);
        releaseLayout.setOnClickListener(listener);
        deleteLayout.setOnClickListener(listener);
        changeLayout.setOnClickListener(listener);
        addLayout.setOnClickListener(listener);
        setContentView(view);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
    }

    public void setListener(TonnesActionListener listener) {
        this.listener = listener;
    }

    public void setResource(SteelResourceBean resource) {
        this.resource = resource;
    }

    /**
     * One method per menu row, with the two update rows merged into onUpdate through its boolean
     * flag.
     */
    public interface TonnesActionListener {
        public void onUpdate(boolean type);
        public void onRelease(SteelResourceBean resource);
        public void onDelete(SteelResourceBean resource);
        public void onChange(SteelResourceBean resource);
        public void onAdd(SteelResourceBean resource);
        public void close();
    }
}
