package com.prironor.main.modulebase.entity.param;

/**
 * Query of the truck cache refresh; active 1 asks for active trucks only.
 */
public class GetTruckParam {

    private int active;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
