/*
 * Base report configuration whose paging switch, havePageOnReport, defaults to false and is not
 * overridden here.
 */
package com.prironor.main.modulereport.request.config;

public abstract class PageRequestConfig implements IRequestConfig {


    public boolean havePageOnReport(){
        return false;
    }

}
