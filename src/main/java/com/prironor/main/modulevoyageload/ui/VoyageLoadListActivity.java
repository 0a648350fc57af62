/*
 * Shows a paged, filterable list of voyages for loading and sends each row action to the
 * presenter, a printer or the loading screen. The presenter builds its query from
 * getSelectVoyageByConditions, which reads the destination text, the status spinner and the
 * current page, and results come back through showVoyageLoadList. Barcodes come from three places:
 * the hardware scanner broadcast, the manual field losing focus, and the camera scan activity. All
 * three go to selectVoyageByBarcodeNo, and the matches arrive in intentScanVoyage. A weighing
 * dialog collects two weights and photos; the photos are picked, compressed off the main thread,
 * uploaded, and their URLs added to the dialog's grid. mPageNum and mTotalLocal are shared paging
 * state, reset on pull-to-refresh and on most resumes.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.file.FileOpenUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.main.modulebase.transferexception.FullyGridLayoutManager;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.VoyageLoadListAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageLoadListContract;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.SelectVoyageByConditions;
import com.prironor.main.modulevoyageload.presenter.VoyageLoadListPresenter;
import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;

@Route(path = "/voyageload/VoyageLoadListActivity")
public class VoyageLoadListActivity extends BaseActivity<VoyageLoadListPresenter> implements VoyageLoadListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Request code given to ImageAdapter for photo picking and matched in onActivityResult; the
     * camera scan uses the literal 1001, so the two values must stay different.
     */
    private static final int REQUEST_CODE_CHOOSE = 102;
    private AlertDialog.Builder builder;
    private VoyageLoadListAdapter mAdapter;
    private LinearLayout mScanLayout;
    private EditText mScanBarcodeNoEt;
    private AutoCompleteTextView mDiscPlaceNameAutv;
    private ImageView mSearchIv, mScanIv;
    private Spinner mVoyageStatusSpn;
    private BGARefreshLayout mVoyageListRefreshLayout;
    private Button mAddVoyageBtn;
    /**
     * One-based page index sent with every query; set back to 1 on refresh and resume, and raised
     * only when another page exists.
     */
    private int mPageNum = 1;
    /**
     * Row total reported by the latest response; loading more compares it against mTotalLocal.
     */
    private int mTotal = 0;
    private int mTotalLocal = 0;
    /**
     * Row last tapped to open or delete; voyageDelete takes no argument, and this field is what
     * getSelectVoyageLoad exposes to the presenter.
     */
    private VoyageLoadBean mSelectVoyageLoadBean;
    private ScanManager mScanManager;
    /**
     * Set just before the camera scan starts, so the next onResume skips the list reload and the
     * scanned result is not replaced by a fresh page 1.
     */
    private boolean isMobileScan = false;
    /**
     * Root view of the weighing dialog; weightRegister inflates a new one on each call.
     */
    private View view = null;

    private EditText mBeforeLoadKgsEt, mAfterLoadKgsEt;
    private RecyclerView mPhotoGridView;

    private Button mCancelBtn , mConfirmBtn;

    /*
    重量登记图片配置
    */
    private List<String> selectList;
    private ImageAdapter mImageAdapter;
    /**
     * Images uploaded for the weighing dialog that is currently open; weightRegister clears it
     * before building the grid.
     */
    private List<ImageModel> mImageList = new ArrayList<>();
    private final int SELECT_MAX = 5;

    /**
     * Reads the hardware scan result from the same ScanManager the presenter holds and ignores an
     * empty result. This receiver instance is passed to the presenter's constructor.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            String scanBarcodeNo = mScanManager.getScanResult().toString().trim();
            mPresenter.selectVoyageByBarcodeNo(scanBarcodeNo);
        }
    };

    @Override
    protected void initPresenter() {
        // Created first because the presenter constructor takes it, and the broadcast receiver
        // reads results from this same instance.
        mScanManager = new ScanManager();
        mPresenter = new VoyageLoadListPresenter(VoyageLoadListActivity.this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_load_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("车次列表");
        mScanLayout = findViewById(R.id.voyageLoadList_scan_layout);
        mScanBarcodeNoEt = findViewById(R.id.voyageLoadList_scanBarNo_et);
        mScanIv = findViewById(R.id.voyageLoadList_scan_iv);
        mSearchIv = findViewById(R.id.voyageLoadList_search_iv);
        mVoyageStatusSpn = findViewById(R.id.voyageLoadList_voyageStatus_spn);
        mDiscPlaceNameAutv = findViewById(R.id.voyageLoadList_discPlaceName_autv);
        mAddVoyageBtn = findViewById(R.id.voyageLoadList_addVoyage_btn);
        RecyclerView mVoyageListRv = findViewById(R.id.voyageLoadList_voyageList_rv);
        // Adds a 10-unit gray divider between rows.
        mVoyageListRv.addItemDecoration(new MyDividerDecoration(getContext(), 10, getContext().getResources().getColor(R.color.base_bg_color_gray)));
        mVoyageListRefreshLayout = findViewById(R.id.voyageLoadList_voyageList_refreshLayout);
        mVoyageListRv.setLayoutManager(new LinearLayoutManager(this));
        mVoyageListRefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer, which is what triggers
        // onBGARefreshLayoutBeginLoadingMore.
        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mVoyageListRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");
        PermissionAccess permissionAccess = new PermissionAccess(getContext());
        mAdapter = new VoyageLoadListAdapter(mVoyageListRv);
        mVoyageListRv.setAdapter(mAdapter);

        // The add button appears only when the cached permission list contains this exact code.
        if (permissionAccess.hasPermissionByCode("Z.01.02.03")) {
            mAddVoyageBtn.setVisibility(View.VISIBLE);
        } else {
            mAddVoyageBtn.setVisibility(View.GONE);
        }

        //获取配置状态
        ConfigSystemAccess mConfigSystemAccess = new ConfigSystemAccess(this);
        // Only the exact value "1" shows the scan bar; any other value, including null, hides it.
        String scanVoyageValue = mConfigSystemAccess.query("scanVoyageNo").getParamValue();
        if ("1".equals(scanVoyageValue)) {
            mScanLayout.setVisibility(View.VISIBLE);
        } else {
            mScanLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initEvent() {
        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change only refreshes the suggestion list; voyages are queried when a
                // suggestion is picked or the search icon is tapped.
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mScanBarcodeNoEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Manual barcodes are submitted when the field loses focus, not on each keystroke.
                if (!hasFocus) {
                    mPresenter.selectVoyageByBarcodeNo(mScanBarcodeNoEt.getText().toString());
                }
            }
        });

        //调用摄像头 二維碼掃描
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Request code 1001 is matched in onActivityResult. Setting isMobileScan makes the
            // resume after the camera closes skip the reload.
            Intent scanIntent = new Intent(getBaseContext(), ScanActivity.class);
            isMobileScan = true;
            startActivityForResult(scanIntent, 1001);
        });

        mDiscPlaceNameAutv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a suggestion runs the query at once, using whatever page number is
                // current.
                mPresenter.getVoyageLoadList();
            }
        });

        mSearchIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The fast-click guard drops repeat taps so one tap sends a single query.
            mPresenter.getVoyageLoadList();
        });

        mAddVoyageBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(getContext(), VoyageAddActivity.class));
        });

        // Child clicks are told apart by view id; print, delete and row-open share the fast-click
        // guard.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.item_voyage_load_list_root_ll) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                // A voyage in PLANN or STOWAGE status opens editable. ON_PASSAGE opens editable
                // only when lockedStatus is "0". Any other case shows a toast and opens the
                // loading screen with canLoad false. For example, an ON_PASSAGE voyage with
                // lockedStatus "1" opens read-only.
                if (mSelectVoyageLoadBean.getVoyageStatus().equals(VoyageStatus.PLANN.toString())
                    || mSelectVoyageLoadBean.getVoyageStatus().equals(VoyageStatus.STOWAGE.toString())) {
                    Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                    Bundle bundle = new Bundle();
                    // Extras are keyed by the class names of SelectVoyageByConditions and
                    // VoyageLoadBean, so the loading screen must read the same keys.
                    bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                    bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                    bundle.putBoolean("canLoad", true);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    if (VoyageStatus.ON_PASSAGE.toString().equals(mSelectVoyageLoadBean.getVoyageStatus()) && "0".equals(mSelectVoyageLoadBean.getLockedStatus())) {
                        //判断车次是否锁定或封车，如果没有锁定或封车则进入配载界面
                        Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                        bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                        bundle.putBoolean("canLoad", true);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        ToastUtil.showToast("车次已发车，不可继续配载");
                        Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                        bundle.putSerializable(VoyageLoadBean.class.getName(), mSelectVoyageLoadBean);
                        bundle.putBoolean("canLoad", false);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                }

            } else if (i == R.id.item_voyage_load_list_delete_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Stored before the dialog opens because the confirm callback calls voyageDelete
                // without passing the row.
                mSelectVoyageLoadBean = mAdapter.getItem(position);
                DialogUtil.createMessageDialog(getContext(), "请确认是否删除本次车次计划?", "删除", "取消", new DialogUtil.MessageDialogAdapter() {
                    @Override
                    public void doRight() {
                        super.doRight();
                        mPresenter.voyageDelete();
                    }
                });
            } else if (i == R.id.item_voyage_load_list_printVoyageDtl_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                PrintSpooler printSpooler = new PrintSpooler();
                // Detail printing goes through PrintSpooler, while the plain voyage print below
                // uses PrintManager; both take only the voyage id.
                printSpooler.printVoyageDtl(mAdapter.getItem(position).getVoyageId());

            } else if (i == R.id.item_voyage_load_list_printVoyage_btn) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                PrintManager printManager = new PrintManager();
                printManager.printVoyage(mAdapter.getItem(position).getVoyageId());

            } else if (i == R.id.item_voyage_load_list_cancel_send_btn) {
                VoyageLoadBean mVoyageLoadBean = mAdapter.getItem(position);
                // Passes both id and number; unlike the print and delete actions, this branch has
                // no fast-click guard.
                mPresenter.cancelDepartVoyage(mVoyageLoadBean.getVoyageId(), mVoyageLoadBean.getVoyageNo());

            } else if (i == R.id.item_voyage_load_list_un_lock_btn) {
                VoyageLoadBean mVoyageLoadBean = mAdapter.getItem(position);
                mPresenter.editVoyageLockStatus(mVoyageLoadBean.getVoyageId(), mVoyageLoadBean.getVoyageNo());
            } else if (i == R.id.item_voyage_load_list_weightRegister_btn) {
                // Opens a fresh weighing dialog bound to this row's voyage id.
                weightRegister(mAdapter.getItem(position).getVoyageId());
            }
        });
    }

    @Override
    public SelectVoyageByConditions getSelectVoyageByConditions() {
        // Built fresh on each call from the current widgets, so the query reflects what is on
        // screen. The page size of 20 is fixed here, and paging only compares totals. The spinner
        // label is mapped to a status value by VoyageStatus.getLoadVoyageStatus.
        SelectVoyageByConditions mSelectVoyageByConditions = new SelectVoyageByConditions();
        mSelectVoyageByConditions.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        mSelectVoyageByConditions.setPageNum(mPageNum);
        mSelectVoyageByConditions.setPageSize(20);
        String voyageStatus = mVoyageStatusSpn.getSelectedItem().toString();
        mSelectVoyageByConditions.setVoyageStatus(VoyageStatus.getLoadVoyageStatus(voyageStatus));
        return mSelectVoyageByConditions;
    }

    @Override
    public VoyageLoadBean getSelectVoyageLoad() {
        return mSelectVoyageLoadBean;
    }

    @Override
    public void showVoyageLoadList(List<VoyageLoadBean> mVoyageLoadBeanList, int total) {
        // A total of 0 leaves the received row count untouched. Otherwise mTotalLocal adds up the rows
        // received so far. With a total of 45 and a page size of 20, pages 1 and 2 give 40 < 45,
        // so page 3 is requested; after it 45 = 45 and loading more stops.
        mTotal = total;
        if (total != 0) {
            mTotalLocal += mVoyageLoadBeanList.size();
        }

        // Page 1 replaces the list and ends the pull animation; later pages append and end the
        // load-more animation.
        if (mPageNum == 1) {
            mAdapter.setData(mVoyageLoadBeanList);
            mVoyageListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(mVoyageLoadBeanList);
            mVoyageListRefreshLayout.endLoadingMore();
        }

    }

    @Override
    public void endRefreshing() {
        // Lets the presenter stop the pull indicator without delivering a list.
        mVoyageListRefreshLayout.endRefreshing();
    }

    @Override
    public void intentScanVoyage(List<VoyageLoadBean> mVoyageLoadBeanList) {
        // Exactly one match opens the loading screen, and only when it passes the same editable
        // checks as a row tap; otherwise nothing happens. Zero or several matches replace the
        // list, so no match leaves it empty.
        if (mVoyageLoadBeanList.size() == 1) {
            VoyageLoadBean mVoyageLoad = mVoyageLoadBeanList.get(0);

            //判断车次是否值计划或装载中状态，如果是则直接进入配载单据界面
            boolean canLoadIn = (mVoyageLoad.getVoyageStatus().equals(VoyageStatus.PLANN.toString()) || mVoyageLoad.getVoyageStatus().equals(VoyageStatus.STOWAGE.toString()));

            //判断车次是否锁定或封车，如果没有锁定或封车则进入配载界面
            boolean canLoadOut = (VoyageStatus.ON_PASSAGE.toString().equals(mVoyageLoad.getVoyageStatus()) && "0".equals(mVoyageLoad.getLockedStatus()));

            if (canLoadIn || canLoadOut) {
                Intent intent = new Intent(getContext(), VoyageLoadingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(SelectVoyageByConditions.class.getName(), mDiscPlaceNameAutv.getText().toString());
                bundle.putSerializable(VoyageLoadBean.class.getName(), mVoyageLoad);
                bundle.putBoolean("canLoad", true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            mAdapter.setData(mVoyageLoadBeanList);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Both counters are reset before the request, so showVoyageLoadList replaces the list
        // instead of appending to it.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getVoyageLoadList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Another page is requested only while fewer rows have arrived than the reported total.
        // With a total of 0, 0 < 0 fails, so the toast shows. In both branches, false is returned.
        if (mTotalLocal < mTotal) {
            mPageNum += 1;
            mPresenter.getVoyageLoadList();
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Scanning starts on every resume and is paired with endScan in onPause.
        mPresenter.startScan();

        if (isMobileScan) {
            //如果是手机扫描，就不执行下面的逻辑
            isMobileScan = false;
            return;
        }

        // Every other return to this screen reloads from page 1, so changes made in the add or
        // loading screens show up.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getVoyageLoadList();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees key events first; when it returns true, default handling is skipped.
        boolean b = mPresenter.onKeyDown(keyCode, event);
        if (b) {
            return b;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001: {
                if (resultCode == RESULT_OK) {
                    Bundle b = data.getExtras();
                    if (b != null) {
                        // The camera result key is SCAN_RESULT_DATA; it goes to the same presenter
                        // call as a hardware scan.
                        String scanBarcodeNo = b.getString("SCAN_RESULT_DATA");
                        mPresenter.selectVoyageByBarcodeNo(scanBarcodeNo);
                    }
                }
            }
            break;
            case REQUEST_CODE_CHOOSE: {
                //照相返回
                if (resultCode == RESULT_OK && data != null) {
                    // The paths are compressed with Luban on the IO scheduler into
                    // FileOpenUtil.getLubanPath, and the result comes back on the main thread. An
                    // error is logged and the stream ends empty, so nothing is uploaded. The
                    // compressed files are then sent with UploadUtil.postMultiFile.
                    selectList = Matisse.obtainPathResult(data);
                    //压缩照片
                    Flowable.just(selectList)
                            .observeOn(Schedulers.io())
                            .map(list -> Luban.with(this)
                                    .setTargetDir(FileOpenUtil.getLubanPath())
                                    .load(list)
                                    .get())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(throwable -> Log.e("Luban", throwable.getMessage()))
                            .onErrorResumeNext(Flowable.empty())
                            .subscribe(list -> {
                                UploadUtil.postMultiFile(list, urls -> {
                                    // Only a non-empty URL list is added. Each path gets the
                                    // server base address prefixed, and the images accumulate in
                                    // mImageList, which is cleared each time the weighing dialog opens.
                                    if (urls !=null && urls.size() > 0) {
                                        for (String url : urls) {
                                            mImageList.add(new ImageModel(1003, Config.baseIp + url));
                                        }
                                        // The adapter is handed the whole accumulated list, so
                                        // earlier uploads stay in the grid.
                                        mImageAdapter.setNewData(mImageList);
                                    }
                                });
                            });

                }
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the adapter's rows and drops the presenter reference after the base class tears
        // down.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
    }

    public void weightRegister(String voyageId) {
        // Builds a new dialog on each call. mImageAdapter is replaced so that upload callbacks
        // from onActivityResult fill this dialog's grid. The adapter is given REQUEST_CODE_CHOOSE
        // so picks return to onActivityResult.
        builder = new AlertDialog.Builder(getContext());
        view = LayoutInflater.from(this).inflate(R.layout.voyage_load_dialog_weight_register
                , null);

        //装车前重量
        mBeforeLoadKgsEt = view.findViewById(R.id.dialog_beforeLoadKgs_et);

        //装车后重量
        mAfterLoadKgsEt = view.findViewById(R.id.dialog_afterLoadKgs_et);

        //照片
        mPhotoGridView = view.findViewById(R.id.dialog_photo_gridView);

        mCancelBtn = view.findViewById(R.id.dialog_cancel_btn);

        mConfirmBtn = view.findViewById(R.id.dialog_confirm_btn);

        // Three-column vertical grid for at most SELECT_MAX photos.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mPhotoGridView.setLayoutManager(manager);
        mImageList.clear();
        mImageAdapter = new ImageAdapter(this, REQUEST_CODE_CHOOSE);
        mImageAdapter.setSelectMax(SELECT_MAX).setAllowEdit(true);
        mPhotoGridView.setAdapter(mImageAdapter);

        builder.setView(view);
        builder.setTitle("过磅登记");
        builder.create();
        // Both buttons close the dialog returned by show().
        AlertDialog dialog = builder.show();

        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Checks run in order: weight before loading, weight after loading, then at least one
            // uploaded image. The first failure shows a toast and keeps the dialog open.
            if (TextUtils.isEmpty(mBeforeLoadKgsEt.getText().toString())) {
                ToastUtil.showToast("请输入装车前重量");
                return;
            }
            if (TextUtils.isEmpty(mAfterLoadKgsEt.getText().toString())) {
                ToastUtil.showToast("请输入装车后重量");
                return;
            }

            if (mImageAdapter.getUploadImageUrlList().size() < 1) {
                ToastUtil.showToast("请选择上传图片");
                return;
            }

            // Weights are sent as raw text, not parsed, and the image URLs are joined by
            // CommonUtil.list2String.
            mPresenter.updateVogageLoadKgs(voyageId,
                    mBeforeLoadKgsEt.getText().toString(),
                    mAfterLoadKgsEt.getText().toString(),
                    CommonUtil.list2String(mImageAdapter.getUploadImageUrlList()));
            // The dialog closes right after the request is handed to the presenter, without
            // waiting for the outcome.
            dialog.dismiss();
        });

        mCancelBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            dialog.dismiss();
        });
    }

    @Override
    public Context getContext() {
        return this;
    }
}
