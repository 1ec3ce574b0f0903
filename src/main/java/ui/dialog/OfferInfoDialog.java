/*
 * Shows a full-width confirmation dialog for submitting or revoking a quote. A constructor
 * inflates the layout, finds the title, count, delivery-time and total-price texts, and routes the
 * OK and cancel buttons to one listener. Those texts keep their layout defaults until
 * bindOfferInfo fills them. OK calls the registered confirm callback without dismissing the
 * dialog, and cancel dismisses it.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.HtmlUtils;

import com.valsano.user.R;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

public class OfferInfoDialog extends Dialog {

    private Context context;
    private TextView cancelButton;
    private TextView okButton;
    private TextView countText;

    private TextView totalPriceText;
    private TextView timeText;

    private TextView titleText;

    public interface OnConfirmListener {
        public void onConfirm();
    }

    /**
     * Invoked on OK taps; each setCallback call replaces it.
     */
    private OnConfirmListener callback;

    public void setCallback(OnConfirmListener confirmListener) {
        callback = confirmListener;
    }


    public OfferInfoDialog(@NonNull Context context) {
        super(context);
        // Requested before setContentView, as Android requires for window features.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.offer_info_dialog, null);
        cancelButton = layout.findViewById(R.id.cancelBtn);
        okButton = layout.findViewById(R.id.okBtn);
        countText = layout.findViewById(R.id.countTv);
        timeText = layout.findViewById(R.id.timeTv);
        titleText = layout.findViewById(R.id.title);
        totalPriceText = layout.findViewById(R.id.totalPriceTv);
        ButtonClickListener listener = new ButtonClickListener();
        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);

        setContentView(layout);
        // The display's width becomes the window's layout width, so the dialog spans the screen.
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable()); // 透明底效果,清空边框
        this.context = context;

    }

    /**
     * 报价详情
     */
    public void bindOfferInfo(int demandCount, int quoteCount, double totalWeight, double quotePrice, String entityType, boolean freeShipping) {

        // BigDecimal.valueOf(double) uses the double's shortest decimal string. For example, 2.675
        // stays 2.675, so HALF_UP rounding at scale 2 shows ¥2.68.
        BigDecimal priceBig = BigDecimal.valueOf(quotePrice);
        // Builds HTML spans with the counts in red and the labels in dark grey; for 5 demands and
        // 3 quotes it reads "资源数量：共5条 已报3条".
        String str_quoteCount = HtmlUtils.colorText("资源数量：共","#333333") +HtmlUtils.colorText(demandCount+"","#FF0000") + HtmlUtils.colorText("条 已报","#333333")+HtmlUtils.colorText(quoteCount+"" ,"#FF0000") + HtmlUtils.colorText("条","#333333");
        // Html.fromHtml parses the concatenated HTML so that each colour span renders as styled
        // text.
        countText.setText(Html.fromHtml(str_quoteCount));

        // The delivery promise is fixed text and does not depend on any argument.
        timeText.setText("交货期：下单后3天内可运抵采购方指定地点");

        // With quotePrice 1500 and freeShipping false, this renders "总价：¥1500.00（出厂价）".
        String str_price = HtmlUtils.colorText("总价：","#333333")+HtmlUtils.colorText("¥"+priceBig.setScale(2, BigDecimal.ROUND_HALF_UP),"#FF0000") + HtmlUtils.colorText(freeShipping ? "（一票到）" : "（出厂价）","#333333");

        // freeShipping only picks the bracketed label; the price is shown the same way in both
        // cases.
        totalPriceText.setText(Html.fromHtml(str_price));

        // Only an entityType of "1" means submit. Any other value, including null, switches both
        // the button and the title to revocation.
        okButton.setText("1".equals(entityType) ? "确定" : "撤销报价");

        titleText.setText("1".equals(entityType) ? "确定提交此报价？" :"确定撤销此报价？");
    }

    /**
     * Repeats the one-argument setup under the given theme resource.
     */
    public OfferInfoDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.offer_info_dialog, null);
        cancelButton = layout.findViewById(R.id.cancelBtn);
        okButton = layout.findViewById(R.id.okBtn);
        countText = layout.findViewById(R.id.countTv);
        timeText = layout.findViewById(R.id.timeTv);
        titleText = layout.findViewById(R.id.title);
        totalPriceText = layout.findViewById(R.id.totalPriceTv);
        ButtonClickListener listener = new ButtonClickListener();
        cancelButton.setOnClickListener(listener);
        okButton.setOnClickListener(listener);

        setContentView(layout);
        WindowManager windowManager = getWindow().getWindowManager();
        Display display = windowManager.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawable(new ColorDrawable()); // 透明底效果,清空边框

    }

    /**
     * OK does not dismiss, so the confirm callback must close the dialog itself if needed. The
     * callback must also be set before OK is tapped, because it is called without a null check.
     */
    public class ButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            int id = view.getId();

            if (id == R.id.okBtn) {
                callback.onConfirm();

            } else if (id == R.id.cancelBtn) {
                OfferInfoDialog.this.dismiss();
            }
        }
    }

}
