package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 积分商城订单
 */
@Data
public class IntegralOrderRequest {

    //id
    @NotNull
    private String id;

    //是否合作伙伴订单
    @NotNull
    private String isPartnerOrder ;

    //是否触发OA 审批
    @NotNull
    private  String  isTriggerOa ;

    //上级订单类型
    @NotNull
    private  String  levelOrderType ;

    //订单类型
    @NotNull
    private  String  orderType;

    //组织ID
    @NotNull
    private  String  orgId ;

    //备注
    @NotNull
    private  String  remark ;

    //子集明细
    private  List<IntegralOrderDetailRequest>  singleList ;

    //活动名称
    private  String  activityName ;

    //发件人电话
    private  String  sendPhone ;

    //发件人
    private  String  sendder ;

    //OA 审批流单号
    private  String  oaFormId ;

    //申请人
    @NotNull
    private String applicant ;
}
