package com.prironor.main.moduleprint;

import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.printpooler.PrintSpooler;

/**
 * description: 打印管理类
 */
public class PrintManager {

    /**
     * Order sheets and labels each keep their own printer name; labelPrintMax starts at 0 until it
     * is assigned.
     */
    private String mPrintNameOrder;
    private String mPrintNameLabel;
    private int labelPrintMax = 0;


    /**
     * description: 开始打印
     * param:
     *      1.printBean 待打印数据
     */
    public void print(PrintBean printBean) {
    }

    public void printOrders(PrintBean printBean) {

    }

    public void printTransportLable(String printTransport) {

    }

    /**
     * description: 打印运单
     */
    public void printVoyage(String printBean) {
        // printBean is the voyage id (VoyageLoadListActivity, VoyageLoadingPresenter)
        new PrintSpooler().printVoyage(printBean);
    }
    
    /**
     * description: 打印运单明细
     */
    public void printVoyageDtl(String printBean) {

    }

}
