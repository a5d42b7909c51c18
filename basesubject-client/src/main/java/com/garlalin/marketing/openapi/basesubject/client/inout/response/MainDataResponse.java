/*
 * Paged result holder with paging counters, message text, tips and one untyped map per record;
 * Lombok @Data generates the accessors.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class MainDataResponse {
    /**
     * Paging numbers are Strings, so callers must parse them before doing arithmetic.
     */
    private String page; //"页码"

    private String pageAll;  //"总页码"

    private String size; //"条数"

    private String sizeAll; //"总条数"

    private String sizeShow; // "显示条数"

    private String message;//"信息提示文字"

    private ArrayList<String> tips;//"信息提示文字"

    private ArrayList<HashMap<String, Object>> infos;


}
