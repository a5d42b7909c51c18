/*
 * Carries one customer-and-contract submission: an organisation and user ID plus customer,
 * address, contract, ticket, and contract-detail data as string-keyed maps, where each list
 * element is one row.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

@Data
public class ContractAndPartnerRequest {
    // 组织ID
    private String orgId;
    // 用户ID
    private String userId;
    // 客代ERP号
    private String model;
    // 客户信息
    private HashMap<String,String> partner;
    // 客户地址信息
    private ArrayList<HashMap<String,String>> address;
    // 合同信息
    private HashMap<String,String> contract;
    // 合同目标信息
    private ArrayList<HashMap<String,String>> contractTarget;
    // 目标基金
    private ArrayList<HashMap<String,String>> contractTargetFund;
    // 促销点信息
    private ArrayList<HashMap<String,String>> contractPromotion;
    // 人力投入
    private ArrayList<HashMap<String,String>> contractPersonnel;
    // 市场费用
    private ArrayList<HashMap<String,String>> contractMarket;
    // 开票信息
    private HashMap<String,String> contractTicketOpen;
    // 收票信息
    private HashMap<String,String> contractTicketReceive;
}
