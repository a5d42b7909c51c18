package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.util.List;

import lombok.Data;

/**
 * 消费积分兑换 请求信息
 **/
@Data
public class ConsumerExchangeRequest {

    /**
    * 订单编号
    **/
    private List<String> applyNos ;
}
