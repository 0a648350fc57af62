package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.modulebase.api.CommonService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 上传文件
 */
public class UploadUtil {

    public interface OnUploadListener {
        /**
         * @param fileUrls the stored files' paths as the server returns them (relative to
         *                 Config.baseIp), or null when the upload failed
         */
        void onResult(List<String> fileUrls);
    }

    /**
     * Posts the files as one multipart request (upload/uploadFileMobile). The listener runs on the
     * main thread; a failure shows its message and hands back null.
     */
    public static void postMultiFile(List<File> files, OnUploadListener listener) {
        if (files == null || files.isEmpty()) {
            listener.onResult(null);
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (File file : files) {
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file)));
        }
        RetrofitUtil.init().create(CommonService.class)
                .uploadFile(parts)
                .compose(RxObservableUtil.rxHttp())
                .subscribe(new BaseObserver<BaseResponse<List<String>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        listener.onResult(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        listener.onResult(null);
                    }
                });
    }
}
