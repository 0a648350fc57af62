/*
 * Picks, from a report title, one query-dialog object and one request-configuration object, and
 * keeps both for the life of the manager. The constructor does all the work in a single switch on
 * the exact title string, and the two getters then hand back the same instances on every call. A
 * title with no matching case still yields a usable pair: a dialog whose methods do nothing and a
 * configuration whose methods return null or false, plus a toast raised at construction time. For
 * "部门库存查看" the configuration is built but the dialog is left null, so callers must check the
 * dialog before using it.
 */
package com.prironor.main.modulereport.request;

import android.content.Context;

import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.request.config.IRequestConfig;
import com.prironor.main.modulereport.request.config.RequestConfigCBBB;
import com.prironor.main.modulereport.request.config.RequestConfigDHKC;
import com.prironor.main.modulereport.request.config.RequestConfigDHKCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigDSKFF1;
import com.prironor.main.modulereport.request.config.RequestConfigDeptStock;
import com.prironor.main.modulereport.request.config.RequestConfigFCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHB;
import com.prironor.main.modulereport.request.config.RequestConfigFCZZHD;
import com.prironor.main.modulereport.request.config.RequestConfigFHKC;
import com.prironor.main.modulereport.request.config.RequestConfigHLTJ;
import com.prironor.main.modulereport.request.config.RequestConfigJFHBB;
import com.prironor.main.modulereport.request.config.RequestConfigKDYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKPXXTJ;
import com.prironor.main.modulereport.request.config.RequestConfigKQKC;
import com.prironor.main.modulereport.request.config.RequestConfigLJBB;
import com.prironor.main.modulereport.request.config.RequestConfigLRB;
import com.prironor.main.modulereport.request.config.RequestConfigMDSJHZ;
import com.prironor.main.modulereport.request.config.RequestConfigMSHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigPSFZB;
import com.prironor.main.modulereport.request.config.RequestConfigQXYEHZB;
import com.prironor.main.modulereport.request.config.RequestConfigSFHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigSHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigSQJYLS;
import com.prironor.main.modulereport.request.config.RequestConfigSWYJSZD;
import com.prironor.main.modulereport.request.config.RequestConfigTHTJ;
import com.prironor.main.modulereport.request.config.RequestConfigWDLRFC;
import com.prironor.main.modulereport.request.config.RequestConfigWDZHDZ;
import com.prironor.main.modulereport.request.config.RequestConfigXCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigXLHLTJ;
import com.prironor.main.modulereport.request.config.RequestConfigXLLRFC;
import com.prironor.main.modulereport.request.config.RequestConfigXLRKBB;
import com.prironor.main.modulereport.request.config.RequestConfigXLSJHZ;
import com.prironor.main.modulereport.request.config.RequestConfigXLZHDZ;
import com.prironor.main.modulereport.request.config.RequestConfigYDHF;
import com.prironor.main.modulereport.request.config.RequestConfigYDZTSX;
import com.prironor.main.modulereport.request.config.RequestConfigYFKZHGL;
import com.prironor.main.modulereport.request.config.RequestConfigYHKTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYJHDJK;
import com.prironor.main.modulereport.request.config.RequestConfigYSYFTJB;
import com.prironor.main.modulereport.request.config.RequestConfigYWYYJTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYXCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigYZCTJ;
import com.prironor.main.modulereport.request.config.RequestConfigZCYYJ;
import com.prironor.main.modulereport.request.config.RequestConfigZHTJB;
import com.prironor.main.modulereport.request.config.RequestConfigZKDPTXC;
import com.prironor.main.modulereport.request.config.RequestConfigZLPJ;
import com.prironor.main.modulereport.request.config.RequestConfigZZFZBCYS;
import com.prironor.main.modulereport.request.config.RequestConfigZZFZBMDD;
import com.prironor.main.modulereport.request.config.RequestConfigZZFZBYDBM;
import com.prironor.main.modulereport.request.view.IQueryDialog;
import com.prironor.main.modulereport.request.view.OnDismissListener;
import com.prironor.main.modulereport.request.view.ReportQueryDialogCBBB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHKCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogDSKFF1;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogFHKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogHLTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogJFHBB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKDYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKPXXTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogKQKC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogLJBB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogLRB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogMDSJHZ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogMSHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogPSFZB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogQXYEHZB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSFHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSQJYLS;
import com.prironor.main.modulereport.request.view.ReportQueryDialogSWYJSZD;
import com.prironor.main.modulereport.request.view.ReportQueryDialogTHTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogWDLRFC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogWDZHDZ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLHLTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLLRFC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLRKBB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLSJHZ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogXLZHDZ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYDHF;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYDZTSX;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYFKZHGL;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYHKTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYJHDJK;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYSYFTJB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYWYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogYZXCTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZHTJB;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZKDPTXC;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZLPJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZXCYYJTJ;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZZFZBCYS;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZZFZBMDD;
import com.prironor.main.modulereport.request.view.ReportQueryDialogZZFZBYDBM;

import java.util.List;
import java.util.Map;

/**
 * Description：
 * 配置信息对象方法管理类
 */
public class RequestManager {
    /**
     * Assigned exactly once, in the constructor, and never changed afterwards; it is built with
     * the Context passed in. It is null only for the "部门库存查看" title, and in every other case,
     * including the fallback, it is a non-null object.
     */
    private IQueryDialog queryDialog;
    /**
     * Assigned exactly once in the constructor. Every branch, the default included, stores a
     * freshly created non-null object, so getRequestConfig never returns null. The configuration
     * classes take no constructor arguments, so only the dialogs depend on the Context.
     */
    private IRequestConfig requestConfig;

    /**
     * The title must match a case label character for character, because a switch on a String
     * compares with equals. For example, "中转费占比（运达部门）" uses full-width parentheses while "返程中转(开)"
     * uses ASCII ones, so a title written with the other kind of bracket falls through to the
     * default branch. A null title makes the switch throw a NullPointerException before any field
     * is set. The Context is only handed to the dialog constructors; it is never stored by this
     * class.
     */
    public RequestManager(Context context, String title) {
        // Java rejects duplicate case labels at compile time, so each title maps to at most one
        // branch, and the order of the cases has no effect on which branch runs. Each branch sets
        // both fields and then breaks, so no field keeps a value from another branch.
        switch (title) {
            case "收货统计":
                this.queryDialog = new ReportQueryDialogSHTJ(context);
                this.requestConfig = new RequestConfigSHTJ();
                break;
            case "到货统计":
                this.queryDialog = new ReportQueryDialogDHTJ(context);
                this.requestConfig = new RequestConfigDHTJ();
                break;
            case "发货库存":
                this.queryDialog = new ReportQueryDialogFHKC(context);
                this.requestConfig = new RequestConfigFHKC();
                break;
            case "到货库存":
                this.queryDialog = new ReportQueryDialogDHKC(context);
                this.requestConfig = new RequestConfigDHKC();
                break;
            case "提货统计":
                this.queryDialog = new ReportQueryDialogTHTJ(context);
                this.requestConfig = new RequestConfigTHTJ();
                break;
            case "到货库存统计":
                this.queryDialog = new ReportQueryDialogDHKCTJ(context);
                this.requestConfig = new RequestConfigDHKCTJ();
                break;
            case "开票信息统计":
                this.queryDialog = new ReportQueryDialogKPXXTJ(context);
                this.requestConfig = new RequestConfigKPXXTJ();
                break;
            case "滞留票据":
                this.queryDialog = new ReportQueryDialogZLPJ(context);
                this.requestConfig = new RequestConfigZLPJ();
                break;
            case "始发货统计":
                this.queryDialog = new ReportQueryDialogSFHTJ(context);
                this.requestConfig = new RequestConfigSFHTJ();
                break;
            case "应回款统计":
                this.queryDialog = new ReportQueryDialogYHKTJ(context);
                this.requestConfig = new RequestConfigYHKTJ();
                break;
            case "发车统计":
                this.queryDialog = new ReportQueryDialogFCTJ(context);
                this.requestConfig = new RequestConfigFCTJ();
                break;
            case "线路利润分成":
                this.queryDialog = new ReportQueryDialogXLLRFC(context);
                this.requestConfig = new RequestConfigXLLRFC();
                break;
            case "运单回访":
                this.queryDialog = new ReportQueryDialogYDHF(context);
                this.requestConfig = new RequestConfigYDHF();
                break;
            case "账户管理":
                this.queryDialog = new ReportQueryDialogYFKZHGL(context);
                this.requestConfig = new RequestConfigYFKZHGL();
                break;
            case "业务员业绩":
                this.queryDialog = new ReportQueryDialogYWYYJTJ(context);
                this.requestConfig = new RequestConfigYWYYJTJ();
                break;
            case "开单员业绩":
                this.queryDialog = new ReportQueryDialogKDYYJTJ(context);
                this.requestConfig = new RequestConfigKDYYJTJ();
                break;
            case "库区库存":
                this.queryDialog = new ReportQueryDialogKQKC(context);
                this.requestConfig = new RequestConfigKQKC();
                break;
            case "应装车统计":
                // ReportQueryDialogYZXCTJ serves four titles: "应装车统计", "应卸车统计", "返程中转(开)" and
                // "返程中转(到)". Only the code string passed as its second argument tells them apart,
                // and each title still gets its own configuration class. When a title is added to
                // this group, it needs a new code string here as well as the matching
                // configuration.
                this.queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.23");
                this.requestConfig = new RequestConfigYZCTJ();
                break;
            case "应卸车统计":
                this.queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.24");
                this.requestConfig = new RequestConfigYXCTJ();
                break;
            case "返程中转(开)":
                this.queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.25");
                this.requestConfig = new RequestConfigFCZZHB();
                break;
            case "返程中转(到)":
                this.queryDialog = new ReportQueryDialogYZXCTJ(context, "Z.02.26");
                this.requestConfig = new RequestConfigFCZZHD();
                break;
            case "装车员业绩":
                // ReportQueryDialogZXCYYJTJ is shared by "装车员业绩" and "卸车员业绩" in the same way. The
                // second argument carries the per-title code string, and the configuration object
                // (ZCYYJ or XCYYJ) differs between the two branches.
                this.queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.27");
                this.requestConfig = new RequestConfigZCYYJ();
                break;
            case "卸车员业绩":
                this.queryDialog = new ReportQueryDialogZXCYYJTJ(context, "Z.02.28");
                this.requestConfig = new RequestConfigXCYYJ();
                break;
            case "网点利润分成":
                this.queryDialog = new ReportQueryDialogWDLRFC(context);
                this.requestConfig = new RequestConfigWDLRFC();
                break;
            case "代收款发放总表":
                this.queryDialog = new ReportQueryDialogDSKFF1(context);
                this.requestConfig = new RequestConfigDSKFF1();
                break;
            case "部门库存查看":
                // For this title no dialog is created at all; only the configuration is built.
                // getQueryDialog will therefore return null, and any caller that calls show() or
                // setOnDismissListener() on it without a null check will throw.
                this.queryDialog = null;
                this.requestConfig = new RequestConfigDeptStock();
                break;
            case "月收货统计":
                this.queryDialog = new ReportQueryDialogMSHTJ(context);
                this.requestConfig = new RequestConfigMSHTJ();
                break;
            case "转货统计表":
                this.queryDialog = new ReportQueryDialogZHTJB(context);
                this.requestConfig = new RequestConfigZHTJB();
                break;
            case "线路入库报表":
                this.queryDialog = new ReportQueryDialogXLRKBB(context);
                this.requestConfig = new RequestConfigXLRKBB();
                break;
            case "省网预结算账单":
                this.queryDialog = new ReportQueryDialogSWYJSZD(context);
                this.requestConfig = new RequestConfigSWYJSZD();
                break;
            case "省区交易流水":
                this.queryDialog = new ReportQueryDialogSQJYLS(context);
                this.requestConfig = new RequestConfigSQJYLS();
                break;
            case "线路账户对账":
                this.queryDialog = new ReportQueryDialogXLZHDZ(context);
                this.requestConfig = new RequestConfigXLZHDZ();
                break;
            case "网点账户对账":
                this.queryDialog = new ReportQueryDialogWDZHDZ(context);
                this.requestConfig = new RequestConfigWDZHDZ();
                break;
            case "运单整体时效":
                this.queryDialog = new ReportQueryDialogYDZTSX(context);
                this.requestConfig = new RequestConfigYDZTSX();
                break;
            case "急发货报表":
                this.queryDialog = new ReportQueryDialogJFHBB(context);
                this.requestConfig = new RequestConfigJFHBB();
                break;
            case "拦截报表":
                this.queryDialog = new ReportQueryDialogLJBB(context);
                this.requestConfig = new RequestConfigLJBB();
                break;
            case "月结回单监控":
                this.queryDialog = new ReportQueryDialogYJHDJK(context);
                this.requestConfig = new RequestConfigYJHDJK();
                break;
            case "货量统计":
                this.queryDialog = new ReportQueryDialogHLTJ(context);
                this.requestConfig = new RequestConfigHLTJ();
                break;
            case "线路数据汇总":
                this.queryDialog = new ReportQueryDialogXLSJHZ(context);
                this.requestConfig = new RequestConfigXLSJHZ();
                break;
            case "门店数据汇总":
                this.queryDialog = new ReportQueryDialogMDSJHZ(context);
                this.requestConfig = new RequestConfigMDSJHZ();
                break;
            case "线路货量统计":
                this.queryDialog = new ReportQueryDialogXLHLTJ(context);
                this.requestConfig = new RequestConfigXLHLTJ();
                break;
            case "派送费占比":
                this.queryDialog = new ReportQueryDialogPSFZB(context);
                this.requestConfig = new RequestConfigPSFZB();
                break;
            case "中转费占比（运达部门）":
                this.queryDialog = new ReportQueryDialogZZFZBYDBM(context);
                this.requestConfig = new RequestConfigZZFZBYDBM();
                break;
            case "中转费占比（目的地）":
                this.queryDialog = new ReportQueryDialogZZFZBMDD(context);
                this.requestConfig = new RequestConfigZZFZBMDD();
                break;
            case "中转费占比（承运商）":
                this.queryDialog = new ReportQueryDialogZZFZBCYS(context);
                this.requestConfig = new RequestConfigZZFZBCYS();
                break;
            case "成本报表":
                this.queryDialog = new ReportQueryDialogCBBB(context);
                this.requestConfig = new RequestConfigCBBB();
                break;
            case "自开单平台卸车报表":
                this.queryDialog = new ReportQueryDialogZKDPTXC(context);
                this.requestConfig = new RequestConfigZKDPTXC();
                break;
            case "去向余额汇总表":
                this.queryDialog = new ReportQueryDialogQXYEHZB(context);
                this.requestConfig = new RequestConfigQXYEHZB();
                break;
            case "应收应付统计表":
                this.queryDialog = new ReportQueryDialogYSYFTJB(context);
                this.requestConfig = new RequestConfigYSYFTJB();
                break;
            case "利润表":
                this.queryDialog = new ReportQueryDialogLRB(context);
                this.requestConfig = new RequestConfigLRB();
                break;
            // Any title not listed above lands here. Instead of leaving the fields null, the
            // branch installs inert anonymous implementations, so getQueryDialog and
            // getRequestConfig still return objects. The code that uses these objects gets null
            // URLs, null parameters and null lists back from them.
            default:
                // The fallback dialog shows nothing and never calls a dismiss listener, because
                // setOnDismissListener discards the listener it is given. Code that waits for a
                // dismissal before it continues will therefore never be notified.
                this.queryDialog = new IQueryDialog() {
                    @Override
                    public void show() {

                    }

                    @Override
                    public void setOnDismissListener(OnDismissListener onDismissListener) {

                    }

                    @Override
                    public BaseQueryParam getQueryParam() {
                        // With no dialog to fill in, there is no query parameter to return, so the
                        // caller receives null here.
                        return null;
                    }
                };
                // The fallback configuration answers every query with false or null, and it
                // ignores any arguments.
                this.requestConfig = new IRequestConfig() {
                    @Override
                    public boolean getUsetDefaul() {
                        // Returns false, so whatever this flag controls in the caller stays in its
                        // off state for unknown titles.
                        return false;
                    }

                    @Override
                    public String getReportDataUrl() {
                        // With no report data URL configured, any request built from this value
                        // has no address to target.
                        return null;
                    }

                    @Override
                    public String getReportDetailUrl() {
                        // The detail URL is null for the same reason as the data URL.
                        return null;
                    }

                    @Override
                    public BaseQueryParam getTitleParam() {
                        // No title parameter is available, so the caller receives null.
                        return null;
                    }

                    @Override
                    public BaseQueryParam getReportDetailQueryParam(BaseQueryParam queryParam, Map<String, String> orderRow) {
                        // Both the incoming query parameter and the selected row map are ignored.
                        // The result is always null, even when the arguments are non-null.
                        return null;
                    }

                    @Override
                    public List<String> getParamKtyList() {
                        // Returns null rather than an empty list, so a caller that iterates over
                        // the result without checking it will throw a NullPointerException.
                        return null;
                    }

                    @Override
                    public String getDetailModuleListId() {
                        // No detail module id is configured, so this returns null.
                        return null;
                    }
                };
                // The toast is raised from inside the constructor, so it appears each time a
                // manager is created with an unmatched title. Construction still completes
                // normally, and the placeholder objects assigned above remain in the fields.
                ToastUtil.showToast("未配置查询弹窗!");
                break;
        }
    }

    /**
     * Returns the instance chosen in the constructor; nothing is created lazily or rebuilt here.
     * The result is null for "部门库存查看" and non-null for every other title, including unmatched
     * ones.
     */
    public IQueryDialog getQueryDialog() {
        return queryDialog;
    }

    /**
     * Returns the configuration fixed at construction. It is never null, because every branch of
     * the constructor assigns a new object, and repeated calls return the same instance.
     */
    public IRequestConfig getRequestConfig() {
        return requestConfig;
    }
}
