/*
 * Lets the user add a contact account: a user name, a bank, an account number and an uploaded
 * guarantee-letter image, all sent to the server together. Tapping passBtn opens a photo popup,
 * which starts a gallery or camera picker with request code 188; onActivityResult passes the first
 * image's compressed path to uploadImage, and a successful upload stores the server's image path
 * in authorizationFile and shows that image in passBtn. submitAccount sends nothing until the
 * three text fields are filled and authorizationFile is set. It then builds a ContactAccountBean
 * from the fields, the intent extras and two MMKV values, and on success returns RESULT_OK and
 * finishes. downloadBtn opens a copy-link dialog that copies guaranteeUrl and then shows a share
 * popup.
 */
package com.valsano.user.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import ui.popup.PhotoPopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;

import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.picselector.SpaceImageDetailActivity;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.R2;
import com.valsano.user.model.ContactAccountBean;
import com.valsano.user.model.UpdateImgBean;

import rx.ProgressTransformers;

import selector.PictureSelector;

import ui.dialog.CopyLinkDialog;
import ui.dialog.SharePopup;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ui.callback.ContextActionHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.network2.ApiClient;
import api.service.ApiService;
import net.BaseObserver;
import app.imageload.ImageLoader;
import router.Router;
import common.ApiConfig;
import config.PickerConfig;

/**
 * 联系人账户
 */
public class ContactHeaderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The bound view fields are public because ContactHeaderActivity_ViewBinding assigns them
     * directly as target.field.
     */
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.topBackBtn)
    public FrameLayout topBackBtn;
    @BindView(R2.id.topTitle)
    public TextView topTitle;
    @BindView(R2.id.helpBtn)
    public ShapeTextView helpBtn;
    @BindView(R2.id.passBtn)
    public ImageView passBtn;
    @BindView(R2.id.exampleImg)
    public ImageView exampleImg;
    @BindView(R2.id.downloadBtn)
    public ShapeTextView downloadBtn;
    @BindView(R2.id.parentLayout)
    public RelativeLayout parentLayout;
    @BindView(R2.id.okBtn)
    public ShapeTextView okBtn;
    @BindView(R2.id.companyName)
    public EditText companyName;
    @BindView(R2.id.bankName)
    public EditText bankName;
    @BindView(R2.id.accountName)
    public EditText accountName;

    /**
     * Default MMKV store, read only in submitAccount for companyID and memberID, with "0" as the
     * fallback for each.
     */
    private MMKV kv;
    /**
     * Replaced by the picker's result list in onActivityResult; only its first item is ever used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private String contractId;//合同ID
    private String customerId;//用户ID
    /**
     * Stays null until an upload succeeds, and holds the server's image path rather than the local
     * file; submitAccount will not send while it is empty.
     */
    private String authorizationFile;//保证函
    /**
     * The same link is copied to the clipboard and handed to the share popup, so changing it
     * changes both.
     */
    private String guaranteeUrl = "https://service.example/Images/chengnuohan/baozhenghan.docx";
    /**
     * Created on first use in showShareDialog and reused afterwards; its callback is set again on
     * each show.
     */
    private CopyLinkDialog dialog;
    private SharePopup shareHelper;
    private ContactAccountBean accountBean;
    /**
     * Taken from the launching intent and sent unchanged; it stays null if the extra is absent.
     */
    private String customerAccountId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_header_layout);
        // Binding must follow setContentView so that the views exist, and must precede initView,
        // which dereferences every bound field.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        topBackBtn.setOnClickListener(this);
        helpBtn.setOnClickListener(this);
        passBtn.setOnClickListener(this);
        exampleImg.setOnClickListener(this);
        downloadBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);

        topTitle.setText("添加新户头");
        kv = MMKV.defaultMMKV();
        // The extra keys must match the ones the launching intent uses; a missing extra leaves its
        // field null, and it is submitted as null.
        contractId = getIntent().getStringExtra("contractID");
        customerId = getIntent().getStringExtra("customerID");
        customerAccountId = getIntent().getStringExtra("customerAccountId");
    }

    @Override
    public void onClick(View v) {
        // Only the six views registered in initView route clicks here, so any other id falls
        // through and does nothing.
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.helpBtn) {
            Router.get(ContextActionHandler.class).openPage(this, ApiConfig.BASE_URL + "Commitment.html");
        } else if (id == R.id.passBtn) {
            showPassPopup();
        } else if (id == R.id.exampleImg) {
            previewImage(ApiConfig.BASE_URL + "Images/chengnuohan/chengnuohan.jpg", exampleImg);
        } else if (id == R.id.downloadBtn) {
            showShareDialog();
        } else if (id == R.id.okBtn) {
            submitAccount();
        }
    }

    /**
     * 上传保证函
     */
    private void showPassPopup() {
        // The popup is built once, but its listener is replaced on each tap: index 1 opens the
        // gallery through openImagePicker, and index 2 opens the camera through openImageSelector.
        if (picker == null) picker = new PhotoPopupWindow(this);
        picker.setListener(new PhotoPopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                if (index == 1) openImagePicker();
                else if (index == 2) openImageSelector();
            }
        });
        picker.showAtBottom(passBtn);
    }

    private void openImageSelector() {
        // Camera capture of a single compressed PNG. It uses the same request code, 188, as the
        // gallery picker, so onActivityResult handles both sources the same way.
        PictureSelector.create(this)
                .openCamera(PickerConfig.imageType())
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

    private void openImagePicker() {
        // Gallery variant with the same settings and the same request code as the camera one.
        PictureSelector.create(this)
                .openGallery(PickerConfig.imageType())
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取到图片选择器返回的图片数据
        if (resultCode == RESULT_OK) {
            if (requestCode == 188) {// 188为图片选择器请求码
                selectedMedia.clear();
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                // Only the compressed path is uploaded. If the first item is null or has no
                // compressed path, an error toast is shown and nothing is sent.
                if (selectedMedia.get(0) != null && !TextUtils.isEmpty(selectedMedia.get(0).getCompressPath())) {
                    uploadImage(selectedMedia.get(0).getCompressPath());
                } else ToastHelper.show(ContactHeaderActivity.this, "发生异常");
            }
        }
    }

    /**
     * 上传保证函材料
     */
    private void uploadImage(String path) {
        // Builds a form with a single part named "file" that carries the file's own name, and
        // passes just the parts list to the upload call.
        File file = new File(path);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), fileBody);
        List<MultipartBody.Part> list = builder.build().parts();

        ApiClient.create(ApiService.class)
                .uploadAuthorizationFile(list)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<UpdateImgBean>() {
                    @Override
                    public void onSuccess(UpdateImgBean bean) {
                        ToastHelper.show(ContactHeaderActivity.this, bean.getMsg());
                        // Success needs status 200 and a result string that parses to a positive
                        // integer; for a result of "0", only the server's message is shown and
                        // authorizationFile keeps its earlier value.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            // Removes the button's background so that only the loaded image shows,
                            // with the guarantee-letter drawable as placeholder and error image.
                            passBtn.setBackgroundResource(0);
                            authorizationFile = bean.getImgpath();
                            ImageLoader.with(ContactHeaderActivity.this).load(bean.getImgpath()).placeholder(R.drawable.pass_baozhenghan).error(R.drawable.pass_baozhenghan).into(passBtn);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastHelper.show(ContactHeaderActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * 预览图片
     */
    private void previewImage(String imgUrl, ImageView imgView) {
        // An empty URL returns before any activity is started.
        if (TextUtils.isEmpty(imgUrl)) return;
        Intent intent = new Intent(this, SpaceImageDetailActivity.class);
        intent.putExtra("image", imgUrl);
        int[] location = new int[2];
        imgView.getLocationOnScreen(location);
        startActivity(intent);
        // Zero for both animations turns off the activity transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 提交联系方式
     */
    private void submitAccount() {
        // The checks run in order and stop at the first empty field, so only one toast appears;
        // the upload check runs last.
        if (TextUtils.isEmpty(companyName.getText().toString())) {
            ToastHelper.show(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(bankName.getText().toString())) {
            ToastHelper.show(this, "请输入银行卡开户行");
            return;
        }
        if (TextUtils.isEmpty(accountName.getText().toString())) {
            ToastHelper.show(this, "请输入银行卡账号");
            return;
        }
        if (TextUtils.isEmpty(authorizationFile)) {
            ToastHelper.show(this, "请上传保证函");
            return;
        }

        // A new bean is built on each submit, so nothing from an earlier attempt carries over.
        accountBean = new ContactAccountBean();
        accountBean.setCustomerID(customerId);
        accountBean.setContractID(contractId);
        accountBean.setCustomerAccountId(customerAccountId);
        accountBean.setcAccount(bankName.getText().toString());//银行名称
        accountBean.setAccountName(companyName.getText().toString());//用户名称
        accountBean.setAccountNumber(accountName.getText().toString());//账号
        // Every account submitted from this screen is flagged as the default with "1".
        accountBean.setIsDefault("1");
        accountBean.setAuthorizationFile(authorizationFile);//保证函附件
        // Both ids fall back to "0" when their MMKV key is missing.
        accountBean.setAccountEpId(kv.decodeString("companyID", "0"));
        accountBean.setUserId(kv.decodeString("memberID", "0"));

        ApiClient.create(ApiService.class)
                .manageCustomerAccount(accountBean)
                .compose(ProgressTransformers.ioToMain())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastHelper.show(ContactHeaderActivity.this, bean.getMsg());
                        // Uses the same success rule as the upload. On failure the screen stays
                        // open with the server's message, so the user can correct the fields and
                        // submit again.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
    }

    /**
     * 保证函生成下载
     */
    private void showShareDialog() {
        // The order inside onCopy matters: the link is copied, the dialog is closed, and then the
        // share popup is shown anchored on parentLayout.
        if (dialog == null) dialog = new CopyLinkDialog(this);
        dialog.setCallback(new CopyLinkDialog.OnCopyListener() {
            @Override
            public void onCopy() {
                copyUrlToClipboard();
                dialog.dismiss();
                if (shareHelper == null) shareHelper = new SharePopup();
                shareHelper.show(parentLayout, ContactHeaderActivity.this, guaranteeUrl);
            }
        });
        dialog.show();
    }

    /**
     * Puts guaranteeUrl on the clipboard as plain text under the label "Label", then confirms with
     * a toast.
     */
    public void copyUrlToClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", guaranteeUrl);
        clipboardManager.setPrimaryClip(clipData);
        ToastHelper.show(this, "复制成功");
    }

    /**
     * Created on first use in showPassPopup and reused for every later tap on passBtn.
     */
    private PhotoPopupWindow picker;
}
