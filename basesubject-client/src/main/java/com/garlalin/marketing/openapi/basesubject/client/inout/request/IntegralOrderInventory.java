package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 积分商城库存请求
 */
@Data
public class IntegralOrderInventory {
    // 积分兑换比例
    @NotNull
    private BigDecimal ratio;
    // 业务组织
    @NotNull
    private  String  orgId;
    // 商品EAS编号
    @NotNull
    private List<String> easNos;
    // 上级订单类型
    private String levelOrderType;
}
