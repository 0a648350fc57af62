/*
 * Builds the quick-search form. It offers a direct search by order number, typed or filled from a
 * scan broadcast or the camera scan screen, and a condition search made of a date range plus a
 * list of field/mode/value rows. Field choices come from the orderInfo4QuickQuery system setting
 * and modes from the QuickQueryMode dictionary. Each row writes its choices by position into
 * mSearchList, and the add and remove icons grow or shrink the rows. Either search button builds
 * an OrderSearchParam through getParam and starts the result list screen with it, and scanning
 * runs between onResume and onPause.
 */
package com.prironor.main.moduleorder.ui.quicksearch.ordersearch;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderSearchItemBean;
import com.prironor.main.moduleorder.entity.param.OrderSearchItemParam;
import com.prironor.main.moduleorder.entity.param.OrderSearchParam;
import com.prironor.main.moduleorder.ui.quicksearch.orderlist.OrderSearchListActivity;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * @Description: 快找查询表单
 */
@Route(path = "/order/OrderSearchActivity")
public class OrderSearchActivity extends BaseActivity<BaseScanPresenter>{

    private RecyclerView mRv;
    private View mScanIv;
    private EditText mOrderNoEt;
    private Button mOrderNoSearchBtn;
    private NiceSpinner mDateNsp;
    private Button mSearchBtn;

    private BGARecyclerViewAdapter<OrderSearchItemParam> mAdapter;
    private List<OrderSearchItemBean> mList = new ArrayList<>();
    /**
     * Condition rows. Row listeners index this list by the position captured at bind time, so its
     * order must match the displayed rows.
     */
    private List<OrderSearchItemParam> mSearchList = new ArrayList<>();

    private ScanManager mScanManager;
    private ConfigSystemAccess configSystemAccess;
    private DictionaryAccess dictionaryAccess;

    private OrderSearchParam param;
    /**
     * Appended to a date string to mark the first and last millisecond of a day before DateUtil
     * converts it.
     */
    private String start = " 00:00:00:000";
    private String end = " 23:59:59:999";
    private String orderInfo4QuickQuery;
    private List<String> queryMode;

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new BaseScanPresenter<>(this, mScanManager, mScanFinishReceiver);
        configSystemAccess = new ConfigSystemAccess(X.app());
        // Any failure, such as a missing setting, leaves orderInfo4QuickQuery null; initView tries
        // again when it is still empty.
        try {
            orderInfo4QuickQuery = configSystemAccess.query("orderInfo4QuickQuery").getParamValue();
        }catch (Exception e){

        }
        dictionaryAccess = new DictionaryAccess(this);
        queryMode = dictionaryAccess.queryDictionaryName("QuickQueryMode");
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_search;
    }

    @Override
    protected void initView() {
        setToolbarTitle("快找");
        mScanIv = findViewById(R.id.orderSearch_scan_iv);
        mOrderNoEt = findViewById(R.id.orderSearch_orderNo_et);
        mOrderNoSearchBtn = findViewById(R.id.orderSearch_orderNoSearch_btn);
        mDateNsp = findViewById(R.id.orderSearch_date_nsp);
        mSearchBtn = findViewById(R.id.orderSearch_search_btn);
        mRv = findViewById(R.id.orderSearch_rv);

        // Second attempt, made when the first read failed or returned empty.
        if (TextUtils.isEmpty(orderInfo4QuickQuery)){
            try {
                orderInfo4QuickQuery = configSystemAccess.query("orderInfo4QuickQuery").getParamValue();
            }catch (Exception e){

            }
        }

        // Format is comma-separated "key#value" entries, such as "运单编号#order_no". Every entry must
        // contain '#', or subArray[1] throws. If the config is still empty here, no entries are added.
        String[]array = TextUtils.isEmpty(orderInfo4QuickQuery) ? new String[0] : orderInfo4QuickQuery.split(",");
        for (int i=0;i<array.length;i++){
            String[]subArray = array[i].split("#");
            // The part before '#' becomes the bean key shown in the spinner, and the part after it
            // becomes the value stored on a row; getitemName maps values back to keys.
            mList.add(new OrderSearchItemBean(subArray[0], subArray[1]));
        }


        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BGARecyclerViewAdapter<OrderSearchItemParam>(mRv, R.layout.order_item_order_search_item) {
            @Override
            protected void setItemChildListener(final BGAViewHolderHelper helper, int viewType) {
                super.setItemChildListener(helper, viewType);
                helper.setItemChildClickListener(R.id.item_orderSearchItem_add_iv);
                helper.setItemChildClickListener(R.id.item_orderSearchItem_cut_iv);
            }

            @Override
            protected void fillData(final BGAViewHolderHelper helper, final int position, final OrderSearchItemParam param) {
                // Each holder is marked non-recyclable, so its views and the listeners that
                // capture this bind's position stay with one row.
                helper.getRecyclerViewHolder().setIsRecyclable(false);
                Spinner itemSp = helper.getView(R.id.item_orderSearchItem_item_sp);
                Spinner modeSp = helper.getView(R.id.item_orderSearchItem_mode_sp);
                EditText valueNoEt = helper.getView(R.id.item_orderSearchItem_value_no_et);
                EditText valueEt = helper.getView(R.id.item_orderSearchItem_value_et);


                // Adapters are rebuilt on every bind, before the stored selections are applied.
                SpinnerUtil.initObjectSpinnerAdapterNew(itemSp,mList, mContext);
                SpinnerUtil.initObjectSpinnerAdapterNew(modeSp,queryMode, mContext);
                //初始化spinner框数据
                SpinnerUtil.setSpinnerItemSelectedByValue(itemSp,CommonUtil.judgmentTxtValue(getitemName(param.getQueryItem())));
                // Spinners are selected by display text. The item value is mapped to its key
                // through getitemName, and the mode code is mapped to its dictionary name.
                SpinnerUtil.setSpinnerItemSelectedByValue(modeSp, CommonUtil.judgmentTxtValue(dictionaryAccess.queryByDictionaryCode(param.getQueryMode()).getDictionaryName()));
                //初始化edittext框数据
                valueEt.setText(param.getQueryValue());
                //查询值初始化
                valueNoEt.setText(param.getQueryValue());
                /**
                 * 运单字段选择
                 */
                itemSp.setOnItemSelectedListener(new OnItemSelected(){
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        OrderSearchItemBean searchItemBean = (OrderSearchItemBean) itemSp.getSelectedItem();
                        // Writes into mSearchList at the position captured when this row was
                        // bound, not at the holder's current position.
                        mSearchList.get(position).setQueryItem(searchItemBean.getValue());
                        // 根据运单字段切换运单编号提高输入框
                        if ("运单编号".equals(searchItemBean.getKey()) || "order_no".equals(searchItemBean.getValue())){
                            // Order-number rows use a separate input box. Both boxes were filled
                            // with the same stored value above, so switching boxes keeps the text.
                            valueNoEt.setVisibility(View.VISIBLE);
                            valueEt.setVisibility(View.GONE);
                        } else {
                            valueNoEt.setVisibility(View.GONE);
                            valueEt.setVisibility(View.VISIBLE);
                        }
                    }
                });

                /**
                 * 运单条件字段选择
                 */
                modeSp.setOnItemSelectedListener(new OnItemSelected() {
                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // The spinner shows dictionary names; the name is looked up in
                        // QuickQueryMode to get the code stored on the row.
                        String modeCode = dictionaryAccess.queryDictionaryCodeByName("QuickQueryMode",String.valueOf(modeSp.getSelectedItem()));
                        mSearchList.get(position).setQueryMode(modeCode);
                    }
                });

                /**
                 * 获取运单条件输入框内容
                 */
                valueEt.addTextChangedListener(new OnTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Both boxes write the same query value, so the box edited last sets it.
                        mSearchList.get(position).setQueryValue(s.toString());
                    }
                });

                /**
                 * 获取运单条件输入框内容
                 */
                valueNoEt.addTextChangedListener(new OnTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        mSearchList.get(position).setQueryValue(s.toString());
                    }
                });

            }
        };
        mRv.setAdapter(mAdapter);

        // The form starts with one condition row.
        mSearchList.add(new OrderSearchItemParam("83202",""));
        mAdapter.setData(mSearchList);
    }

    @Override
    protected void initEvent() {
        mScanIv.setOnClickListener(v->{
            // A rapid repeat tap is ignored, so the scan screen is not opened twice.
            if (ViewUtil.isFastClick())return;
            // Request code 1001 is matched in onActivityResult.
            startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
        });
        mOrderNoSearchBtn.setOnClickListener(v->{
            if (ViewUtil.isFastClick())return;
            if (TextUtils.isEmpty(mOrderNoEt.getText().toString())){
                ToastUtil.showToast("请输入运单号查询");
                return;
            }
            // Only the typed order number goes into this request; the date range and condition
            // rows are not used.
            OrderSearchParam param = getParam(true);
            Intent intent = new Intent(OrderSearchActivity.this, OrderSearchListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(OrderSearchParam.class.getName(), param);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        mSearchBtn.setOnClickListener(v->{
            if (ViewUtil.isFastClick())return;
            // Builds the condition request from the date picker and every row.
            OrderSearchParam param = getParam(false);
            Intent intent = new Intent(OrderSearchActivity.this, OrderSearchListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(OrderSearchParam.class.getName(), param);
            intent.putExtras(bundle);
            startActivity(intent);
        });

        mAdapter.setOnItemChildClickListener((parent, view, position) -> {
            int viewId = view.getId();
            if (viewId == R.id.item_orderSearchItem_add_iv) {
                // The new row goes to the end of the list, whichever row's add icon was tapped;
                // setData is then given the same list to refresh the view.
                mSearchList.add(new OrderSearchItemParam("83202",""));
                mAdapter.setData(mSearchList);
            } else if (viewId == R.id.item_orderSearchItem_cut_iv) {
                if (ViewUtil.isFastClick())return;
                // The last remaining row is kept. A position of -1 means the clicked row had no
                // adapter position, so the list is only refreshed.
                if (mAdapter.getData().size() > 1 && position>=0) {
                    mAdapter.removeItem(position);
                    mAdapter.setData(mSearchList);
                } else if (position == -1) {
                    mAdapter.setData(mSearchList);
                }
            }
        });

    }

    /**
     * Creates a new request on each call and also keeps it in the param field. With orderNoSearch
     * true, only the order number is set. Otherwise the date picker index picks a start date from
     * getDateBeforeDay and an end at 23:59:59:999 today; index 1, for example, starts at
     * 00:00:00:000 on getDateBeforeDay(30). An index outside 0 to 5 leaves both dates unset.
     */
    private OrderSearchParam getParam(boolean orderNoSearch) {
        if(orderNoSearch) {
            param = new OrderSearchParam();
            param.setOrderNo(mOrderNoEt.getText().toString());
        }else{
            param = new OrderSearchParam();
            if (mDateNsp.getSelectedIndex()==0){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(15)+start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }else if (mDateNsp.getSelectedIndex()==1){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(30) + start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }else if (mDateNsp.getSelectedIndex()==2){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(60) + start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }else if (mDateNsp.getSelectedIndex()==3){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(91) + start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }else if (mDateNsp.getSelectedIndex()==4){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(182) + start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }else if (mDateNsp.getSelectedIndex()==5){
                param.setOrderDateBgn(DateUtil.formatDateUnixFromString(DateUtil.getDateBeforeDay(365) + start));
                param.setOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDate()+end));
            }

            // Serializes every row in the adapter's data as JSON, including rows whose value is
            // still empty.
            param.setQuickQueryItemJson(GsonUtil.GsonString(mAdapter.getData()));
        }
        return param;
    }

    /**
     * Returns the display key of the first bean whose value equals the given value. Beans with an
     * empty value are skipped, and an empty string is returned when nothing matches, including for
     * a null value.
     */
    private String getitemName(String value){
        for (OrderSearchItemBean orderSearchItemBean : mList) {
            if(!TextUtils.isEmpty(orderSearchItemBean.getValue())) {
                if (orderSearchItemBean.getValue().equals(value)){
                    return orderSearchItemBean.getKey();
                }
            }
        }
        return "";
    }

    /**
     * 扫描Receiver
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignored when ViewUtil.isFastClick reports a rapid repeat.
            if (ViewUtil.isFastClick()) return;
            // The broadcast only signals completion; the scanned text is read from the shared
            // ScanManager.
            String result = mScanManager.getScanResult();
            mOrderNoEt.setText(result);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is tied to the visible period: it starts here and ends in onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // The camera scan screen returns its text under SCAN_RESULT_DATA, and that text
            // replaces the order number box.
            String result = bundle.getString("SCAN_RESULT_DATA");
            mOrderNoEt.setText(result);
        }
    }
}
