/*
 * Collects feedback: loads the feedback types when created, lets the user pick one in
 * FeedbackPopup, and sends the chosen type, content and contact with addAccusation. The loaded
 * list in types and the chosen id in typeId are shared by the load, the popup callback and submit.
 * Submitting needs a type and non-blank content, and only a positive reply closes the screen.
 */
package com.valsano.user.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.user.model.AddAccusationBean;
import com.valsano.user.model.GetAccusationTypeBean;

import api.service.ApiService;
import app.network2.ApiClient;
import net.BaseObserver;
import rx.ProgressTransformers;
import toasts.ToastHelper;
import ui.dialog.FeedbackPopup;

/**
 * Feedback from the account page: the user picks a type (FeedbackPopup, types from the server),
 * writes the content and optionally a contact, and submits it.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener {

    private TextView typeText;
    private EditText contentEdit;
    private EditText contactEdit;
    /**
     * Null until the load succeeds; tapping the type field before then retries the load instead of
     * opening the popup.
     */
    private GetAccusationTypeBean types;
    /**
     * Id of the confirmed type as text; empty until a pick is confirmed, which submit checks
     * first.
     */
    private String typeId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initTitle("意见反馈");
        typeText = $(R.id.feedbackType);
        contentEdit = $(R.id.feedbackContent);
        contactEdit = $(R.id.feedbackContact);
        $(R.id.backImageView).setBackgroundResource(R.drawable.top_back_pic);
        $(R.id.topBackBtn).setOnClickListener(this);
        typeText.setOnClickListener(this);
        $(R.id.feedbackSubmit).setOnClickListener(this);
        loadTypes();
    }

    private void loadTypes() {
        ApiClient.create(ApiService.class).getAccusationType()
                .compose(ProgressTransformers.withProgressText(this, ""))
                .subscribe(new BaseObserver<GetAccusationTypeBean>() {
                    @Override
                    public void onSuccess(GetAccusationTypeBean bean) {
                        // Only a 200 reply with a positive numeric result is kept; otherwise the
                        // message shows and types stays null.
                        if (bean.getStatuscode() == 200 && Integer.parseInt(bean.getResult()) > 0) {
                            types = bean;
                        } else {
                            ToastHelper.show(FeedbackActivity.this, bean.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.topBackBtn) {
            finish();
        } else if (id == R.id.feedbackType) {
            if (types == null) {
                loadTypes();
                return;
            }
            FeedbackPopup popup = new FeedbackPopup(this, types, $(R.id.feedbackRoot));
            popup.setCallback(this::onTypeChosen);
            popup.show(typeText);
        } else if (id == R.id.feedbackSubmit) {
            submit();
        }
    }

    /**
     * The popup reports each pick and then its outcome in slot 0 ("1" confirmed, "-1" cancelled);
     * a confirmed pick carries the type id in slot 1.
     */
    private void onTypeChosen(String[] typeCode) {
        // A cancelled pick, or one without an id, keeps the previous choice.
        if (!"1".equals(typeCode[0]) || typeCode[1] == null) {
            return;
        }
        typeId = typeCode[1];
        for (GetAccusationTypeBean type : types.getData()) {
            // Ids are compared as text, since the list holds them as ints; the matching name is
            // shown in the type field.
            if (typeId.equals(String.valueOf(type.getAccusationTypeId()))) {
                typeText.setText(type.getTypeName());
            }
        }
    }

    private void submit() {
        if (TextUtils.isEmpty(typeId)) {
            ToastHelper.show(this, "请选择反馈类型");
            return;
        }
        // Text that is blank after trimming counts as empty.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            ToastHelper.show(this, "请填写反馈内容");
            return;
        }
        AddAccusationBean bean = new AddAccusationBean();
        // memberID from the default MMKV store, "0" when absent; a non-numeric value throws
        // NumberFormatException.
        bean.setMemberId(Integer.parseInt(MMKV.defaultMMKV().decodeString("memberID", "0")));
        bean.setAccusationTypeId(Integer.parseInt(typeId));
        bean.setContent(contentEdit.getText().toString().trim());
        bean.setContact(contactEdit.getText().toString().trim());
        // No images are sent with the feedback.
        bean.setImagePaths("");
        ApiClient.create(ApiService.class).addAccusation(bean)
                .compose(ProgressTransformers.withProgressTextFlag(this, "正在提交信息", false))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The server's message shows either way; the screen closes only on status
                        // 200 with a positive result.
                        ToastHelper.show(FeedbackActivity.this, result.getMsg());
                        if (result.getStatuscode() == 200 && Integer.parseInt(result.getResult()) > 0) {
                            finish();
                        }
                    }
                });
    }
}
