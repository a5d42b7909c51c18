/*
 * Result of /contract/createContractAndPartner; tips receives the controller's error list, which
 * is empty when the call succeeds.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.response;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ContractAndPartnerDto {
    private String partnerId;
    private String orgId;
    private String no;
    private String message;//"信息提示文字"
    private ArrayList<String> tips;
}
