/*
 * Wraps an IPrinter as a BasePrintContent; both template-printing overrides pass their arguments
 * unchanged to the base class, so output matches BasePrintContent exactly.
 */
package com.prironor.main.moduleprint.printpooler.core;

import java.util.List;
import java.util.Map;

public class SuperBluePrintContent extends BasePrintContent {

    public SuperBluePrintContent(IPrinter printer) {
        super(printer);

    }

    @Override
    public <T> void printFromPrintTemplate(T model, String noteType) throws Exception {
        super.printFromPrintTemplate(model, noteType);
    }

    @Override
    public void printListFromPrintTemplate(Map<String, String> printMap, List<Map<String, String>> modelList, String noteType) throws Exception {
        super.printListFromPrintTemplate(printMap, modelList, noteType);
    }


}
