/*
 * Maps a CX_DL_ADDRESS row, an address of a dealer keyed by PARTNER_ID, with its region codes,
 * contact, validity dates and audit columns; Lombok @Data generates the accessors.
 */
package com.garlalin.marketing.openapi.basesubject.server.entity;

import com.garlalin.jdbc.annotation.Column;
import com.garlalin.jdbc.annotation.Id;
import com.garlalin.jdbc.annotation.Table;
import lombok.Data;

import java.util.Date;

@Data
@Table(name = "CX_DL_ADDRESS")
public class PartnerAddress {

    @Id
    @Column(name = "ROW_ID")
    private String id;
    /**
     * The YY contract test finds this equal to the ROW_ID of the CX_DEALER row it created.
     */
    @Column(name = "PARTNER_ID")
    private String partnerId;
    @Column(name = "NAME")
    private String name;
    @Column(name = "TYPE")
    private String type;
    /**
     * Holds the list-of-value key, not the text: the test sends 收货地址 and reads back SHIP from its
     * ADDR_TYPE entry.
     */
    @Column(name = "ADDRESS_TYPE_CODE")
    private String addressTypeCode;
    @Column(name = "COUNTRY_CODE")
    private String countryCode;
    @Column(name = "PROVINCE_CODE")
    private String provinceCode;
    @Column(name = "CITY_CODE")
    private String cityCode;
    @Column(name = "COUNTY_CODE")
    private String countyCode;
    /**
     * The column is named ADRESS in the table; only the field is spelled address.
     */
    @Column(name = "ADRESS")
    private String address;
    @Column(name = "CITY_MANAGER_ID")
    private String cityManagerId;
    @Column(name = "CONTACT_CODE")
    private String contactCode;
    /**
     * The DefPerPhone column backs contactPhone; the test reads 139 back from it.
     */
    @Column(name = "DefPerPhone")
    private String contactPhone;
    @Column(name = "START_DT")
    private Date startDt;
    @Column(name = "END_DT")
    private Date endDt;
    @Column(name = "zip")
    private String zip;
    @Column(name = "RECEIVE_TIME_CODE")
    private String receiveTimeCode;
    @Column(name = "HARVEST_WAREHOUSE")
    private String harvestWarehouse;
    @Column(name = "PAR_ROW_ID")
    private String parRowId;
    @Column(name = "CREATED_BY")
    private String createdBy;
    @Column(name = "LAST_UPD_BY")
    private String lastUpdBy;
    @Column(name = "DB_LAST_UPD")
    private Date dbLastUpd;
    @Column(name = "DB_LAST_UPD_SRC")
    private String dbLastUpdSrc;
}
