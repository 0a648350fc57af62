/*
 * Retrofit declarations for the weight and volume check screens. Two form-encoded POSTs under
 * weightVolumeCheck/ take free field maps, one to add a check record and one to list records, and
 * one POST under orderHdr/ looks up a single order by its number. Each call returns an RxJava
 * Observable of a BaseResponse wrapping the payload.
 */
package com.prironor.main.moduleweightvolumemanager.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleweightvolumemanager.entity.bean.OrderBean;
import com.prironor.main.moduleweightvolumemanager.entity.bean.WeightVolumeBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WeightVolumeService {

    String WEIGHT_VOLUME = "weightVolumeCheck/";
    String ORDER = "orderHdr/";

    /**
     * 添加超材超重数据
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "addWeightVolumeCheck")
    Observable<BaseResponse<Object>> addWeightVolumeCheck(@FieldMap Map<String, String> params);

    /**
     * 获取超材超重数据列表
     */
    @FormUrlEncoded
    @POST(WEIGHT_VOLUME + "selectWeightVolumeCheck")
    Observable<BaseResponse<List<WeightVolumeBean>>> selectWeightVolumeCheck(@FieldMap Map<String, String> params);

    /**
     * Sends the number as the single form field orderNo.
     */
    @FormUrlEncoded
    @POST(ORDER + "selectOrderHdrByOrderNo")
    Observable<BaseResponse<OrderBean>> selectOrderHdrByOrderNo(@Field("orderNo") String orderNo);
}
