/*
 * Bundles one ticket header with its item lines and is the object selectMaterialOutTicketById
 * delivers to showOutTicketDetails. The items reuse MaterialAddParam, the same type the create
 * presenter serializes into itemList.
 */
package com.prironor.main.modulematerialmanage.entity.bean;

import com.prironor.main.modulematerialmanage.entity.param.MaterialAddParam;

import java.io.Serializable;
import java.util.List;

public class OutTicketDetails implements Serializable {
    private MaterialOutTicket outstock;
    private List<MaterialAddParam> itemList;

    public MaterialOutTicket getOutstock() {
        return outstock;
    }

    public void setOutstock(MaterialOutTicket outstock) {
        this.outstock = outstock;
    }

    public List<MaterialAddParam> getItemList() {
        return itemList;
    }

    public void setItemList(List<MaterialAddParam> itemList) {
        this.itemList = itemList;
    }
}
