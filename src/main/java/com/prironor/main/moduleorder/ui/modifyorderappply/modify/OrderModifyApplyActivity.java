/*
 * Form for a new order-modification application. The order number is typed or scanned; the fee is
 * prefilled from system config and can be edited only when that config's second value is "1"; the
 * form also holds a reason type, a lock switch, a reason text and up to five photos. Adding a
 * photo asks for camera permission and opens the picker, and onActivityResult compresses the
 * picked files off the main thread and uploads them. The returned file ids build up in
 * mUploadedFileId, and the local paths in mFilePaths feed the grid. "Next" checks the order
 * number, fills the param, stores it as JSON and passes it to the web-view activity.
 */
package com.prironor.main.moduleorder.ui.modifyorderappply.modify;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.PreManager;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.img.ImgChoice;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.modulebase.transferexception.GridImageAdapter;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.param.OrderAddNewModiyfApplyParam;
import com.prironor.main.moduleorder.ui.activity.OrderInputWebViewActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/order/OrderModifyApplyActivity")
public class OrderModifyApplyActivity extends BaseActivity {
    private EditText mOrderNoEt;
    private ImageView mOrderNoScanIv;
    private EditText mModifyOrderFeeEt;
    private DictionarySpinner mApplyReasonTypeDs;
    private Switch mOrderLockSwitch;
    private EditText mOrderModifyReasonEt;
    private RecyclerView mPhotoGridView;
    private Button mNextBtn;

    /**
     * Filled when "Next" is pressed, then both saved in PreManager and sent as an intent extra.
     */
    OrderAddNewModiyfApplyParam mOrderAddNewModiyfApplyParam;
    GridImageAdapter mGridImageAdapter;
    private List<String> mUploadedFileId;//已上传的文件id

    private List<String> mFilePaths; //已展示的图片路径

    private List<String> selectList;//选择的图片路径

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mOrderAddNewModiyfApplyParam = new OrderAddNewModiyfApplyParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_modify_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("改单申请");
        mOrderNoEt = findViewById(R.id.order_modify_apply_orderNo_et);
        mOrderNoScanIv = findViewById(R.id.order_modify_apply_scan_iv);
        mModifyOrderFeeEt = findViewById(R.id.order_modify_apply_modifyFee_et);
        // Reads one config entry. paramValue supplies the default fee text, and paramValue1 equal
        // to "1" is the only value that makes the fee editable.
        ConfigSystemBean configSystemBean = new ConfigSystemAccess(getContext()).query("mobileOrderEditApplyAmountConfig");
        mModifyOrderFeeEt.setText(CommonUtil.judgmentTxtValue(configSystemBean.getParamValue()));
        mModifyOrderFeeEt.setEnabled("1".equals(configSystemBean.getParamValue1()));
        mApplyReasonTypeDs = findViewById(R.id.order_modify_apply_apply_type_reason_ds);
        mOrderLockSwitch = findViewById(R.id.order_modify_apply_lockOrder_switch);
        mOrderModifyReasonEt = findViewById(R.id.order_modify_apply_reason_et);
        mPhotoGridView = findViewById(R.id.photo_gridView);
        mNextBtn = findViewById(R.id.order_modify_apply_next_btn);

        // Four-column vertical grid for the photo thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                4, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        // Add-photo callback. The camera permission request is kept in compositeDisposable. Once
        // permission is granted, the picker is limited to the free slots: with 2 photos shown, 5 -
        // 2 = 3 more may be picked.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions rxPermission = new RxPermissions(this);
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA)
                    .subscribe(aBoolean -> {
                        // 判断用户是否授予了相机权限
                        if (aBoolean) {
                            // 选择图片
                            int size = SELECT_MAX - mGridImageAdapter.getSize();
                            ImgChoice.choosePic(OrderModifyApplyActivity.this, size, REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Opens the local file at the tapped position. The size check stops a tap from reading
            // an empty path list.
            if (mFilePaths.size() > 0) {
                String filePath = mFilePaths.get(position);
                FileOpenUtil.openFile(OrderModifyApplyActivity.this, new File(filePath));
            }
        });

        mGridImageAdapter.setSelectMax(SELECT_MAX);
        mPhotoGridView.setAdapter(mGridImageAdapter);
    }


    /**
     * Caps both the picker and the number of file ids sent with the application.
     */
    private final int SELECT_MAX = 5;

    private static final int REQUEST_CODE_CHOOSE = 102;

    @Override
    protected void initEvent() {
        mOrderNoScanIv.setOnClickListener(view -> {
            // Fast repeat taps are ignored. The scan result comes back to onActivityResult under
            // request code 1001.
            if (ViewUtil.isFastClick()) return;
            Intent intent = new Intent(getContext(), ScanActivity.class);
            startActivityForResult(intent, 1001);
        });

        mNextBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            // Only the order number is required; the other fields are sent as they stand.
            if (TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
                ToastUtil.showToast("请输入运单号");
                return;
            }
            mOrderAddNewModiyfApplyParam.setAmountGpf(mModifyOrderFeeEt.getText().toString());
            mOrderAddNewModiyfApplyParam.setApplyReasonType(mApplyReasonTypeDs.getSelectDictionaryCode());
            mOrderAddNewModiyfApplyParam.setApplyReason(mOrderModifyReasonEt.getText().toString());
            // The lock switch is sent as "1" when checked and "0" otherwise.
            mOrderAddNewModiyfApplyParam.setIsLocked(mOrderLockSwitch.isChecked() ? "1" : "0");
            mOrderAddNewModiyfApplyParam.setOrderNo(mOrderNoEt.getText().toString());
            mOrderAddNewModiyfApplyParam.setOrderId(null);
            // Keeps only the first five ids. Seven uploaded ids are cut to five before they are
            // joined into one string.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
            mOrderAddNewModiyfApplyParam.setApplyImgUrl(CommonUtil.list2String(mUploadedFileId));//附件Id
            mOrderAddNewModiyfApplyParam.setOrderHdr(null);

            // The param is both saved as JSON under its class name and passed as an extra.
            // finish() takes this form off the back stack.
            PreManager.instance().saveString(OrderAddNewModiyfApplyParam.class.getName(), GsonUtil.GsonString(mOrderAddNewModiyfApplyParam));
            Intent intent = new Intent();
            intent.setClass(OrderModifyApplyActivity.this, OrderInputWebViewActivity.class);
            intent.putExtra(OrderAddNewModiyfApplyParam.class.getName(), mOrderAddNewModiyfApplyParam);
            startActivity(intent);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the picker result. Missing data ends handling here, so nothing is compressed or
        // uploaded.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            selectList = Matisse.obtainPathResult(data);
            // Keeps the picked paths so the upload callback can add them to the grid later.
            final List<String> pickedPaths = selectList;

            // Compresses the picked files on the IO scheduler, then switches to the main thread. A
            // compression error is logged and replaced by an empty stream, so the upload never
            // runs and the grid does not change.
            Flowable.just(selectList)
                    .observeOn(Schedulers.io())
                    .map((Function<List<String>, List<File>>) list -> Luban.with(OrderModifyApplyActivity.this)
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> {
                        // Ids are added only when the upload returns some, but the picked paths
                        // are always appended and the grid is reset to show them.
                        UploadUtil.postMultiFile(list, (fileIds) -> {
                            if (fileIds != null && fileIds.size() > 0) {
                                mUploadedFileId.addAll(fileIds);
                            }
                            mFilePaths.addAll(pickedPaths);
                            mGridImageAdapter.setList(mFilePaths);
                        });
                    });
        }

        // Fills the order number from the scanner's SCAN_RESULT_DATA extra. The field is left
        // unchanged when the result has no extras.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                mOrderNoEt.setText(bundle.getString("SCAN_RESULT_DATA"));
            }
        }
    }
}
