-- The CRM's Oracle tables (YY and YXY databases), in their plainest working form: only the tables
-- and columns that the jobs' SQL and entities use. Loaded into H2 in Oracle mode by stubs/remote.

-- Oracle functions that H2 lacks.
CREATE ALIAS IF NOT EXISTS TO_NUMBER AS 'java.math.BigDecimal toNumber(String value) { return value == null ? null : new java.math.BigDecimal(value.trim()); }';

-- Orders and their lines.
CREATE TABLE CX_INDENT_APPLY (
    ROW_ID                        VARCHAR2(255),
    DEALER_ID                     VARCHAR2(255),
    SUPPLIER_ID                   VARCHAR2(255),
    INDENT_NUMBER                 VARCHAR2(255),
    DISTRIBUTION_TYPE             VARCHAR2(255),
    DISTRIBUTOR_ID                VARCHAR2(255),
    ORGANIZATION_ID               VARCHAR2(255),
    INDENT_FLAG                   VARCHAR2(255),
    CREATE_DT                     DATE,
    CREATOR_ID                    VARCHAR2(255),
    LASTUPDATE_DT                 DATE,
    LASTUPDATOR_ID                VARCHAR2(255),
    PACT_NO                       VARCHAR2(255),
    ISREPORT                      VARCHAR2(255),
    PREDICT_ARRIVE_DATE           DATE,
    SHIPMENTS_ORDER               VARCHAR2(255),
    INDENT_TYPE                   VARCHAR2(255),
    SHIPMENTS_CODE                VARCHAR2(255),
    TAX_CODE                      VARCHAR2(255),
    REGION_ID                     VARCHAR2(255),
    CURRENCY                      VARCHAR2(255),
    CLEARING_CODE                 VARCHAR2(255),
    DELIVERY_CODE                 VARCHAR2(255),
    CREDIT_CODE                   VARCHAR2(255),
    salesman                      VARCHAR2(255),
    related_delear_id             VARCHAR2(255),
    SALE_DISTRIBUTION             VARCHAR2(255),
    NATURE                        VARCHAR2(255),
    ACT_GIFT_QUANTITY             NUMBER(20, 6),
    GIFT_QUANTITY                 NUMBER(20, 6),
    PROVINCE                      VARCHAR2(255),
    CITY                          VARCHAR2(255),
    COUNTY                        VARCHAR2(255),
    new_exchange_order            VARCHAR2(255),
    CONTACTS                      VARCHAR2(255),
    PHONE                         VARCHAR2(255),
    STORAGE_PLACE                 VARCHAR2(255),
    SHIPPING_ADDRESS              VARCHAR2(255),
    EXPECT_DATE                   VARCHAR2(255),
    Dis_delear_id                 VARCHAR2(255),
    CREATED_BY                    VARCHAR2(255),
    LAST_UPD_BY                   VARCHAR2(255),
    CREATED                       DATE,
    LAST_UPD                      DATE,
    DB_LAST_UPD_SRC               VARCHAR2(255),
    DB_LAST_UPD                   DATE,
    SOURCE                        VARCHAR2(255),
    FREE_GIFT_TOTAL               NUMBER(20, 6),
    REBATE_TOTAL_MONEY            NUMBER(20, 6),
    RETURNED_MONEY                NUMBER(20, 6),
    RETUNS_OVERTOP_MONEY          NUMBER(20, 6),
    REBATE_MONEY                  NUMBER(20, 6),
    REBATE_END_MONEY              NUMBER(20, 6),
    FINE_MONEY                    NUMBER(20, 6),
    COLLECT_NUMBER                NUMBER(20, 6),
    AMOUNT_SUMMARY                NUMBER(20, 6),
    MODIFICATION_NUM              NUMBER(19),
    NET_REBATE_TOTAL_MONEY        NUMBER(20, 6),
    NET_REBATE_CANUSE_MONEY       NUMBER(20, 6),
    NET_REBATE_MONEY              NUMBER(20, 6),
    NET_GIFT_REBATE_CANUSE_MONEY  NUMBER(20, 6),
    NET_GIFT_REBATE_MONEY         NUMBER(20, 6),
    FULL_REBATE_TOTAL_MONEY       NUMBER(20, 6),
    FULL_REBATE_CANUSE_MONEY      NUMBER(20, 6),
    FULL_REBATE_MONEY             NUMBER(20, 6),
    FULL_GIFT_REBATE_CANUSE_MONEY NUMBER(20, 6),
    FULL_GIFT_REBATE_MONEY        NUMBER(20, 6),
    RETUNS_FULLY_MONEY            NUMBER(20, 6),
    ORDER_CONTACTS                VARCHAR2(255),
    ORDER_PHONE                   VARCHAR2(255),
    YYNO                          VARCHAR2(255),
    APPROVER_ID                   VARCHAR2(255),
    APPROVE_DT                    DATE,
    INDENT_DATE                   DATE,
    FREE_GIFT_MONEY               NUMBER(20, 6),
    FREE_GIFT_ORDER               NUMBER(20, 6)
);

CREATE TABLE CX_INDENT_LINE (
    ROW_ID                   VARCHAR2(255),
    CREATED                  DATE,
    CREATED_BY               VARCHAR2(255),
    LAST_UPD                 DATE,
    LAST_UPD_BY              VARCHAR2(255),
    MODIFICATION_NUM         NUMBER(19),
    CONFLICT_ID              VARCHAR2(255),
    CREATE_DT                DATE,
    CREATOR_ID               VARCHAR2(255),
    INDENT_APPLY_ID          VARCHAR2(255),
    LASTUPDATE_DT            DATE,
    LASTUPDATOR_ID           VARCHAR2(255),
    PRODUCT_ID               VARCHAR2(255),
    ACT_PRICE                NUMBER(20, 6),
    ACT_QUANTITY             NUMBER(20, 6),
    DB_LAST_UPD              DATE,
    QUANTITY                 NUMBER(20, 6),
    ROW_MONEY                NUMBER(20, 6),
    SUPPLY_PRICE             NUMBER(20, 6),
    DB_LAST_UPD_SRC          VARCHAR2(255),
    MEASURE                  VARCHAR2(255),
    PRODUCT_NO               VARCHAR2(255),
    PRODUCT_SPEC             VARCHAR2(255),
    PRICE_FORMULA            VARCHAR2(255),
    BASE_PRICE               NUMBER(20, 6),
    MIN_UNIT                 NUMBER(20, 6),
    IS_FREE                  VARCHAR2(255),
    ACTIVITYFLAG             VARCHAR2(255),
    OFFER_PRICE              NUMBER(20, 6),
    ITEM_DISCOUNT_MONEY      NUMBER(20, 6),
    ITEM_FULL_DISCOUNT_MONEY NUMBER(20, 6),
    ITEM_NET_DISCOUNT_MONEY  NUMBER(20, 6),
    ISSCORE                  VARCHAR2(1),
    discountAmount           NUMBER(20, 6),
    discountMoney            NUMBER(20, 6),
    discountPrice            NUMBER(20, 6),
    discountRate             NUMBER(20, 6)
);


CREATE TABLE CX_INDENT_APPLY_LOCUS (
    ORDER_ID  VARCHAR2(255),
    HANDLE_DT DATE,
    REMARK    VARCHAR2(255)
);

-- Contracts.
CREATE TABLE CX_PACT_MAIN (
    ROW_ID              VARCHAR2(255),
    PACT_NO             VARCHAR2(255),
    PACT_NAME           VARCHAR2(255),
    BRAND_DEV_RATE      NUMBER(20, 6),
    COPMODEL            VARCHAR2(255),
    SIGN_DATE           DATE,
    FOUNDATION__RATE    NUMBER(20, 6),
    CUSTYPE             VARCHAR2(255),
    BANK_NAME           VARCHAR2(255),
    SALES_TARGET        NUMBER(20, 6),
    SETTLE_RATE         NUMBER(20, 6),
    ACCOUNT             VARCHAR2(255),
    START_DATE          DATE,
    END_DATE            DATE,
    CREDIT_QUOTA        NUMBER(20, 6),
    OVERTOP_MONEY_QUOTA NUMBER(20, 6),
    RETURNS_FREE_QUOTA  NUMBER(20, 6),
    SCALE_TYPE          VARCHAR2(255),
    SCALE               NUMBER(20, 6),
    FREE_TYPE           VARCHAR2(255),
    FREE_SCALE_TYPE     VARCHAR2(255),
    FREE_SCALE          NUMBER(20, 6),
    FREE_MONEY_TYPE     VARCHAR2(255),
    PUBLIC_POOL_SWITCH  VARCHAR2(255),
    FIRST__PARTY        VARCHAR2(255),
    SECOND_PARTY        VARCHAR2(255),
    PACT_STATE          VARCHAR2(255),
    CREATED             DATE,
    CREATED_BY          VARCHAR2(255),
    LAST_UPD            DATE,
    LAST_UPD_BY         VARCHAR2(255),
    CREATE_DT           DATE,
    CREATOR_ID          VARCHAR2(255),
    LASTUPDATE_DT       DATE,
    LASTUPDATOR_ID      VARCHAR2(255),
    SALESCHANNEL        VARCHAR2(255)
);


CREATE TABLE cx_contract_target (
    ROW_ID           VARCHAR2(255),
    target_type      VARCHAR2(255),
    target           VARCHAR2(255),
    unit             VARCHAR2(255),
    year             VARCHAR2(255),
    month1           NUMBER,
    month2           NUMBER,
    month3           NUMBER,
    month4           NUMBER,
    month5           NUMBER,
    month6           NUMBER,
    month7           NUMBER,
    month8           NUMBER,
    month9           NUMBER,
    month10          NUMBER,
    month11          NUMBER,
    month12          NUMBER,
    alls             NUMBER,
    PACT_MAIN_ID     VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_promotion_fund (
    ROW_ID           VARCHAR2(255),
    type             VARCHAR2(255),
    point            NUMBER,
    ratio            NUMBER,
    pid              VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_promotion (
    ROW_ID           VARCHAR2(255),
    type1            VARCHAR2(255),
    type2            VARCHAR2(255),
    target           VARCHAR2(255),
    unit             VARCHAR2(255),
    year             VARCHAR2(255),
    month1           NUMBER,
    month2           NUMBER,
    month3           NUMBER,
    month4           NUMBER,
    month5           NUMBER,
    month6           NUMBER,
    month7           NUMBER,
    month8           NUMBER,
    month9           NUMBER,
    month10          NUMBER,
    month11          NUMBER,
    month12          NUMBER,
    alls             NUMBER,
    PACT_MAIN_ID     VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_personnel (
    ROW_ID           VARCHAR2(255),
    type             VARCHAR2(255),
    point            VARCHAR2(255),
    pid              VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_market (
    ROW_ID           VARCHAR2(255),
    type1            VARCHAR2(255),
    type2            VARCHAR2(255),
    quota            NUMBER,
    ratio            NUMBER,
    pid              VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_ticket_open (
    ROW_ID           VARCHAR2(255),
    pno              VARCHAR2(255),
    bank             VARCHAR2(255),
    no               VARCHAR2(255),
    province         VARCHAR2(255),
    city             VARCHAR2(255),
    county           VARCHAR2(255),
    address          VARCHAR2(255),
    phone            VARCHAR2(255),
    pid              VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

CREATE TABLE cx_contract_ticket_receive (
    ROW_ID           VARCHAR2(255),
    name             VARCHAR2(255),
    phone            VARCHAR2(255),
    province         VARCHAR2(255),
    city             VARCHAR2(255),
    county           VARCHAR2(255),
    address          VARCHAR2(255),
    pid              VARCHAR2(255),
    create_date      DATE,
    create_id        VARCHAR2(255),
    last_update_date DATE,
    last_update_id   VARCHAR2(255),
    org_id           VARCHAR2(255)
);

-- What the interface changed on a contract: UPDATE_RECORD in YY, CX_UPDATE_RECORD in YXY.
CREATE TABLE UPDATE_RECORD (
    ROW_ID         VARCHAR2(255),
    OPERATION_CODE VARCHAR2(255),
    OPERATION_DATE DATE,
    HANDLERS       VARCHAR2(255),
    OPERATION_DATA CLOB,
    OPERATION_TYPE VARCHAR2(255),
    DATA_MAIN_ID   VARCHAR2(255),
    REMARK         VARCHAR2(255),
    ORG_ID         VARCHAR2(255)
);

CREATE TABLE CX_UPDATE_RECORD (
    ROW_ID         VARCHAR2(255),
    OPERATION_CODE VARCHAR2(255),
    OPERATION_DATE DATE,
    HANDLERS       VARCHAR2(255),
    OPERATION_DATA CLOB,
    OPERATION_TYPE VARCHAR2(255),
    DATA_MAIN_ID   VARCHAR2(255),
    REMARK         VARCHAR2(255),
    ORG_ID         VARCHAR2(255)
);

CREATE TABLE CX_PACT_BRAND (
    PACT_ID     VARCHAR2(255),
    BRAND       VARCHAR2(255),
    SETTLE_RATE NUMBER(20, 6)
);

CREATE TABLE CX_FREE_BALANCE (
    APPLYER_ID    VARCHAR2(255),
    SUPPLIER_ID   VARCHAR2(255),
    INIT_AMOUNT   NUMBER(20, 6),
    EXTEND_AMOUNT NUMBER(20, 6),
    USE_AMOUNT    NUMBER(20, 6)
);

-- Price adjustments for a customer, area, big area or channel.
CREATE TABLE CX_PRICE_ADJUST (
    ROW_ID        VARCHAR2(255),
    ORG_ID        VARCHAR2(255),
    CONTROL_SCOPE VARCHAR2(255),
    START_DATE    DATE,
    END_DATE      DATE,
    CREATE_DT     DATE
);

CREATE TABLE CX_PR_ADJDETAIL (
    ROW_ID        VARCHAR2(255),
    ADJUSTMENT_ID VARCHAR2(255),
    PRODUCT_ID    VARCHAR2(255),
    CUSTOMER_ID   VARCHAR2(255),
    AREA_ID       VARCHAR2(255),
    BIGAREA_ID    VARCHAR2(255),
    CHANNEL_ID    VARCHAR2(255),
    START_DATE    DATE,
    END_DATE      DATE,
    PRICE         NUMBER(20, 6),
    DISCOUNT      NUMBER(20, 6),
    MARKUP        NUMBER(20, 6),
    NUMBER_FROM   NUMBER(20, 6),
    NUMBER_TO     NUMBER(20, 6)
);

-- Organizations, partners (dealers), their people and addresses.
CREATE TABLE CX_ORGANIZATION (
    ID                   VARCHAR2(255),
    ORG_PREFIX           VARCHAR2(255),
    ORG_NAME             VARCHAR2(255),
    ORG_TITLE            VARCHAR2(255),
    ORG_PHONE            VARCHAR2(255),
    STATE                VARCHAR2(255),
    ORG_ID               VARCHAR2(255),
    ORG_DOMAIN           VARCHAR2(255),
    GWURL                VARCHAR2(255),
    PARTNER_SHORT_CODE   VARCHAR2(255),
    PARTNER_LONG_CODE    VARCHAR2(255),
    PROVINCE             VARCHAR2(255),
    CITY                 VARCHAR2(255),
    APPLY_DATE           DATE,
    EFFECTIVE_START_DATE DATE,
    EFFECTIVE_END_DATE   DATE,
    REMARK               VARCHAR2(255),
    OPINION              VARCHAR2(255),
    BELONG_TO_TCBJ       VARCHAR2(1)
);

CREATE TABLE CX_ORGANIZATION_PARTNER (
    ROW_ID     VARCHAR2(255),
    ORG_ID     VARCHAR2(255),
    PARTNER_ID VARCHAR2(255)
);


CREATE TABLE CX_AWK_PARTNER (
    ROW_ID                 VARCHAR2(255),
    NAME                   VARCHAR2(255),
    EXTERNALCODE           VARCHAR2(255),
    MASTER_OU_ID           VARCHAR2(255),
    PARPARTNERID           VARCHAR2(255),
    REGIONID               VARCHAR2(255),
    DISTRICTID             VARCHAR2(255),
    CHANNELTYPE            VARCHAR2(255),
    PARTNERLEVEL           VARCHAR2(255),
    PRICEDECIMALDIGITS     VARCHAR2(255),
    TRANSPORTPERIOD        VARCHAR2(255),
    SHIPPRIORITY           VARCHAR2(255),
    DEFAULTORDERTYPE       VARCHAR2(255),
    SHIPFROZENFLAG         VARCHAR2(255),
    TAXCODE                VARCHAR2(255),
    DEFAULTCURRENCYCD      VARCHAR2(255),
    SETTLEMODE             VARCHAR2(255),
    DELIVERYCODE           VARCHAR2(255),
    CREDITMANAGEFLAG       VARCHAR2(255),
    CITYMANAGERID          VARCHAR2(255),
    RELATED_DELEAR_ID      VARCHAR2(255),
    CSN                    VARCHAR2(255),
    ALIASNAME              VARCHAR2(255),
    REGMANAGERID           VARCHAR2(255),
    DISMANAGERID           VARCHAR2(255),
    MARKETREPID            VARCHAR2(255),
    ATTRIB_21              VARCHAR2(255),
    X_BHJS_FLG             VARCHAR2(255),
    COUNTRY                VARCHAR2(255),
    PROVINCE               VARCHAR2(255),
    CITY                   VARCHAR2(255),
    COUNTY                 VARCHAR2(255),
    CREDITLEVEL            VARCHAR2(255),
    STARTDATE              DATE,
    ENDDATE                DATE,
    BILLTYPE               VARCHAR2(255),
    INVOICEFROZENFLAG      VARCHAR2(255),
    ORDERFROZENFLAG        VARCHAR2(255),
    X_JSKC_FLG             VARCHAR2(255),
    X_XSKC_FLG             VARCHAR2(255),
    ORGTYPE                VARCHAR2(255),
    PURCHASEMODE           VARCHAR2(255),
    DEFAULTRETURNORDERTYPE VARCHAR2(255),
    STOCKRECEIVETYPECODE   VARCHAR2(255),
    TAXREGISTRYNO          VARCHAR2(255),
    TAXREGISTRATIONNUMBER  VARCHAR2(255),
    REPORTFLAG             VARCHAR2(255),
    COMPANYFAX             VARCHAR2(255),
    COMPANYPHONE           VARCHAR2(255),
    COMPANYADDRESS         VARCHAR2(255),
    GIFTCTRLMODE           VARCHAR2(255),
    THCJGIFTBALANCE        VARCHAR2(255),
    NOTHINGCANORDERFLG     VARCHAR2(255),
    PACKCTRLFLG            VARCHAR2(255),
    ZXBZSFLG               VARCHAR2(255),
    CREATE_DT              DATE,
    CREATOR_ID             VARCHAR2(255),
    LASTUPDATE_DT          DATE
);

CREATE VIEW CX_AWK_PARTNERLIST_VIEW AS SELECT * FROM CX_AWK_PARTNER;

-- A partner's accounts: the partners and the dealer they are related to.
CREATE VIEW CX_AWK_PRTNR_ACCOUNTLIST_VIEW AS SELECT ROW_ID AS PARTNERID, RELATED_DELEAR_ID FROM CX_AWK_PARTNER;

CREATE TABLE CX_AWK_PERSON (
    ROW_ID      VARCHAR2(255),
    PARTNER_ID  VARCHAR2(255),
    FULLNAME    VARCHAR2(255),
    PHONENUMBER VARCHAR2(255),
    USER_ID     VARCHAR2(255)
);

CREATE TABLE CX_AWK_PARTNER_ADDRESS (
    ROW_ID            VARCHAR2(255),
    PARTNER_ID        VARCHAR2(255),
    STATE             VARCHAR2(255),
    CITY              VARCHAR2(255),
    COUNTY            VARCHAR2(255),
    ADDRESS           VARCHAR2(255),
    POSTALCODE        VARCHAR2(255),
    DEFPERID          VARCHAR2(255),
    DEFPERPHONE       VARCHAR2(255),
    HARVEST_WAREHOUSE VARCHAR2(255),
    DIS_DELEAR_ID     VARCHAR2(255)
);

-- The people of a partner org (YY's view).
CREATE VIEW CX_AWK_PRTNR_CONTACTLIST_VIEW AS SELECT ROW_ID, FULLNAME, PARTNER_ID AS PARTNERORGID FROM CX_AWK_PERSON;

-- Dealers as the interface creates them, and their delivery addresses.
CREATE TABLE CX_DEALER (
    ROW_ID                  VARCHAR2(255),
    NAME                    VARCHAR2(255),
    SHORT_NAME              VARCHAR2(255),
    NO                      VARCHAR2(255),
    PARTNER_LEVEL_CODE      VARCHAR2(255),
    SALE_CHANNEL_CODE       VARCHAR2(255),
    BIG_AREA_CODE           VARCHAR2(255),
    AREA_CODE               VARCHAR2(255),
    BIG_AREA_MANAGER_ID     VARCHAR2(255),
    AREA_MANAGER_ID         VARCHAR2(255),
    CITY_MANAGER_ID         VARCHAR2(255),
    PROVINCE_CODE           VARCHAR2(255),
    CITY_CODE               VARCHAR2(255),
    START_DT                DATE,
    END_DT                  DATE,
    CREDIT_LEVEL_CODE       VARCHAR2(255),
    IS_CREDIT_MANANGED      VARCHAR2(255),
    SETTLEMENT_MODE_CODE    VARCHAR2(255),
    PURCHASE_SALE_CODE      VARCHAR2(255),
    SALE_TAX                VARCHAR2(255),
    ORDER_TYPE_CODE         VARCHAR2(255),
    RTN_ORDER_TYPE_CODE     VARCHAR2(255),
    IS_STOCK_RECEIVED       VARCHAR2(255),
    DELIVERY_LEVEL_CODE     VARCHAR2(255),
    IS_ORDER_FREEZED        VARCHAR2(255),
    IS_DELIVER_FREEZED      VARCHAR2(255),
    INVOICE_TYPE_CODE       VARCHAR2(255),
    IS_INVOICE_FREEZED      VARCHAR2(255),
    IS_REPORT               VARCHAR2(255),
    IS_STOCK_SHOW           VARCHAR2(255),
    TRANSPORT_ONLINE_CODE   NUMBER(19),
    DeliveryCode            VARCHAR2(255),
    ADDITIONAL_RATIO        NUMBER,
    IS_ADDITIONAL_CAL       VARCHAR2(255),
    STOCK_RECEIVE_TYPE_CODE VARCHAR2(255),
    GiftCtrlMode            VARCHAR2(255),
    THCJGiftBalance         VARCHAR2(255),
    ZXBZSFLG                VARCHAR2(255),
    NothingCanOrderFlg      VARCHAR2(255),
    PriceDecimalDigits      VARCHAR2(255),
    PackCtrlFlg             VARCHAR2(255),
    ADDRESS                 VARCHAR2(255),
    PARENT_PARTNER_ID       VARCHAR2(255),
    CREATE_DT               DATE,
    CREATOR_ID              VARCHAR2(255),
    LASTUPDATE_DT           DATE,
    LASTUPDATOR_ID          VARCHAR2(255),
    APPLY_TYPE              VARCHAR2(255),
    CREATED_BY              VARCHAR2(255),
    LAST_UPD_BY             VARCHAR2(255),
    DB_LAST_UPD             DATE,
    DB_LAST_UPD_SRC         DATE,
    APPLY_STATE             VARCHAR2(255),
    COUNTRY_CODE            VARCHAR2(255),
    CURRENCY_CODE           VARCHAR2(255),
    ORG_TYPE_CODE           VARCHAR2(255)
);

CREATE TABLE CX_DL_ADDRESS (
    ROW_ID            VARCHAR2(255),
    PARTNER_ID        VARCHAR2(255),
    NAME              VARCHAR2(255),
    TYPE              VARCHAR2(255),
    ADDRESS_TYPE_CODE VARCHAR2(255),
    COUNTRY_CODE      VARCHAR2(255),
    PROVINCE_CODE     VARCHAR2(255),
    CITY_CODE         VARCHAR2(255),
    COUNTY_CODE       VARCHAR2(255),
    ADRESS            VARCHAR2(255),
    CITY_MANAGER_ID   VARCHAR2(255),
    CONTACT_CODE      VARCHAR2(255),
    DefPerPhone       VARCHAR2(255),
    START_DT          DATE,
    END_DT            DATE,
    zip               VARCHAR2(255),
    RECEIVE_TIME_CODE VARCHAR2(255),
    HARVEST_WAREHOUSE VARCHAR2(255),
    PAR_ROW_ID        VARCHAR2(255),
    CREATED_BY        VARCHAR2(255),
    LAST_UPD_BY       VARCHAR2(255),
    DB_LAST_UPD       DATE,
    DB_LAST_UPD_SRC   VARCHAR2(255)
);

-- Sales regions and channels of an org.
CREATE TABLE CX_REGION_MAIN (
    ROW_ID      VARCHAR2(255),
    ORG_ID      VARCHAR2(255),
    PARENT_ID   VARCHAR2(255),
    REGION_NAME VARCHAR2(255),
    REGION_ID   VARCHAR2(255),
    END_DATE    DATE
);

CREATE TABLE CX_CHANNEL_TYPE (
    ROW_ID     VARCHAR2(255),
    PARTNER_ID VARCHAR2(255),
    NAME       VARCHAR2(255)
);

-- Products and which partner may order them from which supplier.
CREATE TABLE CX_AWK_PRODUCT (
    ROW_ID        VARCHAR2(255),
    ORGID         VARCHAR2(255),
    NAME          VARCHAR2(255),
    PRODNO        VARCHAR2(255),
    PRODSPEC      VARCHAR2(255),
    ORDERPRODTYPE VARCHAR2(255),
    PROD_BRAND    VARCHAR2(255),
    SUBTYPE       VARCHAR2(255),
    UNITTYPE      VARCHAR2(255),
    MINUNIT       NUMBER(20, 6),
    PRICE         NUMBER(20, 6),
    EASNO         VARCHAR2(255),
    STATUS        VARCHAR2(255),
    PRODCATALOG   VARCHAR2(255),
    PRODTYPE      VARCHAR2(255),
    PRODLINE      VARCHAR2(255),
    PRODNUM       VARCHAR2(255),
    BARCODE       VARCHAR2(255),
    USETYPE       VARCHAR2(255),
    RECOMMENDFLAG VARCHAR2(255),
    VALUATIONFLAG VARCHAR2(255),
    HIGHLIGHTFLAG VARCHAR2(255),
    DETAIL        VARCHAR2(4000),
    CREATE_DT     DATE,
    CREATOR_ID    VARCHAR2(255),
    LASTUPDATE_DT DATE
);

-- The product list names each product's id PRODUCT_ID too, as the stock lookups read it.
CREATE VIEW CX_AWK_PRODLIST_VIEW AS SELECT P.*, P.ROW_ID AS PRODUCT_ID FROM CX_AWK_PRODUCT P;

CREATE TABLE CX_DISTRIBU_REL (
    PRODUCT_ID   VARCHAR2(255),
    PARTNER_ID   VARCHAR2(255),
    SUPPLIER_ID  VARCHAR2(255),
    INVALID_DATE DATE
);

CREATE TABLE CX_DL_DISTRIBU (
    PRODUCT_CODE_ID VARCHAR2(255),
    DEALER_ID       VARCHAR2(255),
    STOCK_MIN       NUMBER(20, 6),
    STOCK_MAX       NUMBER(20, 6)
);

-- Storages, stock, transfers to EAS and EAS org numbers.
CREATE TABLE CX_AWK_STORAGE (
    ROW_ID        VARCHAR2(255),
    DEALER_ID     VARCHAR2(255),
    STORAGE_CODE  VARCHAR2(255),
    STORAGE_PLACE VARCHAR2(255),
    INVALID_DATE  DATE
);

CREATE TABLE CX_CRM_EAS_ORGID_RELATION (
    CRM_ORG_ID VARCHAR2(255),
    EAS_ORG_ID VARCHAR2(255)
);

CREATE TABLE CX_INT_STANDING (
    ORG_ID      VARCHAR2(255),
    PRODUCT_ID  VARCHAR2(255),
    ENTREPOT_ID VARCHAR2(255),
    QUANTITY    NUMBER(20, 6)
);

CREATE TABLE CX_SALE_ORDER_HEADER_IFACE (
    CRM_ORDER_ID    VARCHAR2(255),
    SOURCE_SYSTEM   VARCHAR2(255),
    TARGET_SYSTEM   VARCHAR2(255),
    TYPE            VARCHAR2(255),
    EAS_IFACE_FLAG  VARCHAR2(255),
    ORG_ID          VARCHAR2(255),
    CUSTOMER_NUMBER VARCHAR2(255),
    CRM_IFACE_FLAG  VARCHAR2(255),
    CRM_PROCESS_MSG VARCHAR2(4000)
);

-- OA sheets (claims, returns) and their product lines.
CREATE TABLE CX_AWK_OA_HEAD_SHEET (
    ROW_ID              VARCHAR2(255),
    STOREID             VARCHAR2(255),
    STORETYPE           VARCHAR2(255),
    TENANTID            VARCHAR2(255),
    APPLYER_ID          VARCHAR2(255),
    SUPPLIER_ID         VARCHAR2(255),
    DT                  DATE,
    STATUS              VARCHAR2(255),
    CLAIM_STATUS        VARCHAR2(255),
    TCBH_SHIPPING_ORDER VARCHAR2(255),
    STORAGE_PLACE       VARCHAR2(255),
    FD_ID               VARCHAR2(255)
);

CREATE TABLE CX_AWK_OA_ITEM_SHEET (
    P_ID           VARCHAR2(255),
    PRODUCT_ID     VARCHAR2(255),
    PRODUCT_NUMBER VARCHAR2(255),
    BATCH_NUM      VARCHAR2(255)
);

-- Points orders of members (Siebel loyalty): what gifts they hold back from stock.
CREATE TABLE CX_ORDER (
    ROW_ID          VARCHAR2(255),
    ORDER_STATUS    VARCHAR2(255),
    OFFER_ID        VARCHAR2(255),
    STORE_ID        VARCHAR2(255),
    MEMBER_ID       VARCHAR2(255),
    DELIVERY_STATUS VARCHAR2(255),
    EXCHANGE_METHOD VARCHAR2(255)
);

CREATE TABLE CX_ORDER_XM (
    PAR_ROW_ID       VARCHAR2(255),
    PRODUCT_ID       VARCHAR2(255),
    PRODUCT_QUANTITY NUMBER(20, 6)
);

CREATE TABLE S_ORG_EXT (
    ROW_ID         VARCHAR2(255),
    PAR_OU_ID      VARCHAR2(255),
    PRTNR_CTGRY_CD VARCHAR2(255),
    PRTNR_FLG      VARCHAR2(255)
);

CREATE TABLE S_LOY_MEMBER (
    ROW_ID       VARCHAR2(255),
    MEM_CLASS_CD VARCHAR2(255)
);

CREATE TABLE S_PROD_INT (
    ROW_ID     VARCHAR2(255),
    X_EAS_CODE VARCHAR2(255)
);

CREATE TABLE S_PROD_INT_X (
    PAR_ROW_ID VARCHAR2(255),
    X_TYPE     VARCHAR2(255)
);

-- Rebates (discounts) and their lines.
CREATE TABLE CX_INT_REBATEMG (
    ROW_ID               VARCHAR2(255),
    ORGANIZATION_ID      VARCHAR2(255),
    DEALER_ID            VARCHAR2(255),
    REBATE_NO            VARCHAR2(255),
    REBATE_YEARS         VARCHAR2(255),
    REBATE_TYPE          VARCHAR2(255),
    REBATE_MONEY         NUMBER(20, 6),
    MONEY_TYPE           VARCHAR2(255),
    PRODUCT_TYPE         VARCHAR2(255),
    INDENT_MONEY_PERCENT NUMBER(20, 6),
    WITHHELD_MONEY       NUMBER(20, 6),
    STATE                VARCHAR2(255),
    START_DATE           DATE,
    END_DATE             DATE,
    AUDIT_DATE           DATE,
    ISQUOTA_APPROVE      VARCHAR2(255),
    OA_CODE              VARCHAR2(255),
    APPLY_APARTMENT      VARCHAR2(255),
    APPLYER_NAME         VARCHAR2(255),
    AREA_CODE            VARCHAR2(255),
    REMARK               VARCHAR2(255),
    CREATE_DT            DATE
);

CREATE TABLE CX_INT_REBATE (
    ROW_ID          VARCHAR2(255),
    REBATE_ID       VARCHAR2(255),
    INDENT_APPLY_ID VARCHAR2(255),
    ORDER_NO        VARCHAR2(255),
    WITHHELD_MONEY  NUMBER(20, 6),
    REVOKEDT        DATE,
    CREATE_DT       DATE
);

-- What a web user may see: the CRM user behind it, the dealers and regions of a staff member.
CREATE TABLE CX_WEB_USER_LINK (
    WEB_ID     VARCHAR2(255),
    WEB_ORG_ID VARCHAR2(255),
    USER_ID    VARCHAR2(255)
);

CREATE TABLE CX_STAFF_DEALER (
    USER_ID    VARCHAR2(255),
    PARTNER_ID VARCHAR2(255),
    END_DATE   DATE
);

CREATE TABLE CX_STAFF_REGION (
    USER_ID    VARCHAR2(255),
    REGION_ID  VARCHAR2(255),
    START_DATE DATE,
    END_DATE   DATE
);

-- Store orders, booking orders, purchase (stuff) orders and points exchange orders awaiting approval.
CREATE TABLE CX_SHOPPE_APPLY (
    ROW_ID      VARCHAR2(255),
    DEALER_ID   VARCHAR2(255),
    SUPPLIER_ID VARCHAR2(255),
    REGION_ID   VARCHAR2(255),
    NATURE      VARCHAR2(255),
    INDENT_FLAG VARCHAR2(255)
);

CREATE TABLE BOOKING_ORDER (
    ORGID      VARCHAR2(255),
    APPROVERID VARCHAR2(255),
    STATE      VARCHAR2(255)
);

CREATE TABLE ORDER_STUFF_APPLY (
    ORG_ID     VARCHAR2(255),
    APPLYER_ID VARCHAR2(255),
    STATE      VARCHAR2(255)
);

CREATE TABLE CX_AWK_EXCHANGE_ORDER_VIEW (
    OFFERID        VARCHAR2(255),
    ORDERSTATUS    VARCHAR2(255),
    EXCHANGEMETHOD VARCHAR2(255)
);

-- Demand forecasts and the regions they are open to.
CREATE TABLE CX_PREDICT_CONFIG (
    ID           VARCHAR2(255),
    ORG_ID       VARCHAR2(255),
    PREDICT_TYPE VARCHAR2(255),
    STATE        VARCHAR2(255),
    START_DATE   DATE,
    END_DATE     DATE
);

CREATE TABLE CX_PREDICT_CONFIG_CUS_REGION (
    CONFIG_ID   VARCHAR2(255),
    BUSINESS_ID VARCHAR2(255)
);

-- Lists of values: KEY is an H2 keyword, which the clients' URLs lift with NON_KEYWORDS.
CREATE TABLE CX_AWK_LIST_OF_VALUE (
    TYPE       VARCHAR2(255),
    KEY        VARCHAR2(255),
    TEXTS      VARCHAR2(255),
    LOW        VARCHAR2(255),
    ACTIVE_FLG VARCHAR2(1)
);

-- YY's list of values: the text a caller sends (VAL) and its code (NAME).
CREATE VIEW CX_AWK_LOVLIST_VIEW AS SELECT TYPE, TEXTS AS VAL, KEY AS NAME, ACTIVE_FLG FROM CX_AWK_LIST_OF_VALUE;

-- Parameters (customer types, storage places) and their items.
CREATE TABLE CX_AWK_PARAMETER (
    ROW_ID VARCHAR2(255),
    TYPE   VARCHAR2(255)
);

CREATE TABLE CX_AWK_PARAMETER_ITEM (
    PARENT_ID   VARCHAR2(255),
    VAL         VARCHAR2(255),
    DESCRIPTION VARCHAR2(255),
    ORDER_BY    NUMBER(20, 6)
);

-- Messages sent to RabbitMQ.
CREATE TABLE CX_MQ_LOG (
    ROW_ID        VARCHAR2(255),
    ORG_ID        VARCHAR2(255),
    EXCHANGE_NAME VARCHAR2(255),
    RK_NAME       VARCHAR2(255),
    QUEUE_NAME    VARCHAR2(255),
    MQ_MSG        CLOB,
    PROC_TIME     DATE,
    PROC_RES      VARCHAR2(255),
    MQ_TYPE       VARCHAR2(255),
    RTY_TIMES     NUMBER(10),
    CLASS_NAME    VARCHAR2(255),
    METHOD_NAME   VARCHAR2(255)
);
