/*
 * Prints a batch of PrintBean jobs on one or two printers chosen from the saved order and label
 * addresses. The constructor reads those addresses and the saved template paper list, which maps
 * each note type to a paper type and decides whether the batch needs a "paper" printer, a "lable"
 * printer or both. startPrint builds an IPrinter from each device name and submits one Callable
 * per bean to ThreadPoolManager. Each task opens its printer, installs a SuperBluePrintContent for
 * it, calls the subclass's performPrint and closes the printer; obtBluePrintContent reads those
 * contents, so a task must set them before performPrint runs.
 */
package com.prironor.main.moduleprint.printpooler.core;

import android.text.TextUtils;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.FastJsonUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PrintTemplatePaperSp;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.prironor.main.moduleprint.entity.bean.PrintConfig;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;
import com.prironor.main.moduleprint.printpooler.printer.HD100Printer;
import com.prironor.main.moduleprint.printpooler.printer.HMT300ToJBCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.HMToJBCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.JBCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.JBTsplPrinter;
import com.prironor.main.moduleprint.printpooler.printer.JQToJBCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.LPK130Printer;
import com.prironor.main.moduleprint.printpooler.printer.QRACpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.QRCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.TSCPrinter;
import com.prironor.main.moduleprint.printpooler.printer.XBYToJBCpcPrinter;
import com.prironor.main.moduleprint.printpooler.printer.XT413Printer;
import com.prironor.main.moduleprint.printpooler.printer.XT423Printer;
import com.prironor.main.moduleprint.printpooler.printer.XTCS3Printer;
import com.prironor.main.moduleprint.template.entity.TemplatePaper;
import com.prironor.main.moduleprint.utils.BluePrintUtil;
import com.prironor.main.moduleprint.utils.ThreadPoolManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class SuperBasePrint implements IPrint {

    protected final String TAG = SuperBasePrint.class.getName();
    /**
     * Printer for the separate label pass; set in startPrint and used by PrintLabelTask.
     */
    private IPrinter mLabelPrinter;
    /**
     * Printer for the separate paper pass; set in startPrint and used by PrintPaperTask.
     */
    private IPrinter mOrderPrinter;
    /**
     * Single printer used by PrintTask when one address serves both paper and label output.
     */
    private IPrinter mPrinter;
    private final List<PrintBean> mList;
    private final String mPrintNamePaper;
    private final String mPrintNameLabel;
    /**
     * Content wrappers handed out by obtBluePrintContent; each task replaces the one for its own
     * printer before performPrint, and PrintTask points both at the same instance.
     */
    private SuperBluePrintContent mLabelPrintContent;
    private SuperBluePrintContent mPaperPrintContent;
    /**
     * Note type to paper type, filled from the saved template papers; looking up a note type that
     * is not in it yields null.
     */
    private Map<String, String> mPaperMap;
    /**
     * True when at least one requested note type maps to "lable" (or "paper" below) in mPaperMap;
     * both are computed once in initPrinterConfigInfo and never change afterwards.
     */
    private boolean haveLabelPrint;
    private boolean havePaperPrint;

    /**
     * The addresses are read only once here, so changing them after construction has no effect on
     * this instance.
     */
    public SuperBasePrint(List<PrintBean> list) {
        mList = list;
        Map<String, String> printAddrMap = BluePrintUtil.getAddressMap();
        mPrintNamePaper = printAddrMap.get(PrintConfig.ADDRESS_ORDER);
        mPrintNameLabel = printAddrMap.get(PrintConfig.ADDRESS_LABEL);

        // Must run after mList is assigned, because it scans the beans to set the two flags.
        initPrinterConfigInfo();
    }

    @Override
    public void startPrint() {
        if (!PrintConfig.IS_BLUE_ENABLE && !PrintConfig.IS_WIFI_ENABLE) {
            ToastUtil.showToast("请启用蓝牙或WIFI打印机");
            return;
        }
        if (TextUtils.isEmpty(mPrintNamePaper) && TextUtils.isEmpty(mPrintNameLabel)) {
            ToastUtil.showToast("未获取到打印机名称，请重新打印!");
            return;
        }

        // When the order-address key text equals the label-address key, one printer built from the
        // paper address runs PrintTask for every bean; otherwise paper and label get their own
        // printers and passes.
        if (CommonUtil.judgmentTxtValue(PrintConfig.ADDRESS_ORDER).equals(PrintConfig.ADDRESS_LABEL)) {
            mPrinter = initPrinter(mPrintNamePaper, false);
            if (mPrinter == null) {
                return;
            }

            print();

        } else {
            // A missing paper printer only shows a toast; the label pass below still runs.
            if (havePaperPrint) {
                if (TextUtils.isEmpty(mPrintNamePaper)) {
                    ToastUtil.showToast("请设置票据打印机！");
                } else {
                    mOrderPrinter = initPrinter(mPrintNamePaper, false);
                    if (mOrderPrinter != null) {
                        printPaper();
                    }
                }
            }

            if (haveLabelPrint) {
                if (TextUtils.isEmpty(mPrintNameLabel)) {
                    ToastUtil.showToast("请设置标签打印机！");
                    return;
                } else {
                    mLabelPrinter = initPrinter(mPrintNameLabel, true);
                    if (mLabelPrinter == null) {
                        return;
                    }

                    printLabel();
                }
            }

        }

    }


    public void print() {
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean bean : mList) {
                // The flags are fixed for the instance, so either every bean is submitted or none
                // is; tasks run on the pool, so this returns before any printing finishes.
                if (havePaperPrint || haveLabelPrint) {
                    ThreadPoolManager.getInstance().submit(new PrintTask(bean));
                }
            }
        }
    }

    public void printLabel() {
        // Submits only when BluePrintUtil.checkPrinter returns true for the label address.
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_LABEL)) {
            for (PrintBean bean : mList) {
                if (haveLabelPrint) {
                    ThreadPoolManager.getInstance().submit(new PrintLabelTask(bean));

                }
            }
        }
    }

    public void printPaper() {
        if (BluePrintUtil.checkPrinter(PrintConfig.ADDRESS_ORDER)) {
            for (PrintBean bean : mList) {
                if (havePaperPrint) {
                    ThreadPoolManager.getInstance().submit(new PrintPaperTask(bean));

                }
            }

        }
    }

    /**
     * Posts one print record per bean through PrintTemplatePresenter. A null barcode list marks
     * the paper pass: the record is posted only if the customer, stub, or delivery/dispatch flag
     * is set, each setting its own field. A non-null list marks the label pass and is always
     * posted, with tag ids only when the bean prints labels, e.g. two barcodes joined into one
     * string by CommonUtil.list2String.
     */
    protected void addPrintRecord(PrintBean bean, List<String> barcodes) {
        //分批装车不添加打印记录 分批到件不添加打印记录
        if (bean.isPrintVoyageDtl() || bean.isPrintVoyage()) {
            return;
        }
        boolean printFlag = false;
        BatchAddPrintRecordParam param = new BatchAddPrintRecordParam();
        if (barcodes == null) {
            if (bean.isPrintCustomer()) {
                param.setCustomerUnion("print");
                printFlag = true;
            }

            if (bean.isPrintSutb()) {
                param.setStubCouplet("print");
                printFlag = true;
            }

            if (bean.isPrintDelivery() || bean.isPrintDispath()) {
                param.setTakeUnion("print");
                printFlag = true;
            }

            if (!printFlag) {
                return;
            }
        }

        if (bean.isPrintLabel() && barcodes != null) {
            param.setTagIds(CommonUtil.list2String(barcodes));
        }


        bean.isReprint();
        // The order bean is dereferenced here, so it must be non-null for any bean that reaches
        // this line.
        param.setPrintRefId(bean.getOrderPrintBean().getOrderId());
        param.setPrintRefNo(bean.getOrderPrintBean().getOrderNo());

        new PrintTemplatePresenter().batchAddPrintRecord(param);
    }


    /**
     * Picks the printer class from substrings of the device name, testing in order and stopping at
     * the first match, so more specific names must come first: "HM-T300" also contains "HM" but
     * gets HMT300ToJBCpcPrinter, and "QR380A" also contains "QR380" but gets QRACpcPrinter. A name
     * that matches nothing is shown as a toast, then the select-printer toast follows and null is
     * returned; an empty name shows only the latter.
     */
    private IPrinter initPrinter(String printName, boolean isLabel) {
        IPrinter printer = null;
        if (!TextUtils.isEmpty(printName)) {
            if (printName.contains("XT413")) {
                printer = new XT413Printer();
            } else if (printName.contains("CC3")) {
                printer = new XTCS3Printer();
            } else if (printName.contains("XT423")
                    || printName.contains("CS3")
                    || printName.contains("HDT")
                    || printName.contains("CMM3")
                    || printName.contains("XT453")
                    || printName.contains("Buyer")
                    || printName.contains("ZTO688")
                    || printName.contains("UC888")) {
                printer = new XT423Printer();
            } else if (printName.contains("HM-T3")) {
                printer = new HMT300ToJBCpcPrinter();
            } else if (printName.contains("HM")
                    || printName.contains("BMAU")) {
                printer = new HMToJBCpcPrinter();
            } else if (printName.contains("HD100")
                    || printName.contains("XD100")
                    || printName.contains("HT100")) {
                printer = new HD100Printer();
            } else if (printName.contains("BT-SPP")
                    || printName.contains("BTSPP")
                    || printName.contains("RF")) {
                printer = new TSCPrinter();
            } else if (printName.contains("JLP352")
                    || printName.contains("JCP351")) {
                printer = new JQToJBCpcPrinter();
            } else if (printName.contains("LPK")) {
                // The flag is true when built for the paper address and false for the label
                // address.
                printer = new LPK130Printer(!isLabel);
            } else if (printName.contains("BTP-P")
                    || printName.contains("UP")) {
                printer = new XBYToJBCpcPrinter();
            } else if (printName.contains("GP-M323")) {
                printer = new JBCpcPrinter();
            } else if (printName.contains("Printer_")
                    || printName.contains("GP-3120")
                    || printName.contains("D45BT")) {
                printer = new JBTsplPrinter();
            } else if (printName.contains("QR380A")) {
                printer = new QRACpcPrinter();
            }else if (printName.contains("QR380")) {
                printer = new QRCpcPrinter();
            } else {
                ToastUtil.showToast(printName);
            }
        }

        if (printer == null) {
            ToastUtil.showToast("请选择" + (isLabel ? "标签" : "运单") + "蓝牙或者WIFI打印机");
            return null;
        }
        return printer;
    }

    /**
     * Parses the template paper JSON into mPaperMap, where a later entry with the same note type
     * replaces an earlier one. It then collects the paper type of every note type any bean
     * requests. Unmapped note types add null to the set, which matches neither flag. Example: a
     * bean printing the customer copy and a label, with those types mapped to "paper" and "lable",
     * sets both flags.
     */
    private void initPrinterConfigInfo() {
        String jsonStr = PrintTemplatePaperSp.getInstance().getTemplatePaper(X.app());
        List<TemplatePaper> paperList = FastJsonUtils.parseToList(jsonStr, TemplatePaper.class);
        mPaperMap = new HashMap<>();
        for (TemplatePaper paper : paperList) {
            mPaperMap.put(paper.getNoteType(), paper.getPaperType());
        }

        Set<String> paperSet = new HashSet<>();

        for (PrintBean printBean : mList) {
            if (printBean.isPrintCustomer()) {
                paperSet.add(mPaperMap.get("11003"));
            }

            if (printBean.isPrintSutb()) {
                paperSet.add(mPaperMap.get("11004"));
            }

            // Delivery and dispatch share one note type, so either flag adds the same entry.
            if (printBean.isPrintDelivery()) {
                paperSet.add(mPaperMap.get("11006"));
            }

            if (printBean.isPrintDispath()) {
                paperSet.add(mPaperMap.get("11006"));
            }

            if (printBean.isPrintLabel()) {
                paperSet.add(mPaperMap.get("11002"));
            }

            if (printBean.isPrintHdLabel()) {
                paperSet.add(mPaperMap.get("11008"));
            }

            if (printBean.isPrintVoyage()) {
                paperSet.add(mPaperMap.get("11010"));
            }

            if (printBean.isPrintVoyageDtl()) {
                paperSet.add(mPaperMap.get("11005"));
            }

            if (printBean.isPrintTransportLabel()) {
                paperSet.add(mPaperMap.get("11009"));
            }

            if (printBean.isPrintHkLabel()) {
                paperSet.add(mPaperMap.get("11018"));
            }

        }

        haveLabelPrint = paperSet.contains("lable");
        havePaperPrint = paperSet.contains("paper");
    }

    /**
     * Returns the paper content when the note type maps to "paper", otherwise the label content,
     * including for unmapped types. It returns whichever instance a task last set, and null before
     * any task has set one.
     */
    public SuperBluePrintContent obtBluePrintContent(String noteType) {
        String paperType = mPaperMap.get(noteType);
        return "paper".equals(paperType) ? mPaperPrintContent : mLabelPrintContent;
    }

    public String getPaper(String noteType) {
        return mPaperMap.get(noteType);
    }

    // printType: 0 = one printer for all, 1 = paper printer only, 2 = label printer only
    protected abstract void performPrint(PrintBean printBean, int printType) throws Exception;


    /**
     * Used when one printer serves both kinds of output: it points both content fields at one
     * wrapper, so every note type goes to mPrinter, and it passes printType 0.
     */
    private class PrintTask implements Callable<PrintBean> {

        private PrintBean printBean;

        PrintTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                mPrinter.initPrinter();
                if (mPrinter.openPrinter(PrintConfig.ADDRESS_ORDER)) {
                    mPaperPrintContent = new SuperBluePrintContent(mPrinter);

                    mLabelPrintContent = mPaperPrintContent;

                    try {
                        performPrint(printBean, 0);
                    } finally {
                        // Closing in finally releases the printer even when performPrint throws;
                        // the exception then reaches the catch below.
                        mPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                    }
                }
            } catch (Exception e) {
                // Any failure, including one in initPrinter or openPrinter, is reported to Bugly
                // and shown as a toast instead of propagating, so the future completes with the
                // bean. If openPrinter returns false, nothing prints and no message is shown.
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }

    }


    /**
     * Paper pass task. It replaces only the paper content, so label note types resolve to whatever
     * label content another task set. It passes printType 1 so the subclass keeps only "paper"
     * note types.
     */
    private class PrintPaperTask implements Callable<PrintBean> {

        private PrintBean printBean;

        PrintPaperTask(PrintBean printBean) {
            this.printBean = printBean;
        }


        @Override
        public PrintBean call() {
            try {
                mOrderPrinter.initPrinter();
                if (mOrderPrinter.openPrinter(PrintConfig.ADDRESS_ORDER)) {
                    mPaperPrintContent = new SuperBluePrintContent(mOrderPrinter);

                    try {
                        performPrint(printBean, 1);
                    } finally {
                        mOrderPrinter.closePrinter(PrintConfig.ADDRESS_ORDER);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }

    /**
     * Label pass task, mirroring PrintPaperTask on the label address and passing printType 2.
     */
    private class PrintLabelTask implements Callable<PrintBean> {

        private PrintBean printBean;

        PrintLabelTask(PrintBean printBean) {
            this.printBean = printBean;
        }

        @Override
        public PrintBean call() {
            try {
                mLabelPrinter.initPrinter();
                if (mLabelPrinter.openPrinter(PrintConfig.ADDRESS_LABEL)) {
                    mLabelPrintContent = new SuperBluePrintContent(mLabelPrinter);
                    try {
                        performPrint(printBean, 2);
                    } finally {
                        mLabelPrinter.closePrinter(PrintConfig.ADDRESS_LABEL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                CrashReport.postCatchedException(e);
                ToastUtil.showToast("打印失败" + e.getMessage());
            }
            return printBean;
        }
    }
}
