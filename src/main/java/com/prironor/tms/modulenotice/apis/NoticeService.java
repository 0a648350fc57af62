/*
 * Retrofit declaration for the notice query: a form-encoded POST that sends pageNum and pageSize
 * and emits a BaseResponse wrapping a list of notices.
 */
package com.prironor.tms.modulenotice.apis;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.modulebase.entity.bean.CompanyNotice;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NoticeService {
    /**
     * 公告查询
     */
    @FormUrlEncoded
    @POST("companyNotice/selectCompanyNoticeAll")
    Observable<BaseResponse<List<CompanyNotice>>> selectCompanyNoticeAll(@Field("pageNum") int pageNum
            , @Field("pageSize") int pageSize);
}
