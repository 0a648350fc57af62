/*
 * Collects a signer, an optional error quantity, a remark and photos for one transfer-sign order,
 * and returns an AddSignOrderParam and the bean to the calling screen. initPresenter reads the
 * flag and the bean from the intent and creates no presenter. Picked photos arrive in
 * onActivityResult and are added to mImages. On confirm, their files are uploaded with
 * UploadUtil.postMultiFile, and finishWith builds the result from the returned URLs. The flag
 * decides the title, whether the error field shows, the signin type and which image field gets the
 * URLs.
 */
package com.prironor.main.moduletransfersettle.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.moduletransfersettle.R;
import com.prironor.main.moduletransfersettle.entity.bean.TransferSignOrderBean;
import com.zhihu.matisse.Matisse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 转货异常签收（flag 1：异常件数）或上传图片签收（flag 2）；结果交回签收确认界面
 */
public class TransferSettleExceptionSignActivity extends BaseActivity<BasePresenter<?>> {
    private static final int REQUEST_CODE_CHOOSE = 102;
    private EditText mSignPersonEt;
    private EditText mErrorQtyEt;
    private EditText mRemarkEt;
    private Button mConfirmBtn;
    private ImageAdapter mImageAdapter;
    private final List<ImageModel> mImages = new ArrayList<>();
    private TransferSignOrderBean mSignOrderBean;
    /**
     * "1" 异常签收，"2" 上传图片签收
     */
    private String mFlag;

    @Override
    protected void initPresenter() {
        mFlag = getIntent().getStringExtra("flag");
        // The bean's class name is the extra key; finishWith puts the bean back under the same
        // key.
        mSignOrderBean = (TransferSignOrderBean) getIntent().getSerializableExtra(TransferSignOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.transfer_settle_activity_exception_sign;
    }

    @Override
    protected void initView() {
        setToolbarTitle("1".equals(mFlag) ? "异常签收" : "上传图片签收");
        ((TextView) findViewById(R.id.transferSettleExceptionSign_orderNo_tv)).setText(mSignOrderBean.getOrderNo());
        mSignPersonEt = findViewById(R.id.transferSettleExceptionSign_signPerson_et);
        mErrorQtyEt = findViewById(R.id.transferSettleExceptionSign_errorQty_et);
        // The error field shows only for flag "1", so a missing or other flag behaves like the
        // image-sign case.
        mErrorQtyEt.setVisibility("1".equals(mFlag) ? View.VISIBLE : View.GONE);
        mRemarkEt = findViewById(R.id.transferSettleExceptionSign_remark_et);
        mConfirmBtn = findViewById(R.id.transferSettleExceptionSign_confirm_btn);
        RecyclerView imageRv = findViewById(R.id.transferSettleExceptionSign_image_rv);
        imageRv.setLayoutManager(new GridLayoutManager(this, 4));
        // The adapter gets REQUEST_CODE_CHOOSE, the same code onActivityResult checks before
        // reading picked paths.
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE).setAllowEdit(true).setSelectMax(5);
        imageRv.setAdapter(mImageAdapter);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            List<File> files = new ArrayList<>();
            for (ImageModel image : mImages) {
                files.add(new File(image.getImgUrl()));
            }
            // With no images the result is returned at once with an empty URL list, so a photo is
            // not required to sign.
            if (files.isEmpty()) {
                finishWith(new ArrayList<>());
            } else {
                UploadUtil.postMultiFile(files, urls -> {
                    // A null URL list finishes nothing; the screen stays open and confirm can be
                    // pressed again.
                    if (urls != null) {
                        finishWith(urls);
                    }
                });
            }
        });
    }

    /**
     * 交回签收参数和（异常件数更新后的）运单
     */
    private void finishWith(List<String> imageUrls) {
        AddSignOrderParam param = new AddSignOrderParam();
        param.setOrderId(mSignOrderBean.getOrderId());
        param.setOrderNo(mSignOrderBean.getOrderNo());
        // Flag "1" gives signin type "2"; any other flag gives "1".
        param.setSigninType("1".equals(mFlag) ? "2" : "1");
        param.setSigninPic(mSignPersonEt.getText().toString());
        // Numbers become strings by concatenation with "": totalQty 10 gives "10" and prepayAmount
        // 25.0 gives "25.0".
        param.setTotalQty(mSignOrderBean.getTotalQty() + "");
        param.setSigninQty(mSignOrderBean.getSigninQty() + "");
        param.setPrepayAmount(mSignOrderBean.getPrepayAmount() + "");
        param.setPaidAmount(mSignOrderBean.getPaidAmount() + "");
        param.setSigninRemark(mRemarkEt.getText().toString());
        if ("1".equals(mFlag)) {
            // The stored value is parsed with Integer.parseInt two lines down, so it must be a
            // whole number, or that line throws and the screen does not finish.
            param.setErrorQty(CommonUtil.judgmentCostValue(mErrorQtyEt.getText().toString()));
            param.setErrorImgUrl(CommonUtil.list2String(imageUrls));
            mSignOrderBean.setErrorQty(Integer.parseInt(param.getErrorQty()));
        } else {
            // For image signing the URLs go to signinImgUrl, not errorImgUrl, and errorQty is left
            // unset.
            param.setSigninImgUrl(CommonUtil.list2String(imageUrls));
        }
        Intent intent = new Intent();
        intent.putExtra(AddSignOrderParam.class.getName(), param);
        // Without the cast, putExtra would be ambiguous between its Parcelable and Serializable
        // overloads, since the bean implements both.
        intent.putExtra(TransferSignOrderBean.class.getName(), (android.os.Parcelable) mSignOrderBean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK and non-null data is handled; a cancelled pick
        // leaves the image list unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK && data != null) {
            for (String path : Matisse.obtainPathResult(data)) {
                // New paths are appended, so images from earlier picks stay in the list.
                mImages.add(new ImageModel(1003, path));
            }
            // The same mImages list is handed to the adapter after every pick.
            mImageAdapter.setNewData(mImages);
        }
    }
}
