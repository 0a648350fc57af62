/*
 * Builds the report menu the current user may see. getReportList checks a fixed series of
 * permission codes against a PermissionAccess built from the view's context. For each code the
 * user holds, it adds one ReportMenuBean with a title, an icon and that code, then hands the
 * finished list to the view. Entries appear in the order the checks run, and codes not tested here
 * never produce an entry.
 */
package com.prironor.main.modulereport.presenter;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.contract.ReportFragmentContract;
import com.prironor.main.modulereport.entity.bean.ReportMenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own reference to the view passed to the constructor and uses only that reference; it
 * holds no other state between calls.
 */
public class ReportFragmentPresenter extends BasePresenter<ReportFragmentContract.View>
        implements ReportFragmentContract.Presenter  {

    private ReportFragmentContract.View mView;

    /**
     * The view must be able to supply a Context when getReportList runs, since the permission
     * lookup is built from mView.getContext().
     */
    public ReportFragmentPresenter(ReportFragmentContract.View view){
        mView = view;
    }

    /**
     * Rebuilds the list from scratch on every call, so repeated calls never append to an earlier
     * list; the view receives a new list each time.
     */
    @Override
    public void getReportList() {

        // Starts empty; if the user holds none of the codes below, the empty list is still passed
        // to the view rather than skipped.
        List<ReportMenuBean> mList = new ArrayList<>();

        // 添加具有权限的项目
        PermissionAccess permissionAccess = new PermissionAccess(mView.getContext());
        // Each check uses the same code string that is stored in the bean, which ties the menu
        // entry to the permission that gates it; changing one literal without the other would show
        // an entry under the wrong permission or store the wrong code on it. Example: a user
        // holding only Z.02.01 and Z.02.10 gets exactly two entries, 收货统计 then 应回款统计.
        if (permissionAccess.hasPermissionByCode("Z.02.01")){
            mList.add(new ReportMenuBean("收货统计", R.mipmap.rcv_icon, "Z.02.01"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.02")){
            // Several entries share an icon (disc_icon here, kptj_icon for most later ones), so
            // the icon does not identify the report; only the code differs between them.
            mList.add(new ReportMenuBean("到货统计", R.mipmap.disc_icon, "Z.02.02"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.03")){
            mList.add(new ReportMenuBean("发货库存", R.mipmap.send_icon, "Z.02.03"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.04")){
            mList.add(new ReportMenuBean("到货库存", R.mipmap.disc_icon, "Z.02.04"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.05")){
            mList.add(new ReportMenuBean("提货统计", R.mipmap.deliv_icon, "Z.02.05"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.06")){
            mList.add(new ReportMenuBean("到货库存统计", R.mipmap.disc_icon, "Z.02.06"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.07")){
            mList.add(new ReportMenuBean("开票信息统计", R.mipmap.kptj_icon, "Z.02.07"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.08")){
            mList.add(new ReportMenuBean("滞留票据", R.mipmap.zlpj_icon, "Z.02.08"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.09")){
            mList.add(new ReportMenuBean("始发货统计", R.mipmap.send_icon, "Z.02.09"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.10")){
            mList.add(new ReportMenuBean("应回款统计", R.mipmap.payment_icon, "Z.02.10"));
        }
        // The checked codes skip numbers (Z.02.11 to Z.02.14 and others are never tested), so
        // holding only such codes adds nothing to this menu.
        if (permissionAccess.hasPermissionByCode("Z.02.15")){
            mList.add(new ReportMenuBean("发车统计", R.mipmap.send_icon, "Z.02.15"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.16")){
            mList.add(new ReportMenuBean("线路利润分成", R.mipmap.kptj_icon, "Z.02.16"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.18")){
            mList.add(new ReportMenuBean("运单回访", R.mipmap.kptj_icon, "Z.02.18"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.19")){
            mList.add(new ReportMenuBean("业务员业绩", R.mipmap.kptj_icon, "Z.02.19"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.20")){
            mList.add(new ReportMenuBean("开单员业绩", R.mipmap.kptj_icon, "Z.02.20"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.21")){
            mList.add(new ReportMenuBean("库区库存", R.mipmap.kptj_icon, "Z.02.21"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.23")){
            mList.add(new ReportMenuBean("应装车统计", R.mipmap.kptj_icon, "Z.02.23"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.24")){
            mList.add(new ReportMenuBean("应卸车统计", R.mipmap.kptj_icon, "Z.02.24"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.25")){
            mList.add(new ReportMenuBean("返程中转(开)", R.mipmap.kptj_icon, "Z.02.25"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.26")){
            mList.add(new ReportMenuBean("返程中转(到)", R.mipmap.kptj_icon, "Z.02.26"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.27")){
            mList.add(new ReportMenuBean("装车员业绩", R.mipmap.kptj_icon, "Z.02.27"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.28")){
            mList.add(new ReportMenuBean("卸车员业绩", R.mipmap.kptj_icon, "Z.02.28"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.29")){
            mList.add(new ReportMenuBean("网点利润分成", R.mipmap.kptj_icon, "Z.02.29"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.31")){
            mList.add(new ReportMenuBean("代收款发放总表", R.mipmap.send_icon, "Z.02.31"));
        }
        // A report added by a further check appears where that check sits in this sequence;
        // inserting it between existing checks moves every later entry down one position.
        if (permissionAccess.hasPermissionByCode("Z.02.38")){
            mList.add(new ReportMenuBean("月收货统计", R.mipmap.rcv_icon, "Z.02.38"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.39")){
            mList.add(new ReportMenuBean("转货统计表", R.mipmap.kptj_icon, "Z.02.39"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.40")){
            mList.add(new ReportMenuBean("线路入库报表", R.mipmap.kptj_icon, "Z.02.40"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.41")){
            mList.add(new ReportMenuBean("省网预结算账单", R.mipmap.kptj_icon, "Z.02.41"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.42")){
            mList.add(new ReportMenuBean("省区交易流水", R.mipmap.kptj_icon, "Z.02.42"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.43")){
            mList.add(new ReportMenuBean("线路账户对账", R.mipmap.kptj_icon, "Z.02.43"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.44")){
            mList.add(new ReportMenuBean("网点账户对账", R.mipmap.kptj_icon, "Z.02.44"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.45")){
            mList.add(new ReportMenuBean("运单整体时效", R.mipmap.kptj_icon, "Z.02.45"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.46")){
            mList.add(new ReportMenuBean("急发货报表", R.mipmap.kptj_icon, "Z.02.46"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.47")){
            mList.add(new ReportMenuBean("拦截报表", R.mipmap.kptj_icon, "Z.02.47"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.48")){
            mList.add(new ReportMenuBean("月结回单监控", R.mipmap.kptj_icon, "Z.02.48"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.49")){
            mList.add(new ReportMenuBean("货量统计", R.mipmap.kptj_icon, "Z.02.49"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.50")){
            mList.add(new ReportMenuBean("线路数据汇总", R.mipmap.kptj_icon, "Z.02.50"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.51")){
            mList.add(new ReportMenuBean("门店数据汇总", R.mipmap.kptj_icon, "Z.02.51"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.52")){
            mList.add(new ReportMenuBean("线路货量统计", R.mipmap.kptj_icon, "Z.02.52"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.53")){
            mList.add(new ReportMenuBean("派送费占比", R.mipmap.kptj_icon, "Z.02.53"));
        }
        // Z.02.54 to Z.02.56 have titles that differ only in the bracketed suffix; each is a
        // separate code and a separate entry, and a user may hold any subset of the three.
        if (permissionAccess.hasPermissionByCode("Z.02.54")){
            mList.add(new ReportMenuBean("中转费占比（运达部门）", R.mipmap.kptj_icon, "Z.02.54"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.55")){
            mList.add(new ReportMenuBean("中转费占比（目的地）", R.mipmap.kptj_icon, "Z.02.55"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.56")){
            mList.add(new ReportMenuBean("中转费占比（承运商）", R.mipmap.kptj_icon, "Z.02.56"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.57")){
            mList.add(new ReportMenuBean("成本报表", R.mipmap.kptj_icon, "Z.02.57"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.58")){
            mList.add(new ReportMenuBean("可视化报表", R.mipmap.kptj_icon, "Z.02.58"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.59")){
            mList.add(new ReportMenuBean("自开单平台卸车报表", R.mipmap.kptj_icon, "Z.02.59"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.60")){
            mList.add(new ReportMenuBean("去向余额汇总表", R.mipmap.kptj_icon, "Z.02.60"));
        }
        if (permissionAccess.hasPermissionByCode("Z.02.61")){
            mList.add(new ReportMenuBean("应收应付统计表", R.mipmap.kptj_icon, "Z.02.61"));
        }
        // Z.02.62 is the last code checked, so its entry, when present, is always at the end of
        // the list.
        if (permissionAccess.hasPermissionByCode("Z.02.62")){
            mList.add(new ReportMenuBean("利润表", R.mipmap.kptj_icon, "Z.02.62"));
        }

        // Called exactly once per getReportList, after every check has run, so the view gets the
        // complete list in one call rather than entry by entry.
        mView.showReportNameList(mList);
    }
}
