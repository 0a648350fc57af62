/*
 * Talks to the print backend over PrintService. One call uploads print records, and two calls
 * refresh the local template table by clearing it and inserting the templates the server returns.
 * The newer refresh also turns the same rows into paper settings and saves them as JSON through
 * PrintTemplatePaperSp. Every request is wrapped by addSubscribe and passed through
 * RxObservableUtil's scheduler and response handling before an observer sees it.
 */
package com.prironor.main.moduleprint.presenter;

import com.google.gson.Gson;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.modulebase.cache.PrintTemplatePaperSp;
import com.prironor.main.moduleprint.PrintService;
import com.prironor.main.moduleprint.contract.PrintTemplateContract;
import com.prironor.main.moduleprint.entity.bean.PrintTemplateBean;
import com.prironor.main.moduleprint.entity.param.BatchAddPrintRecordParam;
import com.prironor.main.moduleprint.template.cache.PrintTemplateAccess;
import com.prironor.main.moduleprint.template.entity.BaseTemplate;
import com.prironor.main.moduleprint.template.entity.TemplatePaper;
import com.prironor.main.moduleprint.template.utils.PrintTemplateUtils;

import java.util.List;
import java.util.Map;

/**
 * description: 打印模版及打印记录
 */
public class PrintTemplatePresenter extends BasePresenter implements PrintTemplateContract.Presenter {


    @Override
    public void batchAddPrintRecord(BatchAddPrintRecordParam param) {
        // Logs the full parameter as JSON before conversion, so the record appears in the log even
        // when conversion fails.
        LogUtils.i("batchAddPrintRecord" + new Gson().toJson(param));
        Map<String, Object> printRecordParamMap;
        // objectToMap turns the bean's fields into request parameters. If it throws, the stack
        // trace is printed and no request is sent.
        try {
            printRecordParamMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // onNext does nothing, so success leaves no local trace; other outcomes are left to
        // BaseObserver, which is given null here.
        addSubscribe(RetrofitUtil.init().create(PrintService.class).batchAddPrintRecord(printRecordParamMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(null) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                    }
                }));
    }

    /**
     * 描述：更新打印模版
     */
    @Override
    public void updatePrintTemplate() {

        // The fixed template ids requested from the server. The reply replaces the whole table, so
        // a template not in this list is dropped locally.
        String[] ids = new String[]{
                "7BABDE7C6C174FCF89033747AF05F98G",
                "7BABDE7C6C174FCF89033747AF05F98H",
                "7BABDE7C6C174FCF89033747AF05F98I",
                "7BABDE7C6C174FCF89033747AF05F98K",
                "7BABDE7C6C174FCF89033747AF05F98L",
                "7BABDE7C6C174FCF89033747AF05F98M",
                "7BABDE7C6C174FCF89033747AF05F98O"
        };
        addSubscribe(RetrofitUtil.init().create(PrintService.class).selectPrintTemplateByIds(ids)
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PrintTemplateBean>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<PrintTemplateBean>> response) {
                        //清空数据库中的模版
                        PrintTemplateAccess mPrintTemplateAccess = new PrintTemplateAccess(X.app(), true);
                        // Clearing before the insert means the table ends up holding exactly this
                        // reply, with no stale rows.
                        mPrintTemplateAccess.clearTable();

                        //添加到数据库
                        mPrintTemplateAccess.insert(PrintTemplateUtils.getPrintTemplateInfo(response.getRows()));//初始化存入数据库中的模版信息
                    }
                }));
    }

    @Override
    public void updatePrintTemplateNew() {
        // Unlike updatePrintTemplate, this asks the server for the mobile template config without
        // passing ids.
        addSubscribe(RetrofitUtil.init().create(PrintService.class).selectSystemConfigMobilePrintTemplate()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<BaseTemplate>>>(null) {
                    @Override
                    public void onNext(BaseResponse<List<BaseTemplate>> response) {
                        //获取到返回的打印模版数据
                        PrintTemplateAccess mPrintTemplateAccess = new PrintTemplateAccess(X.app(), true);
                        mPrintTemplateAccess.clearTable();

                        // The same rows feed both the template table and the paper settings, so
                        // the two stay in step.
                        List<BaseTemplate> rows = response.getRows();
                        //添加到数据库
                        mPrintTemplateAccess.insert(PrintTemplateUtils.mobileTempToPrintTemplate(rows));//初始化存入数据库中的模版信息
                        savePrintTemplatePaper(PrintTemplateUtils.mobileTempToTemplatePaper(rows));

                    }
                }));
    }

    private void savePrintTemplatePaper(List<TemplatePaper> templatePaperList) {
        // An empty list skips the save and keeps the earlier stored paper settings. A null list is
        // not allowed, since isEmpty is called on it.
        if (!templatePaperList.isEmpty()){
            PrintTemplatePaperSp.getInstance().saveTemplatePaper(X.app(),
                    GsonUtil.GsonString(templatePaperList));
        }
    }
}
