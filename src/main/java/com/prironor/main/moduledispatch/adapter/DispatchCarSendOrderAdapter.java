/*
 * Adds nothing to DispatchCarSendOrderNewAdapter beyond passing the RecyclerView up, so any change
 * to those rows shows here too.
 */
package com.prironor.main.moduledispatch.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.moduledispatch.businessnew.adapter.DispatchCarSendOrderNewAdapter;

/**
 * 派车单列表Adapter：与分批派车列表的行相同
 */
public class DispatchCarSendOrderAdapter extends DispatchCarSendOrderNewAdapter {

    public DispatchCarSendOrderAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
