/*
 * Uploads local photo files as multipart form parts to ApiService.uploadMultipleImage and reports
 * the outcome through ResultCallback. The public upLoadPhotos overloads funnel into one another. A
 * single path is sent as an uploadType field plus one file part, and a list of paths becomes parts
 * named file0, file1 and so on. The overload without a URL then picks the base URL, and the
 * four-argument overload sends the request. The Context given to the constructor must be a
 * BaseActivity, because it is cast to one to show upload progress.
 */
package com.valsano.user.utils.uploadphoto;

import android.content.Context;
import android.util.Log;

import net.BaseObserver;

import common.ApiConfig;
import toasts.ToastHelper;

import com.google.gson.Gson;
import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.service.ApiService;
import app.network2.ApiClient;
import app.network2.EmptyUtils;
import rx.ProgressTransformers;

/**
 * @Description: 上传照片的工具类
 */
public class UpLoadPhoto extends BaseBean {
    private Context context;
    private String baseUrl;

    public UpLoadPhoto(Context context) {
        this.context = context;
    }

    /**
     * Produces two parts in order: a plain uploadType field with value 1, then the file under an
     * empty field name with its own file name. Used by the single-path upload.
     */
    private List<MultipartBody.Part> getPartList(File file) {
        //创建 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("uploadType", "1");
        RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("", file.getName(), photoRequestBody);
        return builder.build().parts();
    }

    private Map<String, RequestBody> getPartList2(List<File> list) {
        //创建 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        Map<String, RequestBody> map = new HashMap<>();
        //遍历files集合，转化成RequestBody 然后以序号为key封装
        for (int i = 0; i < list.size(); i++) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), list.get(i));
            map.put("" + i, photoRequestBody);
        }
        Log.e("===========", "getPartList: " + builder.build().parts().size());
        return map;
    }

    private List<MultipartBody.Part> getPartListForPost(List<File> list) {
        //图片部分的 Parts 集合
        List<MultipartBody.Part> parts = new ArrayList<>();
        //创建 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("photo", "");
        //遍历files集合，转化成RequestBody 然后和key（"uploadType"）封装
        for (int i = 0; i < list.size(); i++) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), list.get(i));
            MultipartBody.Part part = MultipartBody.Part.createFormData("uploadType","1", photoRequestBody);
            builder.addFormDataPart("", list.get(i).getName(), photoRequestBody);
            parts.add(part);
        }
        return parts;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public interface ResultCallback {
        void onResult(int code, String message);
    }

    /**
     * The path is not checked here; OkHttp reads the file only when the request body is written.
     */
    public void upLoadPhotos(int type, String photoUrl, ResultCallback callback) {
        File file = new File(photoUrl);
        List<MultipartBody.Part> partList = getPartList(file);
        upLoadPhotos(type, partList, callback);
    }

    /**
     * Each path becomes a part named after its index, so the third photo is sent as file2.
     */
    public void upLoadPhotos(int type, ArrayList<String> photoList, ResultCallback callback) {
        List<MultipartBody.Part> partList = getPartList(photoList);
        upLoadPhotos(type, partList, callback);
    }

    /**
     * When isEmptyString reports baseUrl empty, the app-wide ApiConfig.BASE_URL is used; otherwise
     * the value given to setBaseUrl is used.
     */
    public void upLoadPhotos(int type, List<MultipartBody.Part> partList, ResultCallback callback) {
        if (EmptyUtils.isEmptyString(baseUrl))
            upLoadPhotos("" + ApiConfig.BASE_URL, type, partList, callback);
        else
            upLoadPhotos("" + baseUrl, type, partList, callback);
    }

    /**
     * Example: files a.jpg and b.jpg give two parts, file0 with file name a.jpg and file1 with
     * b.jpg. An empty list makes build() throw IllegalStateException, since OkHttp requires a
     * multipart body to have at least one part.
     */
    private List<MultipartBody.Part> getPartList(List<File> fileList) {
        //图片部分的 Parts 集合
        List<MultipartBody.Part> parts;
        //创建 请求体
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //遍历files集合，转化成RequestBody 然后和key（"file"+序号）封装
        for (int i = 0; i < fileList.size(); i++) {
            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileList.get(i));
            builder.addFormDataPart("file" + i, fileList.get(i).getName(), photoRequestBody);
        }
        parts = builder.build().parts();
        Log.e("===========", "getPartList: " + parts.size());
        return parts;
    }

    /**
     * The second argument to uploadMultipleImage is always 1, with type passed through unchanged.
     * A Context that is not a BaseActivity makes the cast throw ClassCastException before the
     * request is subscribed.
     */
    public void upLoadPhotos(String baseUrl, int type, List<MultipartBody.Part> partList, ResultCallback callback) {
        ApiClient.createWithBaseUrl(baseUrl, ApiService.class)
                .uploadMultipleImage(type, 1, partList)
                .compose(ProgressTransformers.withProgressTextFlag((BaseActivity) context, "", true))
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver handles the error first; then a toast is shown and the
                        // callback receives code -2 with a failure message.
                        super.onError(e);
                        Log.e("=========", "UploadType.onError: " + e.toString());
                        ToastHelper.showToast(UpLoadPhoto.this.context, "上传照片失败，请稍后重试");
                        callback.onResult(-2, "照片上传失败");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        Log.e("======", "onSuccess: " + new Gson().toJson(bean));
                        // The result string is parsed as an int in both branches, so a non-numeric
                        // result throws NumberFormatException. The server's own message is passed
                        // on only with status code 200.
                        if (bean.getStatuscode() == 200)//上传成功
                            callback.onResult(Integer.parseInt(bean.getResult()), bean.getMsg());
                        else
                            callback.onResult(Integer.parseInt(bean.getResult()), "照片上传失败");
                    }
                });
    }

    /**
     * Wraps each path in a File without checking that it exists, then delegates to the File-list
     * overload for part naming.
     */
    private List<MultipartBody.Part> getPartList(ArrayList<String> photoList) {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < photoList.size(); i++) {
            fileList.add(new File(photoList.get(i)));
        }
        return getPartList(fileList);
    }

}
