/*
 * Declares the Retrofit endpoints for receipt work: transfer documents and their detail rows,
 * order receipts, and digital receipt upload, audit and query. Every method is a form-encoded POST
 * that returns an RxJava Observable of BaseResponse, so Retrofit sends the request only when the
 * Observable is subscribed. Map-based methods turn each entry into one form field, and Retrofit
 * rejects a null key or value there. A null argument to a single @Field is left out of the body.
 * Paths are relative, so they resolve against the Retrofit base URL.
 */
package com.prironor.tms.modulereceipt.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptElectronicBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferHdrAndDtl;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 回单相关接口
 */
public interface ReceiptService {

    String RECEIPT = "transferReceipt/";
    /**
     * Prefix only for adding and removing detail rows; getTransferDtlList is built on RECEIPT, not
     * this one.
     */
    String RECEIPT_DTL = "transferReceiptDtl/";
    /**
     * Prefix for order-receipt calls, including digital receipt upload, audit and query; each of
     * those except getDigitalOrderReceipt also posts a module field.
     */
    String ORDER_RECEIPT = "OrderReceipt/";

    /**
     * 到达回单信息查询
     *
     * @param param 条件
     * @return TransferReceiptBean 列表
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptArriveList")
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptArriveList(@FieldMap Map<String, String> param);

    /**
     * 回单传入转理单接口
     *
     * @param orderReceiptInParam 传入转理单参数
     * @return Object
     */
    @FormUrlEncoded
    @POST(RECEIPT + "receiveTransfer")
    Observable<BaseResponse<Object>> receiveTransfer(@FieldMap Map<String, String> orderReceiptInParam);

    /**
     * 传出转理单查询接口
     *
     * @param param 条件
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptList")
    Observable<BaseResponse<List<TransferReceiptBean>>> getTransferReceiptList(@FieldMap Map<String, String> param);

    /**
     * 根据转换单号查询出发回单详细
     *
     * @param transferId 转理单号
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferReceiptAndDtl")
    Observable<BaseResponse<TransferHdrAndDtl>> getTransferReceiptAndDtl(@Field("transferId") String transferId);

    /**
     * 回单转理单发送
     *
     * @param transferId 转理单号
     */
    @FormUrlEncoded
    @POST(RECEIPT + "sendTransfer")
    Observable<BaseResponse<Object>> sendTransfer(@Field("transferId") String transferId);

    /**
     * 回单回退到出发点接口
     *
     * @param param 条件
     */
    @FormUrlEncoded
    @POST(RECEIPT + "sendBackOrderReceipt")
    Observable<BaseResponse<Object>> sendBackOrderReceipt(@FieldMap Map<String, String> param);

    /**
     * 转理单生成接口
     *
     * @param param 条件
     */
    @FormUrlEncoded
    @POST(RECEIPT + "createTransferReceipt")
    Observable<BaseResponse<TransferReceiptBean>> createTransferReceipt(@FieldMap Map<String, String> param);


    /**
     * 转理单删除接口
     *
     * @param transferId 转理单号
     */
    @FormUrlEncoded
    @POST(RECEIPT + "delTransferReceipt")
    Observable<BaseResponse<Object>> deleteTransferReceipt(@Field("transferIds") String transferId);

    /**
     * 加入回单
     */
    @FormUrlEncoded
    @POST(RECEIPT_DTL + "createTransferReceiptDtl")
    Observable<BaseResponse<Object>> createTransferReceiptDtl(@Field("transferId") String transferId,
                                                              @Field("receiptOrderIds") String receiptOrderIds,
                                                              @Field("module") String module);

    /**
     * 转理单回单明细查询
     *
     * @param transferId    转理单号
     * @param receiptStatus 回单状态
     */
    @FormUrlEncoded
    @POST(RECEIPT + "getTransferDtlList")
    Observable<BaseResponse<List<TransferDtlBean>>> getTransferDtlList(@Field("transferId") String transferId,
                                                                       @Field("receiptStatus") String receiptStatus);

    /**
     * 转理单移除回单
     */
    @FormUrlEncoded
    @POST(RECEIPT_DTL + "delTransferReceiptDtl")
    Observable<BaseResponse<Object>> delTransferReceiptDtl(@Field("transferId") String transferId,
                                                           @Field("receiptOrderIds") String receiptOrderIds,
                                                           @Field("module") String module);


    /**
     * 移除回单
     *
     * @param receiptOrderIds 回单ID
     */
    @FormUrlEncoded
    @POST(ORDER_RECEIPT + "removeOrderReceipt")
    Observable<BaseResponse<Object>> removeOrderReceipt(@Field("receiptOrderIds") String receiptOrderIds,
                                                        @Field("module") String module);


    /**
     * 查询回单列表
     *
     * @param discDeptId 配送终端部门
     */
    @FormUrlEncoded
    @POST(ORDER_RECEIPT + "getOrderReceiptList")
    Observable<BaseResponse<List<TransferDtlBean>>> getOrderReceiptList(@Field("discDeptId") String discDeptId,
                                                                        @Field("module") String module);


    /**
     * 上传电子回单
     *
     * @param receiptOrderId 回单ID
     * @param receiptUrl     电子回单链接
     */
    @FormUrlEncoded
    @POST(ORDER_RECEIPT + "uploadingDigitalReceipt")
    Observable<BaseResponse<Object>> uploadingDigitalReceipt(@Field("receiptOrderId") String receiptOrderId,
                                                             @Field("receiptUrl") String receiptUrl,
                                                             @Field("module") String module);

    /**
     * 审核电子回单
     */
    @FormUrlEncoded
    @POST(ORDER_RECEIPT + "auditOrderReceipt")
    Observable<BaseResponse<Object>> auditOrderReceipt(
            @Field("orderId") String orderId,
            @Field("auditRemark") String auditRemark,
            @Field("auditStatus") String auditStatus,
            @Field("receiptOrderId") String receiptOrderId,
            @Field("module") String module);


    /**
     * 查询电子回单
     *
     * @param param 条件
     */
    @FormUrlEncoded
    @POST(ORDER_RECEIPT + "getDigitalOrderReceipt")
    Observable<BaseResponse<List<ReceiptElectronicBean>>> getDigitalOrderReceipt(@FieldMap Map<String, String> param);

}
