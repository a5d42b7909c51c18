/*
 * Builds the to-do entries for a user of a YY org and appends them to the caller's list. It first
 * maps the web user and org to a CRM user through cx_web_user_link. It then maps that user to a
 * partner and the partner's master org, with both lookups read through repository1. The three ids
 * go to DeskYxyService's counters. Each entry is a map with label, name, size, unit and link,
 * where link is the given base plus a page path. Nothing is added unless all three ids are found.
 */
package com.garlalin.marketing.openapi.backlog.server.service;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.marketing.openapi.backlog.client.inout.request.QueryDeskRequest;
import com.garlalin.marketing.openapi.backlog.server.common.ClientBaseDao;
import com.garlalin.util.Beans;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * The to-do list of a YY org user. It finds the user's partner and org through yyBaseDao and counts
 * with DeskYxyService's public counters.
 */
@Service
public class DeskYyService {
	/**
	 * The YY database; both id lookups below run on it, while every count comes from
	 * deskYxyService.
	 */
	@Autowired
	@Qualifier("yyBaseDao")
	private ClientBaseDao repository1;

	@Autowired
	private DeskYxyService deskYxyService;

	/**
	 * 待办集合
	 * @param list
	 * @param request
	 * @param link
	 */
	public void getToDoList_yycsp(ArrayList<HashMap<String, String>> list, BaseRequest<QueryDeskRequest> request, String link) {
		// A missing inner request is treated like an empty user id, so the method adds nothing
		// instead of failing.
		String userId = request.getRequest() == null ? "" : request.getRequest().getUserId();
		if (Beans.isEmpty(userId)) {
			return;
		}
		String uid = "";
		String pid = "";
		String org = "";
		// Bind values follow the order of the placeholders: WEB_ID first, then WEB_ORG_ID.
		List<Object> args = new ArrayList<Object>();
		args.add(userId);
		args.add(request.getRequest().getOrgId());
		// Only the first matching row is read, so any further link row for the same web user and
		// org is ignored.
		List<Map> selectList = repository1.selectList("select * from cx_web_user_link where WEB_ID=? and WEB_ORG_ID=?", args, Map.class);
		if (selectList.size() > 0) {
			// A null USER_ID becomes an empty string, which the check below turns into an early
			// return.
			uid = selectList.get(0).get("USER_ID") == null ? "" : selectList.get(0).get("USER_ID").toString();
			List<Object> args2 = new ArrayList<Object>();
			args2.add(uid);
			// Joins the person to its partner through PARTNER_ID; again only the first row is
			// used, giving the partner's row id and its master org.
			List<Map> selectList2 = repository1.selectList("select p.ROW_ID as ROW_ID,p.MASTER_OU_ID as ORGANIZATIONID  from CX_AWK_PARTNER p,CX_AWK_PERSON c where p.row_id = c.PARTNER_ID and c.USER_ID = ?", args2, Map.class);
			if (selectList2.size() > 0) {
				pid = selectList2.get(0).get("ROW_ID") == null ? "" : selectList2.get(0).get("ROW_ID").toString();
				org = selectList2.get(0).get("ORGANIZATIONID") == null ? "" : selectList2.get(0).get("ORGANIZATIONID").toString();
			}
		}
		// If any of the three ids is missing the list is left as it was, so a partly built set of
		// entries never reaches the caller.
		if (Beans.isEmpty(uid) || Beans.isEmpty(pid) || Beans.isEmpty(org))
			return;

		// 订货、退货：只在有数量时列出
		int[] stats = deskYxyService.getOrderStats(uid, pid);
		// addIfAny drops zero counts: with stats[0] = 2 the entry reads 草稿件 2, and with 0 there is
		// no entry.
		addIfAny(list, "[我的订单]", "草稿件", stats[0], link + "/orderapply/applys.do");
		addIfAny(list, "[我的订单]", "审批不通过", stats[1], link + "/orderapply/applys.do");
		addIfAny(list, "[客户订单]", "待审批", deskYxyService.getUnApproveOrders(uid, pid, org), link + "/orderapply/approves.do?state=dealing");
		addIfAny(list, "[我的退货]", "草稿件", stats[3], link + "/rtnorderapply/applys.do");
		addIfAny(list, "[我的退货]", "审批不通过", stats[4], link + "/rtnorderapply/applys.do");
		addIfAny(list, "[客户退货]", "待审批", stats[5], link + "/rtnorderapply/approves.do");
		addIfAny(list, "[我的订单]", "未返回订单", deskYxyService.rtnOrderExcecount(uid, pid, org), link + "/orderapply/applys.do");

		// From here on, entries are added even when the count is 0, so they are always present.
		add(list, "[积分订单]", "待审批", String.valueOf(deskYxyService.getExchangeOrdersNumber(uid, "Submitted", "SendByPartner")), link + "/score/shopApply.do?orderStatus=Submitted");

		HashMap<String, String> sheetMessage = deskYxyService.getSheetMessage(pid, org);//渠道商ID和市场所ID
		// A missing key defaults to "0", so size is still a number string.
		add(list, "[少货单]", "待审批", sheetMessage.getOrDefault("LGONO", "0"), link + "/oaSheet/lessList.do?status=1");
		add(list, "[索赔单]", "待审批", sheetMessage.getOrDefault("CAYNO", "0"), link + "/oaSheet/claimApplyList.do?status=1");
		add(list, "[索赔单]", "OA审批通过", sheetMessage.getOrDefault("CAYNO_OAApproved", "0"), link + "/oaSheet/claimApplyList.do?status=2");
		add(list, "[非销售单]", "草稿件", sheetMessage.getOrDefault("NSONO", "0"), link + "/oaSheet/nonSalesList.do?status=0");
		add(list, "[质量退换货单]", "待审批", sheetMessage.getOrDefault("EXGONO", "0"), link + "/oaSheet/exchangeList.do?status=1");

		//待办审批
		int[] pendingCounts = deskYxyService.getSketchCount(uid, pid);
		add(list, "[经销商申请]", "您有未处理完的草稿件", String.valueOf(pendingCounts[0]), link + "/partner/applys.do?applyState=0");
		add(list, "[经销商审批]", "您有未处理的审批件", String.valueOf(pendingCounts[1]), link + "/partner/audits.do?auditType=dealing");

		// As the labels below show, index 0 is the total shortfall quantity and index 1 the number
		// of products short.
		String[] hit = deskYxyService.getStatProduct(pid);//缺货信息
		add(list, "[缺货预警]", "最小安全库存缺货总数量", hit[0], link + "/product/hintdata.do");
		add(list, "[缺货预警]", "最小安全库存缺货产品数", hit[1], link + "/product/hintdata.do");
	}

	/**
	 * Skips only exactly zero; any other value, negative included, is added as its decimal string.
	 */
	private static void addIfAny(ArrayList<HashMap<String, String>> list, String label, String name, int size, String link) {
		if (size != 0) {
			add(list, label, name, String.valueOf(size), link);
		}
	}

	/**
	 * Builds a new map per entry with unit fixed to 个. Entry order in the list follows the order
	 * of the calls above.
	 */
	private static void add(ArrayList<HashMap<String, String>> list, String label, String name, String size, String link) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("label", label);
		map.put("name", name);
		map.put("size", size);
		map.put("unit", "个");
		map.put("link", link);
		list.add(map);
	}
}
