/*
 * Drives a page with three tab buttons, voice dictation and media picking. initView builds a pager
 * of three ZhaoHuoRecordFragment pages with tabs. initListener wires the click handlers and
 * creates the preference store, the speech recognizer, its dialog and the photo popup; the
 * dictation and photo paths in onClick use those objects, so initListener must have run first.
 * Dictation results arrive as JSON chunks, are stored by their sn value and joined into contentTv.
 * Picked media come back through onActivityResult as a list of files, and onDestroy cancels and
 * releases the recognizer and dialog.
 */
package com.valsano.home.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import ui.fragment.base.LazyLoadFragment;

import butterknife.BindView;

import util.ClickGuard;
import util.LogUtil;
import util.ResultParser;
import toasts.ToastHelper;

import com.google.android.material.tabs.TabLayout;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ShapeTextView;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.home.R;

import selector.PictureSelector;

import config.PickerConfig;

import popup.PhotoPickPopup;

import cleanup.ActivityResourceReleaser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pager.OrderPagerAdapter;

/**
 * 找货
 *
 */
public class ZHaoHuoFragment extends LazyLoadFragment implements View.OnClickListener {

    /**
     * The three ShapeTextView buttons act as tabs; onClick toggles which of fastLayout,
     * recordLayout and caiGouLayout is visible.
     */
    @BindView(2805)
    public ShapeTextView fastBtn;
    @BindView(3138)
    public ShapeTextView recordBtn;
    @BindView(3153)
    public ShapeTextView releaseBtn;
    @BindView(3139)
    public LinearLayout recordLayout;
    @BindView(2806)
    public RelativeLayout fastLayout;
    @BindView(2691)
    public LinearLayout caiGouLayout;
    @BindView(3141)
    public ViewPager recordViewpager;
    @BindView(3140)
    public TabLayout recordTabLayout;
    @BindView(3101)
    public LinearLayout photoLayout;
    @BindView(3470)
    public LinearLayout vedioLayout;
    @BindView(2751)
    public TextView contentTv;

    /**
     * initView creates one pager page per entry, so these labels also set the page count.
     */
    public ArrayList<String> titles = new ArrayList<>();

    private PhotoPickPopup photoPicker;

    /**
     * openPicker empties this list before passing it to the image picker as the earlier selection,
     * so each pick starts with nothing preselected.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<File> selectedFiles = new ArrayList<>();
    /**
     * Holds the return code of the last startListening call made without the dialog.
     */
    public int errorCode = 0;

    // 语音转文字对象
    private SpeechRecognizer mIat;
    // 语音识别动画
    private RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * Null until initListener assigns it; initParam and the dictation click both read it.
     */
    private MMKV mSharedPreferences;

    /**
     * onResult posts message 1 here during continuous dictation; its case does nothing.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    break;
            }
        }
    };
    /**
     * The recognizer and the dialog share this listener, so an init failure in either shows the
     * same toast with its code.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            LogUtil.log( "TAG", "SpeechRecognizer init() code = " + code);
            if (code != ErrorCode.SUCCESS) {
                ToastHelper.show(getContext(),"初始化失败，错误码：" + code);
            }
        }
    };

    private static int state;

    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * "zh_cn" sends initParam into the branch that also sets an accent.
     */
    private String language = "zh_cn";//识别语言
    /**
     * "json" makes onResult use appendResult; "plain" makes it append the raw text to resultBuffer
     * instead.
     */
    private String resultType = "json";//结果内容数据格式

    public static String getAudioPath() {
        // With external storage mounted, the path is the storage root plus "/query.wav"; otherwise
        // it is the bare relative name "query.wav".
        String path = isSdCardMounted() ? Environment.getExternalStorageDirectory().getAbsolutePath() + "/query.wav" : "query.wav";
        return path;
    }

    public static boolean isSdCardMounted() {
        // Only the exact MEDIA_MOUNTED state counts, so storage mounted read-only reports false.
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public ZHaoHuoFragment() {
    }

    public static ZHaoHuoFragment newInstance(String datas) {
        Bundle args = new Bundle();
        ZHaoHuoFragment fragment = new ZHaoHuoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 听写监听器
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            ToastHelper.show(getContext(),"开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            ToastHelper.show(getContext(),error.getPlainDescription(true));

        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            ToastHelper.show(getContext(),"结束说话");
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            LogUtil.log( "TAG", results.getResultString());

            if (resultType.equals("json")) {
                appendResult(results);
            } else if (resultType.equals("plain")) {
                resultBuffer.append(results.getResultString());
                contentTv.setText(resultBuffer.toString());
            }

            // The single & evaluates both flags. With isContinuous false, as declared, nothing is
            // posted; when it is true, only the last chunk schedules message 1 after 100 ms.
            if (isContinuous & isLast) {
                // 连续识别时，延迟发送消息
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessageDelayed(message,100);
            }

        }

        // Runs on each volume update, so toasts repeat while the user is speaking.
        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            ToastHelper.show(getContext(),"当前正在说话，音量大小：" + volume);
            LogUtil.log( "TAG", "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    private boolean isContinuous = false;
    /**
     * Only the plain result path uses this buffer. Unlike mIatResults, it is not cleared when a
     * new dictation starts, so plain text keeps accumulating across sessions.
     */
    private StringBuffer resultBuffer = new StringBuffer();


    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {

        // Dialog results always take the JSON path, whatever resultType holds, and isLast is
        // ignored.
        public void onResult(RecognizerResult results, boolean isLast) {

            appendResult(results);

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            ToastHelper.show(getContext(),error.getPlainDescription(true));
        }

    };

    private void appendResult(RecognizerResult results) {
        // ResultParser supplies the recognised text, while the sn value read below becomes the
        // chunk's key.
        String text = ResultParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            // optString yields an empty string when sn is absent. If the result is not valid JSON,
            // sn stays null and the text is stored under the null key.
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // mIatResults is a LinkedHashMap, so keys keep their first insertion order and a repeated
        // sn replaces its text in place. Example: sn "1" gives "hello" and sn "2" gives " world";
        // a later sn "1" with "hi" then yields "hi world".
        mIatResults.put(sn, text);

        // This local buffer shadows the field. The whole text is rebuilt from every stored chunk
        // on each result, so contentTv shows the full dictation so far.
        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        contentTv.setText(resultBuffer.toString());
    }

    private void openPicker(boolean isVedio) {
        selectedMedia.clear();
        if (isVedio) {//摄像，录视频
            // Video path: exactly one item, with camera capture disabled.
            PictureSelector.create(ZHaoHuoFragment.this)//图片选择
                    .setVideoConfig(PickerConfig.defaultConfig())
                    .maxSelectNum(1)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .selectionMode(1)// 多选 or 单选
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .isCamera(false)
                    .forResult(REQUEST_CODE);
        } else {
            // Image path: one to three items, written with a .png suffix.
            PictureSelector.create(ZHaoHuoFragment.this)
                    .setImageConfig(PickerConfig.defaultConfig())
                    .maxSelectNum(3)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .videoMaxNum(3)
                    .selectionMode(2)// 多选 or 单选
                    .setOutputSuffix(".png")
                    .enableCrop(false)// 是否裁剪
                    .compress(true)// 是否压缩
                    .selectionList(selectedMedia)//是否有选过
                    .forResult(REQUEST_CODE);
        }
    }

    /**
     * onActivityResult matches this same code and ignores any other request code.
     */
    private static final int REQUEST_CODE = 188;

    /**
     * Clearing PARAMS first removes any setting left from an earlier session before the rest are
     * applied. It needs mIat and mSharedPreferences, both made in initListener. Because it runs on
     * every dictation click, preference changes take effect on the next session.
     */
    public void initParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        if (language.equals("zh_cn")) {
            // The accent comes from the "iat_language_preference" entry, defaults to "mandarin",
            // and is set only for zh_cn.
            String lag = mSharedPreferences.decodeString("iat_language_preference",
                    "mandarin");
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);
        } else {
            mIat.setParameter(SpeechConstant.LANGUAGE, language);
        }
        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,默认：1（有标点）
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // The session audio is saved as WAV at the path from getAudioPath.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, getAudioPath());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, which leaves the previous selection in place.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case REQUEST_CODE:
                    try {
                    // selectedMedia and selectedFiles are both replaced, so the toast
                    // counts only the latest pick.
                    selectedMedia = PictureSelector
                            .obtainResult(data);
                    // Example: picking two images after three earlier ones leaves selectedFiles
                    // with two files, each built from the item's compressed path.
                    selectedFiles.clear();
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        LogUtil.log( "TAG", selectedMedia.get(i).getCompressPath());
                        File file = new File(selectedMedia.get(i).getCompressPath());
                        selectedFiles.add(file);
                    }
                    ToastHelper.show(getContext(),"图片已选取" + selectedFiles.size() + "张，等待网络上传");
                    }catch (Exception e){
                        // Any exception here is printed. selectedMedia may already hold the new
                        // list while selectedFiles holds only the files added before the failure.
                        e.printStackTrace();
                    }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.zhaohuo_fragment_layout;
    }

    @Override
    public void onFirstVisible() {
    }

    @Override
    public void initView() {
        // Each page is a new ZhaoHuoRecordFragment, giving three pages for the three titles; the
        // child fragment manager keeps them nested in this fragment.
        ArrayList<Fragment> fragments = new ArrayList<>();
        titles.add("待审核");
        titles.add("找货中");
        titles.add("找货截止");
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(ZhaoHuoRecordFragment.newInstance());
        }
        OrderPagerAdapter mPagerAdapter = new OrderPagerAdapter(getChildFragmentManager());
        mPagerAdapter.setData(titles, fragments);
        recordViewpager.setAdapter(mPagerAdapter);
        recordTabLayout.setupWithViewPager(recordViewpager);
    }

    @Override
    public void initListener() {

        // Assigned before any click handler is set, so initParam and the dictation click find it
        // non-null.
        mSharedPreferences= MMKV.defaultMMKV();

        fastBtn.setOnClickListener(this);
        recordBtn.setOnClickListener(this);
        vedioLayout.setOnClickListener(this);
        photoLayout.setOnClickListener(this);
        releaseBtn.setOnClickListener(this);

        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        this.mIat = SpeechRecognizer.createRecognizer(getContext(), mInitListener);

        // 初始化听写Dialog
        this.mIatDialog = new RecognizerDialog(getContext(), mInitListener);

        // onTakePhoto opens the single-video picker, and onSelectAlbum opens the multi-image picker.
        photoPicker = new PhotoPickPopup();
        photoPicker.setListener(new PhotoPickPopup.PhotoPickListener() {
            @Override
            public void onTakePhoto() {
                openPicker(true);
            }

            @Override
            public void onSelectAlbum() {
                openPicker(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // recordBtn and fastBtn each show their own panel and colour their own label orange,
        // greying the other two labels.
        if (id == R.id.recordBtn) {
            fastLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.VISIBLE);
            caiGouLayout.setVisibility(View.GONE);
            fastBtn.setTextColor(getContext().getResources().getColor(R.color.home_text_gray));
            recordBtn.setTextColor(getContext().getResources().getColor(R.color.orange));
            releaseBtn.setTextColor(getContext().getResources().getColor(R.color.home_text_gray));
        } else if (id == R.id.fastBtn) {
            fastLayout.setVisibility(View.VISIBLE);
            recordLayout.setVisibility(View.GONE);
            caiGouLayout.setVisibility(View.GONE);
            fastBtn.setTextColor(getContext().getResources().getColor(R.color.orange));
            recordBtn.setTextColor(getContext().getResources().getColor(R.color.home_text_gray));
            releaseBtn.setTextColor(getContext().getResources().getColor(R.color.home_text_gray));
        } else if (id == R.id.releaseBtn) {
            // releaseBtn switches to caiGouLayout but leaves all three label colours unchanged.
            fastLayout.setVisibility(View.GONE);
            recordLayout.setVisibility(View.GONE);
            caiGouLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.photoLayout) {
            // When ClickGuard reports a fast click, the popup is not shown.
            if (ClickGuard.isFastClick()) {
                return;
            }
            if (photoPicker == null) {
                photoPicker = new PhotoPickPopup();
            }
            photoPicker.show(photoLayout, getActivity());
        } else if (id == R.id.vedioLayout) {
            // 设置参数
            initParam();
            // Emptying the stored chunks makes the next result rebuild contentTv from this
            // session's chunks only.
            mIatResults.clear();
            // "iat_show" defaults to true, so the dialog path runs unless that preference is set
            // to false.
            boolean isShowDialog = mSharedPreferences.decodeBool("iat_show", true);
            if (isShowDialog) {
                // 显示听写对话框
                mIatDialog.setListener(mRecognizerDialogListener);
                mIatDialog.show();
                ToastHelper.show(getContext(),getString(R.string.text_begin));
            } else {
                // 不显示听写对话框
                errorCode = mIat.startListening(mRecognizerListener);
                // A non-success code is shown in a toast and also kept in errorCode.
                if (errorCode != ErrorCode.SUCCESS) {
                    ToastHelper.show(getContext(),"听写失败,错误码：" + errorCode);
                } else {
                    ToastHelper.show(getContext(),getString(R.string.text_begin));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // cancel stops any running session before destroy releases the recognizer; the null checks
        // cover the case where initListener never ran.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
        if (mIatDialog != null) {
            mIatDialog.dismiss();
        }
        super.onDestroy();
        ActivityResourceReleaser.release(getContext());
    }

  }
