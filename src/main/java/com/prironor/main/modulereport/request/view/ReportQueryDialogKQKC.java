/*
 * Collects query filters for three departments, an order date range, an arrival time range and an
 * order type in a top-anchored dialog, and packs them into a WareHouseStockQueryParam. The
 * constructor inflates the layout, builds the dialog once, binds the widgets and wires the search
 * button. Pressing search closes the dialog before notifying the OnDismissListener. Nothing is
 * cached in fields: getQueryParam reads each widget at the moment it is called.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.OrderType;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.date.DateIntervalChooseView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.param.BaseQueryParam;
import com.prironor.main.modulereport.entity.param.WareHouseStockQueryParam;
import com.prironor.view.form.utils.DensityUtils;

import org.angmarch.views.NiceSpinner;

public class ReportQueryDialogKQKC implements IQueryDialog {
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;
    private OnDismissListener onDismissListener;

    private DeptInfoView mCurrentDeptDv;
    private DeptInfoView mBillDeptDv;
    private DeptInfoView mDiscDeptDv;
    private DateChooseView mOrderDateDv;
    private DateIntervalChooseView marriveTimeDiv;
    private NiceSpinner         mOrderTypeSpn;
    private Button mSearchBtn;

    public ReportQueryDialogKQKC(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null) {
            queryView = View.inflate(mContext, R.layout.report_query_dialog_kqkc, null);
        }

        // The dialog sits at the top of the screen at full width, with margins of 60 above and
        // below and an offset of 45 dp converted to pixels by DensityUtils.
        if (dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView).create();

            mCurrentDeptDv = queryView.findViewById(R.id.reportDialogKQKC_currentDept_dv);
            mBillDeptDv = queryView.findViewById(R.id.reportDialogKQKC_billDept_dv);
            mDiscDeptDv = queryView.findViewById(R.id.reportDialogKQKC_discDept_dv);
            mOrderTypeSpn = queryView.findViewById(R.id.reportDialogKQKC_orderType_spn);
            mOrderDateDv = queryView.findViewById(R.id.reportDialogKQKC_orderDate_dv);
            marriveTimeDiv = queryView.findViewById(R.id.reportDialogKQKC_arriveTime_div);
            mSearchBtn = queryView.findViewById(R.id.reportDialogKQKC_search_btn);

        }
        initEvent();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void initEvent() {

        // Taps that isFastClick reports as too quick return early. With no listener set the button
        // has no effect, and with one set the dialog is dismissed before the listener is told.
        mSearchBtn.setOnClickListener(v -> {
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
        WareHouseStockQueryParam queryParam = new WareHouseStockQueryParam();
        // Each DeptInfoView contributes an id and a type code, filled in pairs for the current,
        // bill and disc departments.
        queryParam.setCurrentDeptId(mCurrentDeptDv.getDeptId());
        queryParam.setCurrentDeptType(mCurrentDeptDv.getDeptTypeCode());
        queryParam.setBillDeptId(mBillDeptDv.getDeptId());
        queryParam.setBillDeptType(mBillDeptDv.getDeptTypeCode());
        queryParam.setDiscDeptId(mDiscDeptDv.getDeptId());
        queryParam.setDiscDeptType(mDiscDeptDv.getDeptTypeCode());
        // mOrderDateDv is a DateChooseView, yet it still supplies separate begin and end times,
        // giving a range like the arrival interval below.
        queryParam.setOrderDateBen(mOrderDateDv.getBgnTime());
        queryParam.setOrderDateEnd(mOrderDateDv.getEndTime());
        queryParam.setArriveTimeBen(marriveTimeDiv.getBgnTime());
        queryParam.setArriveTimeEnd(marriveTimeDiv.getEndTime());
        // The selected spinner item is turned into text and mapped to a code by
        // OrderType.getOrderTypeCode. String.valueOf turns a null selection into the text "null"
        // rather than throwing.
        queryParam.setOrderType(OrderType.getOrderTypeCode(String.valueOf(mOrderTypeSpn.getSelectedItem())));
        //获取模块名：Z.02.21
        PermissionAccess permissionAccess = new PermissionAccess(mContext);
        // The module name is taken from the permission stored under code Z.02.21, looked up on
        // each call.
        queryParam.setModule(permissionAccess.getPermissionByCode("Z.02.21").getName());

        return queryParam;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // Hides the dialog only while it is showing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
