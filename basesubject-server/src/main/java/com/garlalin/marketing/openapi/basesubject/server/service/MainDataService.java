/*
 * Serves four paged, read-only lookups over master-data tables: partners, products, discount
 * headers and discount detail rows. All of them go through one shared repository. Each method
 * follows the same path: it checks one required key into the caller's error list, presets the
 * paging fields, and builds a parameterised WHERE clause from whichever optional filters are
 * non-blank. It then fetches one page, renames each row's columns into response keys, and reruns
 * the same SQL unpaged to get the totals. The error list is both input and output: entries already
 * in it stop the query, and the list comes back as the response tips, with code 1 and a failure
 * message when it is non-empty.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MainDataRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.MainDataResponse;
import com.garlalin.msyxy.common.dto.Page;
import com.garlalin.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Spring singleton that keeps no per-request state, since each method builds its SQL, parameters
 * and response in local variables.
 */
@Service
public class MainDataService {
	
	/**
	 * Injected by bean name, so it binds to the bean registered as repository2 rather than to any
	 * other Repository; all four queries and their count queries run through it.
	 */
	@Autowired
	@Qualifier("repository2")
	private Repository repository2;
	
	/**
	 * Returns partner rows of tenant orgId from CX_AWK_PARTNER, newest CREATE_DT first, 20 per
	 * page. Errors already present in error cause the query to be skipped, and that same list
	 * comes back as the tips.
	 */
	public BaseResponse<MainDataResponse> queryPartner(ArrayList<String> error, BaseRequest<MainDataRequest> request) {
		MainDataResponse rep = new MainDataResponse();
		MainDataRequest req = request.getRequest();
		// The tenant check uses the untrimmed length, so a whitespace-only orgId passes here,
		// while the optional filters below are ignored when they are blank after trimming.
		if (req==null || req.getOrgId()==null || req.getOrgId().length()<1) {
			error.add("租户ID(orgId)不能为空");
		}
		int page = 1;
		int pageShow = 20;
		// The empty catch keeps the default page 1 when page is missing or non-numeric. It also
		// applies when req itself is null, because the NullPointerException lands here and the
		// error added above already blocks the query.
		try {
			page = Integer.parseInt(req.getPage());
		}catch(Exception e) {}
		// Totals are preset to zero so a failed or empty lookup still returns a well-formed page
		// description.
		rep.setPage(String.valueOf(page));
		rep.setPageAll("0");
		rep.setSize("0");
		rep.setSizeAll("0");
		rep.setSizeShow(String.valueOf(pageShow));
		
		// Each placeholder appended to sql is matched by exactly one value appended to arrayList
		// in the same order; keep that pairing when adding a filter.
		if (error.size()==0) {
			// Only the tenant condition is fixed, and each appended condition carries leading and
			// trailing spaces so string concatenation never merges tokens.
			String sql = "select * from CX_AWK_PARTNER where Master_Ou_Id=? ";
			ArrayList<Object> arrayList = new ArrayList<Object>();
			arrayList.add(req.getOrgId());
			if (req.getId()!=null && req.getId().trim().length()>0) {
				sql += " and ROW_ID=? ";
				arrayList.add(req.getId());
			}
			if (req.getName()!=null && req.getName().trim().length()>0) {
				sql += " and NAME=? ";
				arrayList.add(req.getName());
			}
			if (req.getClientAppNo()!=null && req.getClientAppNo().trim().length()>0) {
				sql += " and EXTERNALCODE=? ";
				arrayList.add(req.getClientAppNo());
			}
			if (req.getParentPartnerId()!=null && req.getParentPartnerId().trim().length()>0) {
				sql += " and PARPARTNERID=? ";
				arrayList.add(req.getParentPartnerId());
			}
			if (req.getPurchaseSaleCode()!=null && req.getPurchaseSaleCode().trim().length()>0) {
				sql += " and PURCHASEMODE=? ";
				arrayList.add(req.getPurchaseSaleCode());
			}
			if (req.getRelatedDelearId()!=null && req.getRelatedDelearId().trim().length()>0) {
				sql += " and related_delear_id=? ";
				arrayList.add(req.getRelatedDelearId());
			}
			// Date filters are parsed with DateUtils.autoFormatDate and bound as Date values. All
			// bounds are inclusive, so lastStartDt and lastEndDt together give a closed range on
			// LASTUPDATE_DT.
			if (req.getCreateDt()!=null && req.getCreateDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getCreateDt());
				sql += " and CREATE_DT>=? ";
				arrayList.add(date);
			}
			if (req.getLastStartDt()!=null && req.getLastStartDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getLastStartDt());
				sql += " and LASTUPDATE_DT>=? ";
				arrayList.add(date);
			}
			if (req.getLastEndDt()!=null && req.getLastEndDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getLastEndDt());
				sql += " and LASTUPDATE_DT<=? ";
				arrayList.add(date);
			}
			// Ordering is appended after every filter so that one string serves both the paged
			// query and the count query below.
			sql += " order by CREATE_DT desc";
			// findByPage receives the page number parsed above and the fixed page size; only its
			// data list is used.
			Page<Map> pg = this.repository2.findByPage(sql, arrayList, page, pageShow, Map.class);
			List<Map> data = pg.getData();
			// When the page is empty, including a page number past the last one, the count query
			// is skipped and pageAll, size and sizeAll stay at 0.
			if (data.size()>0) {
				ArrayList<HashMap<String, Object>> infos = new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<data.size();i++) {
					Map map = data.get(i);
					// Each row becomes a new map keyed by response names; non-date values pass
					// through as the repository returns them, and an absent column yields null.
					HashMap<String, Object> mp = new HashMap<>();
					mp.put("id", map.get("ROW_ID"));
					mp.put("name", map.get("NAME"));
					mp.put("no", map.get("CSN"));
					mp.put("shortName", map.get("ALIASNAME"));
					mp.put("saleChannelTypeCode", map.get("CHANNELTYPE"));
					mp.put("areaCode", map.get("REGIONID"));
					mp.put("bigAreaCode", map.get("DISTRICTID"));
					mp.put("areaManagerId", map.get("REGMANAGERID"));
					mp.put("bigAreaManagerId", map.get("DISMANAGERID"));
					mp.put("cityManagerId", map.get("CITYMANAGERID"));
					mp.put("marketManagerId", map.get("MARKETREPID"));
					mp.put("additionalRatio", map.get("ATTRIB_21"));
					mp.put("isAdditionalCal", map.get("X_BHJS_FLG"));
					mp.put("provinceCode", map.get("PROVINCE"));
					mp.put("cityCode", map.get("CITY"));
					mp.put("countryCode", map.get("COUNTRY"));
					mp.put("countyCode", map.get("COUNTY"));
					mp.put("creditLevelCode", map.get("CREDITLEVEL"));
					mp.put("currencyCode", map.get("DEFAULTCURRENCYCD"));
					mp.put("deliveryLevelCode", map.get("SHIPPRIORITY"));
					mp.put("endDt", map.get("ENDDATE"));
					mp.put("invoiceTypeCode", map.get("BILLTYPE"));
					mp.put("isCreditManaged", map.get("CREDITMANAGEFLAG"));
					mp.put("isDeliveryFreezed", map.get("SHIPFROZENFLAG"));
					mp.put("isInvoiceFreezed", map.get("INVOICEFROZENFLAG"));
					mp.put("isOrderFreezed", map.get("ORDERFROZENFLAG"));
					mp.put("isStockReceived", map.get("X_JSKC_FLG"));
					mp.put("isStockShow", map.get("X_XSKC_FLG"));
					mp.put("orderTypeCode", map.get("DEFAULTORDERTYPE"));
					mp.put("orgTypeCode", map.get("ORGTYPE"));
					mp.put("clientAppNo", map.get("EXTERNALCODE"));
					mp.put("parentPartnerId", map.get("PARPARTNERID"));
					mp.put("purchaseSaleCode", map.get("PURCHASEMODE"));
					mp.put("rtnOrderTypeCode", map.get("DEFAULTRETURNORDERTYPE"));
					mp.put("saleTax", map.get("TAXCODE"));
					mp.put("settlementModeCode", map.get("SETTLEMODE"));
					// Dates are rendered as yyyy-MM-dd HH:mm:ss text, and a null column becomes an
					// empty string rather than null.
					String startDt = "";
					if(map.get("STARTDATE")!=null) {
						startDt = DateUtils.dateToStr((Date)map.get("STARTDATE"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("startDt", startDt);
					mp.put("stockReceiveTypeCode", map.get("STOCKRECEIVETYPECODE"));
					mp.put("taxNo", map.get("TAXREGISTRYNO"));
					mp.put("transportOnlineCode", map.get("TRANSPORTPERIOD"));
					mp.put("isReport", map.get("REPORTFLAG"));
					mp.put("fax", map.get("COMPANYFAX"));
					mp.put("phone", map.get("COMPANYPHONE"));
					mp.put("address", map.get("COMPANYADDRESS"));
					mp.put("partnerLevelCode", map.get("PARTNERLEVEL"));
					mp.put("taxRegistNo", map.get("TAXREGISTRATIONNUMBER"));
					mp.put("deliveryCode", map.get("DELIVERYCODE"));
					mp.put("masterOuId", map.get("Master_Ou_Id"));
					mp.put("giftCtrlMode", map.get("GiftCtrlMode"));
					mp.put("tHCJGiftBalance", map.get("THCJGiftBalance"));
					mp.put("nothingCanOrderFlg", map.get("NothingCanOrderFlg"));
					mp.put("priceDecimalDigits", map.get("PRICEDECIMALDIGITS"));
					mp.put("packCtrlFlg", map.get("PackCtrlFlg"));
					mp.put("zxbzsFlg", map.get("ZXBZSFLG"));
					mp.put("relatedDelearId", map.get("related_delear_id"));
					String createDt = "";
					if(map.get("CREATE_DT")!=null) {
						createDt = DateUtils.dateToStr((Date)map.get("CREATE_DT"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("createDt", createDt);
					mp.put("creatorId", map.get("CREATOR_ID"));
					infos.add(mp);
				}
				rep.setInfos(infos);
				// The total comes from fetching every matching row with the same SQL and
				// parameters, not from a COUNT query.
				List<Map> allRows = this.repository2.selectList(sql, arrayList, Map.class);
				// Ceiling division: with 45 matching rows and 20 per page, (45 + 19) / 20 = 3
				// pages.
				int pageCount = (allRows.size()+pageShow-1)/pageShow;
				rep.setPageAll(String.valueOf(pageCount));
				// size is the number of rows on this page, which can be below pageShow on the last
				// page.
				rep.setSize(String.valueOf(infos.size()));
				rep.setSizeAll(String.valueOf(allRows.size()));
			}
		}
		// tips is the very list the caller passed in, so an entry added above is also visible to
		// the caller.
		rep.setTips(error);
		BaseResponse<MainDataResponse> response = new BaseResponse<MainDataResponse>();
		// Only failure sets a code; success leaves the code that BaseResponse starts with.
		if (error.size()==0) {
			rep.setMessage("查询成功");
		}else{
			rep.setMessage("查询失败");
			response.setCode(1);
		}
		response.setData(rep);
		return response;
	}
	
	/**
	 * Same flow as queryPartner over CX_AWK_PRODUCT, keyed by ORGID instead of Master_Ou_Id, with
	 * product filters and no creation-date filter.
	 */
	public BaseResponse<MainDataResponse> queryProduct(ArrayList<String> error, BaseRequest<MainDataRequest> request) {
		MainDataResponse rep = new MainDataResponse();
		MainDataRequest req = request.getRequest();
		if (req==null || req.getOrgId()==null || req.getOrgId().length()<1) {
			error.add("租户ID(orgId)不能为空");
		}
		int page = 1;
		int pageShow = 20;
		try {
			page = Integer.parseInt(req.getPage());
		}catch(Exception e) {}
		rep.setPage(String.valueOf(page));
		rep.setPageAll("0");
		rep.setSize("0");
		rep.setSizeAll("0");
		rep.setSizeShow(String.valueOf(pageShow));
		
		if (error.size()==0) {
			String sql = "select * from CX_AWK_PRODUCT where ORGID=? ";
			ArrayList<Object> arrayList = new ArrayList<Object>();
			arrayList.add(req.getOrgId());
			if (req.getId()!=null && req.getId().trim().length()>0) {
				sql += " and ROW_ID=? ";
				arrayList.add(req.getId());
			}
			if (req.getName()!=null && req.getName().trim().length()>0) {
				sql += " and NAME=? ";
				arrayList.add(req.getName());
			}
			if (req.getCategory()!=null && req.getCategory().trim().length()>0) {
				sql += " and PRODCATALOG=? ";
				arrayList.add(req.getCategory());
			}
			if (req.getType()!=null && req.getType().trim().length()>0) {
				sql += " and PRODTYPE=? ";
				arrayList.add(req.getType());
			}
			if (req.getStatus()!=null && req.getStatus().trim().length()>0) {
				sql += " and STATUS=? ";
				arrayList.add(req.getStatus());
			}
			if (req.getBrand()!=null && req.getBrand().trim().length()>0) {
				sql += " and PROD_BRAND=? ";
				arrayList.add(req.getBrand());
			}
			// extCode is matched against the prodNum column, and the response reports prodNum back
			// under extCode, so request and response use the same name.
			if (req.getExtCode()!=null && req.getExtCode().trim().length()>0) {
				sql += " and prodNum=? ";
				arrayList.add(req.getExtCode());
			}
			if (req.getBarCode()!=null && req.getBarCode().trim().length()>0) {
				sql += " and barCode=? ";
				arrayList.add(req.getBarCode());
			}
			if (req.getLastStartDt()!=null && req.getLastStartDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getLastStartDt());
				sql += " and LASTUPDATE_DT>=? ";
				arrayList.add(date);
			}
			if (req.getLastEndDt()!=null && req.getLastEndDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getLastEndDt());
				sql += " and LASTUPDATE_DT<=? ";
				arrayList.add(date);
			}
			sql += " order by CREATE_DT desc";
			Page<Map> pg = this.repository2.findByPage(sql, arrayList, page, pageShow, Map.class);
			List<Map> data = pg.getData();
			if (data.size()>0) {
				ArrayList<HashMap<String, Object>> infos = new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<data.size();i++) {
					Map map = data.get(i);
					HashMap<String, Object> mp = new HashMap<>();
					mp.put("id", map.get("ROW_ID"));
					mp.put("name", map.get("NAME"));
					mp.put("no", map.get("PRODNO"));
					mp.put("orgId", map.get("ORGID"));
					mp.put("easNo", map.get("EASNO"));
					mp.put("unitCode", map.get("UNITTYPE"));
					mp.put("spec", map.get("PRODSPEC"));
					mp.put("category", map.get("PRODCATALOG"));
					mp.put("type", map.get("PRODTYPE"));
					mp.put("subType", map.get("subType"));
					mp.put("catena", map.get("PRODLINE"));
					String createDt = "";
					if(map.get("CREATE_DT")!=null) {
						createDt = DateUtils.dateToStr((Date)map.get("CREATE_DT"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("createDt", createDt);
					mp.put("creatorId", map.get("CREATOR_ID"));
					mp.put("recommendFlag", map.get("RECOMMENDFLAG"));
					mp.put("price", map.get("PRICE"));
					mp.put("minUnit", map.get("MinUnit"));
					mp.put("orderProdType", map.get("OrderProdType"));
					mp.put("valuationFlag", map.get("ValuationFlag"));
					mp.put("highlightFlag", map.get("HighlightFlag"));
					mp.put("barCode", map.get("barCode"));
					mp.put("useType", map.get("USETYPE"));
					mp.put("status", map.get("STATUS"));
					mp.put("brand", map.get("PROD_BRAND"));
					mp.put("extCode", map.get("prodNum"));
					mp.put("detail", map.get("DETAIL"));
					infos.add(mp);
				}
				rep.setInfos(infos);
				// Counting reruns the full product query, so this step reads the whole match set
				// rather than one page.
				List<Map> allRows = this.repository2.selectList(sql, arrayList, Map.class);
				int pageCount = (allRows.size()+pageShow-1)/pageShow;
				rep.setPageAll(String.valueOf(pageCount));
				rep.setSize(String.valueOf(infos.size()));
				rep.setSizeAll(String.valueOf(allRows.size()));
			}
		}
		rep.setTips(error);
		BaseResponse<MainDataResponse> response = new BaseResponse<MainDataResponse>();
		if (error.size()==0) {
			rep.setMessage("查询成功");
		}else{
			rep.setMessage("查询失败");
			response.setCode(1);
		}
		response.setData(rep);
		return response;
	}
	
	/**
	 * Lists discount headers of tenant orgId from CX_INT_REBATEMG, 20 per page, newest CREATE_DT
	 * first.
	 */
	public BaseResponse<MainDataResponse> queryDiscountList(ArrayList<String> error, BaseRequest<MainDataRequest> request) {
		MainDataResponse rep = new MainDataResponse();
		MainDataRequest req = request.getRequest();
		if (req==null || req.getOrgId()==null || req.getOrgId().length()<1) {
			error.add("租户ID(orgId)不能为空");
		}
		int page = 1;
		int pageShow = 20;
		try {
			page = Integer.parseInt(req.getPage());
		}catch(Exception e) {}
		rep.setPage(String.valueOf(page));
		rep.setPageAll("0");
		rep.setSize("0");
		rep.setSizeAll("0");
		rep.setSizeShow(String.valueOf(pageShow));
		
		if (error.size()==0) {
			// The tenant is matched on ORGANIZATION_ID, which is also the column returned as
			// supplierId.
			String sql = "select * from CX_INT_REBATEMG where ORGANIZATION_ID=? ";
			ArrayList<Object> arrayList = new ArrayList<Object>();
			arrayList.add(req.getOrgId());
			if (req.getApplyerId()!=null && req.getApplyerId().trim().length()>0) {
				sql += " and DEALER_ID=? ";
				arrayList.add(req.getApplyerId());
			}
			if (req.getSupplierId()!=null && req.getSupplierId().trim().length()>0) {
				sql += " and ORGANIZATION_ID=? ";
				arrayList.add(req.getSupplierId());
			}
			// START_DATE is bounded from below and END_DATE from above, so these filters select
			// records lying inside the requested span rather than ones merely overlapping it.
			if (req.getStartDate()!=null && req.getStartDate().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getStartDate());
				sql += " and START_DATE>=? ";
				arrayList.add(date);
			}
			if (req.getEndDate()!=null && req.getEndDate().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getEndDate());
				sql += " and END_DATE<=? ";
				arrayList.add(date);
			}
			if (req.getProducttype()!=null && req.getProducttype().trim().length()>0) {
				sql += " and PRODUCT_TYPE=? ";
				arrayList.add(req.getProducttype());
			}
			if (req.getRebateNo()!=null && req.getRebateNo().trim().length()>0) {
				sql += " and REBATE_NO=? ";
				arrayList.add(req.getRebateNo());
			}
			if (req.getRebateYears()!=null && req.getRebateYears().trim().length()>0) {
				sql += " and REBATE_YEARS=? ";
				arrayList.add(req.getRebateYears());
			}
			if (req.getState()!=null && req.getState().trim().length()>0) {
				sql += " and STATE=? ";
				arrayList.add(req.getState());
			}
			// AUDIT_DATE has only a lower bound; no filter limits it from above.
			if (req.getAuditDate()!=null && req.getAuditDate().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getAuditDate());
				sql += " and AUDIT_DATE>=? ";
				arrayList.add(date);
			}
			sql += " order by CREATE_DT desc";
			Page<Map> pg = this.repository2.findByPage(sql, arrayList, page, pageShow, Map.class);
			List<Map> data = pg.getData();
			if (data.size()>0) {
				ArrayList<HashMap<String, Object>> infos = new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<data.size();i++) {
					Map map = data.get(i);
					HashMap<String, Object> mp = new HashMap<>();
					mp.put("id", map.get("ROW_ID"));
					mp.put("applyerId", map.get("DEALER_ID"));
					mp.put("supplierId", map.get("ORGANIZATION_ID"));
					// START_DATE, END_DATE and AUDIT_DATE each get the same text rendering and
					// empty-string default as the other date fields.
					String startDate = "";
					if(map.get("START_DATE")!=null) {
						startDate = DateUtils.dateToStr((Date)map.get("START_DATE"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("startDate", startDate);
					String endDate = "";
					if(map.get("END_DATE")!=null) {
						endDate = DateUtils.dateToStr((Date)map.get("END_DATE"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("endDate", endDate);
					mp.put("rebateMoney", map.get("REBATE_MONEY"));
					mp.put("moneyType", map.get("MONEY_TYPE"));
					mp.put("producttype", map.get("PRODUCT_TYPE"));
					mp.put("rebateNo", map.get("REBATE_NO"));
					mp.put("indentMoneyPercent", map.get("INDENT_MONEY_PERCENT"));
					mp.put("withheldMoney", map.get("WITHHELD_MONEY"));
					mp.put("remark", map.get("REMARK"));
					mp.put("rebateYears", map.get("REBATE_YEARS"));
					mp.put("applyApartment", map.get("APPLY_APARTMENT"));
					mp.put("applyerNameOa", map.get("APPLYER_NAME"));
					mp.put("areaCode", map.get("AREA_CODE"));
					String auditDate = "";
					if(map.get("AUDIT_DATE")!=null) {
						auditDate = DateUtils.dateToStr((Date)map.get("AUDIT_DATE"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("auditDate", auditDate);
					mp.put("isQuotaApprove", map.get("ISQUOTA_APPROVE"));
					mp.put("oaCode", map.get("OA_CODE"));
					mp.put("rebateType", map.get("REBATE_TYPE"));
					mp.put("state", map.get("STATE"));
					infos.add(mp);
				}
				rep.setInfos(infos);
				List<Map> allRows = this.repository2.selectList(sql, arrayList, Map.class);
				int pageCount = (allRows.size()+pageShow-1)/pageShow;
				rep.setPageAll(String.valueOf(pageCount));
				rep.setSize(String.valueOf(infos.size()));
				rep.setSizeAll(String.valueOf(allRows.size()));
			}
		}
		rep.setTips(error);
		BaseResponse<MainDataResponse> response = new BaseResponse<MainDataResponse>();
		if (error.size()==0) {
			rep.setMessage("查询成功");
		}else{
			rep.setMessage("查询失败");
			response.setCode(1);
		}
		response.setData(rep);
		return response;
	}
	
	/**
	 * Returns the detail rows of one discount from CX_INT_REBATE, chosen by matching ywId against
	 * REBATE_ID. Unlike the other lookups it ignores any requested page and returns up to 999 rows
	 * from page 1.
	 */
	public BaseResponse<MainDataResponse> queryDiscountDetail(ArrayList<String> error, BaseRequest<MainDataRequest> request) {
		MainDataResponse rep = new MainDataResponse();
		MainDataRequest req = request.getRequest();
		// The required key here is ywId, not orgId, and no tenant condition is added to the query.
		if (req==null || req.getYwId()==null || req.getYwId().length()<1) {
			error.add("折让ID(ywId)不能为空");
		}
		int page = 1;
		// The page is fixed, so the request's page is never read. pageAll exceeds 1 only beyond
		// 999 rows: for example, 1000 rows give (1000 + 998) / 999 = 2.
		int pageShow = 999;
		rep.setPage(String.valueOf(page));
		rep.setPageAll("0");
		rep.setSize("0");
		rep.setSizeAll("0");
		rep.setSizeShow(String.valueOf(pageShow));
		
		if (error.size()==0) {
			String sql = "select * from CX_INT_REBATE where REBATE_ID=? ";
			ArrayList<Object> arrayList = new ArrayList<Object>();
			arrayList.add(req.getYwId());
			if (req.getId()!=null && req.getId().trim().length()>0) {
				sql += " and ROW_ID=? ";
				arrayList.add(req.getId());
			}
			if (req.getRebateId()!=null && req.getRebateId().trim().length()>0) {
				sql += " and REBATE_ID=? ";
				arrayList.add(req.getRebateId());
			}
			if (req.getIndentApplyId()!=null && req.getIndentApplyId().trim().length()>0) {
				sql += " and INDENT_APPLY_ID=? ";
				arrayList.add(req.getIndentApplyId());
			}
			if (req.getOrderNo()!=null && req.getOrderNo().trim().length()>0) {
				sql += " and ORDER_NO=? ";
				arrayList.add(req.getOrderNo());
			}
			// revokeDt is a lower bound only, compared inclusively against the revokeDt column.
			if (req.getRevokeDt()!=null && req.getRevokeDt().trim().length()>0) {
				Date date = DateUtils.autoFormatDate(req.getRevokeDt());
				sql += " and revokeDt>=? ";
				arrayList.add(date);
			}
			sql += " order by CREATE_DT desc";
			Page<Map> pg = this.repository2.findByPage(sql, arrayList, page, pageShow, Map.class);
			List<Map> data = pg.getData();
			if (data.size()>0) {
				ArrayList<HashMap<String, Object>> infos = new ArrayList<HashMap<String,Object>>();
				for(int i=0;i<data.size();i++) {
					Map map = data.get(i);
					HashMap<String, Object> mp = new HashMap<>();
					mp.put("id", map.get("ROW_ID"));
					mp.put("rebateId", map.get("REBATE_ID"));
					mp.put("withheldMoney", map.get("WITHHELD_MONEY"));
					mp.put("indentApplyId", map.get("INDENT_APPLY_ID"));
					mp.put("orderNo", map.get("ORDER_NO"));
					String revokeDt = "";
					if(map.get("revokeDt")!=null) {
						revokeDt = DateUtils.dateToStr((Date)map.get("revokeDt"), "yyyy-MM-dd HH:mm:ss");
					}
					mp.put("revokeDt", revokeDt);
					infos.add(mp);
				}
				rep.setInfos(infos);
				// Same unpaged recount as the other methods, run even though one page here already
				// holds up to 999 rows.
				List<Map> allRows = this.repository2.selectList(sql, arrayList, Map.class);
				int pageCount = (allRows.size()+pageShow-1)/pageShow;
				rep.setPageAll(String.valueOf(pageCount));
				rep.setSize(String.valueOf(infos.size()));
				rep.setSizeAll(String.valueOf(allRows.size()));
			}
		}
		rep.setTips(error);
		BaseResponse<MainDataResponse> response = new BaseResponse<MainDataResponse>();
		if (error.size()==0) {
			rep.setMessage("查询成功");
		}else{
			rep.setMessage("查询失败");
			response.setCode(1);
		}
		response.setData(rep);
		return response;
	}
	
}
