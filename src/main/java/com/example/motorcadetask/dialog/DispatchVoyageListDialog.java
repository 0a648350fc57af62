/*
 * Builds a top-anchored, full-width query dialog for dispatch voyages and hands the entered
 * filters to a registered listener. The constructor inflates the layout, builds the dialog and
 * then wires events, in that order. The truck-code and driver text watchers call AccessUtil on
 * every edit. The search button builds a DispatchVoyageListParam, passes it to the listener if one
 * is set, and then closes the dialog. Callers set the listener and then call show.
 */
package com.example.motorcadetask.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.example.motorcadetask.R;
import com.example.motorcadetask.entity.param.DispatchVoyageListParam;
import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;

public class DispatchVoyageListDialog {

    private Context context;
    private BaseDialog dialog;
    private View view;
    //调度单
    private AutoEditTextView mDispatchNoAt;
    //车牌
    private AutoEditTextView mTruckCodeAt;
    //司机
    private AutoEditTextView mDriverAt;
    //司机手机号
    private AutoEditTextView mDriverMobileAt;
    //查询
    private Button mSearchBtn;

    /**
     * Optional; when it is null, a search still closes the dialog but the filters are dropped.
     */
    private onDialogQueryClickListener listener;


    public DispatchVoyageListDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // Called only from the constructor, where view and dialog both start null, so inflation
        // and building always happen here.
        if (view == null) {
            view = View.inflate(context, R.layout.motorcadetask_dialog_dispatch_voyage_list, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            // Views are looked up only after the dialog is built; initEvent below dereferences
            // these fields, so it must run after this block.
            mDispatchNoAt = view.findViewById(R.id.dialog_dispatchVoyageList_dispatchNo_at);
            mTruckCodeAt = view.findViewById(R.id.dialog_dispatchVoyageList_truckCode_at);
            mDriverAt = view.findViewById(R.id.dialog_dispatchVoyageList_driver_at);
            mDriverMobileAt = view.findViewById(R.id.dialog_dispatchVoyageList_driverMobile_at);
            mSearchBtn = view.findViewById(R.id.dialog_dispatchVoyageList_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        //车牌号
        mTruckCodeAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on each change, including every typed character, and passes the field
                // itself to AccessUtil.
                AccessUtil.getTruckCodeByQry(context, mTruckCodeAt);
            }
        });
        //司机
        mDriverAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(context, mDriverAt);
            }
        });
        mSearchBtn.setOnClickListener(view -> {
            if (listener != null) {
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    private DispatchVoyageListParam getQueryParam() {
        DispatchVoyageListParam param = new DispatchVoyageListParam();
        // The typed dispatch number goes into transportNo. All four values are trimmed, so a field
        // holding only spaces yields an empty string.
        param.setTransportNo(mDispatchNoAt.getText().toString().trim());
        param.setTruckCode(mTruckCodeAt.getText().toString().trim());
        // The driver field holds a name; only the id that AccessUtil derives from that name is set
        // on the param.
        param.setDriverId(AccessUtil.getDriverIdByDriverName(mDriverAt.getText().toString().trim()));
        param.setDriverMobile(mDriverMobileAt.getText().toString().trim());
        return param;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    private void dismiss() {
        // The isShowing check skips dismissing a dialog that is not on screen.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener) {
        this.listener = listener;
    }

    public interface onDialogQueryClickListener {
        void queryClick(DispatchVoyageListParam param);
    }

}
