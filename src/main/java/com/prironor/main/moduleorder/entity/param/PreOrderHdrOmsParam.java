/*
 * Adds a pre-order date range, as a begin and an end string, to the query fields inherited from
 * BaseParam; neither value is parsed or checked for order.
 */
package com.prironor.main.moduleorder.entity.param;

import com.prironor.main.core.http.request.BaseParam;

public class PreOrderHdrOmsParam extends BaseParam {
    private String preOrderDateBgn;
    private String preOrderDateEnd;

    public String getPreOrderDateBgn() {
        return preOrderDateBgn;
    }

    public void setPreOrderDateBgn(String preOrderDateBgn) {
        this.preOrderDateBgn = preOrderDateBgn;
    }

    public String getPreOrderDateEnd() {
        return preOrderDateEnd;
    }

    public void setPreOrderDateEnd(String preOrderDateEnd) {
        this.preOrderDateEnd = preOrderDateEnd;
    }
}
