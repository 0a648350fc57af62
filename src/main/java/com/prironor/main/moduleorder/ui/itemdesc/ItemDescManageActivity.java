/*
 * Manages a customer's saved goods names: it loads the full list at startup, adds a name with a
 * package type and code, and deletes a row by its id. Add and delete share request(). On success
 * it shows the server message as a toast, clears the name field and reloads the whole list, so the
 * screen reflects what the server holds rather than a local edit.
 */
package com.prironor.main.moduleorder.ui.itemdesc;

import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.view.dictionarySpinner.DictionarySpinner;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.entity.bean.PreCustomerItem;

import java.util.HashMap;
import java.util.List;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;
import io.reactivex.Observable;

/**
 * 货品维护：客户常用货物名称的列表、添加与删除
 */
@Route(path = "/order/ItemDescManageActivity")
public class ItemDescManageActivity extends BaseActivity<IBasePresenter> {

    private EditText mItemDescEt;
    private DictionarySpinner mItemPkgDsp;
    private EditText mItemCodeEt;
    private BGARecyclerViewAdapter<PreCustomerItem> mAdapter;

    @Override
    protected int initLayout() {
        return R.layout.order_activity_item_desc_manage;
    }

    /**
     * No presenter: every request goes straight to OrderService and is tracked in
     * compositeDisposable.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setToolbarTitle("货品维护");
        mItemDescEt = findViewById(R.id.item_desc_manage_itemDesc_et);
        mItemPkgDsp = findViewById(R.id.item_desc_manage_itemPkg_dsp);
        mItemCodeEt = findViewById(R.id.item_desc_manage_itemCode_et);
        RecyclerView rv = findViewById(R.id.item_desc_manage_rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BGARecyclerViewAdapter<PreCustomerItem>(rv, R.layout.order_item_item_desc) {
            @Override
            protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
                helper.setItemChildClickListener(R.id.item_item_desc_delete_btn);
            }

            @Override
            protected void fillData(BGAViewHolderHelper helper, int position, PreCustomerItem model) {
                helper.setText(R.id.item_item_desc_name_tv, model.getItemDesc());
            }
        };
        rv.setAdapter(mAdapter);
        // Loaded once here; later reloads happen only after a successful add or delete.
        loadItems();
    }

    @Override
    protected void initEvent() {
        findViewById(R.id.item_desc_manage_add_btn).setOnClickListener(v -> {
            // A blank or whitespace-only name is rejected before any request is made; package and
            // code are not checked.
            if (mItemDescEt.getText().toString().trim().isEmpty()) {
                ToastUtil.showToast("请输入货物名称");
                return;
            }
            // Name and code are sent trimmed, and the package is the name of the selected
            // dictionary entry.
            request(RetrofitUtil.init().create(OrderService.class).addPreCustItem(mItemDescEt.getText().toString().trim(),
                    mItemPkgDsp.getSelectDictionaryName(), mItemCodeEt.getText().toString().trim()));
        });
        // Delete uses the clicked row's preItemId, and no confirmation is asked.
        mAdapter.setOnItemChildClickListener((parent, view, position) -> request(RetrofitUtil.init()
                .create(OrderService.class).deletePreCustItem(mAdapter.getItem(position).getPreItemId())));
    }

    private void loadItems() {
        // An empty map sends no filter fields to selectPreCustItemAll.
        compositeDisposable.add(RetrofitUtil.init().create(OrderService.class)
                .selectPreCustItemAll(new HashMap<>())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreCustomerItem>>>(this) {
                    @Override
                    public void onNext(BaseResponse<List<PreCustomerItem>> response) {
                        // Replaces the adapter's rows with the response rows.
                        mAdapter.setData(response.getRows());
                    }
                }));
    }

    /**
     * 添加或删除后提示并重新读取列表
     */
    private void request(Observable<BaseResponse<Object>> observable) {
        // Errors are left to BaseObserver, so the list is not reloaded after a failure.
        compositeDisposable.add(observable
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Only the name field is cleared; the package selection and the code stay
                        // for the next entry. This also runs after a delete.
                        ToastUtil.showToast(response.getMsg());
                        mItemDescEt.setText("");
                        loadItems();
                    }
                }));
    }
}
