/*
 * Shows a form for applying to ZGB: company name, legal person's name and ID number, plus three
 * images (ID card front, ID card back and licence). On start it reads the cached UserBean from
 * MMKV and, unless its ZGB check state is "-1", fetches the existing application to prefill the
 * form, show a rejection dialog or lock editing. Tapping an image slot opens a popup to choose
 * gallery or camera. The picker result comes back through onActivityResult by request code, the
 * compressed file is uploaded, and the returned path is stored in imagePaths and displayed. Submit
 * validates every field in order, posts one map, and shows a result dialog that closes the screen
 * only on success.
 */
package com.valsano.user.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import com.bumptech.glide.request.RequestOptions;

import dialog.PaySuccessDialog;

import ui.popup.PhotoPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ClickGuard;
import util.DialogUtil;
import util.PhoneValidator;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.model.UserBean;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.ZgbBean;
import com.valsano.user.utils.uploadphoto.UpLoadPhoto;

import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import selector.PictureSelector;

import net.BaseObserver;

import api.service.ApiService;

import app.network2.ApiClient;

import config.PickerConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开通zgb
 */
public class EditZGBInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each request code routes a picker result to one image slot: 1001 goes to imagePaths[0], 1002
     * to [1] and 1003 to [2].
     */
    public static final int REQUEST_CARD_FRONT = 1001;
    public static final int REQUEST_CARD_BACK = 1002;
    public static final int REQUEST_LICENSES = 1003;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.rightTitle)
    public TextView rightTitle;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.btn_submit)
    public ShapeTextView submit;
    @BindView(R2.id.et_companyName)
    public EditText etCompanyName;
    @BindView(R2.id.et_name)
    public EditText etName;
    @BindView(R2.id.et_cardID)
    public EditText etCardID;
    @BindView(R2.id.iv_card_front)
    public ImageView ivCardFront;
    @BindView(R2.id.iv_card_back)
    public ImageView ivCardBack;
    @BindView(R2.id.iv_licenses)
    public ImageView ivLicenses;
    @BindView(R2.id.ll_card_front)
    public LinearLayout llCardFront;
    @BindView(R2.id.ll_card_back)
    public LinearLayout llCardBark;
    @BindView(R2.id.ll_licenses)
    public LinearLayout llLlicenses;
    @BindView(R2.id.rl_submit)
    public RelativeLayout rlSubmit;
    private ZgbBean zgbBean;
    /**
     * Both this and userBean are set in initData. submitInfo and loadCompanyInfo read the member
     * and company ids from userBean, so initData must run before either of them.
     */
    private MMKV mmkv;
    private UserBean userBean;
    private UpLoadPhoto uploader = new UpLoadPhoto(this);
    private List<LocalMedia> selectedMedia;
    private PhotoPopupWindow photoPopup;
    /**
     * Holds the server path of each image: index 0 is the ID front, 1 the ID back and 2 the
     * licence. A slot is filled by the prefill in loadCompanyInfo or by a successful upload, and
     * submitInfo needs all three to be non-empty.
     */
    private String[] imagePaths = new String[3];
    /**
     * Keeps the most recent dialog so dismissResultDialog can reach it. Each showResultDialog call
     * replaces it with a new instance.
     */
    private PaySuccessDialog paySuccessDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_zgb_info);
        // Views must be bound before initTitle and initView touch them. initData runs last because
        // loadCompanyInfo writes into those views.
        ButterKnife.bind(this);
        initTitle();
        initView();
        initData();
    }

    private void initTitle() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        topTitle.setText("开通中钢宝");
    }

    private void initData() {
        mmkv = MMKV.defaultMMKV();
        userBean = mmkv.decodeParcelable("userBean", UserBean.class);
        // Only the state "-1" skips the fetch; any other state loads the stored application.
        if (!userBean.getZgbCheckState().equals("-1")) {
            loadCompanyInfo();
        }
    }

    private void initView() {
        topBackBtn.setOnClickListener(this);
        submit.setOnClickListener(this);
        llCardBark.setOnClickListener(this);
        llCardFront.setOnClickListener(this);
        llLlicenses.setOnClickListener(this);
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows a toast and returns
     * without sending anything. The ID number is checked for emptiness first and then for format
     * with PhoneValidator.isIdCard.
     */
    private void submitInfo() {

        if (TextUtils.isEmpty(etCompanyName.getText().toString())) {
            showToast("请输入公司名称");
            return;
        }
        if (TextUtils.isEmpty(etName.getText().toString())) {
            showToast("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(etCardID.getText().toString())) {
            showToast("请输入法人身份证号");
            return;
        }
        if (!PhoneValidator.isIdCard(etCardID.getText().toString())) {
            showToast("请输入合法的法人身份证号");
            return;
        }

        // The image checks come after the text fields. A slot stays empty until an upload succeeds
        // or the prefill supplies a path.
        if (TextUtils.isEmpty(imagePaths[0])) {
            showToast("请上传法人身份证人像照");
            return;
        }
        if (TextUtils.isEmpty(imagePaths[1])) {
            showToast("请上传法人身份证国徽照");
            return;
        }
        if (TextUtils.isEmpty(imagePaths[2])) {
            showToast("请上传三证合一照");
            return;
        }

        // The keys are the parameter names sent to applyZgb. The member and enterprise ids come
        // from the cached UserBean, not from the form.
        Map<String, String> map = new HashMap<>();
        map.put("MemberId", userBean.getMemberID());
        map.put("epId", userBean.getCompanyID());
        map.put("enterPriseName", etCompanyName.getText().toString());
        map.put("legalPersonName", etName.getText().toString());
        map.put("legalPersonIDCard", etCardID.getText().toString());
        map.put("legalPersonIDCardLicense", imagePaths[0]);
        map.put("legalPersonIDCardBackLicense", imagePaths[1]);
        map.put("smallThreeLicensesMergedOne", imagePaths[2]);

        // The progress transformer shows an indicator with empty text while the request runs, and
        // onError only delegates to BaseObserver.
        ApiClient.create(ApiService.class).applyZgb(map).compose(ProgressTransformers.withProgressText(this, "")).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // A submit counts as successful only when statuscode is 200 and result parses to a
                // positive integer. For example, result "1" shows the success dialog, whose button
                // finishes the activity. Result "0" shows the failure dialog with the server's msg
                // and keeps the form open so the user can retry.
                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    showResultDialog("", "资料正在审核中,请耐心等待", "", "", true, true);
                } else {
                    showResultDialog("提交失败", bean.getMsg(), "", "重新上传", false, false);
                }
            }
        });
    }

    private void loadCompanyInfo() {
        ApiClient.create(ApiService.class).getCustomerApplyByEpId(userBean.getCompanyID()).compose(ProgressTransformers.withProgressText(this, "")).subscribe(new BaseObserver<ZgbBean>() {
            @Override
            public void onSuccess(ZgbBean bean) {

                // A null response or null data leaves the form empty and editable.
                if (bean == null) {
                    return;
                }

                if (bean.getData() == null) {
                    return;
                }

                if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                    ZgbBean zgbBean = bean.getData();
                    // Concatenating with "" turns each value into a String, so a null field shows
                    // as the text "null".
                    etCompanyName.setText(zgbBean.getEnterPriseName() + "");
                    etCardID.setText(zgbBean.getLegalPersonIDCard() + "");
                    etName.setText(zgbBean.getLegalPersonName() + "");
                    displayImage(zgbBean.getLegalPersonIDCardLicense(), ivCardFront);
                    displayImage(zgbBean.getLegalPersonIDCardBackLicense(), ivCardBack);
                    displayImage(zgbBean.getSmallThreeLicensesMergedOne(), ivLicenses);

                    // Storing the prefilled paths lets a resubmission pass the image checks
                    // without uploading the images again.
                    imagePaths[0] = zgbBean.getLegalPersonIDCardLicense();
                    imagePaths[1] = zgbBean.getLegalPersonIDCardBackLicense();
                    imagePaths[2] = zgbBean.getSmallThreeLicensesMergedOne();


                    // A stored check state of 2 shows the failure dialog with the server's cause
                    // and remark, and the form stays editable for a new submission.
                    if (zgbBean.getCheckState() == 2) {
                        //审核失败
                        showResultDialog("资料审核失败", zgbBean.getCheckCause(), zgbBean.getRemark(), "重新上传", false, false);
                    }
                    // The lock depends on the cached user state "1", not on the fetched record. It
                    // hides the submit container, disables two fields, removes the company field's
                    // key listener and detaches the image slot listeners so no picker can open.
                    if (userBean.getZgbCheckState().equals("1")) {
                        //禁止编辑
                        rlSubmit.setVisibility(View.GONE);
                        etName.setEnabled(false);
                        etCardID.setEnabled(false);
                        etCompanyName.setKeyListener(null);
                        etCompanyName.setEllipsize(TextUtils.TruncateAt.END);

                        llCardBark.setOnClickListener(null);
                        llCardFront.setOnClickListener(null);
                        llLlicenses.setOnClickListener(null);
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and unknown request codes are ignored, so the slot keeps its previous
        // image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CARD_FRONT:
                    // Only the first item is used, since the picker allows exactly one image. Its
                    // compressed path is uploaded because compression is turned on in
                    // openPictureSelector.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadPhoto(ivCardFront, selectedMedia.get(0).getCompressPath(), 0);

                    break;
                case REQUEST_CARD_BACK:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadPhoto(ivCardBack, selectedMedia.get(0).getCompressPath(), 1);
                    break;
                case REQUEST_LICENSES:
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    uploadPhoto(ivLicenses, selectedMedia.get(0).getCompressPath(), 2);
                    break;
            }
        }
    }

    private void pickPicture(int requestCode, int type) {
        openPictureSelector(requestCode, type);
    }

    /**
     * A type of 1 opens the gallery and any other value opens the camera. Both are set to select
     * exactly one image, single mode, png format and compression on, and the result comes back to
     * onActivityResult under the given request code.
     */
    private void openPictureSelector(int requestCode, int type) {
        (type == 1
                ? PictureSelector.create(this).openGallery(PickerConfig.ofImage()) : PictureSelector.create(this).openCamera(PickerConfig.ofImage()))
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
                .forResult(requestCode);
    }

    @Override
    public void onClick(View v) {
        // Every branch first asks ClickGuard.isFastClick, so rapid repeat taps are dropped before
        // any action.
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            if (ClickGuard.isFastClick()) return;
            finish();
        } else if (id == R.id.btn_submit) {
            if (ClickGuard.isFastClick()) return;
            submitInfo();
        } else if (id == R.id.ll_card_front) {
            if (ClickGuard.isFastClick()) return;
            showPhotoPopup(llCardFront, REQUEST_CARD_FRONT);
        } else if (id == R.id.ll_card_back) {
            if (ClickGuard.isFastClick()) return;
            showPhotoPopup(llCardBark, REQUEST_CARD_BACK);
        } else if (id == R.id.ll_licenses) {
            if (ClickGuard.isFastClick()) return;
            showPhotoPopup(llLlicenses, REQUEST_LICENSES);
        }

    }

    /**
     * The keyboard is hidden before the popup appears. The popup is created once and reused, and
     * its listener is replaced on every call to capture the current request code. For example,
     * tapping the back slot and then the front slot and choosing gallery calls pickPicture(1001,
     * 1).
     */
    private void showPhotoPopup(View v, int requestCode) {
        DialogUtil.hideKeyboard(v);
        if (photoPopup == null) {
            photoPopup = new PhotoPopupWindow(this);
        }

        photoPopup.setListener(type -> pickPicture(requestCode, type));
        photoPopup.showAtBottom(v);
    }

    /**
     * A new dialog is built on each call. The destroyActivity flag captured in the button listener
     * decides whether the button also finishes the activity.
     */
    private void showResultDialog(String title, String message, String remarkStr, String btnStr, boolean isSuccess, boolean destroyActivity) {
        paySuccessDialog = new PaySuccessDialog();
        paySuccessDialog.setOnButtonClickListener(v -> dismissResultDialog(destroyActivity, v));
        paySuccessDialog.setContent(title, message, remarkStr, btnStr, isSuccess);
        paySuccessDialog.show(getSupportFragmentManager(), "");
    }

    private void dismissResultDialog(boolean destroyActivity, View v) {
        paySuccessDialog.dismiss();
        if (destroyActivity) {
            finish();
        }

    }

    /**
     * Loads into the view with centre crop, showing a colour placeholder while loading, and caches
     * all variants on disk.
     */
    private void displayImage(String url, ImageView view) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(R.color.color_f6)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * Uploads through the shared uploader and, when the returned code is positive, stores and
     * shows the path. Every "_big" in the path is first replaced with "_small", so ".../a_big.png"
     * becomes ".../a_small.png" and that small path is what gets submitted. A code of zero or less
     * shows a toast and leaves the slot's earlier value unchanged.
     */
    private void uploadPhoto(ImageView view, String imgPath, int index) {

        uploader.upLoadPhotos(2, imgPath, new UpLoadPhoto.ResultCallback() {
            @Override
            public void onResult(int code, String imagePath) {
                if (code > 0) {
                    if (imagePath.contains("_big")) {
                        imagePath = imagePath.replace("_big", "_small");
                    }
                    imagePaths[index] = imagePath;
                    displayImage(imagePath, view);
                } else {
                    showToast("图片上传失败");
                }
            }
        });

    }
}
