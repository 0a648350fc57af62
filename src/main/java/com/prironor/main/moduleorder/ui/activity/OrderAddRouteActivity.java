/*
 * Screen for adding a route entry to a waybill or one of its sub-orders. The flag extra picks the
 * mode: "1" hides the sub-order row and "2" shows it. In both modes the spinner holds a prompt
 * followed by sub-order numbers built from the order number and item count. The spinner and the
 * public switch update fields that getOrderAddRouteParam packs later; the save button delegates to
 * the presenter.
 */
package com.prironor.main.moduleorder.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderAddRouteContract;
import com.prironor.main.moduleorder.entity.param.OrderAddRouteParam;
import com.prironor.main.moduleorder.presenter.OrderAddRoutePresenter;
import com.prironor.main.moduleorder.utils.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class OrderAddRouteActivity extends BaseActivity<OrderAddRoutePresenter> implements OrderAddRouteContract.View {

    private TextView        mOrderAddRouteOrderNoTv;
    private RelativeLayout  mOrderAddRouteRel;
    private Spinner         mOrderAddRouteSubuntiSpin;
    private SwitchButton    mOrderAddRouteSwich;
    private EditText        mOrderAddRouteContentEdt;
    private Button          mOrderAddRouteSaveBtn;
    private String          mFlag;
    /**
     * Starts as the orderNo extra; the spinner listener overwrites it with the chosen sub-order
     * number, or "" for the prompt row. It is sent as the event number.
     */
    private String          mOrderNo;
    /**
     * The same list the spinner adapter shows, so a spinner position indexes it directly.
     */
    private List<String>    mList;
    private String          mItemQty;
    private String          mOrderId;
    /**
     * Flag values for main-order and sub-order mode; any other flag leaves the title unset and the
     * sub-order row as laid out.
     */
    private String          ORDER = "1";
    private String          SUBUNIT = "2";
    /**
     * Sent as allowPublic; it stays "1" until the switch reports a change.
     */
    private String          isPublic = "1";


    @Override
    protected void initPresenter() {
        mPresenter = new OrderAddRoutePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_add_routte;
    }

    @Override
    protected void initView() {
        mFlag                       = getIntent().getStringExtra("flag");
        mOrderNo                    = getIntent().getStringExtra("orderNo");
        mItemQty                    = getIntent().getStringExtra("orderCount");
        mOrderId                    = getIntent().getStringExtra("orderId");
        mOrderAddRouteOrderNoTv     = findViewById(R.id.order_add_route_orderNo_tv);
        mOrderAddRouteRel           = findViewById(R.id.order_add_route_subunit_rel);
        mOrderAddRouteSubuntiSpin   = findViewById(R.id.order_add_route_subunit_spin);
        mOrderAddRouteSwich         = findViewById(R.id.order_add_route_ispublic_swich);
        mOrderAddRouteContentEdt    = findViewById(R.id.order_add_route_content_edt);
        mOrderAddRouteSaveBtn       = findViewById(R.id.order_add_route_save_btn);


        if (ORDER.equals(mFlag)) {//主单
            mToolbarTitle.setText(R.string.order_route_add_order_route);
            mOrderAddRouteRel.setVisibility(View.GONE);
        } else if (SUBUNIT.equals(mFlag)) {//子单
            mToolbarTitle.setText(R.string.order_route_add_subunit_route);
            mOrderAddRouteRel.setVisibility(View.VISIBLE);
        }
        mOrderAddRouteOrderNoTv.setText(mOrderNo);
        // The spinner is filled in both modes; in main-order mode its row is only hidden.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, getSubunitOrderNo());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mOrderAddRouteSubuntiSpin.setAdapter(adapter);
    }



    @Override
    protected void initEvent() {
        mOrderAddRouteSwich.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isPublic = "1";
                } else {
                    isPublic = "0";
                }
            }
        });

        mOrderAddRouteSubuntiSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt row, which clears the order number.
                if (position == 0) {
                    mOrderNo = "";
                } else {
                    mOrderNo = mList.get(position);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        mOrderAddRouteSaveBtn.setOnClickListener((View view) -> mPresenter.addOrderRoure());
    }

    /**
     * Builds the prompt plus one entry per item. orderCount must be a decimal integer string, and
     * a count of 0 or less yields only the prompt.
     */
    private List<String> getSubunitOrderNo() {
        List<String> list = new ArrayList<>();
        list.add("请选择子单");

        // 子单号为主单号加三位序号
        for (int i = 1; i <= Integer.valueOf(mItemQty); i++) {
            // Pads the sequence to three digits. With order number A1, i=7 gives A1007, i=42 gives
            // A1042 and i=100 gives A1100; from 1000 on the suffix grows past three digits.
            if (i >= 10 && i < 100) {
                list.add(mOrderNo + "0" + i);
            } else if (i >= 100) {
                list.add(mOrderNo + i);
            } else {
                list.add(mOrderNo + "00" + i);
            }
        }

        // Kept so the spinner listener can map positions back to numbers.
        mList = list;
        return list;
    }

    @Override
    public void showOrderAddRoute() {
        ToastUtil.showToast("添加成功");
    }

    @Override
    public OrderAddRouteParam getOrderAddRouteParam() {
        OrderAddRouteParam param     = new OrderAddRouteParam();

        // This is whatever the spinner listener last left in mOrderNo, or the orderNo extra if the
        // listener never ran.
        param.setEventNo(mOrderNo);
        param.setEventLog(mOrderAddRouteContentEdt.getText().toString());
        // The event node is fixed; the public flag and the event id come from the switch and the
        // orderId extra.
        param.setEventNode("16188");
        param.setAllowPublic(isPublic);
        param.setEventId(mOrderId);

        return param;
    }
}
