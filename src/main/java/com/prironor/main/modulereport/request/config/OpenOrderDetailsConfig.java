/*
 * Base for report configurations that can open order details; both switches default to false.
 */
package com.prironor.main.modulereport.request.config;

public abstract class OpenOrderDetailsConfig implements IRequestConfig {

    public boolean openOrderDetailsOnReport(){
        return false;
    }

    public boolean openOrderDetailsOnReportDetails(){
        return false;
    }

}
