/*
 * Screen for assigning a warehouse location to an order. The user types or scans an order number,
 * the presenter looks the order up, and the presenter fills the fields through setOrderContent.
 * The setting button calls editOrderHdr4LocNo on the presenter, which can read the form back
 * through getOrderNo, getOrderId and getRemark. A scan broadcast wipes the form, copies the
 * scanned number into the order field and starts a lookup. Scanning is started on resume and ended
 * on pause, and hardware key presses go to the presenter first.
 */
package com.prironor.main.modulewarehouselocation.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulewarehouselocation.R;
import com.prironor.main.modulewarehouselocation.contract.WarehouseLocationContract;
import com.prironor.main.modulewarehouselocation.entity.OrderBean;
import com.prironor.main.modulewarehouselocation.presenter.WarehouseLocationPresenter;

@Route(path = "/warehouseLocation/WarehouseLocationActivity")
public class WarehouseLocationActivity extends BaseActivity<WarehouseLocationPresenter> implements WarehouseLocationContract.View {

    private EditText mOrderNoEdt;
    private ImageView mSearchIv;
    private TextView mAmountFreightTv, mAmountCodTv;
    private TextView mShipperTv, mItemDescTv;
    private TextView mWeightTv, mVolumeTv;
    private TextView mRemarkEdt;
    private Button mCallPhoneBtn, mSettingBtn;

    /**
     * Created in initPresenter and handed to the presenter; the scan receiver reads the latest
     * result from this same instance.
     */
    private ScanManager mScanManager;

    /**
     * Id of the order currently shown. It is null before any order is loaded and after
     * clearContent, and the presenter reads it through getOrderId.
     */
    private String mOrderId;

    // 扫码广播接收者
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        // The form is cleared before the result is checked, so a scan with no data leaves an empty
        // form rather than the previous order's details. Otherwise the trimmed result is written
        // into the order field before selectOrderHdr runs, so the field already holds the new
        // number.
        @Override
        public void onReceive(Context context, Intent intent) {
            // 清空旧内容
            clearContent();
            // 判断是否有扫描数据
            if (TextUtils.isEmpty(mScanManager.getScanResult())) {
                return;
            }
            // 设置扫描到的数据
            mOrderNoEdt.setText(mScanManager.getScanResult().toString().trim());
            mPresenter.selectOrderHdr();
        }
    };

    @Override
    protected void initPresenter() {
        // The manager has to exist before the presenter is built, because the presenter and the
        // receiver must share this one instance.
        mScanManager = new ScanManager();
        mPresenter = new WarehouseLocationPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.warehouse_location_activity;
    }

    @Override
    protected void initView() {
        setToolbarTitle("设置库位");
        mOrderNoEdt = findViewById(R.id.warehouse_location_order_no_edt);
        mSearchIv = findViewById(R.id.warehouse_location_search_iv);
        mAmountFreightTv = findViewById(R.id.warehouse_location_amount_freigth_tv);
        mAmountCodTv = findViewById(R.id.warehouse_location_amount_cod_tv);
        mItemDescTv = findViewById(R.id.warehouse_location_item_desc_tv);
        mWeightTv = findViewById(R.id.warehouse_location_weight_tv);
        mVolumeTv = findViewById(R.id.warehouse_location_volume_tv);
        mShipperTv = findViewById(R.id.warehouse_location_shipper_tv);
        mRemarkEdt = findViewById(R.id.warehouse_location_remark_edt);
        mCallPhoneBtn = findViewById(R.id.warehouse_location_call_phone_btn);
        mSettingBtn = findViewById(R.id.warehouse_location_setting_btn);
    }

    @Override
    protected void initEvent() {
        mCallPhoneBtn.setOnClickListener(view -> {
            // Opens the dialer instead of placing a call. The number is the button's own text,
            // which setOrderContent fills with the consignee mobile.
            Intent lCallPhoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mCallPhoneBtn.getText().toString()));
            startActivity(lCallPhoneIntent);
        });

        mSettingBtn.setOnClickListener(view -> {
            mPresenter.editOrderHdr4LocNo();
        });

        mSearchIv.setOnClickListener(view -> {
            mPresenter.selectOrderHdr();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts here and ends in onPause, so each start is paired with an end across
        // every foreground period.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public String getOrderNo() {
        return mOrderNoEdt.getText().toString();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public void setOrderContent(OrderBean orderBean) {
        // Re-enabled here after clearContent disabled it, so dialing works again once an order is
        // shown.
        mCallPhoneBtn.setEnabled(true);
        mAmountCodTv.setText(orderBean.getAmountCod());
        mAmountFreightTv.setText(orderBean.getTotalAmountTf());
        mShipperTv.setText(orderBean.getConsignee());
        mItemDescTv.setText(orderBean.getItemDesc());
        mWeightTv.setText(orderBean.getItemKgs());
        mVolumeTv.setText(orderBean.getItemCbm());
        Drawable phoneDrawable = getResources().getDrawable(R.mipmap.call_phone);
        // 设置图片位置和大小
        phoneDrawable.setBounds(0, 0, phoneDrawable.getMinimumWidth(), phoneDrawable.getMinimumHeight());
        mCallPhoneBtn.setCompoundDrawables(phoneDrawable, null, null, null);
        mCallPhoneBtn.setText("  " + orderBean.getConsigneeMobile());
        // The id is stored here so that a following save refers to the order just shown.
        mOrderId = orderBean.getOrderId();
    }

    @Override
    public void clearContent() {
        mOrderNoEdt.setText("");
        mAmountCodTv.setText("");
        mAmountFreightTv.setText("");
        mShipperTv.setText("");
        mItemDescTv.setText("");
        mWeightTv.setText("");
        mVolumeTv.setText("");
        mCallPhoneBtn.setText("");
        mRemarkEdt.setText("");
        // The id is reset so that a save after clearing carries no id from an earlier order.
        mOrderId = null;
        mCallPhoneBtn.setEnabled(false);
    }

    @Override
    public String getRemark() {
        return mRemarkEdt.getText().toString();
    }

    @Override
    public void showSuccess() {
        ToastUtil.showToast("库位设置成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter decides whether the key belongs to the scanner. If it does, the event is
        // consumed here; otherwise default handling such as back still runs.
        boolean isScanKey = mPresenter.onKeyDown(keyCode, event);
        if (isScanKey) {
            return isScanKey;
        }
        return super.onKeyDown(keyCode, event);
    }
}
