/*
 * Declares the Retrofit endpoints for the material ledger and for outbound tickets. Each call is a
 * form-encoded POST whose reply is wrapped in BaseResponse and delivered as an RxJava Observable,
 * so nothing is sent until a caller subscribes. The list query and the add call take a field map,
 * so callers choose which form fields to send.
 */
package com.prironor.main.modulematerialmanage.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialBean;
import com.prironor.main.modulematerialmanage.entity.bean.MaterialOutTicket;
import com.prironor.main.modulematerialmanage.entity.bean.OutTicketDetails;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In selectSupplyLedgerList the arguments are positional with pageSize before pageNum, so callers
 * must pass them in that order.
 */
public interface MaterialService {
    /**
     * Module value that MaterialOutTicketQueryDialog writes into every query param it builds.
     */
    String SUPPLY_OUT_STOCK = "supplyOutstock";

    /**
     * 物料领用台账
     * @param module
     * @param pageNum
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("supplyLedger/selectSupplyLedgerList")
    Observable<BaseResponse<List<MaterialBean>>> selectSupplyLedgerList(
            @Field("module") String module,
            @Field("pageSize") int pageSize,
            @Field("pageNum") int pageNum
    );
    /**
     * 物料领用列表
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("supplyOutstock/selectSupplyOutstockList")
    Observable<BaseResponse<List<MaterialOutTicket>>> selectSupplyOutTicketList(
            @FieldMap Map<String, Object> params
    );
    /**
     * 出货领用添加
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("supplyOutstock/addSupplyOutstock")
    Observable<BaseResponse<Object>> addSupplyOutstock(
            @FieldMap Map<String, Object> params
    );
    /**
     * 出货单详情
     * @param Id
     * @return
     */
    @FormUrlEncoded
    @POST("supplyOutstock/selectSupplyOutstockById")
    Observable<BaseResponse<OutTicketDetails>> selectSupplyOutStockById(
            @Field("id") String Id
    );
}
