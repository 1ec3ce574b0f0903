/*
 * Shows a form for editing a company profile. On creation it binds views, fills a fixed list of
 * nine main business types and, when a stored company id is present and not "0", requests the
 * company's data to fill the form. Province and city are chosen in a popup fed by region lookups,
 * which are first looked for in cities by parent id; the chosen ids are kept in regionIds. The
 * licence image comes from the gallery or camera, and its local path goes into paths for upload.
 * Saving copies the form into enterpriseInfo, stops with a toast at the first missing field, joins
 * the checked types with commas and sends the bean. Static helpers let outside code reach private
 * state and methods.
 */
package com.taltadex.user.ui;

import Db.q_2;

import Ub.g_2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import api.ApiService;

import butterknife.BindView;
import butterknife.ButterKnife;

import callback.CityPickCallback;
import callback.CityQueryCallback;
import callback.EnterpriseInfoCallback;
import callback.InstanceTextWatcher;
import callback.MainTypeAdapter;
import callback.PhotoPickListener;
import callback.PhotoUploadCallback;
import callback.RefreshCallback;
import callback.SaveResultCallback;

import citypicker.CityPopupWindow;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.taltadex.user.R;
import com.taltadex.user.R2;
import com.taltadex.user.model.GetCityByFidBean;
import com.taltadex.user.model.GetEnterpriseInfoByEpIdBean;
import com.taltadex.user.model.ManageEnterpriseInfoBean;
import com.taltadex.user.utils.uploadphoto.UpLoadPhoto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.tencent.mmkv.MMKV;
import com.valsano.base.component.ZGWGridView;
import com.valsano.base.picselector.entity.LocalMedia;
import com.valsano.base.ui.BaseActivity;

import common.RetrofitClient;
import common.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mimetype.PictureMimeType;

import photopicker.PhotoPopup;

import selector.PictureSelector;

import toast.ToastUtils;

import transformer.LoadingTransformer;

import ub.c_2;

/**
 * 编辑企业资料
 */

public class EditCompanyInformationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R2.id.tv_address)public TextView tv_address;//经营地址
    @BindView(R2.id.et_address_detail)public TextView et_address_detail;//详细地址
    @BindView(R2.id.backImageView)public ImageView backImageView;
    @BindView(R2.id.et_name)public EditText et_name;
    @BindView(R2.id.tv_status)public TextView tv_status;
    @BindView(R2.id.et_number_area)public EditText et_number_area;
    @BindView(R2.id.et_number)public EditText et_number;
    @BindView(R2.id.et_link_mobile_phone)public EditText et_link_mobile_phone;
    @BindView(R2.id.et_qq)public EditText et_qq;
    @BindView(R2.id.tv_address_storage)public TextView tv_address_storage;
    @BindView(R2.id.et_instance_company)public EditText et_instance_company;
    @BindView(R2.id.tv_remain)public TextView tv_remain;
    @BindView(R2.id.et_linkman)public EditText et_linkman;
    @BindView(R2.id.iv_add_three_to_one)public ImageView iv_add_three_to_one;
    @BindView(R2.id.gv_type)public ZGWGridView gv_type;
    @BindView(R2.id.tv_save)public TextView tv_save;
    @BindView(R2.id.layout_refresh)public SmartRefreshLayout layout_refresh;
    @BindView(R2.id.toolbar)public Toolbar toolbar;
    /**
     * Key-value store read for "companyID" when loading and for "memberID" when saving.
     */
    public MMKV spUtils = MMKV.defaultMMKV();

    public UpLoadPhoto upLoadPhoto = new UpLoadPhoto(this);
    /**
     * Media returned by the picker; onActivityResult replaces it with each successful result, and
     * selectPhotos clears it before a pick.
     */
    public List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Local file paths handed to the uploader; setSelectedPhotos clears and refills it each time.
     */
    public ArrayList<String> paths = new ArrayList<>();
    /**
     * Type labels shown in the grid; index i here matches selectPosition[i], and this order
     * decides the order of the saved comma list.
     */
    public List<String> types = new ArrayList<>();
    public BaseAdapter typeAdapter = new MainTypeAdapter(this);
    public int addressType = 1;//1 经营地址  2 仓库所在地
    /**
     * One checked flag per entry in types; it is null until initView allocates it.
     */
    public boolean[] selectPosition;
    /**
     * Slot 0 holds the province id and slot 1 the city id, as strings; an empty string means none
     * chosen, and saving turns it into 0.
     */
    public String[] regionIds = new String[]{"","","",};
    /**
     * Saving reads the province from regionIds[0], not from slot 0 here.
     */
    public String[] regionValues = new String[]{"","","",};
    /**
     * Region lookup replies keyed by parent id; queryCity shows a hit directly instead of making a
     * request.
     */
    public Map<String, GetCityByFidBean> cities = new HashMap<>();
    public String originalAddress = "";
    public String provinceName;
    public String cityName;
    public String areaName;

    /**
     * The static methods below take the activity as their first argument so code outside the class
     * can call its private methods or read its fields.
     */
    public static void onEnterpriseInfoLoaded(EditCompanyInformationActivity activity, GetEnterpriseInfoByEpIdBean bean) {
        activity.showEnterpriseInfo(bean);
    }

    /**
     * Returns the live list, not a copy, so a caller's changes show up in the grid and in saving.
     */
    public static List getTypes(EditCompanyInformationActivity activity) {
        return activity.types;
    }

    /**
     * Null if called before initView has run.
     */
    public static boolean[] getSelectPosition(EditCompanyInformationActivity activity) {
        return activity.selectPosition;
    }

    public static void startGalleryPicker(EditCompanyInformationActivity activity) {
        activity.openGalleryPicker();
    }

    public static void startImageSelector(EditCompanyInformationActivity activity) {
        activity.openImageSelector();
    }

    /**
     * Null until initView creates it.
     */
    public static ManageEnterpriseInfoBean getEnterpriseInfo(EditCompanyInformationActivity activity) {
        return activity.enterpriseInfo;
    }

    public static MMKV getSpUtils(EditCompanyInformationActivity activity) {
        return activity.spUtils;
    }

    public static int getAddressType(EditCompanyInformationActivity activity) {
        return activity.addressType;
    }

    public static void reloadCompanyInfo(EditCompanyInformationActivity activity) {
        activity.loadCompanyInfo();
    }

    public static void showLicenseImage(EditCompanyInformationActivity activity, String imgUrl) {
        activity.loadImageUrl(imgUrl);
    }

    public static void displayCityPopup(EditCompanyInformationActivity activity, View view, GetCityByFidBean getCityByFidBean) {
        activity.showCityPopup(view, getCityByFidBean);
    }

    public static void requestCity(EditCompanyInformationActivity activity, View view, String id) {
        activity.queryCity(view, id);
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views; it also creates
     * enterpriseInfo, which both loading and saving write into.
     */
    private void initView() {
        ImmersionBar.setTitleBar(this, toolbar);
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        initTitle("编辑企业资料");
        backImageView.setImageDrawable(getResources().getDrawable(R.drawable.top_back_pic));
        backImageView.setOnClickListener(this);
        topTitle.setTextColor(Color.BLACK);
        // Created before any load, so showEnterpriseInfo can always write the epId and licence
        // value into it.
        enterpriseInfo = new ManageEnterpriseInfoBean();
        tv_save.setOnClickListener(this);
        et_number_area.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        iv_add_three_to_one.setOnClickListener(this);
        tv_address_storage.setOnClickListener(this);
        et_name.setOnClickListener(this);

        // Keep this order: selectMainTypes marks by index, and saving walks the flags in this
        // order.
        types.add("板材");
        types.add("卷板");
        types.add("建材");
        types.add("型材");
        types.add("不锈");
        types.add("管材");
        types.add("涂镀");
        types.add("优钢");
        types.add("其他");

        // Sized after the list is filled, so there is one flag per type, each starting false.
        selectPosition = new boolean[types.size()];
        gv_type.setAdapter(typeAdapter);

        layout_refresh.setRefreshHeader(new ClassicsHeader(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Only pull-to-refresh is used; loading more is turned off.
        layout_refresh.setEnableLoadMore(false);
        layout_refresh.setOnRefreshListener(new RefreshCallback(this));

        et_instance_company.addTextChangedListener(new InstanceTextWatcher(this));

    }

    public class CheckBoxHolder{
        public CheckBox checkBox ;
    }

    //上传本地照片
    private void uploadPhotos(){
        // paths.get(0) throws IndexOutOfBoundsException when paths is empty, so this must only run
        // after at least one path was added.
        Log.e("=========","callback: "+paths.get(0));

        upLoadPhoto.upLoadPhotos(2, paths, new PhotoUploadCallback(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("========","onActivityResult.resultCode: "+resultCode);
        // Only successful results are handled; a cancelled pick leaves selectList and the licence
        // image as they were.
        if (resultCode == RESULT_OK){
            // 188 is the request code that openGalleryPicker and openImageSelector pass to
            // forResult; openCamera and openAlbum use their caller's code, which reaches this
            // branch only if it is 188.
            if (requestCode == 188){//图片选择
                selectList.clear();
                selectList = PictureSelector.obtainMultipleResult(data);
                // Turns the picked media into paths and starts the upload.
                setSelectedPhotos(selectList);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Routes each click by view id; ids with no branch do nothing.
        int id = view.getId();
        if (id == R.id.tv_save){
            saveCompanyInfo();
        }else if (id == R.id.et_name){
            placeholder();
        }else if (id == R.id.iv_add_three_to_one){
            //上传图片
            showPhotoPopup();
        }else if (id == R.id.backImageView){
            finish();
        }else if (id == R.id.tv_address){
            //经营地址
            addressType = 1;
            // Queries the regions under parent id "0", the first level of the address picker.
            queryCity(tv_address,"0");
        }else if (id == R.id.tv_address_storage){
            // addressType records which address the pick is for, and getAddressType exposes it to
            // outside code.
            addressType = 2;
            queryCity(tv_address,"0");
        }else if (id == R.id.et_number_area){
            // Moves the cursor to the end of existing text; an empty field is skipped.
            if (et_number_area.getText().toString().length() > 0)
                et_number_area.setSelection(et_number_area.getText().toString().length());
        }
    }

    //点击公司名称时不做处理
    private void placeholder(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_company_information);

        // Order matters: views must be bound before initView uses them, and loadCompanyInfo comes
        // after initView because the reply writes into enterpriseInfo.
        ButterKnife.bind(this);
        initView();

        loadCompanyInfo();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (selectList != null)
            selectList.clear();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Marks the types found in the saved comma string. A type counts as found when either string
     * contains the other. For example, "板材,其他" splits into "板材" and "其他", which set flags 0 and 8.
     * A leading or doubled comma gives an empty token, which every type contains, so every flag is
     * set. Flags are only ever set, never cleared.
     */
    private void selectMainTypes(GetEnterpriseInfoByEpIdBean enterpriseInfoByEpIdBean){
        if (!TextUtils.isEmpty(enterpriseInfoByEpIdBean.getData().getEnterPriseMainType())){

            if (enterpriseInfoByEpIdBean.getData().getEnterPriseMainType().contains(",")){
                //多个
                String[] tps = enterpriseInfoByEpIdBean.getData().getEnterPriseMainType().split(",");
                for (int i = 0; i < tps.length; i++) {
                    for (int j = 0; j < types.size(); j++) {
                        if (tps[i].contains(types.get(j)) || types.get(j).contains(tps[i])){
                            selectPosition[j] = true;
                        }
                    }
                }
            }else {
                for (int j = 0; j < types.size(); j++) {
                    if (enterpriseInfoByEpIdBean.getData().getEnterPriseMainType().contains(types.get(j)) || types.get(j).contains(enterpriseInfoByEpIdBean.getData().getEnterPriseMainType())){
                        selectPosition[j] = true;
                    }
                }
            }

        }

        // Setting the adapter again makes the grid redraw with the new flags.
        gv_type.setAdapter(typeAdapter);
    }

    /**
     * Does nothing when no company id is stored or when it is "0"; otherwise it requests the
     * company by id, and EnterpriseInfoCallback receives the reply.
     */
    private void loadCompanyInfo(){
        String cpId = spUtils.decodeString("companyID");
        if (StringUtil.isEmpty(cpId))
            return;
        if (cpId.equals("0"))
            return;

        Log.e("=======","getData: "+cpId);

        RetrofitClient.create(ApiService.class).getEnterpriseInfo(cpId)
                .compose(LoadingTransformer.of(EditCompanyInformationActivity.this,""))
                .subscribe(new EnterpriseInfoCallback(this));
    }

    /**
     * Bean sent on save. showEnterpriseInfo fills its epId, main type and licence value, and
     * saveCompanyInfo fills the rest from the form.
     */
    public ManageEnterpriseInfoBean enterpriseInfo;

    //提交编辑后的经营资料
    private void saveCompanyInfo(){
        // Cleared first so that an empty area code sends an empty phone and not the value from an
        // earlier attempt.
        enterpriseInfo.setEnterPriseTel("");
        enterpriseInfo.setEnterPriseName(et_name.getText().toString());
        // Integer.parseInt throws NumberFormatException when "memberID" is missing or not numeric.
        enterpriseInfo.setMemberID(Integer.parseInt(spUtils.decodeString("memberID")));
        // An empty id becomes 0, which the checks below treat as not chosen; for example,
        // regionIds {"", "", ""} gives province 0 and the "请选择经营地址" toast.
        enterpriseInfo.setProvinceId(TextUtils.isEmpty(regionIds[0])?0:Integer.parseInt(regionIds[0]));
        if (TextUtils.isEmpty(regionIds[1])){
            enterpriseInfo.setCityId(0);
        }else {
            enterpriseInfo.setCityId(Integer.parseInt(regionIds[1]));
        }

        // From here on, each check shows a toast and returns at the first failure, so nothing is
        // sent until every required field is present.
        if (TextUtils.isEmpty(et_name.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请输入公司名称");
            return;
        }
        if (enterpriseInfo.getProvinceId() == 0){
            ToastUtils.show(EditCompanyInformationActivity.this,"请选择经营地址");
            return;
        }
        if (enterpriseInfo.getCityId() == 0){
            ToastUtils.show(EditCompanyInformationActivity.this,"请选择市区");
            return;
        }

        // The phone is set only when the area code is filled; area "0571" and number "1234567"
        // give "0571-1234567", and an empty number gives "0571-".
        if (!StringUtil.isEmpty(et_number_area.getText().toString()))
        enterpriseInfo.setEnterPriseTel(et_number_area.getText().toString()+"-"+et_number.getText().toString());

        if (StringUtil.isEmpty(tv_address.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请选择经营地址");
            return;
        }
        if (StringUtil.isEmpty(et_address_detail.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请输入详细经营地址");
            return;
        }
        enterpriseInfo.setEnterPriseAddress(et_address_detail.getText().toString());

        // The licence value comes from the loaded data or from other code that sets it; an empty
        // value blocks saving.
        if (StringUtil.isEmpty(enterpriseInfo.getThreeLicensesMergedOne())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请上传三证合一的图片");
            return;
        }

        if (StringUtil.isEmpty(et_linkman.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请输入业务联系人");
            return;
        }
        enterpriseInfo.setEnterPriseLinker(et_linkman.getText().toString());

        if (StringUtil.isEmpty(et_link_mobile_phone.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请输入业务联系手机号");
            return;
        }
        enterpriseInfo.setEnterPriseMobile(et_link_mobile_phone.getText().toString());

        // An empty QQ is sent as a single space, not as an empty string.
        if (StringUtil.isEmpty(et_qq.getText().toString())){
            enterpriseInfo.setQq(" ");
        }else {
            enterpriseInfo.setQq(et_qq.getText().toString());
        }

        if (StringUtil.isEmpty(tv_address_storage.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请选择仓库所在地");
            return;
        }
        enterpriseInfo.setEnterPriseStockArea(tv_address_storage.getText().toString());

        if (StringUtil.isEmpty(et_instance_company.getText().toString())){
            ToastUtils.show(EditCompanyInformationActivity.this,"请输入公司简介");
            return;
        }
        enterpriseInfo.setEnterPriseIntroduction(et_instance_company.getText().toString());

        // Joins the checked labels in types order, each followed by a comma; flags 0 and 2 give
        // "板材,建材,".
        String tmp ="";
        for (int i = 0; i < selectPosition.length; i++) {
            if (selectPosition[i]){
                tmp = tmp + types.get(i)+",";
            }
        }
        if (!TextUtils.isEmpty(tmp)){
            if (tmp.length() > 0){
                // Drops the trailing comma, so "板材,建材," becomes "板材,建材".
                String result = tmp.substring(0,tmp.length()-1);

                enterpriseInfo.setEnterPriseMainType(result);
                Gson gson = new Gson();
                Log.e("============","onSuccess.gson: "+gson.toJson(enterpriseInfo));

                // Reached only when at least one type is checked; SaveResultCallback receives the
                // reply.
                RetrofitClient.create(ApiService.class).saveEnterpriseInfo(enterpriseInfo)
                        .compose(LoadingTransformer.of(EditCompanyInformationActivity.this,""))
                        .subscribe(new SaveResultCallback(this));
            }
        }else {
            ToastUtils.show(EditCompanyInformationActivity.this,"请选择主营类");
        }


    }

    private void showEnterpriseInfo(GetEnterpriseInfoByEpIdBean enterpriseInfoByEpIdBean){
        // The refresh is ended first, so the spinner stops even when one of the checks below
        // rejects the reply.
        finishRefreshing();
        if (enterpriseInfoByEpIdBean == null)
            return;
        // Only a reply with status code 200 and non-null data fills the form.
        if (enterpriseInfoByEpIdBean.getStatuscode() != 200)
            return;
        if (enterpriseInfoByEpIdBean.getData() == null)
            return;

        // The status label is shown only when ReZhengState is 2; otherwise it is hidden but keeps
        // its space.
        if (enterpriseInfoByEpIdBean.getData().getReZhengState() == 2){
            tv_status.setVisibility(View.VISIBLE);
        }else {
            tv_status.setVisibility(View.INVISIBLE);
        }

        // An empty address leaves the field as it was, but originalAddress below always takes the
        // raw value, which may be null.
        if (!TextUtils.isEmpty(enterpriseInfoByEpIdBean.getData().getEnterPriseAddress())){
            et_address_detail.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseAddress());
        }
        originalAddress = enterpriseInfoByEpIdBean.getData().getEnterPriseAddress();

        et_name.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseName());

        // The empty-string prefix turns a null type into the text "null".
        enterpriseInfo.setEnterPriseMainType(""+enterpriseInfoByEpIdBean.getData().getEnterPriseMainType());
        // Shown when either name is present; both are joined by a space, and a null name shows as
        // "null".
        if (!TextUtils.isEmpty(enterpriseInfoByEpIdBean.getData().getProvinceName()) || !TextUtils.isEmpty(enterpriseInfoByEpIdBean.getData().getCityName()))
        tv_address.setText(enterpriseInfoByEpIdBean.getData().getProvinceName()+" "+enterpriseInfoByEpIdBean.getData().getCityName());

        String phone = enterpriseInfoByEpIdBean.getData().getEnterPriseTel();
        if (!TextUtils.isEmpty(phone)){
            // Splits at dashes: "0571-1234-567" gives area "0571" and number "1234567". Without a
            // dash, a value longer than 4 characters splits after 4, so "05711234567" gives "0571"
            // and "1234567", and a shorter one goes into the area code alone.
            if (phone.contains("-")){
                String[] strArr = phone.split("-");
                String number = "";
                for (int i = 1; i < strArr.length; i++) {
                    number = number+strArr[i];
                }
                String area = strArr[0];
                et_number_area.setText(area);
                et_number.setText(number);
            }else {
                if (phone.length() > 4){
                    et_number_area.setText(phone.substring(0,4));
                    et_number.setText(phone.substring(4,phone.length()));
                }else {
                    et_number_area.setText(phone);
                }
            }
        }

        // The small licence URL is used both as the value checked at save time and as the image
        // shown.
        enterpriseInfo.setThreeLicensesMergedOne(enterpriseInfoByEpIdBean.getData().getSmallThreeLicensesMergedOne());
        loadPhotoUrl(enterpriseInfoByEpIdBean.getData().getSmallThreeLicensesMergedOne());

        et_linkman.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseLinker());
        et_link_mobile_phone.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseMobile());
        et_qq.setText(enterpriseInfoByEpIdBean.getData().getQq());
        tv_address_storage.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseStockArea());
        et_instance_company.setText(enterpriseInfoByEpIdBean.getData().getEnterPriseIntroduction());
        // Shows the loaded introduction's length out of 1800.
        tv_remain.setText(et_instance_company.getText().toString().length()+"/1800");
        enterpriseInfo.setEpId(enterpriseInfoByEpIdBean.getData().getEpId());

        // Only ids are restored here. regionValues keeps its contents, and saving checks
        // regionIds[0] for the province.
        regionIds[0] = ""+enterpriseInfoByEpIdBean.getData().getProvinceId();
        // Ids are turned into strings; an id of 0 becomes "0", which saving parses back to 0 and
        // rejects as not chosen.
        regionIds[1] = ""+enterpriseInfoByEpIdBean.getData().getCityId();

        // Runs last, so the type grid is redrawn only after the rest of the form is filled.
        selectMainTypes(enterpriseInfoByEpIdBean);
    }

    private void finishRefreshing(){
        layout_refresh.finishRefresh();
    }

    /**
     * 显示图片
     */
    private void showMedia(LocalMedia media , ImageView imageView) {
        String path;
        // A path that was cut but not compressed uses the cut path; any compressed media uses the
        // compressed path; everything else uses the original path.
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
        boolean gif = media.isCompressed();
        String pictureType = media.getPictureType();
        int mimeType = PictureMimeType.checkPictureType(pictureType);
        boolean isOrigin = media.isCut();
        long duration = media.getDuration();
        if (media.getMimeType() != PictureMimeType.ofImage()) {
            g_2 options = new g_2()
                    .b()
                    .e(R.color.color_f6)
                    .a(q_2.a);

            c_2.a(EditCompanyInformationActivity.this).load(path).a(options).a(imageView);
        }
    }

    //加载营业执照图片
    private void loadImageUrl(String imgUrl){
        g_2 options = new g_2()
                .b()
                .e(R.mipmap.btn_shangchuan)
                .a(q_2.a);

        // Draws into the same view as loadPhotoUrl, so whichever runs last decides the image
        // shown.
        c_2.a(EditCompanyInformationActivity.this).load(imgUrl).a(options).a(iv_add_three_to_one);
    }

    /**
     * Created on first use by showCityPopup and reused after that.
     */
    public CityPopupWindow cityPopup;
    //地址选择
    private void queryCity(View view,String id){
        // A cached reply is shown at once and no request is made.
        if (cities.get(id) != null){
            Gson gson = new Gson();
            Log.e("=======","onSuccess: code:"+id+";     "+gson.toJson(cities.get(id)));
            showCityPopup(view,cities.get(id));

            return;
        }

        // On a miss, CityQueryCallback receives the parent id and the view along with the reply.
        RetrofitClient.create(ApiService.class).getCityByFid(id)
                .compose(LoadingTransformer.of(this,""))
                .subscribe(new CityQueryCallback(this,id,view));
    }

    /**
     * The popup and its CityPickCallback are built only on the first call, so the listener keeps
     * the view from that first call; later calls use their view only as the anchor for show.
     */
    private void showCityPopup(View view,GetCityByFidBean getCityByFidBean){
        if (cityPopup == null){
            cityPopup = new CityPopupWindow(this,getCityByFidBean);
            cityPopup.setListener(new CityPickCallback(this,view));
        }

        // An empty list leaves the popup's current data in place.
        if (getCityByFidBean.getData().size() > 0)
            cityPopup.setData(getCityByFidBean);

        // If the popup is already open, only its data is swapped.
        if (!cityPopup.isShowing()){
            cityPopup.show(view);
        }
    }

    public PhotoPopup imagePopup;

    private void showPhotoPopup(){
        if (imagePopup == null)
        imagePopup = new PhotoPopup(EditCompanyInformationActivity.this);
        // A new listener replaces the old one on each call, while the popup itself is reused.
        imagePopup.setPickListener(new PhotoPickListener(this));
        imagePopup.show(iv_add_three_to_one);
    }

    /**
     * Opens the gallery for one cropped item, and the result comes back with request code 188.
     */
    private void openGalleryPicker() {
        // 进入相册
        PictureSelector.create(EditCompanyInformationActivity.this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .isCompress(false)// 是否压缩 true or false
                .compressFormat(".png")// 压缩图片格式 String
                .enablePreview(true)// 是否可预览 true or false
                .setLiveDirect(true)// 是否可播放拍摄的视频直接在选择页面内播放（视频相册都可以） true or false
                .compressQuality(100)// 压缩图片质量 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Uses the same settings as openGalleryPicker but opens the camera, and also returns code 188.
     */
    private void openImageSelector() {
        PictureSelector.create(EditCompanyInformationActivity.this)
                .openCamera(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .isCompress(false)// 是否压缩 true or false
                .compressFormat(".png")// 压缩图片格式 String
                .enablePreview(true)// 是否可预览 true or false
                .setLiveDirect(true)// 是否可播放拍摄的视频直接在选择页面内播放（视频相册都可以） true or false
                .compressQuality(100)// 压缩图片质量 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Returns under the caller's request code; onActivityResult acts only on 188.
     */
    private void openCamera(int requestCode) {
        // 跳转到拍照
        PictureSelector.create(EditCompanyInformationActivity.this)
                .openCamera(PictureMimeType.ofAll())
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .selectionMode(1)// 单选
                .enableZoom(false)
                .enablePreview(true)// 是否可预览 true or false
                .setOutputDir(FileUtils.getPath())
                .enableCompress(true)// 是否压缩 true or false
                .setCircle(true)
                .enableRotate(true)
                .isWithVideoImage(false)
                .isSingleMode(false)
                .setFreeStyleCrop(false)
                .setCropStyle(false)
                .forResult(requestCode);//结果回调onActivityResult code
    }

    private void openAlbum(int requestCode) {
        PictureSelector.create(EditCompanyInformationActivity.this)
                .openGallery(PictureMimeType.ofAll())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(1)// 单选
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(true)// 是否裁剪 true or false
                .isCompress(false)// 是否压缩 true or false
                .compressFormat(".png")// 压缩图片格式 String
                .enablePreview(true)// 是否可预览 true or false
                .setLiveDirect(true)// 是否可播放拍摄的视频直接在选择页面内播放（视频相册都可以） true or false
                .setOutputDir(FileUtils.getPath())
                .compressQuality(100)// 压缩图片质量 int
                .forResult(requestCode);//结果回调onActivityResult code
    }

    /**
     * Clears selectList, then opens the camera or the album with the given request code.
     */
    public void selectPhotos(boolean fromCamera,int requestCode){
        selectList.clear();
        if (fromCamera){
            openCamera(requestCode);
        }else {
            openAlbum(requestCode);
        }
    }

    private void setSelectedPhotos(List<LocalMedia> list){
        // Paths from earlier picks are dropped, so only this result is uploaded.
        paths.clear();

        for (int i = 0; i < list.size(); i++) {
            // Takes each item's compressed path, else its cut path, else its original path.
            LocalMedia media = list.get(i);
            paths.add(media.isCompressed() ? media.getCompressPath() : (media.isCut() ? media.getCutPath() : media.getPath()));
        }

        // An empty list leaves paths empty, and uploadPhotos then throws on paths.get(0).
        uploadPhotos();
    }

    private void loadPhotoUrl(String url){
        g_2 options = new g_2()
                .b()
                .e(R.mipmap.btn_shangchuan)
                .a(q_2.a);

        // Shows the URL in the licence view with the same options as loadImageUrl.
        c_2.a(EditCompanyInformationActivity.this).load(url).a(options).a(iv_add_three_to_one);
    }


}
