/*
 * Binds each subject-profit sub-heading to one RecyclerView row, showing the sub's name as the
 * title and its amount looked up in a map converted once from the result list. The sub's prop is
 * the key into that map. A row is clickable only when the formatted amount is non-empty, and
 * clicks on the row layout go to the adapter's item-child click listener.
 */
package com.prironor.main.modulereport.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulereport.R;
import com.prironor.main.modulereport.entity.bean.SubjectProfitBean;

import java.util.Map;

public class SubjectProfitDtlAdapter extends BGARecyclerViewAdapter<SubjectProfitBean.HeadList.Sub> {

    private Map<String, String> resultMap;

    public SubjectProfitDtlAdapter(RecyclerView recyclerView, SubjectProfitBean.ResultList resultList) {
        super(recyclerView, R.layout.report_item_subject_profit_dtl);
        try {
            resultMap = ConvertMapUtils.objectToMap(resultList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, SubjectProfitBean.HeadList.Sub sub) {
        // Each sub's prop names the result-map entry holding its amount; a prop with no entry
        // gives null before the formatting step.
        String amountTxt = resultMap.get(sub.getProp());
        amountTxt = CommonUtil.judgmentTxtValue(amountTxt);

        helper.setText(R.id.item_subjectProfitDtl_amountTitle_tv, sub.getName());
        helper.setText(R.id.item_subjectProfitDtl_amount_tv, amountTxt);
        // TextUtils.isEmpty is true for both null and "", so a row without an amount cannot fire
        // the click registered in setItemChildListener.
        if (TextUtils.isEmpty(amountTxt)) {
            helper.getView(R.id.item_subjectProfitDtl_ll).setClickable(false);
        } else {
            helper.getView(R.id.item_subjectProfitDtl_ll).setClickable(true);
        }
    }


    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int position) {
        super.setItemChildListener(helper, position);
        // Registers the row layout as a child view whose clicks reach the adapter's item-child
        // click listener.
        helper.setItemChildClickListener(R.id.item_subjectProfitDtl_ll);
    }
}
