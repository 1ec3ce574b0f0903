/*
 * Fills a list view with one row per ProductDetailBean, showing a label built from its service
 * fields and a phone button. Rows are recycled through a ViewHolder kept in the view's tag.
 * Tapping a row's button opens the dialer with that product's service phone number. Until
 * setProducts supplies a list, getCount reports zero rows, so getView and getItem are only reached
 * with a list present.
 */
package app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsano.home.R;
import com.valsano.home.model.ProductDetailBean;

import java.util.List;

public class ProductServiceAdapter
extends BaseAdapter {
    private Context context;
    private List<ProductDetailBean> products;

    public ProductServiceAdapter(Context context) {
        this.context = context;
    }

    private void callService(ProductDetailBean productDetailBean, View view) {
        // ACTION_DIAL only pre-fills the dialer, so the user still confirms the call and no call
        // permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + productDetailBean.getServicePhone()));
        this.context.startActivity(intent);
    }

    public void setProducts(List<ProductDetailBean> products) {
        // Stores the caller's list by reference; the adapter reads it again on every call.
        this.products = products;
    }

    @Override
    public int getCount() {
        if (this.products == null || this.products.size() == 0) {
            return 0;
        }
        return this.products.size();
    }

    @Override
    public Object getItem(int position) {
        return this.products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(this.context).inflate(R.layout.kefu_item_layout, null);
            ViewHolder.setNameView(viewHolder, (TextView)view.findViewById(R.id.kefuName));
            ViewHolder.setPhoneView(viewHolder, (ImageView)view.findViewById(R.id.phoneBtn));
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)view.getTag();
        }
        ProductDetailBean productDetailBean = this.products.get(position);
        // Empty fields become empty text, and nothing separates the phone from the name: type
        // Sales, phone 123 and name Desk give Sales:  123Desk  .
        ViewHolder.getNameView(viewHolder).setText(new StringBuilder().append(TextUtils.isEmpty(productDetailBean.getServiceTypeName()) ? "" : productDetailBean.getServiceTypeName()).append(":  ").append(TextUtils.isEmpty(productDetailBean.getServicePhone()) ? "" : productDetailBean.getServicePhone()).append(TextUtils.isEmpty(productDetailBean.getServiceName()) ? "" : productDetailBean.getServiceName()).append("  ").toString());
        // The listener is replaced on every bind, so a recycled row dials the product it now
        // shows, not the one it was created for.
        ViewHolder.getPhoneView(viewHolder).setOnClickListener(view3 -> {
            this.callService(productDetailBean, view3);
        });
        
        return view;
    }

    /**
     * Holds a row's text and button views; the static accessors take the holder as a parameter
     * instead of acting on an instance.
     */
    public static class ViewHolder {
        private TextView nameView;
        private ImageView phoneView;

        public static TextView getNameView(ViewHolder viewHolder) {
            return viewHolder.nameView;
        }

        public static TextView setNameView(ViewHolder viewHolder, TextView textView) {
            viewHolder.nameView = textView;
            return textView;
        }

        public static ImageView getPhoneView(ViewHolder viewHolder) {
            return viewHolder.phoneView;
        }

        public static ImageView setPhoneView(ViewHolder viewHolder, ImageView imageView) {
            viewHolder.phoneView = imageView;
            return imageView;
        }
    }
}
