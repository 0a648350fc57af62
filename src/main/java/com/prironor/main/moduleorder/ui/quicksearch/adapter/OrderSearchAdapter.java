/*
 * Binds each search-condition row (a field spinner, a match-mode spinner and a value box) to one
 * OrderSearchItemParam, and writes every user change straight into that param. Spinner adapters
 * and listeners are reinstalled on every bind. Two identity-keyed maps therefore hold each row's
 * own state, so a row that is bound again gets its earlier spinner positions and text back. Modes
 * come from the QuickQueryMode dictionary, and a chosen mode name is mapped back to its code
 * before it is stored.
 */
package com.prironor.main.moduleorder.ui.quicksearch.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.warpinterface.OnItemSelected;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderSearchItemBean;
import com.prironor.main.moduleorder.entity.param.OrderSearchItemParam;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchAdapter extends BGARecyclerViewAdapter<OrderSearchItemParam>{

    private List<OrderSearchItemBean> mList;
    /**
     * Display names of the QuickQueryMode dictionary entries, loaded once in the constructor and
     * shared by every row's mode spinner.
     */
    private final List<String> queryMode;
    private final DictionaryAccess dictionaryAccess;
    // Per-row spinner positions {item, mode} and entered text, restored when a row is bound again.
    private final Map<OrderSearchItemParam, int[]> mSelections = new IdentityHashMap<>();
    /**
     * Keys are compared by identity, so two params with equal contents still keep separate
     * entries; nothing here removes entries.
     */
    private final Map<OrderSearchItemParam, String> mValues = new IdentityHashMap<>();

    public OrderSearchAdapter(RecyclerView recyclerView,List<OrderSearchItemBean> mList) {
        super(recyclerView, R.layout.order_item_order_search_item);
        // Sets the pool capacity for the row view type to zero, so detached rows of that type are
        // dropped rather than reused.
        recyclerView.getRecycledViewPool().setMaxRecycledViews(getItemViewType(0), 0);
        this.mList = mList;
        dictionaryAccess = new DictionaryAccess(mContext);
        queryMode = dictionaryAccess.queryDictionaryName("QuickQueryMode");
    }

    @Override
    protected void setItemChildListener(final BGAViewHolderHelper helper, int viewType) {
        super.setItemChildListener(helper, viewType);
        helper.setItemChildClickListener(R.id.item_orderSearchItem_add_iv);
        helper.setItemChildClickListener(R.id.item_orderSearchItem_cut_iv);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, int position, final OrderSearchItemParam model) {

        Spinner itemSp = helper.getView(R.id.item_orderSearchItem_item_sp);
        Spinner modeSp = helper.getView(R.id.item_orderSearchItem_mode_sp);
        EditText valueEt = helper.getView(R.id.item_orderSearchItem_value_et);

        // Both spinner adapters are rebuilt on every bind, and the row's earlier selections and
        // text are restored here.
        SpinnerUtil.initObjectSpinnerAdapterNew(itemSp,mList, mContext);
        SpinnerUtil.initObjectSpinnerAdapterNew(modeSp,queryMode, mContext);
        // The saved pair exists only after one of the listeners below has fired for this model; on
        // a first bind each spinner keeps its default position.
        int[] selection = mSelections.get(model);
        if (selection != null) {
            itemSp.setSelection(selection[0], false);
            modeSp.setSelection(selection[1], false);
        }
        // setText runs before this bind adds its watcher, so restoring the text does not
        // re-trigger the watcher added below.
        if (mValues.containsKey(model)) {
            valueEt.setText(mValues.get(model));
        }

        /**
         * 运单字段选择
         */
        itemSp.setOnItemSelectedListener(new OnItemSelected(){
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // The param stores the bean's value, not its display key. Both positions are saved
                // together so that a restore sets them as a pair.
                OrderSearchItemBean searchItemBean = (OrderSearchItemBean) itemSp.getSelectedItem();
                model.setQueryItem(searchItemBean.getValue());
                mSelections.put(model, new int[]{itemSp.getSelectedItemPosition(), modeSp.getSelectedItemPosition()});
            }
        });

        /**
         * 运单条件字段选择
         */
        modeSp.setOnItemSelectedListener(new OnItemSelected() {
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                    // The spinner shows dictionary names; the name is looked up in QuickQueryMode
                    // to get the code stored on the param.
                    String modeCode = dictionaryAccess.queryDictionaryCodeByName("QuickQueryMode",String.valueOf(modeSp.getSelectedItem()));
                    model.setQueryMode(modeCode);
                    mSelections.put(model, new int[]{itemSp.getSelectedItemPosition(), modeSp.getSelectedItemPosition()});
                }
            }
        );

        /**
         * 获取运单条件输入框内容
         */
        valueEt.addTextChangedListener(new OnTextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Each change overwrites both the param and the saved text with the box's
                        // full current contents.
                        model.setQueryValue(s.toString());
                        mValues.put(model, s.toString());
                    }
                }
        );
    }
}
