/*
 * Loads the signed-in member's profile into an edit form, lets the user replace the avatar, and
 * saves the name and avatar back to the server. On create, views are bound, initView sets up the
 * bar, listeners and a fresh UpUserInfoBean, and then loadUserInfo fetches the profile by the
 * memberID stored in MMKV, with fillUserInfo copying it into the fields and into userInfo. An
 * avatar change runs from the popup to MediaSelector with request code 188, then onActivityResult,
 * collectCompressPaths and uploadPhotos; a successful upload stores the returned URL in userInfo.
 * saveUserInfo checks the phone field, adds memberID and name to userInfo and posts it, so
 * userInfo is the state shared by the load, upload and save paths.
 */
package com.taltadex.user.ui;

import selector.MediaSelector;

import cache.CachePolicy;

import mime.MimeTypes;

import api.ApiService;

import util.DialogUtils;
import util.ToastUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.R;
import com.taltadex.user.model.BaseBean;
import com.taltadex.user.model.GetUserInfoByMemberIdBean;
import com.taltadex.user.model.UpUserInfoBean;
import com.taltadex.user.model.UploadPhotoBean;
import com.taltadex.user.utils.uploadphoto.UpLoadPhoto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;

import annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import common.BaseObserver;
import common.RetrofitClient;
import common.StringUtil;

import imageloader.ImageLoader;

import imageoptions.ImageOptions;

import transformer.LoadingTransformer;

import popup.PhotoChoosePopup;

public class EditSelfinformationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.backImageView)
    public ImageView backImageView;

    @BindView(R.id.tv_save)
    public TextView tv_save;

    @BindView(R.id.et_name)
    public EditText et_name;

    @BindView(R.id.et_mobile_phone)
    public TextView et_mobile_phone;

    @BindView(R.id.headPic)
    public CutCircleHeadImg headPic;

    @BindView(R.id.tv_edit_phone)
    public TextView tv_edit_phone;

    @BindView(R.id.topLayout)
    public View topLayout;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refresh_layout;
    /**
     * Default MMKV store, set in initView; both requests read the member ID from its "memberID"
     * key.
     */
    public MMKV mmkv;

    /**
     * Opened in onCreate before the first load and closed by hideProgress; each showProgress call
     * replaces this reference.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.change_avatar_layout)
    public View change_avatar_layout;


    /**
     * Media from the last selector result; the upload's success handler previews its first item,
     * so it must still hold the picked image when the upload returns.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Request body for the save, filled by fillUserInfo, the avatar upload and saveUserInfo; the
     * avatar URL sent is whichever of the load or upload set it last.
     */
    public UpUserInfoBean userInfo;
    /**
     * Compressed file paths handed to the uploader, rebuilt from each selector result.
     */
    public ArrayList<String> compressPaths = new ArrayList<>();
    public UpLoadPhoto upLoadPhoto = new UpLoadPhoto(this);

    /**
     * initView must run before loadUserInfo, because the load reads mmkv and fills userInfo, and
     * both are created there.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_selfinformation2);

        ButterKnife.bind(this);

        initView();

        showProgress();
        loadUserInfo();

    }

    private void showProgress() {
        progressDialog = DialogUtils.showProgress(this, "");
    }

    private void hideProgress() {
        DialogUtils.dismiss(progressDialog);
    }

    private void initView() {

        mmkv = MMKV.defaultMMKV();

        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.transparent)
                .init();

        initTitle("编辑个人资料");
        // Black title on an opaque white top bar, given as ARGB values.
        topTitle.setTextColor(0xff000000);
        topLayout.setBackgroundColor(0xffffffff);

        backImageView.setImageDrawable(getResources().getDrawable(R.drawable.top_back_pic));
        backImageView.setOnClickListener(this);

        change_avatar_layout.setOnClickListener(this);

        // A single space stands as the avatar until the profile load or an upload sets a URL, so a
        // save before either sends this value.
        userInfo = new UpUserInfoBean();

        userInfo.setUserImg(" ");

        tv_save.setOnClickListener(this);

        tv_edit_phone.setOnClickListener(this);

        refresh_layout.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Pull-to-refresh reruns the same load. The spinner is finished at the start of
        // fillUserInfo, or in the load's onFailure.
        refresh_layout.setOnRefreshListener(refreshLayout -> loadUserInfo());

    }

    public PhotoChoosePopup avatarPopup;

    /**
     * The popup is created once and reused, while the listener is set again on each call. Each
     * button starts a selector and then dismisses the popup, and any other clicked view leaves it
     * open.
     */
    private void showAvatarMenu() {
        if (avatarPopup == null) {
            avatarPopup = new PhotoChoosePopup(this);
        }
        avatarPopup.setOnItemClickListener(new PhotoChoosePopup.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                int id = view.getId();
                if (id == R.id.camera_btn) {
                    openImageSelectorWithCamera();
                    avatarPopup.dismiss();
                } else if (id == R.id.photo_album_btn) {
                    openImageSelector();
                    avatarPopup.dismiss();
                }
            }
        });

        avatarPopup.show(change_avatar_layout);
    }

    /**
     * Gallery picker for exactly one image, cropped and compressed; the result arrives in
     * onActivityResult under request code 188.
     */
    private void openImageSelector() {
        MediaSelector
                .create(this)
                .openGallery(MimeTypes.image())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .showCamera(true)
                .zoomAnim(false)
                .imageFormat(".png")
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Same settings as openImageSelector but opens the camera directly; the result shares request
     * code 188.
     */
    private void openImageSelectorWithCamera() {
        MediaSelector
                .create(this)
                .openCamera(MimeTypes.image())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .showCamera(true)
                .zoomAnim(false)
                .imageFormat(".png")
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Builds the same camera request as openImageSelectorWithCamera, with request code 188.
     */
    private void openImageSelectorDefault() {
        MediaSelector
                .create(this)
                .openCamera(MimeTypes.image())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .showCamera(true)
                .zoomAnim(false)
                .imageFormat(".png")
                .enableCrop(true)
                .compress(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Starts ChangePhoneActivity with startActivity, so no result comes back to onActivityResult.
     */
    private void openChangePhone() {
        Intent intent = new Intent(EditSelfinformationActivity.this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    /**
     * Only request code 188 with RESULT_OK is handled; a cancelled pick keeps the previous
     * selection and avatar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 188:
                if (resultCode == RESULT_OK) {
                    selectedMedia.clear();
                    // The list is replaced by the selector's result, and collectCompressPaths then
                    // starts the upload.
                    selectedMedia = MediaSelector.obtainResult(data);
                    collectCompressPaths(selectedMedia);
                }
                break;
        }
    }

    /**
     * Uses each item's compressed path, which matches compress(true) on both selectors, and then
     * uploads.
     */
    private void collectCompressPaths(List<LocalMedia> result) {
        compressPaths.clear();
        for (int i = 0, size = result.size(); i < size; i++) {
            LocalMedia media = result.get(i);
            compressPaths.add(media.getCompressPath());
        }
        uploadPhotos();
    }


    /**
     * On success only the first returned image is used: its URL goes into userInfo for the next
     * save, and the local file is shown in headPic. onFailure does nothing, so userInfo and
     * headPic keep their old values.
     */
    private void uploadPhotos() {
        upLoadPhoto.upLoadPhotos(1, compressPaths, new UpLoadPhoto.OnUpLoadListener() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess(int code, List<UploadPhotoBean> images) {
                //可获取图片url
                try {
                    // An empty list or missing data throws inside the try and is swallowed, which
                    // leaves the avatar unchanged.
                    if (images != null) {
                        userInfo.setUserImg(images.get(0).getData().getImgUrl());
                        loadMediaPreview(selectedMedia.get(0), headPic);
                    }
                } catch (Exception e) {
                }

            }
        });
    }

    /**
     * The only check is that the phone field is non-empty and at least 11 characters long. For
     * example, a 10-digit entry shows a toast and stops, while the name is sent as typed, even
     * when empty.
     */
    private void saveUserInfo() {

        if (TextUtils.isEmpty(et_mobile_phone.getText().toString())) {
            ToastUtils.show(this, "请输入手机号");
            return;
        } else {
            if (et_mobile_phone.getText().toString().length() < 11) {
                ToastUtils.show(this, "请输入正确的手机号");
                return;
            }
        }
        // memberID and name are set just before sending; the avatar URL was set earlier by the
        // load or by an upload.
        userInfo.setMemberID(mmkv.decodeString("memberID"));
        userInfo.setFullName(et_name.getText().toString());
        // Blocks repeat taps while the request runs. Any response or onFailure re-enables it, and
        // a save that passes every check closes the screen.
        tv_save.setClickable(false);
        RetrofitClient.create(ApiService.class).upUserInfo(userInfo)
                .compose(LoadingTransformer.create(this, "")).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {
                tv_save.setClickable(true);
                // A null response, missing data, a status code other than 200 or a negative result
                // each return with the screen left open. A result string that is not an integer
                // makes parseInt throw.
                if (response == null) {
                    return;
                }
                if (response.getData() == null) {
                    return;
                }
                if (response.getStatuscode() != 200) {
                    return;
                }
                if (Integer.parseInt(response.getData().getResult()) < 0) {
                    return;
                }
                ToastUtils.show(EditSelfinformationActivity.this, "保存成功");
                // Closes the screen only after a save that passed every check above.
                finish();

            }

            @Override
            public void onFailure(Throwable e) {
                tv_save.setClickable(true);
            }
        });
    }

    /**
     * Shared by onCreate and pull-to-refresh. Appending "" turns a missing member ID into the text
     * "null" rather than passing null.
     */
    private void loadUserInfo() {
        RetrofitClient.create(ApiService.class).getUserInfoByMemberId(mmkv.decodeString("memberID") + "").compose(LoadingTransformer.create(this, "")).subscribe(new BaseObserver<GetUserInfoByMemberIdBean>() {
            @Override
            public void onSuccess(GetUserInfoByMemberIdBean response) {
                fillUserInfo(response);
            }

            @Override
            public void onFailure(Throwable e) {
                hideProgress();
                refresh_layout.finishRefresh();
            }
        });
    }

    private void fillUserInfo(GetUserInfoByMemberIdBean response) {

        // Runs first so the dialog and spinner close even when a check below returns early.
        hideProgress();
        refresh_layout.finishRefresh();

        if (response == null) {
            return;
        }
        if (response.getData() == null) {
            return;
        }
        if (response.getStatuscode() != 200) {
            return;
        }
        // The result is read from the response root here, while the save reads it from its data
        // object.
        if (Integer.parseInt(response.getResult()) < 0) {
            return;
        }



        // Blank values become empty text, so the fields are cleared rather than keeping earlier
        // input.
        et_name.setText(!StringUtil.isBlank(response.getData().getFullName()) ? response.getData().getFullName() : "");
        et_mobile_phone.setText(!StringUtil.isBlank(response.getData().getMobile()) ? response.getData().getMobile() : "");

        // Copied even when blank, so a later save resends the server's value unless a new upload
        // replaces it.
        userInfo.setUserImg(response.getData().getUserImg());

        // A blank URL skips loading and leaves headPic as it is.
        if (!StringUtil.isBlank(response.getData().getUserImg())) {
            loadHeadPic(response.getData().getUserImg());
        }

    }


    /**
     * Routes clicks from the four views that registered this activity as their listener in
     * initView.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.backImageView) {
            finish();
        } else if (id == R.id.tv_save) {
            saveUserInfo();
        } else if (id == R.id.change_avatar_layout) {
            showAvatarMenu();
        } else if (id == R.id.tv_save) {
            saveUserInfo();
        } else if (id == R.id.tv_edit_phone) {
            openChangePhone();
        }
    }

    /**
     * Loads the remote avatar centre-cropped, with icon_avatar as the placeholder.
     */
    private void loadHeadPic(String url) {
        ImageOptions options = new ImageOptions()
                .centerCrop()
                .placeholder(R.drawable.icon_avatar)
                .cachePolicy(CachePolicy.DEFAULT);

        ImageLoader.with(this).load(url)
                .apply(options)
                .into(headPic);
    }


    /**
     * Picks the file to preview: the crop output when only cropped, the compressed file whenever
     * compressed, and otherwise the original path. For example, an image that is both cropped and
     * compressed shows its compress path.
     */
    private void loadMediaPreview(LocalMedia media, ImageView headPic) {
        // 开启压缩或者裁剪状态则显示裁剪或压缩后的地址否则显示原图
        String path;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        media.isCut();
        if (media.getMimeType() != MimeTypes.audio()) {
            ImageOptions options = new ImageOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .cachePolicy(CachePolicy.DEFAULT);

            ImageLoader.with(this).load(path)
                    .apply(options)
                    .into(headPic);
        }

    }
}
