/*
 * Declares the print presenter's three operations and has no view interface. One uploads print
 * records, and two update print templates, either by fixed ids or from the mobile template
 * configuration.
 */
package com.prironor.main.moduleprint.contract;

import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;

/**
 * 打印模板及打印记录，无界面回调
 */
public interface PrintTemplateContract {

    interface Presenter {
        /** 上传打印记录 */
        void batchAddPrintRecord(BatchAddPrintRecordParam param);

        /** 按固定模板id更新打印模板 */
        void updatePrintTemplate();

        /** 按移动端模板配置更新打印模板及纸张类型 */
        void updatePrintTemplateNew();
    }
}
