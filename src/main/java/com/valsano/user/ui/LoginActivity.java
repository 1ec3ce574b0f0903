/*
 * Runs a phone-and-password login screen that also offers QQ and WeChat sign-in. onCreate inflates
 * the layout and lets ButterKnife fill the @BindView fields. initView then looks up the remaining
 * views, sends every click to onClick, and adds text watchers that recolor the login button. A
 * valid submit posts the phone, the encrypted password and a stored device token to loginByPwd. On
 * a positive result the activity saves the returned user, reports RESULT_OK, sends a broadcast and
 * closes. Third-party sign-in goes through UMShareAPI, which gets activity results forwarded from
 * onActivityResult.
 */
package com.valsano.user.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.PhoneValidator;
import util.DialogUtil;
import common.ApiConfig;
import util.LogUtil;
import util.CryptoUtils;
import util.ClickGuard;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;

import ui.callback.ContextActionHandler;

import java.util.HashMap;
import java.util.Map;

import router.Router;
import app.network2.ApiClient;
import app.network2.EmptyUtils;
import api.service.ApiService;
import net.BaseObserver;
import rx.ProgressTransformers;

@SuppressWarnings("deprecation")
public class LoginActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created when a password login request starts; both onSuccess and onError of that request
	 * dismiss it.
	 */
	private ProgressDialog progressDialog;

	public TextView findPasswordView;
	public EditText phoneEdit;
	public EditText passwordEdit;
	public ImageView clearNumberView;

	public ImageView seePasswordView;

	public ImageView backImageView;
	public FrameLayout topBackLayout;
	/**
	 * Each tap on seePassword flips this flag, and togglePasswordVisibility reads it; false
	 * selects masked text.
	 */
	private boolean passwordVisible = false;
	public TextView codeLoginView;
	private String message;
	/**
	 * ButterKnife.bind in onCreate fills the annotated fields; the unannotated view fields are
	 * looked up with $ in initView.
	 */
	@BindView(R.id.image_new)
	public ImageView image_new;

	@BindView(R.id.qq_login)
	public ImageView qq_login;

	@BindView(R.id.we_chat)
	public ImageView we_chat;

	@BindView(R.id.toolbar)
	public Toolbar toolbar;

	@BindView(R.id.loginBtn)
	public ShapeTextView loginBtn;

	@BindView(R.id.xieYiLayout)
	public LinearLayout xieYiLayout;

	/**
	 * Default MMKV store, assigned in initView; the password login reads "deviceToken" from it,
	 * and saveUserInfo writes user fields into it.
	 */
	public MMKV kvStore;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed when the screen opens and pans the window instead of resizing
		// it when the keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		setContentView(R.layout.login_layout);
		// Must run before initView, because initView uses toolbar, qq_login, we_chat, xieYiLayout
		// and loginBtn, which this call fills.
		ButterKnife.bind(this);
		initView();
	}

	private void initView() {
		kvStore = MMKV.defaultMMKV();
		// The status bar is made dark-fonted for every screen, but the toolbar is only offset
		// under the status bar when the layout has one.
		if (toolbar != null) {
			ImmersionBar.setTitleBar(this, toolbar);
		}
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.init();
		codeLoginView = $(R.id.codeLogin);
		findPasswordView = $(R.id.findPassword);
		phoneEdit = $(R.id.phone_edit);
		passwordEdit = $(R.id.password_edit);
		clearNumberView = $(R.id.clearNumber);
		seePasswordView = $(R.id.seePassword);
		backImageView = $(R.id.backImageView);
		topBackLayout = $(R.id.topBackBtn);
		backImageView.setOnClickListener(this);
		seePasswordView.setOnClickListener(this);
		codeLoginView.setOnClickListener(this);
		clearNumberView.setOnClickListener(this);
		topBackLayout.setOnClickListener(this);
		findPasswordView.setOnClickListener(this);
		qq_login.setOnClickListener(this);
		we_chat.setOnClickListener(this);
		xieYiLayout.setOnClickListener(this);
		loginBtn.setOnClickListener(this);
		// Both watchers repeat the same button check, so the color follows whichever field changed
		// last; the color is only a hint, since onClick still validates the fields.
		phoneEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear button shows only while the phone field has text; the button turns to
				// the active color only when both fields are non-empty.
				if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
					clearNumberView.setVisibility(View.GONE);
				} else {
					clearNumberView.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(phoneEdit.getText().toString()) || TextUtils.isEmpty(passwordEdit.getText().toString())) {
					loginBtn.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
					loginBtn.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
				} else {
					loginBtn.setSolidColor(getResources().getColor(R.color.home_news_state_color));
					loginBtn.setTouchColor(getResources().getColor(R.color.home_news_state_color));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		passwordEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The eye icon shows only while the password field has text, so it cannot be
				// tapped on an empty field.
				if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
					seePasswordView.setVisibility(View.GONE);
				} else {
					seePasswordView.setVisibility(View.VISIBLE);
				}
				if (TextUtils.isEmpty(phoneEdit.getText().toString()) || TextUtils.isEmpty(passwordEdit.getText().toString())) {
					loginBtn.setSolidColor(getResources().getColor(R.color.btn_default_bg_color));
					loginBtn.setTouchColor(getResources().getColor(R.color.btn_default_bg_color));
				} else {
					loginBtn.setSolidColor(getResources().getColor(R.color.home_news_state_color));
					loginBtn.setTouchColor(getResources().getColor(R.color.home_news_state_color));
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// UMShareAPI receives the QQ or WeChat authorization result through this call; without it
		// the UMAuthListener in loginWithPlatform would get no result.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		UMShareAPI mShareAPI = UMShareAPI.get(this);
		int id = view.getId();
		if (id == R.id.seePassword) {
			// The flag is flipped before the toggle, so the first tap moves from masked to plain
			// text.
			passwordVisible = !passwordVisible;
			togglePasswordVisibility();
		} else if (id == R.id.xieYiLayout) {
			String url = ApiConfig.BASE_URL + "hybrid/registerAgr.html";
			Router.get(ContextActionHandler.class)
					.openPage(this, url);
		} else if (id == R.id.codeLogin) {
			// Closes this screen, the same as the back buttons, returning to whichever screen
			// opened it.
			finish();
		} else if (id == R.id.clearNumber) {
			phoneEdit.setText("");
		} else if (id == R.id.findPassword) {
			startActivity(new Intent(LoginActivity.this, PasswordActivity.class));
		} else if (id == R.id.topBackBtn || id == R.id.backImageView) {
			finish();
		} else if (id == R.id.qq_login) {
			// ClickGuard drops a repeated tap that comes too soon, so one click cannot start two
			// authorizations.
			if (ClickGuard.isFastClick()) {
				return;
			}
			// Checks that the QQ app is installed; if not, the user gets a toast instead of an
			// authorization attempt.
			if (mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
				loginWithPlatform(SHARE_MEDIA.QQ);
			} else {
				ToastHelper.show(this, "您尚未安装QQ");
			}
		} else if (id == R.id.we_chat) {
			if (ClickGuard.isFastClick()) {
				return;
			}
			if (mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
				loginWithPlatform(SHARE_MEDIA.WEIXIN);
			} else {
				ToastHelper.show(this, "您尚未安装微信");
			}
		} else if (id == R.id.loginBtn) {
			DialogUtil.hideSoftInput(loginBtn);
			// The checks run in this order and stop at the first failure: phone format, empty
			// password, then a length of 6 to 20. For example, a 5- or 21-character password gets
			// the length toast, but an empty one gets the enter-password toast.
			if (!PhoneValidator.isPhoneNumber(phoneEdit.getText().toString())) {
				ToastHelper.show(this, "请输入正确手机号");
			} else if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
				ToastHelper.show(this, "请输入密码");
			} else if (passwordEdit.getText().toString().length() < 6 || passwordEdit.getText().toString().length() > 20) {
				ToastHelper.show(this, "请输入6-20位登录密码");
			} else {
				progressDialog = DialogUtil.showProgress(this, "");
				Map<String, String> paramsMap = new HashMap<>();
				paramsMap.put("mobile", phoneEdit.getText().toString());
				// Only the output of CryptoUtils.encrypt is sent; the plain password never goes
				// into the request map.
				paramsMap.put("password", CryptoUtils.encrypt(passwordEdit.getText().toString()));
				paramsMap.put("deviceToken", kvStore.decodeString("deviceToken"));
				ApiClient.create(ApiService.class)
						.loginByPwd(paramsMap)
						.compose(ProgressTransformers.withProgressTextFlag(this, "正在获取信息", false))
						.subscribe(new BaseObserver<UserBean>() {
							@Override
							public void onSuccess(UserBean data) {
								DialogUtil.dismiss(progressDialog);
								// Login succeeds only when statuscode is 200 and result parses to
								// a number above 0. For example, statuscode 200 with result "0"
								// shows the server's msg and keeps the screen open.
								if (data.getStatuscode() == 200) {
									if (Integer.parseInt(data.getResult()) > 0) {
										ToastHelper.show(LoginActivity.this, "登录成功");
										UserBean userBean = data.getData();
										// The user is stored before RESULT_OK is set and the
										// screen finishes, so the caller can read the saved user
										// right away.
										userBean.saveUser(userBean);
										setResult(Activity.RESULT_OK);
										// Tells any registered receiver for this action that a
										// login has completed.
										sendNeedPubCommentBroadcast();
										finish();
									} else {
										ToastHelper.show(LoginActivity.this, data.getMsg());
									}
								} else {
									ToastHelper.show(LoginActivity.this, data.getMsg());
								}
							}

							@Override
							public void onError(Throwable t) {
								// The base observer handles the error first; the dialog is then
								// dismissed so it does not stay on screen after a failure.
								super.onError(t);
								DialogUtil.dismiss(progressDialog);
							}
						});
			}
		}
	}

	/**
	 * Stacks bitmap2 below bitmap1 in a new ARGB_8888 bitmap as wide as bitmap1. If the widths
	 * differ, bitmap2 is scaled to that width and keeps its aspect ratio. For example, bitmap1 at
	 * 100x50 and bitmap2 at 200x80 give newHeight2 = 80*100/200 = 40, so the result is 100x90. The
	 * integer division truncates any fraction.
	 */
	private Bitmap mergeBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
		int width = bitmap1.getWidth();
		Bitmap mergedBitmap;
		// 判断两个位图的宽度是否相同
		if (bitmap2.getWidth() != width) {
			// 计算第二个位图的新高度
			int newHeight2 = (bitmap2.getHeight() * width) / bitmap2.getWidth();
			// 创建一个合并后的位图对象
			mergedBitmap = Bitmap.createBitmap(width,
					bitmap1.getHeight() + newHeight2, Bitmap.Config.ARGB_8888);
			// 创建画布并绘制两个位图
			Canvas canvas = new Canvas(mergedBitmap);
			// 调整第二个位图的大小和形状以匹配第一个位图的大小和形状
			Bitmap scaledBitmap2 = scaleBitmap(bitmap2, width, newHeight2);
			// 绘制第一个位图到画布中
			canvas.drawBitmap(bitmap1, 0, 0, null);
			// 绘制调整后的第二个位图到画布中
			canvas.drawBitmap(scaledBitmap2, 0, bitmap1.getHeight(), null);
		} else {
			// 创建一个合并后的位图对象
			mergedBitmap = Bitmap.createBitmap(width,
					bitmap1.getHeight() + bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
			// 创建画布并绘制两个位图
			Canvas canvas = new Canvas(mergedBitmap);
			// 绘制第一个位图到画布中
			canvas.drawBitmap(bitmap1, 0, 0, null);
			// 绘制第二个位图到画布中
			canvas.drawBitmap(bitmap2, 0, bitmap1.getHeight(), null);
		}

		return mergedBitmap;
	}

	/**
	 * Scales the whole bitmap through a matrix with separate x and y factors, using bilinear
	 * filtering. For example, 200x80 to 100x40 gives scaleX = scaleY = 0.5.
	 */
	private Bitmap scaleBitmap(Bitmap originalBitmap, int newWidth, int newHeight) {
		// 原始位图的宽度和高度
		int originalWidth = originalBitmap.getWidth();
		int originalHeight = originalBitmap.getHeight();
		// 缩放比例
		float scaleX = (float) newWidth / (float) originalWidth;
		float scaleY = (float) newHeight / (float) originalHeight;
		// 创建缩放矩阵
		Matrix matrix = new Matrix();
		matrix.postScale(scaleX, scaleY);
		// 缩放后的位图对象
		return Bitmap.createBitmap(originalBitmap, 0, 0, originalWidth, originalHeight, matrix, true);
	}

	/**
	 * Writes user fields into kvStore. companyID and fullName are written only when non-empty, so
	 * an earlier stored value survives an empty one. mobile and password are always written, with
	 * "" replacing any old value when empty. The mobile number is stored under both "phone" and
	 * "mobile".
	 */
	private void saveUserInfo(UserBean userInfo) {
		kvStore.encode("memberID", userInfo.getMemberID());
		kvStore.encode("phone", userInfo.getMobile());
		kvStore.encode("openId", userInfo.getOpenId());
		kvStore.encode("userBean", userInfo);

		if (!EmptyUtils.isEmptyString(userInfo.getCompanyID()))
			kvStore.encode("companyID", userInfo.getCompanyID());

		if (!TextUtils.isEmpty(userInfo.getFullName()))
			kvStore.encode("fullName", userInfo.getFullName());

		if (TextUtils.isEmpty(userInfo.getMobile())) {
			kvStore.encode("mobile", "");
		} else {
			kvStore.encode("mobile", userInfo.getMobile());
		}

		if (TextUtils.isEmpty(userInfo.getPassword())) {
			kvStore.encode("password", "");
		} else {
			kvStore.encode("password", userInfo.getPassword());
		}
	}

	private void sendNeedPubCommentBroadcast() {
		// Sends an implicit broadcast with this action and no extras; only receivers registered
		// for this exact action string get it.
		Intent broadcastIntent = new Intent("com.valsano.webview.broadcast.NeedPubCommentReceiver");
		sendBroadcast(broadcastIntent);
	}

	/**
	 * Ignores the platform and prefixes the login word to msg, so "失败" becomes "登录失败".
	 */
	private void showLoginToast(SHARE_MEDIA platform, String msg) {
		ToastHelper.show(this, "登录" + msg);
	}

	private void togglePasswordVisibility() {
		if (passwordVisible) {
			passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
			seePasswordView.setBackgroundResource(R.drawable.see_password_pic);
		} else {
			passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
			seePasswordView.setBackgroundResource(R.drawable.un_see_password);
		}
	}

	/**
	 * isNeedAuthOnGetUserInfo(true) makes getPlatformInfo run authorization before fetching the
	 * profile. The callbacks arrive through onActivityResult. Any exception raised while setting
	 * this up is caught and printed, so a failure shows no toast.
	 */
	private void loginWithPlatform(SHARE_MEDIA platform) {

		try {
			UMShareConfig config = new UMShareConfig();
			config.isNeedAuthOnGetUserInfo(true);
			UMShareAPI.get(this).setShareConfig(config);
			UMShareAPI.get(this).getPlatformInfo(this, platform, new UMAuthListener() {
				@Override
				public void onStart(SHARE_MEDIA platform) {
					//授权开始的回调
				}

				@Override
				public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> map) {
					// A non-null map is read for openid, name, iconurl, unionid and access_token,
					// and then openid, the nickname and the key set are logged. A null map only
					// logs a message.
					if (map != null) {
						map.toString();


						String openid = "";
						String nickName = "";
						String iconurl = "";
						String unionid = "";

						if (map != null) {
							String access_token = map.get("access_token");
							nickName = map.get("name");
							iconurl = map.get("iconurl");
							unionid = map.get("unionid");
							openid = map.get("openid");
							if (SHARE_MEDIA.QQ.equals(platform)) {

							} else if (SHARE_MEDIA.WEIXIN.equals(platform)) {

							}
						}

						LogUtil.debug("TAG", "openid == " + openid);
						LogUtil.debug("TAG", "nickName == " + nickName);
						LogUtil.debug("TAG", "map == " + map.keySet());

					} else {
						LogUtil.debug("TAG", "微信获取取为空");
					}
				}

				// Authorization failure and cancellation each show a short toast built by
				// showLoginToast.
				@Override
				public void onError(SHARE_MEDIA platform, int action, Throwable t) {
					//授权失败的回调
					showLoginToast(platform, "失败");
				}

				@Override
				public void onCancel(SHARE_MEDIA platform, int action) {
					showLoginToast(platform, "取消");
					//授权取消的回调
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Decodes two drawable resources, stacks them with mergeBitmaps and shows the result in
	 * image_new.
	 */
	private void showMergedImage() {
		Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.about_icon);
		Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.acc_resource_icon);

		// 合并两张位图
		Bitmap mergedBitmap = mergeBitmaps(bitmap1, bitmap2);
		// 在ImageView中显示合并后的位图
		image_new.setImageBitmap(mergedBitmap);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
