/*
 * Implements performPrint by running every paper-family note type and then the label note type for
 * one bean, with checkPrintTemplate gating each one on the bean's flag and the pass's printType. A
 * paper note type prints the bean's print map once. The label type prints one label per item index
 * and posts the printed barcodes through addPrintRecord.
 */
package com.prironor.main.moduleprint.printpooler.core;

import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.entity.bean.OrderPrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SuperBluePrint extends SuperBasePrint {

    public SuperBluePrint(List<PrintBean> list) {
        super(list);
    }

    @Override
    protected void performPrint(PrintBean printBean, int errorCode) throws Exception {
        performPrintPaper(printBean, errorCode);
        performPrintLabel(printBean, errorCode);

    }

    protected void performPrintPaper(PrintBean printBean, int errorCode) throws Exception {
        if (checkPrintTemplate(printBean.isPrintCustomer(), "11003", errorCode)) {
            obtBluePrintContent("11003")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11003");
        }

        if (checkPrintTemplate(printBean.isPrintSutb(), "11004", errorCode)) {
            obtBluePrintContent("11004")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11004");
        }

        // The delivery or dispatch flag prints note type 11006 here and note type 11007 below.
        if (checkPrintTemplate(printBean.isPrintDelivery() || printBean.isPrintDispath(), "11006", errorCode)) {
            obtBluePrintContent("11006")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11006");
        }

        if (checkPrintTemplate(printBean.isPrintDelivery() || printBean.isPrintDispath(), "11007", errorCode)) {
            obtBluePrintContent("11007")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11007");
        }

        // The tally prints the voyage header and one table row per order of printListMap.
        if (checkPrintTemplate(printBean.isPrintVoyageDtl(), "11005", errorCode)) {
            // A null list is passed as an empty one, so no order rows follow the header.
            obtBluePrintContent("11005").printListFromPrintTemplate(printBean.getPrintMap(),
                    printBean.getPrintListMap() == null ? new ArrayList<Map<String, String>>() : printBean.getPrintListMap(), "11005");
        }

        if (checkPrintTemplate(printBean.isPrintVoyage(), "11010", errorCode)) {
            obtBluePrintContent("11010").printFromPrintTemplate(printBean.getPrintMap(), "11010");
        }

        if (checkPrintTemplate(printBean.isPrintHdLabel(), "11008", errorCode)) {
            obtBluePrintContent("11008")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11008");
        }

        if (checkPrintTemplate(printBean.isPrintHkLabel(), "11018", errorCode)) {
            obtBluePrintContent("11018")
                    .printFromPrintTemplate(printBean.getPrintMap(), "11018");
        }

        // Reached only if no template above threw; addPrintRecord decides from the bean's flags
        // whether to post.
        addPrintRecord(printBean, null);
    }

    protected void performPrintLabel(PrintBean printBean, int errorCode) throws Exception {
        if (checkPrintTemplate(printBean.isPrintLabel(), "11002", errorCode)) {
            List<String> orderBarNoList = printBean.getOrderBarNoList();
            List<String> barcodeList = new ArrayList<>(); //打印新单生成的条码List
            OrderPrintBean orderPrintBean = printBean.getOrderPrintBean();
            Map<String, String> printMap = printBean.getPrintMap();
            // New order: prints labels from startLabel to endLabel inclusive, e.g. 2 to 4 prints
            // indexes 2, 3 and 4, each with orderNo plus the formatted index as its barcode. A
            // start above the end prints nothing but still posts an empty list.
            if (orderBarNoList == null || orderBarNoList.size() == 0) {
                for (int i = printBean.getStartLabel(); i <= printBean.getEndLabel(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    // printMap is the bean's own map, so curQty and orderBarNo keep the last
                    // index's values after the loop.
                    printMap.put("curQty", String.valueOf(i));
                    printMap.put("orderBarNo", orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    obtBluePrintContent("11002").printFromPrintTemplate(printMap, "11002");
                    barcodeList.add(orderPrintBean.getOrderBarNo());
                }

            } else {    //运单补签
                // Rebuilds the barcode for every index from 1 to itemQty and prints only those
                // found in orderBarNoList. A barcode listed twice prints twice, and listed codes
                // outside that range never print.
                for (int i = 1; i <= orderPrintBean.getItemQty(); i++) {
                    orderPrintBean.setCurQty(i);
                    orderPrintBean.setOrderBarNo(orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    printMap.put("curQty", String.valueOf(i));
                    printMap.put("orderBarNo", orderPrintBean.getOrderNo() + BarcodeType.formatOrderBarNoByIndex(i));
                    for (String orderBarNo : orderBarNoList) {
                        if (orderBarNo.equals(orderPrintBean.getOrderBarNo())) {
                            obtBluePrintContent("11002").printFromPrintTemplate(printMap, "11002");
                            barcodeList.add(orderPrintBean.getOrderBarNo());
                        }

                    }
                }
            }

            addPrintRecord(printBean, barcodeList);

        }
    }

    /**
     * Returns true in mode 0 whenever the flag is set. Modes 1 and 2 also need mPaperMap to map
     * the note type to "paper" or "lable". Unmapped types and any other mode return false.
     */
    private boolean checkPrintTemplate(boolean bool, String noteType, int errorCode) {
        if (!bool) {
            return false;
        }

        if (errorCode == 0) {
            return true;
        }

        String paper = getPaper(noteType);
        if (errorCode == 1) {
            return "paper".equals(paper);
        } else if (errorCode == 2) {
            return "lable".equals(paper);
        }

        return false;
    }

}
