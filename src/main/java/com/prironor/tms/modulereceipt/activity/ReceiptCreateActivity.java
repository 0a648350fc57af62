/*
 * Screen with one department field and a create button. On a tap it resolves the typed department
 * name to an id and posts the id, the name and a module value to create a transfer receipt. It
 * then opens ReceiptSendScanActivity with the returned receipt and closes itself. No presenter is
 * used; the request is kept in compositeDisposable.
 */
package com.prironor.tms.modulereceipt.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 新建回单转理单：选到达部门生成转理单，随后进入扫描配载
 */
public class ReceiptCreateActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private AutoCompleteTextView mArrivedDeptAutv;

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_create;
    }

    /**
     * Left empty because the only request is made straight from the click handler below.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("新建回单发出");
        mArrivedDeptAutv = findViewById(R.id.receipt_create_arrivedDept_autv);
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.receipt_create_btn).setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // A null or empty id stops here with a toast, before any request is sent.
            String arrivedDeptId = AccessUtil.getDeptIdByName(mArrivedDeptAutv);
            if (TextUtils.isEmpty(arrivedDeptId)) {
                ToastUtil.showToast("请输入到达部门！");
                return;
            }
            Map<String, String> param = new HashMap<>();
            param.put("arrivedDeptId", arrivedDeptId);
            // The name is sent trimmed, exactly as typed, next to the resolved id.
            param.put("arrivedDeptName", mArrivedDeptAutv.getText().toString().trim());
            // The module is the component of the permission entry with code Z.01.24.01.
            // ReceiptSendScanPresenter uses the same code for its module value.
            param.put("module", new PermissionAccess(X.app()).getPermissionByCode("Z.01.24.01").getComponent());
            // The subscription goes into compositeDisposable so it can be disposed together with
            // the screen.
            compositeDisposable.add(RetrofitUtil.init().create(ReceiptService.class)
                    .createTransferReceipt(param)
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<TransferReceiptBean>>(this) {
                        @Override
                        public void onNext(BaseResponse<TransferReceiptBean> response) {
                            Intent intent = new Intent(getContext(), ReceiptSendScanActivity.class);
                            // The receipt is stored under the key of TransferReceiptBean's class
                            // name as a Serializable extra, so the scan screen must read it with
                            // that same key.
                            intent.putExtra(TransferReceiptBean.class.getName(), response.getRows());
                            startActivity(intent);
                            // Finishing here removes the create form, so going back from the scan
                            // screen does not return to it.
                            finish();
                        }
                    }));
        });
    }
}
