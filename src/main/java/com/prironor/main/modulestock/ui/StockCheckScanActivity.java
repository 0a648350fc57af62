/*
 * Runs the scanning screen for one stock check passed in from the list screen. It loads the
 * check's orders in pages of 100, sends each entered bar number to the presenter and shows summary
 * counts over the loaded rows. A bar number can come from the hardware scanner broadcast, the
 * camera ScanActivity, manual entry or the order detail page. isScan records whether it was
 * scanned or typed, and getStockScanParam packs it with the check id and any photo URL when the
 * presenter asks. The hardware scanner is started in onResume and stopped in onPause, each resume
 * reloads page 1, and the finish button ends the check after a confirmation dialog.
 */
package com.prironor.main.modulestock.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.adapter.StockCheckScanAdapter;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBarNoBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;
import com.prironor.main.modulestock.presenter.StockCheckScanPresenter;

import java.util.List;

public class StockCheckScanActivity extends BaseActivity<StockCheckScanPresenter> implements StockCheckScanContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    private TextView mStockNoTv;                // 盘点编号
    private TextView mStockDateTv;              // 盘点日期
    private EditText mOrderBarNoEt;
    private Button mStockBtn;
    private ImageView mScanIv;

    private TextView mStockCountTv;              //盘点票数
    private TextView mRealCountTv;             //实盘票数
    private TextView mStockQtyTv;              //盘点数量
    private TextView mRealQtyTv;             //实盘数量

    private ScanManager mScanManager;      // 手持机扫码管理器
    private BGARefreshLayout mStockOrderListRefreshLayout;  // 下拉刷新布局
    private StockCheckScanAdapter mAdapter;            // 运单列表数据加载适配器
    /**
     * Set just before each submission path, so getStockScanParam reports how the current bar
     * number got into the field. A photo result (request 2011) keeps the 0 set by the manual
     * button.
     */
    private int isScan;                    // 是否是扫码 0:手录 1:扫描
    private int mPageNum = 1;              // 默认进入页面加载 第一页
    private int mPageSize = 100;             // 加载条数
    /**
     * Keeps its last nonzero value in showStockOrderList, and is compared with mTotalLocal to
     * decide whether load-more requests another page.
     */
    private int mTotal = 0;                // 总条数
    private int mTotalLocal = 0;           // 显示到页面的条数
    private Sound mSound;                  // 播放语音提示的工具类

    private Button mFinishBtn;
    private StockCheckBean mStockCheckIntent;  // 上个页面传递过来的盘点单实体
    /**
     * Filled only from the photo screen's result, so it is sent with the scan that follows that
     * photo; clearOrderBarNo empties it again.
     */
    private String mImageUrl;                  //拍照后返回的URL

    /**
     * Handed to the presenter together with mScanManager. On each broadcast it marks the entry as
     * scanned, ignores an empty result, and puts the trimmed result in the edit text, so
     * getStockScanParam picks it up for the submission.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            isScan = 1;
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            mOrderBarNoEt.setText(mScanManager.getScanResult().toString().trim());
            mPresenter.stockCheckScan();
        }
    };

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new StockCheckScanPresenter(this,mScanManager,mScanFinishReceiver);
        mSound = new Sound(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_scan;
    }

    @Override
    protected void initView() {
        // 通过Bundle获取上个页面传递过来的对象
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // The check bean is read under the key the list screen stored it with; initView, the
            // finish dialog and every list request below use its fields or stock id.
            this.mStockCheckIntent = (StockCheckBean) bundle.getSerializable(StockCheckBean.class.getName());
        }

        setToolbarTitle("库存盘点");

        mStockNoTv = findViewById(R.id.stockCheckScan_stockNo_tv);
        mStockDateTv = findViewById(R.id.stockCheckScan_stockDate_tv);
        mOrderBarNoEt = findViewById(R.id.stockCheckScan_orderBarNo_et);
        mStockBtn = findViewById(R.id.stockCheckScan_search_iv);
        mScanIv = findViewById(R.id.stockCheckScan_scan_iv);
        mStockOrderListRefreshLayout = findViewById(R.id.stockCheckScan_stockOrderList_refreshLayout);
        mStockCountTv = findViewById(R.id.stockCheckScan_stockCount_tv);
        mRealCountTv = findViewById(R.id.stockCheckScan_scanCount_tv);
        mStockQtyTv = findViewById(R.id.stockCheckScan_stockQty_tv);
        mRealQtyTv = findViewById(R.id.stockCheckScan_scanQtv_tv);
        mFinishBtn = findViewById(R.id.stockCheckScan_finish_btn);
        RecyclerView stockOrderRV = findViewById(R.id.stockCheckScan_stockOrderList_rv);
        stockOrderRV.addItemDecoration(new MyDividerDecoration(getContext(),10,getContext().getResources().getColor(R.color.base_bg_color_gray)));
        stockOrderRV.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        BGARefreshViewHolder bgaRefreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mStockOrderListRefreshLayout.setRefreshViewHolder(bgaRefreshViewHolder);
        bgaRefreshViewHolder.setLoadingMoreText("加载中....");

        this.mAdapter = new StockCheckScanAdapter(stockOrderRV);
        stockOrderRV.setAdapter(mAdapter);

        // 从盘点单实体中获取值作初始化值
        mStockNoTv.setText(mStockCheckIntent.getStockNo());
        mStockDateTv.setText(DateUtil.formatLongDate(mStockCheckIntent.getStockDate()));

        // The manual submit button is shown only to users holding this permission code; the
        // scanner and camera paths do not depend on it.
        mStockBtn.setVisibility(new PermissionAccess(X.app()).hasPermissionByCode("Z.01.07.02") ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void initEvent() {
        //手动输入运单号后点击按钮触发
        mStockBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            isScan = 0;
            // 如没输入运单号，则直接返回
            if (TextUtils.isEmpty(mOrderBarNoEt.getText().toString())) {
                return;
            }

            // 如果配置了该缺失无条码必填，则把输入框中的运单号传到拍照界面
            String stockScanWithNoBarcodeNo = new ConfigSystemAccess(getBaseContext()).query("stockScanWithNoBarcodeNo").getParamValue();
            if ("1".equals(stockScanWithNoBarcodeNo)) {
                Intent intent = new Intent(getContext(), StockUpPhotoActivity.class);
                intent.putExtra("orderBarNo", mOrderBarNoEt.getText().toString());
                startActivityForResult(intent, 2011);
                return;
            }

            mPresenter.stockCheckScan();
        });

        //手机摄像头扫码触发
        mScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The camera result comes back in onActivityResult under request 1001.
            startActivityForResult(new Intent(this, ScanActivity.class), 1001);

        });

        mStockOrderListRefreshLayout.setDelegate(this);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            StockOrderBean obj = mAdapter.getItem(position);
            // Tapping a row opens its bar-number detail (request 10), whose result only fills the
            // input. The confirm button asks the presenter to confirm by order number. The photo
            // button opens the photo screen without waiting for a result.
            if (id == R.id.item_stock_check_scan_root_layout) {
                Intent intent = new Intent(getContext(), StockOrderBarNoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(), obj);
                intent.putExtras(bundle);
                startActivityForResult(intent, 10);
            }else if (id == R.id.item_stock_check_scan_manualConfirm_btn) {
                mPresenter.stockByOrderNo(obj.getOrderNo());
            }else if(id == R.id.item_stock_check_scan_upPhoto_btn){
                Intent intent = new Intent(getContext(), StockUpPhotoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(StockOrderBean.class.getName(), obj);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

        mFinishBtn.setOnClickListener(v-> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Ending the check needs an explicit confirmation, and the presenter receives only the
            // stock id.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("盘点结束提示")
                    .setMessage("请确认是否结束当前盘点?");
            builder.setPositiveButton("确定", (dialog, which) -> {
                dialog.dismiss();
                mPresenter.stockFinish(mStockCheckIntent.getStockId());
            });

            builder.setNegativeButton("取消", (dialog, which) -> {
                dialog.dismiss();
            });
            builder.create().show();
        });

    }

    @Override
    public void showStockOrderList(List<StockOrderBean> data, int total) {
        // A zero total leaves mTotal unchanged, while mTotalLocal always grows by the rows
        // received; onResume and pull-to-refresh reset both to 0 before loading page 1.
        if(total != 0){
            this.mTotal = total;
        }
        mTotalLocal += data.size();
        if (this.mPageNum == 1) {
            mAdapter.setData(data);
            mStockOrderListRefreshLayout.endRefreshing();
        } else {
            mAdapter.addMoreData(data);
            mStockOrderListRefreshLayout.endLoadingMore();
        }
        // The summary counts are rebuilt from every row now in the adapter, so after paging they
        // cover all loaded pages, not the server total.
        setResult(mAdapter.getData());
    }

    /**
     * Example: rows with stock quantities 5, 3 and 2 and real quantities 5, 0 and 1 give 3 orders,
     * 2 counted orders, a stock quantity of 10 and a real quantity of 6. Rows with a real quantity
     * of 0 or below add nothing to the real figures.
     */
    private void setResult(List<StockOrderBean> data){
        int realCount = 0;
        int stockQty = 0;
        int realQty = 0;

        for (StockOrderBean obj: data) {
            stockQty += obj.getStockQty();
            if(obj.getRealQty()>0) {
                realCount++;
                realQty += obj.getRealQty();
            }
        }
        mStockCountTv.setText(String.valueOf(data.size()));
        mRealCountTv.setText(String.valueOf(realCount));
        mStockQtyTv.setText(String.valueOf(stockQty));
        mRealQtyTv.setText(String.valueOf(realQty));
    }

    @Override
    public StockCheckScanParam getStockScanParam() {
        StockCheckScanParam param = new StockCheckScanParam();
        param.setIsScan(isScan);
        param.setStockId(mStockCheckIntent.getStockId());
        // The bar number is upper-cased only for the request; the field keeps what was typed.
        param.setOrderBarNo(mOrderBarNoEt.getText().toString().toUpperCase());
        param.setStockUrl(mImageUrl);
        return param;
    }

    @Override
    public List<StockOrderBean> getStockOrderList() {
        return mAdapter.getData();
    }

    @Override
    public void clearOrderBarNo() {
        mOrderBarNoEt.setText("");
        mImageUrl = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // startScan here is paired with endScan in onPause, so the scanner is started each time
        // the screen comes to the foreground.
        mPresenter.startScan();

        // The counters are reset before reloading page 1 so the reply replaces the list; this also
        // runs after returning from the photo and detail screens.
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderList(mStockCheckIntent.getStockId(),mPageNum,mPageSize);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mTotal = 0;
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getStockOrderList(mStockCheckIntent.getStockId(),mPageNum,mPageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getStockOrderList(mStockCheckIntent.getStockId(),mPageNum,mPageSize);
        } else {
            ToastUtil.showToast("没有更多了");
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each case checks RESULT_OK and a non-null extras bundle before reading its value; other
        // request codes are ignored.
        switch (requestCode) {
            case 1001:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String barcode = bundle.getString("SCAN_RESULT_DATA");
                        // Camera results count as scanned and are submitted at once, unlike
                        // request 10 below, which only fills the field.
                        isScan = 1;
                        mOrderBarNoEt.setText(barcode);
                        mPresenter.stockCheckScan();
                    }
                }
                break;
            case 2011:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // isScan keeps the 0 set by the manual button, and the stored URL goes
                        // into the next getStockScanParam.
                        this.mImageUrl = bundle.getString("stockScanWithNoBarcodeNo");
                        mPresenter.stockCheckScan();
                    }
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String barcode = bundle.getString(StockOrderBarNoBean.class.getName());
                        // A missing value clears the field instead of passing null to setText.
                        if (barcode == null) {
                            barcode = "";
                        }
                        mOrderBarNoEt.setText(barcode);
                    }
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees key presses first; when it returns true, the event is consumed and
        // the default handling is skipped.
        boolean rst = mPresenter.onKeyDown(keyCode, event);
        if(rst){
            return rst;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void playErrorSound() {
        mSound.playSoundErrorDept();
    }

    @Override
    public void playSuccess() {
        mSound.playSoundSuccess();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The sound helper is released and set to null, and the null check skips the release when
        // there is nothing left to free.
        if(mSound != null){
            mSound.release();
            mSound = null;
        }
    }
}
