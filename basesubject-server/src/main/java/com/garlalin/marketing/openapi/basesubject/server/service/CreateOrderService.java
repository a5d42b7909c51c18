/*
 * Creates, reads and edits order applications together with their line items. addOrder checks the
 * request, checks that the user, partner, address and an active contract all exist, and fills the
 * order header from the partner and address rows. It then builds items from the products this
 * partner may order, prices them through getPrAdjdetail and calculateProductPrices, and saves the
 * header and items. updateOrder repeats the item building and pricing for a draft order and
 * replaces its lines. queryOrder returns an order with its lines, status history and logistics
 * fetched over HTTP. Every public entry point adds messages to an error list supplied by the
 * caller, and a non-empty list turns the response into a failure with code 1.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.alibaba.nacos.client.utils.StringUtils;
import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.CreateOrderRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CreateOrderResponse;
import com.garlalin.marketing.openapi.basesubject.server.common.ConfigFactory;
import com.garlalin.marketing.openapi.basesubject.server.common.RequestHelper;
import com.garlalin.marketing.openapi.basesubject.server.entity.Contract;
import com.garlalin.marketing.openapi.basesubject.server.entity.OrderApplyData;
import com.garlalin.marketing.openapi.basesubject.server.entity.OrderApplyItemData;
import com.garlalin.marketing.openapi.basesubject.server.enums.PriceFormula;
import com.garlalin.util.Beans;
import com.garlalin.util.DateUtils;
import com.garlalin.util.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring singleton bean. It keeps no per-request state: each call works only with its own locals
 * and the caller's error list.
 */
@Service
public class CreateOrderService {

    /**
     * The only data-access handle used here, for selects, entity saves and updates, and the raw
     * delete in updateOrder.
     */
    @Autowired
    Repository repository2;

    /**
     * 新增订单
     */
    @Transactional(propagation = Propagation.REQUIRED)
    public BaseResponse<CreateOrderResponse> addOrder(ArrayList<String> error, BaseRequest<CreateOrderRequest> request) {
        // Created first so every early return through retResponse can still carry the collected
        // error messages.
        CreateOrderResponse rep = new CreateOrderResponse();
        CreateOrderRequest req = request.getRequest();

        // Only the raw request values are read here. Blank checks below trim them, but the
        // untrimmed values are what later queries bind.
        String orgId = req.getOrgId();
        String partnerId = req.getPartnerId();
        String userId = req.getUserId();
        String addressId = req.getAddressId();
        ArrayList<HashMap<String, String>> products = req.getProducts();
        // Reassigned before each query below, so no query inherits another query's parameters.
        List<Object> arg = new ArrayList<Object>();
        String sql = "";
        // 一、参数必填和简单校验
        if (orgId == null || orgId.trim().length() < 1)
            error.add("orgId不能为空");
        // Checks do not stop at the first failure. Each missing field adds its own message, so one
        // response can report them all.
        if (partnerId == null || partnerId.trim().length() < 1)
            error.add("partnerId不能为空");
        if (userId == null || userId.trim().length() < 1)
            error.add("userId不能为空");
        if (addressId == null || addressId.trim().length() < 1)
            error.add("addressId不能为空");
        // Product entries are checked only when the list is present. Otherwise a single message
        // covers the whole list.
        if (products == null || products.size() == 0)
            error.add("products不能为空");
        else {
            // Used as a set keyed "no#type". The same product number under two different types is
            // allowed, but a repeated pair such as "A1#GIFT" twice reports a duplicate.
            HashMap<String, String> map_pro = new HashMap<String, String>();
            // Sums every parseable quantity. It is checked against 1 after the loop, not per
            // entry.
            double allQuantity = 0;
            for (int i = 0; i < products.size(); i++) {
                HashMap<String, String> map = products.get(i);
                String no = map.get("no");
                String type = map.get("type");
                String quantity = map.get("quantity");
                // Only the first failing rule of an entry is reported, in this order: number,
                // type, quantity present, type value, then quantity format.
                if (no == null || no.length() < 1)
                    error.add("产品编号不能为空");
                else if (type == null || type.length() < 1)
                    error.add("产品(" + no + ")类型不能为空");
                else if (quantity == null || quantity.length() < 1)
                    error.add("产品(" + no + ")数量不能为空");
                else if (!"PRODUCT".equals(type) && !"GIFT".equals(type) && !"MATERIAL".equals(type)) {
                    error.add("产品(" + no + ")类型只能为(PRODUCT,GIFT,MATERIAL)");
                } else {
                    try {

                        // Double.parseDouble accepts decimals and negative values. A non-numeric
                        // text such as "two" throws, and the catch records a format error for that
                        // product.
                        double parseDouble = Double.parseDouble(quantity);
                        allQuantity += parseDouble;
                        if (map_pro.get(no + "#" + type) != null)
                            error.add("产品(" + no + ")存在重复");
                        else
                            map_pro.put(no + "#" + type, no + "#" + type);

                    } catch (Exception e) {
                        error.add("产品(" + no + "),数量格式有误");
                    }
                }
            }
            // Applies to the total only. For example, quantities "0.4" and "0.5" pass one by one
            // but sum to 0.9 and fail here, and "-2" plus "3" sums to 1 and passes.
            if (allQuantity < 1) {
                error.add("下单产品的总数量不能为0");
            }
        }
        // 二、查询校验
        sql = "select * from CX_AWK_PERSON where row_id=?";
        // This lookup runs even when step one already failed, so a missing user is reported in the
        // same response as any field errors.
        arg = new ArrayList<Object>();
        arg.add(userId);
        // The user must match exactly one row. That row is read again at the end for the order's
        // contact phone and name.
        List<Map> userList = repository2.selectList(sql, arg, Map.class);
        if (userList.size() != 1) {
            error.add("该用户(" + userId + "),不存在");
        }
        // First early return. Past this point orgId, partnerId, userId, addressId and products are
        // all present and every quantity parses, which the orgId.equals call and the later
        // Double.parseDouble calls rely on.
        if (error.size() > 0)
            return retResponse(error, rep);
        // 三、大客户必须存在，才能创建订单
        sql = "select * from CX_AWK_PARTNER where MASTER_OU_ID=? and row_id=?";
        arg = new ArrayList<Object>();
        arg.add(orgId);
        arg.add(partnerId);
        // The partner must have partnerId as its row id and orgId as its master unit. Exactly one
        // row is required because partnerList.get(0) becomes the customer row for the header
        // fields and for pricing.
        List<Map> partnerList = repository2.selectList(sql, arg, Map.class);
        if (partnerList.size() != 1) {
            error.add("该经销商(" + partnerId + "),不存在");
        }
        // An organisation cannot order from itself. The applier must differ from orgId, which is
        // also used as the supplier.
        if (orgId.equals(partnerId)) {
            error.add("该经销商(" + partnerId + "),不能创建订单");
        }
        // 四、校验地址是否都存在
        sql = "select * from CX_AWK_PARTNER_ADDRESS where PARTNER_ID=? and ROW_ID=?";
        arg = new ArrayList<Object>();
        arg.add(partnerId);
        arg.add(addressId);
        // The address must belong to this partner. Its single row is used later to fill the
        // shipping fields.
        List<Map> addressList = repository2.selectList(sql, arg, Map.class);
        if (addressList.size() != 1) {
            error.add("该经销商地址ID(" + addressId + "),不存在");
        }
        // Second early return. After it, partnerList, addressList and userList each hold exactly
        // one row.
        if (error.size() > 0)
            return retResponse(error, rep);

        // 五、组建订单对象
        OrderApplyData orderApply = new OrderApplyData();
        // 32-character hexadecimal id (a UUID with its dashes removed). It is also written into
        // every item's order id and returned to the caller.
        orderApply.setId(UUID.randomUUID().toString().replace("-", ""));
        orderApply.setCreateDt(new Date());
        orderApply.setCreatorId(userId);
        orderApply.setLastUpdateDt(new Date());
        orderApply.setLastUpdatorId(userId);
        orderApply.setOrgId(orgId);
        orderApply.setApplyerId(partnerId);
        // 供应商和OrgId相同
        orderApply.setSupplierId(orgId);
        // 1.合同号，查找生效合同，大客户取合同
        sql = "select * from CX_PACT_MAIN where PACT_STATE='1' and FIRST__PARTY=? and SECOND_PARTY=? and START_DATE<=? and END_DATE>=?";
        // Finds a contract in state '1' between orgId as first party and partnerId as second
        // party, with the current date inside its start and end dates.
        arg = new ArrayList<Object>();
        arg.add(orgId);
        arg.add(partnerId);
        arg.add(new Date());
        arg.add(new Date());
        List<Contract> list = repository2.selectList(sql, arg, Contract.class);
        // Without an active contract there is nothing to price against, so the method returns at
        // once with this single additional error.
        if (list.size() < 1) {
            error.add("该经销商(" + partnerId + ")没有生效的合同,不能创建订单");
            return retResponse(error, rep);
        }
        // If several contracts match, the first row returned is used. The query sets no order, so
        // which row that is depends on the database.
        Contract contract = list.get(0);

        orderApply.setContractNo(contract.getPactNo());

        // 2.预计到货时间，大客户维护
        Map customer = partnerList.get(0);
        // Set before the arrival date is tried, so this flag is filled even when the date step
        // fails.
        orderApply.setIsReport("N");
        try {
            Object transportPeriod = customer.get("TRANSPORTPERIOD");
            // A missing TRANSPORTPERIOD becomes the text "null", and parseInt throws. The catch
            // prints the trace and leaves the predicted arrival date unset, and the order
            // continues.
            int days = Integer.parseInt(String.valueOf(transportPeriod));
            orderApply.setPredictArriveDt(DateUtils.getDateAfter(new Date(), days));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 3.大客户优先信息，大客户维护
        orderApply.setDeliveryLevelCode((String) customer.get("SHIPPRIORITY"));
        // 4.订单类型，大客户维护
        orderApply.setOrderTypeCode((String) customer.get("DEFAULTORDERTYPE"));
        // 5.是否发货冻结，大客户维护
        orderApply.setIsDeliveryFreezed((String) customer.get("SHIPFROZENFLAG"));
        // 6.税金编码，大客户维护
        orderApply.setTaxCode((String) customer.get("TAXCODE"));
        // 7.区域，大客户维护，REGIONID不空时取REGIONID，否则取DISTRICTID
        if (customer.get("REGIONID") != null)
            orderApply.setAreaCode((String) customer.get("REGIONID"));
        else
            orderApply.setAreaCode((String) customer.get("DISTRICTID"));
        // 8.币种，大客户维护
        orderApply.setCurrencyCode((String) customer.get("DEFAULTCURRENCYCD"));
        // 9.结算方式，大客户维护
        orderApply.setSettlementModeCode((String) customer.get("SETTLEMODE"));
        // 10.配送方式，大客户维护
        orderApply.setDeliveryCode((String) customer.get("DELIVERYCODE"));
        // 11.信用是否管控，大客户维护
        orderApply.setIsCreditManaged((String) customer.get("CREDITMANAGEFLAG"));
        // 12.业务员，大客户维护
        orderApply.setSalesman((String) customer.get("CITYMANAGERID"));
        // 13.相关经销商，大客户维护
        orderApply.setRelatedApplyerId((String) customer.get("related_delear_id"));
        // 14.分销类型，大客户维护
        orderApply.setSaleDistribution((String) customer.get("PARTNERLEVEL"));
        // 未取到业务员时，重新取业务员和分销类型
        if (null == orderApply.getSalesman() || "".equals(orderApply.getSalesman().trim())
                || orderApply.getSalesman().trim().toLowerCase().equals("null")) {
            // Reached when the salesman is null, blank, or the word "null" in any letter case. The
            // salesman and the distribution type are then both set from the customer columns
            // again.
            orderApply.setSalesman((String) customer.get("CITYMANAGERID"));
            orderApply.setSaleDistribution((String) customer.get("PARTNERLEVEL"));
        }
        // State "0" is the only state updateOrder accepts, so every new order starts out editable.
        orderApply.setState("0");
        orderApply.setNature("1");

        // 16.子订单，构建订单子项信息
        // 自动获取大客户到覆盖范围的产品品牌信息
        List<Map> partnerProducts = getPartnerProducts(partnerId, orgId, true);

        // Keyed "ORDERPRODTYPE#PRODNO", with type first. This is the reverse of the validation
        // key, and the lookup below builds "type#no" to match it. If two rows share a key, the
        // later row in PRODNO order replaces the earlier one.
        HashMap<String, Map> proMap = new HashMap<String, Map>();
        for (Map map : partnerProducts) {
            String ptype = map.get("ORDERPRODTYPE") == null ? "" : map.get("ORDERPRODTYPE").toString();
            String pno = map.get("PRODNO") == null ? "" : map.get("PRODNO").toString();
            proMap.put(ptype + "#" + pno, map);
        }
        // New totals, separate from the validation total. They are summed from the priced items,
        // so products that were not found add nothing.
        double allQuantity = 0, allTotalMoney = 0;
        ArrayList<OrderApplyItemData> arrayList = new ArrayList<OrderApplyItemData>();
        for (int i = 0; i < products.size(); i++) {
            HashMap<String, String> hashMap = products.get(i);
            Map map = proMap.get(hashMap.get("type") + "#" + hashMap.get("no"));

            // Cannot throw here, because any quantity that failed to parse made step one add an
            // error and return early.
            double quantity = Double.parseDouble(hashMap.get("quantity"));
            // A product the partner may not order adds an error, but the loop goes on so every
            // missing product is reported. The error check just before saving then stops the
            // order.
            if (map == null) {
                error.add("该产品不存在(" + hashMap.get("no") + "),产品类型(" + hashMap.get("type") + ")");
            } else {
                // A missing PRICE gives 0 and a missing MINUNIT gives 1. This list price becomes
                // both the base price and the starting price that calculateProductPrice reads.
                double price = Double.parseDouble(map.get("PRICE") == null ? "0" : map.get("PRICE").toString());
                double minUnit = Double.parseDouble(map.get("MINUNIT") == null ? "1" : map.get("MINUNIT").toString());
                OrderApplyItemData oit = new OrderApplyItemData();
                oit.setId(UUID.randomUUID().toString().replace("-", ""));

                oit.setBrand((String) map.get("PROD_BRAND"));
                oit.setSubType((String) map.get("subType"));
                oit.setCreated(new Date());
                oit.setCreatedBy("0-1");
                oit.setLastUpd(new Date());
                oit.setLastUpdBy("0-1");
                oit.setModificationNum(1L);
                oit.setConflictId("0");
                oit.setCreateDt(new Date());
                oit.setCreatorId(userId);
                // Links the item to the header id generated above. The header must therefore get
                // its id before any item is built.
                oit.setOrderApplyId(orderApply.getId());
                oit.setLastUpdateDt(new Date());
                oit.setLastUpdatorId(userId);
                oit.setProductId((String) map.get("ROW_ID"));
                // Placeholders. Pricing always sets actPrice, but it sets money only when an
                // adjustment detail applies, so items priced by rate alone are saved with money 0.
                oit.setActPrice(0D);
                oit.setActQuantity(quantity);
                oit.setDbLastUpd(new Date());
                oit.setQuantity(quantity);
                oit.setMoney(0D);
                oit.setPrice(price);
                oit.setDbLastUpdSrc("abc");
                oit.setUnitCode((String) map.get("UNITTYPE"));
                oit.setNo((String) map.get("PRODNO"));
                oit.setSpec((String) map.get("PRODSPEC"));
                oit.setPriceFormula("");
                oit.setBasePrice(price);
                oit.setMinUnit(minUnit);
                oit.setIsFree("否");
                oit.setActivityFlag("0");
                oit.setOfferPrice(0D);
                oit.setItemDiscountMoney(0D);
                oit.setItemFullDiscountMoney(0D);
                oit.setItemNetDiscountMoney(0D);
                arrayList.add(oit);
            }
        }

        // 计算订单项的价格
        List<Map> prAdjdetail = getPrAdjdetail(customer, orgId, DateUtils.now());
        // PRICEDECIMALDIGITS defaults to 1 when absent and is passed through as the precision for
        // MathUtils.m2 in the rate-based price.
        int precision = Integer
                .parseInt(customer.get("PRICEDECIMALDIGITS") == null ? "1" : customer.get("PRICEDECIMALDIGITS").toString());
        // Changes the items in place, replacing price, actPrice, offerPrice, priceFormula and
        // possibly money. The totals below must therefore be summed after this call.
        calculateProductPrices(contract, arrayList, prAdjdetail, precision, orgId);
        for (int i = 0; i < arrayList.size(); i++) {
            OrderApplyItemData oit = arrayList.get(i);
            // Total money is the unrounded sum of price times quantity. For example, 12.5 × 4 plus
            // 3 × 2 gives 56.0.
            allQuantity += oit.getQuantity();
            allTotalMoney += oit.getPrice() * oit.getQuantity();
        }

        // 8.地址信息
        HashMap<String, String> map_ProvinceCode = getLovMap("STATE_ABBREV", orgId, null);// 省份编码
        // Each lookup maps a code (KEY) to its display text (TEXTS). An address code missing from
        // a table leaves that field null.
        HashMap<String, String> map_CityCode = getLovMap("TCBJ_CITY", orgId, null);// 城市
        HashMap<String, String> map_CountyCode = getLovMap("COUNTY", orgId, null);// 区县
        // The one address row checked in step four.
        Map address = addressList.get(0);

        orderApply.setProvince(map_ProvinceCode.get(address.get("STATE") == null ? "" : address.get("STATE").toString())); // 省份
        orderApply.setCity(map_CityCode.get(address.get("CITY") == null ? "" : address.get("CITY").toString())); // 城市
        orderApply.setCounty(map_CountyCode.get(address.get("COUNTY") == null ? "" : address.get("COUNTY").toString())); // 区县
        orderApply.setContacts((String) address.get("DEFPERID")); // 收货联系人
        orderApply.setPhone((String) address.get("DefPerPhone")); // 收货电话
        orderApply.setShippingAddress((String) address.get("ADDRESS")); // 收货地址
        orderApply.setExpectDate((String) address.get("POSTALCODE")); // 邮编
        orderApply.setStoragePlace((String) address.get("HARVEST_WAREHOUSE")); // 收货仓库
        orderApply.setDisApplyerId((String) address.get("Dis_delear_id")); // 分销商

        // 9.下单信息和合计信息
        orderApply.setNewExchangeOrder("0");
        // The one user row checked in step two supplies the ordering contact.
        orderApply.setOrderPhone((String) userList.get(0).get("PHONENUMBER"));
        orderApply.setOrderContacts((String) userList.get(0).get("FULLNAME"));

        orderApply.setFreeGiftTotal(0D);
        orderApply.setDiscountTotalMoney(0D);
        orderApply.setActGiftQuantity(0D);
        orderApply.setGiftQuantity(0D);
        // Header quantity and money come from the priced items. Remaining money starts equal to
        // the total, since nothing has been paid.
        orderApply.setQuantity(allQuantity);
        orderApply.setTotalMoney(allTotalMoney);
        orderApply.setRemainMoney(allTotalMoney);

        // 10.其它工程信息
        orderApply.setCreatedBy("0-1");
        orderApply.setLastUpdBy("0-1");
        orderApply.setCreated(new Date());
        orderApply.setLastUpd(new Date());
        orderApply.setDistributionType("NORMAL");// 分销类型
        orderApply.setDbLastUpdSrc("abc");
        orderApply.setDbLastUpd(new Date());
        orderApply.setSource("接口");
        orderApply.setReturnedMoney(0D);
        orderApply.setRetunsOvertopMoney(0D);
        orderApply.setDiscountMoney(0D);
        orderApply.setFineMoney(0D);
        orderApply.setModificationNum(1L);

        // 校验数据
        if (error.size() > 0)
            return retResponse(error, rep);

        // 八、保存主订单和子订单信息
        repository2.saveEntity(orderApply);
        // Items are saved after the header inside the REQUIRED transaction. By Spring's default, a
        // runtime exception from any save rolls back the header and all items together.
        for (OrderApplyItemData oaid : arrayList) {
            repository2.saveEntity(oaid);
        }
        System.out.println(orderApply);

        // The response echoes the saved header. The order number is read back but is not set
        // anywhere in this method.
        rep.setQuantity(orderApply.getQuantity());
        rep.setTotalMoney(orderApply.getTotalMoney());
        rep.setOrderStatus(orderApply.getState());

        rep.setCreateDt(DateUtils.dateToStr(orderApply.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
        rep.setId(orderApply.getId());
        rep.setNo(orderApply.getNo());
        rep.setApplyerId(orderApply.getApplyerId());

        rep.setSupplierId(orderApply.getSupplierId());
        // The error list is empty here, so retResponse reports success.
        return retResponse(error, rep);
    }

    /**
     * Shared by addOrder and updateOrder. The error list always goes into tips, and code is set to
     * 1 only when the list is non-empty. On success the code keeps whatever BaseResponse starts
     * with.
     */
    private BaseResponse<CreateOrderResponse> retResponse(ArrayList<String> error, CreateOrderResponse rep) {
        rep.setTips(error);
        BaseResponse<CreateOrderResponse> response = new BaseResponse<CreateOrderResponse>();
        if (error.size() == 0) {
            rep.setMessage("创建成功");
        } else {
            rep.setMessage("创建失败");
            response.setCode(1);
        }
        response.setData(rep);
        return response;
    }


    /**
     * 工具，lov维护的值，取出来,获取KEY和TEXTS（或val指定列）的映射
     */
    private HashMap<String, String> getLovMap(String type, String orgId, String val) {
        // The query filters only by the active flag and TYPE. When two active rows share a KEY,
        // the later row replaces the earlier one in the map.
        HashMap<String, String> map = new HashMap<String, String>();
        List<Map> ls = repository2
                .selectList("select * from CX_AWK_LIST_OF_VALUE where ACTIVE_FLG='Y' AND TYPE='" + type + "'", new ArrayList<Object>(), Map.class);
        for (Map m : ls) {
            String KEY = m.get("KEY") == null ? "" : m.get("KEY").toString();
            String TEXTS = m.get("TEXTS") == null ? "" : m.get("TEXTS").toString();
            // When val names a column, that column is used instead of TEXTS. For example, pricing
            // passes "LOW" to map each sub-type key to its rate. A null column value becomes "".
            if (val != null)
                TEXTS = m.get(val) == null ? "" : m.get(val).toString();
            map.put(KEY, TEXTS);
        }
        return map;
    }

    /**
     * 获取直接上级经销商及其销售产品，如果传参要求验证有效期，则只返回有效的
     *
     * @param applyId   下级大客户ID
     * @param supplierId 上级大客户ID
     * @param isvalid   是否只返回有效期内的分销关系
     */
    public List<Map> getPartnerProducts(String applyId, String supplierId, boolean isvalid) {
        // Loads the supplier's own partner row. The supplier's parent determines which join is
        // needed.
        ArrayList<Object> partnerArg = new ArrayList<Object>();
        partnerArg.add(supplierId);
        List<Map> ls = repository2.selectList("select a.* from CX_AWK_PARTNER a where row_id=?", partnerArg, Map.class);
        // Without exactly one supplier row no products are returned, so addOrder and updateOrder
        // report every requested product as not existing.
        if (ls.size() != 1)
            return new ArrayList<Map>();

        StringBuffer hql = new StringBuffer();
        // 无上级经销商时只查分销关系表，否则还需关联经销商分销表
        if (ls.get(0).get("PARPARTNERID") == null) {
            // A supplier with no parent partner is limited only by the distribution relation.
            // Otherwise the product must also appear in CX_DL_DISTRIBU for that supplier as the
            // dealer.
            hql.append(
                    "select a.* from CX_AWK_PRODUCT a ,CX_DISTRIBU_REL c where a.row_id=c.PRODUCT_ID and c.PARTNER_ID=? and c.SUPPLIER_ID=? ");
        } else {
            hql.append(
                    "select a.* from CX_AWK_PRODUCT a ,CX_DISTRIBU_REL c,CX_DL_DISTRIBU b where a.row_id=c.PRODUCT_ID and b.PRODUCT_CODE_ID=a.row_id and b.DEALER_ID=c.SUPPLIER_ID and c.PARTNER_ID=? and c.SUPPLIER_ID=? ");
        }
        // nvl replaces a null INVALID_DATE with sysdate+1, so a relation with no end date always
        // counts as valid. Others must end after the current time.
        if (isvalid) {
            hql.append(" and nvl(c.INVALID_DATE,sysdate+1)>to_date('" + DateUtils.getDate(new Date(), "yyyy-MM-dd HH:mm:ss")
                    + "','yyyy-MM-dd HH24:mi:ss') ");
        }
        hql.append(" and orgId=?");
        hql.append(" and a.STATUS!='Inactive'");
        // Sorting by PRODNO decides which duplicate row survives when callers key the result into
        // a map.
        hql.append(" and a.PRODNO is not null order by a.PRODNO ");
        // The binding order follows the placeholders: applyId to c.PARTNER_ID, supplierId to
        // c.SUPPLIER_ID, then supplierId again to orgId.
        ArrayList<Object> arg = new ArrayList<Object>();
        arg.add(applyId);
        arg.add(supplierId);
        arg.add(supplierId);
        return repository2.selectList(hql.toString(), arg, Map.class);
    }

    /**
     * 计算产品价格
     */
    public void calculateProductPrices(Contract contract, ArrayList<OrderApplyItemData> products, List<Map> adjdetails,
                                       Integer precision, String orgId) {
        // Without a contract or an item list no price is changed, and items keep their list price.
        if (contract == null || products == null)
            return;
        // 产品子类的费率
        HashMap<String, String> lovMap = getLovMap("TCBJ_PRODUCT_SUB_TYPE", orgId, "LOW");
        // A null detail list is treated as empty, so every item falls through to rate-only
        // pricing.
        adjdetails = adjdetails == null ? new ArrayList<Map>() : adjdetails;
        for (OrderApplyItemData product : products) {
            boolean hasPrAdjdetail = false;
            for (Map detail : adjdetails) {
                // The first detail whose PRODUCT_ID equals the item's product id is used.
                // getPrAdjdetail returns at most one detail per product key.
                if (product.getProductId().equals(detail.get("PRODUCT_ID").toString())) {
                    hasPrAdjdetail = true;
                    calculateProductPrice(contract, product, detail, precision, lovMap);
                    break;
                }
            }
            if (!hasPrAdjdetail) {
                calculateProductPrice(contract, product, null, precision, lovMap);
            }
        }
    }

    /**
     * Returns at most one price-adjustment detail per product, chosen by control-scope priority,
     * with headers and details both valid on findDate.
     */
    public List<Map> getPrAdjdetail(
            Map customer,
            String supplierId,
            Date findDate
    ) {
        List<Object> args = new ArrayList<Object>();
        StringBuffer HQL = new StringBuffer();
        HQL.append("select * from CX_PRICE_ADJUST p,CX_PR_ADJDETAIL a where a.ADJUSTMENT_ID = p.ROW_ID ");
        // Restricts headers to the supplier only when an id is given. Otherwise headers from every
        // organisation are considered.
        if (StringUtils.isNotEmpty(supplierId)) {
            HQL.append(" and p.ORG_ID = ?");
            args.add(supplierId);
        }
        // A detail applies if it names the customer directly, or if its header's scope is area,
        // bigArea or channel and the customer's region, district or channel type matches. Missing
        // customer values are bound as "" so the placeholder count stays fixed.
        if (Beans.isNotEmpty(customer)) {
            HQL.append(" and (");
            HQL.append(" a.CUSTOMER_ID = ? ");
            args.add(customer.get("ROW_ID"));
            HQL.append(" or (a.AREA_ID = ? and p.control_scope = 'area')");
            args.add(customer.get("REGIONID") == null ? "" : customer.get("REGIONID").toString());
            HQL.append(" or (a.BIGAREA_ID = ? and p.control_scope = 'bigArea')");
            args.add(customer.get("DISTRICTID") == null ? "" : customer.get("DISTRICTID").toString());
            HQL.append(" or (a.CHANNEL_ID = ? and p.control_scope = 'channel')");
            args.add(customer.get("CHANNELTYPE") == null ? "" : customer.get("CHANNELTYPE").toString());
            HQL.append(" )");
        }
        // Both the header window and the detail window must contain findDate. A null END_DATE is
        // replaced with DateUtils.getEndTime(), which is bound in the middle of each triple.
        HQL.append(" and p.START_DATE <= ? and nvl(p.END_DATE,?) >= ? ");
        args.add(findDate);
        args.add(DateUtils.getEndTime());
        args.add(findDate);
        HQL.append(" and a.START_DATE <= ? and nvl(a.END_DATE,?) >= ? ");
        args.add(findDate);
        args.add(DateUtils.getEndTime());
        args.add(findDate);
        // Newest headers come first, so among details of equal scope priority the first one met,
        // from the newest header, is kept.
        HQL.append(" order by p.CREATE_DT desc ");
        List<Map> list = repository2.selectList(HQL.toString(), args, Map.class);
        Map<String, Map> productPrAdjdeMap = new HashMap<String, Map>();
        // Replacement needs a strictly higher priority index. For example, rows met in the order
        // area (2) then applyer (3) end with applyer, while two area rows keep the newer one. A
        // null scope counts as "applyer".
        for (Map detail : list) {
            Map map = productPrAdjdeMap.get(detail.get("PRODUCT_ID"));
            // 产品首次出现，或当前控制范围的优先级更高时，才记录该条明细
            if (map == null
                    || controlScopePriorityLevel(detail.get("CONTROL_SCOPE") == null ? "applyer" : detail.get("CONTROL_SCOPE").toString())
                    > controlScopePriorityLevel(map.get("CONTROL_SCOPE") == null ? "applyer" : map.get("CONTROL_SCOPE").toString())
                    ) {
                productPrAdjdeMap.put(detail.get("PRODUCT_ID").toString(), detail);
            }
        }
        // The result order follows the HashMap and is not specified. Callers match details by
        // product id, not by position.
        List<Map> prAdjdetails = new ArrayList<Map>();
        for (Map value : productPrAdjdeMap.values()) {
            prAdjdetails.add(value);
        }
        return prAdjdetails;
    }

    /**
     * 控制范围的优先级别
     */
    public int controlScopePriorityLevel(String controlScope) {
        // The index is the priority: channel 0, bigArea 1, area 2, applyer 3. An unknown scope
        // gives -1, so it never replaces a known one.
        List<String> priority = Arrays.asList("channel", "bigArea", "area", "applyer");
        return priority.indexOf(controlScope);
    }

    /**
     * 计算产品价格
     */
    private void calculateProductPrice(Contract contract, OrderApplyItemData product, Map adjdetail, Integer precision,
                                       HashMap<String, String> lovMap) {
        // The current item price, which item building set to the list price, serves as the base
        // for every formula below.
        if (contract == null)
            return;
        Double basePrice = (product.getPrice() == null) ? 0 : product.getPrice();
        Double settleRate = null;
        // 判断是否有品牌+费率的计算方式
        List<Map> list = repository2.selectList("select * from CX_PACT_BRAND where PACT_ID='" + contract.getId() + "'", new ArrayList<Object>(), Map.class);
        // The first brand row of this contract whose brand equals the item's brand and whose
        // settle_rate is non-empty supplies the settlement rate. Otherwise the contract rate is
        // used, or 100 when that is absent.
        for (Map map : list) {
            if (map.get("brand").equals(product.getBrand()) && Beans.isNotEmpty(map.get("settle_rate"))) {
                settleRate = Double.parseDouble(map.get("settle_rate").toString());
                break;
            }
        }

        // 如果没有品牌的费率，则取合同的费率
        if (settleRate == null)
            settleRate = (contract.getSettleRate() == null) ? 100.0 : contract.getSettleRate().doubleValue();

        // 判断是否配置了子类的费率
        Double productSubTypeRate = null;
        // The sub-type rate comes from the LOV LOW column. A blank or non-numeric value is
        // ignored, and the settlement rate then applies.
        String subRate = lovMap.get(product.getSubType());
        if (subRate != null && subRate.trim().length() > 0) {
            try {
                productSubTypeRate = Double.valueOf(subRate.trim());
            } catch (Exception e) {

            }
        }
        // A valid sub-type rate overrides the brand or contract rate. Both are still recorded in
        // the price formula text.
        Double rate = (productSubTypeRate != null) ? productSubTypeRate : settleRate;
        if (adjdetail == null) {
            // Rate-only pricing treats the rate as a percentage. For example, base 20 at rate 90
            // gives 18, passed to MathUtils.m2 with the customer precision. Money is not set on
            // this path.
            product.setPrice(MathUtils.m2((basePrice * rate / 100), precision));//按比率计算
            product.setActPrice(product.getPrice());
            product.setPriceFormula(new PriceFormula(basePrice, contract.getPactNo(), settleRate, productSubTypeRate).toString());
        } else {
            // A detail with PRICE set fixes the price outright and ignores all rates. Otherwise
            // DISCOUNT and MARKUP adjust the rate-based price.
            Double price = (adjdetail.get("PRICE") == null) ? null : Double.parseDouble(adjdetail.get("PRICE").toString());
            Double discount = (adjdetail.get("DISCOUNT") == null) ? 0 : Double.parseDouble(adjdetail.get("DISCOUNT").toString());
            Double markup = (adjdetail.get("MARKUP") == null) ? 0 : Double.parseDouble(adjdetail.get("MARKUP").toString());
            Long numberFrom = (adjdetail.get("NUMBER_FROM") == null) ? 0 : Long.parseLong(adjdetail.get("NUMBER_FROM").toString());
            Long numberTo = (adjdetail.get("NUMBER_TO") == null) ? 0 : Long.parseLong(adjdetail.get("NUMBER_TO").toString());
            // Holds the detail's DISCOUNT, whichever of the two branches below runs.
            product.setPenaltyRate(discount);            //存放罚金点
            if (price != null) {                        //统一价格
                product.setPrice(price);
                product.setOfferPrice(price);
                product.setActPrice(product.getPrice());
                product.setPriceFormula(new PriceFormula(basePrice, contract.getPactNo(), adjdetail.get("ROW_ID").toString(), price).toString());
                // Line money is price times quantity, with 2 passed as the scale to
                // MathUtils.multiply.
                product.setMoney(MathUtils.multiply(price, product.getQuantity(), 2));
            } else {            //历史合同和调整价结算，：根据比例结算
                // DISCOUNT is added to the rate in percentage points, and MARKUP is added after
                // scaling. For example, base 20, rate 90, discount 5 and markup 1.5 give 20 × 95 /
                // 100 + 1.5 = 20.5 before m2.
                Double rtnPrice = MathUtils.m2((basePrice * (rate + discount) / 100 + markup), precision);
                product.setPrice(rtnPrice);
                product.setOfferPrice(rtnPrice);

                product.setMoney(MathUtils.multiply(rtnPrice, product.getQuantity(), 2));
                product.setActPrice(product.getPrice());
                product.setPriceFormula(new PriceFormula(basePrice, contract.getPactNo(), settleRate, productSubTypeRate,
                        adjdetail.get("ROW_ID").toString(), discount, markup).toString());
            }
        }
    }

    /**
     * 查询订单，和物流信息
     */
    public BaseResponse<CreateOrderResponse> queryOrder(ArrayList<String> error, BaseRequest<CreateOrderRequest> request) {
        // Builds its own response instead of using retResponse so it can use query wording. The
        // code-1-on-error rule is the same.
        CreateOrderResponse rep = new CreateOrderResponse();
        CreateOrderRequest req = request.getRequest();
        // 一、参数校验
        if (req == null || req.getYwId() == null || req.getYwId().length() < 1)
            error.add("业务ID(ywId)不能为空");
        // The database is read only when the request carried an order id.
        if (error.size() == 0) {
            String sql = "select * from CX_INDENT_APPLY where row_id=?";
            // Looks the order up by row id. A null result means the order does not exist, and the
            // steps below are skipped.
            OrderApplyData orderApplyData = repository2.selectOne(sql, Arrays.asList(req.getYwId()), OrderApplyData.class);
            if (orderApplyData == null)
                error.add("该订单(" + req.getYwId() + ")不存在,或者已经被删除!");
            if (error.size() == 0) {
                rep.setQuantity(orderApplyData.getQuantity());
                rep.setTotalMoney(orderApplyData.getTotalMoney());
                rep.setOrderStatus(orderApplyData.getState());

                rep.setCreateDt(DateUtils.dateToStr(orderApplyData.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
                rep.setId(orderApplyData.getId());
                rep.setNo(orderApplyData.getNo());
                rep.setApplyerId(orderApplyData.getApplyerId());

                rep.setSupplierId(orderApplyData.getSupplierId());

                // 查询子订单，带入子订单的参数
                ArrayList<HashMap<String, Object>> products = new ArrayList<HashMap<String, Object>>();
                List<OrderApplyItemData> selectList = repository2.selectList("select * from CX_INDENT_LINE where INDENT_APPLY_ID=?",
                        Arrays.asList(req.getYwId()), OrderApplyItemData.class);
                // Builds a quoted, comma-separated id list such as 'a','b', whose trailing comma
                // is cut off when the IN clause is built.
                StringBuffer sb = new StringBuffer();
                for (int i = 0; i < selectList.size(); i++) {
                    OrderApplyItemData orderApplyItemData = selectList.get(i);
                    sb.append("'" + orderApplyItemData.getProductId() + "',");
                }

                // The product lookup runs only when the order has lines. Without this guard,
                // cutting the last character of an empty builder would throw.
                if (selectList.size() > 0) {
                    // Unit LOV mapping codes to display text. A code without an entry shows as
                    // null in the output.
                    HashMap<String, String> lovMap = getLovMap("TCBJ_UNIT_TYPE", orderApplyData.getOrgId(), null);
                    List<Object> arg = new ArrayList<Object>();
                    List<Map> ls = repository2.selectList("select * from CX_AWK_PRODUCT where row_id in(" + sb.toString().substring(0, sb.toString().length() - 1) + ")", arg, Map.class);
                    HashMap<String, String> map_pro_name = new HashMap<String, String>();
                    HashMap<String, String> map_pro_type = new HashMap<String, String>();
                    for (Map map : ls) {
                        // Product name and order type per product row id, used to add to each
                        // returned line.
                        map_pro_name.put(map.get("ROW_ID").toString(), map.get("NAME").toString());
                        map_pro_type.put(map.get("ROW_ID").toString(), map.get("ORDERPRODTYPE").toString());
                    }
                    for (int i = 0; i < selectList.size(); i++) {
                        OrderApplyItemData orderApplyItemData = selectList.get(i);
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        map.put("productId", orderApplyItemData.getProductId());
                        map.put("productName", map_pro_name.get(orderApplyItemData.getProductId()));
                        map.put("productNo", orderApplyItemData.getNo());
                        map.put("spec", orderApplyItemData.getSpec());

                        map.put("unitCode", lovMap.get(orderApplyItemData.getUnitCode()));

                        map.put("minUnit", orderApplyItemData.getMinUnit());

                        map.put("basePrice", orderApplyItemData.getBasePrice());
                        map.put("price", orderApplyItemData.getPrice());
                        map.put("quantity", orderApplyItemData.getQuantity());
                        map.put("actQuantity", orderApplyItemData.getActQuantity());
                        map.put("money", orderApplyItemData.getMoney());
                        map.put("type", map_pro_type.get(orderApplyItemData.getProductId()));
                        products.add(map);
                    }
                }
                rep.setProducts(products);

                //主状态，时间轴
                List<Map> list = repository2.selectList("select * from CX_INDENT_APPLY_LOCUS where ORDER_ID=? order by HANDLE_DT DESC", Arrays.asList(req.getYwId()), Map.class);
                // Collects logistics entries first, then the status history, into a single list of
                // display strings.
                ArrayList<String> arrayList = new ArrayList<String>();

                // 有物流单号时，查询物流信息
                if (orderApplyData.getYyno() != null && orderApplyData.getYyno().length() > 1) {
                    // Logistics are fetched only when the tracking number has more than one
                    // character. Any failure is printed and skipped, so the query still succeeds
                    // without tracking lines.
                    try {
                        List<Map<String, String>> logiticsInfos = this.findLogiticsToESB(orderApplyData.getYyno());
                        for (Map<String, String> map : logiticsInfos) {
                            // Only entries whose OPER_INFO has more than one character become
                            // lines, in the order the remote service returns them.
                            if (map.get("OPER_INFO") != null && map.get("OPER_INFO").toString().length() > 1)
                                arrayList.add("详情:" + map.get("OPER_INFO") + " 地址:" + map.get("OPER_ADDR") + " 时间:" + map.get("OPER_TIME"));

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Status history lines follow the logistics lines, newest first as the query
                // orders them.
                for (Map map : list) {
                    arrayList.add(map.get("REMARK").toString() + " " + DateUtils.dateToStr((java.util.Date) map.get("HANDLE_DT"), "yyyy-MM-dd HH:mm:ss"));
                }
                rep.setLogitic(arrayList);
            }
        }
        rep.setTips(error);
        BaseResponse<CreateOrderResponse> response = new BaseResponse<CreateOrderResponse>();
        if (error.size() == 0) {
            rep.setMessage("查询成功");
        } else {
            rep.setMessage("查询失败");
            response.setCode(1);
        }
        response.setData(rep);
        return response;
    }

    /**
     * 智慧物联接口，向ESB查询物流信息
     *
     * @param no 物流单号
     */
    public List<Map<String, String>> findLogiticsToESB(String no) {
        // The request asks for page 1 with up to 100 records. sqlType is sent as an empty map.
        Map<String, Object> param = new HashMap<String, Object>();
        Map<String, Object> sqlType = new HashMap<String, Object>();
        param.put("currentPage", 1);
        param.put("pageSize", 100);
        // Filters records by EXTEND_C5 equal to the tracking number with STATUS other than '0',
        // highest status first and then the latest operation first.
        param.put("where",
                " where EXTEND_C5='" + no + "' and STATUS != '0' order by STATUS DESC , OPER_TIME DESC");// sql的条件和排序
        param.put("sql",
                "SEQ,EXTEND_C5,CODE,CODE2,CARRIER_NAME,STATUS,CREATE_TIME,CARRIER_NO,ACT_TIME,OPER_TIME,OPER_ADDR,OPER_PERSON,OPER_INFO,PICTURE_URL,BAD_QTY,REMARK,sumQty,boxQty,mixBoxQty,expectedTime,orderType,isSplit,SHIP_TIME,warehouse_name");
        // 暂选择如上字段
        param.put("sqlType", sqlType);
        // The configured esb_server value is joined directly to the path, so it must end with its
        // own separator.
        String url = ConfigFactory.get("esb_server") + "wmsApi/queryCarrierInfo";
        return RequestHelper.getInstance().sendRequest(url, param);// 往esb请求物流数据
    }

    /**
     * 更新订单
     */
    public BaseResponse<CreateOrderResponse> updateOrder(ArrayList<String> error, BaseRequest<CreateOrderRequest> request) {
        // Updates only the line items and the header totals of a draft order. Partner, supplier
        // and creator come from the stored order, not from the request.
        CreateOrderResponse rep = new CreateOrderResponse();
        CreateOrderRequest req = request.getRequest();
        String ywId = req.getYwId();
        ArrayList<HashMap<String, String>> products = req.getProducts();
        List<Object> arg = new ArrayList<Object>();
        String sql = "";
        // 一、参数必填和简单校验
        if (ywId == null || ywId.trim().length() < 1)
            error.add("ywId不能为空");
        // The same product validation as addOrder, with the same messages and the same
        // total-quantity rule.
        if (products == null || products.size() == 0)
            error.add("products不能为空");
        else {
            HashMap<String, String> map_pro = new HashMap<String, String>();
            double allQuantity = 0;
            for (int i = 0; i < products.size(); i++) {
                HashMap<String, String> map = products.get(i);
                String no = map.get("no");
                String type = map.get("type");
                String quantity = map.get("quantity");
                if (no == null || no.length() < 1)
                    error.add("产品编号不能为空");
                else if (type == null || type.length() < 1)
                    error.add("产品(" + no + ")类型不能为空");
                else if (quantity == null || quantity.length() < 1)
                    error.add("产品(" + no + ")数量不能为空");
                else if (!"PRODUCT".equals(type) && !"GIFT".equals(type) && !"MATERIAL".equals(type)) {
                    error.add("产品(" + no + ")类型只能为(PRODUCT,GIFT,MATERIAL)");
                } else {
                    try {

                        double parseDouble = Double.parseDouble(quantity);
                        allQuantity += parseDouble;
                        if (map_pro.get(no + "#" + type) != null)
                            error.add("产品(" + no + ")存在重复");
                        else
                            map_pro.put(no + "#" + type, no + "#" + type);

                    } catch (Exception e) {
                        error.add("产品(" + no + "),数量格式有误");
                    }
                }
            }
            if (allQuantity < 1) {
                error.add("下单产品的总数量不能为0");
            }
        }

        // 二、查询校验
        // 1.订单是否存在，状态是否处于草稿状态
        sql = "select * from CX_INDENT_APPLY where row_id=?";
        // The order must exist and be in state "0", the draft state addOrder sets. Any other state
        // refuses the update.
        OrderApplyData orderApplyData = repository2.selectOne(sql, Arrays.asList(req.getYwId()), OrderApplyData.class);
        if (orderApplyData == null) {
            error.add("该订单(" + req.getYwId() + ")不存在,或者已经被删除!");
        } else if (!"0".equals(orderApplyData.getState())) {
            error.add("该订单(" + req.getYwId() + ")非草稿状态,不能更新操作!");
        }
        // Past this point the order exists and is a draft, and every product quantity parses.
        if (error.size() > 0)
            return retResponse(error, rep);

        // 三、大客户必须存在
        String partnerId = orderApplyData.getApplyerId();
        // addOrder stores orgId as the supplier id, so the stored supplier id is the organisation
        // id here.
        String orgId = orderApplyData.getSupplierId();
        // New lines carry the order's original creator as their creator and updater.
        String userId = orderApplyData.getCreatorId();
        sql = "select * from CX_AWK_PARTNER where MASTER_OU_ID=? and row_id=?";
        arg = new ArrayList<Object>();
        arg.add(orgId);
        arg.add(partnerId);
        List<Map> partnerList = repository2.selectList(sql, arg, Map.class);
        // The stored partner must still exist under the stored organisation, because its row
        // drives the scope of adjustment pricing.
        if (partnerList.size() != 1) {
            error.add("该经销商(" + partnerId + "),不存在");
        }
        if (error.size() > 0)
            return retResponse(error, rep);

        // 四、组建订单对象，同新增
        // 1.查找生效合同，大客户取合同
        Map customer = partnerList.get(0);
        // The contract must be active today, not when the order was created, so an expired
        // contract blocks the update.
        sql = "select * from CX_PACT_MAIN where PACT_STATE='1' and FIRST__PARTY=? and SECOND_PARTY=? and START_DATE<=? and END_DATE>=?";
        arg = new ArrayList<Object>();
        arg.add(orgId);
        arg.add(partnerId);
        arg.add(new Date());
        arg.add(new Date());
        List<Contract> list = repository2.selectList(sql, arg, Contract.class);
        if (list.size() < 1) {
            error.add("该经销商(" + partnerId + ")没有生效的合同,不能创建订单");
            return retResponse(error, rep);
        }
        // As in addOrder, the first matching contract row is used.
        Contract contract = list.get(0);

        // 自动获取大客户到覆盖范围的产品品牌信息
        List<Map> partnerProducts = getPartnerProducts(partnerId, orgId, true);

        // Same "type#no" product map as in addOrder, built from the products this partner may
        // order now.
        HashMap<String, Map> proMap = new HashMap<String, Map>();
        for (Map map : partnerProducts) {
            String ptype = map.get("ORDERPRODTYPE") == null ? "" : map.get("ORDERPRODTYPE").toString();
            String pno = map.get("PRODNO") == null ? "" : map.get("PRODNO").toString();
            proMap.put(ptype + "#" + pno, map);
        }
        double allQuantity = 0, allTotalMoney = 0;
        ArrayList<OrderApplyItemData> arrayList = new ArrayList<OrderApplyItemData>();
        for (int i = 0; i < products.size(); i++) {
            HashMap<String, String> hashMap = products.get(i);
            Map map = proMap.get(hashMap.get("type") + "#" + hashMap.get("no"));

            double quantity = Double.parseDouble(hashMap.get("quantity"));
            if (map == null) {
                error.add("该产品不存在(" + hashMap.get("no") + "),产品类型(" + hashMap.get("type") + ")");
            } else {
                double price = Double.parseDouble(map.get("PRICE") == null ? "0" : map.get("PRICE").toString());
                double minUnit = Double.parseDouble(map.get("MINUNIT") == null ? "1" : map.get("MINUNIT").toString());
                OrderApplyItemData oit = new OrderApplyItemData();
                oit.setId(UUID.randomUUID().toString().replace("-", ""));

                oit.setBrand((String) map.get("PROD_BRAND"));
                oit.setSubType((String) map.get("subType"));
                oit.setCreated(new Date());
                oit.setCreatedBy("0-1");
                oit.setLastUpd(new Date());
                oit.setLastUpdBy("0-1");
                oit.setModificationNum(1L);
                oit.setConflictId("0");
                oit.setCreateDt(new Date());
                oit.setCreatorId(userId);
                // New lines attach to the existing order id, replacing the lines deleted below.
                oit.setOrderApplyId(orderApplyData.getId());

                oit.setLastUpdateDt(new Date());
                oit.setLastUpdatorId(userId);
                oit.setProductId((String) map.get("ROW_ID"));
                oit.setActPrice(0D);
                oit.setActQuantity(quantity);
                oit.setDbLastUpd(new Date());
                oit.setQuantity(quantity);
                oit.setMoney(0D);
                oit.setPrice(price);
                oit.setDbLastUpdSrc("abc");
                oit.setUnitCode((String) map.get("UNITTYPE"));
                oit.setNo((String) map.get("PRODNO"));
                oit.setSpec((String) map.get("PRODSPEC"));
                oit.setPriceFormula("");
                oit.setBasePrice(price);
                oit.setMinUnit(minUnit);
                oit.setIsFree("否");
                oit.setActivityFlag("0");
                oit.setOfferPrice(0D);
                oit.setItemDiscountMoney(0D);
                oit.setItemFullDiscountMoney(0D);
                oit.setItemNetDiscountMoney(0D);
                arrayList.add(oit);
            }
        }

        // 计算订单项的价格
        List<Map> prAdjdetail = getPrAdjdetail(customer, orgId, DateUtils.now());
        int precision = Integer
                .parseInt(customer.get("PRICEDECIMALDIGITS") == null ? "1" : customer.get("PRICEDECIMALDIGITS").toString());
        calculateProductPrices(contract, arrayList, prAdjdetail, precision, orgId);
        for (int i = 0; i < arrayList.size(); i++) {
            OrderApplyItemData oit = arrayList.get(i);
            allQuantity += oit.getQuantity();
            allTotalMoney += oit.getPrice() * oit.getQuantity();
        }

        // Only quantity, total and remaining money change on the header. The other header fields
        // keep their stored values.
        orderApplyData.setQuantity(allQuantity);
        orderApplyData.setTotalMoney(allTotalMoney);
        orderApplyData.setRemainMoney(allTotalMoney);

        // 校验数据
        if (error.size() > 0)
            return retResponse(error, rep);

        // 保存主订单和子订单信息
        repository2.updateEntity(orderApplyData);
        // Lines are replaced as a whole: every existing line of this order is deleted before the
        // new set is saved, so line ids change on each update.
        repository2.execute("delete from CX_INDENT_LINE where INDENT_APPLY_ID='" + orderApplyData.getId() + "'");
        for (OrderApplyItemData oaid : arrayList) {
            repository2.saveEntity(oaid);
        }

        // The response echoes the updated header in the same shape as addOrder's reply.
        rep.setQuantity(orderApplyData.getQuantity());
        rep.setTotalMoney(orderApplyData.getTotalMoney());
        rep.setOrderStatus(orderApplyData.getState());

        rep.setCreateDt(DateUtils.dateToStr(orderApplyData.getCreateDt(), "yyyy-MM-dd HH:mm:ss"));
        rep.setId(orderApplyData.getId());
        rep.setNo(orderApplyData.getNo());
        rep.setApplyerId(orderApplyData.getApplyerId());

        rep.setSupplierId(orderApplyData.getSupplierId());
        return retResponse(error, rep);
    }

}
