/*
 * Builds the update prompt from values fixed in the constructor. onCreate inflates
 * main_dialog_updata, fills in the version and remark, and wires both buttons to one
 * OnCloseListener that receives the dialog and a confirm flag. Neither button dismisses the
 * dialog, so the listener has to close it. The force flag hides the later button and turns off
 * back-key cancel, and outside touches never close it.
 */
package com.prironor.main.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.modulemain.R;

/**
 * 版本更新提示：显示新版本号和更新说明，"立即更新"回调 confirm=true，"以后再说"回调 confirm=false。
 * 强制更新时不显示"以后再说"，也不能通过返回键或点击外部关闭。
 */
public class UpdataDialog extends Dialog {

    private final String mRemark;
    private final String mVersionCode;
    private final boolean mIsForce;
    private final OnCloseListener mListener;

    public UpdataDialog(Context context, int themeResId, String remark, String versionCode,
                        boolean isForce, OnCloseListener listener) {
        super(context, themeResId);
        this.mRemark = remark;
        this.mVersionCode = versionCode;
        this.mIsForce = isForce;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_updata);
        // The back key cancels only when the update is not forced, and outside touches are off in
        // both cases, so a non-forced prompt closes only by the back key or through the listener.
        setCancelable(!mIsForce);
        setCanceledOnTouchOutside(false);

        TextView versionTv = findViewById(R.id.updata_dialog_version_tv);
        TextView remarkTv = findViewById(R.id.updata_dialog_remark_tv);
        Button cancelBtn = findViewById(R.id.updata_dialog_cancel_btn);
        Button confirmBtn = findViewById(R.id.updata_dialog_confirm_btn);

        // A null version code is formatted by String.format as the text null.
        versionTv.setText(String.format("新版本：%s", mVersionCode));
        // A null or empty remark is shown as empty text.
        remarkTv.setText(TextUtils.isEmpty(mRemark) ? "" : mRemark);
        cancelBtn.setVisibility(mIsForce ? View.GONE : View.VISIBLE);

        // With a null listener both buttons do nothing, and since no button calls dismiss, a
        // forced dialog then stays open.
        cancelBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this, false);
            }
        });
        confirmBtn.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(this, true);
            }
        });
    }

    /**
     * Receives this dialog so the handler can dismiss it; confirm is true from the update button
     * and false from the later button.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
