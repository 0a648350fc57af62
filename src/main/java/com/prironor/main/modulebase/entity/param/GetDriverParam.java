package com.prironor.main.modulebase.entity.param;

/**
 * Query of the driver cache refresh; active 1 asks for active drivers only.
 */
public class GetDriverParam {

    private int active;

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }
}
