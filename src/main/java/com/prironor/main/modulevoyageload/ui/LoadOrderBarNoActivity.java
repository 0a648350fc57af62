/*
 * Lists the sub-order barcodes of one waybill on a loading voyage and hands a choice back to the
 * caller as an activity result. initView reads the VoyageLoadingItemBean passed under its class
 * name, fetches the barcodes by order number and voyage id, and fills the adapter. initEvent needs
 * the adapter that initView built, and it wires the two ways out. A long press returns one barcode
 * at once, while ticking boxes collects barcodes in mSelected until the confirm button returns
 * them all as a string array. Boxes are shown only to users holding the barcode-selection
 * permission, and only on rows not yet loaded.
 */
package com.prironor.main.modulevoyageload.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 装车-运单的子单条码。长按一个条码带回该条码；勾选未装车的条码后确定，带回条码数组 "orderBarNos" 装车。
 */
public class LoadOrderBarNoActivity extends BaseActivity<BasePresenter<IBaseView>> {

    /**
     * Barcodes ticked so far, in the order they were ticked; a second tick of the same code adds
     * nothing and unticking removes it, so the confirm result has no duplicates.
     */
    private final Set<String> mSelected = new LinkedHashSet<>();
    private BGARecyclerViewAdapter<LoadOrderBarNoBean> mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_load_orderbarno;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("子单条码");
        // 提单条码权限才可勾选
        boolean canSelect = new PermissionAccess(this).hasPermissionByCode(MenuPressionStatus.VoyageLoad.SELECT_ORDERBARNO_LOAD);
        RecyclerView recyclerView = findViewById(R.id.loadOrderBarNo_orderBarNoList_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads canSelect and mSelected from this screen, so each row's state comes
        // from here rather than from the recycled view.
        mAdapter = new BGARecyclerViewAdapter<LoadOrderBarNoBean>(recyclerView, R.layout.voyage_load_item_load_orderbarno) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                helper.setItemChildLongClickListener(R.id.item_load_orderBarNo_root_ll);
                helper.setItemChildCheckedChangeListener(R.id.item_load_orderBarNo_select_cbx);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, LoadOrderBarNoBean bean) {
                helper.setText(R.id.item_load_orderBarNo_orderBarNo_tv, bean.getOrderBarNo());
                helper.setText(R.id.item_load_orderBarNo_status_tv, bean.getIsLoaded() == 1 ? "已装车" : "未装车");
                // Checked state is restored from mSelected on every bind, because a recycled row
                // would otherwise keep the box state of the barcode it showed before.
                helper.setChecked(R.id.item_load_orderBarNo_select_cbx, mSelected.contains(bean.getOrderBarNo()));
                // INVISIBLE keeps the box's space so rows line up; a row with isLoaded 1 shows 已装车
                // and no box, while a row with 0 shows 未装车 and a box only if canSelect.
                helper.setVisibility(R.id.item_load_orderBarNo_select_cbx,
                        canSelect && bean.getIsLoaded() != 1 ? View.VISIBLE : View.INVISIBLE);
            }
        };
        recyclerView.setAdapter(mAdapter);

        // The caller must pass a VoyageLoadingItemBean keyed by its class name; its order number
        // and voyage id select the barcodes.
        VoyageLoadingItemBean item = (VoyageLoadingItemBean) getIntent().getSerializableExtra(VoyageLoadingItemBean.class.getName());
        // The request is kept in compositeDisposable, so its lifetime follows that container; the
        // returned rows replace the adapter data whole.
        compositeDisposable.add(RetrofitUtil.init().create(VoyageLoadService.class)
                .getLoadOrderBarNo(item.getOrderNo(), item.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        mAdapter.setData(response.getRows());
                    }
                }));
    }

    @Override
    protected void initEvent() {
        // A long press ignores the ticked set and returns only this row's barcode, keyed by the
        // LoadOrderBarNoBean class name; returning true consumes the press.
        mAdapter.setOnItemChildLongClickListener((parent, childView, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString(LoadOrderBarNoBean.class.getName(), mAdapter.getItem(position).getOrderBarNo());
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
            return true;
        });
        mAdapter.setOnItemChildCheckedChangeListener((parent, button, position, isChecked) -> {
            String orderBarNo = mAdapter.getItem(position).getOrderBarNo();
            if (isChecked) {
                mSelected.add(orderBarNo);
            } else {
                mSelected.remove(orderBarNo);
            }
        });
        Button confirmBtn = findViewById(R.id.loadOrderBarNo_confirm_btn);
        // An empty selection stops here with a toast and no result; otherwise the set is copied to
        // an array in tick order, so ticking B then A returns [B, A].
        confirmBtn.setOnClickListener(v -> {
            if (mSelected.isEmpty()) {
                ToastUtil.showToast("请选择要装车的条码");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putStringArray("orderBarNos", new ArrayList<>(mSelected).toArray(new String[0]));
            setResult(RESULT_OK, new Intent().putExtras(bundle));
            finish();
        });
    }
}
