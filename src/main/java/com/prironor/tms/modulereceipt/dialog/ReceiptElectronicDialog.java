/*
 * Builds a full-width, top-anchored query dialog for electronic receipts. The constructor inflates
 * the layout and looks up all controls once; show() only displays it. A search click ignores fast
 * repeats, closes the dialog, and builds a ReceiptElectronicParam from the order-number text and
 * four dictionary-spinner codes. It then passes that param to the registered listener.
 */
package com.prironor.tms.modulereceipt.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.entity.param.ReceiptElectronicParam;

/**
 * 电子回单条件查询弹窗
 */
public class ReceiptElectronicDialog {

    private Context mContext;
    private BaseDialog dialog;
    private View queryView;
    /**
     * Receives the query conditions; while it is null, search clicks do nothing.
     */
    private OnDialogDismissListener onDismissListener;

    //-------------------- 控件 -----------------------
    private AutoEditTextView mOrderNoAt;
    private DictionarySpinner mHdStatusDsp;
    private DictionarySpinner mDigitalReceiptStatusDsp;
    private DictionarySpinner mBusinessModeDsp;
    private DictionarySpinner mHdTypeDsp;
    private Button mSearchBtn;

    public ReceiptElectronicDialog(Context context) {
        mContext = context;
        initView();
    }

    /**
     * The null checks let repeated calls reuse the view and dialog, and the lookups sit inside the
     * dialog branch so they run only with creation; initEvent runs on every call but just replaces
     * the click listener.
     */
    private void initView() {
        if(queryView == null) {
            queryView = View.inflate(mContext, R.layout.dialog_receipt_electronic, null);
        }

        if(dialog == null) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext,45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.TOP)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mOrderNoAt = queryView.findViewById(R.id.dialog_receiptElectronic_orderNo_At);
            mHdStatusDsp = queryView.findViewById(R.id.dialog_receiptElectronic_hdStatus_dsp);
            mDigitalReceiptStatusDsp = queryView.findViewById(R.id.dialog_receiptElectronic_digitalReceiptStatus_dsp);
            mBusinessModeDsp = queryView.findViewById(R.id.dialog_receiptElectronic_businessMode_dsp);
            mHdTypeDsp = queryView.findViewById(R.id.dialog_receiptElectronic_hdType_dsp);
            mSearchBtn = queryView.findViewById(R.id.dialog_receiptElectronic_search_btn);
        }

        initEvent();
    }

    public void show() {
        if (null != dialog) {
            dialog.show();
        }
    }

    private void initEvent() {
        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // The dialog is closed before the callback, and getParam still reads the same view
            // instances afterwards, so the entered values are kept.
            if(onDismissListener != null) {
                dismiss();
                onDismissListener.dismiss(getParam());
            }
        });
    }

    /**
     * 获取查询参数
     *
     * @return ReceiptElectronicParam
     */
    private ReceiptElectronicParam getParam() {
        // Spinner codes are copied exactly as returned, with no filtering, so an unselected
        // spinner passes whatever getSelectDictionaryCode yields.
        ReceiptElectronicParam param = new ReceiptElectronicParam();
        param.setOrderNo(mOrderNoAt.getText().toString());
        param.setReceiptStatus(mHdStatusDsp.getSelectDictionaryCode());
        param.setDigitalReceiptStatus(mDigitalReceiptStatusDsp.getSelectDictionaryCode());
        param.setBusinessMode(mBusinessModeDsp.getSelectDictionaryCode());
        param.setHdType(mHdTypeDsp.getSelectDictionaryCode());
        return param;
    }

    /**
     * 弹窗关闭回调
     * @param onDismissListener 回调
     */
    public void setOnDismissListener(OnDialogDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

    private void dismiss() {
        // The isShowing check makes dismissing an already hidden dialog a no-op.
        if(dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnDialogDismissListener {
        /**
         * 弹窗关闭回调
         * @param param 条件参数
         */
        void dismiss(ReceiptElectronicParam param);
    }
}
