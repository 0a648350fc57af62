/*
 * Shows the sub-order barcodes of one arrival sign item and lets the user choose which ones to
 * take into stock, then returns the choice to the calling screen. initView reads the item from the
 * intent extras, shows its unsigned quantity and asks the presenter for the list, which comes back
 * through showSignOrderBarNoList into the adapter. Row checkboxes, select-all and the typed
 * quantity all apply one eligibility rule (arrival flag and matching voyage) to the selected flags
 * held in the adapter, and then setViewSelect refreshes the count. Save returns the selected
 * beans, a long press returns a single barcode string, and scans are switched on in onResume and
 * off in onPause but only answered with an error prompt.
 */
package com.prironor.main.modulearrivemanage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.media.TTSUtil;
import com.prironor.main.core.util.media.VibratorUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulearrivemanage.R;
import com.prironor.main.modulearrivemanage.adapter.SignOrderBarNoAdapter;
import com.prironor.main.modulearrivemanage.contract.SignOrderBarNoContract;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;
import com.prironor.main.modulearrivemanage.presenter.SignOrderBarNoPresenter;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;

import java.io.Serializable;
import java.util.List;

/**
 * 功能描述:到货登记-子单列表
 *
 */
public class SignOrderBarNoActivity extends BaseActivity<SignOrderBarNoPresenter> implements SignOrderBarNoContract.View {

    private LinearLayout mArriveQtyLayout;
    private EditText mArriveQtyEt;
    private TextView mUnSignQtyTv;
    private TextView mSelectQtyTv;
    private CheckBox mSelectAllCbx;
    private Button mSaveBtn;
    private ConstraintLayout mSelectAllLayout;

    private SignOrderBarNoAdapter mAdapter;
    /**
     * Item passed in by the caller under its class name as key; its quantities and voyage id drive
     * every selection rule, and the presenter reads it back through getArriveSignItem.
     */
    private ArriveSignItemBean mArriveSignItemIntent;
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The presenter gets the scan manager and the receiver so scan broadcasts reach
        // mScanFinishReceiver; that field is set by its initializer when the object is built, so
        // it is already non-null here.
        mPresenter = new SignOrderBarNoPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.arrive_voyage_activity_sign_orderbarno;
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单入库详情");
        RecyclerView recyclerView = findViewById(R.id.signOrderBarNo_orderBarNoList_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyDividerDecoration(getContext(), 5, getResources()
                .getColor(R.color.base_bg_color_gray)));

        mArriveQtyLayout = findViewById(R.id.signOrderBarNo_arriveQty_layout);
        mArriveQtyEt = findViewById(R.id.signOrderBarNo_arriveQty_et);
        mUnSignQtyTv = findViewById(R.id.signOrderBarNo_unSignQty_tv);
        mSelectQtyTv = findViewById(R.id.signOrderBarNo_selectQty_tv);

        mSelectAllCbx = findViewById(R.id.signOrderBarNo_selectAll_cbx);

        mSaveBtn = findViewById(R.id.signOrderBarNo_save_btn);

        mSelectAllLayout = findViewById(R.id.signOrderBarNo_selectAll_layout);

        mAdapter = new SignOrderBarNoAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mArriveSignItemIntent = (ArriveSignItemBean) bundle.getSerializable(ArriveSignItemBean.class.getName());
            if (mArriveSignItemIntent != null){
                // Unsigned quantity is item quantity minus arrived quantity, e.g. 10 - 4 shows 6;
                // the same difference caps the typed quantity later.
                mUnSignQtyTv.setText(String.valueOf(mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty()));
            }
            // The list is requested only when extras exist, and the presenter takes the item it
            // needs through getArriveSignItem.
            mPresenter.getSignOrderBarNoList();
        }

        // 手动确认签收 限制件数 - 根据权限判断是否有
        int signQtyLimit = Integer.parseInt(CommonUtil.judgmentCostValue(new ConfigSystemAccess(X.app())
                .query("manualConfirmationQty").getParamValue1()));

        // Quantity entry and select-all appear together only with this permission and an item
        // quantity at or above the configured limit, e.g. with a limit of 20, quantity 25 shows
        // them and 15 hides them.
        if (new PermissionAccess(getBaseContext()).hasPermissionByCode("Z.01.04.11")) {
            if (mArriveSignItemIntent.getItemQty() >= signQtyLimit) {
                mArriveQtyLayout.setVisibility(View.VISIBLE);
                mSelectAllLayout.setVisibility(View.VISIBLE);
            } else {
                mArriveQtyLayout.setVisibility(View.GONE);
                mSelectAllLayout.setVisibility(View.GONE);
            }
        } else {
            mArriveQtyLayout.setVisibility(View.GONE);
            mSelectAllLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        // A long press on a row's root returns just that row's barcode, keyed by the
        // SignOrderBarNoBean class name, and closes the screen; returning false leaves the event
        // unconsumed.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            SignOrderBarNoBean orderBarNoBean = mAdapter.getItem(position);
            if (viewId == R.id.item_sign_orderBarNo_root_layout) {
                String orderBarNo = orderBarNoBean.getOrderBarNo();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString(SignOrderBarNoBean.class.getName(), orderBarNo);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
            return false;
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_sign_orderBarNo_route_btn) {
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                // Opens the route screen by router path with the row's barcode.
                ARouter.getInstance().build("/order/OrderDtlRouteActivity")
                        .withString("orderBarNo", orderBarNo)
                        .navigation(getContext());
            } else if (view.getId() == R.id.item_sign_orderBarNo_uploadException_btn) {
                // 防止重复提交空白页面
                if (ViewUtil.isFastClick()) {
                    return;
                }
                String orderId = mAdapter.getItem(position).getOrderId();
                String orderNo = mAdapter.getItem(position).getOrderNo();
                String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
                // The Config.orderErrorReplyMore flag picks which exception screen opens; both
                // receive the same three order identifiers.
                if (Config.orderErrorReplyMore) {
                    ARouter.getInstance().build("/orderError/OrderErrorAddActivity")
                            .withString("orderId", orderId)
                            .withString("orderNo", orderNo)
                            .withString("orderBarNo", orderBarNo)
                            .navigation(this);
                } else {
                    ARouter.getInstance().build("/base/BaseExceptionActivity")
                            .withString("orderId", orderId)
                            .withString("orderNo", orderNo)
                            .withString("orderBarNo", orderBarNo)
                            .navigation(this);
                }
            }
        });

        mAdapter.setOnItemChildCheckedChangeListener((adapter, compoundButton, position, isChecked) -> {
            if (compoundButton.getId() == R.id.item_sign_orderBarNo_select_cbx) {
                SignOrderBarNoBean orderBarNo = mAdapter.getItem(position);
                // The row's arrival flag must occur inside the string "13001,0" (e.g. "13001" or
                // "0"); any other row is forced unselected whatever the user ticked.
                if ("13001,0".contains(orderBarNo.getIsArrived())){
                    // 车次不为空的情况下，判断是否为同一车次
                    if (!TextUtils.isEmpty(orderBarNo.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                        if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(orderBarNo.getVoyageId())) {
                            mAdapter.getData().get(position).setSelect(isChecked);
                        } else {
                            // 车次不匹配，不可选中
                            mAdapter.getData().get(position).setSelect(false);
                        }
                    } else {
                        // If either voyage id is empty the voyage check is skipped and the tick is
                        // taken as given.
                        mAdapter.getData().get(position).setSelect(isChecked);
                    }
                }else {
                    mAdapter.getData().get(position).setSelect(false);
                }
                // Redrawing the row makes a rejected tick visibly clear again.
                mAdapter.notifyItemChanged(position);
                setViewSelect();
            }
        });

        // Select-all applies the same rule to each row, so ticking it selects only eligible rows
        // and unticking it clears all of them.
        mSelectAllCbx.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                SignOrderBarNoBean orderBarNo = mAdapter.getItem(i);
                if ("13001,0".contains(orderBarNo.getIsArrived())){
                    // 车次不为空的情况下，判断是否为同一车次
                    if (!TextUtils.isEmpty(orderBarNo.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                        if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(orderBarNo.getVoyageId())) {
                            orderBarNo.setSelect(isChecked);
                        } else {
                            // 车次不匹配，不可选中
                            orderBarNo.setSelect(false);
                        }
                    } else {
                        orderBarNo.setSelect(isChecked);
                    }
                }else {
                    orderBarNo.setSelect(false);
                }
                mAdapter.notifyItemChanged(i);
            }
            setViewSelect();
        });

        mArriveQtyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入的值比可输入的最大值还多
                if (mArriveQtyEt.getText().toString().length() > 9) {
                    // More than nine digits is refused before parsing; nine digits always stay
                    // below the int maximum.
                    String msg = String.format("只有%s件未入库!", mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty());
                    ToastUtil.showToast(msg);
                    TTSUtil.speak(getContext(), msg);
                    return;
                }

                int setValue = Integer.parseInt(CommonUtil.judgmentCostValue(mArriveQtyEt.getText().toString()));

                // A value above the unsigned quantity only warns by toast and speech and leaves
                // the current selection as it was.
                if (setValue > mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty()){
                    String msg = String.format("只有%s件未入库!", mArriveSignItemIntent.getItemQty() - mArriveSignItemIntent.getArrivedQty());
                    ToastUtil.showToast(msg);
                    TTSUtil.speak(getContext(), msg);
                    return;
                }

                // value counts rows selected so far, starting at 1, so rows are ticked while value
                // <= setValue: typing 3 ticks the first three eligible rows in list order and
                // unticks the rest, typing 0 unticks all.
                int value = 1;
                for (SignOrderBarNoBean bean : mAdapter.getData()) {
                    // Here a row qualifies only with an accepted arrival flag and a voyage id
                    // equal to the item's, which is stricter than the checkbox rule where an empty
                    // voyage is allowed.
                    if ("13001,0".contains(bean.getIsArrived()) && CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                        if (value <= setValue) {
                            if (!TextUtils.isEmpty(bean.getVoyageId()) && !TextUtils.isEmpty(mArriveSignItemIntent.getVoyageId())) {
                                if (CommonUtil.judgmentTxtValue(mArriveSignItemIntent.getVoyageId()).equals(bean.getVoyageId())) {
                                    bean.setSelect(true);
                                } else {
                                    bean.setSelect(false);
                                    continue;
                                }
                            } else {
                                bean.setSelect(true);
                            }
                            value++;
                        } else {
                            bean.setSelect(false);
                        }
                    } else {
                        bean.setSelect(false);
                    }
                }
                // Any row may have changed, so the whole list is redrawn.
                mAdapter.notifyDataSetChanged();
                setViewSelect();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mSaveBtn.setOnClickListener(view -> {
            // At least one selected row is required; the list goes back under "orderBarNos", cast
            // to Serializable so it can be stored as an intent extra.
            List<SignOrderBarNoBean> list = mAdapter.getSelectList();
            if (list.isEmpty()) {
                ToastUtil.showToast("请选择可入库的运单！");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("orderBarNos", (Serializable) list);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 显示选中数量
     */
    private void setViewSelect() {
        // The count comes from the adapter, so it reflects every path that changes selected flags.
        mSelectQtyTv.setText(String.valueOf(mAdapter.getSelectCount()));
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ArriveSignItemBean getArriveSignItem() {
        return mArriveSignItemIntent;
    }

    @Override
    public void showSignOrderBarNoList(List<SignOrderBarNoBean> list) {
        mAdapter.setData(list);
    }

    /**
     * Scanning is not supported on this screen: each scan speaks a message, shows it in a dialog,
     * plays the error sound and vibrates for one second; the Sound object is created and released
     * per scan.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = "详情页面不支持扫描，请到【到货入库】页面操作!";
            TTSUtil.speak(SignOrderBarNoActivity.this, msg);

            DialogUtil.createMessageDialog(getContext(), msg, "OK", null, null);
            Sound sound = new Sound(X.app());
            sound.playSoundError();
            sound.release();
            VibratorUtil.Vibrate(SignOrderBarNoActivity.this, 1000L);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only while the screen is in the foreground; onPause ends it.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown empties the adapter, drops the presenter reference and clears the speech
        // helper.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        if (mPresenter != null) {
            mPresenter = null;
        }
        TTSUtil.clear();
    }
}
