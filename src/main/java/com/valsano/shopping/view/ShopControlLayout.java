/*
 * A quantity stepper for a shopping cart, made of a minus button, an editable number field and a
 * plus button, all sharing one totalCount. Clicks move totalCount by 1, write it into the field
 * and then report it to the optional listener. Typed input is read only while the field has focus,
 * because the watcher is attached when the field gains focus and removed when it loses it.
 * setTotalCount sets the value from outside without calling the listener itself.
 */
package com.valsano.shopping.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;

import toasts.ToastHelper;

import com.valsano.shopping.R;

/**
 * Desc : 购物车加减器
 **/

public class ShopControlLayout extends RelativeLayout implements View.OnClickListener{
    private AppCompatEditText tonnageBtn;
    private ImageView minusBtn,addBtn;
    private double totalCount;
    private OnTotalChangeListener listener;
    private Context context;

    public ShopControlLayout(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public ShopControlLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public ShopControlLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }
    private void initView(){
        LayoutInflater mInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, so addView below attaches it with this
        // RelativeLayout's default layout params.
        View  mView = mInflater.inflate(R.layout.shopping_control_layout, null);
        tonnageBtn = mView.findViewById(R.id.tonnageBtn);
        minusBtn = mView.findViewById(R.id.minusBtn);
        addBtn = mView.findViewById(R.id.addBtn);
        addBtn.setOnClickListener(this);
        minusBtn.setOnClickListener(this);
        addView(mView);

        // Only listens for typed input while the field has focus
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check skips text set by the buttons or setTotalCount while the user is
                // not editing.
                if(!TextUtils.isEmpty(s.toString()) && tonnageBtn.hasFocus()){
                    // A lone "." or "-" is no number yet; it waits for the next key.
                    try {
                        totalCount = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // For input such as 0.5, setText re-enters this watcher while the field is
                    // focused, so 1.0 is parsed into totalCount before the listener call below.
                    if(totalCount < 1){
                        tonnageBtn.setText("1.0");
                        ToastHelper.show(context,"产品不能少于1吨");
                    }
                    if(listener != null)
                        listener.onTotalChanged(totalCount);
                }
            }
        };
        tonnageBtn.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Adding the watcher only on focus and removing it on blur keeps it from being
                // added more than once.
                if(hasFocus) {
                    tonnageBtn.addTextChangedListener(textWatcher);
                }else{
                    tonnageBtn.removeTextChangedListener(textWatcher);
                }
            }
        });
    }
    private void setAdd(){
        // The count keeps its fraction, so 1.5 becomes 2.5, and double concatenation shows whole
        // values as "2.0".
        totalCount += 1;
        tonnageBtn.setText(totalCount + "");
    }
    private void setMinus(){
        // A decrement happens only if the result stays at 1 or above. For example, 2.5 becomes
        // 1.5, but 1.5 stays 1.5.
        if(totalCount - 1 < 1){
            ToastHelper.show(context,"产品不能小于1吨");
            return;
        }
        totalCount -= 1;
        tonnageBtn.setText(totalCount + "");
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this handler, and the view id picks the branch. The listener is told
        // even when setMinus refuses to go below 1.
        int i = v.getId();
        if (i == R.id.addBtn) {
            setAdd();
            if(listener != null)
                listener.onTotalChanged(totalCount);

        } else if (i == R.id.minusBtn) {
            setMinus();
            if(listener != null)
                listener.onTotalChanged(totalCount);

        }
    }

    /**
     * Receives the count after each button press or accepted edit.
     */
    public interface OnTotalChangeListener{
        void onTotalChanged(double amount);
    }
    public void setListener(OnTotalChangeListener mListener){
        listener = mListener;
    }

    /**
     * This does not call the listener, and the value is not checked against the minimum of 1.
     */
    public void setTotalCount(double totalCount) {
        this.totalCount = totalCount;
        tonnageBtn.setText(totalCount + "");
    }
}
