package com.garlalin.marketing.openapi.backlog.client.inout.response;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class DeskDataDto {
    // 待办: label, name, size, unit, link
    private ArrayList<HashMap<String, String>> data;
}
