/*
 * Same billing-department and order-date query as ReportQueryDialogDSKFF1, under this report's
 * permission code.
 */
package com.prironor.main.modulereport.request.view;

import android.content.Context;

/**
 * 运单回访查询：开单部门、开单日期
 */
public class ReportQueryDialogYDHF extends ReportQueryDialogDSKFF1 {

    public ReportQueryDialogYDHF(Context context) {
        super(context, "Z.02.18");
    }
}
