/*
 * Shows a full-width dialog for adjusting a price or a tonnage. The caller calls setListener and
 * configure before showing it, and the result comes back through PriceAdjustListener. configure
 * sets priceMode, and priceMode decides which input row, preset labels and unit the dialog shows.
 * One shared click listener handles every control. It keeps a mode string ("up", "down" or
 * "specify") and reports the typed value with that mode on OK. The three parallel arrays tie each
 * preset button and each checkbox/label pair to an index from 0 to 2, so a single helper can
 * highlight one entry and reset the others.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import util.DialogUtil;
import toasts.ToastHelper;

import com.valsano.base.component.ShapeBackGroundView;
import com.valsano.user.R;

import androidx.annotation.NonNull;

public class PriceAdjustDialog extends Dialog {

    /**
     * Inflates the layout, binds every view and sends all clicks to one PriceAdjustClickListener.
     * It then fills the index arrays: 0 is up/"5", 1 is down/"10" and 2 is specify/"15". The
     * arrays already exist here because field initializers run before the constructor body.
     */
    public PriceAdjustDialog(@NonNull Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.price_adjust_dialog_layout, null);

        tipsView = (TextView) view.findViewById(R.id.tipsTv);
        upText = (TextView) view.findViewById(R.id.upTv);
        downText = (TextView) view.findViewById(R.id.downTv);
        cancelButton = (TextView) view.findViewById(R.id.cancelBtn);
        titleView = (TextView) view.findViewById(R.id.titleTv);
        okButton = (TextView) view.findViewById(R.id.okBtn);
        dialogBackground = (ShapeBackGroundView) view.findViewById(R.id.dialogLayout);
        upCheck = (AppCompatCheckBox) view.findViewById(R.id.upBtn);
        downCheck = (AppCompatCheckBox) view.findViewById(R.id.downBtn);
        fiveButton = (TextView) view.findViewById(R.id.fiveBtn);
        tenButton = (TextView) view.findViewById(R.id.tenBtn);
        fifteenButton = (TextView) view.findViewById(R.id.fifteenBtn);
        priceEdit = (AppCompatEditText) view.findViewById(R.id.priceEdit);
        editTitle = (TextView) view.findViewById(R.id.editTitleTv);
        specifyCheck = (AppCompatCheckBox) view.findViewById(R.id.specifyBtn);
        specifyText = (TextView) view.findViewById(R.id.specifyTv);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        priceEditLayout = (RelativeLayout) view.findViewById(R.id.priceEditLayout);
        tonEditLayout = (RelativeLayout) view.findViewById(R.id.tonEditLayout);
        isUpLayout = (RelativeLayout) view.findViewById(R.id.isUpLayout);
        threeLayout = (LinearLayout) view.findViewById(R.id.threeLayout);
        unitText = (TextView)view.findViewById(R.id.danWeiTv);
        tonEdit = (AppCompatEditText)view.findViewById(R.id.tonEdit);

        PriceAdjustClickListener listener = new PriceAdjustClickListener();

        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
        fiveButton.setOnClickListener(listener);
        tenButton.setOnClickListener(listener);
        fifteenButton.setOnClickListener(listener);
        upCheck.setOnClickListener(listener);
        downCheck.setOnClickListener(listener);
        priceEdit.setOnClickListener(listener);
        specifyCheck.setOnClickListener(listener);

        setContentView(view);

        // Setting the window width to the display width makes the dialog span the whole screen,
        // and the empty ColorDrawable replaces the default window frame with a transparent
        // background.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        priceButtons[0] = fiveButton;
        checkBoxes[0] = upCheck;
        valueTvs[0] = upText;
        priceButtons[1] = tenButton;
        checkBoxes[1] = downCheck;
        valueTvs[1] = downText;
        priceButtons[2] = fifteenButton;
        valueTvs[2] = specifyText;
        checkBoxes[2] = specifyCheck;

        this.context = context;
    }
    /**
     * Dispatches on the clicked view's id, so one instance can serve all the buttons, checkboxes
     * and the price field. priceEdit is registered too, but no branch matches its id, so clicking
     * it does nothing here.
     */
    public class PriceAdjustClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.okBtn){
                // An empty mode in price mode means no up/down/specify checkbox has been picked
                // since configure reset mode to "". In tonnage mode configure sets mode to
                // "specify", so this check never fires there.
                if(TextUtils.isEmpty(mode) &&  priceMode == true){
                    ToastHelper.show(context, "请选择上调、下调或者设为指定值");
                    return;
                }

                if(priceMode == true){
                    if("specify".equals(mode)){
                        // The value is checked as plain text, so only an empty field or exactly
                        // "0" is rejected. For example, "00" or "0.0" passes through unchanged.
                        if(TextUtils.isEmpty(tonEdit.getText().toString()) || "0".equals(tonEdit.getText().toString())){
                            ToastHelper.show(context, "输入的价格不能为空或0");
                            return;
                        }else{
                            PriceAdjustDialog.this.listener.onPriceSelected(tonEdit.getText().toString(), mode);
                        }
                    }else{
                        // Up and down share priceEdit. Only the sign differs: with mode "down" and
                        // "10" typed, the listener receives ("-10", "down"), while with "up" it
                        // receives ("10", "up").
                        if(TextUtils.isEmpty(priceEdit.getText().toString()) || "0".equals(priceEdit.getText().toString())){
                            ToastHelper.show(context, "输入的价格不能为空或0");
                            return;
                        }else{
                            PriceAdjustDialog.this.listener.onPriceSelected("down".equals(mode) ? "-" + priceEdit.getText().toString() : priceEdit.getText().toString(), mode);
                        }
                    }
                }else{
                    // In tonnage mode nothing is validated, and an empty field is reported as "0".
                    // For example, blank input gives ("0", "specify").
                    PriceAdjustDialog.this.listener.onPriceSelected(!TextUtils.isEmpty(tonEdit.getText().toString()) ? tonEdit.getText().toString() : "0", mode);
                }


                // The OK path does not call dismiss here, so the dialog stays open after
                // onPriceSelected unless the listener or the caller closes it.
                DialogUtil.onButtonClick(okButton);

            }else if(v.getId() == R.id.cancelBtn){
                // dismiss is overridden below, so cancelling also triggers listener.close().
                DialogUtil.onButtonClick(cancelButton);
                PriceAdjustDialog.this.dismiss();
            }else if(v.getId() == R.id.fiveBtn){
                (priceMode ? priceEdit : tonEdit).setText(priceMode ? "5" : "50");
                setPriceButtonSelected(0);
            }else if(v.getId() == R.id.tenBtn){
                (priceMode ? priceEdit : tonEdit).setText(priceMode ? "10" : "100");
                setPriceButtonSelected(1);
            }else if(v.getId() == R.id.fifteenBtn){
                (priceMode ? priceEdit : tonEdit).setText(priceMode ? "15" : "150");
                setPriceButtonSelected(2);
            }else if(v.getId() == R.id.upBtn){
                // Choosing up or down shows the presets and the price field and hides the tonnage
                // field. setUnitChecked then clears the other two checkboxes, so the three behave
                // like a radio group.
                mode = "up";
                threeLayout.setVisibility(View.VISIBLE);
                priceEditLayout.setVisibility(View.VISIBLE);
                tonEditLayout.setVisibility(View.GONE);
                setUnitChecked(0);
            }else if(v.getId() == R.id.downBtn){
                mode = "down";
                threeLayout.setVisibility(View.VISIBLE);
                priceEditLayout.setVisibility(View.VISIBLE);
                tonEditLayout.setVisibility(View.GONE);
                setUnitChecked(1);
            }else if(v.getId() == R.id.specifyBtn){
                // "specify" takes its value from tonEdit in price mode too, so the preset row and
                // price field are hidden while that field is shown.
                mode = "specify";
                threeLayout.setVisibility(View.GONE);
                priceEditLayout.setVisibility(View.GONE);
                tonEditLayout.setVisibility(View.VISIBLE);
                setUnitChecked(2);
            }
        }
    }

    /**
     * Gives the button at pos the orange highlight and resets every other button to the grey look.
     * Passing -1, as configure does, matches no index and clears them all.
     */
    private void setPriceButtonSelected(int pos){
        for (int i = 0 ; i < priceButtons.length ; i++){
            if(pos == i){
                priceButtons[i].setBackgroundResource(R.color.orange);
                priceButtons[i].setTextColor(context.getResources().getColor(R.color.white));
            }else{
                priceButtons[i].setBackgroundResource(R.color.gray_line);
                priceButtons[i].setTextColor(context.getResources().getColor(R.color.home_text_gray));
            }
        }
    }
    /**
     * Checks the checkbox at pos and colours its label orange, and unchecks and greys the rest. It
     * walks valueTvs but also indexes checkBoxes, which works because both arrays hold three
     * entries filled in the same order. A pos of -1 unchecks everything.
     */
    private void setUnitChecked(int pos){
        for(int i = 0 ; i < valueTvs.length ; i++){
            if(pos == i){
                this.checkBoxes[i].setChecked(true);
                this.valueTvs[i].setTextColor(context.getResources().getColor(R.color.orange));
            }else{
                this.checkBoxes[i].setChecked(false);
                this.valueTvs[i].setTextColor(context.getResources().getColor(R.color.resource_item_text));
            }
        }
    }
    // "up", "down" or "specify"; empty until one is chosen
    private String mode;
    private Context context;
    private TextView tipsView;
    private TextView upText;
    private TextView downText;
    private TextView cancelButton;
    private TextView titleView;
    private TextView okButton;
    private ShapeBackGroundView dialogBackground;
    private AppCompatCheckBox upCheck;
    private AppCompatCheckBox downCheck;
    private TextView fiveButton;
    private TextView tenButton;
    private TextView fifteenButton;
    private AppCompatEditText priceEdit;
    private TextView editTitle;
    private AppCompatCheckBox specifyCheck;
    private TextView specifyText;
    private LinearLayout contentLayout;
    private RelativeLayout priceEditLayout;
    private RelativeLayout tonEditLayout;
    private RelativeLayout isUpLayout;
    private LinearLayout threeLayout;
    private TextView unitText;
    private AppCompatEditText tonEdit;

    /**
     * Same setup as the single-argument constructor, but with an explicit dialog theme.
     */
    public PriceAdjustDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.price_adjust_dialog_layout, null);

        tipsView = (TextView) view.findViewById(R.id.tipsTv);
        upText = (TextView) view.findViewById(R.id.upTv);
        downText = (TextView) view.findViewById(R.id.downTv);
        cancelButton = (TextView) view.findViewById(R.id.cancelBtn);
        titleView = (TextView) view.findViewById(R.id.titleTv);
        okButton = (TextView) view.findViewById(R.id.okBtn);
        dialogBackground = (ShapeBackGroundView) view.findViewById(R.id.dialogLayout);
        upCheck = (AppCompatCheckBox) view.findViewById(R.id.upBtn);
        downCheck = (AppCompatCheckBox) view.findViewById(R.id.downBtn);
        fiveButton = (TextView) view.findViewById(R.id.fiveBtn);
        tenButton = (TextView) view.findViewById(R.id.tenBtn);
        fifteenButton = (TextView) view.findViewById(R.id.fifteenBtn);
        priceEdit = (AppCompatEditText) view.findViewById(R.id.priceEdit);
        editTitle = (TextView) view.findViewById(R.id.editTitleTv);
        specifyCheck = (AppCompatCheckBox) view.findViewById(R.id.specifyBtn);
        specifyText = (TextView) view.findViewById(R.id.specifyTv);
        contentLayout = (LinearLayout) view.findViewById(R.id.contentLayout);
        priceEditLayout = (RelativeLayout) view.findViewById(R.id.priceEditLayout);
        tonEditLayout = (RelativeLayout) view.findViewById(R.id.tonEditLayout);
        isUpLayout = (RelativeLayout) view.findViewById(R.id.isUpLayout);
        threeLayout = (LinearLayout) view.findViewById(R.id.threeLayout);
        unitText = (TextView)view.findViewById(R.id.danWeiTv);
        tonEdit = (AppCompatEditText)view.findViewById(R.id.tonEdit);

        PriceAdjustClickListener listener = new PriceAdjustClickListener();

        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);
        fiveButton.setOnClickListener(listener);
        tenButton.setOnClickListener(listener);
        fifteenButton.setOnClickListener(listener);
        upCheck.setOnClickListener(listener);
        downCheck.setOnClickListener(listener);
        priceEdit.setOnClickListener(listener);
        specifyCheck.setOnClickListener(listener);

        setContentView(view);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        getWindow().setAttributes(layoutParams);
        getWindow().setBackgroundDrawable(new ColorDrawable());
        priceButtons[0] = fiveButton;
        checkBoxes[0] = upCheck;
        valueTvs[0] = upText;
        priceButtons[1] = tenButton;
        checkBoxes[1] = downCheck;
        valueTvs[1] = downText;
        priceButtons[2] = fifteenButton;
        valueTvs[2] = specifyText;
        checkBoxes[2] = specifyCheck;

        this.context = context;
    }
    private PriceAdjustListener listener;
    // true: the dialog edits a price, false: it edits a tonnage
    private boolean priceMode;

    @Override
    public void dismiss() {
        super.dismiss();
        listener.close();
    }

    /**
     * Resets the dialog for a new use, so it is called before each show. For example, with
     * priceMode false the presets read 50/100/150, the unit becomes the tonnage unit,
     * contentLayout and the price field are hidden, only tonEdit is visible and mode is "specify".
     * With priceMode true, mode starts empty so OK demands a choice first.
     */
    public void configure(String title, String editTitleStr, boolean isDanjiaTip,  boolean priceMode){
        this.priceMode = priceMode;
        titleView.setText(title);
        editTitle.setText(editTitleStr);

        tipsView.setVisibility(isDanjiaTip ? View.VISIBLE : View.GONE);
        priceEdit.setHint(priceMode ? "请输入价格" : "请输入吨位");

        //按钮设置
        fiveButton.setText(priceMode ? "5" : "50");
        tenButton.setText(priceMode ? "10" : "100");
        fifteenButton.setText(priceMode ? "15" : "150");
        contentLayout.setVisibility(priceMode ? View.VISIBLE : View.GONE);
        priceEditLayout.setVisibility(priceMode ? View.VISIBLE : View.GONE);//价格编辑布局隐藏或显示
        tonEditLayout.setVisibility(priceMode ? View.GONE : View.VISIBLE);//吨位编辑布局隐藏或显示
        unitText.setText(priceMode ? "元" : "吨");
        setPriceButtonSelected(-1);
        setUnitChecked(-1);

        // Both fields are cleared so that a value typed in an earlier use is never sent again.
        mode = priceMode ? "" : "specify";
        priceEdit.setText("");
        tonEdit.setText("");
    }

    public void setListener(PriceAdjustListener listener) {
        this.listener = listener;
    }

    /**
     * Parallel arrays sized 3: the same index selects the preset button, the checkbox and its
     * label, which is what lets the two selection helpers loop by position.
     */
    private TextView[] priceButtons = new TextView[3];
    private TextView[] valueTvs = new TextView[3];
    private AppCompatCheckBox[] checkBoxes = new AppCompatCheckBox[3];

    /**
     * onPriceSelected receives the value as text, signed with "-" for "down", together with the
     * mode string. close is called from every dismiss.
     */
    public interface PriceAdjustListener {
        public void onPriceSelected(String value, String mode);
        public void close();

    }
}
