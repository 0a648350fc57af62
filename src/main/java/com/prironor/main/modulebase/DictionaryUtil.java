/*
 * Fetches lookup lists and one payment result from the server and hands them to callbacks that the
 * caller supplies. Every static method runs the same chain:
 * RetrofitUtil.init().create(CommonService.class), one CommonService call, the RxObservableUtil
 * scheduler transformer and then the result transformer, then subscribe with the callback as the
 * item handler and Throwable::printStackTrace as the error handler. The methods share no state and
 * need no call order. A failed request reaches only printStackTrace, so the callback is not called
 * for it and the caller gets no error signal.
 */
package com.prironor.main.modulebase;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.ChargeModeBean;
import com.prironor.main.modulebase.entity.bean.CompanyBean;
import com.prironor.main.modulebase.entity.bean.DeptAreaBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.JournalFlowBean;
import com.prironor.main.modulebase.entity.bean.PaymentResultBean;
import com.prironor.main.modulebase.entity.bean.PrAccountDeptBean;
import com.prironor.main.modulebase.entity.bean.PrCenterAccountBean;
import com.prironor.main.modulebase.entity.bean.TransferCarrierBean;
import com.prironor.main.modulebase.entity.bean.TransferMaintainBean;

import java.util.List;

public class DictionaryUtil {

    /**
     * Is the list callback fixed to DictionaryBean; after both transformers the stream must emit
     * List<DictionaryBean> for the method reference in getDictionaryData to compile.
     */
    public interface GetDictionaryData {
        void returnDictionaryData(List<DictionaryBean> dictionaryData);
    }


    /**
     * Is the generic list callback used by every list method below; the callback receives each
     * list the stream emits.
     */
    public interface GetData<T> {
        void returnData(List<T> datas);
    }

    /**
     * Is the single-object callback; of the methods shown, only queryPaymentResult uses it.
     */
    public interface GetResult<T> {
        void returnData(T data);
    }


    /**
     * Passes typeCode straight to the service without checking it, so an empty or null code goes
     * to selectDictionaryAllByTypeCode as it is.
     */
    public static void getDictionaryData(String typeCode, GetDictionaryData getDictionaryData) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectDictionaryAllByTypeCode(typeCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getDictionaryData::returnDictionaryData, Throwable::printStackTrace);
    }

    public static void selectAllDeptArea(GetData<DeptAreaBean> getData) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectAllDeptArea()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);

    }

    public static void selectAllCompany(GetData<CompanyBean> getData) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectAllCompany()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Needs no argument from the caller: the fixed string "provincePrSettle" is always sent to
     * selectAllChargeMode.
     */
    public static void selectAllChargeMode(GetData<ChargeModeBean> getData) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectAllChargeMode("provincePrSettle")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * The parameter order differs from the service call: the caller passes the callback first and
     * then the type, while the service receives the type first and the fixed
     * "prProvinceSettleRecord" second.
     */
    public static void selectPrAccountDeptByType(GetData<PrAccountDeptBean> getData, String type) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectPrAccountDeptByType(type,"prProvinceSettleRecord")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Sends companyCode together with the fixed "prCenterAccount" and the fixed numbers 1 and
     * 10000, so callers can vary only the company.
     */
    public static void selectPrCenterAccountList(GetData<PrCenterAccountBean> getData,String companyCode){
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectPrCenterAccountList(companyCode,"prCenterAccount",1,10000)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Calls updatePrAccountCreditStatus with companyCode and "companyPrepayCredit", and delivers
     * the emitted PaymentResultBean through GetResult rather than as a list.
     */
    public static void queryPaymentResult(GetResult<PaymentResultBean> getResultGetResult, String companyCode) {
        RetrofitUtil.init()
                .create(CommonService.class)
                .updatePrAccountCreditStatus(companyCode,"companyPrepayCredit")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getResultGetResult::returnData, Throwable::printStackTrace);
    }

    public static void selectAllTransferCarrier(GetData<TransferCarrierBean> getData, String carrierCode) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .getTransferCarrierList(carrierCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Sends the fixed "orderChargeVerification" first and the caller's businessType second.
     */
    public static void selectChargeModeByBusinessType(GetData<ChargeModeBean> getData, String businessType) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectChargeModeByBusinessType("orderChargeVerification", businessType)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Uses the same fixed "orderChargeVerification" first argument as
     * selectChargeModeByBusinessType, followed by the caller's deptId.
     */
    public static void selectJournalFlowByDeptId(GetData<JournalFlowBean> getData, String deptId) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectJournalFlowByDeptId("orderChargeVerification", deptId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Sends the fixed "carrierManage" first and the caller's carrierCode second.
     */
    public static void selectTransferMaintainList4Carrier(GetData<TransferMaintainBean> getData, String carrierCode) {
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectTransferMaintainList4Carrier("carrierManage",carrierCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

    /**
     * Needs no argument from the caller and always sends "destinationBalance" to
     * selectAllJournalFlow.
     */
    public static void selectAllJournalFlow(GetData<JournalFlowBean> getData){
        RetrofitUtil
                .init()
                .create(CommonService.class)
                .selectAllJournalFlow("destinationBalance")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResult())
                .subscribe(getData::returnData, Throwable::printStackTrace);
    }

}
