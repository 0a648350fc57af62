/*
 * Shows one paged report in a SmartTable, chosen by the "REPORT_TYPE" intent extra. initPresenter
 * picks the presenter and initView asks for the table title, first loading the rule list for the
 * "运单整体时效" report. A successful title opens the query dialog, and dismissing that dialog starts a
 * page-1 request. The presenter's results arrive in showReportTableDates, which adds each page to
 * mJsonArray and rebuilds the whole table. mPageNum, mTotal and mTotalLocal are shared by the
 * dialog, pull-to-refresh, load-more and the result handler; they decide which page is asked for
 * and whether load-more is enabled.
 */
package com.prironor.main.modulereport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prironor.guide.GuideUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.view.BaseSpinnerDismissListener;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportContract;
import com.prironor.main.modulereport.entity.bean.EfficiencyDefineBean;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.presenter.ReportKPXXTJPresenter;
import com.prironor.main.modulereport.presenter.ReportPresenter;
import com.prironor.main.modulereport.request.RequestManager;
import com.prironor.main.modulereport.request.config.OpenOrderDetailsConfig;
import com.prironor.main.modulereport.request.config.PageRequestConfig;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.tableFormat.SystemJsonParseFormat;
import com.prironor.main.modulereport.utills.TitleKeyNameAndCompareUtils;
import com.prironor.view.form.core.SmartTable;
import com.prironor.view.form.data.CellInfo;
import com.prironor.view.form.data.column.Column;
import com.prironor.view.form.data.column.ColumnInfo;
import com.prironor.view.form.data.format.bg.BaseBackgroundFormat;
import com.prironor.view.form.data.format.bg.BaseCellBackgroundFormat;
import com.prironor.view.form.data.format.sequence.BaseSequenceFormat;
import com.prironor.view.form.data.parse.JsonParseHelper;
import com.prironor.view.form.data.style.FontStyle;
import com.prironor.view.form.data.table.MapTableData;
import com.prironor.view.form.data.table.ParamTableData;
import com.prironor.view.form.listener.OnColumnClickListener;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;
import java.util.Map;

public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportContract.View ,OnRefreshListener, OnLoadMoreListener {


    /**
     * Built from the report type. It supplies the query dialog and the request config used for
     * parsing, row clicks and paging.
     */
    private RequestManager mRequestManager;
    private String mCurrentReportType;

    private SmartTable mReportTable;
    private RefreshLayout mRefreshLayout;
    private SingleSpinner<EfficiencyDefineBean> mRuleSsp;

    //报表请求返回的表头是否正常
    private boolean isHaveTitle;

    /**
     * Set in initPresenter. Every title, rule and data request in this class goes through it.
     */
    private ReportContract.Presenter mPresenter;

    //当前页 //每页20条
    private int mPageNum = 1;

    //总记录数
    private int mTotal = 0;
    /**
     * 加载table的时候累加 小于mToal时可以下拉显示
     */
    private int mTotalLocal = 0;

    //页面刷新时累加
    private JsonArray mJsonArray;

    /**
     * Rule id from the intent. showEfficiencyDefine uses it to preselect a rule once the list
     * arrives.
     */
    private String mRuleId;
    //标识虽否为运单整体时效报表,表头并无下拉数据选择
    private boolean isYDZTSX = false;

    @Override
    protected void initPresenter() {
        // initView, the request manager, the presenter choice and the parse formatter all depend
        // on this extra.
        mCurrentReportType = getIntent().getStringExtra("REPORT_TYPE");
        mRequestManager = new RequestManager(this, mCurrentReportType);
        //特殊RequestConfig处理
        if ("开票信息统计".equals(mCurrentReportType)) {
            mPresenter = new ReportKPXXTJPresenter(this, mRequestManager);
        } else {
            mPresenter = new ReportPresenter(this , mRequestManager);
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.report_activity_main_report;
    }

    @Override
    protected void initView() {
        mRuleSsp = (SingleSpinner<EfficiencyDefineBean>) findViewById(R.id.report_activity_report_rule_ssp);
        mRefreshLayout = findViewById(R.id.report_activity_report_refreshLayout);
        mReportTable = findViewById(R.id.report_activity_report_table);
        setToolbarTitle(mCurrentReportType);
        mToolbarOptionIv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setVisibility(View.GONE);
        // Listeners and table styling are set before any request is sent, so load-more starts
        // disabled.
        initTableConfigAndRefresh();

        //运单整体时效报表 显示规则下拉选择
        if ("运单整体时效".equals(mCurrentReportType)) {
            isYDZTSX = true;
            //其中该报表特殊 只接受的参数为ruleId
            mRuleId = getIntent().getStringExtra("ruleId");
            mRuleSsp.setVisibility(View.VISIBLE);
            // For this report the title request waits for the rule list; showEfficiencyDefine
            // requests the title afterwards.
            mPresenter.selectEfficiencyDefine();
        } else {
            mRuleSsp.setVisibility(View.GONE);
            mPresenter.getReportTitle("");
        }
        GuideUtil.showGuideView(mToolbarOptionIv, ReportActivity.class.getName(), "点击查询筛选查询", this);
    }

    @Override
    protected void initEvent() {
        mToolbarOptionIv.setOnClickListener(v -> showDialog());
        mRuleSsp.setBaseSpinnerDismissListener(new BaseSpinnerDismissListener<EfficiencyDefineBean>() {
            @Override
            public void dismiss(EfficiencyDefineBean bean) {
                // Hides the old table while the title for the new rule loads. showReportTableDates
                // shows it again when data arrives.
                mReportTable.setVisibility(View.INVISIBLE);
                mPresenter.getReportTitle(bean.getRuleId());
            }
        });
    }

    @Override
    public void showDialog() {
        // Without a parsed title no query can be built, so the dialog is not opened.
        if(!isHaveTitle){
            ToastUtil.showToast("表头初始化失败！");
            return;
        }
        IQueryDialog iQueryDialog = mRequestManager.getQueryDialog();
        iQueryDialog.show();
        // A query runs only when the dialog closes. The counters are reset so the results replace
        // the table instead of adding to it.
        iQueryDialog.setOnDismissListener(() -> {
            BaseQueryParam baseQueryParam = iQueryDialog.getQueryParam();
            Log.i("report", new Gson().toJson(baseQueryParam));
            //请求数据
            // 重置第一页和 总数
            mTotalLocal = 0;
            mPageNum = 1;
            // Only the "运单整体时效" report sends the selected rule code; the others send "".
            mPresenter.getReportData(isYDZTSX ? mRuleSsp.getSelectCode() : "");
        });
    }

    @Override
    public void showReportTableDates(JsonArray jsonArray , Object totalDate , int totalNum) {
        // An empty or null first page hides the table and stops any refresh or load animation. An
        // empty later page keeps the table, steps the page number back and turns load-more off.
        if (jsonArray == null || jsonArray.size() == 0) {
            if (mPageNum > 1) {
                mPageNum--;
                mRefreshLayout.setEnableLoadMore(false);
                ToastUtil.showToast("没有更多了");
                endRefreshing();
                return;
            }
            if (mReportTable.getVisibility() == View.VISIBLE) {
                mReportTable.setVisibility(View.INVISIBLE);
            }
            ToastUtil.showToast("暂无数据！");
            //关闭loading
            endRefreshing();
            return;
        }
        if (mReportTable.getVisibility() != View.VISIBLE) {
            mReportTable.setVisibility(View.VISIBLE);
        }
        // A new formatter is built on each call from the report type and the config's key list. It
        // is set on JsonParseHelper again before every parse.
        SystemJsonParseFormat formatListener =new SystemJsonParseFormat(mCurrentReportType , mRequestManager.getRequestConfig().getParamKtyList());
        //SmartTable数据展示逻辑
        if (mPageNum == 1) {
            mJsonArray = new JsonArray();
            mTotalLocal = 0;
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            mJsonArray.addAll(jsonArray);
            JsonParseHelper.setJsonParseFormat(formatListener);
            ParamTableData paramTableData =
                    ParamTableData.create(mCurrentReportType, JsonParseHelper.jsonReportDateToMapList(mJsonArray.toString()),
                            null, mRequestManager.getRequestConfig().getParamKtyList());
            // A totals row is added only when the server sends totalDate. Its text is parsed into
            // a separate MapTableData.
            if (totalDate != null) {
                JsonParseHelper.setJsonParseFormat(formatListener);
                MapTableData mapTableData = MapTableData.create("", JsonParseHelper.jsonReportTotalToMapList(totalDate.toString()));
                mReportTable.setTableData(paramTableData, mapTableData);
            } else {
                mReportTable.setTableData(paramTableData);
            }
        } else {
            mJsonArray.addAll(jsonArray);
            mRefreshLayout.finishLoadMore();
            JsonParseHelper.setJsonParseFormat(formatListener);
            ParamTableData paramTableData =
                    ParamTableData.create(mCurrentReportType, JsonParseHelper.jsonReportDateToMapList(mJsonArray.toString()),
                            null, mRequestManager.getRequestConfig().getParamKtyList());
            if (totalDate != null) {
                JsonParseHelper.setJsonParseFormat(formatListener);
                MapTableData mapTableData = MapTableData.create("", JsonParseHelper.jsonReportTotalToMapList(totalDate.toString()));
                mReportTable.setTableData(paramTableData, mapTableData);
            } else {
                mReportTable.setTableData(paramTableData);
            }
        }
        // The first column is pinned and takes row clicks. This expects the parsed data to have at
        // least one column.
        Column column = (Column) mReportTable.getTableData().getColumns().get(0);
        column.setFixed(true);
        column.setOnColumnItemClickListener((column1, value, cellInfo, position) -> {
            //配置要求在报表中打开运单时直接跳转
            if (mRequestManager.getRequestConfig() instanceof OpenOrderDetailsConfig) {
                OpenOrderDetailsConfig openOrderDetailsConfig = (OpenOrderDetailsConfig) mRequestManager.getRequestConfig();
                if (openOrderDetailsConfig.openOrderDetailsOnReport()) {
                    //跳转到运单跟踪页
                    ARouter.getInstance().build("/order/OrderTrackActivity")
                            .withString("orderNo", value)
                            .navigation(getContext());
                    return;
                }
            }
            //点击跳转报表明细
            if (!TextUtils.isEmpty(mRequestManager.getRequestConfig().getDetailModuleListId()) && !TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl())) {
                Intent intent = new Intent(ReportActivity.this, ReportDetailsActivity.class);
                intent.putExtra("REPORT_TYPE", mCurrentReportType);
                Bundle bundle = new Bundle();
                bundle.putSerializable(BaseQueryParam.class.getName(),
                        mRequestManager.getRequestConfig()
                                .getReportDetailQueryParam(getBaseQueryParam(),
                                        (Map) mReportTable.getTableData().getT().get(position)));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // Counters change only when the server sends a non-zero total. mTotalLocal counts rows
        // received so far. For example, with mTotal 45 and pages of 20 rows, load-more stays on
        // after 20 and 40 rows and turns off at 45.
        if (totalNum != 0) {
            mTotal = totalNum;
            mTotalLocal += jsonArray.size();
        }
        //是否显示刷新加载功能
        boolean isShow = mTotalLocal < mTotal;
        mRefreshLayout.setEnableLoadMore(isShow);

    }

    @Override
    public void getReportTitleSuccess(String title) {
        // Whether the title parsed is recorded here. If it failed, showDialog shows a toast and
        // returns without opening the dialog.
        isHaveTitle = TitleKeyNameAndCompareUtils.initTitleDetalis(title);
        //表头是否正常都让用户还是能调用 弹框
        // 选择查询条件
        showDialog();
    }

    @Override
    public BaseQueryParam getBaseQueryParam() {
        IQueryDialog iQueryDialog = mRequestManager.getQueryDialog();
        BaseQueryParam baseQueryParam = iQueryDialog.getQueryParam();
        // When the config is not a PageRequestConfig, the current page number and a fixed page
        // size of 20 are written into the dialog's query param.
        if (!(mRequestManager.getRequestConfig() instanceof PageRequestConfig)) {
            baseQueryParam.setPageNum(mPageNum);
            baseQueryParam.setPageSize(20);
        }
        return baseQueryParam;
    }

    @Override
    public void setHaveTitle(boolean isHaveTitle) {
        // Sets the flag that allows or blocks the query dialog and pull-to-refresh.
        this.isHaveTitle = isHaveTitle;
    }

    /**
     * 表格设置 以及上下拉刷新初始化
     */
    private void initTableConfigAndRefresh() {
        //刷新设置
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Load-more stays off until a response shows that rows remain.
        mRefreshLayout.setEnableLoadMore(false);

        //表格设置
        //内容背景色
        mReportTable.getConfig().setContentCellBackgroundFormat(new BaseCellBackgroundFormat<CellInfo>() {
            @Override
            public int getBackGroundColor(CellInfo cellInfo) {
                // Odd rows get the stripe colour and even rows return 0.
                if(cellInfo.row%2 == 1) {
                    return ContextCompat.getColor(getContext(), R.color.report_content_bg);
                } else {
                    return 0;
                }
            }

            @Override
            public int getTextColor(CellInfo cellInfo) {
                //处理如果有点击事件将其模拟成点击事件的颜色
                boolean empty = TextUtils.isEmpty(mRequestManager.getRequestConfig().getReportDetailUrl());

                // When a detail URL is set, first-column text is drawn blue so it looks clickable.
                // This is checked for every cell.
                if (cellInfo.col == 0 && !empty) {  //col 是数据展示横向角标
                    return ContextCompat.getColor(getContext(), R.color.base_color_blue);
                } else {
                    return super.getTextColor(cellInfo);
                }
            }
        });

        FontStyle fontStyle = new FontStyle(
                DensityUtils.sp2px(getContext(), 16),
                ContextCompat.getColor(getContext(), R.color.report_text_color));

        mReportTable.getConfig().setShowTableTitle(true)
                .setTableTitleStyle(fontStyle)           //设置表格标题内容样式
                .setFixedYSequence(true)                 //设置Y轴序列固定
                .setShowXSequence(true)                  //是否显示X轴序列
                .setFixedXSequence(true)                 //设置X轴序列固定
                .setXSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setYSequenceBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setLeftAndTopBackgroundColor(ContextCompat.getColor(getContext(), R.color.report_xy_bg)) //fixedXSequence后表格坐上角背景色
                .setXSequenceStyle(fontStyle)              //设置X轴序列内容样式
                .setYSequenceStyle(fontStyle)              //设置Y轴序列内容样式
                .setYSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer position) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setXSequenceCellBgFormat(new BaseCellBackgroundFormat<Integer>() {
                    @Override
                    public int getBackGroundColor(Integer position) {
                        return ContextCompat.getColor(getContext(), R.color.report_xy_bg);
                    }
                })
                .setCountBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.report_xy_bg)))
                .setContentStyle(fontStyle)                //设置格子内容样式
                .setColumnTitleBackground(new BaseBackgroundFormat(ContextCompat.getColor(getContext(), R.color.color_navigation)))  //设置ColumnTitle背景
                .setColumnTitleStyle(new FontStyle(DensityUtils.sp2px(getContext(), 16), ContextCompat.getColor(getContext(), R.color.white)))  //设置ColumnTitle样式
                .setCountStyle(fontStyle)
                .setYSequenceFormat(new BaseSequenceFormat() {
                    @Override
                    public String format(Integer position) {
                        //去除显示 横向角标
                        if (position == 1) {
                            return "";
                        }
                        return String.valueOf(position - 1);
                    }
                })
        ;
        mReportTable.setOnColumnClickListener(new OnColumnClickListener() {
            @Override
            public void onClick(ColumnInfo columnInfo) {
                //设置排序
                if (!columnInfo.column.isParent()) {
                    mReportTable.setSortColumn(columnInfo.column, !columnInfo.column.isReverseSort());
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With no title nothing can be queried, so the refresh animation is ended here.
        if(!isHaveTitle) {
            ToastUtil.showToast("表头初始化失败！");
            if (mRefreshLayout.getState() == RefreshState.Refreshing) {
                mRefreshLayout.finishRefresh();
            }
            return;
        }
        //调用Presenter层获取初始化数据
        // 重置第一页和 总数
        mTotalLocal = 0;
        mPageNum = 1;
        mPresenter.getReportData(isYDZTSX ? mRuleSsp.getSelectCode() : "");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page number goes up only while rows remain. If that page comes back empty,
        // showReportTableDates steps it back down.
        if (mTotalLocal < mTotal) {
            mPageNum++;
            mPresenter.getReportData(isYDZTSX ? mRuleSsp.getSelectCode() : "");
        } else {
            //关闭loading
            mRefreshLayout.finishLoadMore();
            ToastUtil.showToast("没有更多了");
        }
    }

    @Override
    public void endRefreshing() {
        // The two states are checked separately, so whichever animation is running gets closed.
        if (mRefreshLayout.getState() == RefreshState.Refreshing) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.getState() == RefreshState.Loading) {
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEfficiencyDefine(List<EfficiencyDefineBean> dataList) {
        // A null list leaves the title unrequested.
        if (dataList != null) {
            mRuleSsp.setDateBeans(dataList);
            if (!TextUtils.isEmpty(mRuleId)) {
                mRuleSsp.setDictionaryCode(mRuleId);
            }
            // The title request uses the spinner's current code, which is the preselected rule
            // when mRuleId was set.
            mPresenter.getReportTitle(mRuleSsp.getSelectCode());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the rows collected over all loaded pages.
        mJsonArray=null;
    }
}
