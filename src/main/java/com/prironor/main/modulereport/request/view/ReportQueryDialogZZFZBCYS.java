/*
 * Builds a top-anchored, full-width query dialog that collects department, carrier, date-range and
 * weight/volume/count filters, and turns the current form state into a
 * TransferProportionQueryParam with tab type "3". The constructor inflates the layout, creates the
 * dialog, finds every widget, fills the four department spinners from locally stored departments
 * and asks DictionaryUtil for the carrier list. The search button closes the dialog and then calls
 * the registered OnDismissListener, which is where a caller can read getQueryParam. The view and
 * dialog are created once, so the widgets keep their values between shows.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.google.gson.reflect.TypeToken;
import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.view.baseselectspinner.AutoSelectSpinner;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.TransferProportionQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.List;

/**
 * Implements IQueryDialog: callers use show, setOnDismissListener and getQueryParam, and only
 * getQueryParam reads the form.
 */
public class ReportQueryDialogZZFZBCYS implements IQueryDialog {

    /**
     * Used for inflation, dialog building, dp conversion and every DepartmentAccess and
     * PermissionAccess lookup, including the one made on each getQueryParam call.
     */
    private Context mContext;
    private BaseDialog dialog;
    /**
     * The inflated form is the dialog's content, and every widget field below is looked up inside
     * it.
     */
    private View queryView;

    private AutoSelectSpinner<DepartmentBean> mLineDeptAsp;//线路部门
    private AutoSelectSpinner<DepartmentBean> mdestDeptAsp;//目的地部门
    private AutoSelectSpinner<DepartmentBean> mBillDeptAsp;//开单部门
    private AutoSelectSpinner<DepartmentBean> mDiscDeptAsp;//折扣部门
    private AutoSelectSpinner<TransferCarrierBean> mCarrierAsp;//承运商
    private DateChooseView mOrderDateDv;//开单日期
    private DateChooseView mArriveDateDv;//到车日期
    private DateChooseView mSignDateDv;//回单日期
    private DateChooseView mTransferDateDv;//中转起运日期
    private AutoEditTextView mItemKgsBgnAt;//重量起
    private AutoEditTextView mItemKgsEndAt;//重量止
    private AutoEditTextView mItemCbmBgnAt;//体积起
    private AutoEditTextView mItemCbmEndAt;//体积止
    private AutoEditTextView mItemQtyBgnAt;//件数起
    private AutoEditTextView mItemQtyEndAt;//件数止

    private Button mSearchBtn;
    /**
     * Set through setOnDismissListener; while it is null, a search click does nothing after the
     * fast-click check.
     */
    private OnDismissListener onDismissListener;

    public ReportQueryDialogZZFZBCYS(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * Only the constructor calls this, so both null checks pass and the view, the dialog and the
     * widget lookups are made exactly once per instance. Spinner data is loaded after the lookups
     * because setSelectBeans needs the found spinners. The carrier spinner is filled inside the
     * DictionaryUtil callback, so its list arrives whenever that callback runs. initEvent runs
     * last because it needs mSearchBtn.
     */
    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_zzfzb, null);
        }

        // The widget lookups sit inside this block, so they happen only together with dialog
        // creation.
        if (dialog == null) {
            // 45 dp is converted to pixels for setWy, while the margin values of 60 are passed as
            // given, with no dp conversion.
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    //设置窗口显示位置
                    .setGravity(Gravity.TOP)
                    //设置宽度为全屏
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mBillDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_billDept_asp);
            mDiscDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_discDept_asp);
            mLineDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_lineDept_asp);
            mdestDeptAsp = queryView.findViewById(R.id.reportDialogZZFZB_destDept_asp);
            mCarrierAsp = queryView.findViewById(R.id.reportDialogZZFZB_carrier_asp);

            mOrderDateDv = queryView.findViewById(R.id.reportDialogZZFZB_orderDate_dv);//开单日期
            mArriveDateDv = queryView.findViewById(R.id.reportDialogZZFZB_arriveDate_dv);//达到日期
            mSignDateDv = queryView.findViewById(R.id.reportDialogZZFZB_signDate_dv);//回单日期
            mTransferDateDv = queryView.findViewById(R.id.reportDialogZZFZB_transferDate_dv);//中转起运日期

            mItemKgsBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemKgsBgn_at);
            mItemKgsEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemKgsEnd_at);
            mItemCbmBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemCbmBgn_at);
            mItemCbmEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemCbmEnd_at);
            mItemQtyBgnAt = queryView.findViewById(R.id.reportDialogZZFZB_itemQtyBgn_at);
            mItemQtyEndAt = queryView.findViewById(R.id.reportDialogZZFZB_itemQtyEnd_at);

            mSearchBtn = queryView.findViewById(R.id.reportDialogZZFZB_search_btn);
        }

        //部门下拉框
        DepartmentAccess departmentAccess = new DepartmentAccess(mContext);
        List<DepartmentBean> localDepartmentAll = departmentAccess.queryAllDept();
        // The one queried list is serialized to JSON and parsed back once per spinner, so each of
        // the four spinners holds its own list of its own DepartmentBean objects. Whatever one
        // spinner changes on its beans does not show up in the others.
        List<DepartmentBean> lineDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> destDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> billDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        List<DepartmentBean> discDepartmentAll = GsonUtil.parseArray(GsonUtil.GsonString(localDepartmentAll), new TypeToken<List<DepartmentBean>>() {
        });
        mLineDeptAsp.setSelectBeans(lineDepartmentAll);
        mdestDeptAsp.setSelectBeans(destDepartmentAll);
        mBillDeptAsp.setSelectBeans(billDepartmentAll);
        mDiscDeptAsp.setSelectBeans(discDepartmentAll);

        //承运商下拉框
        DictionaryUtil.selectAllTransferCarrier(
                bean -> mCarrierAsp.setSelectBeans(bean),
                new PermissionAccess(mContext).getPermissionByCode("Z.02.54").getName());

        //自定义事件
        initEvent();
    }

    @Override
    public void show() {
        // The constructor always sets dialog, so this check only turns show into a no-op if
        // creation left it null.
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        // The click listener is attached once and survives repeated show and dismiss, because the
        // button lives in the reused view.
        mSearchBtn.setOnClickListener(v -> {
            // A click that ViewUtil.isFastClick flags returns here, before any dismissal or
            // notification.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                // The dialog is closed before the listener is told, so a listener that reads
                // getQueryParam or opens another screen does so with this dialog already hidden.
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    /**
     * Builds a new param object on every call from what the widgets hold at that moment. Nothing
     * is cached, so a call made before any search returns the widgets' initial values.
     */
    @Override
    public BaseQueryParam getQueryParam() {
        TransferProportionQueryParam param = new TransferProportionQueryParam();
        // Besides the module name, the tab type is the only fixed value; the dialog below uses the
        // same layout and sends "2".
        param.setTabType("3");
        // Each spinner contributes only the code of its current selection, read through
        // getSelectCode.
        param.setLineDeptId(mLineDeptAsp.getSelectCode());
        param.setDestDeptId(mdestDeptAsp.getSelectCode());
        param.setDiscDeptId(mDiscDeptAsp.getSelectCode());
        param.setBillDeptId(mBillDeptAsp.getSelectCode());
        param.setCarrierId(mCarrierAsp.getSelectCode());

        // Each date view supplies a begin and an end value. The sign date view's pair goes into
        // the ShpTime fields and the transfer date view's pair into the TransTime fields.
        param.setOrderDateBgn(mOrderDateDv.getBgnTime());
        param.setOrderDateEnd(mOrderDateDv.getEndTime());
        param.setArriveTimeBgn(mArriveDateDv.getBgnTime());
        param.setArriveTimeEnd(mArriveDateDv.getEndTime());
        param.setShpTimeBgn(mSignDateDv.getBgnTime());
        param.setShpTimeEnd(mSignDateDv.getEndTime());
        param.setTransTimeBgn(mTransferDateDv.getBgnTime());
        param.setTransTimeEnd(mTransferDateDv.getEndTime());

        // The six range bounds are passed as the raw text of their fields, with no trimming or
        // number parsing. An empty field yields an empty string, and a lower bound above its upper
        // bound is passed on as entered.
        param.setItemKgsBgn(mItemKgsBgnAt.getText().toString());
        param.setItemKgsEnd(mItemKgsEndAt.getText().toString());
        param.setItemCbmBgn(mItemCbmBgnAt.getText().toString());
        param.setItemCbmEnd(mItemCbmEndAt.getText().toString());
        param.setItemQtyBgn(mItemQtyBgnAt.getText().toString());
        param.setItemQtyEnd(mItemQtyEndAt.getText().toString());
        // The module name is looked up by permission code on every call, using a different code
        // from the one initView passes for the carrier query.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.56").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    /**
     * The isShowing guard turns the call into a no-op when the dialog is not on screen.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
