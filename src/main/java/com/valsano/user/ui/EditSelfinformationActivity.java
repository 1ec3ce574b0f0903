/*
 * Shows and edits the signed-in member's profile: name, mobile number and avatar. On create it
 * binds the views, builds the loading dialog and fetches the profile for the member ID kept in
 * MMKV, and pull-to-refresh repeats that fetch. Tapping the avatar area opens a popup that
 * launches a gallery or camera picker. The picker's result, under request code 188, is turned into
 * file paths and uploaded, and the returned URL is stored in the shared userInfo object. Save
 * checks the phone field, fills userInfo with the member ID and name, posts it, and closes the
 * screen on status 200.
 */
package com.valsano.user.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import ui.popup.PhotoPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.DialogUtil;
import toasts.ToastHelper;
import util.ResultToastUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.model.BaseBean;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.GetUserInfoByMemberIdBean;
import com.valsano.user.model.UpUserInfoBean;
import com.valsano.user.utils.uploadphoto.UpLoadPhoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import selector.PictureSelector;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;
import app.network2.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Handles its own clicks: the back button, save, avatar area and change-phone views register this
 * activity as their listener in initView.
 */
public class EditSelfinformationActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R2.id.backImageView)
    public ImageView backImageView;
    @BindView(R2.id.tv_save)
    public TextView tv_save;
    @BindView(R2.id.et_name)
    public EditText et_name;
    @BindView(R2.id.et_mobile_phone)
    public TextView et_mobile_phone;
    @BindView(R2.id.headPic)
    public CutCircleHeadImg headPic;
    @BindView(R2.id.tv_edit_phone)
    public TextView tv_edit_phone;
    @BindView(R2.id.topLayout)
    public View topLayout;

    @BindView(R2.id.refresh_layout)
    public SmartRefreshLayout refresh_layout; // 刷新控件
    @BindView(R2.id.change_avatar_layout)
    public View change_avatar_layout;


    /**
     * Created on the first avatar tap and reused afterwards.
     */
    private PhotoPopupWindow avatarDialog;
    /**
     * Media from the last picker result; the upload callback reads it to show the local image.
     */
    private List<LocalMedia> selectedMedia=new ArrayList<>();
    /**
     * Local file paths handed to the uploader; rebuilt from scratch for each picker result.
     */
    private ArrayList<String> selectedPaths=new ArrayList<>();
    /**
     * Default MMKV store, read for the key memberID when fetching and when saving.
     */
    private MMKV kv;
    public ProgressDialog loadingDialog; // 加载弹窗
    /**
     * Request body for upUserInfo. Its image is set by the profile fetch or by a successful
     * upload, and its member ID and name are filled only at save time.
     */
    private UpUserInfoBean userInfo;

    /**
     * Opens the gallery for exactly one image, with a camera tile offered in the grid, and
     * compresses the pick to PNG; the result returns to onActivityResult under request code 188.
     */
    private void openPictureSelector(){
        PictureSelector.create(EditSelfinformationActivity.this)
                .openGallery(config.PickerConfig.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .imageFormat(".png")
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Configured the same as openPictureSelector and reports under the same request code.
     */
    private void openAlbum(){
        PictureSelector.create(EditSelfinformationActivity.this)
                .openGallery(config.PickerConfig.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .imageFormat(".png")
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Created while the activity instance is constructed, before onCreate runs, with this activity
     * passed in.
     */
    public UpLoadPhoto uploader=new UpLoadPhoto(this);

    private void initView() {
        kv = MMKV.defaultMMKV();
        ImmersionBar.setTitleBar(this, toolbar);

        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)    //状态栏字体是深色，不写默认为亮色
                .statusBarColor(R.color.transparent)
                .init();
        initTitle("编辑个人资料");
        topTitle.setTextColor(Color.BLACK);
        topLayout.setBackgroundColor(Color.WHITE);
        backImageView.setImageDrawable(getResources().getDrawable(R.drawable.top_back_pic));
        backImageView.setOnClickListener(this);
        change_avatar_layout.setOnClickListener(this);

        // Starts with an image value of a single space. It keeps that value when the profile fetch
        // fails and no upload succeeds, and is then sent as is on save.
        userInfo=new UpUserInfoBean();
        userInfo.setUserImg(" ");
        tv_save.setOnClickListener(this);
        tv_edit_phone.setOnClickListener(this);

            refresh_layout.setRefreshHeader(new ClassicsHeader(this)
                    .setSpinnerStyle(SpinnerStyle.Scale));
        // Pulling down re-runs the profile fetch. Both the success path (handleUserInfo) and
        // onError call finishRefresh, so the header stops spinning either way.
        refresh_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                fetchUserInfo();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selfinformation2);
        // Binding must come before initView, which uses the bound views. The loading dialog is
        // created before the fetch whose callbacks dismiss it.
        ButterKnife.bind(this);

        initView();
        createLoadingDialog();
        fetchUserInfo();
    }

    private void openChangePhone(){
        Intent intent=new Intent(this,ChangePhoneActivity.class);
        startActivity(intent);
    }

    private void uploadPhotos() {
        // The uploader is given 1 and the current paths. A positive code counts as success; any
        // other code leaves the avatar and userImg unchanged.
        uploader.upLoadPhotos(1, selectedPaths, new UpLoadPhoto.ResultCallback() {
            @Override
            public void onResult(int code, String data) {
                Log.e("=========","callback.code: "+code);
                if (code > 0) {
                    // The returned URL is switched to its small variant, e.g. .../a_big.png
                    // becomes .../a_small.png; replace changes every occurrence of _big, not only
                    // the last.
                    if (data.contains("_big")) {
                        data = data.replace("_big", "_small");
                    }
                    loadHeadPic(data);
                    userInfo.setUserImg(data);
                    // The local picks are then loaded into the same view. Glide cancels the
                    // earlier request on that view, so the local file is what is shown while
                    // userImg holds the remote URL.
                    for (LocalMedia media : selectedMedia) {
                        loadMediaImage(media,headPic);
                    }
                }
            }
        });
    }

    /**
     * Same options as the gallery picker but opens the camera directly; results also arrive under
     * request code 188.
     */
    private void openCameraPicker(){
        PictureSelector.create(EditSelfinformationActivity.this)
                .openCamera(config.PickerConfig.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(false)
                .imageFormat(".png")
                .compress(true)
                .synOrAsy(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    private void dismissLoading() {
        DialogUtil.dismiss(loadingDialog);
    }

    private void createLoadingDialog() {
        loadingDialog = DialogUtil.createProgressDialog(this, "");
    }

    private void fetchUserInfo() {
        ApiService service = ApiClient.create(ApiService.class);
        // The member ID is concatenated to an empty string, so a missing key is sent as the text
        // null rather than as a null argument.
        service.getUserInfoByMemberId("" + kv.decodeString("memberID"))
                .compose(ProgressTransformers.applyProgress(this, ""))
                .subscribe(new BaseObserver<GetUserInfoByMemberIdBean>() {
                    @Override
                    public void onSuccess(GetUserInfoByMemberIdBean bean) {
                        dismissLoading();
                        handleUserInfo(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // finishRefresh is needed here because handleUserInfo, which normally
                        // stops the header, is not reached on error.
                        super.onError(e);
                        dismissLoading();
                        refresh_layout.finishRefresh();
                        Log.e("=====","onError: "+e.toString());
                    }
                });

    }

    private void handleUserInfo(GetUserInfoByMemberIdBean bean) {
        // The checks run in order: null bean, null data, status other than 200, then a negative
        // result. Integer.parseInt throws NumberFormatException if the result is not an integer
        // string. The refresh header is finished before the checks, whatever their outcome.
        dismissLoading();
        refresh_layout.finishRefresh();
        if (bean==null){
            return;
        }
        if (bean.getData()==null){
            return;
        }
        if (bean.getStatuscode()!=200){
            return;
        }
        if (Integer.parseInt(bean.getResult())<0) {
            return;
        }
        // A missing name or phone is shown as empty text instead of null.
        et_name.setText(EmptyUtils.isEmpty(bean.getData().getFullName())?"":bean.getData().getFullName());
        et_mobile_phone.setText(EmptyUtils.isEmpty(bean.getData().getMobile())?"":bean.getData().getMobile());
        // The server image is copied into userInfo even when empty, so a save without a new upload
        // sends back the stored value. The view is reloaded only for a non-empty URL; otherwise it
        // keeps its layout image.
        userInfo.setUserImg(bean.getData().getUserImg());

        if(!EmptyUtils.isEmpty(bean.getData().getUserImg())){
            loadHeadPic(bean.getData().getUserImg());
        }
    }

    /**
     * Loads a remote avatar URL cropped to fill the view, with the default avatar shown until it
     * arrives; both the original and the transformed images are cached on disk.
     */
    private void loadHeadPic(String picUrl) {
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_avatar)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(this).load(picUrl).apply(options).into(headPic);
    }

    /**
     * 加载图片
     */
    private void  loadMediaImage(LocalMedia media,ImageView imageView) {
        String path;
        final LocalMedia image = media;
        // A cut but uncompressed image uses its cut path, any compressed image uses its compress
        // path, and one that is neither cut nor compressed uses its original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = image.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = image.getCompressPath();
        } else {
            // 原图
            path = image.getPath();
        }
        boolean isLongImg = media.isCut();
        // Audio media is not loaded; any other type is drawn into the given view with a plain
        // color placeholder.
        if (image.getMimeType() != config.PickerConfig.ofAudio()) {
            RequestOptions options = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            Glide.with(this).load(path).apply(options).into(imageView);
        }
    }

    /**
     * The compress path of each item is uploaded when present, otherwise its cut or original path.
     */
    private void onMediaSelected(List<LocalMedia> result){
        // Clearing first keeps paths from an earlier pick out of this upload. Example: an item
        // with an empty compress path and isCut true adds its cut path.
        selectedPaths.clear();
        for(int i=0;i<result.size();i++) {
            LocalMedia m = result.get(i);
            String path = m.getCompressPath();
            if (TextUtils.isEmpty(path)) {
                path = m.isCut() ? m.getCutPath() : m.getPath();
            }
            selectedPaths.add(path);
        }
        uploadPhotos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick is ignored, leaving the current avatar and userImg as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed to forResult(188) by every picker builder above.
                case 188:
                    //   加载选中的头像或照片
                    selectedMedia.clear();
                    // The list is replaced, not merged, and kept in the field so the upload
                    // callback can show these files.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    onMediaSelected(selectedMedia);
                    break;
            }
        }
    }

    private void submitInfo(){
        // Only the length is checked. An empty field or one with fewer than 11 characters is
        // rejected, e.g. ten digits fails, while eleven or more characters pass without any digit
        // check.
        if(TextUtils.isEmpty(et_mobile_phone.getText().toString())){
            ToastHelper.show(this,"请输入手机号");
            return;
        }
        if(et_mobile_phone.getText().toString().length()<11){
            ToastHelper.show(this,"请输入正确的手机号");
            return;
        }
        // memberID is read from MMKV again here rather than reused from the fetch.
        userInfo.setMemberID(kv.decodeString("memberID"));
        userInfo.setFullName(et_name.getText().toString());
        // Save stays disabled while the request runs so that repeated taps do not post twice; both
        // callbacks enable it again.
        tv_save.setClickable(false);
        ApiService service=ApiClient.create(ApiService.class);
        service.upUserInfo(userInfo)
                .compose(ProgressTransformers.applyProgress(this,""))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tv_save.setClickable(true);
                        ResultToastUtils.showFailure(EditSelfinformationActivity.this, "提交失败", -1);
                        Log.e("=========","UpUserInfo.onError: "+e.toString());
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        tv_save.setClickable(true);
                        // Only status 200 closes the screen; any other status shows a failure
                        // toast and keeps the edits on screen.
                        if (baseBean.getStatuscode() == 200) {
                            ResultToastUtils.showSuccess(EditSelfinformationActivity.this, "" + baseBean.getMsg());
                            finish();
                        }else{
                            ResultToastUtils.showFailure(EditSelfinformationActivity.this, "提交失败", -1);
                        }
                    }
                });
    }

    private void showAvatarDialog() {
        // Created lazily and reused. The listener is set again on every show, replacing the
        // previous one.
        if (avatarDialog == null) {
            avatarDialog = new PhotoPopupWindow(this);
        }
        PhotoPopupWindow window = avatarDialog;
        window.setListener(new PhotoPopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Position 1 opens the gallery picker and 2 the camera; any other position does
                // nothing here.
                if (position == 1) {
                    //从图库中选择
                    openPictureSelector();
                } else if (position == 2) {
                    //打开摄像头
                    openCameraPicker();
                }
            }
        });
        window.showAtBottom(change_avatar_layout);

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids other than those listed fall through without action.
        int id = v.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.tv_save) {
            submitInfo();
        } else if (id == R.id.change_avatar_layout) {
            showAvatarDialog();
        } else if (id == R.id.tv_save) {
            submitInfo();
        } else if (id == R.id.tv_edit_phone) {
            openChangePhone();
        }
    }
}
