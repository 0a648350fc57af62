/*
 * Shows a paged list of voyages filtered by a load department name and a status spinner, and opens
 * ArriveSignActivity for a chosen or scanned voyage. Search, pull-to-refresh and load-more each
 * set mPageNum first and then go through search(). getArriveVoyageList builds the filters from the
 * current views and mPageNum, and results arrive in showVoyageLoadList. Scans come from the
 * hardware scanner broadcast or from ScanActivity's result; both end in selectVoyageByBarcodeNo,
 * whose matches come back in intentScanVoyage.
 */
package com.prironor.main.modulearrivemanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.ArriveVoyageListAdapter;
import com.prironor.main.modulearrivemanage.contract.ArriveVoyageListContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveVoyageListParm;
import com.prironor.main.modulearrivemanage.presenter.ArriveVoyageListPresenter;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.dicts.VoyageStatus;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 到货入库: voyages coming to the user's department, by load department and status. A row opens
 * the arrival signing of its voyage; a scanned voyage, transport or truck code opens it directly.
 */
@Route(path = "/arriveVoyage/ArriveVoyageListActivity")
public class ArriveVoyageListActivity extends BaseActivity<ArriveVoyageListPresenter> implements ArriveVoyageListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /** Status codes in the order of the status spinner's entries; "" lets the presenter ask for all. */
    private static final String[] VOYAGE_STATUS = {"", VoyageStatus.ON_PASSAGE.toString(), VoyageStatus.ARRIVE.toString(), VoyageStatus.FINISH.toString()};

    private AutoEditTextView mLoadDeptNameAutv;
    private NiceSpinner mVoyageStatusSp;
    private ImageView mScanIv;
    private Button mSearchBtn;
    private BGARefreshLayout mRefreshLayout;
    private ArriveVoyageListAdapter mAdapter;

    private ScanManager mScanManager;
    /**
     * Set on every row tap before any presenter call; null until the first tap, so getSelectVoyage
     * returns null before then.
     */
    private ArriveVoyageBean mSelectVoyage;

    /**
     * Page counter starting at 1, shared by search, refresh and load-more; getArriveVoyageList
     * sends it unchanged.
     */
    private int mPageNum = 1;
    /**
     * Total from the last list result; load-more compares the adapter's item count against it.
     */
    private int mTotal = 0;

    /**
     * Handed to the presenter at construction together with mScanManager, which it reads the
     * result from.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the broadcast when ViewUtil.isFastClick reports a repeat, or when the scan
            // result is empty.
            if (ViewUtil.isFastClick()) return;
            if (TextUtils.isEmpty(mScanManager.getScanResult())) return;
            // Trimmed so stray whitespace around the scanned code is not sent with it.
            mPresenter.selectVoyageByBarcodeNo(mScanManager.getScanResult().toString().trim());
        }
    };

    @Override
    protected void initPresenter() {
        // Must exist before the presenter is built, because the same instance goes to the
        // presenter and is read later by mScanFinishReceiver.
        mScanManager = new ScanManager();
        mPresenter = new ArriveVoyageListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_arrive_voyage_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("到货入库");
        mLoadDeptNameAutv = findViewById(R.id.arriveVoyageList_loadDeptName_autv);
        mVoyageStatusSp = findViewById(R.id.arriveVoyageList_voyageStatus_sp);
        mScanIv = findViewById(R.id.arriveVoyageList_scan_iv);
        mSearchBtn = findViewById(R.id.arriveVoyageList_search_btn);
        RecyclerView rv = findViewById(R.id.arriveVoyageList_voyage_rv);
        rv.addItemDecoration(new MyDividerDecoration(getContext(), 2, R.color.base_divider_color_gray));
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRefreshLayout = findViewById(R.id.arriveVoyageList_voyage_refreshLayout);
        mRefreshLayout.setDelegate(this);
        // true turns on the load-more footer of the BGA refresh layout, whose text is set just
        // below.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中....");
        mAdapter = new ArriveVoyageListAdapter(rv);
        rv.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mLoadDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every text change, including the one caused by picking an entry from the
                // drop-down.
                mPresenter.getLoadDeptNameByQry(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // A new search restarts from page 1, so showVoyageLoadList replaces the rows rather
            // than appending.
            mPageNum = 1;
            search();
        });
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) return;
            // Request code 1001 is the one onActivityResult checks for.
            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
        });
        mAdapter.setOnItemChildClickListener((parent, childView, position) -> {
            if (ViewUtil.isFastClick()) return;
            // Stored before branching so the presenter calls below can read the row through
            // getSelectVoyage.
            mSelectVoyage = mAdapter.getItem(position);
            int id = childView.getId();
            if (id == R.id.item_arrive_voyage_list_arriveConfirm_btn) {
                mPresenter.arriveVoyageConfirm();
            } else if (id == R.id.item_arrive_voyage_list_arriveUnSeal_btn) {
                mPresenter.unSealArriveVoyage();
            } else if (id == R.id.item_arrive_voyage_list_root_ll) {
                openArriveSign(mSelectVoyage);
            }
        });
    }

    /** The presenter turns the load department's name into its id, so the name must be a known department. */
    private void search() {
        // A name the local department cache does not find blocks the request entirely.
        if (new DepartmentAccess(getContext()).queryByDeptName(mLoadDeptNameAutv.getText().toString().trim()) == null) {
            ToastUtil.showToast("请选择发车部门");
            // Load-more had already raised the page, so it is undone and the next attempt asks for
            // the same page; for example 2 goes back to 1, while page 1 stays 1.
            if (mPageNum > 1) mPageNum--;
            // Stops the spinners here, because no list result will arrive to stop them.
            endRefreshing();
            return;
        }
        mPresenter.getVoyageList();
    }

    private void openArriveSign(ArriveVoyageBean voyage) {
        Intent intent = new Intent(getContext(), ArriveSignActivity.class);
        Bundle bundle = new Bundle();
        // The whole voyage goes as a Serializable keyed by its class name, and its load place name
        // goes separately, keyed by ArriveVoyageListParm's class name.
        bundle.putSerializable(ArriveVoyageBean.class.getName(), voyage);
        bundle.putString(ArriveVoyageListParm.class.getName(), voyage.getLoadPlaceName());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public ArriveVoyageListParm getArriveVoyageList() {
        ArriveVoyageListParm parm = new ArriveVoyageListParm();
        parm.setLoadPlaceName(mLoadDeptNameAutv.getText().toString().trim());
        // The spinner index picks from VOYAGE_STATUS, so the spinner's entries must match that
        // array in order and count; index 0 gives the empty string.
        parm.setVoyageStatus(VOYAGE_STATUS[mVoyageStatusSp.getSelectedIndex()]);
        parm.setPageNum(mPageNum);
        // Fixed at 20 rows; load-more keeps asking for pages until the adapter holds mTotal rows.
        parm.setPageSize(20);
        return parm;
    }

    @Override
    public ArriveVoyageBean getSelectVoyage() {
        return mSelectVoyage;
    }

    @Override
    public void showVoyageLoadList(List<ArriveVoyageBean> itemBeans, int total) {
        mTotal = total;
        // Page 1 replaces the rows and later pages append; for example page 2 with 20 rows after
        // 20 gives 40. A null list always goes to setData, never to addMoreData.
        if (mPageNum == 1 || itemBeans == null) {
            mAdapter.setData(itemBeans);
        } else {
            mAdapter.addMoreData(itemBeans);
        }
        endRefreshing();
    }

    @Override
    public void setViewLoadDeptName(List<String> loadDetpNames) {
        // A new adapter replaces the old one each time, holding only the latest matches.
        mLoadDeptNameAutv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, loadDetpNames));
    }

    @Override
    public void endRefreshing() {
        mRefreshLayout.endRefreshing();
        // Both are ended because either indicator may be the one running.
        mRefreshLayout.endLoadingMore();
    }

    /** One voyage found by a scan opens its signing; several are listed to pick from. */
    @Override
    public void intentScanVoyage(List<ArriveVoyageBean> voyageList) {
        // Covers both a null answer and an empty match list with the same message.
        if (voyageList == null || voyageList.isEmpty()) {
            ToastUtil.showToast("未查询到车次信息");
        } else if (voyageList.size() == 1) {
            openArriveSign(voyageList.get(0));
        } else {
            // Several matches replace the list as page 1, and mTotal becomes their count, so the
            // next load-more finds nothing more to fetch.
            mPageNum = 1;
            showVoyageLoadList(voyageList, voyageList.size());
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNum = 1;
        search();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: 40 rows shown and total 55 moves the page from 2 to 3 and searches; with 55
        // shown the toast appears instead.
        if (mAdapter.getItemCount() < mTotal) {
            mPageNum = mPageNum + 1;
            search();
            return true;
        }
        ToastUtil.showToast("没有更多了");
        // Returning false tells the layout that no load-more was started.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only this screen's ScanActivity request, and only when it returns OK with
        // extras; a cancel or an empty code is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            String barcode = data.getExtras().getString("SCAN_RESULT_DATA");
            if (!TextUtils.isEmpty(barcode)) mPresenter.selectVoyageByBarcodeNo(barcode.trim());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active while the screen is in the foreground, because onPause ends it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets the first chance at key events; keys it does not consume go to the
        // default handling.
        if (mPresenter.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
