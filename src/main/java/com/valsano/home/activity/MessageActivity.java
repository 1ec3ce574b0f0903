/*
 * Shows a message screen with a fixed title, a back button and a list of ten rows built from the
 * item_message layout. onCreate binds the views and calls initView, which sets the title, attaches
 * the back listeners and installs an inline adapter. Tapping the tv_phone text of a row calls the
 * PermissionListener obtained from Router, passing this activity and 0.
 */
package com.valsano.home.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;

import router.Router;

import ui.callback.PermissionListener;

/**
 * @Package: com.valsano.home.activity
 * @ClassName: MessageActivity
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.topBackBtn)
    public View topBackBtn;
    @BindView(R2.id.backImageView)
    public View backImageView;
    @BindView(R2.id.lv_message)
    public ListView lv_message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        initView();

    }


    /**
     * 初始化方法
     */
    private void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).init();

        topTitle.setText("消息");
        topBackBtn.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        lv_message.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // The list always has exactly ten rows. getItem and getItemId return no real data,
                // so the rows carry no content that depends on position.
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
                ViewHolder holder;
                // A new row inflates item_message and stores its tv_phone view in the tag; a
                // recycled row reads the holder back instead of searching its views again.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = LayoutInflater.from(MessageActivity.this).inflate(R.layout.item_message, null);
                    holder.phoneText = (TextView) convertView.findViewById(R.id.tv_phone);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // The listener is replaced on every call, so a recycled row never keeps a handler
                // from its earlier position; every row behaves the same.
                holder.phoneText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Router.get(PermissionListener.class).onPermissionResult(MessageActivity.this, 0);
                    }
                });
                return convertView;
            }

            public class ViewHolder {
                public TextView phoneText;
            }
        });

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Either back control closes the screen.
        if (id == R.id.backImageView || id == R.id.topBackBtn) {
            finish();
        }
    }
}
