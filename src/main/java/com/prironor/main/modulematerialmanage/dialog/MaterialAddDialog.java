/*
 * Runs a centered dialog where the user picks one material from a spinner, enters a quantity and
 * confirms, producing a MaterialAddParam for a listener. Picking a material fills in its stock,
 * price, unit and spec. Every quantity change recomputes the amount through editAsleAmount, which
 * rejects quantities above the picked stock. setMaterialList supplies the only choices the spinner
 * has, so it must be called before the user picks. The commit button validates the input, hands
 * the row to the listener, clears the form and closes the dialog.
 */
package com.prironor.main.modulematerialmanage.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.view.baseselectspinner.SingleSpinner;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialBean;
import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;

import java.util.List;

public class MaterialAddDialog {
    private Context mContext;
    private View queryView;
    private BaseDialog dialog;

    private MaterialBean mChooseBean;//当前选中的物料
    private SingleSpinner<MaterialBean> mMaterialSs;
    private TextView mHaveQtyTv;
    private EditText mUserQtyTv;
    private TextView mAslePriceTv;
    private TextView mAsleAmountTv;
    private TextView mMaterialUnitTv;
    private TextView mMaterialSpecTv;
    private Button mCommitBtn;

    private List<MaterialBean> list;
    private onMaterialAddClickListener listener;

    public MaterialAddDialog(Context context) {
        this.mContext = context;
        initView();
    }

    private void initView(){
        if (null == queryView) {
            queryView = View.inflate(mContext, R.layout.dialog_material_add, null);
        }
        // The view is inflated and the dialog built once. initEvent runs inside the same guard, so
        // listeners are attached only on that first build.
        if (null == dialog) {
            dialog = new BaseDialog.Builder(mContext)
                    .setWy(DensityUtils.dp2px(mContext, 45))
                    .setMargin(0,60,0,60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(queryView)
                    .create();

            mMaterialSs = queryView.findViewById(R.id.dialog_material_add_material_name_ss);
            mHaveQtyTv = queryView.findViewById(R.id.dialog_material_add_have_qty_tv);
            mUserQtyTv = queryView.findViewById(R.id.dialog_material_add_user_qty_et);
            mAslePriceTv = queryView.findViewById(R.id.dialog_material_add_asle_price_tv);
            mAsleAmountTv = queryView.findViewById(R.id.dialog_material_add_asle_amount_tv);
            mMaterialUnitTv = queryView.findViewById(R.id.dialog_material_add_unit_tv);
            mMaterialSpecTv = queryView.findViewById(R.id.dialog_material_add_spec_tv);
            mCommitBtn = queryView.findViewById(R.id.dialog_material_add_commit_bt);

            initEvent();
        }
    }

    private void initEvent(){
        // Runs when the spinner closes on a pick. Clearing the quantity first fires the text
        // watcher, which empties the amount; the explicit editAsleAmount call afterwards sees the
        // same empty quantity.
        mMaterialSs.setBaseSpinnerDismissListener(bean ->{
            mChooseBean = bean;
            mUserQtyTv.setText("");
            mHaveQtyTv.setText(String.valueOf(mChooseBean.getQuantity()));
            mAslePriceTv.setText(CommonUtil.formartNum(mChooseBean.getAslePrice()));
            mMaterialUnitTv.setText(CommonUtil.judgmentTxtValue(mChooseBean.getMaterialUnit()));
            mMaterialSpecTv.setText(CommonUtil.judgmentTxtValue(mChooseBean.getMaterialSpec()));

            editAsleAmount();
        });

        mUserQtyTv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editAsleAmount();
            }
        });

        mCommitBtn.setOnClickListener(v ->{
            // Rejects the tap when nothing is picked or the pick has an empty select code.
            if (null == mChooseBean || TextUtils.isEmpty(mChooseBean.getSelectBeanCode())) {
                ToastUtil.showToast("请选择物料！");
                return;
            }
            if (TextUtils.isEmpty(CommonUtil.getText(mUserQtyTv))) {
                ToastUtil.showToast("请输入领用数量！");
                return;
            }
            // Without a listener no row is built and the fields keep their values, but the dialog
            // still closes below.
            if (null != listener) {
                MaterialAddParam param = new MaterialAddParam();
                param.setMaterialName(mChooseBean.getMaterialName());
                param.setMaterialId(mChooseBean.getMaterialId());
                param.setLedgerId(mChooseBean.getLedgerId());
                param.setAslePrice(CommonUtil.getNumText(mAslePriceTv));
                param.setMaterialSpec(mChooseBean.getMaterialSpec());
                param.setMaterialUnit(mChooseBean.getMaterialUnit());
                param.setQuantity(CommonUtil.getNumText(mUserQtyTv));
                param.setAsleAmount(CommonUtil.getNumText(mAsleAmountTv));
                listener.onAdd(param);
                // Only the views are reset; mChooseBean still holds the last pick until the
                // spinner is used again.
                mMaterialSs.setSelectName("请选择");
                mHaveQtyTv.setText("");
                mUserQtyTv.setText("");
                mAslePriceTv.setText("");
                mAsleAmountTv.setText("");
                mMaterialUnitTv.setText("");
                mMaterialSpecTv.setText("");
            }
            dismiss();
        });

    }

    /**
     * Recomputes the amount from the typed quantity and the picked price, e.g. quantity 3 at price
     * 2.5 calls mul(3, 2.5), then formats the product.
     */
    private void editAsleAmount(){
        if (null == mChooseBean || TextUtils.isEmpty(mChooseBean.getSelectBeanCode())) {
            return;
        }
        if (TextUtils.isEmpty(CommonUtil.getText(mUserQtyTv))) {
            mAsleAmountTv.setText("");
            return;
        }

        int userQty = Integer.parseInt(CommonUtil.getNumText(mUserQtyTv));
        // A quantity above the picked stock is refused. Clearing the field re-enters this method
        // through the text watcher, which finds the field empty and clears the amount.
        if (userQty > mChooseBean.getQuantity()) {
            ToastUtil.showToast("领用件数不能大于剩余件数！");
            mUserQtyTv.setText("");
            mAsleAmountTv.setText("");
            return;
        }
        mAsleAmountTv.setText(CommonUtil.formartNum(BigDecimalUtils.mul(userQty, mChooseBean.getAslePrice())));
    }

    /**
     * Inserts a "请选择" placeholder with an empty material id at index 0 of the passed list itself,
     * so the caller's list grows by one and must be mutable.
     */
    public void setMaterialList(List<MaterialBean> list) {
        this.list = list;
        MaterialBean initialBean = new MaterialBean();
        initialBean.setMaterialName("请选择");
        initialBean.setMaterialId("");
        list.add(0, initialBean);
        mMaterialSs.setDateBeans(list);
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

    public void setOnMaterialAddClickListener(onMaterialAddClickListener listener){
        this.listener = listener;
    }

    public interface onMaterialAddClickListener{
        void onAdd(MaterialAddParam param);
    }
}
