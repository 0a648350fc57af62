/*
 * Shows one order exception passed in by the list screen and lets the user cancel it, resolve it,
 * reply to it or start a claim for its order. initView fills the order number at once and starts
 * three presenter requests, for the order header, the full exception record and its reply records;
 * the results come back through showOrderInfo, showOrderErrorInfo and showErrorReplyInfo. The
 * button bar's visibility follows the exception status, and each button's visibility follows its
 * own permission code. A reply is written in OrderErrorReplyActivity, and its text and image ids
 * come back through onActivityResult and go to the presenter as a new record.
 */
package com.prironor.tms.moduleordererror.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.adapter.ImageAdapter;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.entity.model.ImageModel;
import com.prironor.tms.moduleordererror.R;
import com.prironor.tms.moduleordererror.adapter.OrderErrorReplyAdapter;
import com.prironor.tms.moduleordererror.contract.OrderErrorDetailsContract;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;
import com.prironor.tms.moduleordererror.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.presenter.OrderErrorDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderErrorDetailsActivity extends BaseActivity<OrderErrorDetailsPresenter>
        implements OrderErrorDetailsContract.View {

    /**
     * Read from the intent extra. Only its order number, id and status are used directly; the
     * detail fields on screen come from the record the presenter reloads.
     */
    private OrderErrorBean mOrderErrorBean;

    private OrderErrorReplyAdapter mAdapter;
    private Button mCancelBtn;
    private Button mReplyBtn;
    private Button mClaimBtn;
    private Button mOverBtn;

    private TextView mOrderNoTv;
    private TextView mBillDeptNameTv;
    private TextView mItemDescTv;
    private TextView mDiscDeptNameTv;
    private TextView mItemPkgQtyTv;
    private TextView mOrderDateTv;
    private TextView mErrorStatusTv;
    private TextView mErrorOrderBarNoTv;
    private TextView mErrorQtyTv;
    private TextView mErrorTypeTv;
    private TextView mErrorRemarkTv;
    private RecyclerView mErrorPhotoRv;

    private TextView mErrorCreateDeptNameTv;
    private TextView mErrorCreateUserTv;
    private TextView mNeedReplyTv;
    private TextView mErrorReplyDeptNameTv;
    private TextView mErrorCreateTimeTv;

    private RecyclerView mErrorReplyRv;

    private LinearLayout mLa;

    /**
     * Request code for the reply screen; onActivityResult acts only on results that carry it.
     */
    private final int replyCode = 100;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderErrorDetailsPresenter(this);
        // The key is the simple class name, the same key OrderErrorManageListActivity uses with
        // putExtra. initView and the click handlers read this bean, so the intent must carry it.
        mOrderErrorBean = (OrderErrorBean) getIntent().
                getSerializableExtra(OrderErrorBean.class.getSimpleName());
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常详情");
        mOrderNoTv = findViewById(R.id.order_error_details_order_no_tv);
        mBillDeptNameTv = findViewById(R.id.order_error_details_bill_dept_name_tv);
        mItemDescTv = findViewById(R.id.order_error_details_item_desc_tv);
        mDiscDeptNameTv = findViewById(R.id.order_error_details_disc_dept_name_tv);
        mItemPkgQtyTv = findViewById(R.id.order_error_details_item_pkg_qty_tv);
        mOrderDateTv = findViewById(R.id.order_error_details_order_date_tv);
        mErrorStatusTv = findViewById(R.id.order_error_details_error_status_tv);
        mErrorOrderBarNoTv = findViewById(R.id.order_error_details_order_bar_no_tv);
        mErrorQtyTv = findViewById(R.id.order_error_details_error_qty_tv);
        mErrorTypeTv = findViewById(R.id.order_error_details_error_type_tv);
        mErrorRemarkTv = findViewById(R.id.order_error_details_error_remark_tv);
        mErrorPhotoRv = findViewById(R.id.order_error_details_photo_rcv);
        mErrorCreateDeptNameTv = findViewById(R.id.order_error_details_up_dept_name_tv);
        mErrorCreateUserTv = findViewById(R.id.order_error_details_up_user_tv);
        mNeedReplyTv = findViewById(R.id.order_error_details_need_reply_tv);
        mErrorReplyDeptNameTv = findViewById(R.id.order_error_details_reply_dept_name_tv);
        mErrorCreateTimeTv = findViewById(R.id.order_error_details_up_date_tv);
        mErrorReplyRv = findViewById(R.id.order_error_details_error_reply_rcv);

        mErrorReplyRv.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new OrderErrorReplyAdapter(mErrorReplyRv, this);
        mErrorReplyRv.setAdapter(mAdapter);

        mCancelBtn = findViewById(R.id.order_error_details_cancel_btn);
        mReplyBtn = findViewById(R.id.order_error_details_reply_btn);
        mClaimBtn = findViewById(R.id.order_error_details_claim_btn);
        mOverBtn = findViewById(R.id.order_error_details_over_btn);

        mLa = findViewById(R.id.order_error_details_btn_layout);

        // The layout is shown only for the two status codes 14501 and 14502 and is gone for any
        // other status.
        if (mOrderErrorBean.getErrrorStatus().equals("14501")
                || mOrderErrorBean.getErrrorStatus().equals("14502")) {

            mLa.setVisibility(View.VISIBLE);
        } else {
            mLa.setVisibility(View.GONE);
        }

        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Each button is shown or hidden separately by its own permission code, whatever the
        // status check above decided.
        mCancelBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.10.02") ?
                View.VISIBLE : View.GONE);
        mReplyBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.10.03") ?
                View.VISIBLE : View.GONE);

        mOverBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.10.04") ?
                View.VISIBLE : View.GONE);

        mClaimBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.01.10.05") ?
                View.VISIBLE : View.GONE);


        // The order number is shown straight from the passed bean. The other fields wait for the
        // presenter callbacks.
        mOrderNoTv.setText(mOrderErrorBean.getOrderNo());
        // These three requests are started without waiting on one another, and each fills its own
        // part of the screen.
        mPresenter.selectOrderHdrByOrderNo(mOrderErrorBean.getOrderNo());
        mPresenter.selectOrderErrorById(mOrderErrorBean.getOrderErrorId());
        mPresenter.selectOrderErrorRecord(mOrderErrorBean.getOrderErrorId());
    }

    @Override
    protected void initEvent() {
        // isFastClick drops rapid repeat taps, so one burst of taps sends one cancel request. The
        // same guard is on every button.
        mCancelBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.cancelOrderError(mOrderErrorBean.getOrderErrorId());
        });
        mOverBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.resolveOrderError(mOrderErrorBean.getOrderErrorId());
        });
        mReplyBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Opens the reply screen for a result. The reply itself is saved only after that
            // screen returns RESULT_OK.
            Intent intent = new Intent(this , OrderErrorReplyActivity.class);
            startActivityForResult(intent ,replyCode );
        });
        mClaimBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Passes the order number to the claim route under the full name of the OrderStatus
            // class. The activity then finishes, so going back from the claim screen does not
            // return here.
            ARouter.getInstance()
                    .build("/claim/ClaimApplyActivity")
                    .withString(OrderStatus.class.getName(), mOrderErrorBean.getOrderNo())
                    .navigation(this);
            finish();
        });
    }

    @Override
    public void showOrderInfo(OrderInfo orderInfo) {
        mBillDeptNameTv.setText(orderInfo.getBillDeptName());
        mItemDescTv.setText(orderInfo.getItemDesc());
        mDiscDeptNameTv.setText(orderInfo.getDiscDeptName());
        mItemPkgQtyTv.setText(orderInfo.getItemQty() + orderInfo.getItemPkgValue());
        // The order date arrives as a Unix time and is formatted for display.
        mOrderDateTv.setText(DateUtil.formatUnixToString(orderInfo.getOrderDate()));
    }

    @Override
    public void showOrderErrorInfo(OrderErrorBean orderErrorBean) {
        mErrorStatusTv.setText(orderErrorBean.getErrrorStatusValue());
        mErrorOrderBarNoTv.setText(orderErrorBean.getOrderBarNo());
        // String.valueOf is needed because setText with a number would be taken as a resource id.
        mErrorQtyTv.setText(String.valueOf(orderErrorBean.getErrorQty()));
        mErrorTypeTv.setText(orderErrorBean.getErrorTypeValue());
        mErrorRemarkTv.setText(orderErrorBean.getErrorRemark());
        mErrorCreateDeptNameTv.setText(orderErrorBean.getCreateDeptName());
        mErrorCreateUserTv.setText(orderErrorBean.getCreateUser());
        // "1" shows "是", and any other value, including null, shows "否". Calling equals on the
        // literal keeps a null value from throwing.
        mNeedReplyTv.setText(("1".equals(orderErrorBean.getNeedReply()) ? "是" : "否"));
        mErrorReplyDeptNameTv.setText(orderErrorBean.getReplyDeptName());
        mErrorCreateTimeTv.setText(DateUtil.formatUnixToString(orderErrorBean.getCreateTime()));
        // Photos are built only when the URL string is not empty. It is a comma-separated list of
        // paths, and each path is prefixed with Config.baseIp. For example, "a.jpg,b.jpg" gives
        // two images, baseIp+"a.jpg" and baseIp+"b.jpg", laid out four to a row.
        if (!StringUtils.isEmpty(orderErrorBean.getErrorImgUrl())) {
            mErrorPhotoRv.setLayoutManager(new GridLayoutManager(this, 4));
            ImageAdapter imageAdapter = new ImageAdapter(this);
            String[] img = orderErrorBean.getErrorImgUrl().split(",");
            List<ImageModel> imageList = new ArrayList<>();
            for (String s : img) {
                imageList.add(new ImageModel(1003, Config.baseIp + s));
            }
            mErrorPhotoRv.setAdapter(imageAdapter);
            imageAdapter.setNewData(imageList);
        }
    }

    @Override
    public void showErrorReplyInfo(List<ErrorReplyBean> errorReplyList) {
        // Replaces the whole reply list with the records the presenter returned.
        mAdapter.setData(errorReplyList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result from the reply screen adds a record. The extras "replyContent"
        // and "imageUrl" are the ones OrderErrorReplyActivity puts in its result intent.
        if (resultCode == RESULT_OK){
            if (requestCode == replyCode){
                String replyContent = data.getStringExtra("replyContent");
                String imageUrl = data.getStringExtra("imageUrl");
                mPresenter.addOrderErrorRecord(mOrderErrorBean.getOrderErrorId()
                        ,imageUrl,replyContent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
