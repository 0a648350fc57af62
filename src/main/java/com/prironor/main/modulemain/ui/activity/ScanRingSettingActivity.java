/*
 * Edits the scan ring setting: a spinner lists bonded Bluetooth devices as address-name strings
 * after a blank first entry, and a checkbox says whether linking is on. initPresenter builds the
 * list and asks for Bluetooth to be turned on if it is off; onActivityResult adds the bonded
 * devices once the user agrees. initScanSetting selects the stored address and checkbox state.
 * saveScanSetting stores them and starts or stops ScanRingManage linking before closing.
 */
package com.prironor.main.modulemain.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scanring.ScanRing;
import com.prironor.main.core.util.scanring.ScanRingManage;
import com.prironor.main.core.util.scanring.SharedPreferencesScanRing;
import com.prironor.main.modulemain.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class ScanRingSettingActivity extends BaseActivity {

    private List<String> mBlueToothList;

    private Spinner mBlueAddressSpn;

    private CheckBox mIsOpenCbx;

    private Button mSaveBtn;

    @Override
    protected void initPresenter() {
        mBlueToothList = new ArrayList<>();
        // Index 0 is a blank choice, so the spinner always has a selected item, and a list of size
        // 1 means no bonded devices were found.
        mBlueToothList.add(0,"");

        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Without a Bluetooth adapter, the list keeps only the blank entry.
        if (mBluetoothAdapter == null) {
            return;
        } else {
            if (!mBluetoothAdapter.isEnabled()) {
                //如果蓝牙开关处于disable，启动选择蓝牙开关intent
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Bonded devices are read right away, without waiting for the user's answer; while
                // Bluetooth is off the set is empty, so they are read again in onActivityResult.
                startActivityForResult(enableBtIntent, 2);
            }
        }

        Set<BluetoothDevice> bondedDevices = mBluetoothAdapter.getBondedDevices();

        // An empty bonded set leaves only the blank entry.
        if (bondedDevices.size() <= 0) {
            return;
        } else {
            for (BluetoothDevice device : bondedDevices) {
                // Each entry is address, then a hyphen, then name; saveScanSetting relies on the
                // address coming first.
                mBlueToothList.add(device.getAddress() + "-" + device.getName());
            }
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_scan_ring_setting;
    }

    @Override
    protected void initView() {
        setToolbarTitle("指环设置");

        mBlueAddressSpn = findViewById(R.id.scan_setting_blueOrder_spn);
        mIsOpenCbx = findViewById(R.id.scan_setting_forwardBack_cbx);
        mSaveBtn = findViewById(R.id.scan_setting_save_btn);

        // ArrayAdapter works on the list it is given, so entries added later in onActivityResult
        // show up once notifyDataSetChanged is called.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.core_item_spinner, mBlueToothList);
        mBlueAddressSpn.setAdapter(adapter);

        initScanSetting();
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(v -> {
            saveScanSetting();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2 matches the enable request in initPresenter; if the user refuses, the
        // list keeps only what was read while Bluetooth was off.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
                mBlueToothList.add(device.getAddress() + "-" + device.getName());
            }
            ((ArrayAdapter<?>) mBlueAddressSpn.getAdapter()).notifyDataSetChanged();
            // Selection runs again because the stored address can only match now that the bonded
            // entries are present.
            initScanSetting();
        }
    }

    private void initScanSetting() {
        ScanRing scanRing = SharedPreferencesScanRing.getInstance().getScanRing(X.app());

        // With no stored address, the spinner stays on the blank entry.
        if (!TextUtils.isEmpty(scanRing.getBlueAddress())) {
            for (int i = 0; i < mBlueToothList.size(); i++) {
                // The match is a substring test on the whole entry, and the loop does not stop at
                // the first hit, so the last matching entry is the one selected.
                if (mBlueToothList.get(i).contains(scanRing.getBlueAddress())) {
                    mBlueAddressSpn.setSelection(i, true);
                }
            }
        }

        mIsOpenCbx.setChecked(scanRing.isOpen());
    }

    private void saveScanSetting() {
        // The list always holds at least the blank entry, so a selected item exists here.
        String blueAddress = mBlueAddressSpn.getSelectedItem().toString();
        boolean isOpen = mIsOpenCbx.isChecked();

        if (isOpen) {
            // With linking on but only the blank entry present, the user is sent to
            // RingSetActivity to find and save a ring.
            if (mBlueToothList.size() <= 1) {
                ToastUtil.showToast("未绑定蓝牙设备，请绑定!");
                startActivity(new Intent(this, RingSetActivity.class));
                return;
            }

            if (TextUtils.isEmpty(blueAddress)) {
                ToastUtil.showToast("请选择指环蓝牙地址!");
                return;
            }
        }

        ScanRing scanRing = new ScanRing();
        scanRing.setOpen(isOpen);
        // Keeps only the address: "00:11:22:33:44:55-Ring" gives "00:11:22:33:44:55", and the
        // blank entry gives "", which is allowed only with linking off.
        scanRing.setBlueAddress(blueAddress.split("-")[0]);

        SharedPreferencesScanRing.getInstance().saveScanRing(scanRing, X.app());

        if (isOpen) {
            // RESULT_OK is set only when linking is turned on, so a caller waiting for a result
            // can tell that case apart.
            setResult(RESULT_OK);
            ScanRingManage.startLink();
        } else {
            ScanRingManage.stopLink();
        }

        // With linking on, the screen closes two seconds later, so the ring has time to link,
        // without holding the main thread meanwhile.
        mSaveBtn.postDelayed(() -> {
            finish();
            ToastUtil.showToast("保存成功");
        }, isOpen ? 2000 : 0);
    }
}
