/*
 * Fragment for the account screen: it binds its views, then on every resume reads the stored
 * member id and either requests member and company data or resets the views to a logged-out state.
 * The two requests hand their results to observer objects built with this fragment. Clicks are
 * routed by view id to other pages, many behind a fast-click guard, a login check, or both. Avatar
 * picks and preference-setting results return through onActivityResult, keyed by the request codes
 * this class passes out.
 */
package com.taltadex.user.fragment;

import callback.CompanyStatusObserver;
import callback.HelperListener;
import callback.MemberInfoObserver;
import callback.RefreshListener;

import selector.PicSelector;

import util.MessageBus;
import util.LoginUtils;
import util.ToastUtils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.R;
import com.taltadex.user.ui.EditCompanyInformationActivity;
import com.taltadex.user.ui.EditSelfinformationActivity;
import com.taltadex.user.ui.FeedbackActivity;
import com.taltadex.user.ui.SettingActivity;
import com.taltadex.user.ui.UserLoveSettingActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.CutCircleHeadImg;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.model.UserBean;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mimetype.SelectorConfig;

import resource.ResourceManager;

import base.BaseFragment;

import api.ApiService;

import common.RetrofitClient;
import common.StringUtil;

import route.LoginRoute;
import route.MessageRoute;
import route.OrderRoute;
import route.WebRoute;

import transformer.LoadingTransformer;

import image.ImageLoader;

import helper.RefreshHelper;

import router.Router;

import event.MessageEvent;

public class AccountFragment extends BaseFragment
    implements View.OnClickListener{
  /**
   * The arguments are an empty Bundle; nothing in this class reads them.
   */
  public static AccountFragment newInstance(){
    AccountFragment fragment = new AccountFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  // Entry points used by the callbacks in the callback package
  public static void refreshMemberInfo(AccountFragment fragment) {
    fragment.loadMemberInfo();
  }

  public static void selectPicture(AccountFragment fragment, boolean fromCamera) {
    fragment.openPicSelector(fromCamera);
  }

  /**
   * showUser reads user.getData() at once and calls saveUser on it, so a user whose data is null
   * throws here.
   */
  public static void bindUser(AccountFragment fragment, UserBean user) {
    fragment.showUser(user);
  }

  /**
   * Re-read from storage on every resume, defaulting to "0" when no value is stored, so the
   * emptiness check in loadMemberInfo only fires when an empty string was stored.
   */
  public String memberId;
  /**
   * Cleared before each picker launch and replaced by the picker's result list when an image comes
   * back.
   */
  public List<LocalMedia> selectedMedia = new ArrayList<>();
  /**
   * Set in initViews, which runs from onCreateView, so it is ready before onResume reads it.
   */
  public MMKV storage;
  public int pageIndex = 0;
  public ProgressDialog progressDialog;

  /**
   * Filled by ButterKnife.bind in onCreateView; every bound view is null before that call.
   */
  @BindView(2905) public SmartRefreshLayout refresh_layout;
  @BindView(2933) public ScrollView scrollview;
  @BindView(3133) public View username_layout;
  @BindView(2680) public CutCircleHeadImg headPic;
  @BindView(2528) public ImageView arrowBtn;
  @BindView(3131) public TextView userName;
  @BindView(3110) public TextView tv_status;
  @BindView(3104) public ShapeTextView tv_register_or_login;
  @BindView(3094) public TextView tv_jiaoyiwancheng;
  @BindView(3084) public TextView tv_daifukuan;
  @BindView(3085) public TextView tv_daiqueren;
  @BindView(3083) public TextView tv_daifahuo;
  @BindView(3086) public TextView tv_daishouhuo;
  @BindView(3096) public TextView tv_message;
  @BindView(2740) public View layout_my_order;
  @BindView(3045) public Toolbar toolbar;

  @BindView(2456) public RelativeLayout aboutLayout;
  @BindView(2543) public RelativeLayout backLayout;
  @BindView(2587) public RelativeLayout companyLayout;
  @BindView(2768) public RelativeLayout loveSettingLayout;
  @BindView(2952) public RelativeLayout serviceLayout;
  @BindView(2953) public RelativeLayout settingLayout;
  @BindView(3119) public ImageView tz;

  public RefreshHelper refresher;

  @Override
  public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.account_layout, container, false);
    // Binding must come first: the toolbar passed to ImmersionBar and every view initViews touches
    // are null until it runs.
    ButterKnife.bind(this,inflate);
    ImmersionBar.setTitleBar(this,toolbar);
    ImmersionBar.with(this).statusBarDarkFont(true).init();
    initViews(inflate);
    return inflate;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ResourceManager.release(getContext());
  }

  @SuppressLint("NewApi")
  private void initViews(View view) {
    storage = MMKV.defaultMMKV();
    refresher = new RefreshHelper();
    tv_register_or_login.setOnClickListener(this);
    aboutLayout.setOnClickListener(this);
    tz.setOnClickListener(this);
    tv_message.setOnClickListener(this);
    headPic.setOnClickListener(this);
    backLayout.setOnClickListener(this);
    serviceLayout.setOnClickListener(this);
    settingLayout.setOnClickListener(this);
    loveSettingLayout.setOnClickListener(this);
    companyLayout.setOnClickListener(this);
    username_layout.setOnClickListener(this);

    // 个人中心界面订单操作
    tv_jiaoyiwancheng.setOnClickListener(this);
    tv_daiqueren.setOnClickListener(this);
    tv_daifukuan.setOnClickListener(this);
    tv_daifahuo.setOnClickListener(this);
    tv_daishouhuo.setOnClickListener(this);
    layout_my_order.setOnClickListener(this);


    // Load-more is switched off, so the layout only offers pull-to-refresh, handled by a
    // RefreshListener that holds this fragment.
    refresh_layout.setRefreshHeader(
        new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.Scale));
    refresh_layout.setEnableLoadMore(false);
    refresh_layout.setOnRefreshListener(new RefreshListener(this));
    refresher.setListener(new HelperListener(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Read on each resume so an id stored while another screen was open is picked up on return.
    memberId = storage.decodeString("memberID", "0");
    if (LoginUtils.isLogin()) {
      loadMemberInfo();
      loadCompanyStatus();
    } else {
      // Logged-out look: profile row hidden, login button shown, status hidden but still taking
      // its space, and the default avatar loaded.
      username_layout.setVisibility(View.GONE);
      tv_register_or_login.setVisibility(View.VISIBLE);
      tv_register_or_login.setText("注册/登录");
      tv_status.setVisibility(View.INVISIBLE);
      ImageLoader.with(getContext())
          .loadRes(R.drawable.user_photo)
          .error(R.drawable.user_photo)
          .placeholder(R.drawable.user_photo)
          .into(headPic);
    }
  }

  private void loadMemberInfo() {
    // With no id the pull-to-refresh spinner is finished here, since no request will complete it.
    if (TextUtils.isEmpty(memberId)) {
      tv_status.setVisibility(View.INVISIBLE);
      refresh_layout.finishRefresh();
      return;
    }

    // The host activity must be a BaseActivity for the loading transformer; any other host makes
    // this cast throw.
    RetrofitClient.create(ApiService.class)
        .getMemberInfo(memberId)
        .compose(LoadingTransformer.applyCancelable(
            ((BaseActivity) getActivity()), "正在获取信息", false))
        .subscribe(new MemberInfoObserver(this));
  }

  private void loadCompanyStatus() {
    String companyID = storage.decodeString("companyID");
    // The company id is written by showUser only when the member data has one; without it no
    // status request is made and the status view stays hidden.
    if (TextUtils.isEmpty(companyID)) {
      tv_status.setVisibility(View.INVISIBLE);
      return;
    }

    RetrofitClient.create(ApiService.class)
        .getCompanyStatus(companyID)
        .compose(LoadingTransformer.apply((BaseActivity) getActivity(), ""))
        .subscribe(new CompanyStatusObserver(this));
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed results are ignored for every request code.
    if (resultCode == Activity.RESULT_OK) {
      switch (requestCode) {
        // Request code passed by openPicSelector. The cut path of the first selected item is
        // shown, or its original path when it was not cropped. Any failure, such as an empty
        // result, is printed and the avatar stays as it was.
        case 188:
          try {
            selectedMedia = PicSelector.obtainMultipleResult(data);
            String picPath = selectedMedia.get(0).getCutPath();
            if (TextUtils.isEmpty(picPath)) {
              picPath = selectedMedia.get(0).getPath();
            }
            // A sample size of 1 decodes the image at full resolution.
            Bitmap bitmap = BitmapFactory.decodeFile(picPath,
                createSampleOptions(1));
            headPic.setImageBitmap(bitmap);
          } catch (Exception e) {
            e.printStackTrace();
          }
          break;
        // Request code used when opening the preference settings; a returned type of "16" or "15"
        // posts the matching event, and any other or empty type does nothing.
        case 10002:
          if (!TextUtils.isEmpty(data.getStringExtra("type"))) {
            if ("16".equals(data.getStringExtra("type"))) {
              MessageBus.getDefault().post(new MessageEvent("turnZiXun"));
            } else if ("15".equals(data.getStringExtra("type"))) {
              MessageBus.getDefault().post(new MessageEvent("turnHQ"));
            }
          }
          break;
        default:
          break;
      }
    }
  }

  /**
   * Asks for garbage collection before each decode and marks the bitmap purgeable. inSampleSize
   * divides each dimension: 1 keeps a 1200x800 image whole, while 2 would give 600x400, a quarter
   * of the pixels.
   */
  private BitmapFactory.Options createSampleOptions(int sampleSize) {
    System.gc();
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPurgeable = true;
    options.inSampleSize = sampleSize;
    return options;
  }



  @Override
  public void onClick(View v) {
    // Dispatch by view id; where a branch has the fast-click guard, it returns before any login
    // check or navigation, so a quick second tap does nothing.
    int id = v.getId();
    if (id == R.id.settingLayout) {
      if (LoginUtils.isFastClick()) return;
      startActivity(new Intent(getActivity(), SettingActivity.class));
    } else if (id == R.id.backLayout) {
      if (LoginUtils.isFastClick()) return;
      openFeedback();
    } else if (id == R.id.headPic) {
      if (LoginUtils.isFastClick()) return;
      openSelfEdit();
    } else if (id == R.id.loveSettingLayout) {
      if (LoginUtils.isFastClick()) return;
      if (LoginUtils.isLogin()) {
        // Its result arrives in onActivityResult under this same code.
        startActivityForResult(new Intent(getContext(), UserLoveSettingActivity.class), 10002);
      } else {
        ToastUtils.show(getContext(), "请先登录");
        openLogin();
      }
    } else if (id == R.id.serviceLayout) {
      openAboutPage();
    } else if (id == R.id.settingLayout) {
    } else if (id == R.id.companyLayout) {
      if (LoginUtils.isFastClick()) return;
      openCompanyEdit();
    } else if (id == R.id.aboutLayout) {
      openAboutPage();
    } else if (id == R.id.tv_register_or_login) {
      if (LoginUtils.isFastClick()) return;
      openLogin();
    } else if (id == R.id.arrowBtn) {
      if (LoginUtils.isFastClick()) return;
      openSelfEdit();
    } else if (id == R.id.userName) {
      if (LoginUtils.isFastClick()) return;
      openSelfEdit();
    } else if (id == R.id.username_layout) {
      if (LoginUtils.isFastClick()) return;
      openSelfEdit();
    }  else if (id == R.id.tv_daiqueren) {
      // Each status entry maps to a fixed position from 1 to 5 and the overall order entry to 0;
      // the value is passed to the order route unchanged.
      openOrderList(1);
    } else if (id == R.id.tv_daifukuan) {
      openOrderList(2);
    } else if (id == R.id.tv_daifahuo) {
      openOrderList(3);
    } else if (id == R.id.tv_daishouhuo) {
      openOrderList(4);
    } else if (id == R.id.tv_jiaoyiwancheng) {
      openOrderList(5);
    } else if (id == R.id.layout_my_order) {
      openOrderList(0);
    } else if (id == R.id.tv_message) {
      openMessages();
    } else if (id == R.id.tz) {
      openMessages();
    }
  }


  private void showUser(UserBean user) {
    UserBean userInfo = user.getData();
    // The inner data object saves itself before any view is updated.
    userInfo.saveUser(userInfo);
    username_layout.setVisibility(View.VISIBLE);
    tv_register_or_login.setVisibility(View.GONE);

    // Badge text: a count of 7 shows "7", 150 shows "99+", and zero or less hides the badge while
    // keeping its space.
    int noReadMsgCount = userInfo.getNoReadMsgCount();
    if (noReadMsgCount > 0) {
      tv_message.setVisibility(View.VISIBLE);
      if (userInfo.getNoReadMsgCount() > 99) {
        tv_message.setText(99 + "+");
      } else {
        tv_message.setText(userInfo.getNoReadMsgCount() + "");
      }
    } else {
      tv_message.setVisibility(View.INVISIBLE);
    }

    // With no full name the label is "用户" followed by the mobile number, or "用户" alone when that
    // is also empty.
    if (TextUtils.isEmpty(userInfo.getFullName())) {
      userName.setText("用户" + (TextUtils.isEmpty(userInfo.getMobile()) ? "" : userInfo.getMobile()));
    } else {
      userName.setText(userInfo.getFullName());
    }

    // Only a non-empty company id overwrites the stored one, so an earlier id survives a response
    // without it.
    if (!StringUtil.isEmpty(userInfo.getCompanyID())) {
      storage.encode("companyID", userInfo.getCompanyID());
    }

    ImageLoader.with(getContext())
        .load(userInfo.getUserImg())
        .error(R.drawable.user_photo)
        .placeholder(R.drawable.user_photo)
        .into(headPic);
  }

  private void openPicSelector(boolean fromCamera) {
    // The gallery receives this just-cleared list as its preselection, so every pick starts from
    // nothing.
    selectedMedia.clear();
    if (fromCamera) {
      // Both branches return under request code 188 with exactly one image; only the camera branch
      // enables cropping, so a gallery pick may lack a cut path, which is why onActivityResult
      // falls back to the original path.
      PicSelector.create(this)
          .openCamera(SelectorConfig.ofImage())
          .maxSelectNum(1)
          .minSelectNum(1)
          .selectionMode(1)
          .previewImage(true)
          .previewVideo(false)
          .enableCrop(true)
          .compress(true)
          .showCamera(true)
          .freeCrop(false)
          .circleCrop(false)
          .showCropFrame(false)
          .showCropGrid(false)
          .forResult(188);
    } else {
      PicSelector.create(this)
          .openGallery(SelectorConfig.ofImage())
          .maxSelectNum(1)
          .minSelectNum(1)
          .spanCount(4)
          .selectionMode(1)
          .imageFormat(".png")
          .previewImage(true)
          .previewVideo(false)
          .compress(true)
          .showCamera(true)
          .freeCrop(false)
          .circleCrop(false)
          .selectedMedia(selectedMedia)
          .showCropGrid(false)
          .forResult(188);
    }
  }

  /**
   * Logged-out users go straight to login here, without the toast shown on the feedback, company
   * and order paths.
   */
  private void openSelfEdit() {
    if (LoginUtils.isLogin()) {
      startActivity(new Intent(getActivity(), EditSelfinformationActivity.class));
    } else {
      openLogin();
    }
  }

  private void openLogin() {
    Router.get(LoginRoute.class).open(getContext());
  }

  private void openFeedback() {
    if (LoginUtils.isLogin()) {
      startActivity(new Intent(getActivity(), FeedbackActivity.class));
    } else {
      ToastUtils.show(getContext(), "请先登录");
      openLogin();
    }
  }

  private void openMessages() {
    Router.get(MessageRoute.class).open(getContext());
  }

  private void openCompanyEdit() {
    if (LoginUtils.isLogin()) {
      getContext().startActivity(new Intent(getContext(), EditCompanyInformationActivity.class));
    } else {
      ToastUtils.show(getContext(), "请先登录");
      openLogin();
    }
  }


  private void openAboutPage() {
    // Opens a fixed page through the web route; both the service and about entries land here.
    Router.get(WebRoute.class).open(getContext(), "https://appservice.example/hybrid/about.html");
  }


  /**
   * Login is checked before routing; a logged-out tap shows a toast, opens login and skips the
   * order page.
   */
  private void openOrderList(int pos) {
    if (!LoginUtils.isLogin()) {
      ToastUtils.show(getContext(), "请先登录");
      openLogin();
      return;
    }
    Router.get(OrderRoute.class).open(getContext(), pos);
  }

}
