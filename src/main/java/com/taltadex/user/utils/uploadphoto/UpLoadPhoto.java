/*
 * Uploads one or many image files to the ApiService upload endpoint and reports the outcome
 * through UploadCallback. The path and path-list overloads turn files into part lists. The list
 * overload uses AppConfig.BASE_URL when baseUrl is empty and baseUrl otherwise. The URL overload
 * builds the Retrofit client, wraps the request in a loading transformer and subscribes an
 * UploadObserver. The context must be a BaseActivity, since it is cast for the loading
 * transformer.
 */
package com.taltadex.user.utils.uploadphoto;

import common.AppConfig;

import android.content.Context;
import android.util.Log;

import com.valsano.base.model.BaseBean;
import com.valsano.base.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;

import observer.UploadObserver;

import oh.I_2;
import oh.J_2;
import oh.S_2;

import network.RetrofitClient;
import network.StringUtil;

import transformer.LoadingTransformer;

public class UpLoadPhoto extends BaseBean {
    public Context context;
    /**
     * Optional override of the upload host; when StringUtil.isEmpty reports it empty,
     * AppConfig.BASE_URL is used instead.
     */
    public String baseUrl;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public UpLoadPhoto(Context context) {
        this.context = context;
    }

    public interface UploadCallback {

        void onResult(int type, String msg);
    }

    public void upLoadPhotos(int type, String path, UploadCallback uploadCallback) {
        File file = new File(path);
        List<J_2.b_2> files = getPartList(file);
        upLoadPhotos(type, files, uploadCallback);
    }

    public void upLoadPhotos(int type, ArrayList<String> paths, UploadCallback uploadCallback) {
        List<J_2.b_2> files = getPartList(paths);
        upLoadPhotos(type, files, uploadCallback);
    }

    public void upLoadPhotos(int type, List<J_2.b_2> files, UploadCallback uploadCallback) {
        if (StringUtil.isEmpty(baseUrl)) {
            String url = AppConfig.BASE_URL + "";
            upLoadPhotos(url, type, files, uploadCallback);
        } else {
            String url = baseUrl + "";
            upLoadPhotos(url, type, files, uploadCallback);
        }
    }

    public void upLoadPhotos(String baseUrl, int type, List<J_2.b_2> files, UploadCallback uploadCallback) {
        // The second argument to upload is always 1 here, whatever type is passed.
        RetrofitClient.create(baseUrl, ApiService.class)
                .upload(type, 1, files)
                .a(LoadingTransformer.create((BaseActivity) context, "", true))
                .subscribe(new UploadObserver(this, uploadCallback));
    }

    private List<J_2.b_2> getPartList(File file) {
        // The single-file list carries an "uploadType" field of "1" ahead of the file part, whose
        // part name is empty; for example "/a/b.jpg" yields a file part with file name "b.jpg".
        J_2.a_2 builder = new J_2.a_2()
                .a(J_2.e)
                .a("uploadType", "1");
        S_2 imageBody = S_2.a(I_2.a("multipart/form-data"), file);
        builder.a("", file.getName(), imageBody);
        J_2 multipartBody = builder.a();
        List<J_2.b_2> files = multipartBody.d();
        return files;
    }

    private List<J_2.b_2> getPartList(List<File> files) {
        J_2.a_2 builder = new J_2.a_2()
                .a(J_2.e);
        // Parts are named by position, so paths ["x.jpg","y.png"] give parts "file0" and "file1"
        // and the log reports 2. No uploadType field is added here, unlike the single-file list.
        for (int i = 0; i < files.size(); i++) {
            S_2 imageBody = S_2.a(I_2.a("multipart/form-data"), files.get(i));
            builder.a("file" + i, files.get(i).getName(), imageBody);
        }
        J_2 multipartBody = builder.a();
        List<J_2.b_2> lists = multipartBody.d();
        Log.e("===========", "getPartList: " + lists.size());
        return lists;
    }

    private List<J_2.b_2> getPartList(ArrayList<String> paths) {
        List<File> files = new ArrayList<>();
        // Paths are converted in order, so part indices follow the list order.
        for (int i = 0; i < paths.size(); i++) {
            File file = new File(paths.get(i));
            files.add(file);
        }
        return getPartList(files);
    }


    private List<J_2.b_2> getPartListForPost(List<File> files) {
        List<J_2.b_2> parts = new ArrayList<>();
        J_2.a_2 builder = new J_2.a_2()
                .a(J_2.e)
                .a("photo", "");
        for (int i = 0; i < files.size(); i++) {
            S_2 imageBody = S_2.a(I_2.a("multipart/form-data"), files.get(i));
            J_2.b_2 part = J_2.b_2.a("uploadType", "1", imageBody);
            builder.a("", files.get(i).getName(), imageBody);
            parts.add(part);
        }
        return parts;
    }

    private Map<String, S_2> getPartList2(List<File> files) {
        J_2.a_2 builder = new J_2.a_2()
                .a(J_2.e);
        Map<String, S_2> prams = new HashMap<>();
        // Bodies are keyed by list index as strings, so three files give the keys "0", "1" and
        // "2".
        for (int i = 0; i < files.size(); i++) {
            S_2 imageBody = S_2.a(I_2.a("multipart/form-data"), files.get(i));
            prams.put(i + "", imageBody);
        }
        J_2 multipartBody = builder.a();
        List<J_2.b_2> lists = multipartBody.d();
        Log.e("===========", "getPartList: " + lists.size());
        return prams;
    }
}
