/*
 * Screen for managing order release. It shows a paged list with pull-to-refresh and load-more, a
 * search by typed or scanned order number, select-all and per-row selection, and a bulk release
 * button. Paging state lives in mPageNum, mTotal and mTotalLocal: each reload path resets or sets
 * them before calling the presenter, which reads them back through selectOrderFreeParam.
 * showOrderFreeList replaces the list on page 1, appends on later pages and ends the spinners. The
 * query object must arrive in the intent extras, and initEvent depends on initView having created
 * the adapter, because both are dereferenced with !!.
 */
package com.prironor.tms.moduleorderfree.ui

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder
import cn.bingoogolapple.refreshlayout.BGARefreshLayout

import com.prironor.main.core.ui.BaseActivity
import com.prironor.main.core.util.StringUtils
import com.prironor.main.core.util.log.ToastUtil
import com.prironor.main.modulebase.cache.PermissionAccess
import com.prironor.main.modulebase.entity.dicts.BarcodeType
import com.prironor.tms.moduleorderfree.R
import com.prironor.tms.moduleorderfree.adapter.OrderFreeListAdapter
import com.prironor.tms.moduleorderfree.contract.OrderFreeListContract
import com.prironor.tms.moduleorderfree.entity.bean.OrderFreeBean
import com.prironor.tms.moduleorderfree.entity.param.SelectOrderFreeParam
import com.prironor.tms.moduleorderfree.presenter.OrderFreeListPresenter
import com.tbruyelle.rxpermissions2.RxPermissions

class OrderFreeListActivity : BaseActivity<OrderFreeListPresenter>(), OrderFreeListContract.View, BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Stays null if the recycler view is not found; later !! uses would then throw.
     */
    internal var mAdapter: OrderFreeListAdapter? = null
    /**
     * 查询放货的实体类
     */
    private var mSelectOrderFreeParam: SelectOrderFreeParam? = null
    /**
     * 数据总数
     */
    private var mTotal = 0
    /**
     * 的共有多少条数据
     */
    private var mTotalLocal = 0
    /**
     * 当前加载第几页
     */
    private var mPageNum = 1

    override fun initPresenter() {
        mPresenter = OrderFreeListPresenter(this)
        val bundle = intent.extras
        if (bundle != null) {
            // Read under the class name as its key. Without it the field stays null, and the first
            // load throws in selectOrderFreeParam.
            mSelectOrderFreeParam = bundle.getSerializable(SelectOrderFreeParam::class.java.name) as SelectOrderFreeParam?
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_order_free_list
    }

    override fun initView() {
        setToolbarTitle("放货管理")

        //下拉刷新和加载更多
        val refreshViewHolder = BGANormalRefreshViewHolder(this, true)
        val refreshLayout = findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout)
        refreshLayout.setRefreshViewHolder(refreshViewHolder)
        refreshViewHolder.setLoadingMoreText("加载中....")

        val recyclerView = findViewById<RecyclerView>(R.id.orderFreeList_recyclerView)
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            mAdapter = OrderFreeListAdapter(recyclerView)
            recyclerView.adapter = mAdapter
        }
        //请求数据
        mPresenter.selectOrderFreeList()
        val permission = PermissionAccess(context)
        // Same permission code the adapter checks per row, so the bulk bar matches the row
        // buttons.
        if (permission.hasPermissionByCode("Z.04.02.02")) {
            findViewById<RelativeLayout>(R.id.orderFreeList_bottom_rl).visibility = View.VISIBLE
        } else {
            findViewById<RelativeLayout>(R.id.orderFreeList_bottom_rl).visibility = View.GONE
        }
    }

    override fun initEvent() {
        // One RxPermissions instance is shared by the scan listener and the row click listener.
        val permissions = RxPermissions(this)
        val refreshLayout = findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout)
        refreshLayout.setDelegate(this)
        //查询事件
        findViewById<ImageView>(R.id.orderFreeList_search_iv).setOnClickListener {
            // Search resets paging so the result arrives as page 1 and replaces the list. The
            // typed number stays in the shared query and also applies to later pages and
            // refreshes.
            mTotalLocal =0
            mPageNum = 1
            mSelectOrderFreeParam!!.orderNo = findViewById<EditText>(R.id.orderFreeList_orderNo_et).text.toString()
            mPresenter.selectOrderFreeList()
        }
        //扫描事件
        findViewById<ImageView>(R.id.orderFreeList_scan_iv).setOnClickListener(OrderFreeScanClickListener(this, permissions))
        //全选事件
        findViewById<CheckBox>(R.id.orderFreeList_selectAll_cbx).setOnCheckedChangeListener { _, isChecked ->
            for (orderFreeBean in mAdapter!!.data) {
                orderFreeBean.select = isChecked
            }
            // A full rebind is needed so every visible checkbox reflects the new flag.
            mAdapter!!.notifyDataSetChanged()
            // With select-all checked, the count equals the number of loaded rows; with 45 total
            // and 20 loaded, it shows 20.
            if (isChecked) {
                findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).text = mAdapter!!.data.size.toString()
            } else {
                findViewById<TextView>(R.id.orderFreeList_selectOrderCount_tv).text = "0"
            }
        }
        //放货的事件
        findViewById<Button>(R.id.orderFreeList_orderFree_btn).setOnClickListener {
            // Only beans flagged select are sent. An empty selection still reaches the presenter
            // as an empty list.
            val orderFreeBeans: MutableList<OrderFreeBean> = ArrayList()
            for (orderFreeBean in mAdapter!!.data) {
                if (orderFreeBean.select) {
                    orderFreeBeans.add(orderFreeBean)
                }
            }
            // Paging is reset before submitting, so the reload after a successful release replaces
            // the list with page 1.
            mTotalLocal = 0
            mPageNum =1
            mPresenter.addOrderFree(orderFreeBeans)
        }
        //复选框选中
        mAdapter!!.setOnItemChildCheckedChangeListener(OrderFreeItemCheckedChangeListener(mAdapter!!, this))
        //list调用事件
        mAdapter!!.setOnItemChildClickListener(OrderFreeItemClickListener(this, permissions))
    }

    override fun onBGARefreshLayoutBeginLoadingMore(refreshLayout: BGARefreshLayout?): Boolean {
        // Loading continues while loaded rows < total. With total 45 and page size 20, pages 1–2
        // give 40 < 45, so page 3 loads, then 45 stops it.
        return if (mTotalLocal < mTotal) {
            // The page is set before the request because selectOrderFreeParam reads
            // mPageNum.
            // The page follows the rows already received, so a page that failed is asked again.
            mPageNum = mTotalLocal / 20 + 1
            //请求数据
            mPresenter.selectOrderFreeList()
            // The layout stays in its loading state until the page or its error arrives, so no
            // second page is asked for meanwhile.
            true
        } else {
            // Returning false tells the layout that no load has started, so it does not wait for
            // endLoadingMore.
            ToastUtil.showToast("没有更多了")
            false
        }
    }

    override fun onBGARefreshLayoutBeginRefreshing(refreshLayout: BGARefreshLayout?) {
        // Pull-to-refresh restarts paging so the response replaces the list instead of appending.
        mTotalLocal = 0
        mPageNum = 1
        //下拉刷新后请求数据
        mPresenter.selectOrderFreeList()
    }

    override fun endRefreshing() {
        // Both are ended because the same callback serves pull-to-refresh and load-more, and it
        // does not know which one started.
        val refreshLayout = findViewById<BGARefreshLayout>(R.id.orderFreeList_refreshLayout)
        refreshLayout.endRefreshing()
        refreshLayout.endLoadingMore()
    }

    override fun selectOrderFreeParam(): SelectOrderFreeParam {
        //当前页数
        mSelectOrderFreeParam!!.pageNum = mPageNum
        // The page size must stay equal to the 20 used to compute mPageNum in
        // onBGARefreshLayoutBeginLoadingMore, or pages would skip or repeat rows.
        mSelectOrderFreeParam!!.pageSize = 20
        return mSelectOrderFreeParam!!
    }

    override fun showOrderFreeList(list: List<OrderFreeBean>, total: Int) {
        //数据总数
        if (total != 0) {
            // Page 1 with 20 rows and total 45 gives mTotal 45 and mTotalLocal 20. A response
            // whose total is 0 leaves both counters unchanged.
            mTotal = total
            mTotalLocal += list.size
        }
        // Page 1 replaces the adapter data and later pages append. Both paths end the spinners,
        // because the presenter ends them only on error.
        if (mPageNum == 1) {
            mAdapter!!.data = list
            endRefreshing()
        } else {
            mAdapter!!.addMoreData(list)
            endRefreshing()
        }
        // This shows the accumulated count of loaded rows.
        findViewById<TextView>(R.id.orderFreeList_totalOrderCount_tv).text = mAdapter!!.data.size.toString()

    }

    /**
     * 扫码返回结果
     *
     * @param requestCode 请求码
     * @param resultCode  回传码
     * @param data        数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // data!! throws if a RESULT_OK reply arrives without an intent.
                val bundle = data!!.extras
                if (bundle != null) {
                    val scanResult = bundle.getString("SCAN_RESULT_DATA")
                    if (!StringUtils.isEmpty(scanResult)) {
                        // The scanned text is passed through BarcodeType.subOrderBarNo and only
                        // fills the field; the list is reloaded only when search is tapped.
                        findViewById<EditText>(R.id.orderFreeList_orderNo_et).setText(BarcodeType.subOrderBarNo(scanResult))
                    }
                }
            }
        }
    }

}
