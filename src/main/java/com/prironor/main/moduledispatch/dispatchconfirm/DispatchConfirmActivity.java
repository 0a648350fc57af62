package com.prironor.main.moduledispatch.dispatchconfirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.StringDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.UploadUtil;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.dispatchrefuse.DispatchRefuseActivity;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchOrderBean;
import com.prironor.main.moduledispatch.ui.DispatchOrderActivity;
import com.prironor.tms.main.libsignature.SignatureActivity;
import com.prironor.tms.main.libsignature.SignatureAndUpActivity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 派送确认界面
 */
@Route(path = "/dispatch/DispatchConfirmActivity")
public class DispatchConfirmActivity extends BaseActivity<DispatchConfirmPresenter>
    implements DispatchConfirmContract.View, BGARefreshLayout.BGARefreshLayoutDelegate{
  /**
   * 派送确认栏下拉刷新View
   **/
  private BGARefreshLayout mRefreshLayout;
  /**
   * 派送单显示列表
   **/
  private RecyclerView mRecyclerView;
  /**
   * 扫码View
   **/
  private ImageView mScanIv;
  /**
   * 搜索按钮View
   **/
  private ImageView mSearchIv;
  /**
   * 单号输入栏View
   **/
  private EditText mOrderNoEt;
  /**
   * 派送单显示列表Adapter
   **/
  private BGARecyclerViewAdapter<DispatchConfirmListBean.DeliveryDtlListBean> mAdapter;
  private Intent mIntent;

  private String mDeliveryId = "";

  /**
   * mPageNum is never changed in this class, so showDispatchTaskOrderData always replaces the
   * whole list.
   */
  private int mPageNum = 1;
  private int mPageSize = 10;
  /**
   * Set from permission "Z.01.06.10". When true and electronic signing is off, confirming opens
   * the signature-and-upload screen instead of signing directly.
   */
  private boolean mSignature=false;

    /**
     * Limits annotated strings to the three sign-in status values below. Source retention only, so
     * there is no runtime check.
     */
    @StringDef(value = {
      DELIVERY_SIGNIN,
      DELIVERY_DISPATCHING,
      DELIVERY_REFUSE
  })
  @Retention(RetentionPolicy.SOURCE)
  public @interface DeliveryStatus {
    }
  //签收
  private static final String DELIVERY_SIGNIN = "16601";
  //派送中
  private static final String DELIVERY_DISPATCHING = "16602";
  //拒签
  private static final String DELIVERY_REFUSE = "16603";



  /**
   * Request codes used here are 12 refuse, 100 and 101 signatures, 11 order screen, and 1001 scan.
   * They must stay distinct because onActivityResult branches on them.
   */
  private static final int REFUSE_DISPATCH = 12;//拒收派送查询码

  /**
   * System config key. A value of 1 switches confirm to the electronic signature flow.
   */
  private static final String SIGNATURE = "signature";

  //电子签收请求码
  private static final int SIGNATURE_BY_CIG = 100;
  //签名上传请求码
  private static final int SIGNATURE_BY_PIS = 101;

  @Override
  protected void initPresenter() {
    // getStringExtra returns null when the extra is absent, so mDeliveryId may be null rather than
    // "".
    mIntent = getIntent();
    if (null != mIntent) {
      mDeliveryId = mIntent.getStringExtra("deliveryId");
    }
    mPresenter = new DispatchConfirmPresenter(this);
    // First load has no order number, page 1 and size 1000, so everything arrives in one page.
    // Load-more stays disabled for this reason.
    mPresenter.queryDispatchTaskOrderData(null, 1,1000);
  }

  @Override
  protected int initLayout() {
    return R.layout.dispatch_activity_confirm;
  }


  @Override
  protected void initView() {
    setToolbarTitle("派送确认");

    mScanIv = findViewById(R.id.dispatchConfirm_scan_iv);
    mOrderNoEt = findViewById(R.id.dispatchConfirm_orderNo_et);
    mSearchIv = findViewById(R.id.dispatchConfirm_search_iv);

    mRefreshLayout = findViewById(R.id.base_include_refreshLayout);
    mRecyclerView = findViewById(R.id.base_include_recycler);
    mRefreshLayout.setDelegate(this);
    BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
    mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
    refreshViewHolder.setLoadingMoreText("加载中....");

    final PermissionAccess access = new PermissionAccess(X.app());
    // These permissions are read once when the view is built and captured by the adapter. A change
    // takes effect only after the activity is recreated.
    final boolean isDiscpathRefuse=access.hasPermissionByCode(MenuPressionStatus.DISPATCH_REFUSE.toString());
    final boolean isDiscpathConfirm=access.hasPermissionByCode(MenuPressionStatus.DISPATCH_SIGN.toString());
    final boolean uploadPhoto=access.hasPermissionByCode(MenuPressionStatus.DISPATCH_UPLOAD_PHOTO.toString());
    final boolean navigation=access.hasPermissionByCode("Z.01.06.12");
    mSignature=access.hasPermissionByCode("Z.01.06.10");


    mAdapter = new BGARecyclerViewAdapter<DispatchConfirmListBean.DeliveryDtlListBean>(
        mRecyclerView, R.layout.dispatch_item_dispatch_confirm_list){
      @Override
      protected void fillData(BGAViewHolderHelper helper, final int i, final DispatchConfirmListBean.DeliveryDtlListBean bean) {
        //显示拒收按钮，待派送状态的单子才显示
        if (DELIVERY_DISPATCHING.equals(bean.getSigninStatus()) && isDiscpathRefuse) {
          helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.VISIBLE);
        } else {
          helper.setVisibility(R.id.item_dispatch_confirm_refuse_tv, View.GONE);
        }
        //显示确认按钮，待派送状态的单子才显示
        if (DELIVERY_DISPATCHING.equals(bean.getSigninStatus()) && isDiscpathConfirm) {
          helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.VISIBLE);
        } else {
          helper.setVisibility(R.id.item_dispatch_confirm_dispatch_tv, View.GONE);
        }

        //获取是否显示打印按钮
        PermissionAccess access = new PermissionAccess(DispatchConfirmActivity.this.getContext());
        boolean isPrint = access.hasPermissionByCode(MenuPressionStatus.DISCPATH_PRINT.toString());
        if (isPrint){
          helper.setVisibility(R.id.item_customer_sign_order_print_btn, View.VISIBLE);
        }else {
          helper.setVisibility(R.id.item_customer_sign_order_print_btn, View.GONE);
        }
        helper.setVisibility(R.id.item_dispatch_navigation_bt, navigation == true ? View.VISIBLE : View.GONE);

        helper.setText(R.id.item_dispatch_confirm_tv1, bean.getConsignee())
            .setText(R.id.item_dispatch_confirm_tv2, bean.getItemDesc())
            .setText(R.id.item_dispatch_confirm_tv3, bean.getConsigneeMobile())
            .setText(R.id.item_dispatch_confirm_tv4, bean.getTotalQty() + "")
            .setText(R.id.item_dispatch_confirm_tv5, bean.getTotalAmountTf())
            .setText(R.id.item_dispatch_confirm_tv6, bean.getLoadedKgs() + "")
            .setText(R.id.item_dispatch_confirm_tv7, bean.getAmountCod())
            .setText(R.id.item_dispatch_confirm_tv8, bean.getLoadedCbm() + "")
            .setText(R.id.item_dispatch_confirm_tv9, bean.getConsigneeAddress())
            .setText(R.id.item_dispatch_confirm_num_tv, bean.getOrderNo())
            .setText(R.id.item_dispatch_confirm_tag_tv, bean.getSigninStatusValue())
            .setText(R.id.item_dispatch_confirm_date_tv, DateUtil.formatLongDate(bean.getDeliveryTime()))
            .setText(R.id.item_dispatch_confirm_money_tv, bean.getTotalAmount());

        // The confirm path depends on settings. Config SIGNATURE == 1 opens SignatureActivity
        // (100). Otherwise mSignature opens SignatureAndUpActivity (101). With neither, the signin
        // is confirmed at once without a signature.
        helper.getView(R.id.item_dispatch_confirm_dispatch_tv).setOnClickListener(v -> {
          final ConfigSystemAccess configAccess=new ConfigSystemAccess(X.app());
          // 判断是不是电子签收
          if (configAccess.queryParamValue(SIGNATURE) == 1) {
            Intent intent = new Intent();
            intent.setClass(DispatchConfirmActivity.this, SignatureActivity.class);
            intent.putExtra("orderId", bean.getOrderId());
            intent.putExtra("deliveryId", bean.getDeliveryId());
            startActivityForResult(intent, SIGNATURE_BY_CIG);
          } else {
              if(mSignature){
                  Intent intent = new Intent();
                  intent.setClass(DispatchConfirmActivity.this, SignatureAndUpActivity.class);
                  intent.putExtra("orderId", bean.getOrderId());
                  intent.putExtra("deliveryId", bean.getDeliveryId());
                  startActivityForResult(intent, SIGNATURE_BY_PIS);
              }else{
                  mPresenter.confirmSignin(bean.getOrderId(), bean.getDeliveryId(), null, null, null);
              }
          }
        });
        // 点击拒收
        helper.getView(R.id.item_dispatch_confirm_refuse_tv).setOnClickListener(v -> {
          Intent intent = new Intent();
          intent.setClass(DispatchConfirmActivity.this, DispatchRefuseActivity.class);
          intent.putExtra("orderId", bean.getOrderId());
          intent.putExtra("deliveryId", bean.getDeliveryId());
          startActivityForResult(intent, REFUSE_DISPATCH);
        });
        //导航
        helper.getView(R.id.item_dispatch_navigation_bt).setOnClickListener(v -> {
          mPresenter.navigation(bean);
        });
        helper.getView(R.id.item_customer_sign_order_print_btn).setOnClickListener(v -> {
          mPresenter.printDiscpath(bean.getOrderId(), true);
        });
        // The row opens the order screen only with the upload-photo permission. The new bean
        // carries just deliveryId and orderId, and result code 11 is not handled below.
        helper.getView(R.id.item_dispatch_confirm_root_layout).setOnClickListener(v -> {
          if(uploadPhoto){
            Intent intent = new Intent();
            intent.setClass(DispatchConfirmActivity.this, DispatchOrderActivity.class);
            final DispatchOrderBean bean2 = new DispatchOrderBean();
            bean2.setDeliveryId(bean.getDeliveryId());
            bean2.setOrderId(bean.getOrderId());
            final Bundle bundle = new Bundle();
            bundle.putSerializable(DispatchOrderBean.class.getName(), bean2);
            intent.putExtras(bundle);
            startActivityForResult(intent,11);
          }
        });
      }
    };
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override
  protected void initEvent() {
    mScanIv.setOnClickListener(v -> {
      // Ignores rapid repeat taps so that only one scan screen is launched.
      if(ViewUtil.isFastClick()){
        return;
      }
      Intent intent = new Intent(this, ScanActivity.class);
      startActivityForResult(intent, 1001);
    });
    // Searches with the typed order number, page 1, size 100.
    mSearchIv.setOnClickListener(v -> mPresenter.queryDispatchTaskOrderData(mOrderNoEt.getText().toString(), 1, 100));
  }

  @Override
  public void showDispatchTaskOrderData(List<DispatchConfirmListBean.DeliveryDtlListBean> data) {
    if (mPageNum == 1) {
      mRefreshLayout.endRefreshing();
      mAdapter.setData(data);
    } else {
      mRefreshLayout.endLoadingMore();
      mAdapter.addMoreData(data);
    }
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void afterConfirmSigninOption(String orderId) {
    // The confirmed order is removed locally instead of reloading from the server.
    notifyResultDate(orderId);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Scanned text is trimmed by BarcodeType.subOrderBarNo, shown in the input box, and then
    // searched from there.
    if (requestCode == 1001 && resultCode == RESULT_OK) {
      Bundle bundle = data.getExtras();
      if (bundle != null) {
        String orderNoStr = bundle.getString("SCAN_RESULT_DATA");
        orderNoStr = BarcodeType.subOrderBarNo(orderNoStr);
        mOrderNoEt.setText(orderNoStr);
        mPresenter.queryDispatchTaskOrderData(mOrderNoEt.getText().toString(), 1, 100);
      }
    }
    // Code 1001 matches no case below, so a scan result is handled only by the block above.
    if (resultCode== RESULT_OK) {
      switch (requestCode) {
        case REFUSE_DISPATCH://拒收成功后叫数据移除并刷新
          notifyResultDate(data.getStringExtra("orderId"));
          break;
        case SIGNATURE_BY_CIG: {
          DialogUtil.createProgressDialog(this, "提示", "正在上传签名...");
          List bitmaps = new ArrayList<>();
          // The signature bitmap comes from SignatureBitmapUtil, and only the first uploaded file
          // path is used for the confirm call.
          bitmaps.add(SignatureBitmapUtil.getSignatureBitmap());
          UploadUtil.postMultiFile(bitmaps,filePaths -> {
            if (null != filePaths && filePaths.size() > 0) {
              String orderId = data.getStringExtra("orderId");
              String deliveryId = data.getStringExtra("deliveryId");
              mPresenter.confirmSigninAndSignatureUrl(orderId, deliveryId, filePaths.get(0));
            } else {
              ToastUtil.showToast("请重新签收确认！");
              // The progress dialog is closed here only when the upload returns no path.
              DialogUtil.dismissDialog();
            }

          });
          break;
        }
        case SIGNATURE_BY_PIS: {
          String orderId = data.getStringExtra("orderId");
          String deliveryId = data.getStringExtra("deliveryId");
          // The signature screen returns the signature URL under the SignatureBitmapUtil class
          // name as key.
          final String signatureUrl = data.getStringExtra(SignatureBitmapUtil.class.getName());
          mPresenter.confirmSignin(orderId, deliveryId, signatureUrl, null, null);
          break;
        }
      }
    }
  }


  /**
   * Rebuilds the list without every row that has this orderId. orderId must be non-null because
   * equals is called on it.
   */
  private void notifyResultDate(String orderId) {
    List<DispatchConfirmListBean.DeliveryDtlListBean> orderList = new ArrayList<>();
    for (DispatchConfirmListBean.DeliveryDtlListBean b : mAdapter.getData()) {
      if (!orderId.equals(b.getOrderId())) {
        orderList.add(b);
      }
    }
    mAdapter.setData(orderList);
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    if (NetworkUtil.isNetworkAvailable(this)) {
      mPresenter.queryDispatchTaskOrderData(null, 1,1000);
    } else {
      Toast.makeText(this, "网络不可用", Toast.LENGTH_SHORT).show();
      mRefreshLayout.endRefreshing();
    }
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Load-more is off; the refresh loads up to 1000 rows in one page.
    return false;
  }
}
