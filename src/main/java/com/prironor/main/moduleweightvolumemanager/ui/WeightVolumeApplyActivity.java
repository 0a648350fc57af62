/*
 * Provides a form for filing a weight and volume entry against an order number. The search icon
 * asks the presenter to look up the order, and showOrderInfo then fills the weight, volume and
 * freight fields. The user enters inspection values and a reason and attaches up to SELECT_MAX
 * photos. Photos need the camera permission, are picked, compressed off the main thread and
 * uploaded in one batch. The server ids go into the submitted parameter and the local paths feed
 * the grid. The contract methods let the form be read (getOrderNo, getParam) and updated
 * (showOrderInfo, toastSuccess, clearContent).
 */
package com.prironor.main.moduleweightvolumemanager.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.moduleweightvolumemanager.R;
import com.prironor.main.moduleweightvolumemanager.contract.WeightVolumeApplyContract;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.param.WeightVolumeApplyParam;
import com.prironor.main.moduleweightvolumemanager.presenter.WeightVolumeApplyPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/weightVolumeManager/WeightVolumeApplyActivity")
public class WeightVolumeApplyActivity extends BaseActivity<WeightVolumeApplyPresenter> implements WeightVolumeApplyContract.View{
    private EditText mOrderNoEdt;
    private EditText mVolumeEdt;
    private EditText mWeightEdt;
    private EditText mInspectionVolumeEdt;
    private EditText mInspectionWeightEdt;
    private EditText mAmountFreightEdt;
    private EditText mAmountEdt;
    private EditText mPriceDifferenceEdt;
    private EditText mReason;
    private Button mSubmitBtn;
    private ImageView mSearchIv;

    //图片选择展示控件
    private RecyclerView mGoodsPhotoGrd;
    GridImageAdapter mGridImageAdapter;
    /**
     * Local paths of photos whose upload succeeded; the grid shows them, and a tapped grid
     * position indexes into this list.
     */
    private List<String> mFilePaths;
    /**
     * Ids returned by the upload; they grow only together with mFilePaths and are joined into the
     * image field by getParam.
     */
    private List<String> mUploadedFileId;
    /**
     * Matched in onActivityResult so only results from the photo picker are handled there.
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * Caps the attached photos; the picker is asked only for the remaining slots, so with 1 photo
     * shown it may return at most 4 - 1 = 3.
     */
    private final int SELECT_MAX = 4;

    @Override
    protected void initPresenter() {
        // Both lists are made once; clearContent empties them instead of replacing them.
        mFilePaths = new ArrayList<>();
        mUploadedFileId = new ArrayList<>();
        mPresenter = new WeightVolumeApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_weight_volume_add;
    }

    @Override
    protected void initView() {
        //初始化toolbar
        setToolbarTitle("偷重偷方新增");
        mOrderNoEdt = findViewById(R.id.weight_volume_manager_order_no_edt);
        mWeightEdt = findViewById(R.id.weight_volume_manager_weight_edt);
        mVolumeEdt = findViewById(R.id.weight_volume_manager_volume_edt);
        mAmountFreightEdt = findViewById(R.id.weight_volume_manager_amount_freight_edt);
        mInspectionWeightEdt = findViewById(R.id.weight_volume_manager_inspection_weight_edt);
        mInspectionVolumeEdt = findViewById(R.id.weight_volume_manager_inspection_volume_edt);
        mAmountEdt = findViewById(R.id.weight_volume_manager_inspection_amount_edt);
        mPriceDifferenceEdt =  findViewById(R.id.weight_volume_manager_price_difference_edt);
        mReason = findViewById(R.id.weight_volume_manager_reason_edt);
        mGoodsPhotoGrd = findViewById(R.id.photo_gridView);
        mSubmitBtn = findViewById(R.id.weight_volume_manager_btn);
        mSearchIv = findViewById(R.id.weight_volume_manager_search_iv);

        //图片选择展示
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, 1,false);
        mGoodsPhotoGrd.setLayoutManager(gridLayoutManager);
        //新增按钮
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            //请求权限
            RxPermissions rxPermissions = new RxPermissions(WeightVolumeApplyActivity.this);
            // The subscription is kept in compositeDisposable, and the picker opens only when the
            // camera permission is granted.
            compositeDisposable.add(rxPermissions.request("android.permission.CAMERA")
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            ImgChoice.choosePic(WeightVolumeApplyActivity.this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        //查看图片item点击事件
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // The guard avoids indexing an empty list; position is taken directly as an index into
            // mFilePaths.
            if (mFilePaths.size() > 0) {
                String pictureUrl = mFilePaths.get(position);
                FileOpenUtil.openFile( WeightVolumeApplyActivity.this, new File(pictureUrl));
            }
        });
        // The adapter gets the same limit that is used to size picker requests.
        mGridImageAdapter.setSelectMax(SELECT_MAX);
        //将适配器加载到图片列表中
        mGoodsPhotoGrd.setAdapter(mGridImageAdapter);
    }

    @Override
    protected void initEvent() {
        //确认提交
        mSubmitBtn.setOnClickListener(view -> mPresenter.add());
        //查询运单信息
        mSearchIv.setOnClickListener(view -> mPresenter.selectOrderInfo());
    }

    /**
     * 图片选择操作回调方法
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing intent is ignored, so nothing changes.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            // Compression runs on the io scheduler, and the result comes back on the main thread
            // so the upload callback can touch the grid and toasts.
            Flowable.just(selected).observeOn(Schedulers.io())
            .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath())//使用流式处理对图片进行压缩
                    .load(list).get())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
            .onErrorResumeNext(Flowable.empty())
            .subscribe(files ->
                //批量上传压缩后的文件
                UploadUtil.postMultiFile(files, strings -> {
                    // Server ids, and the local paths shown in the grid, are kept only when the
                    // upload returns a non-empty list.
                    if (strings != null && strings.size() > 0 ) {
                        mUploadedFileId.addAll(strings);
                        // 本地图片路径，用于列表展示
                        mFilePaths.addAll(selected);
                        mGridImageAdapter.setList(mFilePaths);
                    } else {
                        ToastUtil.showToast("图片上传失败！");
                    }
                }));
        }
    }

    /**
     * 获得要提交的实体类
     * @return
     */
    @Override
    public WeightVolumeApplyParam getParam() {
        // The text is copied as typed with no validation. Only the order number, inspection volume
        // and weight, reason and image ids are set, so the other fields are not sent.
        WeightVolumeApplyParam param = new WeightVolumeApplyParam();
        // 运单号
        param.setOrderNo(mOrderNoEdt.getText().toString());
        // 检查方
        param.setTotalCbmFact(mInspectionVolumeEdt.getText().toString());
        // 检查重
        param.setTotalKgsFact(mInspectionWeightEdt.getText().toString());
        // 原因
        param.setRemark(mReason.getText().toString());
        // 附加图片
        param.setImgPath(CommonUtil.list2String(mUploadedFileId));
        return param;
    }

    /**
     * 对展示进行更新
     * @param orderBean
     */
    @Override
    public void showOrderInfo(OrderBean orderBean) {
        // The fetched values are written into the display fields and overwrite anything typed
        // there.
        mWeightEdt.setText(orderBean.getItemKgs());
        mVolumeEdt.setText(orderBean.getItemCbm());
        mAmountFreightEdt.setText(orderBean.getAmountFreight());
    }

    /**
     * 获得要查询的运单号
     * @return
     */
    @Override
    public String getOrderNo() {
        return mOrderNoEdt.getText().toString();
    }

    /**
     * 提交成功的消息提示
     */
    @Override
    public void toastSuccess() {
        ToastUtil.showToast("提交成功");

    }

    /**
     * 清空页面中的内容
     */
    @Override
    public void clearContent() {
        // The order number is cleared too, so a new lookup is needed before the next entry.
        mOrderNoEdt.setText("");
        mAmountFreightEdt.setText("");
        mAmountEdt.setText("");
        mVolumeEdt.setText("");
        mWeightEdt.setText("");
        mInspectionVolumeEdt.setText("");
        mInspectionWeightEdt.setText("");
        mPriceDifferenceEdt.setText("");
        // Both photo lists are emptied together so ids and displayed paths stay in step. The
        // adapter is then told to redraw.
        mFilePaths.clear();
        mUploadedFileId.clear();
        if (mGridImageAdapter != null){
            mGridImageAdapter.notifyDataSetChanged();
        }
        mReason.setText("");
    }
}
