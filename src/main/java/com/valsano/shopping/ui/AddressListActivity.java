/*
 * Shows the signed-in member's delivery addresses in a RecyclerView and lets the user open the add
 * screen or delete an entry. onResume calls loadAddressList each time the screen returns, so the
 * list fetched through ShopApi.getAddress fully replaces addressList and the adapter is told to
 * redraw. A delete runs in order: the adapter's listener calls showTip, the DeleteAddressDialog's
 * confirm listener calls confirmDelete, and deleteAddress sends the request. On success
 * deleteAddress reloads the list and drops the cached default address from MMKV if it was the one
 * deleted. userId is read once in initView and sent by both requests.
 */
package com.valsano.shopping.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.shopping.R;
import com.valsano.shopping.model.AddressBean;

import rx.ProgressTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.shop.ShopApi;

import ui.shopping.AddressAdapter;

import app.shopping.dialog.DeleteAddressDialog;

import app.network2.ApiClient;

import net.BaseObserver;

public class AddressListActivity extends BaseActivity implements View.OnClickListener{//收货地址

    @BindView(3046)
    public Toolbar toolbar;
    @BindView(2573)
    public ImageView backImageView;
    @BindView(3052)
    public TextView topTitle;
    @BindView(3049)
    public FrameLayout topBackBtn;
    @BindView(2547)
    public RecyclerView addressRecycleView;
    @BindView(2544)
    public TextView addReBtn;

    /**
     * 适配器
     */
    private AddressAdapter addressAdapter;
    /**
     * 地址列表
     */
    private List<AddressBean> addressList = new ArrayList<>();
    /**
     * 删除提示框
     */
    private DeleteAddressDialog tipDialog;
    //用户id
    private String userId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list_layout);
        ButterKnife.bind(this);
        initView();
    }

    //初始化View
    private void initView() {
        ImmersionBar.setTitleBar(this,toolbar);
        toolbar.setBackgroundResource(R.color.white);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        topTitle.setText("收货地址");
        backImageView.setImageResource(R.drawable.top_back_pic);
        topBackBtn.setOnClickListener(this);
        addReBtn.setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        addressRecycleView.setLayoutManager(linearLayoutManager);
        addressAdapter = new AddressAdapter(this);
        addressRecycleView.setAdapter(addressAdapter);
        // Falls back to "0" when no memberID is stored, and that value is then sent as-is in both
        // the list and delete requests.
        userId = MMKV.defaultMMKV().decodeString("memberID","0");
        tipDialog = new DeleteAddressDialog(this);

        // The adapter hands over the row position and the address id. Only the id is used: it is
        // stored on the dialog so the dialog's confirm callback can pass it back to confirmDelete.
        addressAdapter.setListener((position, addressId) -> showTip(position,addressId));
        tipDialog.setListener(addressId -> confirmDelete(addressId));
    }

    /**
     * 删除地址
     */
    private void deleteAddress(String addressId) {
        Map<String,String> map = new HashMap<>();
        // The request is keyed by enterPriseAddressId and userId, with invoiceType fixed at "0".
        map.put("enterPriseAddressId",addressId);
        map.put("userId",userId);
        map.put("invoiceType","0");
        ApiClient.create(ShopApi.class).deleteAddress(map)
                .compose(ProgressTransformers.withProgressText(AddressListActivity.this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The server message is shown whatever the outcome, before success is
                        // checked.
                        ToastHelper.show(AddressListActivity.this,bean.getMsg());
                        // Success needs statuscode 200 and a result that parses to a number above
                        // zero, e.g. "1". A result of "0" or any other status code leaves the
                        // dialog open and the list unchanged.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0){
                            tipDialog.dismiss();
                            loadAddressList();
                            // The cached default is cleared only when its enterPriseAddressId
                            // equals the deleted id, so a default that points at another address
                            // survives.
                            AddressBean defaultAddress = MMKV.defaultMMKV().decodeParcelable("defaultAddress", AddressBean.class);
                            if (defaultAddress != null && addressId.equals(defaultAddress.getEnterPriseAddressId()))
                                MMKV.defaultMMKV().removeValueForKey("defaultAddress");
                        }
                    }
                });
    }

    /**
     * 获取地址列表
     */
    private void loadAddressList() {
        // pd is dismissed in onSuccess and again in onError, so either callback closes it.
        ProgressDialog pd = DialogUtil.showProgress(this, "加载中...");
        ApiClient.create(ShopApi.class).getAddress(userId,"0","0")
                .compose(ProgressTransformers.withProgressText(AddressListActivity.this,""))
                .subscribe(new BaseObserver<AddressBean>() {
                    @Override
                    public void onSuccess(AddressBean bean) {
                        DialogUtil.dismissProgress(pd);
                        // A positive result count means data is present. Any other outcome,
                        // including a zero count after the last address is deleted, empties the
                        // list so removed rows don't stay on screen.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0)
                            showAddressList(bean.getData());
                        else {
                            addressList.clear();
                            addressAdapter.setAddresses(addressList);
                            addressAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissProgress(pd);
                    }
                });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        // Add opens AddressActivity with no extras. The new address shows up because onResume
        // reloads the list on return.
        if(v.getId() == R.id.addReBtn)
            startActivity(new Intent(this,AddressActivity.class));
        else if(v.getId() == R.id.topBackBtn)
            finish();
    }

    /**
     * 显示删除提示框
     */
    private void showTip(int position, String addressId) {
        // position is not used here, because the dialog only needs the id.
        tipDialog.setAddressId(addressId);
        tipDialog.show();
    }

    /**
     * 确认删除
     */
    private void confirmDelete(String addressId) {
        deleteAddress(addressId);
    }

    /**
     * 显示地址列表
     */
    private void showAddressList(List<AddressBean> list) {
        // Clearing before addAll makes each load a full replacement, so repeated onResume calls
        // never duplicate rows.
        addressList.clear();
        addressList.addAll(list);
        addressAdapter.setAddresses(addressList);
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here, and not in onCreate, picks up changes made in AddressActivity once the
        // user comes back to this screen.
        loadAddressList();
    }
}
