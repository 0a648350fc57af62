/*
 * Shows one dispatch waybill's details and lets the user attach photos, then submit the IDs of the
 * uploaded files. The order's delivery and order IDs come from a DispatchOrderBean serialized into
 * the launching intent. initView asks the presenter for the full order, which comes back through
 * setViewDispatchOrder. Tapping the grid's add callback asks for camera permission and opens the
 * picker; picked images are compressed off the main thread and uploaded, and the returned IDs and
 * picked paths build up in two lists. The upload button sends the built-up IDs to the presenter;
 * initView and initEvent depend on the lists, presenter and bean that initPresenter sets.
 */
package com.prironor.main.moduledispatch.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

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
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.DispatchOrderContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.presenter.DispatchOrderPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

public class DispatchOrderActivity extends BaseActivity<DispatchOrderPresenter>
        implements DispatchOrderContract.View {

    /**
     * Cap on images in the grid; the picker is only offered the remaining slots, e.g. with 4
     * images shown it gets 9 - 4 = 5.
     */
    private final int SELECT_MAX = 9;
    /**
     * 图片选择器结果回调码
     */
    private int REQUEST_CODE_CHOOSE = 101;
    /**
     * 已上传的文件ID
     */
    private List<String> mUploadedFileId;
    /**
     * Paths of the originally picked images shown in the grid. This list grows together with
     * mUploadedFileId, and only after an upload returns IDs. Grid clicks index into it by
     * position.
     */
    private List<String> mFilePaths;
    private TextView mOrderNoTv;
    private TextView mPrepayAmountTv;
    private TextView mBillDeptNameTv;
    private TextView mDiscDeptNameTv;
    private TextView mShipperTv;
    private TextView mShipperMobileTv;
    private TextView mConsigneeTv;
    private TextView mConsigneeMobileTv;
    private TextView mItemDescTv;
    private TextView mItemPkgTv;
    private TextView mItemKgAndCbmTv;
    private TextView mAmountCodTv;
    private TextView mTotalFreightTv;
    private TextView mTotalAmountTfTv;
    private Button mUploadImageBtn;
    private Button mRefuseBtn;
    private Button mConfirmSigninBtn;
    private GridImageAdapter mGridImageAdapter;

    /**
     * Order passed in by the caller; only its delivery ID and order ID are read here, to load
     * details and to submit images.
     */
    private DispatchOrderBean mDispatchOrderIntent;

    public DispatchOrderActivity() {
    }

    @Override
    protected void initPresenter() {
        mUploadedFileId = new ArrayList<>();
        mFilePaths = new ArrayList<>();
        mPresenter = new DispatchOrderPresenter(this);

        // The launching intent must carry extras holding the bean under the key equal to
        // DispatchOrderBean's class name.
        mDispatchOrderIntent = (DispatchOrderBean) getIntent().getExtras()
                .getSerializable(DispatchOrderBean.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_dispatch_order;
    }

    @Override
    protected void initView() {
        setToolbarTitle("派送运单详情");

        mOrderNoTv = findViewById(R.id.discpatchOrder_orderNo_tv);
        mPrepayAmountTv = findViewById(R.id.discpatchOrder_prepayAmount_tv);
        mBillDeptNameTv = findViewById(R.id.renounceOrder_billDeptName_tv);
        mDiscDeptNameTv = findViewById(R.id.renounceOrder_discDeptName_tv);
        mShipperTv = findViewById(R.id.discpatchOrder_shipper_tv);
        mShipperMobileTv = findViewById(R.id.discpatchOrder_shipperMobile_tv);
        mConsigneeTv = findViewById(R.id.discpatchOrder_consignee_tv);
        mConsigneeMobileTv = findViewById(R.id.discpatchOrder_consigneeMobile_tv);

        mItemDescTv = findViewById(R.id.discpatchOrder_itemDesc_tv);
        mItemPkgTv = findViewById(R.id.discpatchOrder_itemPkg_tv);
        mItemKgAndCbmTv = findViewById(R.id.discpatchOrder_itemKgAndCbm_tv);
        mAmountCodTv = findViewById(R.id.discpatchOrder_amountCod_tv);
        mTotalFreightTv = findViewById(R.id.discpatchOrder_totalFreight_tv);
        mTotalAmountTfTv = findViewById(R.id.discpatchOrder_totalAmountTf_tv);
        mUploadImageBtn = findViewById(R.id.discpatchOrder_uploadImage_btn);
        mRefuseBtn = findViewById(R.id.discpatchOrder_refuse_btn);
        mConfirmSigninBtn = findViewById(R.id.discpatchOrder_confirmSignin_btn);

        RecyclerView recyclerView = findViewById(R.id.discpatchOrder_photo_rcv);

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        //设置布局管理器
        recyclerView.setLayoutManager(manager);
        // This callback requests camera permission and, once it is granted, opens the picker
        // limited to the slots left. The subscription is added to compositeDisposable.
        mGridImageAdapter = new GridImageAdapter(this, () -> {
            RxPermissions permissions = new RxPermissions(this);
            compositeDisposable.add(permissions.request(Manifest.permission.CAMERA)
                    .subscribe(b -> {
                        if (b) {
                            //选择图片
                            ImgChoice.choosePic(this, SELECT_MAX - mGridImageAdapter.getSize(), REQUEST_CODE_CHOOSE);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));

        });
        mGridImageAdapter.setOnItemClickListener((position, v) -> {
            // Skips clicks until an upload has succeeded. The position indexes mFilePaths
            // directly, so the grid's items are expected to match that list one for one.
            if (mFilePaths.size() > 0) {
                String media = mFilePaths.get(position);
                FileOpenUtil.openFile(this, new File(media));
            }
        });

        //选择最大数量
        mGridImageAdapter.setSelectMax(SELECT_MAX);

        recyclerView.setAdapter(mGridImageAdapter);

        // Asks the presenter for the full order; the result arrives in setViewDispatchOrder.
        mPresenter.selectDispatchOrder(mDispatchOrderIntent.getDeliveryId(), mDispatchOrderIntent.getOrderId());
    }

    @Override
    protected void initEvent() {
        mUploadImageBtn.setOnClickListener(v -> {
            // If more IDs have built up than the grid maximum, only the first selectMax are sent,
            // e.g. 11 IDs with a maximum of 9 send the first 9.
            if (mUploadedFileId.size() > mGridImageAdapter.getSelectMax()) {
                mUploadedFileId = mUploadedFileId.subList(0, mGridImageAdapter.getSelectMax());
            }
            // Sends all uploaded file IDs joined into one string by CommonUtil.list2String, with
            // the order's delivery and order IDs.
            mPresenter.uploadImage(mDispatchOrderIntent.getDeliveryId(),
                    mDispatchOrderIntent.getOrderId(),
                    CommonUtil.list2String(mUploadedFileId));
        });
    }

    @Override
    public void setViewDispatchOrder(DispatchOrderBean res) {
        // Formats amounts, weight and volume with unit suffixes, e.g. loadedKgs 12 and loadedCbm
        // 0.5 give "12Kg    0.5m³", and amountCod 30 gives "30¥".
        mPrepayAmountTv.setText(String.format("应收:%s元", res.getPrepayAmount()));
        mOrderNoTv.setText(res.getOrderNo());
        mBillDeptNameTv.setText(res.getBillDeptName());
        mDiscDeptNameTv.setText(res.getDiscDeptName());
        mShipperTv.setText(res.getShipper());
        mShipperMobileTv.setText(res.getShipperMobile());
        mConsigneeTv.setText(res.getConsignee());
        mConsigneeMobileTv.setText(res.getConsigneeMobile());
        mItemDescTv.setText(res.getItemDesc());
        mItemPkgTv.setText(res.getItemPkgValue());
        mItemKgAndCbmTv.setText(String.format("%s%s    %s%s", res.getLoadedKgs(), "Kg", res.getLoadedCbm(), "m³"));
        mAmountCodTv.setText(String.format("%s%s", res.getAmountCod(), "¥"));
        mTotalFreightTv.setText(String.format("%s%s", res.getAmountFreight(), "¥"));
        mTotalAmountTfTv.setText(String.format("%s¥", res.getTotalAmountTf()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Acts only on a successful picker result that carries data; other requests are left to
        // the superclass call above.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK && data != null) {
            List<String> selected = Matisse.obtainPathResult(data);
            // Luban compresses the picked files on the io scheduler into FileOpenUtil's Luban
            // directory, and the upload is then started on the main thread. If compression throws,
            // the error is logged and the stream completes empty, so nothing is uploaded and no
            // toast is shown.
            Flowable.just(selected).observeOn(Schedulers.io())
                    .map(list -> Luban.with(getContext())
                            .setTargetDir(FileOpenUtil.getLubanPath())
                            .load(list)
                            .get())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(e -> Log.e("Luban", e.getMessage()))
                    .onErrorResumeNext(Flowable.empty())
                    .subscribe(list -> UploadUtil.postMultiFile(list, s -> {
                        // IDs are appended, and the grid gets the picked originals (not the
                        // compressed copies), only when the upload returned some.
                        if (s != null && s.size() > 0) {
                            mUploadedFileId.addAll(s);
                            mFilePaths.addAll(selected);
                            mGridImageAdapter.setList(mFilePaths);
                        } else {
                            ToastUtil.showToast("图片上传失败！");
                        }
                    }));
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity itself; this is also the context Luban uses during compression.
        return this;
    }
}
