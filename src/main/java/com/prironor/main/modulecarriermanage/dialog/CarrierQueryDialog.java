/*
 * Wraps a search dialog for the carrier list, anchored to the top, with a carrier name field, an
 * owning department picker and a search button. The constructor inflates the layout and builds the
 * dialog. Pressing search packs the current inputs into a new CarrierQueryParam, hands it to the
 * registered listener and then closes the dialog. The same views are reused between showings, so
 * earlier input stays in the fields when show is called again.
 */
package com.prironor.main.modulecarriermanage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.view.dept.DeptInfoView;
import com.prironor.main.modulecarriermanage.R;
import com.prironor.main.modulecarriermanage.entity.param.CarrierQueryParam;

public class CarrierQueryDialog {

    private Context context;
    private BaseDialog dialog;
    private View view;
    private Button mSearchBtn;
    private AutoEditTextView mCarrierNameAt;
    private DeptInfoView mOwnerDeptDv;
    private onDialogQueryClickListener listener;

    public CarrierQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        // The null checks limit the view and the dialog to a single build per instance.
        if (view == null){
            view = View.inflate(context, R.layout.carrier_manage_dialog_carrier_query, null);
        }
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            // Child views are looked up only inside this block, so initEvent below depends on it
            // having run for mSearchBtn to be non-null.
            mCarrierNameAt = view.findViewById(R.id.dialog_carrier_query_carrierName_at);
            mOwnerDeptDv = view.findViewById(R.id.dialog_carrier_query_ownerDept_dv);
            mSearchBtn = view.findViewById(R.id.dialog_carrier_query_search_btn);
        }
        initEvent();
    }

    private void initEvent() {
        // The listener field is read at click time, so a listener set after construction still
        // takes effect. With no listener, a click just closes the dialog.
        mSearchBtn.setOnClickListener(v->{
            if (listener != null)
                listener.queryClick(getQueryParam());
            dismiss();
        });
    }

    private CarrierQueryParam getQueryParam() {
        CarrierQueryParam mParam = new CarrierQueryParam();
        // A fresh param is built on each click. The name is trimmed, so input of only spaces is
        // sent as an empty string.
        mParam.setOwnerDeptId(mOwnerDeptDv.getDeptId());
        mParam.setCarrierName(mCarrierNameAt.getText().toString().trim());
        return mParam;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Checking isShowing skips the dismiss call when the dialog is already closed.
     */
    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener) {
        this.listener = listener;
    }

    public interface onDialogQueryClickListener {
        void queryClick(CarrierQueryParam mParam);
    }
}
