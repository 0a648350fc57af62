package com.prironor.view.form.data.parse;

import com.prironor.view.form.data.json.IJsonFormat;

import java.util.List;

/**
 * 在 IJsonFormat 之上，指出要原样留在行 Map 里的字段 key
 */
public interface IJsonParseFormat extends IJsonFormat {

    List<String> getParamKeyList();
}
