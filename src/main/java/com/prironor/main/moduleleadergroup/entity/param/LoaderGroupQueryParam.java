package com.prironor.main.moduleleadergroup.entity.param;

import com.prironor.main.core.http.request.BaseParam;

/**
 * Query of selectLoaderGroupList: only the paging and the module the list is read for.
 */
public class LoaderGroupQueryParam extends BaseParam {
}
