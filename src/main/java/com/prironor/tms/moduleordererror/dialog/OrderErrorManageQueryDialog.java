/*
 * Builds a top-anchored, full-width filter dialog for the discrepancy management list and turns
 * its inputs into an OrderErrorMangeListParam. The constructor inflates the layout, creates the
 * dialog, looks up the inputs and wires their listeners, and show() then displays it. Pressing the
 * query button reads the order number, three dictionary spinner codes, the department resolved
 * from its name and a date range. It passes the resulting param to the registered listener, if
 * there is one, and then dismisses the dialog. Both date fields start at today with typed input
 * disabled, so they are set by the picker icons.
 */
package com.prironor.tms.moduleordererror.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;

public class OrderErrorManageQueryDialog {

    private View view;

    private Context context;

    private BaseDialog dialog;

    /**
     * Receives the built query on each button press. It stays null until
     * setOnDialogQueryClickListener is called.
     */
    private onDialogQueryClickListener listener;

    private EditText mOrderNoEt;
    private DictionarySpinner mErrorStatusDs;
    private DictionarySpinner mErrorTypeDs;
    private DictionarySpinner mErrorCreateTypeDs;
    private AutoCompleteTextView mUpDeptNameAt;
    private EditText mUpDateBgnEt;
    private ImageView mUpDateBgnSelectIv;
    private EditText mUpDateEndEt;
    private ImageView mSUpDateEndSelectIv;
    private Button queryBt;

    public OrderErrorManageQueryDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * The fields are looked up only inside the dialog == null branch, so initEvent relies on that
     * branch having run before it touches them.
     */
    private void initView() {
        if (view == null) {
            view = View.inflate(context, R.layout.dialog_order_error_query, null);
        }

        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context, 45.0F))
                    .setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mOrderNoEt = view.findViewById(R.id.dialog_order_error_query_order_no_et);
            mErrorStatusDs = view.findViewById(R.id.dialog_order_error_query_error_status_Ds);
            mErrorTypeDs = view.findViewById(R.id.dialog_order_error_query_error_type_Ds);
            mErrorCreateTypeDs = view.findViewById(R.id.dialog_order_error_query_transport_create_type_Ds);
            mUpDeptNameAt = view.findViewById(R.id.dialog_order_error_query_create_dept_name_et);
            mUpDateBgnEt = view.findViewById(R.id.dialog_order_error_query_up_time_bgn_et);
            mUpDateBgnSelectIv = view.findViewById(R.id.dialog_order_error_query_up_time_bgn_select_iv);
            mUpDateEndEt = view.findViewById(R.id.dialog_order_error_query_up_time_end_et);
            mSUpDateEndSelectIv = view.findViewById(R.id.dialog_order_error_query_up_time_end_select_iv);
            queryBt = view.findViewById(R.id.dialog_order_error_query_btn);

            // 默认查询当天
            mUpDateBgnEt.setText(DateUtil.getCurrentDateStr());
            // TYPE_NULL keeps the soft keyboard from editing the date text. The value comes from
            // today's default or from the date picker.
            mUpDateBgnEt.setInputType(InputType.TYPE_NULL);
            mUpDateEndEt.setText(DateUtil.getCurrentDateStr());
            mUpDateEndEt.setInputType(InputType.TYPE_NULL);
        }
        // Called on every initView run. Text watchers are added and not replaced, so a second call
        // would attach another one.
        initEvent();
    }

    private void initEvent(){

        mUpDeptNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The lookup reruns on every change to the department text, and the field itself
                // is passed to AccessUtil.
                AccessUtil.getDeptNameByQry(context, mUpDeptNameAt);
            }
        });

        // Each icon opens DialogUtil's date dialog aimed at its own EditText. The begin and end
        // pickers work independently of each other.
        mUpDateBgnSelectIv.setOnClickListener(v->DialogUtil.showDateDialog(context,mUpDateBgnEt));

        mSUpDateEndSelectIv.setOnClickListener(v->DialogUtil.showDateDialog(context,mUpDateEndEt));

        // The param is built and delivered before the dialog closes. With no listener set, a click
        // only hides the dialog.
        queryBt.setOnClickListener(v->{
            if(listener!=null){
                listener.queryClick(getQueryParam());
            }
            dismiss();
        });
    }

    private OrderErrorMangeListParam getQueryParam(){
        OrderErrorMangeListParam param = new OrderErrorMangeListParam();
        param.setOrderNo(mOrderNoEt.getText().toString().trim());
        param.setErrrorStatus(mErrorStatusDs.getSelectDictionaryCode());
        param.setErrorType(mErrorTypeDs.getSelectDictionaryCode());
        param.setCreateType(mErrorCreateTypeDs.getSelectDictionaryCode());
        // The department id is worked out from whatever name text is in the field at query time.
        param.setCreateDeptId(AccessUtil.getDeptIdByName(mUpDeptNameAt));
        // The day's bounds are appended to the date text. A begin date D becomes D 00:00:00:000
        // and an end date E becomes E 23:59:59:999, so both end days are fully included. With both
        // fields defaulting to today, the default query spans exactly one day.
        param.setCreateTimeBegin(DateUtil.formatDateUnixFromString(mUpDateBgnEt.getText().toString() + " 00:00:00:000"));
        param.setCreateTimeEnd(DateUtil.formatDateUnixFromString(mUpDateEndEt.getText().toString() + " 23:59:59:999"));
        return param;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Only a dialog that is showing is dismissed, so a repeated call does nothing.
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
        void queryClick(OrderErrorMangeListParam param);
    }
}
