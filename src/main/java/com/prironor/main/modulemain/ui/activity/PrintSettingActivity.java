/*
 * Edits and saves the printer setup: Bluetooth or Wi-Fi, order and label printer addresses, label
 * or paper order output, and a forward/back flag. initPresenter loads the saved Printer and builds
 * the paired-device list. initView binds both spinners to that list and copies the saved values
 * into the controls, and the save button runs setPrinter. setPrinter validates the form and writes
 * a new Printer through SharedPreferencesPrinter. It then mirrors the same values into the static
 * PrintConfig fields, reinitialises and rebinds the print service through BluePrintManger, and
 * closes the screen.
 */
package com.prironor.main.modulemain.ui.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.moduleprint.bluemanage.BluePrintManger;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.bean.Printer;
import com.prironor.main.moduleprint.utils.SharedPreferencesPrinter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PrintSettingActivity extends BaseActivity {

    ///////////////////////////////////////////////////////////////////////////
    // 定义
    ///////////////////////////////////////////////////////////////////////////
    private Printer mPrinter;
    /**
     * Entries are "address-name" strings, and index 0 is always an empty placeholder that lets a
     * spinner show no printer. This is why setPrinter treats a list size of 1 as having no paired
     * device.
     */
    private List<String> mBlueToothList = new ArrayList<>();        //蓝牙地址列表

    ///////////////////////////////////////////////////////////////////////////
    // UI
    ///////////////////////////////////////////////////////////////////////////
    private RadioGroup  mPrinterRgp;
    private RadioButton mBlueEnableRbt;
    private RadioButton mWifiEnableRbtn;
    private RadioButton mOrderPaperLabelRbt;
    private RadioButton mOrderPaperPaperRbt;
    private Spinner     mBlueOrderSpn;
    private Spinner     mBlueLabelSpn;
    private EditText    mWifiOrderEt;
    private EditText    mWifiLabelEt;
    private CheckBox    mForwardBackCbx;
    private Button      mSaveBtn;


    @Override
    protected void initPresenter() {
        // initControlValue reads mPrinter and initView hands mBlueToothList to the spinner
        // adapter, so this method must run before initView.
        mPrinter = SharedPreferencesPrinter.getInstance().getPrint(getContext());
        // 手动在first位置添加一个空位
        mBlueToothList = new ArrayList<>();
        // The placeholder is added before any early return, so the list is never empty, even
        // without a Bluetooth adapter or paired devices.
        mBlueToothList.add(0, "");
        BluetoothAdapter blueToothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (blueToothAdapter == null) {
            return;
        }
        // Asks the user to turn Bluetooth on but does not wait for the answer. The bonded devices
        // are read straight after.
        if (!blueToothAdapter.isEnabled()) {
            Intent blueToothEnableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(blueToothEnableIntent, 2);
        }
        Set<BluetoothDevice> pairedDevices = blueToothAdapter.getBondedDevices();
        if (pairedDevices.size() <= 0) {
            return;
        }
        for (BluetoothDevice blueToothDevice : pairedDevices) {
            // For example, address 00:11:22:33:44:55 with name P1 becomes "00:11:22:33:44:55-P1".
            // setPrinter later cuts at the first dash to get the address back.
            mBlueToothList.add(blueToothDevice.getAddress() + "-" + blueToothDevice.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_print_setting;
    }

    @Override
    protected void initView() {
        setToolbarTitle("打印机设置");
        mPrinterRgp = findViewById(R.id.printSetting_printer_rgp);
        mBlueEnableRbt = findViewById(R.id.printSetting_blueEnable_rbt);
        mWifiEnableRbtn = findViewById(R.id.printSetting_wifiEnable_rbt);
        mOrderPaperLabelRbt = findViewById(R.id.printSetting_order_paper_label_rbt);
        mOrderPaperPaperRbt = findViewById(R.id.printSetting_order_paper_paper_rbt);
        mBlueOrderSpn = findViewById(R.id.printSetting_blueOrder_spn);
        mBlueLabelSpn = findViewById(R.id.printSetting_blueLabel_spn);
        mWifiOrderEt = findViewById(R.id.printSetting_wifiOrder_et);
        mWifiLabelEt = findViewById(R.id.printSetting_wifiLabel_et);
        mForwardBackCbx = findViewById(R.id.printSetting_forwardBack_cbx);
        mSaveBtn = findViewById(R.id.printSetting_save_btn);
        // One adapter serves both spinners, so both offer the same entries in the same order.
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.core_item_spinner, mBlueToothList);
        mBlueOrderSpn.setAdapter(arrayAdapter);
        mBlueLabelSpn.setAdapter(arrayAdapter);
        initControlValue();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void initEvent() {
        // 打印机类型改变，显示当前的输入框
        mPrinterRgp.setOnCheckedChangeListener((group, checkedId) -> {
            // Only visibility changes here; the hidden inputs keep their values and selections.
            if (checkedId == R.id.printSetting_blueEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.VISIBLE);
                mBlueLabelSpn.setVisibility(View.VISIBLE);
                mWifiOrderEt.setVisibility(View.GONE);
                mWifiLabelEt.setVisibility(View.GONE);
            } else if (checkedId == R.id.printSetting_wifiEnable_rbt) {
                mBlueOrderSpn.setVisibility(View.GONE);
                mBlueLabelSpn.setVisibility(View.GONE);
                mWifiOrderEt.setVisibility(View.VISIBLE);
                mWifiLabelEt.setVisibility(View.VISIBLE);
            }
        });

        mSaveBtn.setOnClickListener(view -> setPrinter());
    }

    private void initControlValue() {
        if (!TextUtils.isEmpty(mPrinter.getBlueOrderAddress())) {
            // Every entry is checked with contains, so the last entry holding the saved address
            // wins. For example, a saved "00:11:22:33:44:55" matches index 1
            // "00:11:22:33:44:55-P1". If nothing matches, the spinner keeps its current selection.
            for (int index = 0; index < mBlueToothList.size(); index++) {
                if (mBlueToothList.get(index).contains(mPrinter.getBlueOrderAddress())) {
                    mBlueOrderSpn.setSelection(index, true);
                }
            }
        }
        if (!TextUtils.isEmpty(mPrinter.getBlueLabelAddress())) {
            for (int index = 0; index < mBlueToothList.size(); index++) {
                if (mBlueToothList.get(index).contains(mPrinter.getBlueLabelAddress())) {
                    mBlueLabelSpn.setSelection(index, true);
                }
            }
        }
        mBlueEnableRbt.setChecked(mPrinter.isBlueEnable());
        mWifiEnableRbtn.setChecked(mPrinter.isWifiEnabel());
        mOrderPaperLabelRbt.setChecked(mPrinter.isOrderLabel());
        mOrderPaperPaperRbt.setChecked(mPrinter.isOrderPaper());
        mWifiOrderEt.setText(mPrinter.getWifiOrderAddress());
        mWifiLabelEt.setText(mPrinter.getWifiLabelAddress());
        mForwardBackCbx.setChecked(mPrinter.isForwardBack());
        // Bluetooth takes precedence when both flags were saved. If neither is set, visibility
        // stays as the layout defines it.
        if (mPrinter.isBlueEnable()) {
            mBlueOrderSpn.setVisibility(View.VISIBLE);
            mBlueLabelSpn.setVisibility(View.VISIBLE);
            mWifiOrderEt.setVisibility(View.GONE);
            mWifiLabelEt.setVisibility(View.GONE);
        } else if (mPrinter.isWifiEnabel()) {
            mBlueOrderSpn.setVisibility(View.GONE);
            mBlueLabelSpn.setVisibility(View.GONE);
            mWifiOrderEt.setVisibility(View.VISIBLE);
            mWifiLabelEt.setVisibility(View.VISIBLE);
        }
    }

    private void setPrinter() {
        // Without a printer type, nothing is saved and the screen stays open.
        if (!mBlueEnableRbt.isChecked() && !mWifiEnableRbtn.isChecked()) {
            ToastUtil.showToast("请选择一种打印机后再保存");
            return;
        }
        // Falls back to label output, so one of the two output branches below always sets the
        // order flags.
        if (!mOrderPaperLabelRbt.isChecked() && !mOrderPaperPaperRbt.isChecked()) {
            mOrderPaperLabelRbt.setChecked(true);
        }
        Printer printer = new Printer();
        // Read before the type checks. Each value is either the empty placeholder or an
        // "address-name" entry, never null, because the list always holds at least the
        // placeholder.
        String blueOrderAddress = mBlueOrderSpn.getSelectedItem().toString();
        String blueLabelAddress = mBlueLabelSpn.getSelectedItem().toString();
        if (mBlueEnableRbt.isChecked()) {
            // A size of 1 means only the placeholder is present, i.e. no paired devices.
            if (mBlueToothList.size() <= 1) {
                ToastUtil.showToast("未绑定蓝牙设备，请绑定!");
                return;
            }
            // Only one of the two spinners needs a real choice. The other may stay on the
            // placeholder and is then stored as an empty address.
            if (TextUtils.isEmpty(blueOrderAddress) && TextUtils.isEmpty(blueLabelAddress)) {
                ToastUtil.showToast("请选择蓝牙打印机地址");
                return;
            }
            // Splitting on "-" keeps the part before the first dash, which is the address. The
            // placeholder "" stays "".
            printer.setBlueOrderAddress(blueOrderAddress.split("-")[0]);
            printer.setBlueLabelAddress(blueLabelAddress.split("-")[0]);
            printer.setBlueEnable(mBlueEnableRbt.isChecked());
            printer.setWifiEnabel(false);
        }
        if (mWifiEnableRbtn.isChecked()) {
            // As with Bluetooth, at least one of the two addresses is required. Wi-Fi addresses
            // are stored exactly as typed, without trimming.
            if ((String.valueOf(mWifiOrderEt.getText()).isEmpty()) && (String.valueOf(mWifiLabelEt.getText())).isEmpty()) {
                ToastUtil.showToast("请选择WIFI打印机地址");
                return;
            }
            printer.setWifiOrderAddress(mWifiOrderEt.getText().toString());
            printer.setWifiLabelAddress(mWifiLabelEt.getText().toString());
            printer.setWifiEnabel(mWifiEnableRbtn.isChecked());
            printer.setBlueEnable(false);
        }
        // 储存
        if (mOrderPaperLabelRbt.isChecked()) {
            printer.setOrderLabel(true);
            printer.setOrderPaper(false);
        }
        if (mOrderPaperPaperRbt.isChecked()) {
            printer.setOrderLabel(false);
            printer.setOrderPaper(true);
        }
        printer.setForwardBack(mForwardBackCbx.isChecked());
        // The saved Printer is written first, then the same values are copied into the static
        // PrintConfig fields in the same form: split addresses for Bluetooth, raw text for Wi-Fi.
        SharedPreferencesPrinter.getInstance().savePrinter(printer, getContext());
        if (mBlueEnableRbt.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = true;
            PrintConfig.IS_WIFI_ENABLE = false;
            PrintConfig.ADDRESS_ORDER = blueOrderAddress.split("-")[0];
            PrintConfig.ADDRESS_LABEL = blueLabelAddress.split("-")[0];
        }
        if (mWifiEnableRbtn.isChecked()) {
            PrintConfig.IS_BLUE_ENABLE = false;
            PrintConfig.IS_WIFI_ENABLE = true;
            PrintConfig.ADDRESS_ORDER = mWifiOrderEt.getText().toString();
            PrintConfig.ADDRESS_LABEL = mWifiLabelEt.getText().toString();
        }
        if (mOrderPaperLabelRbt.isChecked()) {
            PrintConfig.ORDER_LABEL = true;
            PrintConfig.ORDER_PAPER = false;
        }
        if (mOrderPaperPaperRbt.isChecked()) {
            PrintConfig.ORDER_LABEL = false;
            PrintConfig.ORDER_PAPER = true;
        }
        PrintConfig.FORWARD_BACK = mForwardBackCbx.isChecked();
        ToastUtil.showToast("保存成功");
        // Runs only after PrintConfig has been updated, and runs for Wi-Fi setups as well as
        // Bluetooth ones.
        BluePrintManger.init(this.getApplication());
        BluePrintManger.bindPrintTaskService();
        finish();
    }
}
