/*
 * Collects the reply text and up to three photos for an order exception and returns them to the
 * caller as a result. Picked images are compressed with Luban on an io thread and then uploaded
 * with UploadUtil. The returned ids are kept, and the local paths are shown in the grid. Pressing
 * commit does no network work. It puts the trimmed text and the joined id list into the result
 * intent and finishes with RESULT_OK.
 */
package com.prironor.tms.moduleordererror.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.tms.moduleordererror.R;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class OrderErrorReplyActivity extends BaseActivity {

    private EditText mReplyContentEt;
    private Button mCommitBtn;
    /**
     * Holds the server ids returned by uploads. mFilePaths holds the local paths shown in the grid
     * and grows only together with these ids.
     */
    private List<String> mUploadedFileId;
    private List<String> mFilePaths;

    /**
     * Request code for the image picker, checked in onActivityResult.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    //最大可选数
    private int SELECT_MAX = 3;
    GridImageAdapter mGridImageAdapter;

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_reply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常回复");
        mReplyContentEt = findViewById(R.id.order_error_reply_content_et);
        mCommitBtn = findViewById(R.id.order_error_reply_btn);
        RecyclerView recyclerView = findViewById(R.id.order_error_reply_gridView);

        recyclerView.setLayoutManager(new FullyGridLayoutManager(
                this, 4, GridLayoutManager.VERTICAL, false));
        mGridImageAdapter = new GridImageAdapter(this
                , () -> ImgChoice.choosePic(this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE));
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Opens the local file at the tapped position. Nothing happens while no images have
            // been added.
            if (mFilePaths.size() > 0) {
                String filePath = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(filePath));
            }
        });
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        recyclerView.setAdapter(mGridImageAdapter);

    }

    @Override
    protected void initEvent() {
        mCommitBtn.setOnClickListener(v -> {
            String replyContent = mReplyContentEt.getText().toString().trim();
            // Trimmed text that is empty shows a toast and keeps the screen open, so a reply
            // always carries text.
            if (TextUtils.isEmpty(replyContent)){
                ToastUtil.showToast("请输入回复内容！");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("replyContent",replyContent);
            // The uploaded ids are joined into one string by CommonUtil.list2String. With no
            // uploads, the joined value of an empty list is sent.
            intent.putExtra("imageUrl", CommonUtil.list2String(mUploadedFileId));
            setResult(RESULT_OK,intent);
            finish();
        });
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            // Compression runs on the io scheduler and the upload callback is observed on the main
            // thread. A compression error is logged and then swallowed by the empty Flowable, so
            // nothing is uploaded and no toast is shown for that batch.
            Flowable.just(selected)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(OrderErrorReplyActivity.this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list,response -> {
                        // Ids are added, and the selected paths appended to the grid, only when
                        // the upload returns some ids.
                        if (response != null && response.size() > 0) {
                            mUploadedFileId.addAll(response);
                            // The original picked paths are appended to the grid, not the
                            // compressed files, and the whole list is set on the adapter again.
                            mFilePaths.addAll(selected);
                            mGridImageAdapter.setList(mFilePaths);
                        } else {
                            ToastUtil.showToast("图片上传失败！");
                        }
                    }));
        }
    }
}
