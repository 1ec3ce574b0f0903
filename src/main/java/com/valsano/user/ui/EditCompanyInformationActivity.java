/*
 * Edits a company profile on one screen. onCreate binds the views, initView wires the click
 * targets and the fixed list of nine main-type labels, and fetchEnterpriseInfo loads the stored
 * company by the companyID in MMKV. showEnterpriseInfo then fills the form and applyMainTypes
 * ticks the matching type checkboxes. The license photo runs from the popup to a picker with
 * request code 188, then onActivityResult, collectCompressPaths and uploadPhotos; the uploaded URL
 * goes into the shared enterpriseInfo bean. Regions are picked one level at a time through
 * loadCityList and one CityPickerPopup, and submitEnterpriseInfo validates the form, builds the
 * bean and posts it.
 */
package com.valsano.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.ButterKnife;

import util.ResultToastUtils;
import toasts.ToastHelper;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.base.model.BaseBean;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;
import com.valsano.user.R;
import com.valsano.common.bean.CityBean;
import com.valsano.user.model.GetEnterpriseInfoByEpIdBean;
import com.valsano.user.model.ManageEnterpriseInfoBean;
import com.valsano.user.utils.uploadphoto.UpLoadPhoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import rx.ProgressTransformers;

import selector.PictureSelector;

import net.BaseObserver;

import ui.popup.PhotoPopupWindow;

import app.ui.CityPickerPopup;

import app.network2.ApiClient;
import app.network2.EmptyUtils;

import api.service.ApiService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCompanyInformationActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.backImageView)
    public ImageView backImageView;
    @BindView(R.id.tv_remain)//剩余字数
    public TextView tv_remain;
    @BindView(R.id.tv_status)//认证状态
    public TextView tv_status;
    @BindView(R.id.tv_save)
    public TextView tv_save;
    @BindView(R.id.layout_refresh)
    public SmartRefreshLayout layout_refresh;
    @BindView(R.id.et_name)
    public EditText et_name;
    @BindView(R.id.et_number_area)  //区域编码
    public EditText et_number_area;
    @BindView(R.id.et_number)//联系电话
    public EditText et_number;
    @BindView(R.id.tv_address)//公司所在地
    public TextView tv_address;
    @BindView(R.id.et_address_detail)//详细地址
    public TextView et_address_detail;
    @BindView(R.id.iv_add_three_to_one)//营业执照
    public ImageView iv_add_three_to_one;
    @BindView(R.id.et_linkman)//业务联系人
    public EditText et_linkman;
    @BindView(R.id.et_link_mobile_phone)//联系人手机号
    public EditText et_link_mobile_phone;
    @BindView(R.id.et_qq)//QQ号码
    public EditText et_qq;
    @BindView(R.id.tv_address_storage)//仓库所在地
    public TextView tv_address_storage;
    @BindView(R.id.et_instance_company)//公司简介
    public EditText et_instance_company;
    @BindView(R.id.gv_type)
    public ZGWGridView gv_type;
    /**
     * Created on first use by showPhotoTypeDialog and reused after that.
     */
    private PhotoPopupWindow photoSelectPopup;

    /**
     * Default MMKV store. The companyID and memberID keys are read from it, and companyID is
     * written after a successful save.
     */
    private MMKV storage = MMKV.defaultMMKV();
    /**
     * Passed this Activity while fields are initialised. It is used only by uploadPhotos to send
     * the compressed license image.
     */
    private UpLoadPhoto uploader = new UpLoadPhoto(this);

    /**
     * Holds the picker result. openPicker clears it and onActivityResult replaces it.
     */
    private   List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Compressed file paths handed to the uploader. Each new picker result clears and refills it.
     */
    private ArrayList<String> compressPaths = new ArrayList<>();

    /**
     * Request body for the save call, created in initView. Loading writes the EpId, the license
     * URL and the main type into it, an upload replaces the license, and submit copies the form
     * fields in.
     */
    private ManageEnterpriseInfoBean enterpriseInfo;

    /**
     * Labels shown in the grid. Index i here lines up with mainTypeChecked[i], and the labels are
     * also the text sent and matched as main types.
     */
    private List<String> mainTypes = new ArrayList<>();

    /**
     * Checkbox state for each label, allocated in initView after the labels are added. The adapter
     * reads it by position, so it must exist before the grid first draws.
     */
    private boolean[] mainTypeChecked;
    /**
     * Set in onClick before the picker opens, and read by the picker callback to choose the
     * TextView to update and whether to copy codes into addressIds.
     */
    private int addressTarget =1;//1表示的是公司所在地，2表示的是仓库所在地

    /**
     * Last picked code at province, city and district level. They are never reset, so a later "-1"
     * confirm can copy a code picked during an earlier session.
     */
    public String provinceCode,cityCode,districtCode;
    /**
     * Index 0 is the province id, 1 the city id and 2 the district id, kept as text. Submit parses
     * indexes 0 and 1 and treats an empty string as 0.
     */
    public String[] addressIds = {"","",""};
    /**
     * Display names per level. They are joined with spaces into the address TextView as the user
     * drills down.
     */
    public String[] addressNames = {"","",""};
    /**
     * Region lists keyed by parent code, with "0" for the top level. Only non-empty responses are
     * stored, so an empty answer is fetched again the next time.
     */
    public Map<String, CityBean> cityCache = new HashMap<>();
    /**
     * The single picker popup. It is set to null when closed, so the next open builds a new one
     * with a fresh listener.
     */
    public CityPickerPopup cityPopup;
    /**
     * Takes the address text from the loaded profile.
     */
    public String address="";

    //主营类型的适配器
    public BaseAdapter typeAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // The count comes from mainTypes, so the grid shows nine cells after initView.
            return mainTypes.size();
        }


        @Override
        public Object getItem(int i) {
            return null;
        }
        @Override
        public long getItemId(int i) {
            return 0;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            View view;
            // Recycles rows through a ViewHolder kept in the view tag, so findViewById runs only
            // once per inflated row.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(EditCompanyInformationActivity.this).inflate(R.layout.item_select_type, null);
                viewHolder.checkBox = (CheckBox) view.findViewById(R.id.cb_item_type);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                view = convertView;
            }

            viewHolder.checkBox.setText(mainTypes.get(position));
            // The state is set on every bind because a recycled view may still show the checkbox
            // state of another position.
            viewHolder.checkBox.setChecked(mainTypeChecked[position]);
            // The listener is replaced on each bind so it captures the current position. It flips
            // the array instead of reading the CheckBox, and it stays in step because the box
            // toggles itself on each click.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For example, a tap on position 2 while it is false stores true, and this is
                    // what submit later reads.
                    mainTypeChecked[position] = !mainTypeChecked[position];
                }
            });

            return view;
        }
    };

    /**
     * Caches the row's CheckBox between recycles.
     */
    public class ViewHolder {

        public CheckBox checkBox;
    }

    //选择图片
    private void openCropPicker() {
        PictureSelector.create(this)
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



    //本地图片的加载
    private void displayMedia(LocalMedia media, ImageView ivThumbnail) {
        //显示压缩的图片
        String imagePath = "";
        // Picks the path to show. A cut but uncompressed image uses its cut path, any compressed
        // image uses its compress path, and the rest use the original. For example, isCut true
        // with isCompressed true takes the second branch.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            imagePath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            imagePath = media.getCompressPath();
        } else {
            // 原图
            imagePath = media.getPath();
        }

        media.isCompressed();
        config.PickerConfig.isPictureType(media.getPictureType());
        media.isCut();
        media.getDuration();

        // Media that are not audio are loaded with Glide: center crop, a colour placeholder and
        // full disk caching.
        if (media.getMimeType() != config.PickerConfig.ofAudio()) {
            //直接用图片
            com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
                    .centerCrop()
                    .placeholder(R.color.color_f6)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
            Glide.with(this)
                    .load(imagePath)
                    .apply(imageOptions)
                    .into(ivThumbnail);
        }
    }


    /**
     * @param useCamera 是否用拍照
     * @param requestCode 选取的状态码
     */
    public  void openPicker(boolean useCamera,int requestCode){
        // Drops the earlier selection before a new picker opens.
        selectedMedia.clear();

        // The caller's requestCode is passed on whichever source is used.
        if (useCamera) {
            //用拍照
            openCameraPicker(requestCode);
        } else {
            //用相册
            openGalleryCropWithPath(requestCode);
        }
    }



    //相机拍照
    private void openCameraPicker(int requestCode) {
        // Camera capture of one image with compression, saving the compressed file under
        // FileUtils.getPath().
        PictureSelector.create(this)
                .openCamera(config.PickerConfig.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .selectionMode(1)
                .enableCrop(false)
                .compress(true)
                .compressSavePath(FileUtils.getPath())
                .hideBottomControls(true)
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .rotateEnabled(false)
                .forResult(requestCode);
    }

    /**
     * @param requestCode 选取的状态码
     */
    private void openGalleryCropWithPath(int requestCode) {
        // Same gallery options as openCropPicker, but with the caller's requestCode and the
        // compressed output saved under FileUtils.getPath().
        PictureSelector.create(this)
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
                .compressSavePath(FileUtils.getPath())
                .minimumCompressSize(100)
                .forResult(requestCode);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("========","onActivityResult.resultCode: "+resultCode);
        // Only successful results for request 188 are handled. They come from openCropPicker and
        // openCropPickerDefault, and a cancelled pick leaves the current license as it is.
        if(resultCode==Activity.RESULT_OK && requestCode == 188){
            selectedMedia.clear();
            // The returned list replaces selectedMedia, and its compressed paths start the upload
            // at once.
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            selectedMedia = medias;
            collectCompressPaths(medias);
        }
    }

    private void showPhotoTypeDialog(){
        if (photoSelectPopup == null) {
            photoSelectPopup = new PhotoPopupWindow(EditCompanyInformationActivity.this);
        }

        // The listener is set again on each open, replacing the previous one on the reused popup.
        photoSelectPopup.setListener(new PhotoPopupWindow.ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
            // Index 1 opens the gallery and index 2 the camera. Any other index does nothing.
            if(index == 1){
                //打开相册
                openCropPicker();
            }else if(index == 2){
                //打开摄像头
                openCropPickerDefault();
            }
            }
        });
        // Shown anchored to the license image view.
        photoSelectPopup.showAtBottom(iv_add_three_to_one);
    }


    /**
     * Captures one image with the camera and returns under request code 188, so the same upload
     * path handles it.
     */
    private void openCropPickerDefault()
    {
        PictureSelector.create(this)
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


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties the selection list when the screen is torn down.
        if (selectedMedia != null) {
            selectedMedia.clear();
        }
    }

    private void initView(){
        ImmersionBar.setTitleBar(this,toolbar);
        //状态栏深色字体
        ImmersionBar.with( this)
                .statusBarDarkFont(true).init();
        // topTitle is a BaseActivity field; it is coloured black here to suit the dark status bar
        // text.
        initTitle("编辑企业资料");
        topTitle.setTextColor(Color.BLACK);
        backImageView.setImageDrawable(getResources().getDrawable(R.drawable.top_back_pic));
        backImageView.setOnClickListener(this);
        // Must exist before fetchEnterpriseInfo or an upload callback writes into it. onCreate
        // calls initView before fetching, which keeps that order.
        enterpriseInfo = new ManageEnterpriseInfoBean();
        tv_save.setOnClickListener(this);
        // Tapping the area-code field only moves the cursor to its end (see onClick).
        et_number_area.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_add_three_to_one.setOnClickListener(this);
        tv_address_storage.setOnClickListener(this);
        et_name.setOnClickListener(this);

        // Fixed order: the label at each index is ticked, matched against loaded text, and joined
        // into the string that is submitted.
        mainTypes.add("板材");
        mainTypes.add("卷板");
        mainTypes.add("建材");
        mainTypes.add("型材");
        mainTypes.add("不锈");
        mainTypes.add("管材");
        mainTypes.add("涂镀");
        mainTypes.add("优钢");
        mainTypes.add("其他");

        // Allocated after the nine labels are added, so it has length 9 and every entry starts
        // unchecked.
        mainTypeChecked = new boolean[mainTypes.size()];

        gv_type.setAdapter(typeAdapter);
        //下拉刷新的表头
        layout_refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        //上拉加载的去除
        layout_refresh.setEnableLoadMore(false);
        // Pull-to-refresh reloads the profile. Every fetch path ends the spinner through
        // hideRefreshing.
        layout_refresh.setOnRefreshListener(new com.scwang.smart.refresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                fetchEnterpriseInfo();
            }
        });

        // Updates the length counter under the introduction as the text changes.
        et_instance_company.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!TextUtils.isEmpty(s.toString())){
                    // The counter shows the current length, and zero once the field is cleared.
                    // The 1800 is only displayed here and not enforced.
                    tv_remain.setText(s.toString().length()+"/1800");
                }else {
                    tv_remain.setText("0/1800");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    //收集压缩的路径
    private void collectCompressPaths(List<LocalMedia> medias) {
        // Each media item adds its compressed path. With single selection this is normally one
        // path.
        compressPaths.clear();
        for (int i = 0; i < medias.size(); i++) {
            compressPaths.add(medias.get(i).getCompressPath());
        }
        //上传文件
        uploadPhotos();
    }


    //上传文件
    private void uploadPhotos() {
        // Reads element 0, so it expects at least one path in the list.
        Log.e("=========", "callback: "+compressPaths.get(0));
        uploader.upLoadPhotos(2, compressPaths, new UpLoadPhoto.ResultCallback() {
            @Override
            public void onResult(int result, String large) {
                // A positive result counts as success. Otherwise nothing changes, and any license
                // URL already set stays in the bean.
                if (result > 0) {
                    //上传成功就显示小图
                    if (large.contains("_big")){
                        // Switches to the small rendition, so ".../a_big.jpg" becomes
                        // ".../a_small.jpg". Every "_big" in the string is replaced.
                        large  = large.replace("_big","_small");
                    }
                    //加载图片
                    loadLicenseImageUrl(large);
                    //保存到提交的数据
                    enterpriseInfo.setThreeLicensesMergedOne(large);
                }
            }
        });
    }


    //营业执照的加载
    private  void  loadLicenseImageUrl(String url){
        // Shows the uploaded license, with the upload button image as the placeholder while it
        // loads.
        com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.btn_shangchuan)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(url)
                .apply(imageOptions)
                .into(iv_add_three_to_one);
    }


    /**
     * Same Glide options as loadLicenseImageUrl; used for the small license image that comes with
     * the loaded profile.
     */
    private void loadLicenseImage(String url){
        com.bumptech.glide.request.RequestOptions imageOptions = new com.bumptech.glide.request.RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.btn_shangchuan)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        Glide.with(this)
                .load(url)
                .apply(imageOptions)
                .into(iv_add_three_to_one);
}

    //开始获取企业信息
    private void fetchEnterpriseInfo(){
        // An empty id or "0" means there is no company to load yet. The spinner is stopped and the
        // form stays blank for a new entry.
        String companyID = storage.decodeString("companyID");
        if(EmptyUtils.isEmptyString(companyID)){
            hideRefreshing();
            return;
        }
        if(companyID.equals("0")){
            hideRefreshing();
            return;
        }
        Log.e("=======","getData: "+companyID);
        // Fetch runs with a progress dialog. Success goes to showEnterpriseInfo, which stops the
        // spinner itself, and errors stop it here.
        ApiClient.create(ApiService.class).getEnterpriseInfoByEpId(companyID)
                .compose(ProgressTransformers.<GetEnterpriseInfoByEpIdBean>withProgressText(this, ""))
                .subscribe(new BaseObserver<GetEnterpriseInfoByEpIdBean>() {
                    @Override
                    public void onSuccess(GetEnterpriseInfoByEpIdBean getEnterpriseInfoByEpIdBean) {
                        showEnterpriseInfo(getEnterpriseInfoByEpIdBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Log.e("==========", "onError: "+e.toString());
                        hideRefreshing();
                    }
                });

    }


    /**
     * The parameter shadows the field, so enterpriseInfo here is the response and
     * this.enterpriseInfo is the request bean being filled.
     */
    private void showEnterpriseInfo(GetEnterpriseInfoByEpIdBean enterpriseInfo){
        // The spinner is stopped before the checks so that each early return still ends it.
        hideRefreshing();
        if(enterpriseInfo==null)return;
        // Only status 200 with data fills the form; anything else leaves the fields untouched.
        if( enterpriseInfo.getStatuscode()!=200)return;
        if(enterpriseInfo.getData()==null)return;

        // State 2 shows the status label. INVISIBLE keeps its space in the layout.
        if(enterpriseInfo.getData().getReZhengState() == 2){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.INVISIBLE);
        }
        //显示之前的企业地址
        if(!TextUtils.isEmpty(enterpriseInfo.getData().getEnterPriseAddress())){
                et_address_detail.setText(enterpriseInfo.getData().getEnterPriseAddress());
        }
        address = enterpriseInfo.getData().getEnterPriseAddress();
        //公司名称显示
        et_name.setText(enterpriseInfo.getData().getEnterPriseName());
        //显示主营
        this.enterpriseInfo.setEnterPriseMainType(enterpriseInfo.getData().getEnterPriseMainType()+"");

        //显示公司所在地
        if(!TextUtils.isEmpty(enterpriseInfo.getData().getProvinceName()) || !TextUtils.isEmpty(enterpriseInfo.getData().getCityName())){
            // Province and city are joined with a space, the same format the picker writes.
            tv_address.setText(enterpriseInfo.getData().getProvinceName() + " " + enterpriseInfo.getData().getCityName());
        }

        //显示电话
        String enterPriseTel = enterpriseInfo.getData().getEnterPriseTel();
        // Splits the stored phone number into area code and number. "021-1234-5678" gives "021"
        // and "12345678", because the parts after the first dash are joined. "02112345678" has no
        // dash, so it gives "0211" and "2345678". Four characters or fewer all go to the area
        // code.
        if(!TextUtils.isEmpty(enterPriseTel)) {
            if (enterPriseTel.contains("-")) {
                String[] numbers = enterPriseTel.split("-");
                String areaCode = "";
                String number = "";
                for (int i = 1; i < numbers.length; i++) {
                    number += numbers[i];
                }
                areaCode = numbers[0];
                et_number_area.setText(areaCode);
                et_number.setText(number);
            } else if (enterPriseTel.length() > 4) {
                et_number_area.setText(enterPriseTel.substring(0, 4));
                et_number.setText(enterPriseTel.substring(4, enterPriseTel.length()));
            }else {
                et_number_area.setText(enterPriseTel);
            }
        }
        //营业执照
        this.enterpriseInfo.setThreeLicensesMergedOne(enterpriseInfo.getData().getSmallThreeLicensesMergedOne());
        loadLicenseImage(enterpriseInfo.getData().getSmallThreeLicensesMergedOne());
        et_linkman.setText(enterpriseInfo.getData().getEnterPriseLinker());
        et_link_mobile_phone.setText(enterpriseInfo.getData().getEnterPriseMobile());
        et_qq.setText(enterpriseInfo.getData().getQq());
        tv_address_storage.setText(enterpriseInfo.getData().getEnterPriseStockArea());
        et_instance_company.setText(enterpriseInfo.getData().getEnterPriseIntroduction());
        // Sets the counter for the loaded introduction, for example "120/1800".
        tv_remain.setText(et_instance_company.getText().toString().length()+"/1800");

        // Keeps the loaded EpId in the request bean.
        this.enterpriseInfo.setEpId(enterpriseInfo.getData().getEpId());
        // Ids are stored as text: a city id of 31 becomes "31". addressIds[2] is not loaded here
        // and keeps its current value.
        addressIds[0] = enterpriseInfo.getData().getProvinceId()+"";
        addressIds[1] = enterpriseInfo.getData().getCityId()+"";
        applyMainTypes(enterpriseInfo);
  }

    /**
     * Ticks every label that contains a stored token or is contained in one. For example, "板材,不锈钢"
     * ticks 板材 and also 不锈, because "不锈钢" contains "不锈". Entries are only set to true, never
     * cleared, so ticks from an earlier load stay.
     */
    private void applyMainTypes(GetEnterpriseInfoByEpIdBean value) {
        //显示主营的类型
        //判断有没有逗号分隔
        if(!TextUtils.isEmpty(value.getData().getEnterPriseMainType())){
            if(value.getData().getEnterPriseMainType().contains(",")){
                String[] typeVals = value.getData().getEnterPriseMainType().split(",");
                for(int i =0;i< typeVals.length;i++){
                    for(int j = 0;j<mainTypes.size();j++){
                        if(typeVals[i].contains(mainTypes.get(j))  || mainTypes.get(j).contains(typeVals[i])){
                            mainTypeChecked[j] = true;
                        }
                    }
                }
            }else {
                for(int i=0;i<mainTypes.size();i++) {
                    if (value.getData().getEnterPriseMainType().contains(mainTypes.get(i)) ||  mainTypes.get(i).contains(value.getData().getEnterPriseMainType())) {
                        mainTypeChecked[i] = true;
                    }
                }
            }
        }

        // Setting the adapter again redraws the grid with the updated states.
        gv_type.setAdapter(typeAdapter);
    }

    //保存修改
    private void submitEnterpriseInfo(){
        // Reset first, so a phone number is only sent when an area code is present (see below).
        enterpriseInfo.setEnterPriseTel("");
        enterpriseInfo.setEnterPriseName(et_name.getText().toString());
        // memberID must be a numeric string; Integer.parseInt throws NumberFormatException
        // otherwise.
        enterpriseInfo.setMemberID(Integer.parseInt(storage.decodeString("memberID")));
        // The province id is taken from addressIds[0], which loading or picking fills.
        enterpriseInfo.setProvinceId(TextUtils.isEmpty(addressIds[0])?0:Integer.parseInt(addressIds[0]));
        // An empty city id becomes 0, which the city check below rejects.
        if (TextUtils.isEmpty(addressIds[1])){
            enterpriseInfo.setCityId(0);
        }else {
            enterpriseInfo.setCityId(Integer.parseInt(addressIds[1]));
        }
        // Checks run in order: name, province, city, address text, detail, license, contact,
        // mobile, warehouse, introduction, then main type. The first failure shows a toast and
        // returns before anything is sent.
        if(TextUtils.isEmpty(et_name.getText().toString())){
            ToastHelper.show(this, "请输入公司名称");
            return;
        }
        if(enterpriseInfo.getProvinceId()==0){
            ToastHelper.show(this, "请选择经营地址");
            return;
        }
        if(enterpriseInfo.getCityId()==0){
            ToastHelper.show(this, "请选择市区");
            return;
        }
        // The phone is sent as area + "-" + number, for example "021-12345678". If the area code
        // is empty the number is not sent.
        if(!EmptyUtils.isEmptyString(et_number_area.getText().toString())){
            //表示有区域码
            enterpriseInfo.setEnterPriseTel(et_number_area.getText().toString()+"-"+et_number.getText().toString());
        }
        if(EmptyUtils.isEmptyString(tv_address.getText().toString())){
            ToastHelper.show(this, "请选择经营地址");
            return;
        }
        if(EmptyUtils.isEmptyString(et_address_detail.getText().toString())){
            ToastHelper.show(this, "请输入详细经营地址");
            return;
        }
        enterpriseInfo.setEnterPriseAddress(et_address_detail.getText().toString());
        // The license URL must come from the loaded profile or a successful upload.
        if(EmptyUtils.isEmptyString(enterpriseInfo.getThreeLicensesMergedOne())){
            ToastHelper.show(this, "请上传三证合一的图片");
            return;
        }

        if(EmptyUtils.isEmptyString(et_linkman.getText().toString())){
            ToastHelper.show(this, "请输入业务联系人");
            return;
        }
        enterpriseInfo.setEnterPriseLinker(et_linkman.getText().toString());
        if(EmptyUtils.isEmptyString(et_link_mobile_phone.getText().toString())){
            ToastHelper.show(this, "请输入业务联系手机号");
            return;
        }
        enterpriseInfo.setEnterPriseMobile(et_link_mobile_phone.getText().toString());
        if(EmptyUtils.isEmptyString(et_qq.getText().toString())){
            // An empty QQ is sent as a single space.
            enterpriseInfo.setQq(" ");
        }else {
            enterpriseInfo.setQq(et_qq.getText().toString());
        }

        if(EmptyUtils.isEmptyString(tv_address_storage.getText().toString())){
            ToastHelper.show(this, "请选择仓库所在地");
            return;
        }
        enterpriseInfo.setEnterPriseStockArea(tv_address_storage.getText().toString());
        if(EmptyUtils.isEmptyString(et_instance_company.getText().toString())){
            ToastHelper.show(this, "请输入公司简介");
            return;
        }
        enterpriseInfo.setEnterPriseIntroduction(et_instance_company.getText().toString());

        //显示主营的类型
        String  typeString = "";
        // Joins the ticked labels in grid order. Ticks at 0 and 4 give "板材,不锈,", and the trailing
        // comma is then cut.
        for(int i=0;i<mainTypeChecked.length;i++){
            if(mainTypeChecked[i]){
                typeString += mainTypes.get(i)+",";
            }
        }

        // An empty string means no box is ticked, so a toast is shown and nothing is sent.
        if(!TextUtils.isEmpty(typeString) && typeString.length()>0){
            String substring = typeString.substring(0, typeString.length() - 1);
            enterpriseInfo.setEnterPriseMainType(substring);
            Log.e("============","onSuccess.gson: "+new com.google.gson.Gson().toJson(enterpriseInfo));
            ApiClient.create(ApiService.class).manageEnterpriseInfo(enterpriseInfo)
                    .compose(ProgressTransformers.<BaseBean>withProgressText(this, ""))
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void onSuccess(BaseBean bean) {

                            // Status 200 stores the returned result under companyID so the next
                            // opening loads this company, then closes the screen. Other codes show
                            // a generic failure.
                            if(bean.getStatuscode() ==200){
                                ResultToastUtils.showSuccess(EditCompanyInformationActivity.this,"" + bean.getMsg());
                                storage.encode("companyID",bean.getResult());
                                finish();
                            }else {
                                ResultToastUtils.showFailure(EditCompanyInformationActivity.this,"提交失败",-1);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Network errors show the same failure toast and leave the screen open
                            // so the user can retry.
                            ResultToastUtils.showFailure(EditCompanyInformationActivity.this,"提交失败",-1);

                            Log.e("==========", "onError.ManageEnterpriseInfo: "+e.toString());
                        }
                    });
        }else {
            ToastHelper.show(this, "请选择主营类");
            return;
        }
    }




    //关闭刷新的视图
    private void hideRefreshing(){
        // Called by every fetch outcome so the pull-to-refresh header never stays spinning.
        layout_refresh.finishRefresh();
    }





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_information);
        // Binding must come before initView, which uses the bound fields.
        ButterKnife.bind(this);
        //初始化页面
        initView();
        //开始获取
        fetchEnterpriseInfo();
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id. Each id was registered with this listener in initView.
        int viewId = view.getId();
        if(viewId == R.id.tv_save){
            //开始验证
            submitEnterpriseInfo();
        }else if( viewId == R.id.et_name){
            onNameClicked();
        }else if(viewId == R.id.iv_add_three_to_one){
            //选择营业执照图片
            showPhotoTypeDialog();
        }else if(viewId == R.id.backImageView){
            //返回键
            finish();
        }else if(viewId == R.id.tv_address){
            // Both address targets start from the top level "0"; addressTarget then decides which
            // TextView shows the names.
            addressTarget = 1;
            //弹出城市选择 公司所在地
            loadCityList(tv_address,"0");
        }else if(viewId == R.id.tv_address_storage){
            //弹出城市选择  仓库所在的地
            addressTarget = 2;
            loadCityList(tv_address,"0");
        }else if(viewId == R.id.et_number_area){
            //光标移到区号末尾
            if(et_number_area.getText().toString().length()>0){
                // Puts the cursor after existing text instead of where the tap landed.
                et_number_area.setSelection(et_number_area.getText().toString().length());
            }
        }

    }
    //加载城市
    private void loadCityList(View view,final String code) {
        // A cached list is shown without a network call.
        if(cityCache.get(code) !=null){
            Log.e("=======", "onSuccess: code:"+code+";     "+new com.google.gson.Gson().toJson(cityCache.get(code)));
            showCityPickerFrom(view, cityCache.get(code));
            return;
        }

        // Fetches the children of code with a progress dialog. A null body is ignored.
        ApiClient.create(ApiService.class).getCityByFid(code)
                .compose(ProgressTransformers.<CityBean>withProgressText(this, ""))
                .subscribe(new BaseObserver<CityBean>() {
                    @Override
                    public void onSuccess(CityBean cityByFidBean) {

                        if(cityByFidBean==null)return;
                        // Only non-empty lists are cached. The picker is shown either way, and
                        // showCityPickerFrom keeps the old list if the new one is empty.
                        if(cityByFidBean.getData()!=null && cityByFidBean.getData().size()>0) {
                            cityCache.put(code+"",cityByFidBean);
                        }
                        showCityPickerFrom(view,cityByFidBean);
                    }
                });

    }

    /**
     * Builds the popup once with its first list and a listener. Later calls only swap in new data,
     * so the listener is not rebuilt until the popup has been closed.
     */
    private void showCityPickerFrom(View view,CityBean data) {
        if (cityPopup == null) {
            cityPopup = new CityPickerPopup(this , data);
            cityPopup.setListener(new CityPickerPopup.OnCitySelectedListener() {

                @Override
                public void onSelected(String[] citySet) {


                    Log.e("=====", "obtainData: " + citySet[0]);
                    int length = citySet[2].length();
                    String cityId = citySet[0];
                    // "-2" closes the picker without keeping codes. "-1" closes it and, for the
                    // company place, copies the picked codes into addressIds (the warehouse is
                    // saved as its text). Any other value is a region id whose children are
                    // loaded next.
                    if((citySet[0].equals("-2") ||citySet[0].equals("-1") )){
                        // The popup is set to null so the next open builds a new one.
                        if(citySet[0].equals("-2")){
                            //关闭弹窗
                            cityPopup.dismiss();
                            cityPopup = null;
                        }else  if(citySet[0].equals("-1")){
                            //关闭弹窗并保存所选的编码
                            cityPopup.dismiss();
                            cityPopup = null;

                            // Each level is copied only when its code is non-empty. Levels not
                            // picked in this session keep their current ids.
                            if(addressTarget == 1 && !TextUtils.isEmpty(provinceCode)){
                                addressIds[0] = provinceCode;
                            }
                            if(addressTarget == 1 && !TextUtils.isEmpty(cityCode)){
                                addressIds[1] = cityCode;
                            }
                            if(addressTarget == 1 && !TextUtils.isEmpty(districtCode)){
                                addressIds[2] = districtCode;
                            }
                        }

                    }else {
                            // Requests the children of the picked id; the same popup receives them
                            // next.
                            loadCityList(view, cityId);
                            // The level is told by id length: up to 2 characters is a province, up
                            // to 4 a city, and longer a district. So "31", "3101" and "310101"
                            // fill addressNames[0], [1] and [2] in turn.
                            if(citySet[0].length()<=2) {
                                // Picking a province shows only the province name. Lower-level
                                // names stay in the array until a new city or district overwrites
                                // them.
                                addressNames[0] = citySet[1];
                                if (addressTarget == 2){
                                    tv_address_storage.setText(addressNames[0]);
                                }else {
                                    tv_address.setText(addressNames[0]);
                                }
                                provinceCode =citySet[0];
                            }else if(citySet[0].length()<=4){
                                addressNames[1] = citySet[1];
                                if (addressTarget == 2) {
                                    tv_address_storage.setText(addressNames[0] +" "+ addressNames[1]);
                                }else {
                                    tv_address.setText(addressNames[0] +" "+ addressNames[1]);
                                }
                                cityCode =citySet[0];
                            }else {
                                addressNames[2] = citySet[1];
                                if (addressTarget == 2) {
                                    tv_address_storage.setText(addressNames[0] +" "+ addressNames[1]+" "+addressNames[2]);
                                }else {
                                    tv_address.setText(addressNames[0] +" "+ addressNames[1]+" "+addressNames[2]);
                                }
                                districtCode = citySet[0];
                            }
                    }
                }
            });
        }

        // Only a non-empty list replaces the popup's content, so a leaf with no children leaves
        // the last list showing.
        if(data.getData()!=null && data.getData().size()>0) {
            cityPopup.setCityBean(data);
        }
        // Shown only if it is not already visible, because the same popup is reused for each
        // level.
        if (!cityPopup.isShowing()) {
            cityPopup.showAt(view);
        }
    }
    private void onNameClicked(){

    }

}
