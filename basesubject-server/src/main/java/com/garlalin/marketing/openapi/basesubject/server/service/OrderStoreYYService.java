/*
 * Computes, for one supplier, how much of each product is still free to order, and returns the
 * result as a list of stock responses. queryOrderStockYY loads the supplier's partner row and
 * product list. calculateProductStocks_new then collects per-product quantity maps: stock on hand,
 * already submitted applies, points-gift orders, and transfers out and in. setProductStocks writes
 * remainQuantity = stock − (applied − out + in) − gifts into each product map. The partner's
 * PARPARTNERID picks the branch throughout: when it is null, stock comes from a remote EAS
 * inventory request keyed by product number; otherwise it is book stock summed over related
 * accounts and keyed by product id. Every query goes through the one injected repository1.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.OrderStockRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderStockResponse;
import com.garlalin.marketing.openapi.basesubject.server.common.ConfigFactory;
import com.garlalin.marketing.openapi.basesubject.server.common.RequestHelper;
import com.garlalin.util.Beans;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 *描述：订单门店库存查询服务
 */

@Service
public class OrderStoreYYService {


	/**
	 * The single repository behind every SQL query in this class, chosen by bean name because more
	 * than one Repository bean is expected.
	 */
	@Autowired
	@Qualifier("repository1")
	private Repository repository1;


	/**
	 * Fills baseResponse in place rather than returning a value. Its seq field carries the product
	 * count and its data field carries one response per product, in the order getPartnerProducts
	 * returns them.
	 */
	public void queryOrderStockYY(BaseRequest<OrderStockRequest> request, BaseResponse<List<OrderStockResponse>> baseResponse) {
		String applyerId = request.getRequest().getApplyerId();
		String supplierId = request.getRequest().getSupplierId();
		String orgId = request.getRequest().getOrgId();
		
		// An unknown supplier ends the call with seq "0" and no data set, and no stock is
		// computed.
		Map partner = getSimplePartner(supplierId);
		if(partner == null){
			baseResponse.setSeq("0");
			return ;
		}
		// A blank or whitespace-only applicant id is turned into null, so getPartnerProducts lists
		// every product of the supplier instead of only those distributed to an applicant.
		if(applyerId != null && applyerId.trim().length() < 1) {
			applyerId = null;
		}
		
		// The returned maps are changed in place by the stock calculation, which adds a
		// remainQuantity entry to each one.
		List<Map> products = getPartnerProducts(applyerId, supplierId, partner);
		
		/*计算库存*/
		calculateProductStocks_new(products, partner, true, supplierId, orgId);
		
		ArrayList<OrderStockResponse> arrayList = new ArrayList<OrderStockResponse>();
		for(Map map : products){
			OrderStockResponse res = new OrderStockResponse();
			res.setId((String)map.get("ROW_ID"));
			res.setName((String)map.get("NAME"));
			res.setNo((String)map.get("PRODNO"));
			res.setSpec((String)map.get("PRODSPEC"));
			// String.valueOf turns numeric column values into text, and a missing value becomes
			// the text "null" rather than a null field.
			res.setMinUnit(String.valueOf(map.get("MINUNIT")));
			res.setUnitName((String)map.get("UNITTYPE"));
			res.setBasePrice(String.valueOf(map.get("PRICE")));
			// remainQuantity is a Double, so for example 63 is sent as "63.0"; it can be negative
			// when more has been applied for than is in stock.
			res.setRemainQuantity(String.valueOf(map.get("remainQuantity")));
			res.setType((String)map.get("ORDERPRODTYPE"));

			arrayList.add(res);
		}
		
		baseResponse.setSeq(String.valueOf(products.size()));
		baseResponse.setData(arrayList);

	}

	/**
	 * Here every source is queried with no storage place and no excluded order, so the totals
	 * cover all places. The transfer lookups return an empty map when their place argument is
	 * empty, so transfers add nothing on this path.
	 */
	public void calculateProductStocks_new(List<Map> orderProducts, Map partner, boolean setStorage,String supplierId,String orgId){
		Map<String,Double> applyedQuantitys = null;
		if(partner.get("PARPARTNERID") == null){
			// Suppliers without a parent partner count applies from four order and OA sources; the
			// else branch counts only supplier applies with flag 2 or 3.
			applyedQuantitys = findProductApplyedQuantitysForOrg(supplierId, null, null);//订单已提报的量
		}else{
			applyedQuantitys = findProductApplyedQuantitys(supplierId, null, null);
		}
		//积分兑换商品的量
		Map<String,Double> scoreMap = findProductGiftQuantity(supplierId, null,orgId);
		Map<String,Double> easMap = getNewStocks(supplierId, null, partner);//获取eas库存
		Map<String,Double> sourceStockTransferMap = getSourceStockTransferQuantity(null, supplierId, null);//调出
		Map<String,Double> stockTransferMap = getStockTransferQuantity(null, supplierId, null);//调入
		setProductStocks(orderProducts, applyedQuantitys, scoreMap, easMap,sourceStockTransferMap,stockTransferMap,null, setStorage);
	}

	/**
	 * For each product, a quantity missing from any map counts as 0. Example: stock 100, applied
	 * 30, transferred out 5, transferred in 2, gifts 10 gives applied 30−5+2=27 and remaining
	 * 100−27−10=63. The result is only written when setStorage is true.
	 */
	public void setProductStocks(List<Map> orderProducts,
								 Map<String,Double> applyedQuantitys,
								 Map<String,Double> scoreMap,
								 Map<String,Double> easMap,
								 Map<String,Double> sourceStockTransferMap,
								 Map<String,Double> stockTransferMap,
								 String storagePlace, boolean setStorage) {
		for(Map map : orderProducts){
			String productId =(String)map.get("PRODUCT_ID");
			//处理applyedQuantitys、sourceStockTransferMap  stockTransferMap
			Double applyedQuantity =  applyedQuantitys.get(productId) == null ?0D:applyedQuantitys.get(productId);
			Double sourceStockTransferQuantity =  sourceStockTransferMap.get(productId) == null ?0D:sourceStockTransferMap.get(productId);
			Double stockTransferQuantity =  stockTransferMap.get(productId) == null ?0D:stockTransferMap.get(productId);
			applyedQuantity=applyedQuantity-sourceStockTransferQuantity+stockTransferQuantity;//已提报的量 减去调出，加上调入的
			Double scoreQuantity   =  scoreMap.get(productId) == null ? 0D : scoreMap.get(productId);
			// EAS stock is keyed by the product number, a store's book stock by the product id.
			Object stockKey  =  easMap.containsKey(map.get("PRODNO")) ? map.get("PRODNO") : productId;
			// A product found under neither its number nor its id gets a stock of 0, so its
			// remaining quantity is minus its applied and gift totals.
			Double quantity  =  easMap.get(stockKey) == null ? 0D : easMap.get(stockKey);
			quantity          =  quantity - applyedQuantity - scoreQuantity;
			if(setStorage){
				map.put("remainQuantity", quantity);
			}
		}
	}

	/**
	 * 获取调出
	 *
	 * @param sourceStoragePlace
	 * @param supplierId
	 * @param extendId
	 * @return
	 */
	public Map<String,Double> getSourceStockTransferQuantity(String sourceStoragePlace,String supplierId,String extendId){
		Map<String,Double>  productMap = new HashMap<String,Double> ();
		// With no source place there is nothing to filter on, so an empty map is returned and no
		// query runs.
		if(Beans.isEmpty( sourceStoragePlace)) {
			return productMap;
		}
		List<Object> args = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT t.PRODUCT_ID, sum(t.QUANTITY) as QUANTITY from ");
		sql.append(" 	CX_STOCK_TRANSFER t,CX_INDENT_Apply apply");
		sql.append("	where");
		sql.append("	t.ORDER_ID = apply.ROW_ID and");
		sql.append("	t.SOURCE_STORAGE_PLACE = ? and");
		args.add(sourceStoragePlace);
		sql.append("	apply.SUPPLIER_ID = ? and ");
		args.add(supplierId);
		sql.append("	apply.NATURE='1' and ");
		sql.append("  (apply.INDENT_FLAG='2' or apply.INDENT_FLAG='3') ");
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and t.ORDER_ID != ? ");
			args.add(extendId);
		}
		sql.append("   group by t.product_id ");
		List<Map> list = repository1.selectList(sql.toString(), args, Map.class);
		for(Map map : list){
			productMap.put(String.valueOf(map.get("PRODUCT_ID")), Double.valueOf(map.get("QUANTITY").toString()));
		}
		return productMap;
	}
	/**
	 * 获取调入
	 *
	 * @param storagePlace
	 * @param supplierId
	 * @param extendId
	 * @return
	 */
	public Map<String,Double> getStockTransferQuantity(String storagePlace,String supplierId,String extendId){
		Map<String,Double>  productMap = new HashMap<String,Double> ();
		if(Beans.isEmpty( storagePlace)) {
			return productMap;
		}
		List<Object> args = new ArrayList<Object>();
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT t.PRODUCT_ID, sum(t.QUANTITY) as QUANTITY from ");
		sql.append(" 	CX_STOCK_TRANSFER t,CX_INDENT_Apply apply");
		sql.append("	where");
		sql.append("	t.ORDER_ID = apply.ROW_ID and");
		sql.append("	t.STORAGE_PLACE = ? and");
		args.add(storagePlace);
		sql.append("	apply.SUPPLIER_ID = ? and ");
		args.add(supplierId);
		sql.append("	apply.NATURE='1' and ");
		sql.append("  (apply.INDENT_FLAG='2' or apply.INDENT_FLAG='3') ");
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and t.ORDER_ID != ? ");
			args.add(extendId);
		}
		sql.append("   group by t.product_id ");
		List<Map> list = repository1.selectList(sql.toString(), args, Map.class);
		for(Map map : list){
			productMap.put(String.valueOf(map.get("PRODUCT_ID")), Double.valueOf(map.get("QUANTITY").toString()));
		}
		return productMap;
	}

	/**
	 * Returns stock per product for the partner. A null partnerId yields an empty map. The two
	 * branches key their maps differently, product number for EAS and product id for book stock,
	 * which is why setProductStocks tries both keys.
	 */
	public  Map<String,Double> getNewStocks(String partnerId, String storagePlace, Map partner) {

		if(partnerId == null){ return new LinkedHashMap<String,Double>();}


		if(partner.get("PARPARTNERID") == null){//经销商获取EAS库存

			List<Map<String, Object>> rtn = queryAvailabilityInventory(partnerId, storagePlace);

			Map<String,Double> map = new LinkedHashMap<String,Double>();
			if(Beans.isNotEmpty(rtn)) {
				for (Map<String, Object> stock : rtn) {
					// The remote rows are read as PRODUCTNO and QUANTITY, matching the unquoted
					// aliases productNo and quantity that Oracle reports in upper case.
					map.put(stock.get("PRODUCTNO").toString(), Double.valueOf(stock.get("QUANTITY").toString()));
				}
			}
			return map;

		}else{//终端门店获取账面库存

			return getQuantityOnStock(partnerId, storagePlace);

		}

	}
	/**
	 * Sums book stock per product over storages that are still valid, for every org in
	 * getRelatedIdList. One placeholder is built per id, so for ids [A,B,C] the clause reads IN
	 * (?,?,?).
	 */
	private Map<String, Double> getQuantityOnStock(String partnerId, String storagePlace) {

		Map<String,Double> map = new LinkedHashMap<String,Double>();
		List<String> ids = getRelatedIdList(partnerId);

		List<Object> args = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT PRODUCT_ID, SUM(QUANTITY) ");
		sql.append("  from CX_INT_STANDING s,CX_AWK_STORAGE t where s.ENTREPOT_ID = t.ROW_ID and (t.INVALID_DATE > sysdate or t.INVALID_DATE is null) ");

		if(Beans.isNotEmpty(storagePlace)) {
			sql.append(" and t.storage_place = ?");
			args.add(storagePlace);
		}

		// The id list always holds at least the root partner, so the IN list is never empty.
		sql.append("  and ORG_ID  IN ( ");
		for(int i = 0; i < ids.size(); i++) {
			sql.append(i > 0 ? ",?" : "?");
			args.add(ids.get(i));
		}
		sql.append(" ) ");
		sql.append("  GROUP BY PRODUCT_ID ");

		List<Map> list = repository1.selectList(sql.toString(), args, Map.class);
		for(int i = 0; i < list.size();i++)
		{
			Map mp = list.get(i);
			// The column has no alias, so it is read under the label the database gives the
			// expression. A null sum is stored as 0.
			double quantity = Double.parseDouble(mp.get("SUM(QUANTITY)") == null ?"0":mp.get("SUM(QUANTITY)").toString());
			map.put((String) mp.get("PRODUCT_ID"), quantity);
		}
		return map;

	}


	/**
	 * Joins the related ids as quoted SQL literals. For ids D1 and a'b the result is 'D1','a''b'.
	 * The trailing comma is removed, which relies on getRelatedIdList never returning an empty
	 * list.
	 */
	public  String getRelatedIds(String partnerId){

		StringBuilder ids = new StringBuilder();
		for(String id : getRelatedIdList(partnerId)){
			ids.append(quoteLiteral(id)).append(",");
		}
		ids = ids.deleteCharAt(ids.length() - 1);
		return ids.toString();

	}

	/**
	 * Resolves the partner to its related dealer when the account view names one, otherwise keeps
	 * the partner itself. It then returns that root first, followed by the PARTNERID of every
	 * account whose RELATED_DELEAR_ID is the root, so a store's lookup covers its dealer and the
	 * sibling accounts.
	 */
	private List<String> getRelatedIdList(String partnerId){

		String par_partnerId = partnerId;
		List<String> ids = new ArrayList<String>();
		StringBuilder sql = new StringBuilder();
		List<Object> customerArgs = new ArrayList<Object>();
		customerArgs.add(partnerId);
		List<Map> customer = repository1.selectList("select * from CX_AWK_PRTNR_ACCOUNTLIST_VIEW c where c.PARTNERID = ?", customerArgs, Map.class);
		// Only the first matching account row is consulted; if none is found, the partner itself
		// is the root.
		if(customer.size() > 0){
			if(customer.get(0).get("RELATED_DELEAR_ID") != null){
				par_partnerId = customer.get(0).get("RELATED_DELEAR_ID").toString();
			}
		}
		ids.add(par_partnerId);
		sql.append(" SELECT * FROM CX_AWK_PRTNR_ACCOUNTLIST_VIEW WHERE RELATED_DELEAR_ID = ?");
		List<Object> args = new ArrayList<Object>();
		args.add(par_partnerId);
		List<Map> relatedAccounts = repository1.selectList(sql.toString(),args, Map.class);
		for(int i = 0; i < relatedAccounts.size();i++){
			Map map = relatedAccounts.get(i);
			ids.add(String.valueOf(map.get("PARTNERID")));
		}
		return ids;

	}

	/**
	 * Builds an SQL string literal by wrapping the value in single quotes and doubling any
	 * embedded quote, so a'b becomes 'a''b'. A null value becomes the literal 'null'.
	 */
	private static String quoteLiteral(Object value){
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	/**
	 * Asks the remote EAS stock service for available quantity per product across all valid
	 * storages of the dealer. It first reads the dealer's storage codes and its mapped EAS org id,
	 * then sends a where clause and a select expression built from them.
	 */
	private  List<Map<String, Object>> queryAvailabilityInventory(String partnerId, String storagePlace) {
		Map<String, Object> param = new HashMap<String, Object>();

		List<Object> storageArgs = new ArrayList<Object>();
		String storageSql = "select * from CX_AWK_STORAGE where DEALER_ID = ? and (INVALID_DATE > sysdate or INVALID_DATE is null) ";
		storageArgs.add(partnerId);
		if(Beans.isNotEmpty(storagePlace)) {
			storageSql += " and storage_place = ?";
			storageArgs.add(storagePlace);
		}
		List<Map> storages = repository1.selectList(storageSql,storageArgs, Map.class);

		String easId = null;
		List<Object> easArgs = new ArrayList<Object>();
		easArgs.add(partnerId);
		// Only the first mapping row is used; with no row, easId stays null.
		List<Map> easOrgId = repository1.selectList("select EAS_ORG_ID from cx_crm_eas_orgid_relation where CRM_ORG_ID = ?", easArgs, Map.class);
		if(easOrgId.size() > 0) {
			easId = (String)(easOrgId.get(0).get("EAS_ORG_ID"));
		}

		StringBuilder storageCode = new StringBuilder();
		for(int i = 0 ; i< storages.size(); i++) {
			Map st = storages.get(i);
			storageCode.append(quoteLiteral(st.get("STORAGE_CODE"))).append(",");
		}

		// A dealer with no valid storage makes the whole stock query fail with an exception
		// instead of returning an empty result.
		if (Beans.isEmpty(storageCode.toString())){
			throw new RuntimeException("查询不到有效的仓库");
		}

		storageCode.deleteCharAt(storageCode.length() - 1);

		String stockWhereSql = " where storageorgunitnum=" + quoteLiteral(easId) +" and warehousenum in ("+ storageCode.toString() +") group by fnumber ";
		param.put("where", stockWhereSql);
		// The product number is the part of fnumber after its last '.', because instr with -1
		// searches from the end. For example, a.b.P100 yields P100, and quantities are summed per
		// fnumber.
		param.put("sql", " substr(fnumber, instr(fnumber, '.', -1) + 1) productNo, sum(availabilityQty) quantity ");
		param.put("currentPage", 1);
		// Only page 1 with a page size of 2000 is requested.
		param.put("pageSize", 2000);

		return RequestHelper.getInstance().sendRequest(ConfigFactory.get("eas_stock") + "queryAvailabilityInventory",
				param);
	}



	/**
	 * Sums, per real product, the quantities of active points-exchange orders whose gift item
	 * shares the product's x_eas_code. Counted orders must be submitted or approved, shipped by
	 * SendByTCBJ, and placed by dealer-class members at partner stores whose parent org is
	 * auto_orgId. The orgId parameter filters on offer_id only when it is non-null.
	 */
	public Map<String,Double> findProductGiftQuantity(String orgId,String storagePlace, String auto_orgId){
		Map<String,Double> map = new LinkedHashMap<String,Double>();
		StringBuilder hql = new StringBuilder();
		List<Object> params=new ArrayList<Object>();
		// The aliases are quoted so the row keys keep their lower-case spelling productId and
		// quantity when read below.
		hql.append("select prod.row_id as \"productId\", sum(PRODUCT_QUANTITY) as \"quantity\" ");
		hql.append(" from Cx_Order_Xm  ordx, ");
		hql.append(" CX_ORDER     ord, ");
		// The exchange-expand table is joined only when a storage place is given, together with
		// its filter further down.
		if(Beans.isNotEmpty(storagePlace)){
			hql.append(" CX_AWK_EXCHANGE_ORDER_EXPAND   orde, ");
		}
		hql.append(" s_org_ext    partner, ");
		hql.append(" S_LOY_MEMBER mem, ");
		hql.append(" s_prod_int   gift,");
		hql.append(" s_prod_int   prod,");
		hql.append(" S_PROD_INT_X giftx,");
		hql.append(" S_PROD_INT_X prodx ");
		hql.append(" where ord.row_id = ordx.par_row_id ");
		hql.append(" and ord.Order_Status = 'Active' ");
		if(orgId!=null) {
			hql.append(" and ord.offer_id = ? ");
			params.add(orgId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			hql.append(" and orde.APPLY_ID = ord.ROW_ID and orde.STORAGE_PLACE = ? ");
			params.add(storagePlace);
		}
		hql.append(" and ord.store_id = partner.row_id ");
		hql.append(" and partner.PRTNR_CTGRY_CD = 'Partner' ");
		hql.append(" and partner.PRTNR_FLG != 'N' ");
		hql.append(" and partner.par_ou_id = ? ");
		// A null auto_orgId is bound as the text "null" through String.valueOf.
		params.add(String.valueOf(auto_orgId));
		hql.append(" and (ord.DELIVERY_STATUS = 'Submitted' or ");
		hql.append(" ord.DELIVERY_STATUS = 'Approved') ");
		hql.append(" and ord.EXCHANGE_METHOD = 'SendByTCBJ' ");
		hql.append(" and ord.member_id = mem.row_id ");
		hql.append(" and mem.mem_class_cd = '经销商' ");
		hql.append(" and ordx.product_id = gift.row_id ");
		hql.append(" and gift.row_id = giftx.par_row_id ");
		hql.append(" and giftx.x_type = 'Gift' ");
		hql.append(" and prod.row_id = prodx.par_row_id ");
		hql.append(" and prodx.x_type = 'Product' ");
		hql.append(" and gift.x_eas_code = prod.x_eas_code ");
		hql.append(" group by prod.row_id ");
		List<Map> ls = repository1.selectList(hql.toString(), params,Map.class);
		for(int i = 0; i < ls.size(); i++){
			Map item = ls.get(i);
			String productId = item.get("productId").toString();
			Double quantity = Beans.isEmpty(item.get("quantity")) ? 0: Double.valueOf(item.get("quantity").toString());
			map.put(productId, quantity);
		}
		return map;
	}


	/**
	 * Sums ACT_QUANTITY per product over all lines of the supplier's applies with NATURE '1' and
	 * INDENT_FLAG '2' or '3'. It can optionally exclude one apply and restrict to one storage
	 * place.
	 */
	public Map<String,Double> findProductApplyedQuantitys(String supplierId,String extendId,String storagePlace){
		List<Object> args = new ArrayList<Object>();
		String sql=" select item.product_id,sum(item.ACT_QUANTITY) from  "+
				"	CX_INDENT_LINE item,"+
				"CX_INDENT_Apply apply"+
				"	where"+
				"	item.INDENT_APPLY_ID=apply.ROW_ID and"+
				"	apply.SUPPLIER_ID=? and "+
				"	apply.NATURE='1' and ";
		args.add(supplierId);
		if(Beans.isNotEmpty(extendId)) {
			sql += "	apply.row_id!=? and ";
			args.add(extendId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			sql += " apply.STORAGE_PLACE = ? and ";
			args.add(storagePlace);
		}
		sql += "  (apply.INDENT_FLAG='2' or apply.INDENT_FLAG='3') group by item.product_id";
		List<Map> ls = repository1.selectList(sql.toString(), args,Map.class);

		Map<String,Double> productQuantityMap = new HashMap<String,Double> ();
		for(int i=0;i<ls.size();i++){
			Map map=ls.get(i);
			String productId=(String)map.get("PRODUCT_ID");
			// The sum has no alias, so it is read under the database's default label, and the
			// numeric value is cast to BigDecimal.
			Double quantity= map.get("SUM(ITEM.ACT_QUANTITY)") == null ?0D:((BigDecimal)map.get("SUM(ITEM.ACT_QUANTITY)")).doubleValue();
			productQuantityMap.put(productId, quantity);
		}
		return productQuantityMap;
	}



	/**
	 * Totals per product over four UNION ALL branches: flag-2 applies; flag-3 applies with a
	 * CRM-to-EAS order interface row whose eas_iface_flag is '0'; OA sheets with status 6 and
	 * claim status '1' or null; and status-8 OA sheets with such an interface row. The apply
	 * branches skip lines marked as score items.
	 */
	public Map<String,Double> findProductApplyedQuantitysForOrg(String supplierId,String extendId,String storagePlace){
		List<Object> args = new ArrayList<Object>();
		StringBuilder sql = new StringBuilder();
		sql.append("select t.product_id, sum(t.ACT_QUANTITY) ");
		sql.append(" from (select item.product_id,item.ACT_QUANTITY  ");
		sql.append(" from  CX_INDENT_LINE             item, ");
		sql.append("       CX_INDENT_Apply            apply ");
		sql.append("       where apply.INDENT_FLAG = '2' ");
		sql.append("       and item.INDENT_APPLY_ID = apply.ROW_ID ");
		sql.append("       and apply.SUPPLIER_ID = ? ");
		// Arguments are added in the same order as their placeholders. Each branch binds
		// supplierId, then the optional extendId and storagePlace, so the count runs from 4 up to
		// 12.
		args.add(supplierId);
		sql.append("       and apply.NATURE = '1' ");
		sql.append("       and nvl(item.isscore, '0') != 'Y' ");
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and apply.row_id!=? ");
			args.add(extendId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			sql.append(" and apply.STORAGE_PLACE = ? ");
			args.add(storagePlace);
		}
		sql.append(" union all ");

		sql.append(" select item.product_id,item.ACT_QUANTITY  ");
		sql.append(" from CX_INDENT_LINE             item, ");
		sql.append(" CX_INDENT_Apply            apply,");
		sql.append(" cx_sale_order_header_iface cso ");
		sql.append(" where ");
		sql.append("  apply.INDENT_FLAG = '3' ");
		sql.append("and item.INDENT_APPLY_ID = apply.ROW_ID ");
		sql.append("and cso.crm_order_id = apply.ROW_ID ");
		sql.append("and apply.SUPPLIER_ID = ? ");
		args.add(supplierId);
		sql.append("and apply.NATURE = '1' ");
		sql.append("and cso.source_system = 'CRM' ");
		sql.append("and cso.target_system = 'EAS' ");
		sql.append("and cso.type = '订单' ");
		sql.append("and cso.eas_iface_flag = '0' ");
		sql.append("and nvl(item.isscore, '0') != 'Y' ");
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and apply.row_id!=? ");
			args.add(extendId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			sql.append(" and apply.STORAGE_PLACE = ? ");
			args.add(storagePlace);
		}
		sql.append(" union all ");

		// OA sheet quantities are stored as text and converted with TO_NUMBER so they can be
		// summed with ACT_QUANTITY.
		sql.append(" select item.product_id,TO_NUMBER(item.product_number) as ACT_QUANTITY  ");
		sql.append(" from CX_AWK_OA_HEAD_SHEET             head, ");
		sql.append(" CX_AWK_OA_ITEM_SHEET            item");
		sql.append(" where ");
		sql.append("  head.status = '6' ");
		sql.append(" and item.P_id = head.ROW_ID ");
		sql.append("  and (head.claim_status = '1' or head.claim_status is null) ");
		sql.append(" and head.SUPPLIER_ID = ? ");
		args.add(supplierId);
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and head.row_id!=? ");
			args.add(extendId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			sql.append(" and head.STORAGE_PLACE = ? ");
			args.add(storagePlace);
		}
		sql.append(" union all ");

		sql.append(" select item.product_id,TO_NUMBER(item.product_number) as ACT_QUANTITY  ");
		sql.append(" from CX_AWK_OA_HEAD_SHEET             head, ");
		sql.append(" CX_AWK_OA_ITEM_SHEET            item,");
		sql.append(" cx_sale_order_header_iface cso ");
		sql.append(" where ");
		sql.append(" cso.crm_order_id = head.ROW_ID ");
		sql.append("and head.status = '8' ");
		sql.append("and cso.source_system = 'CRM' ");
		sql.append("and cso.target_system = 'EAS' ");
		sql.append("and cso.type = '订单' ");
		sql.append("and cso.eas_iface_flag = '0' ");
		sql.append(" and item.P_id = head.ROW_ID ");
		sql.append(" and head.SUPPLIER_ID = ? ");
		args.add(supplierId);
		if(Beans.isNotEmpty(extendId)) {
			sql.append(" and head.row_id!=? ");
			args.add(extendId);
		}
		if(Beans.isNotEmpty(storagePlace)) {
			sql.append(" and head.STORAGE_PLACE = ? ");
			args.add(storagePlace);
		}
		sql.append(") t group by t.product_id ");

		List<Map> ls = repository1.selectList(sql.toString(), args,Map.class);
		Map<String,Double> productQuantityMap = new HashMap<String,Double> ();
		for(int i=0;i<ls.size();i++){
			Map map=ls.get(i);
			String productId=(String)map.get("PRODUCT_ID");
			Double quantity= map.get("SUM(T.ACT_QUANTITY)") == null ?0D:((BigDecimal)map.get("SUM(T.ACT_QUANTITY)")).doubleValue();
			productQuantityMap.put(productId, quantity);
		}
		return productQuantityMap;
	}

	//查询合作伙伴的产品
	public  List<Map> getPartnerProducts(String applyId, String supplierId,Map partner){
		// With no applicant, all products of the supplier are returned ordered by PRODNO.
		// Otherwise only products distributed to the applicant by this supplier are returned.
		if(applyId == null){
			StringBuffer hql = new StringBuffer();
			hql.append("select * from CX_AWK_PRODLIST_VIEW where ORGID=? order by PRODNO");
			ArrayList<Object> args = new ArrayList<Object>();
			args.add(supplierId);
			return repository1.selectList(hql.toString(), args, Map.class);
		}else{
			StringBuffer hql = new StringBuffer();
			if(partner.get("PARPARTNERID") == null){
				hql.append("select * from CX_AWK_PRODLIST_VIEW a ,CX_DISTRIBU_REL c where a.row_id=c.PRODUCT_ID and c.PARTNER_ID=? and c.SUPPLIER_ID=? ");
			}else{
				// For a partner with a parent, a product must also appear in CX_DL_DISTRIBU for
				// the supplier acting as dealer.
				hql.append("select * from CX_AWK_PRODLIST_VIEW a ,CX_DISTRIBU_REL c,CX_DL_DISTRIBU b where a.row_id=c.PRODUCT_ID and b.PRODUCT_CODE_ID=a.row_id and b.DEALER_ID=c.SUPPLIER_ID and c.PARTNER_ID=? and c.SUPPLIER_ID=? ");
			}
			hql.append(" and nvl(c.INVALID_DATE,sysdate + 1) > sysdate ");//过滤已失效的产品，失效时间为空视为有效
			hql.append(" order by a.PRODNO ");
			ArrayList<Object> args = new ArrayList<Object>();
			args.add(applyId);
			args.add(supplierId);
			return repository1.selectList(hql.toString(), args,Map.class);
		}
	}

	//查询partner
	private Map getSimplePartner(String supplierId) {
		List<Object> args = new ArrayList<Object>();
		// Takes the first partner row whose ROW_ID matches, or returns null when there is none. A
		// null id is bound as the text "null".
		args.add(String.valueOf(supplierId));
		List<Map> ls = repository1.selectList("select * from CX_AWK_PARTNERLIST_VIEW where ROW_ID=? ",args,Map.class);
		if(ls.size()>0){
			return ls.get(0);
		}else{
			return null;
		}
	}
}
