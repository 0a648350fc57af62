/*
 * Builds the query dialog for the receiving-statistics report. It collects billing and disc
 * departments, contract number, freight type, order type, department area and an order date
 * interval. The constructor inflates the form and builds the dialog once, then asks DictionaryUtil
 * for all department areas. The callback fills the area spinner and keeps the area list so the
 * chosen name can later be mapped back to a code. getQueryParam() turns the current selections
 * into an OrderRcvSumReportQueryParam, mapping each spinner's displayed text to a code through the
 * dictionary enums or getDeptAreaCode().
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.DictionaryUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.dicts.AmountFreightType;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.OrderRcvSumReportQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 接货统计
 */
public class ReportQueryDialogSHTJ implements IQueryDialog {

    private Context mContext;

    private View queryView;

    /**
     * Null until the selectAllDeptArea callback runs; getDeptAreaCode() searches this list to turn
     * the selected area name back into its area code.
     */
    private List<DeptAreaBean> mDeptAreaList;

    private DeptInfoView mBillDeptDv;
    private DeptInfoView mDiscDeptDv;
    private EditText mContractNoEt;
    /**
     * The selected text of this spinner and of mOrderTypeSpn is converted to a code in
     * getQueryParam() by AmountFreightType and OrderType respectively.
     */
    private NiceSpinner mAmountFreightPtSpn;
    private NiceSpinner mDeptAreaSpn;
    private NiceSpinner mOrderTypeSpn;
    private DateIntervalChooseView mOrderDateDiv;


    private EditText mShpDateBgnEt;
    private ImageView mShpDateBgnSelectIv;
    private EditText mShpDateEndEt;
    private ImageView mShpDateEndSelectIv;

    private Button mSearchBtn;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    public ReportQueryDialogSHTJ(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_shtj, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            // As in the other query dialogs, views are looked up only when the dialog is first
            // built, since they come from the layout inside it.
            mBillDeptDv = queryView.findViewById(R.id.reportDialogSHTJ_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogSHTJ_discDept_dv);
            mContractNoEt = queryView.findViewById(R.id.reportDialogSHTJ_contractNo_et);
            mAmountFreightPtSpn = queryView.findViewById(R.id.reportDialogSHTJ_amountFreightPt_spn);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogSHTJ_orderType_spn);
            mOrderDateDiv = queryView.findViewById(R.id.reportDialogSHTJ_orderDate_div);
            mShpDateBgnEt = queryView.findViewById(R.id.reportDialogSHTJ_shpDateBgn_et);
            mShpDateBgnSelectIv = queryView.findViewById(R.id.reportDialogSHTJ_shpDateBgnSelect_iv);
            mShpDateEndEt = queryView.findViewById(R.id.reportDialogSHTJ_shpDateEnd_et);
            mShpDateEndSelectIv = queryView.findViewById(R.id.reportDialogSHTJ_shpDateEndSelect_iv);
            mSearchBtn = queryView.findViewById(R.id.reportDialogSHTJ_search_btn);
            mDeptAreaSpn = queryView.findViewById(R.id.reportDialogSHTJ_deptArea_spn);
        }

        // The spinner shows area names while the query needs codes, so the full bean list is kept
        // and a parallel list of names is built for display.
        DictionaryUtil.selectAllDeptArea(deptAreaBeanList -> {
            mDeptAreaList = deptAreaBeanList;
            List<String> mDeptAreaData = new ArrayList<>();
            // The blank first entry gives the spinner an empty choice. getDeptAreaCode() matches
            // that choice to a code only if some area also has an empty name; otherwise the code
            // stays "".
            mDeptAreaData.add("");
            for (DeptAreaBean deptAreaBean : deptAreaBeanList) {
                mDeptAreaData.add(deptAreaBean.getAreaName());
            }
            mDeptAreaSpn.attachDataSource(mDeptAreaData);
        });
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss();
            }
        });
    }

    @Override
    public BaseQueryParam getQueryParam() {
        OrderRcvSumReportQueryParam param = new OrderRcvSumReportQueryParam();

        param.setBillDeptId(mBillDeptDv.getDeptId());
        param.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        param.setDiscDeptId(mDiscDeptDv.getDeptId());
        param.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // Unlike the day-based EditTexts in the other dialogs, the interval view supplies both
        // bounds itself, so they are passed on without conversion.
        param.setStartOrderDate(mOrderDateDiv.getBgnTime());
        param.setEndOrderDate(mOrderDateDiv.getEndTime());
        param.setContractNo(mContractNoEt.getText().toString());
        // String.valueOf turns a missing selection into the text "null" rather than a null
        // reference before the dictionary lookup.
        param.setAmountFreightPt(AmountFreightType.getAmountFreightTypeCode(String.valueOf(mAmountFreightPtSpn.getSelectedItem())));
        param.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));

        // If the area list has not arrived yet, the loop in getDeptAreaCode() throws
        // NullPointerException. That exception is caught here, so the area code keeps whatever
        // default the param object has and the rest of the query still goes out.
        try {
            param.setAreaCode(getDeptAreaCode(String.valueOf(mDeptAreaSpn.getSelectedItem()), mDeptAreaList));
        } catch (NullPointerException DoNothing) {
        }

        // The module name is taken from the permission stored under this code, using the same
        // pattern as the other report dialogs.
        param.setModule(new PermissionAccess(mContext).getPermissionByCode("Z.02.01").getName());
        return param;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * Does a linear search by exact name and returns the code of the first match, or "" when the
     * name is null or nothing matches. For example, with areas [{name "East", code "01"}] the
     * choice "East" yields "01" and the blank choice yields "".
     */
    private String getDeptAreaCode(String deptAreaName, List<DeptAreaBean> areaCodeBeanList) {
        String deptAreaCode = "";
        if (deptAreaName == null) {
            return deptAreaCode;
        }

        // A null list throws here, and getQueryParam() relies on that to skip the area filter.
        for (DeptAreaBean deptAreaBean : areaCodeBeanList) {
            if (deptAreaBean.getAreaName().equals(deptAreaName)) {
                deptAreaCode = deptAreaBean.getAreaCode();
                break;
            }
        }

        return deptAreaCode;
    }

}
