package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 积分商城订单明细
 */
@Data
public class IntegralOrderDetailRequest {

    //id
    private  String  id ;

    //合作伙伴名称
    private  String  partnerName ;

    //合作伙伴编号
    private  String  partnerNo ;

    //合作伙伴CSN号
    private  String  partnerCsn  ;

    //商品EAS编号
    private  String  easNo ;

    //商品名称
    private  String  productName ;

    //产品数量
    private  BigDecimal  productNumber ;

    //收件人
    private  String  consignee ;

    //收货人号码
    private  String  consigneePhone ;

    //收件地址
    private  String  consigneeArea ;

    //用户管控号
    private  String  budgetCode ;

    //用户批次号
    private  String  lot ;

}
