/*
 * Carries query criteria for main-data requests, covering orders, partners, applications and
 * rebate exchanges. Every field is a String, so page numbers, dates and flags stay as text, and
 * any field left unset is null.
 */
package com.garlalin.marketing.openapi.basesubject.client.inout.request;

import lombok.Data;

/**
 * Lombok generates a getter and setter for each field, a no-argument constructor, and equals,
 * hashCode and toString over all fields.
 */
@Data
public class MainDataRequest {
	//业务类型
     private String ywId;
   //组织机构id
     private String orgId;
     // 页码
     private String page;
     //用户
     private String partnerId;
     //id
     private String id;
     //申请人id
     private String applyerId;
     //供应商id
     private String supplierId;
     //订单编号
     private String no;
     //分销类型
     private String distributionType;
     //分销商id
     private String distributorId;
     //状态
     private String orderStatus;
     //创建时间
     private String createDt;
     //订货类型
     private String orderTypeCode;
     //是否配送冻结
     private String isDeliveryFreezed;
     //申请性质
     private String nature;
     //申请人id
     private String relatedApplyerId;
     //销售分销类型
     private String saleDistribution;
     //申请人id
     private String disApplyerId;
     //开始日期
     private String startDt;
     //结束日期
     private String endDt;
     //开始日期
     private String appStartDt;
     //结束日期
     private String appEndDt;
     //最近开始时间
     private String lastStartDt;
     //最近结束时间
     private String lastEndDt;
     private String name;
     private String clientAppNo;
     //上级ID
     private String parentPartnerId;
     //进销存代码
     private String purchaseSaleCode;
     //关联经销商ID
     private String relatedDelearId;
     //返利换货相关字段
     private String category;
     private String type;
     private String status;
     private String brand;
     private String extCode;
     private String barCode;
     /**
      * These are separate from startDt and endDt, so setting one pair leaves the other null.
      */
     private String startDate;
     private String endDate;
     // 返利换货
     private String producttype;
     private String rebateNo;
     private String rebateYears;
     /**
      * This is separate from status and orderStatus, and each keeps its own value.
      */
     private String state;
     private String auditDate;
     private String rebateId;
     
     private String indentApplyId;
     
     private String orderNo;
     
     /**
      * Like the other date fields, this is plain text with no format enforced here.
      */
     private String revokeDt;
}
