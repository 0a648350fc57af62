/*
 * Shows one report's detail rows in a scrollable SmartTable with pull-to-refresh and paged
 * load-more. The report type and a serialized BaseQueryParam arrive in the launching Intent, and
 * initPresenter builds the RequestManager and presenter from them. initView configures the table
 * and asks the presenter for the column titles, and only the title callback starts the first data
 * request. Each data callback appends the page to mJsonArray and rebuilds the whole table from it.
 * mPageNum, mLoadedPage, mTotal and mTotalLocal decide which page is asked for next and whether
 * load-more stays enabled.
 */
package com.prironor.main.modulereport.ui.activity;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportDetailsContract;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.presenter.ReportDetailsPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.request.config.OpenOrderDetailsConfig;
import com.prironor.main.modulereport.tableFormat.SystemReportDetalisFormat;
import com.prironor.main.modulereport.utills.DetailsTitleKeyNameAndCompareUtils;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.json.JsonHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;

/**
 * @description: 报表详情
 * @classname ReportDetailsActivity
 */
public class ReportDetailsActivity extends BaseActivity<ReportDetailsPresenter> implements ReportDetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    /**
     * Passed to the RequestManager as its type and used in the toolbar and table titles.
     */
    private String mCurrentReportType;
    private BaseQueryParam mBaseQueryParam;
    private RefreshLayout mRefreshLayout;
    private SmartTable mReportTable;
    /**
     * Every row received since the last page-1 response; later pages are appended here and the
     * table is rebuilt from the whole array each time.
     */
    private JsonArray mJsonArray;

    /**
     * Page written into the query by getBaseQueryParam; set to 1 on refresh and to mLoadedPage + 1
     * on load-more.
     */
    private int mPageNum = 1;
    private int mLoadedPage = 1; //最后成功加载的页
    /**
     * Total row count from the latest response with a non-zero total; load-more stays enabled
     * while mTotalLocal is below it.
     */
    private int mTotal = 0;

    private int mTotalLocal = 0; //本地总数
    private RequestManager mRequestManager;
    private ReportDetailsPresenter mPresenter;

    /**
     * Load-more starts disabled and is only turned on by showReportDetalisTableDates once a
     * response reports more rows than have arrived so far.
     */
    private void initTableConfigAndRefresh() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setEnableLoadMore(false);
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd content rows get the report background colour and even rows return 0, so
                // rows 1, 3 and 5 are striped while rows 0, 2 and 4 are not.
                if (cellInfo.row % 2 == 1) {
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                }
                return 0;
            }
        });
        //全局文字设置
        FontStyle commentFontStyle = new FontStyle(DensityUtils.sp2px(getContext(), 16.0F), ContextCompat.getColor(getContext(), R.color.report_text_color));

        mReportTable.getConfig()
                .setShowTableTitle(true)
                .setTableTitleStyle(commentFontStyle)
                .setFixedYSequence(true)
                .setShowXSequence(true)   //显示X轴
                .setFixedXSequence(true)
                .setXSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))//X轴头背景
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))//y轴头背景
                .setLeftAndTopBackgroundColor(ContextCompat.getColor(getContext(), R.color.report_xy_bg))
                .setXSequenceStyle(commentFontStyle)  //X轴头文字
                .setYSequenceStyle(commentFontStyle)
                .setYSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setXSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer integer) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))  //横向/纵向统计背景
                .setContentStyle(commentFontStyle)//内容部分文字样式
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16.0F), ContextCompat.getColor(getContext(), R.color.white)))
                .setCountStyle(commentFontStyle)
                .setYSequenceFormat(new BaseSequenceFormat() {
                    @Override
                    public String format(Integer position) {
                        // Position 1 is left blank and every other position shows one less, so
                        // position 2 is labelled 1 and position 5 is labelled 4.
                        if (position == 1) {
                            return "";
                        }
                        return String.valueOf(position - 1);
                    }
                });

        mReportTable.setOnColumnClickListener(new OnColumnClickListener() {  //点击表头排序方式
            @Override
            public void onClick(ColumnInfo column) {
                // Parent columns are not sortable; for a leaf column each click flips its current
                // reverse flag, so repeated clicks alternate the sort direction.
                if (!column.column.isParent()) {
                    mReportTable.setSortColumn(column.column, !column.column.isReverseSort());
                }
            }
        });

    }

    @Override
    protected void initPresenter() {
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        // The launching Intent has to carry a bundle with this extra keyed by BaseQueryParam's
        // class name, which is how SubjectProfitActivity sends it.
        mBaseQueryParam = (BaseQueryParam) getIntent().getExtras().getSerializable(BaseQueryParam.class.getName());
        mRequestManager = new RequestManager(this, mCurrentReportType);
        mPresenter = new ReportDetailsPresenter(this, mRequestManager);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_details_report;
    }

    @Override
    protected void initView() {
        mRefreshLayout = findViewById(R.id.report_activity_report_details_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_details_table);
        setToolbarTitle(mCurrentReportType + "详情");

        initTableConfigAndRefresh();

        //设置表头字段开始
        mPresenter.getReportDetailTitle();
    }

    private boolean isHaveTitle;

    @Override
    public void getReportDetailsTitleSuccess(String jsonStr) {
        // The result gates pull-to-refresh: onRefresh refuses to reload while it is false.
        isHaveTitle = DetailsTitleKeyNameAndCompareUtils.initTitleDetalis(jsonStr);
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        // Writes the current page and a fixed size of 20 rows into the shared param object in
        // place, rather than building a new one.
        mBaseQueryParam.setPageNum(mPageNum);
        mBaseQueryParam.setPageSize(20);
        return mBaseQueryParam;
    }

    @Override
    public void showReportDetalisTableDates(JsonArray jsonArray, Object obj, int total) {
        // An empty or missing page leaves mJsonArray, mLoadedPage and the counters untouched, so
        // the next load-more asks for the same page again.
        if (jsonArray == null || jsonArray.size() == 0) {
            ToastUtil.showToast("暂无数据！");
            endRefreshing();
            return;
        }
        // Only recorded after a non-empty page, which is why onLoadMore computes the next page
        // from this field and not from mPageNum.
        mLoadedPage = mPageNum;
        if (mPageNum == 1) {
            // Page 1 starts a fresh array and count, dropping rows from any earlier refresh.
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mJsonArray.addAll(jsonArray);
            String name = mCurrentReportType + "详情";
            JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
            // The formatter is set on JsonHelper before each conversion; the accumulated rows are
            // serialized back to a string and turned into a map list for the table.
            MapTableData datas = MapTableData.create(name, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            // A non-null obj carries the totals, which are converted the same way and passed as a
            // second table data next to the rows.
            if (obj != null) {
                JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
                MapTableData datasTotal = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(obj.toString()));
                mReportTable.setTableData(datas, datasTotal);
            } else {
                mReportTable.setTableData(datas);
            }
        } else {
            mJsonArray.addAll(jsonArray);
            mRefreshLayout.finishLoadMore();
            String name = mCurrentReportType + "详情";
            JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
            MapTableData datas = MapTableData.create(name, JsonHelper.jsonReportDateToMapList(mJsonArray.toString()));
            if (obj != null) {
                JsonHelper.setJsonFormat(new SystemReportDetalisFormat());
                MapTableData datasTotal = MapTableData.create("", JsonHelper.jsonReportTotalToMapList(obj.toString()));
                mReportTable.setTableData(datas, datasTotal);
            } else {
                mReportTable.setTableData(datas);
            }
        }
        // The first column is pinned and given the item click below; this is redone on every
        // response because each call builds a new MapTableData.
        Column name = (Column) mReportTable.getTableData().getColumns().get(0);
        name.setFixed(true);
        // A zero total leaves both counters unchanged; e.g. a total of 45 with pages of 20 gives
        // mTotalLocal 20, 40 and 45, and load-more is disabled after the third page.
        if (total != 0) {
            //总数
            mTotal = total;
            mTotalLocal += jsonArray.size();
        }
        name.setOnColumnItemClickListener((column, orderNo, value, position) -> {
            // The order page opens only when the request config implements OpenOrderDetailsConfig
            // and that method returns true; the lambda's orderNo argument is passed on as the
            // "orderNo" extra.
            if (mRequestManager.getRequestConfig() instanceof OpenOrderDetailsConfig && ((OpenOrderDetailsConfig) mRequestManager.getRequestConfig()).openOrderDetailsOnReportDetails()) {
                ARouter.getInstance()
                        .build("/order/OrderTrackActivity")
                        .withString("orderNo", orderNo)
                        .navigation(getContext());
            }

        });
        mRefreshLayout.setEnableLoadMore(mTotalLocal < mTotal);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh is refused while the title setup has not succeeded, and the header is closed so
        // the layout does not stay in its refreshing state.
        if (!isHaveTitle) {
            ToastUtil.showToast("表头初始化失败！");
            mRefreshLayout.finishRefresh();
            return;
        }
        // Resetting to page 1 makes the response replace mJsonArray instead of appending to it.
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportDetailData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mTotalLocal < mTotal) {
            // Based on the last successful page: e.g. if page 2 loaded and the page-3 request came
            // back empty, the next attempt asks for page 3 again.
            mPageNum = mLoadedPage + 1;
            mPresenter.getReportDetailData();
        } else {
            mRefreshLayout.finishLoadMore();   //将数据加载完成的状态传给用户，并显示在Footer上
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // Closes whichever of the refresh header or load-more footer is active, reading the layout
        // state afresh for each check.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();   //将数据加载完成的状态传给用户，并显示在Footer上
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the accumulated rows together with the activity.
        mJsonArray = null;
    }
}
