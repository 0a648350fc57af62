/*
 * Runs a top-aligned filter dialog for outbound tickets with a ticket number field, an out-type
 * dictionary spinner, an audit-status spinner and a date range. Tapping query reads these views
 * into a new MaterialOutTicketParam and passes it to the listener if one is set. The dialog closes
 * either way. No state is kept between queries; each tap reads the views as they are at that
 * moment.
 */
package com.prironor.main.modulematerialmanage.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.entity.param.MaterialOutTicketParam;

import org.angmarch.views.NiceSpinner;

public class MaterialOutTicketQueryDialog{
    private Context context;
    private View view;
    private BaseDialog dialog;

    private EditText mTicketNoEt;
    private DictionarySpinner mOutTypeDs;
    private NiceSpinner mAuditStatusSp;
    private DateChooseView mQueryDateDv;
    private Button queryBt;


    private onDialogQueryClickListener listener;

    public MaterialOutTicketQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        if (null == view) {
            view = View.inflate(context, R.layout.dialog_material_out_ticket_query, null);
        }
        if (null == dialog) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mTicketNoEt = view.findViewById(R.id.dialog_material_out_ticket_query_ticket_no_et);
            mOutTypeDs = view.findViewById(R.id.dialog_material_out_ticket_query_out_type_Ds);
            mAuditStatusSp = view.findViewById(R.id.dialog_material_out_ticket_query_audit_status_spn);
            mQueryDateDv = view.findViewById(R.id.dialog_material_out_ticket_query_date_dc);
            queryBt = view.findViewById(R.id.dialog_material_out_ticket_query_query_btn);

        }
        // initEvent sits outside the build guard, but initView runs only from the constructor, so
        // the click listener is set once.
        initEvent();
    }

    private void initEvent(){
        queryBt.setOnClickListener(v ->{
            if (null != listener) {
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    private MaterialOutTicketParam getQueryParam(){
        MaterialOutTicketParam param = new MaterialOutTicketParam();
        // The ticket number is trimmed, so an entry of only spaces becomes an empty string.
        param.setOutstockCode(mTicketNoEt.getText().toString().trim());
        param.setOutstockType(mOutTypeDs.getSelectDictionaryCode());
        // Index 0 means no audit filter and sends an empty string; any other index n sends n - 1,
        // so index 1 sends "0" and index 2 sends "1".
        param.setIsApproval(0 == mAuditStatusSp.getSelectedIndex() ? "" : String.valueOf(mAuditStatusSp.getSelectedIndex() - 1));
        param.setInsTimeBgn(mQueryDateDv.getBgnTime());
        param.setInsTimeEnd(mQueryDateDv.getEndTime());
        // Set on every param built here, whatever the user entered.
        param.setModule(MaterialService.SUPPLY_OUT_STOCK);
        return param;
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    private void dismiss() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setOnDialogQueryClickListener(onDialogQueryClickListener listener){
        this.listener = listener;
    }

    public interface onDialogQueryClickListener{
        void queryClick(MaterialOutTicketParam param);
    }
}
