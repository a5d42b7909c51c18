package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 组织对象
 */
@Table(name = "CX_ORGANIZATION")
@Data
public class Organization implements Serializable {

    // ID

    @Id
    @Column(name = "ID")
    private String id;


    // 组织前缀

    @Column(name = "ORG_PREFIX")
    private String orgPrefix;


    // 组织名称

    @Column(name = "ORG_NAME")
    private String orgName;


    // 组织标题

    @Column(name = "ORG_TITLE")
    private String orgTitle;


    // 管理员电话

    @Column(name = "ORG_PHONE")
    private String orgPhone;


    // 适用状态 1-适用 0-停用

    @Column(name = "STATE")
    private String state;


    // 组织编码

    @Column(name = "ORG_ID")
    private String orgId;


    // 邮箱域

    @Column(name = "ORG_DOMAIN")
    private String orgDomain;


    // 网关地址

    @Column(name = "GWURL")
    private String gwUrl;


    // 合作伙伴短码

    @Column(name = "PARTNER_SHORT_CODE")
    private String partnerShortCode;


    // 合作伙伴长码

    @Column(name = "PARTNER_LONG_CODE")
    private String partnerLongCode;


    // 省份

    @Column(name = "PROVINCE")
    private String province;


    // 地市

    @Column(name = "CITY")
    private String city;


    // 申请时间

    @Column(name = "APPLY_DATE")
    private Date applyDate;


    // 有效开始时间

    @Column(name = "EFFECTIVE_START_DATE")
    private Date effectiveStartDate;


    // 有效结束时间

    @Column(name = "EFFECTIVE_END_DATE")
    private Date effectiveEndDate;


    // 备注

    @Column(name = "REMARK")
    private String remark;


    // 审批意见

    @Column(name = "OPINION")
    private String opinion;


}
