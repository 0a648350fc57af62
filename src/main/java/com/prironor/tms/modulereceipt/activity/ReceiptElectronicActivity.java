package com.prironor.tms.modulereceipt.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptElectronicAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptElectronicContract;
import com.prironor.tms.modulereceipt.dialog.ReceiptElectronicDialog;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptElectronicBean;
import com.prironor.tms.modulereceipt.entity.param.ReceiptElectronicParam;
import com.prironor.tms.modulereceipt.presenter.ReceiptElectronicPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

/**
 * Function: 电子回单
 */
@Route(path = "/receipt/ReceiptElectronicActivity")
public class ReceiptElectronicActivity extends BaseActivity<ReceiptElectronicPresenter>
        implements ReceiptElectronicContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout mRl;
    private RecyclerView mRv;
    private ReceiptElectronicParam mParam;
    private ReceiptElectronicAdapter mAdapter;
    private ReceiptElectronicDialog mSearchDialog;

    private int mPageNum = 1;
    private int mTotal = 0;
    private int mTotalLocal = 0;

    private BaseDialog updateDialog;
    private View updateView;
    private Button mConfirmBtn;
    private Button mCancelBtn;
    private RecyclerView mPhotoRv;
    private static final int REQUEST_CODE_CHOOSE = 102;
    private List<String> selectList = new ArrayList<>();
    private ImageAdapter mImageAdapter;
    private List<ImageModel> mImageList = new ArrayList<>();
    private final int SELECT_MAX = 4;
    // 当前上传弹窗对应的回单
    private String mUpdateReceiptOrderId;

    private BaseDialog auditDialog;
    private View auditView;
    private EditText remarkEt;
    private ImageAdapter imageAdapter;
    // 当前审核弹窗对应的运单与回单
    private String mAuditOrderId;
    private String mAuditReceiptOrderId;

    @Override
    protected void initPresenter() {
        mPresenter = new ReceiptElectronicPresenter(this);
        mParam = new ReceiptElectronicParam();
        mSearchDialog = new ReceiptElectronicDialog(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_electronic;
    }

    @Override
    protected void initView() {
        setToolbarTitle("电子回单");
        mToolbarOptionIv.setVisibility(View.VISIBLE);

        mRl = findViewById(R.id.receipt_electronic_rl);
        mRv = findViewById(R.id.receipt_electronic_rv);

        BGANormalRefreshViewHolder holder = new BGANormalRefreshViewHolder(getContext(), true);
        holder.setLoadingMoreText("加载中....");
        mRl.setRefreshViewHolder(holder);
        mRl.setDelegate(this);

        mRv.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        mAdapter = new ReceiptElectronicAdapter(mRv, this);
        mRv.setAdapter(mAdapter);

        refresh();
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) return;
            mSearchDialog.show();
        });

        mSearchDialog.setOnDismissListener(new ReceiptElectronicDialog.OnDialogDismissListener() {
            @Override
            public void dismiss(ReceiptElectronicParam param) {
                // The dialog's param replaces the current one, so its conditions stay in effect
                // for later refreshes and pages.
                mParam = param;
                refresh();
            }
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int id = view.getId();
            ReceiptElectronicBean item = mAdapter.getItem(position);
            if (id == R.id.item_receiptElectronic_update_btn) {  //上传回单
                showUpdateDialog(item.getReceiptOrderId());
            } else if (id == R.id.item_receiptElectronic_delete_btn) {  //删除回单
                // Deletion runs only after the user confirms. The receipt id comes from the row
                // that was tapped.
                DialogUtil.createSecondDialog(this, "确认删除此上传回单？", "确认", "取消", new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                        mPresenter.removeOrderReceipt(item.getReceiptOrderId());
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            } else if (id == R.id.item_receiptElectronic_audit_btn) { //审核
                showAuditDialog(item.getOrderId(), item.getReceiptOrderId(), item.getReceiptUrl());
            }
        });
    }

    /**
     * Function: 电子回单列表查询条件
     */
    @Override
    public ReceiptElectronicParam selectQueryParam() {
        // Paging is written onto whichever param object is current, including the one handed back
        // by the search dialog. The page size is fixed at 20.
        mParam.setPageNum(mPageNum);
        mParam.setPageSize(20);
        mParam.setModule("electronicReceipt");
        return mParam;
    }

    /**
     * Function: 显示电子回单列表
     */
    @Override
    public void showData(List<ReceiptElectronicBean> list, int totalLocal) {
        // The counters change only when totalLocal is non-zero. Example with a total of 45 and
        // pages of 20: mTotalLocal goes 20, 40, 45, and then load-more stops.
        if (totalLocal != 0) {
            mTotal = totalLocal;
            mTotalLocal += list.size();
        }
        if (mPageNum == 1) {
            mAdapter.setData(list);
        } else {
            mAdapter.addMoreData(list);
        }
    }

    @Override
    public void refresh() {
        mPageNum = 1;
        mTotalLocal = 0;
        mTotal = 0;
        mPresenter.getDigitalOrderReceipt();
    }

    @Override
    public void endRefresh() {
        // The refresh layout has two spinners, so the one to stop is picked by page: 1 means
        // pull-to-refresh, anything higher means load-more.
        if (mPageNum == 1) {
            mRl.endRefreshing();
        } else {
            mRl.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more requests the next page only while fewer rows than the server total have
        // arrived. mTotalLocal is reset to 0 on every refresh.
        if (mTotalLocal < mTotal) {
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1;
            mPresenter.getDigitalOrderReceipt();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    /**
     * Function: 电子回单上传
     */
    public void showUpdateDialog(String receiptOrderId) {
        mUpdateReceiptOrderId = receiptOrderId;
        // The dialog is built only once and then reused. The listeners read mUpdateReceiptOrderId
        // rather than the argument, so a reopened dialog uploads for the row tapped last.
        if (updateView == null) {
            updateView = View.inflate(this, R.layout.dialog_receipt_update, null);
            updateDialog = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 20))
                    .setMargin(20, 60, 20, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(updateView)
                    .create();
            mPhotoRv = updateView.findViewById(R.id.dialog_receiptUpdate_photo_rv);
            mConfirmBtn = updateView.findViewById(R.id.dialog_receiptUpdate_confirm_btn);
            mCancelBtn = updateView.findViewById(R.id.dialog_receiptUpdate_cancel_btn);

            FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false);
            mPhotoRv.setLayoutManager(manager);
            mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
            mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
            mPhotoRv.setAdapter(mImageAdapter);

            mConfirmBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                // The image URLs the adapter holds for upload are joined into one string for the
                // request.
                mPresenter.uploadingDigitalReceipt(mUpdateReceiptOrderId, CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
            });

            mCancelBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                updateDialog.dismiss();
            });
        }

        updateDialog.show();
    }

    @Override
    public void dismissUpdateDialog() {
        updateDialog.dismiss();
        // The image list is cleared so the next upload dialog opens without the previous pictures.
        mImageList.clear();
        mImageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (data != null) {
                selectList = Matisse.obtainPathResult(data);
                // Luban compresses the picked files into the Luban directory on the io thread. The
                // upload callback runs after the switch back to the main thread.
                Flowable.just(selectList)
                        .observeOn(Schedulers.io())
                        .map(list -> Luban.with(this).setTargetDir(FileOpenUtil.getLubanPath()).load(list).get())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                        .onErrorResumeNext(Flowable.empty())
                        .subscribe(list -> UploadUtil.postMultiFile(list, data1 -> {
                            if (data1 != null && data1.size() > 0) {
                                for (String url : data1) {
                                    // The server returns relative paths, so Config.baseIp is
                                    // prepended, as in the audit dialog. The images are appended,
                                    // so repeated picks add up.
                                    mImageList.add(new ImageModel(1003, Config.baseIp + url));
                                }
                                mImageAdapter.setNewData(mImageList);
                            }
                        }));
            }
        }
    }

    /**
     * Function: 审核
     */
    public void showAuditDialog(String orderId, String receiptOrderId, String url) {
        mAuditOrderId = orderId;
        mAuditReceiptOrderId = receiptOrderId;

        // This dialog is also built once. Its buttons read mAuditOrderId and mAuditReceiptOrderId,
        // which are set above on each call.
        if (auditView == null) {
            auditView = View.inflate(this, R.layout.dialog_receipt_audit, null);
            auditDialog = new BaseDialog.Builder(this)
                    .setWy(DensityUtils.dp2px(this, 20))
                    .setMargin(20, 60, 20, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(auditView)
                    .create();

            RecyclerView photoRv = auditView.findViewById(R.id.dialog_receiptAudit_photo_rv);
            remarkEt = auditView.findViewById(R.id.dialog_receiptAudit_remark_et);
            Button confirmBtn = auditView.findViewById(R.id.dialog_receiptAudit_confirm_btn);
            Button refuseBtn = auditView.findViewById(R.id.dialog_receiptAudit_refuse_btn);
            Button cancelBtn = auditView.findViewById(R.id.dialog_receiptAudit_cancel_btn);
            photoRv.setLayoutManager(new FullyGridLayoutManager(this, 4, OrientationHelper.VERTICAL, false));
            imageAdapter = new ImageAdapter(this);
            imageAdapter.setAllowEdit(false);
            photoRv.setAdapter(imageAdapter);

            confirmBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                // Approve and refuse make the same call and differ only in the status code string.
                mPresenter.auditOrderReceipt(mAuditOrderId, remarkEt.getText().toString(), "11954", mAuditReceiptOrderId);
            });

            refuseBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                mPresenter.auditOrderReceipt(mAuditOrderId, remarkEt.getText().toString(), "11953", mAuditReceiptOrderId);
            });

            cancelBtn.setOnClickListener(v -> {
                if (ViewUtil.isFastClick()) return;
                auditDialog.dismiss();
            });
        }

        List<ImageModel> list = new ArrayList<>();
        // receiptUrl holds comma-separated relative paths. A null or empty value gives an empty
        // image list rather than one blank image.
        if (!StringUtils.isEmpty(url)) {
            String[] image = url.split(",");
            for (String s : image) {
                list.add(new ImageModel(1003, Config.baseIp + s));
            }
        }
        imageAdapter.setNewData(list);
        // The remark is cleared on each opening so a remark typed for one row is not sent with the
        // next.
        remarkEt.setText("");

        auditDialog.show();

    }

    @Override
    public void dismissAuditDialog() {
        auditDialog.dismiss();
    }
}
