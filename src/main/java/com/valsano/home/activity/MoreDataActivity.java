/*
 * Shows a "more data" screen with a fixed-length list and a selector that fetches kinds from
 * HomeApi and offers them in a CategoryPopup2. Tapping the class label or its layout goes through
 * onKindClick. The first tap requests the kinds, fills the shared quoteKinds list and builds the
 * popup; later taps only toggle the popup already built. Back first closes a showing popup and
 * discards it, so the next tap fetches the kinds again. onCreate must set the content view before
 * initView looks up views and wires listeners.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.model.GetTodayQuoteKindBean;

import api.HomeApi;

import app.network2.ApiClient;

import net.BaseObserver;

import popup.CategoryPopup2;

import rx.ProgressTransformers;

import tf.FactoryItem;

import java.util.ArrayList;
import java.util.List;

public class MoreDataActivity extends BaseActivity implements View.OnClickListener {
    public ListView listView;
    public TextView classView;
    public View classLayout;
    public TextView sizeView;
    public TextView lengthView;
    public ImageView backButton;
    public View topBackButton;
    /**
     * Filled by showQuoteKinds and handed to the popup when it is built, so the popup holds the
     * same list object that later fetches clear and refill.
     */
    public List<FactoryItem> quoteKinds;
    /**
     * Stays null until the first fetch that returns at least one kind, and is set back to null
     * when a back press dismisses it.
     */
    public CategoryPopup2 quoteKindPopup;//品种选择弹窗
    /**
     * Returns false when it had to dismiss a showing popup, so the caller treats the back press as
     * consumed, and true when nothing was open. Clearing the reference means the kinds are
     * requested again on the next tap.
     */
    private boolean closePopupIfShowing() {
        if ((quoteKindPopup != null) && quoteKindPopup.isShowing()) {
            quoteKindPopup.dismiss();
            quoteKindPopup = null;
            return false;
        }
        return true;
    }
    private void showQuoteKinds(GetTodayQuoteKindBean body,View showAtView) {
        dismissLoading();

        // The list is cleared before the checks below, so a missing or empty response leaves it
        // empty rather than holding kinds from an earlier fetch.
        if(quoteKinds==null){
            quoteKinds=new ArrayList<>();
        }else{
            quoteKinds.clear();
        }
        // A null body, null data and an empty data list each end with the same toast and no popup.
        if (body == null) {
            ToastHelper.show(this,"当前没有符合条件的种类");
            return;
        }
        if (body.getData() == null) {
            ToastHelper.show(this,"当前没有符合条件的种类");
            return;
        }
        if (body.getData().size() <= 0) {
            ToastHelper.show(this,"当前没有符合条件的种类");
            return;
        }
        for (int i = 0; i < body.getData().size(); i++) {
            quoteKinds.add(body.getData().get(i));
        }

        // Built only when no popup exists; an existing popup keeps its reference to quoteKinds and
        // so shows the refilled list.
        if (quoteKindPopup == null) {
            quoteKindPopup = new CategoryPopup2(MoreDataActivity.this, quoteKinds);
            quoteKindPopup.setCategoryListener(new CategoryPopup2.CategoryChosenListener() {
                @Override
                public void onCategoryChosen(String[] choices) {
                    // The selection arrives as a string array, and the label shows its element at
                    // index 1.
                    classView.setText(choices[1]);
                }
            });
        }

        showPopupAt(showAtView);
    }

    private void showPopupAt(View showAtView) {
        // Opens the popup through toggle when it exists and is hidden; otherwise dismisses it.
        if (quoteKindPopup != null && !quoteKindPopup.isShowing()) {
            quoteKindPopup.toggle(showAtView);
        } else {
            quoteKindPopup.dismiss();
        }
    }
    private void onKindClick(View view) {
        // An existing popup means the kinds were already loaded, so no request is made.
        if (quoteKindPopup != null) {
            showPopupAt(view);
        } else {
            ApiClient.create(HomeApi.class).getTodayQuoteKind()
                    .compose(ProgressTransformers.withProgressText(this,""))
                    .subscribe(new BaseObserver<GetTodayQuoteKindBean>() {
                        @Override
                        public void onSuccess(GetTodayQuoteKindBean body) {
                            // Only status code 200 leads to the popup; any other code ends here
                            // without a message.
                            if (body.getStatuscode() == 200) {
                                showQuoteKinds(body,view);
                            }
                            dismissLoading();
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            dismissLoading();
                            Log.e("=======", "onError: GetTodayQuoteKind:"+t.toString());
                        }
                    });
        }
    }

    private void initView() {
        topTitle = findViewById(R.id.topTitle);
        toolbar = findViewById(R.id.toolbar);
        topTitle.setText("更多数据");
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).init();
        listView=findViewById(R.id.lv_more_data);
        classView=findViewById(R.id.tv_class);
        classLayout=findViewById(R.id.layout_class);
        sizeView=findViewById(R.id.tv_size);
        lengthView=findViewById(R.id.tv_length);
        backButton=findViewById(R.id.backImageView);
        topBackButton=findViewById(R.id.topBackBtn);
        classView.setOnClickListener(this);
        classLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        topBackButton.setOnClickListener(this);
        // The adapter always reports 10 rows and returns a null item and id 0 for each; every row
        // is order_item_price_layout inflated with no data bound to it.
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return 10;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the recycled row view when the list passes one and inflates only when
                // none is available.
                if(convertView==null){
                    convertView= LayoutInflater.from(MoreDataActivity.this).inflate(R.layout.order_item_price_layout,null);
                }
                return convertView;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(! closePopupIfShowing()) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id==R.id.backImageView){
            finish();
        }else if(id==R.id.topBackBtn){
            finish();
        }else if(id==R.id.layout_class||
                id==R.id.tv_class
        ){
            // Both the label and its surrounding layout anchor the popup to classLayout, so it
            // appears in the same place whichever is tapped.
            onKindClick(classLayout);
        }else if(id==R.id.layout_size||
                id==R.id.tv_size
        ){

        }else if(id==R.id.layout_length
                ){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_data);
        initView();
    }

    private void dismissLoading() {
        // Intentionally empty.
    }
}
