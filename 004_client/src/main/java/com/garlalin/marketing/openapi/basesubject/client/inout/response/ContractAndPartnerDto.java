package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import lombok.Data;

@Data
public class ContractAndPartnerDto {
    private String partnerId;
    private String orgId;
    private String no;
}
