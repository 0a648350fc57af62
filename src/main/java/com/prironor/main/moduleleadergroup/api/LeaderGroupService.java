/*
 * Retrofit interface for loader-group, loader and employee endpoints. Each method POSTs to a path
 * built from one of three prefixes and returns an Observable of BaseResponse wrapping the typed
 * payload. Form-encoded methods send single fields or a string map of fields; selectLoaderAll
 * sends no parameters.
 */
package com.prironor.main.moduleleadergroup.api;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddLeaderBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupAddUserBean;
import com.prironor.main.moduleleadergroup.entity.bean.LoaderGroupBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The list query, add and edit all take their fields as a string map. Add, edit and delete carry
 * an untyped Object payload. selectEmployeesByConditions is paged by pageNum and pageSize.
 * deleteLoaderGroup sends every ID in one groupIds field.
 */
public interface LeaderGroupService {
    /**
     * The prefixes are joined to the method paths, e.g. LOADER_GROUP + "addLoaderGroup" gives
     * "loaderGroup/addLoaderGroup", which is resolved against the Retrofit base URL.
     */
    String LOADER_GROUP = "loaderGroup/";
    String LOADER = "loader/";
    String EMPLOYEE = "employee/";

    /**
     * 查询组长列表
     *
     * @return /
     */
    @FormUrlEncoded
    @POST(EMPLOYEE + "selectEmployeesByConditions")
    Observable<BaseResponse<List<LoaderGroupAddLeaderBean>>> selectEmployeesByConditions(
            @Field("pageNum") int page,
            @Field("pageSize") int pageSize
    );

    /**
     * 查询装卸工人列表
     *
     * @return /
     */
    @POST(LOADER + "selectLoaderAll")
    Observable<BaseResponse<List<LoaderGroupAddUserBean>>> selectLoaderAll();

    /**
     * 查询班组列表
     *
     * @return /
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "selectLoaderGroupList")
    Observable<BaseResponse<List<LoaderGroupBean>>> selectLoaderGroupList(
            @FieldMap Map<String, String> params
    );

    /**
     * 根据班组ID查询详情信息
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "selectLoaderGroupByGroupId")
    Observable<BaseResponse<LoaderGroupBean>> selectLoaderGroupByGroupId(
            @Field("groupId") String groupId
    );

    /**
     * 新增班组
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "addLoaderGroup")
    Observable<BaseResponse<Object>> addLoaderGroup(
            @FieldMap Map<String, String> params
    );

    /**
     * 编辑班组
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "editLoaderGroup")
    Observable<BaseResponse<Object>> editLoaderGroup(
            @FieldMap Map<String, String> params
    );

    /**
     * 删除班组
     */
    @FormUrlEncoded
    @POST(LOADER_GROUP + "deleteLoaderGroupByGroupIds")
    Observable<BaseResponse<Object>> deleteLoaderGroup(
            @Field("groupIds") String groupIds
    );

}
