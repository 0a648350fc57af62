/*
 * Offers a search dialog for dispatch confirmation records, anchored to the top of the screen, and
 * returns the filters as a DispatchCarHistoryParam. The constructor inflates and binds the layout
 * once, configures the status selector, and attaches the search handler. show opens the dialog,
 * and the listener set through setOnDialogDismissListener receives the query.
 */
package com.prironor.main.moduledispatch.businessnew.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.view.date.DateChooseView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySelectSpinner;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

public class DispatchConfirmNewDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    private AutoEditTextView mDeliveryNoAt;
    private DictionarySelectSpinner mDeliveryStatusDsp;
    private DateChooseView mDeliveryTimeDv;
    private Button mSearchBtn;
    private OnDismissListener onDismissListener;

    public DispatchConfirmNewDialog(Context context){
        mContext = context;
        initView();
    }

    private void initView() {
        if (queryView == null){
            queryView = View.inflate(mContext, R.layout.dispatch_dialog_dispatch_confirm_new, null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45)).setMargin(0, 60, 0, 60)
                    .setGravity(Gravity.TOP).setFillWidth(true).setContentView(queryView).create();
            mDeliveryNoAt = queryView.findViewById(R.id.dialog_dispatchConfirmNew_deliveryNo_at);
            mDeliveryStatusDsp = queryView.findViewById(R.id.dialog_dispatchConfirmNew_deliveryStatus_dsp);
            mDeliveryTimeDv = queryView.findViewById(R.id.dialog_dispatchConfirmNew_deliveryTime_dv);
            mSearchBtn = queryView.findViewById(R.id.dialog_dispatchConfirmNew_search_btn);
        }
        // Sits outside the once-only block, so it runs on every initView call; the status selector
        // gets a comma-separated pair of dictionary codes as one string.
        mDeliveryStatusDsp.setDictionaryCode("16301,16302");
        initEvent();
    }

    public void show() {
        if (dialog != null){
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(view -> {
            // 防止快速点击
            if (ViewUtil.isFastClick()) return;
            // Acts only when a listener is registered; the dialog closes first, then the query is
            // built from the still-populated views and delivered.
            if (onDismissListener != null){
                dismiss();
                onDismissListener.onDispatchConfirmNewDialog(getQueryParam());
            }
        });
    }

    /**
     * The order number is trimmed text and the status is the selector's chosen code. Both time
     * bounds come straight from the DateChooseView, with no day-boundary suffixes added here,
     * unlike DeliveryOrderQueryDialog.getQueryParam.
     */
    private DispatchCarHistoryParam getQueryParam(){
        DispatchCarHistoryParam param = new DispatchCarHistoryParam();
        param.setDeliveryNo(mDeliveryNoAt.getText().toString().trim());
        param.setDeliveryStatus(mDeliveryStatusDsp.getSelectDictionaryCode());
        param.setDeliveryTimeBgn(mDeliveryTimeDv.getBgnTime());
        param.setDeliveryTimeEnd(mDeliveryTimeDv.getEndTime());
        return param;
    }

    public void setOnDialogDismissListener(OnDismissListener listener){
        onDismissListener = listener;
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * Reports the search, not a plain dismissal: the callback runs only from the search button.
     */
    public interface OnDismissListener{
        void onDispatchConfirmNewDialog(DispatchCarHistoryParam param);
    }
}
