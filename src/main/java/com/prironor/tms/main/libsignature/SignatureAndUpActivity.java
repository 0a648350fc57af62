/*
 * Uploads the saved signature file and returns its URL along with the ids, instead of finishing at
 * once.
 */
package com.prironor.tms.main.libsignature;

import android.content.Intent;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.modulebase.UploadUtil;

import java.io.File;
import java.util.Collections;

/**
 * 签名并上传：签名图片上传后，把其地址（键为 SignatureBitmapUtil 的类名）连同 orderId、deliveryId 交回
 */
public class SignatureAndUpActivity extends SignatureActivity {

    @Override
    protected void onSigned(File signature) {
        DialogUtil.createProgressDialog(this, "提示", "正在上传签名...");
        UploadUtil.postMultiFile(Collections.singletonList(signature), fileUrls -> {
            DialogUtil.dismissDialog();
            // Only the first URL is used; a null or empty list just closes the progress dialog and
            // leaves the screen open.
            if (fileUrls != null && fileUrls.size() > 0) {
                Intent intent = getResultIntent();
                intent.putExtra(SignatureBitmapUtil.class.getName(), fileUrls.get(0));
                finishWith(intent);
            }
        });
    }
}
