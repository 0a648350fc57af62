/*
 * Lets the user pick a Bluetooth ring and save it as the ring to link to. It asks for location and
 * Bluetooth permissions and starts discovery. A receiver appends each found device to mDataList,
 * the same list the adapter draws. Tapping a row stops discovery and keeps that device's name and
 * address as the current pick. Saving writes the pick to the ring store and to the scan ring
 * store, then calls ScanRingManage.startLink. ConnectThread can open an RFCOMM socket to a bonded
 * device and reports the result to mHandler with codes 119 and 102.
 */
package com.prironor.main.modulemain.ui.activity;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scanring.CRCVerify;
import com.prironor.main.core.util.scanring.Helper;
import com.prironor.main.core.util.scanring.RingBluDevice;
import com.prironor.main.core.util.scanring.ScanRing;
import com.prironor.main.core.util.scanring.ScanRingManage;
import com.prironor.main.core.util.scanring.SharedPreferencesRing;
import com.prironor.main.core.util.scanring.SharedPreferencesScanRing;
import com.prironor.main.modulemain.R;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class RingSetActivity extends BaseActivity {

    private BluetoothAdapter mBluetoothAdapter;

    private ListView mSearchedBlueTooths;

    private TextView mStatusTv;

    /**
     * Discovery on start and picking from the list only happen while this is 0; nothing in this
     * class assigns it another value.
     */
    private int protocol = 0;

    /**
     * The adapter holds this same list object, so the receiver's appends show once it calls
     * notifyDataSetChanged; the item click handler indexes it by row position.
     */
    private List<BluetoothDevice> mDataList;

    private MyListAdapter mListAdapter;

    private Button mSaveBtn;

    /**
     * The current pick comes either from the saved ring at start or from a tapped row; an empty
     * address blocks saving.
     */
    private String mSaveName;

    private String mSaveAddressed;

    /**
     * The receiver is registered only when Bluetooth was on in initView, so this flag stops
     * onDestroy from unregistering a receiver that never was, which would throw
     * IllegalArgumentException.
     */
    private boolean mReceiverRegistered;

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_ring_set;
    }

    @Override
    protected void initView() {
        setToolbarTitle("指环设置");

        mSearchedBlueTooths = findViewById(R.id.ring_set_lv_searched_bluetooths);
        mStatusTv = findViewById(R.id.ring_set_status_tv);
        mSaveBtn = findViewById(R.id.ring_set_save_btn);

        mDataList = new ArrayList<>();

        mListAdapter = new MyListAdapter(this);
        mListAdapter.setDataList(mDataList);

        mSearchedBlueTooths.setAdapter(mListAdapter);


        RxPermissions rxPermissions = new RxPermissions(this);
        // The subscription goes into compositeDisposable, so its lifetime follows what
        // BaseActivity does with that container.
        compositeDisposable.add(rxPermissions.request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH,
                Manifest.permission.BLUETOOTH_ADMIN
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (!aBoolean) {
                    ToastUtil.showToast("蓝牙相关权限未授权");
                } else if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled() && protocol == 0) {
                    mBluetoothAdapter.startDiscovery();
                }
            }
        }));

        // A ring saved earlier is loaded so the status line shows it as the current choice before
        // anything is tapped.
        RingBluDevice ringInfo = SharedPreferencesRing.getInstance().getRingInfo(this);
        if (ringInfo != null) {
            this.mSaveAddressed = ringInfo.getAddress();
            this.mSaveName = ringInfo.getName();
            setSelectData();
        }

        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        initBonedSevice();

        // With Bluetooth off, no discovery starts and the receiver is never registered, so
        // mDataList stays empty for this screen.
        if (!mBluetoothAdapter.isEnabled()) {
            ToastUtil.showToast("请先打开蓝牙！");
        } else {
            if (protocol == 0) {
                mBluetoothAdapter.startDiscovery();
            }

            // Only these three actions are delivered: found devices fill the list, and started and
            // finished update the status text.
            IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);

            registerReceiver(mReceiver, intentFilter);
            mReceiverRegistered = true;
        }
    }

    private void setSelectData() {
        this.mStatusTv.setText(mSaveName + " - " + mSaveAddressed);
    }

    @Override
    protected void initEvent() {

        mSearchedBlueTooths.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Cancelling discovery once a row is picked stops new rows arriving and shifting
                // the positions the user is looking at.
                if (protocol == 0) {
                    if (mBluetoothAdapter.isDiscovering()) {
                        mBluetoothAdapter.cancelDiscovery();
                    }
                    mSaveAddressed = mDataList.get(position).getAddress();
                    mSaveName = mDataList.get(position).getName();

                    setSelectData();
                }
            }
        });

        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // An empty address means neither a saved ring nor a tapped row has supplied a pick.
            if (TextUtils.isEmpty(mSaveAddressed)) {
                ToastUtil.showToast("请先选择指环！");
                return;
            }
            RingBluDevice ringBluDevice = new RingBluDevice();
            ringBluDevice.setName(mSaveName);
            ringBluDevice.setAddress(mSaveAddressed);

            // The name and address are saved to the ring store so initView can show them the next
            // time the screen opens.
            SharedPreferencesRing.getInstance().saveRingInfo(ringBluDevice, this);
            // startLink reads the scan ring store: the picked ring becomes the enabled one there.
            ScanRing scanRing = new ScanRing();
            scanRing.setOpen(true);
            scanRing.setBlueAddress(mSaveAddressed);
            SharedPreferencesScanRing.getInstance().saveScanRing(scanRing, this);

            ScanRingManage.startLink();

            ToastUtil.showToast("保存成功！");
        });
    }


    /**
     * A receiver registered with registerReceiver runs onReceive on the main thread, so it can
     * touch mDataList and the adapter directly.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            BluetoothDevice device;
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                // BluetoothDevice equality compares addresses, so a device reported more than once
                // in a scan gets only one row.
                if (!mDataList.contains(device)) {
                    mDataList.add(device);
                    mListAdapter.notifyDataSetChanged();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                setStatusText("搜索完毕！");
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                setStatusText("搜索中...");

            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                setStatusText("状态改变");
                BluetoothDevice btDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                switch (btDevice.getBondState()) {
                    case BluetoothDevice.BOND_BONDING:
                        setStatusText("正在配对...");
                        break;
                    // After bonding completes, the bonded set is refreshed, a connected socket
                    // from the previous ConnectThread is closed, and a new thread connects to the
                    // newly bonded device.
                    case BluetoothDevice.BOND_BONDED:
                        setStatusText("完成配对");
                        initBonedSevice();

                        // clientSocket is the field that the last ConnectThread's constructor set,
                        // so this checks the previous connection.
                        if (clientSocket != null && clientSocket.isConnected()) {
                            connectThread.cancel();
                        }

                        connectThread = new ConnectThread(btDevice);
                        connectThread.start();

                        break;
                    case BluetoothDevice.BOND_NONE:
                        setStatusText("取消配对");
                        initBonedSevice();
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                // The connection state extra is boxed in the extras bundle, so it is cast back to
                // int before the switch.
                int connect_state = (int) intent.getExtras().get(BluetoothAdapter.EXTRA_CONNECTION_STATE);

                setStatusText("链接状态改变");

                switch (connect_state) {
                    case BluetoothAdapter.STATE_CONNECTED:
                        setStatusText("已连接");
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTING:
                        setStatusText("正在断开...");
                        break;
                    case BluetoothAdapter.STATE_CONNECTING:
                        setStatusText("正在连接");
                        break;
                    case BluetoothAdapter.STATE_DISCONNECTED:
                        setStatusText("已断开");
                        break;
                    default:
                        break;
                }
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                setStatusText("蓝牙开关状态改变");
                int state = (int) intent.getExtras().get(BluetoothAdapter.EXTRA_STATE);
                switch (state) {
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        setStatusText("正在关闭蓝牙...");
                        break;
                    case BluetoothAdapter.STATE_OFF:
                        setStatusText("蓝牙已关闭");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        setStatusText("正在打开蓝牙...");
                        break;
                    case BluetoothAdapter.STATE_ON:
                        setStatusText("蓝牙已打开");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Keeps one row's two text views in the row's tag, so a reused row skips findViewById.
     */
    class Holder {
        TextView mTextViewName;
        TextView mTextViewAddress;
    }

    /**
     * Lists discovered devices by name and address, reading from the shared list set through
     * setDataList.
     */
    class MyListAdapter extends BaseAdapter {
        private List<BluetoothDevice> dataList;
        private Context context;

        public void setDataList(List<BluetoothDevice> dataList) {
            this.dataList = dataList;
        }

        public MyListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            // Shows zero rows until setDataList has been called.
            return dataList != null ? dataList.size() : 0;
        }

        @Override
        public Object getItem(int i) {
            // Returns no item; the item click handler reads mDataList by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Holder holder = null;
            if (view == null) {
                view = LayoutInflater.from(this.context).inflate(R.layout.main_item_ring_lv_layout, null);
                holder = new Holder();

                holder.mTextViewName = view.findViewById(R.id.tv_name);
                holder.mTextViewAddress = view.findViewById(R.id.tv_address);
                view.setTag(holder);
            } else {
                holder = (Holder) view.getTag();
            }
            holder.mTextViewName.setText(dataList.get(i).getName());
            holder.mTextViewAddress.setText(dataList.get(i).getAddress());
            return view;
        }

    }

    private void setStatusText(String txt) {
    }

    /**
     * Shared by ConnectThread's constructor, run, writeData and cancel; each new ConnectThread
     * replaces it.
     */
    private BluetoothSocket clientSocket;
    private ConnectThread connectThread;
    /**
     * Bonded devices from the most recent initBonedSevice call, which runs at start and again
     * after bond changes.
     */
    private Set<BluetoothDevice> devices;

    /**
     * Created while the activity is built, so it is tied to the main thread's Looper;
     * ConnectThread reports back through it from its own thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // data read from the socket
                case 1:
                    // bytesToMap returns null for a frame it rejects; otherwise the map holds the
                    // payload under datas and the command code under order.
                    HashMap<String, Object> resDatas = CRCVerify.bytesToMap((byte[]) msg.obj);
                    if (null != resDatas) {
                        String datas = (String) resDatas.get("datas");
                        String order = (String) resDatas.get("order");
                        if (order.equals("02")) {

                        }
                    } else {
                        setStatusText("长度或校验位错误");
                    }
                    break;
                // connection failed
                case 102:
                    setStatusText("连接失败！");
                    break;
                // connection established
                case 119:
                    setStatusText("连接成功");
                    break;
            }

        }
    };

    /**
     * Connects on its own thread, because BluetoothSocket.connect blocks until it succeeds or
     * fails.
     */
    class ConnectThread extends Thread {
        BluetoothDevice device;
        OutputStream os = null;

        public ConnectThread(BluetoothDevice dev) {
            device = dev;
            try {
                // If creation throws, the exception is only printed and clientSocket keeps
                // whatever value it had before.
                clientSocket = device.createRfcommSocketToServiceRecord(Helper.uuid);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void run() {
            // Discovery is cancelled first, since an ongoing inquiry slows an RFCOMM connect.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            try {
                clientSocket.connect();
                mHandler.sendEmptyMessage(119);
            } catch (IOException e) {
                // On failure, code 102 is posted and the socket is closed so it is not left half
                // open.
                mHandler.sendEmptyMessage(102);
                try {
                    clientSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                return;
            }
        }

        /**
         * Writes and flushes to the shared socket's output stream; a failure is only printed, so
         * callers get no signal.
         */
        public void writeData(byte[] datas) {
            try {
                os = clientSocket.getOutputStream();
                os.write(datas);
                os.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Closes the shared socket, ignoring any exception, which also ends a blocked connect or
         * write on it.
         */
        public void cancel() {
            try {
                clientSocket.close();
            } catch (IOException e) {
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiverRegistered) {
            unregisterReceiver(this.mReceiver);
        }
    }

    /**
     * 获取已经配对过的设备
     */
    private void initBonedSevice() {
        devices = mBluetoothAdapter.getBondedDevices();
    }

}
