/*
 * Lets the user pick up to five photos for a stock-check order, compresses them on an IO thread
 * with Luban, uploads them, and shows the uploaded images in a four-column grid. Each upload
 * appends to two lists that persist for the activity's life: image models for display and server
 * paths for submission. The submit button then takes one of two paths. When an order came in the
 * Intent, it stores any remark on that order and hands the order and paths to the presenter.
 * Otherwise it returns the paths as a single string result and closes.
 */
package com.prironor.main.modulestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.contract.StockUpPhotoContract;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.presenter.StockUpPhotoPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

//盘点扫不到条码单号拍照
public class StockUpPhotoActivity extends BaseActivity<StockUpPhotoPresenter>
        implements StockUpPhotoContract.View {

    private EditText mStockRemarkEt;
    private Button mUpBtn;
    /**
     * Display models for the grid, kept alongside mFilePaths and added to together in each upload
     * callback.
     */
    private List<ImageModel> mImageList;
    private List<String> mFilePaths;
    private RecyclerView mPhotoGridView;
    private ImageAdapter mGridImageAdapter;
    /**
     * Passed to ImageAdapter and matched in onActivityResult, so picker results are recognised
     * only under this code.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    /**
     * Upper limit on photos that the grid adapter offers for selection.
     */
    private final int SELECT_MAX = 5;

    //存储照片结果
    private List<String> selectList;

    //获取传递过来的参数
    private StockOrderBean mStockOrderIntent;

    @Override
    protected void initPresenter() {
        // Both lists start empty here and are never cleared, so paths accumulate across picks.
        mImageList = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        //Intent参数获取
        Bundle mIntentStock = getIntent().getExtras();
        if (mIntentStock != null) {
            // May stay null, which switches the submit button to returning a result instead of
            // calling the presenter.
            mStockOrderIntent = (StockOrderBean) mIntentStock.getSerializable(StockOrderBean.class.getName());
        }
        mPresenter = new StockUpPhotoPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_up_photo;
    }

    @Override
    protected void initView() {
        //组件
        mStockRemarkEt = findViewById(R.id.stock_remark_edit);
        mUpBtn = findViewById(R.id.stock_up_contract_btn);
        mPhotoGridView = findViewById(R.id.stock_up_photo_gridView);
        // Grid with 4 columns in vertical orientation.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
                GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        mPhotoGridView.setLayoutManager(manager);
        mGridImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mGridImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoGridView.setAdapter(mGridImageAdapter);
    }

    @Override
    protected void initEvent() {
        //按钮提交照片
        mUpBtn.setOnClickListener(v -> {
            String mRemark = mStockRemarkEt.getText().toString();
            // The remark is written only when non-empty, so an empty field leaves any existing
            // remark on the order unchanged.
            if (!TextUtils.isEmpty(mRemark)) {
                if (mStockOrderIntent != null) {
                    mStockOrderIntent.setStockRemark(mRemark);
                }
            }

            if (mStockOrderIntent != null) {
                mPresenter.upPhoto(mStockOrderIntent, mFilePaths);
            } else {
                //返回值
                Intent mStantIntent = new Intent();
                // The caller reads the uploaded paths, joined by CommonUtil.list2String, under
                // this key.
                mStantIntent.putExtra("stockScanWithNoBarcodeNo", CommonUtil.list2String(mFilePaths));
                setResult(RESULT_OK, mStantIntent);
                finish();
            }
        });
    }

    /**
     * 只接收选择回来的图片
     * 压缩并上传
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks, other request codes and results without data.
        if(requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null){
            selectList = Matisse.obtainPathResult(data);
            // The list is emitted once, compressed on the IO scheduler with a blocking Luban
            // get(), then brought back to the main thread for upload and UI work.
            Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map(list -> Luban.with(this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> {
                        // A compression error is only logged; onErrorResumeNext then completes the
                        // stream empty, so no upload is attempted and the subscriber is never
                        // called.
                        Log.e("Luban",throwable.getMessage());
                    })
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, datas -> {
                        // Each returned server path is prefixed with Config.baseIp for display,
                        // and the grid is reset with the whole accumulated list, not just this
                        // batch.
                        if (datas != null && datas.size() > 0) {
                            for (String photoPath : datas) {
                               mImageList.add(new ImageModel(1003, Config.baseIp +photoPath));
                            }
                            mGridImageAdapter.setNewData(mImageList);
                        }
                        if (datas != null && datas.size() > 0) {
                            // The unprefixed server paths are what the submit button sends or
                            // returns.
                            mFilePaths.addAll(datas);
                        }
                        // Runs after every upload callback, even when nothing came back.
                        mUpBtn.setEnabled(true);
                    }));
        }
    }
}
