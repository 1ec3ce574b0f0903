/*
 * Hosts two fragments declared in the layout and links them to each other. It also keeps a
 * cart-count badge in the toolbar. The badge is refreshed on every resume, and again whenever an
 * EventMessage of type "shopCount" arrives on the EventBus. The member id is read from MMKV once,
 * in initView. A city picked on another screen returns as request 10001 and is handed to
 * upFragment.selectCity.
 */
package com.valsano.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import router.Router;

import app.network2.ApiClient;

import util.DensityUtil;
import util.EventBus;

import io.reactivex.functions.Consumer;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.ui.BaseActivity;
import com.valsano.home.R;
import com.valsano.home.R2;
import com.valsano.home.model.GCZXAllCityBean;
import com.valsano.home.model.ShoppingBean;
import com.valsano.home.view.gczxmap.BottomFragment;
import com.valsano.home.view.gczxmap.UpFragment;

import event.EventMessage;

import net.BaseObserver;

import rx.ProgressTransformers;

import ui.callback.CallListener;

import io.reactivex.disposables.Disposable;

import api.HomeApi;

public class GCZXActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.shoppingBtn)
    public ImageView shoppingBtn;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.shopCountTv)
    public ShapeTextView shopCountTv;
    /**
     * Taken from the layout by id rather than created here. Each is given a reference to the other
     * in initView.
     */
    private UpFragment upFragment;
    private BottomFragment bottomFragment;
    /**
     * Defaults to "0" when MMKV has no value. That value means no member, and the cart request is
     * skipped.
     */
    private String memberId;
    /**
     * Subscription to EventBus messages, created in initView and disposed in onDestroy.
     */
    private Disposable disposable;


    /**
     * Fetches the member's cart and shows its item count. An empty or missing list, any other
     * status, or an error hides the badge. With memberId "0" it returns early and the badge keeps
     * its current state.
     */
    private void loadShopCount() {
        if ("0".equals(memberId)) {
            return;
        }
        ApiClient.create(HomeApi.class).getCartList(memberId)
                .compose(ProgressTransformers.<ShoppingBean>ioToMain())
                .subscribe(new BaseObserver<ShoppingBean>() {
                    @Override
                    public void onSuccess(ShoppingBean value) {
                        // A 200 status alone is not enough: result must also parse to a positive
                        // integer.
                        if (value.getStatuscode() == 200 && Integer.parseInt(value.getResult()) > 0) {
                            if (value.getData()!=null&&value.getData().getCartList()!=null&&value.getData().getCartList().size()>0) {
                                shopCountTv.setVisibility(View.VISIBLE);
                                shopCountTv.setText(""+value.getData().getCartList().size());
                            }else {
                                shopCountTv.setText("0");
                                shopCountTv.setVisibility(View.GONE);
                            }
                        }else {
                            shopCountTv.setText("0");
                            shopCountTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        shopCountTv.setVisibility(View.GONE);
                    }
                });
    }
    //订阅购物车数量
    private void subscribeShopEvents(){
        // Every EventMessage is delivered here, and only those typed "shopCount" trigger a
        // refresh.
        disposable = EventBus.getDefault().subscribe(EventMessage.class, new Consumer<Object>() {
            @Override
            public void accept(Object event) throws Exception {
                EventMessage eventMessage = (EventMessage) event;
                if("shopCount".equals(eventMessage.getType())){
                    loadShopCount();
                }
            }
        });
    }

    /**
     * The fragments exist only after setContentView has inflated the layout, so this must follow
     * it. The list height of 250 dp is converted to pixels for the current screen density.
     */
    private void initView() {
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.setTitleBar(this,toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topBackBtn.setOnClickListener(this);
        shoppingBtn.setOnClickListener(this);
        topTitle.setTextColor(getResources().getColor(R.color.black));
        topTitle.setText("钢厂直销");
        bottomFragment = (BottomFragment) getSupportFragmentManager().findFragmentById(R.id.bottomFragment);
        upFragment = (UpFragment) getSupportFragmentManager().findFragmentById(R.id.upFragment);
        upFragment.setListHeight(DensityUtil.dp2px(250f,this));
        upFragment.setBottomFragment(bottomFragment);
        bottomFragment.setUpFragment(upFragment);
        // Read once here, so later cart requests use the id as it was when the screen was created.
        memberId = MMKV.defaultMMKV().decodeString("memberID","0");
        subscribeShopEvents();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns RESULT_CANCELED and is ignored. On success the "cityBean" extra
        // set by GCZXCityActivity is passed on.
        if(resultCode==Activity.RESULT_OK&&requestCode==10001){
            GCZXAllCityBean cityBean = data.getParcelableExtra("cityBean");
            upFragment.selectCity(cityBean);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        }else if(id==R.id.shoppingBtn){
            // Opening the cart goes through the routed CallListener rather than a direct intent.
            Router.get(CallListener.class).onCall(this);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gczx_activity_layout);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Disposes the subscription so shop-count events stop calling into the finished activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        disposable.dispose();
    }

    /**
     * Refreshes the badge each time the screen returns to the foreground, for example after
     * leaving the cart.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadShopCount();
    }
}
