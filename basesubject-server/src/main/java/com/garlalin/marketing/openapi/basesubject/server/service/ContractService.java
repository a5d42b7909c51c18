/*
 * Takes one request holding a dealer, its delivery addresses, a contract header and several
 * contract child sections, checks it, and writes it through one of two repositories. verifyData
 * fills a shared list of error messages without throwing, and the create methods read required
 * fields without null checks, so they depend on verifyData having accepted the request first. In
 * the new-cooperation model the flow is toPartner, then toPartnerAddress, then toContract, then
 * toContractTable; in the supplement model getContract takes the place of the first three steps.
 * The same error list is passed down, and the partner and address steps stop as soon as it holds
 * any message. Lookups turn the names a caller sends into stored codes through getLovMap and
 * getKeysMap, both routed by getOrgIdConfig.
 */
package com.garlalin.marketing.openapi.basesubject.server.service;

import com.alibaba.fastjson.JSON;
import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.jdbc.core.Repository;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.ContractAndPartnerRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.ContractAndPartnerDto;
import com.garlalin.marketing.openapi.basesubject.server.entity.Contract;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractMarket;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractPersonnel;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractPromotion;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractPromotionFund;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractTarget;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractTicketOpen;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractTicketReceive;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractUpdateRecord;
import com.garlalin.marketing.openapi.basesubject.server.entity.ContractUpdateRecordYxy;
import com.garlalin.marketing.openapi.basesubject.server.entity.PartnerAddress;
import com.garlalin.marketing.openapi.basesubject.server.entity.PartnerRecord;
import com.garlalin.util.Beans;
import com.garlalin.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Writes partners, partner addresses, contract headers and contract child tables. repository1 and
 * repository2 serve the yycsp entry point and the bjcsp/yxycsp entry points respectively. The
 * lookup helpers pick a repository from the orgId configuration on their own.
 */
@Service
public class ContractService {
    /**
     * Writes every row for the yycsp create method. It also serves the list-of-value and keys
     * lookups whenever getOrgIdConfig maps the orgId to yycsp, whichever create method is running.
     */
    @Autowired
    Repository repository1;
    /**
     * Writes every row for the bjcsp and yxycsp create methods. It also serves the lookups for any
     * orgId that getOrgIdConfig does not map to yycsp, including calls made while the yycsp method
     * is running.
     */
    @Autowired
    Repository repository2;
    /**
     * Read only by getOrgIdConfig, for the single property named "yycsp".
     */
    @Autowired
    private Environment env;

    //执行合同和主直供
    @Transactional(propagation = Propagation.REQUIRED)
    public void createContractAndPartner_yycsp(ArrayList<String> error, BaseRequest<ContractAndPartnerRequest> request, ContractAndPartnerDto contractAndPartnerDto) {
        // The request, its body and its model must all be non-null, because each is dereferenced
        // below without a check. verifyData returns an error before this point for a missing body
        // or model, but this method does not call verifyData itself.
        ContractAndPartnerRequest req = request.getRequest();
        HashMap<String, String> partner = req.getPartner();
        HashMap<String, String> contract = req.getContract();
        ArrayList<HashMap<String, String>> addressList = req.getAddress();
        // This fixed id is stamped as creator and updater on every row written, and it is the
        // default manager when none is given.
        String userId = "1-2-3";

        // orgId filters the dealer and contract lookups and is stamped on every written row.
        // Through getOrgIdConfig it also picks the lookup source and the audit table.
        String orgId = request.getRequest().getOrgId();

        // Index 0 names the new-cooperation model and index 1 the supplement model. verifyData and
        // createContractAndPartner_bjcsp declare the same two literals separately, so a change to
        // either name must be made in all three places.
        String[] modles = {"新合作", "签订补充协议"};
        // Any model other than the two names does nothing and adds no error; verifyData rejects
        // such values first.
        String model = req.getModel().toString();
        // The order in this branch matters. The partner must exist before its addresses use its
        // id. The contract must be saved or updated before toContractTable links child rows to its
        // id and ticket rows to its applyer id.
        if (modles[0].equals(model)) {
            // When a dealer with the same no exists within orgId, it is returned without applying
            // any field from the request. Otherwise a new dealer is built from the request and
            // saved inside toPartner.
            PartnerRecord partnerRecord = toPartner(partner, error, userId, orgId, repository1);
            // The list's size is checked, so errors already present before the call also stop
            // here. toPartner returns null whenever the list is non-empty, so this check must come
            // before getId.
            if (error.size() > 0) {//非法数据不进行数据同步到csp系统中
                return;
            }
            // The DTO is filled before addresses and the contract are processed. An address error
            // that returns below therefore still leaves the caller with the partner id, org and
            // no.
            contractAndPartnerDto.setPartnerId(partnerRecord.getId());
            // For a new partner this is orgId. For an existing one it is the stored
            // PARENT_PARTNER_ID, or "" when that column is null.
            contractAndPartnerDto.setOrgId(partnerRecord.getParentPartnerId());
            contractAndPartnerDto.setNo(partnerRecord.getNo());
            //数据没有问题保存经销商和经销商收货地址
            if (addressList != null && addressList.size() > 0) {
                // toPartnerAddress builds rows but saves none. It returns null on the first entry
                // that leaves an error, and the check below catches that before the list is used.
                List<PartnerAddress> partnerAddressList = toPartnerAddress(partnerRecord.getId(), addressList, error, orgId, userId, repository1);
                if (error.size() > 0) {//非法数据不进行数据同步到csp系统中
                    return;
                }
                // The list is empty when every submitted address already exists for the partner.
                if (partnerAddressList != null && partnerAddressList.size() > 0) {
                    // The insert happens here and not inside toPartnerAddress, so an error in any
                    // entry leaves no new address rows. The early returns throw nothing, so the
                    // partner already saved by toPartner stays in the transaction.
                    repository1.batchSaveEntity(partnerAddressList);
                }
            }
            // toContract adds nothing to error, so no check follows. The partner id becomes the
            // contract's applyer id.
            Contract contractSave = toContract(contract, error, partnerRecord.getId(), orgId, userId, repository1);
            // The seven lists start empty and are filled by toContractTable. That method reads
            // them back for the delete-and-insert and for the audit snapshot; this method never
            // reads them afterwards.
            ArrayList<ContractTarget> list_contractTarget = new ArrayList<>();
            ArrayList<ContractPromotionFund> list_contractPromotionFund = new ArrayList<>();
            ArrayList<ContractPromotion> list_contractPromotion = new ArrayList<>();
            ArrayList<ContractPersonnel> list_contractPersonnel = new ArrayList<>();
            ArrayList<ContractMarket> list_contractMarket = new ArrayList<>();
            ArrayList<ContractTicketOpen> list_contractTicketOpen = new ArrayList<>();
            ArrayList<ContractTicketReceive> list_contractTicketReceive = new ArrayList<>();
            // Both models end in this same call, so the child-table rules and the audit record are
            // identical for a new cooperation and a supplement. Only the source of contractSave
            // differs.
            toContractTable(list_contractTarget, list_contractPromotionFund, list_contractPromotion, list_contractPersonnel, list_contractMarket, contractSave, list_contractTicketOpen, list_contractTicketReceive, error, req, orgId, userId, repository1);
        } else if (modles[1].equals(model)) {
            //处理合同数据
            if (contract == null || contract.get("pactNo") == null) {
                // Reached only when contract or its pactNo is null. An empty pactNo string passes
                // this test and goes to the lookup unchanged.
                error.add("合同主表[合同编号,pactNo]不能为空");
                return;
            }
            // In this model the contract header is only read, never updated. The partner and
            // address sections of the request are ignored, and only the child sections and the
            // audit record are written.
            Contract contractSave = getContract(contract, error, orgId, userId, repository1);
            // null means no row has this pactNo together with FIRST__PARTY equal to orgId. A
            // contract with the same number under another org is therefore reported as not found.
            if (contractSave == null) {
                error.add("合同主表[合同编号(" + contract.get("pactNo").toString() + "),该合同编号在csp系统查询不到主档合同信息");
                return;
            }
            ArrayList<ContractTarget> list_contractTarget = new ArrayList<>();
            ArrayList<ContractPromotionFund> list_contractPromotionFund = new ArrayList<>();
            ArrayList<ContractPromotion> list_contractPromotion = new ArrayList<>();
            ArrayList<ContractPersonnel> list_contractPersonnel = new ArrayList<>();
            ArrayList<ContractMarket> list_contractMarket = new ArrayList<>();
            ArrayList<ContractTicketOpen> list_contractTicketOpen = new ArrayList<>();
            ArrayList<ContractTicketReceive> list_contractTicketReceive = new ArrayList<>();
            // Here contractSave comes straight from the database. Its applyerId is the dealer
            // already stored on the contract, and the ticket rows are replaced under that dealer.
            toContractTable(list_contractTarget, list_contractPromotionFund, list_contractPromotion, list_contractPersonnel, list_contractMarket, contractSave, list_contractTicketOpen, list_contractTicketReceive, error, req, orgId, userId, repository1);
        }
    }

    /**
     * Finds the contract by number within orgId as FIRST__PARTY. Returns the first match or null.
     * error and userId are not used.
     */
    private Contract getContract(HashMap<String, String> contract, ArrayList<String> error, String orgId, String userId, Repository repository) {
        // Parameters are bound to the ? placeholders in order, so PACT_NO must be added before
        // FIRST__PARTY.
        List<Object> args = new ArrayList<>();
        args.add(contract.get("pactNo").toString());
        args.add(orgId);
        // The query has no ORDER BY, so when several rows match, the database decides which one
        // comes first.
        List<Contract> list = repository.selectList("select * from CX_PACT_MAIN where PACT_NO=? and FIRST__PARTY=?", args, Contract.class);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }


    /**
     * Builds child rows from req for the contract already saved or loaded, replaces the matching
     * stored rows, and always writes one audit record. The four list sections must be non-null,
     * even if empty, because size() is called on each directly. The two ticket maps may be null.
     * Target and promotion rows point at the contract through PACT_MAIN_ID, and fund, personnel
     * and market rows through pid. Both ticket tables use the contract's applyer (partner) id as
     * pid.
     */
    private void toContractTable(ArrayList<ContractTarget> list_contractTarget, ArrayList<ContractPromotionFund> list_contractPromotionFund, ArrayList<ContractPromotion> list_contractPromotion, ArrayList<ContractPersonnel> list_contractPersonnel, ArrayList<ContractMarket> list_contractMarket, Contract contractSave, ArrayList<ContractTicketOpen> list_contractTicketOpen, ArrayList<ContractTicketReceive> list_contractTicketReceive, ArrayList<String> error, ContractAndPartnerRequest req, String orgId, String userId, Repository repository) {
        // Both ids come from the passed contract. In a new cooperation toContract has already
        // assigned the id, so child rows reference the header written in the same transaction.
        String id = contractSave.getId();
        // In the supplement model applyerId is whatever the stored header holds. In the
        // new-cooperation model toContract has set it to the partner id before this runs.
        String applyerId = contractSave.getApplyerId();
        //合同目标
        ArrayList<HashMap<String, String>> contractTarget = req.getContractTarget();
        for (int i = 0; i < contractTarget.size(); i++) {
            HashMap<String, String> map = contractTarget.get(i);
            // Each request entry becomes one new row object. Entries are not matched against
            // stored rows; the stored rows are removed wholesale further down instead.
            ContractTarget target = new ContractTarget();
            target.setTargetType(map.get("type"));
            // Target and unit are the same fixed literals on every row, and the request cannot
            // change them.
            target.setTarget("销售目标_药线");
            target.setUnit("万元");
            // Year is copied as text. verifyData checks only that it is present and at most 32
            // characters long, not that it is a number.
            target.setYear(map.get("year"));
            // Blank months are left unset. A value that does not parse throws
            // NumberFormatException here, which ends the transaction with a runtime exception.
            if (Beans.isNotEmpty(map.get("m1"))) {
                target.setMonth1(Double.parseDouble(map.get("m1")));
            }
            if (Beans.isNotEmpty(map.get("m2"))) {
                target.setMonth2(Double.parseDouble(map.get("m2")));
            }
            if (Beans.isNotEmpty(map.get("m3"))) {
                target.setMonth3(Double.parseDouble(map.get("m3")));
            }
            if (Beans.isNotEmpty(map.get("m4"))) {
                target.setMonth4(Double.parseDouble(map.get("m4")));
            }
            if (Beans.isNotEmpty(map.get("m5"))) {
                target.setMonth5(Double.parseDouble(map.get("m5")));
            }
            if (Beans.isNotEmpty(map.get("m6"))) {
                target.setMonth6(Double.parseDouble(map.get("m6")));
            }
            if (Beans.isNotEmpty(map.get("m7"))) {
                target.setMonth7(Double.parseDouble(map.get("m7")));
            }
            if (Beans.isNotEmpty(map.get("m8"))) {
                target.setMonth8(Double.parseDouble(map.get("m8")));
            }
            if (Beans.isNotEmpty(map.get("m9"))) {
                target.setMonth9(Double.parseDouble(map.get("m9")));
            }
            if (Beans.isNotEmpty(map.get("m10"))) {
                target.setMonth10(Double.parseDouble(map.get("m10")));
            }
            if (Beans.isNotEmpty(map.get("m11"))) {
                target.setMonth11(Double.parseDouble(map.get("m11")));
            }
            if (Beans.isNotEmpty(map.get("m12"))) {
                target.setMonth12(Double.parseDouble(map.get("m12")));
            }
            // PACT_MAIN_ID is the column the delete further down filters on. This link is what
            // lets a later request replace these rows.
            target.setPactMainId(id);
            // Called only after every month setter above has run.
            target.setAlls(target.getSum());
            // The create and update stamps come from separate new Date() calls, so the two can
            // differ by a few milliseconds.
            target.setCreateDate(new Date());
            target.setCreateId(userId);

            target.setLastUpdateDate(new Date());
            target.setLastUpdateId(userId);
            // orgId is stamped on each child row, but the delete below filters only by contract
            // id, not by org.
            target.setOrgId(orgId);

            // The name fields receive the raw request text, not a looked-up code.
            target.setTargetTypeName(target.getTargetType());
            target.setTargetName(target.getTarget());
            list_contractTarget.add(target);
        }
        //市场推广基金
        ArrayList<HashMap<String, String>> contractPromotionFund = req.getContractTargetFund();
        // The fund rows come from the request's contractTargetFund list. verifyData reads the same
        // getter for its fund checks, so both sides see the same entries.
        for (int i = 0; i < contractPromotionFund.size(); i++) {
            HashMap<String, String> map = contractPromotionFund.get(i);
            ContractPromotionFund promotion = new ContractPromotionFund();
            // Type is stored as the raw request text, with no lookup.
            promotion.setType(map.get("type"));
            if (Beans.isNotEmpty(map.get("point"))) {
                // Point and ratio are both optional numbers. A blank value leaves the field unset
                // rather than setting it to zero.
                promotion.setPoint(Double.parseDouble(map.get("point")));
            }
            if (Beans.isNotEmpty(map.get("ratio"))) {
                promotion.setRatio(Double.parseDouble(map.get("ratio")));
            }
            // Fund rows link to the contract through pid, which is also the column their delete
            // filters on.
            promotion.setPid(id);
            promotion.setCreateDate(new Date());
            promotion.setCreateId(userId);

            promotion.setLastUpdateDate(new Date());
            promotion.setLastUpdateId(userId);
            promotion.setOrgId(orgId);
            list_contractPromotionFund.add(promotion);
        }

        //市场推广
        ArrayList<HashMap<String, String>> contractPromotion = req.getContractPromotion();
        for (int i = 0; i < contractPromotion.size(); i++) {
            HashMap<String, String> map = contractPromotion.get(i);
            // Built like the target rows, but with two type levels instead of one. Both type1 and
            // type2 pass unchanged into the name fields below.
            ContractPromotion promotion = new ContractPromotion();
            promotion.setType1(map.get("type1"));
            promotion.setType2(map.get("type2"));
            // As with the targets, the same two fixed literals go on every promotion row.
            promotion.setTarget("销售目标_药线");
            promotion.setUnit("万元");
            promotion.setYear(map.get("year"));
            if (Beans.isNotEmpty(map.get("m1"))) {
                promotion.setMonth1(Double.parseDouble(map.get("m1")));
            }
            if (Beans.isNotEmpty(map.get("m2"))) {
                promotion.setMonth2(Double.parseDouble(map.get("m2")));
            }
            if (Beans.isNotEmpty(map.get("m3"))) {
                promotion.setMonth3(Double.parseDouble(map.get("m3")));
            }
            if (Beans.isNotEmpty(map.get("m4"))) {
                promotion.setMonth4(Double.parseDouble(map.get("m4")));
            }
            if (Beans.isNotEmpty(map.get("m5"))) {
                promotion.setMonth5(Double.parseDouble(map.get("m5")));
            }
            if (Beans.isNotEmpty(map.get("m6"))) {
                promotion.setMonth6(Double.parseDouble(map.get("m6")));
            }
            if (Beans.isNotEmpty(map.get("m7"))) {
                promotion.setMonth7(Double.parseDouble(map.get("m7")));
            }
            if (Beans.isNotEmpty(map.get("m8"))) {
                promotion.setMonth8(Double.parseDouble(map.get("m8")));
            }
            if (Beans.isNotEmpty(map.get("m9"))) {
                promotion.setMonth9(Double.parseDouble(map.get("m9")));
            }
            if (Beans.isNotEmpty(map.get("m10"))) {
                promotion.setMonth10(Double.parseDouble(map.get("m10")));
            }
            if (Beans.isNotEmpty(map.get("m11"))) {
                promotion.setMonth11(Double.parseDouble(map.get("m11")));
            }
            if (Beans.isNotEmpty(map.get("m12"))) {
                promotion.setMonth12(Double.parseDouble(map.get("m12")));
            }
            promotion.setPactMainId(id);
            promotion.setAlls(promotion.getSum());
            promotion.setCreateDate(new Date());
            promotion.setCreateId(userId);

            promotion.setLastUpdateDate(new Date());
            promotion.setLastUpdateId(userId);
            promotion.setOrgId(orgId);

            // TargetTypeName takes type1 and Type2Name takes type2 exactly as sent; neither is
            // looked up.
            promotion.setTargetTypeName(promotion.getType1());
            promotion.setTargetName(promotion.getTarget());
            promotion.setType2Name(promotion.getType2());

            list_contractPromotion.add(promotion);
        }

        //人员配置目标
        ArrayList<HashMap<String, String>> contractPersonnel = req.getContractPersonnel();
        for (int i = 0; i < contractPersonnel.size(); i++) {
            HashMap<String, String> map = contractPersonnel.get(i);
            // Personnel point is stored as text, while the fund point above is parsed as a double.
            // verifyData also checks it only as a String of at most 32 characters.
            ContractPersonnel personnel = new ContractPersonnel();
            personnel.setType(map.get("type"));
            personnel.setPoint(map.get("point"));
            personnel.setPid(id);
            personnel.setCreateDate(new Date());
            personnel.setCreateId(userId);

            personnel.setLastUpdateDate(new Date());
            personnel.setLastUpdateId(userId);
            personnel.setOrgId(orgId);
            list_contractPersonnel.add(personnel);
        }

        //市场支持
        ArrayList<HashMap<String, String>> contractMarket = req.getContractMarket();
        for (int i = 0; i < contractMarket.size(); i++) {
            HashMap<String, String> map = contractMarket.get(i);
            // Market rows carry two type levels and two optional numbers. Like the fund rows, they
            // link to the contract through pid.
            ContractMarket market = new ContractMarket();
            market.setType1(map.get("type1"));
            market.setType2(map.get("type2"));
            if (Beans.isNotEmpty(map.get("quota"))) {
                market.setQuota(Double.parseDouble(map.get("quota")));
            }
            if (Beans.isNotEmpty(map.get("ratio"))) {
                market.setRatio(Double.parseDouble(map.get("ratio")));
            }
            market.setPid(id);
            market.setCreateDate(new Date());
            market.setCreateId(userId);

            market.setLastUpdateDate(new Date());
            market.setLastUpdateId(userId);
            market.setOrgId(orgId);
            list_contractMarket.add(market);
        }

        //客户开票
        HashMap<String, String> contractTicketOpen = req.getContractTicketOpen();
        // Ticket data is a single map, so this section adds at most one row.
        if (contractTicketOpen != null) {
            // The ticket data is taken from a single map, so this section has no loop, and
            // verifyData has no duplicate check for it.
            HashMap<String, String> map = contractTicketOpen;
            ContractTicketOpen ticketOpen = new ContractTicketOpen();
            // Every field is copied as sent. An absent key leaves that field null, with no
            // default.
            ticketOpen.setPno(map.get("pno"));

            ticketOpen.setBank(map.get("bank"));
            ticketOpen.setNo(map.get("no"));

            ticketOpen.setProvince(map.get("province"));
            ticketOpen.setCity(map.get("city"));
            ticketOpen.setCounty(map.get("county"));
            ticketOpen.setAddress(map.get("address"));
            ticketOpen.setPhone(map.get("phone"));
            // pid is the applyer (dealer) id, not the contract id, so these rows follow the dealer
            // rather than the contract.
            ticketOpen.setPid(applyerId);
            ticketOpen.setCreateDate(new Date());
            ticketOpen.setCreateId(userId);

            ticketOpen.setLastUpdateDate(new Date());
            ticketOpen.setLastUpdateId(userId);
            ticketOpen.setOrgId(orgId);
            list_contractTicketOpen.add(ticketOpen);
        }

        //客户收票
        HashMap<String, String> contractTicketReceive = req.getContractTicketReceive();
        if (contractTicketReceive != null) {
            HashMap<String, String> map = contractTicketReceive;
            ContractTicketReceive ticketReceive = new ContractTicketReceive();
            // Receive rows copy name, phone and location as sent and follow the same pid rule as
            // the open rows.
            ticketReceive.setName(map.get("name"));
            ticketReceive.setPhone(map.get("phone"));
            ticketReceive.setProvince(map.get("province"));
            ticketReceive.setCity(map.get("city"));
            ticketReceive.setCounty(map.get("county"));
            ticketReceive.setAddress(map.get("address"));
            ticketReceive.setPid(applyerId);

            ticketReceive.setCreateDate(new Date());
            ticketReceive.setCreateId(userId);

            ticketReceive.setLastUpdateDate(new Date());
            ticketReceive.setLastUpdateId(userId);
            ticketReceive.setOrgId(orgId);
            list_contractTicketReceive.add(ticketReceive);
        }


        // Each table is cleared and rewritten only when the request carries at least one row for
        // it. An empty or absent section leaves the stored rows as they are, so sending an empty
        // list does not clear a section. The delete and insert run in the caller's transaction.
        if (list_contractTarget.size() > 0) {
            repository.execute("delete from cx_contract_target where PACT_MAIN_ID='" + id + "'");
            // The insert follows the delete in the same transaction. After a successful call, the
            // stored target rows for this contract are the ones built above.
            repository.batchSaveEntity(list_contractTarget);

        }

        if (list_contractPromotionFund.size() > 0) {
            repository.execute("delete from cx_contract_promotion_fund where pid='" + id + "'");
            repository.batchSaveEntity(list_contractPromotionFund);

        }

        if (list_contractPromotion.size() > 0) {
            repository.execute("delete from cx_contract_promotion where PACT_MAIN_ID='" + id + "'");
            repository.batchSaveEntity(list_contractPromotion);

        }

        if (list_contractPersonnel.size() > 0) {
            repository.execute("delete from cx_contract_personnel where pid='" + id + "'");
            repository.batchSaveEntity(list_contractPersonnel);
        }

        if (list_contractMarket.size() > 0) {
            repository.execute("delete from cx_contract_market where pid='" + id + "'");
            repository.batchSaveEntity(list_contractMarket);
        }


        // Ticket rows are deleted by applyer id, not contract id. This removes every ticket row
        // stored under that partner before the new one is inserted.
        if (list_contractTicketOpen.size() > 0) {
            repository.execute("delete from cx_contract_ticket_open where pid='" + applyerId + "'");
            repository.batchSaveEntity(list_contractTicketOpen);
        }

        if (list_contractTicketReceive.size() > 0) {
            repository.execute("delete from cx_contract_ticket_receive where pid='" + applyerId + "'");
            repository.batchSaveEntity(list_contractTicketReceive);
        }

        // Snapshot for the audit record. "master" is the contract, and RowGridData1 to
        // RowGridData7 follow the order of the seven tables above. Empty lists serialize as "[]".
        // Each value is already a JSON string, so operationData holds JSON nested inside a JSON
        // string.
        Map<String, String> map = new HashMap<>();
        map.put("master", JSON.toJSONString(contractSave));
        map.put("RowGridData1", JSON.toJSONString(list_contractTarget));
        map.put("RowGridData2", JSON.toJSONString(list_contractPromotionFund));
        map.put("RowGridData3", JSON.toJSONString(list_contractPromotion));
        map.put("RowGridData4", JSON.toJSONString(list_contractPersonnel));
        map.put("RowGridData5", JSON.toJSONString(list_contractMarket));
        map.put("RowGridData6", JSON.toJSONString(list_contractTicketOpen));
        map.put("RowGridData7", JSON.toJSONString(list_contractTicketReceive));
        //记录接口变更合同信息
        HashMap<String, String> orgIdConfig = getOrgIdConfig();
        // The audit table is chosen by orgId through getOrgIdConfig, not by the repository passed
        // in. A yycsp orgId sent to the bjcsp method therefore still writes ContractUpdateRecord,
        // but through repository2.
        String sys = orgIdConfig.get(orgId);
        if ("yycsp".equals(sys)) {
            // The two audit branches set the same fields with the same values and differ only in
            // the entity type saved.
            ContractUpdateRecord updateRecord = new ContractUpdateRecord();
            updateRecord.setOperationDate(DateUtils.now());
            updateRecord.setHandlers(userId);
            updateRecord.setOrgId(orgId);
            updateRecord.setOperationCode("pactMain");
            // DataMainId is the contract id, the same value that PACT_MAIN_ID and pid hold on the
            // child rows.
            updateRecord.setDataMainId(id);
            // The type is UPDATE in every case, including a new cooperation in which toContract
            // inserted the header.
            updateRecord.setOperationType("UPDATE");
            updateRecord.setRemark("接口变更合同信息");
            updateRecord.setOperationData(JSON.toJSONString(map));
            // The audit row is saved through the passed repository, in the same transaction as the
            // deletes and inserts above.
            repository.saveEntity(updateRecord);
        } else {
            ContractUpdateRecordYxy updateRecord = new ContractUpdateRecordYxy();
            updateRecord.setOperationDate(DateUtils.now());
            updateRecord.setHandlers(userId);
            updateRecord.setOrgId(orgId);
            updateRecord.setOperationCode("pactMain");
            updateRecord.setDataMainId(id);
            updateRecord.setOperationType("UPDATE");
            updateRecord.setRemark("接口变更合同信息");
            updateRecord.setOperationData(JSON.toJSONString(map));
            repository.saveEntity(updateRecord);
        }

    }


    //保存经销商
    private PartnerRecord toPartner(HashMap<String, String> partner, ArrayList<String> error, String userId, String orgId, Repository repository) {
        // Builds the dealer for the new-cooperation model. A dealer found by no within orgId is
        // returned as a partial record holding only id, parent id and no, and no request field is
        // applied to it. Otherwise each named field is translated through getLovMap or getKeysMap,
        // and failures are appended to error. The dealer is saved only when the list is still
        // empty; on any error the method returns null and writes nothing.
        PartnerRecord p = new PartnerRecord();

        ArrayList<Object> parameterList = new ArrayList<>();
        // The no is compared as sent, without trimming, so " A1" and "A1" find different dealers.
        parameterList.add(partner.get("no").toString());
        parameterList.add(orgId);
        // Rows come back as maps, which are read below by the column names NO, PARENT_PARTNER_ID
        // and ROW_ID.
        List<Map> list = repository.selectList("select * from CX_DEALER where NO=? and PARENT_PARTNER_ID=?", parameterList, Map.class);

        if (list.size() > 0) {//如果经销商已存在,就使用已存在的经销商
            // Only the first matching row is used. No ORDER BY decides which row that is when
            // several match.
            Map map = list.get(0);
            String no = map.get("NO") == null ? "" : map.get("NO").toString();
            String parentPartnerId = map.get("PARENT_PARTNER_ID") == null ? "" : map.get("PARENT_PARTNER_ID").toString();
            // ROW_ID is read with toString directly, so it must be non-null here.
            p.setId(map.get("ROW_ID").toString());
            p.setParentPartnerId(parentPartnerId);
            p.setNo(no);
            return p;
        }

        // A UUID without its four dashes gives a 32-character hex id.
        String id = UUID.randomUUID().toString().replace("-", "");
        p.setId(id);
        // Name, short name and no are copied as sent. verifyData requires each of them and limits
        // each to 32 characters.
        p.setName(partner.get("name").toString());
        p.setShortName(partner.get("shortName").toString());
        p.setNo(partner.get("no").toString());

        //经销商等级
        HashMap<String, String> map_partnerLevelCode = getLovMap("TCBJ_PARTNER_LEVEL", orgId);
        // The level map is loaded even when no level is sent. A null level leaves the field unset.
        if (partner.get("partnerLevelCode") != null) {
            // An unknown level text is stored as null with no error, unlike the channel and region
            // lookups below.
            p.setPartnerLevelCode(map_partnerLevelCode.get(partner.get("partnerLevelCode").toString()));
        }
        //销售渠道
        HashMap<String, String> map_Channel = getKeysMap("Channel", orgId);
        // Channel names are looked up among the channels whose PARTNER_ID equals orgId, and the
        // value stored is the channel's ROW_ID.
        if (partner.get("saleChannelTypeCode") != null) {
            String saleChannelTypeCode = map_Channel.get(partner.get("saleChannelTypeCode").toString());
            // The null is still set on a miss. That does not matter, because the record is not
            // saved once any error exists.
            if (saleChannelTypeCode == null) {
                error.add("经销商[渠道类型,saleChannelTypeCode]" + partner.get("saleChannelTypeCode").toString() + ",csp系统未找到对应渠道信息");
            }
            p.setSaleChannelTypeCode(saleChannelTypeCode);
        }

        //销售组织区域
        HashMap<String, String> mapRegion = getKeysMap("Region", orgId);
        // Big area and area share one region map, so any region name of the org is accepted for
        // either field.
        if (partner.get("bigAreaCode") != null) {
            String bigAreaCode = mapRegion.get(partner.get("bigAreaCode").toString());
            p.setBigAreaCode(bigAreaCode);
            if (bigAreaCode == null) {
                error.add("经销商[大区,bigAreaCode]" + partner.get("bigAreaCode").toString() + ",csp系统未找到对应大区信息");
            }
        }
        if (partner.get("areaCode") != null) {
            String areaCode = mapRegion.get(partner.get("areaCode").toString());
            p.setAreaCode(areaCode);
            if (areaCode == null) {
                error.add("经销商[区域,areaCode]" + partner.get("areaCode").toString() + ",csp系统未找到对应区域信息");
            }
        }

        //销售组织联系人
        HashMap<String, String> map_Contactlist = getKeysMap("Contactlist", orgId);
        // Blank manager names default to the calling userId. A name given but not found adds an
        // error.
        if (Beans.isNotEmpty(partner.get("bigAreaManagerId"))) {
            // Manager names are matched against the full names from this org's contact source, and
            // the value stored is that person's ROW_ID.
            String bigAreaManagerId = map_Contactlist.get(partner.get("bigAreaManagerId").toString());
            if (bigAreaManagerId == null) {
                error.add("经销商[大区经理,bigAreaManagerId]" + partner.get("bigAreaManagerId").toString() + ",csp系统未找到对应人员信息");
            }
            p.setBigAreaManagerId(bigAreaManagerId);
        } else {
            //接口调用人为默认大区经理
            p.setBigAreaManagerId(userId);
        }
        if (Beans.isNotEmpty(partner.get("areaManagerId"))) {
            String areaManagerId = map_Contactlist.get(partner.get("areaManagerId").toString());
            if (areaManagerId == null) {
                error.add("经销商[区域经理,areaManagerId]" + partner.get("areaManagerId").toString() + ",csp系统未找到对应人员信息");
            }
            p.setAreaManagerId(areaManagerId);
        } else {
            //接口调用人为默认区域经理
            p.setAreaManagerId(userId);
        }
        if (Beans.isNotEmpty(partner.get("cityManagerId"))) {
            String cityManagerId = map_Contactlist.get(partner.get("cityManagerId").toString());
            if (cityManagerId == null) {
                error.add("经销商[城市经理,cityManagerId]" + partner.get("cityManagerId").toString() + ",csp系统未找到对应人员信息");
            }
            p.setCityManagerId(cityManagerId);
        } else {
            //接口调用人为默认城市经理
            p.setCityManagerId(userId);
        }

        //地址
        HashMap<String, String> map_ProvinceCode = getLovMap("STATE_ABBREV", orgId);
        // Province text is translated with the STATE_ABBREV list. For yycsp the match is on VAL;
        // for other orgs it is on TEXTS, as getLovMap builds it.
        if (partner.get("provinceCode") != null) {
            String provinceCode = map_ProvinceCode.get(partner.get("provinceCode").toString());
            p.setProvinceCode(provinceCode);
            if (provinceCode == null) {
                error.add("经销商[省份,provinceCode]" + partner.get("provinceCode").toString() + ",csp系统未找到对应省份信息");
            }
        }
        // City uses its own list, independent of the province, so a city that belongs to another
        // province is not rejected here.
        HashMap<String, String> map_CityCode = getLovMap("TCBJ_CITY", orgId);
        if (partner.get("cityCode") != null) {
            String cityCode = map_CityCode.get(partner.get("cityCode").toString());
            p.setCityCode(cityCode);
            if (cityCode == null) {
                error.add("经销商[城市,cityCode]" + partner.get("cityCode").toString() + ",csp系统未找到对应城市信息");
            }
        }

        // Read with toString without a null check; verifyData marks startDt required.
        p.setStartDt(DateUtils.autoFormatDate(partner.get("startDt").toString()));
        //结束时间可以为空
        if (partner.get("endDt") != null) {
            // endDt is parsed only when the key is present; otherwise it stays unset.
            p.setEndDt(DateUtils.autoFormatDate(partner.get("endDt").toString()));
        }

        //价格小数位默认2
        if (partner.get("priceDecimalDigits") != null) {
            // Stored as sent; verifyData limits it to 0, 1 or 2.
            p.setPriceDecimalDigits(partner.get("priceDecimalDigits"));
        } else {
            // When no digit count is sent, "2" is stored.
            p.setPriceDecimalDigits("2");
        }
        //是/否转换为Y/N
        if (partner.get("zxbzsFlg") != null) {
            // Only the exact text "是" gives "Y"; any other text gives "N". Absent gives "Y".
            p.setZxbzsFlg(partner.get("zxbzsFlg").equals("是") ? "Y" : "N");
        } else {
            p.setZxbzsFlg("Y");
        }

        //是/否转换为Y/N
        if (partner.get("packCtrlFlg") != null) {
            // Same rule as zxbzsFlg: the exact text gives Y, any other text gives N, and an absent
            // value gives Y.
            p.setPackCtrlFlg(partner.get("packCtrlFlg").equals("是") ? "Y" : "N");
        } else {
            p.setPackCtrlFlg("Y");
        }

        // The whole list is counted, including entries added before this call.
        if (error.size() > 0) {
            // This return comes before any default is set and before saveEntity, so no dealer row
            // is written. The caller checks the error list, not this value.
            return null;
        }
        //默认值
        p.setCreditLevelCode("NORMAL");
        // This block of fixed values applies only to a new dealer. None of them is read from the
        // request, and an existing dealer found above never receives them.
        p.setIsCreditManaged("N");
        p.setSettlementModeCode("XK");
        p.setPurchaseSaleCode("GX");
        p.setSaleTax("17");
        p.setOrderTypeCode("NORMAL_ORDER");
        p.setRtnOrderTypeCode("NORMAL_RETURN");
        p.setIsStockReceived("N");
        p.setDeliveryLevelCode("MIDDLE");
        p.setIsOrderFreezed("N");
        p.setIsDeliveryFreezed("N");
        p.setInvoiceTypeCode("TAX_INVOICE");
        p.setIsInvoiceFreezed("N");

        p.setIsReport("N");
        p.setIsStockShow("N");
        // TransportOnlineCode is set as a Long and AdditionalRatio as a Double. These are the only
        // non-text defaults in this block.
        p.setTransportOnlineCode(3L);
        p.setDeliveryCode("FREIGHT");
        p.setAdditionalRatio(1.0);//附加率
        p.setIsAdditionalCal("N");
        p.setStockReceiveTypeCode("AUTO");
        p.setGiftCtrlMode("0");
        p.setTHCJGiftBalance("N");
        p.setNothingCanOrderFlg("N");

        // This is a fixed placeholder address on the dealer itself. The delivery addresses go to
        // their own table through toPartnerAddress.
        p.setAddress("无");

        // This is the value the lookup at the top compares PARENT_PARTNER_ID with, so the same no
        // under the same orgId finds this dealer on a later call.
        p.setParentPartnerId(orgId);
        // The creation and update stamps use separate DateUtils.now() calls.
        p.setCreateDt(DateUtils.now());
        p.setCreatorId(userId);
        p.setLastUpdateDt(DateUtils.now());
        p.setLastUpdatorId(userId);

        p.setApplyType("1");//经销商
        p.setCreatedBy(userId);
        p.setLastUpdBy(userId);
        p.setDbLastUpd(DateUtils.now());
        p.setDbLastUpdSrc(DateUtils.now());
        p.setApplyState("0");

        p.setCountryCode("China");
        p.setCurrencyCode("CNY");
        p.setOrgTypeCode("Partner");


        // Saved through the repository of the calling create method. Depending on orgId, the
        // lookups above may have used the other repository.
        repository.saveEntity(p);
        // The caller uses this record's id, parent id and no for the DTO. It passes the id on as
        // the addresses' partner id and as the contract's applyer id.
        return p;
    }


    //保存经销商收货地址
    private List<PartnerAddress> toPartnerAddress(String partnerId, ArrayList<HashMap<String, String>> addressList, ArrayList<String> error, String orgId, String userId, Repository repository) {
        // Builds one address row per request entry and returns the rows that are not already
        // stored for the dealer; it saves nothing. The lookups are repeated for every entry. The
        // first entry that leaves any message in error makes the method return null, so later
        // entries are not examined.
        List<PartnerAddress> partnerAddressList = new ArrayList<>();

        List<Object> parameterList = new ArrayList<>();
        // For a dealer found by toPartner this is its stored ROW_ID, so its saved addresses are
        // compared. A dealer just created has a new random id and therefore no stored addresses.
        parameterList.add(partnerId);
        // Stored addresses are loaded once. Rows built in this call are never compared with each
        // other, so two identical entries in one request are both kept.
        List<PartnerAddress> allAddressList = repository.selectList("SELECT ADDRESS_TYPE_CODE,PROVINCE_CODE,CITY_CODE,ADRESS,CONTACT_CODE,DefPerPhone,START_DT,zip,HARVEST_WAREHOUSE from CX_DL_ADDRESS WHERE PARTNER_ID=?", parameterList, PartnerAddress.class);


        for (int i = 0; i < addressList.size(); i++) {
            HashMap<String, String> mapAddress = addressList.get(i);
            PartnerAddress partnerAddress = new PartnerAddress();

            // Each entry gets a new random 32-character id, so nothing in the request can update a
            // stored address.
            String id = UUID.randomUUID().toString().replace("-", "");
            partnerAddress.setId(id);
            partnerAddress.setPartnerId(partnerId);

            //地址类型
            HashMap<String, String> map_AddressTypeCode = getLovMap("ADDR_TYPE", orgId);
            // Read with toString without a null check; verifyData marks addressTypeCode required.
            String addressTypeCode = map_AddressTypeCode.get(mapAddress.get("addressTypeCode").toString());
            // Unlike province and city, a miss here stores "" instead of null. It also adds an
            // error.
            if (addressTypeCode == null) {
                addressTypeCode = "";
                error.add("经销商收货地址[地址类型,addressTypeCode]" + mapAddress.get("addressTypeCode").toString() + ",csp系统未找到对应地址类型信息");
            }
            partnerAddress.setAddressTypeCode(addressTypeCode);

            //省份
            HashMap<String, String> map_ProvinceCode = getLovMap("STATE_ABBREV", orgId);
            // The province map is loaded again for every entry, which costs one query per entry.
            String provinceCode = "";
            if (mapAddress.get("provinceCode") != null) {
                provinceCode = map_ProvinceCode.get(mapAddress.get("provinceCode").toString());
                // On a miss provinceCode is null. The error check below returns before the
                // comparison, so null never reaches equals.
                if (provinceCode == null) {
                    error.add("经销商收货地址[省份,provinceCode]" + mapAddress.get("provinceCode").toString() + ",csp系统未找到对应省份信息");
                }
                partnerAddress.setProvinceCode(provinceCode);
            } else {
                // The default is used both for the stored row and in the duplicate comparison, so
                // an address sent without a province matches a stored one holding this value.
                provinceCode = "12";
                partnerAddress.setProvinceCode("12");
            }

            //城市
            HashMap<String, String> map_CityCode = getLovMap("TCBJ_CITY", orgId);
            String cityCode = "";
            if (mapAddress.get("cityCode") != null) {
                cityCode = map_CityCode.get(mapAddress.get("cityCode").toString());
                if (cityCode == null) {
                    error.add("经销商收货地址[城市,cityCode]" + mapAddress.get("cityCode").toString() + ",csp系统未找到对应城市信息");
                }
                partnerAddress.setCityCode(cityCode);
            } else {
                // As with province, an absent cityCode is both stored and compared as this fixed
                // code.
                cityCode = "1210";
                partnerAddress.setCityCode("1210");
            }

            //县城
            if (Beans.isNotEmpty(mapAddress.get("countyCode"))) {
                // Unlike province and city, a blank county gets no default. Its map is loaded only
                // when a county is sent.
                HashMap<String, String> map_CountyCode = getLovMap("COUNTY", orgId);
                String mapCountyCode = map_CountyCode.get(mapAddress.get("countyCode").toString());
                if (mapCountyCode == null) {
                    error.add("经销商收货地址[县城,countyCode]" + mapAddress.get("countyCode").toString() + ",csp系统未找到对应县城信息");
                }
                partnerAddress.setCountyCode(mapCountyCode);
            }

            //address
            if (mapAddress.get("address") != null) {
                // The address text is stored as sent. For an absent address, the placeholder is
                // the same text the dealer gets and the duplicate check uses.
                partnerAddress.setAddress(mapAddress.get("address").toString());
            } else {
                partnerAddress.setAddress("无");
            }

            //城市经理
            if (Beans.isNotEmpty(mapAddress.get("cityManagerId"))) {
                // A city manager sent with the address is matched by full name, like the dealer's
                // managers. When none is sent, the caller's userId is used.
                HashMap<String, String> map_Contactlist = getKeysMap("Contactlist", orgId);
                String cityManagerId = map_Contactlist.get(mapAddress.get("cityManagerId").toString());
                if (cityManagerId == null) {
                    error.add("经销商收货地址[城市经理,cityManagerId]" + mapAddress.get("cityManagerId").toString() + ",csp系统未找到对应人员信息");
                }
                partnerAddress.setCityManagerId(cityManagerId);
            } else {
                partnerAddress.setCityManagerId(userId);
            }

            //默认联系人
            if (mapAddress.get("contactCode") != null) {
                // Contact and phone are stored as sent, or left null. The duplicate check below
                // treats null as "".
                partnerAddress.setContactCode(mapAddress.get("contactCode").toString());
            }
            //默认电话
            if (mapAddress.get("contactPhone") != null) {
                partnerAddress.setContactPhone(mapAddress.get("contactPhone").toString());
            }
            //开始时间
            if (Beans.isNotEmpty(mapAddress.get("startDt"))) {
                // An absent or blank start date becomes the current time. The end date has no
                // default.
                partnerAddress.setStartDt(DateUtils.autoFormatDate(mapAddress.get("startDt").toString()));
            } else {
                partnerAddress.setStartDt(new Date());
            }
            //结束时间
            if (Beans.isNotEmpty(mapAddress.get("endDt"))) {
                partnerAddress.setEndDt(DateUtils.autoFormatDate(mapAddress.get("endDt").toString()));
            }

            //预计天数
            if (Beans.isNotEmpty(mapAddress.get("zip"))) {
                // zip is stored as text; a blank value uses the fixed default below.
                partnerAddress.setZip(mapAddress.get("zip").toString());
            } else {
                partnerAddress.setZip("5");//默认是5天
            }
            //收货时间
            if (Beans.isNotEmpty(mapAddress.get("receiveTimeCode"))) {
                // Receive time is looked up only when it is sent. A blank value uses the fixed
                // code below directly, without a lookup.
                HashMap<String, String> map_ReceiveTimeCode = getLovMap("TCBJ_RECEIVE_DATE_TYPE", orgId);
                String receiveTimeCode = map_ReceiveTimeCode.get(mapAddress.get("receiveTimeCode").toString());
                if (receiveTimeCode == null) {
                    error.add("经销商收货地址[收货时间,receiveTimeCode]" + mapAddress.get("receiveTimeCode").toString() + ",csp系统未找到对应收货时间信息");
                }
                partnerAddress.setReceiveTimeCode(receiveTimeCode);
            } else {
                partnerAddress.setReceiveTimeCode("1-5");//不限
            }

            //仓库归属地
            HashMap<String, String> map_StoragePlace = getKeysMap("storagePlace", orgId);
            // The warehouse map is loaded for every entry, even when none is sent. An absent value
            // leaves the field unset.
            String harvestWarehouse = "";
            if (mapAddress.get("harvestWarehouse") != null) {
                harvestWarehouse = map_StoragePlace.get(mapAddress.get("harvestWarehouse").toString());
                if (harvestWarehouse == null) {
                    harvestWarehouse = "";
                    error.add("经销商收货地址[仓库归属地,harvestWarehouse]" + mapAddress.get("harvestWarehouse").toString() + ",csp系统未找到对应仓库归属地信息");
                }
                partnerAddress.setHarvestWarehouse(harvestWarehouse);
            }


            // The whole error list is counted, and the check runs before the duplicate comparison.
            if (error.size() > 0) {
                return null;
            }

            // Created-by and updated-by are the caller's fixed userId.
            partnerAddress.setCreatedBy(userId);
            partnerAddress.setLastUpdBy(userId);
            partnerAddress.setParRowId("row_id");
            partnerAddress.setCountryCode("China");
            partnerAddress.setDbLastUpd(new Date());
            partnerAddress.setDbLastUpdSrc("abc");
            // Name is a fresh random 32-character value, unrelated to the row id.
            partnerAddress.setName(UUID.randomUUID().toString().replace("-", ""));
            partnerAddress.setType("type");

            //不保存相同的数据
            String address = mapAddress.get("address") == null ? "无" : mapAddress.get("address").toString();//详细地址
            // These compare values apply the same defaults as the stored fields above. An absent
            // address compares as the placeholder, and an absent contact or phone compares as "".
            String contactCode = mapAddress.get("contactCode") == null ? "" : mapAddress.get("contactCode").toString();//默认联系人
            String contactPhone = mapAddress.get("contactPhone") == null ? "" : mapAddress.get("contactPhone").toString();//默认电话

            boolean needSave = true;//默认保存
            if (allAddressList.size() > 0) {
                for (int j = 0; j < allAddressList.size(); j++) {
                    PartnerAddress czPartnerAddress = allAddressList.get(j);
                    // A stored row matches only when all six values are equal: type, province,
                    // city, address, contact and phone. A null contact or phone on the stored side
                    // counts as "". County, dates, manager, zip and warehouse are ignored.
                    if (addressTypeCode.equals(czPartnerAddress.getAddressTypeCode())
                            && provinceCode.equals(czPartnerAddress.getProvinceCode()) && cityCode.equals(czPartnerAddress.getCityCode())
                            && (address.equals(czPartnerAddress.getAddress()))
                            && (contactCode.equals(czPartnerAddress.getContactCode() == null ? "" : czPartnerAddress.getContactCode().toString()))
                            && (contactPhone.equals(czPartnerAddress.getContactPhone() == null ? "" : czPartnerAddress.getContactPhone().toString()))
                    ) {
                        needSave = false;//查询相同数据则不保存
                    }
                }
            }

            if (needSave) {
                // A duplicate is dropped without adding an error. A request whose addresses all
                // exist yields an empty list and no message.
                partnerAddressList.add(partnerAddress);
            }
        }

        // The list may be empty, but it is non-null whenever no error occurred.
        return partnerAddressList;
    }

    //保存合同数据
    private Contract toContract(HashMap<String, String> contract, ArrayList<String> error, String applyerId, String orgId, String userId, Repository repository) {

        // Finds the header by pactNo within orgId. A hit is updated in place: the three dates are
        // always overwritten, and optional fields change only when the request sends them. A miss
        // builds a new header in which absent numbers default to 0 and some absent texts get fixed
        // placeholders, and then inserts it. The method never adds to error, so a bad value
        // surfaces only as an exception from a parser.
        ArrayList<Object> parameterList = new ArrayList<>();
        parameterList.add(contract.get("pactNo").toString());
        parameterList.add(orgId);
        // Same query and parameter order as getContract, so a header owned by another org is never
        // matched.
        List<Contract> list = repository.selectList("select * from CX_PACT_MAIN where PACT_NO=? and FIRST__PARTY=?", parameterList, Contract.class);
        Contract c = null;
        if (list.size() > 0) {
            // The header is loaded with select *, so fields the request omits keep their stored
            // values when it is written back.
            c = list.get(0);

            // pactName, signDate, startDate and endDate are read with toString; verifyData marks
            // them required.
            c.setPactName(contract.get("pactName").toString());
            c.setPactNo(contract.get("pactNo").toString());
            //前端传的数据有值就赋值,无值就不设置
            String brandDevRate = contract.get("brandDevRate") == null ? "" : contract.get("brandDevRate").toString();
            if (Beans.isNotEmpty(contract.get("brandDevRate"))) {
                // For example, brandDevRate "3.5" stores 3.5, while a blank or absent rate keeps
                // the stored value.
                c.setBrandDevRate(Double.parseDouble(brandDevRate));
            }
            //合作模式有转化
            if (contract.get("copModel") != null) {
                String copModel = contract.get("copModel").toString();
                if ("专销".endsWith(copModel)) {
                    c.setCopModel("A");
                } else if ("非专销".endsWith(copModel)) {
                    c.setCopModel("B");
                }
            }
            // The three dates are overwritten on every update; verifyData requires them in the
            // new-cooperation model.
            c.setSignDate(DateUtils.autoFormatDate(contract.get("signDate").toString()));

            String foundationRate = contract.get("foundationRate") == null ? "" : contract.get("foundationRate").toString();
            if (Beans.isNotEmpty(contract.get("foundationRate"))) {
                c.setFoundationRate(Double.parseDouble(foundationRate));
            }

            //客户类型（转化）
            if (Beans.isNotEmpty(contract.get("cusType"))) {
                // A customer-type text not found in the lookup overwrites the stored value with
                // null.
                HashMap<String, String> map_cusType = getKeysMap("cusType", orgId);
                c.setCusType(map_cusType.get(contract.get("cusType").toString()));
            }
            String bankName = contract.get("bankName") == null ? "" : contract.get("bankName").toString();
            if (Beans.isNotEmpty(contract.get("bankName"))) {
                c.setBankName(bankName);
            }
            // Unlike brandDevRate, this tests only for null. An empty string is not skipped, so
            // Double.parseDouble("") throws NumberFormatException, which Spring by default treats
            // as a rollback for the transaction.
            if (contract.get("salesTarget") != null) {
                c.setSalesTarget(Double.parseDouble(contract.get("salesTarget").toString()));
            }
            if (contract.get("settleRate") != null) {
                c.setSettleRate(Double.parseDouble(contract.get("settleRate").toString()));
            }
            String account = contract.get("account") == null ? "" : contract.get("account").toString();
            if (Beans.isNotEmpty(contract.get("account"))) {
                c.setAccount(account);
            }
            c.setStartDate(DateUtils.autoFormatDate(contract.get("startDate").toString()));

            c.setEndDate(DateUtils.autoFormatDate(contract.get("endDate").toString()));

            String creditQuota = contract.get("creditQuota") == null ? "" : contract.get("creditQuota").toString();
            if (Beans.isNotEmpty(contract.get("creditQuota"))) {
                c.setCreditQuota(Double.parseDouble(creditQuota));
            }

            if (contract.get("overtopMoneyQuota") != null) {
                c.setOvertopMoneyQuota(Double.parseDouble(contract.get("overtopMoneyQuota").toString()));
            }

            if (contract.get("returnsFreeQuota") != null) {
                c.setReturnsFreeQuota(Double.parseDouble(contract.get("returnsFreeQuota").toString()));
            }
            //计算方式（转化）
            HashMap<String, String> map_scaleType = getLovMap("TCBJ_CHECK_TYPE", orgId);
            // The scale type text goes through the TCBJ_CHECK_TYPE list. An unknown text stores
            // null over the stored value, and scaleType gets no default afterwards.
            if (contract.get("scaleType") != null) {
                c.setScaleType(map_scaleType.get(contract.get("scaleType").toString()));
            }
            if (contract.get("scale") != null) {
                c.setScale(Double.parseDouble(contract.get("scale").toString()));
            }

            //免送方式（转化）
            HashMap<String, String> map_freeType = getKeysMap("freeType", orgId);
            if (contract.get("freeType") != null) {
                // freeType uses the fixed two-entry map, and the text is looked up untrimmed.
                c.setFreeType(map_freeType.get(contract.get("freeType").toString()));
            }
            if (contract.get("freeScaleType") != null) {
                // Uses the same lookup as scaleType.
                c.setFreeScaleType(map_scaleType.get(contract.get("freeScaleType").toString()));
            }
            if (contract.get("freeScale") != null) {
                c.setFreeScale(Double.parseDouble(contract.get("freeScale").toString()));
            }

            // This covers both an absent value and an unknown text, since the lookup returns null;
            // either ends as "AMOUNT".
            if (c.getFreeScaleType() == null) {
                c.setFreeScaleType("AMOUNT");//默认　　计算方式类型[免费产品与赠品比例类型]默认金额
            }
            // FreeMoneyType is never read from the request; it is only defaulted.
            if (c.getFreeMoneyType() == null) {
                c.setFreeMoneyType("PRODUCT_MONEY");//默认　免费金额基准
            }


            //固定默认值
            c.setLastUpd(new Date());
            // Only the update stamps are set, so the creation fields keep their stored values.
            c.setLastUpdateDt(new Date());
            c.setLastUpdBy(userId);
            c.setLastUpdatorId(userId);
            // State and channel are forced even on updates.
            c.setPactState("3");
            c.setSalesChannel("A");
            // Moves the contract to the partner resolved in this request.
            c.setApplyerId(applyerId);

            // The header is written back through the repository of the calling create method,
            // inside its transaction.
            repository.updateEntity(c);

        } else {

            c = new Contract();
            // 32-character hex id, same form as the partner id.
            c.setId(UUID.randomUUID().toString().replace("-", ""));

            c.setPactName(contract.get("pactName").toString());
            c.setPactNo(contract.get("pactNo").toString());
            String brandDevRate = contract.get("brandDevRate") == null ? "" : contract.get("brandDevRate").toString();
            if (Beans.isEmpty(contract.get("brandDevRate"))) {
                c.setBrandDevRate(0D);//品牌发展基金比例默认0
            } else {
                c.setBrandDevRate(Double.parseDouble(brandDevRate));
            }
            //合作模式有转化
            if (contract.get("copModel") != null) {
                String copModel = contract.get("copModel").toString();
                if ("专销".endsWith(copModel)) {
                    c.setCopModel("A");
                } else if ("非专销".endsWith(copModel)) {
                    c.setCopModel("B");
                }
            }
            c.setSignDate(DateUtils.autoFormatDate(contract.get("signDate").toString()));

            String foundationRate = contract.get("foundationRate") == null ? "" : contract.get("foundationRate").toString();
            if (Beans.isEmpty(contract.get("foundationRate"))) {
                c.setFoundationRate(0D);//市场推广比例默认0
            } else {
                c.setFoundationRate(Double.parseDouble(foundationRate));
            }

            //客户类型（转化）
            if (Beans.isNotEmpty(contract.get("cusType"))) {
                HashMap<String, String> map_cusType = getKeysMap("cusType", orgId);
                c.setCusType(map_cusType.get(contract.get("cusType").toString()));
            } else {
                c.setCusType("A");//客户类型默认经销商
            }
            String bankName = contract.get("bankName") == null ? "" : contract.get("bankName").toString();
            if (Beans.isEmpty(contract.get("bankName"))) {
                c.setBankName("无");//开户行默认是无
            } else {
                c.setBankName(bankName);
            }
            // Absent numeric fields in a new header default to 0. As in the update branch, a
            // present but empty string is parsed and throws.
            if (contract.get("salesTarget") != null) {
                c.setSalesTarget(Double.parseDouble(contract.get("salesTarget").toString()));
            } else {
                c.setSalesTarget(0D);//0
            }

            if (contract.get("settleRate") != null) {
                c.setSettleRate(Double.parseDouble(contract.get("settleRate").toString()));
            } else {
                c.setSettleRate(0D);//0
            }
            String account = contract.get("account") == null ? "" : contract.get("account").toString();
            if (Beans.isEmpty(contract.get("account"))) {
                c.setAccount("0");//账号默认0
            } else {
                c.setAccount(account);
            }


            c.setStartDate(DateUtils.autoFormatDate(contract.get("startDate").toString()));

            c.setEndDate(DateUtils.autoFormatDate(contract.get("endDate").toString()));

            String creditQuota = contract.get("creditQuota") == null ? "" : contract.get("creditQuota").toString();
            if (Beans.isEmpty(contract.get("creditQuota"))) {
                c.setCreditQuota(0D);//信用额度0
            } else {
                c.setCreditQuota(Double.parseDouble(creditQuota));
            }

            if (contract.get("overtopMoneyQuota") != null) {
                c.setOvertopMoneyQuota(Double.parseDouble(contract.get("overtopMoneyQuota").toString()));
            } else {
                c.setOvertopMoneyQuota(0D);//0
            }

            if (contract.get("returnsFreeQuota") != null) {
                c.setReturnsFreeQuota(Double.parseDouble(contract.get("returnsFreeQuota").toString()));
            } else {
                c.setReturnsFreeQuota(0D);//0
            }
            //计算方式（转化）
            HashMap<String, String> map_scaleType = getLovMap("TCBJ_CHECK_TYPE", orgId);
            if (contract.get("scaleType") != null) {
                // No default follows for scaleType. A new header sent without it keeps it null,
                // while freeScaleType below falls back to a fixed value.
                c.setScaleType(map_scaleType.get(contract.get("scaleType").toString()));
            }
            if (contract.get("scale") != null) {
                c.setScale(Double.parseDouble(contract.get("scale").toString()));
            }

            //免送方式（转化）
            HashMap<String, String> map_freeType = getKeysMap("freeType", orgId);
            if (contract.get("freeType") != null) {
                c.setFreeType(map_freeType.get(contract.get("freeType").toString()));
            }
            if (contract.get("freeScaleType") != null) {
                c.setFreeScaleType(map_scaleType.get(contract.get("freeScaleType").toString()));
            }
            if (contract.get("freeScale") != null) {
                c.setFreeScale(Double.parseDouble(contract.get("freeScale").toString()));
            }
            if (c.getFreeScaleType() == null) {
                c.setFreeScaleType("AMOUNT");//默认　　计算方式类型[免费产品与赠品比例类型]默认金额
            }
            if (c.getFreeMoneyType() == null) {
                c.setFreeMoneyType("PRODUCT_MONEY");//默认　免费金额基准
            }


            //固定默认值
            c.setCreated(new Date());
            // The creation and update stamps each call new Date() separately.
            c.setLastUpd(new Date());

            c.setCreateDt(new Date());
            c.setLastUpdateDt(new Date());
            c.setCreatedBy(userId);
            c.setLastUpdBy(userId);
            c.setCreatorId(userId);
            c.setLastUpdatorId(userId);

            // Only a new header gets PublicPoolSwitch; an update leaves the stored value.
            c.setPublicPoolSwitch("N");
            c.setPactState("3");
            c.setSalesChannel("A");

            // The supplier is the calling org, the same value the lookup above matches as
            // FIRST__PARTY.
            c.setSupplierId(orgId);//供应商id
            c.setApplyerId(applyerId);//经销商id

            // The id was set above before saving, so the child rows written later in the same
            // transaction can point at it.
            repository.saveEntity(c);
        }
        // Non-null in both branches; the callers rely on this when they read its id and applyer
        // id.
        return c;
    }


    /**
     * Collects messages in error instead of throwing. It stops at the first structural problem
     * (orgId, model, missing partner or contract). Field-level problems from every section
     * accumulate. The create methods call toString without null checks on pactNo, pactName,
     * signDate, startDate, endDate, name, shortName, no, startDt and addressTypeCode; these are
     * the fields marked "Y" below.
     */
    public void verifyData(ArrayList<String> error, BaseRequest<ContractAndPartnerRequest> request) {
        // A missing request body yields "" here, so it is reported as a missing orgId and the
        // method returns before the check that follows.
        String orgId = request.getRequest() == null ? "" : request.getRequest().getOrgId();
        if (Beans.isEmpty(orgId)) {
            error.add("orgId不能为空");
            // Because of the early returns, at most one structural message is reported. Field
            // checks run only when every structural check passes.
            return;
        }
        ContractAndPartnerRequest re = request.getRequest();
        if (Beans.isEmpty(re)) {
            error.add("经销商和合同信息都不能为空");
            return;
        }

        String[] modles = {"新合作", "签订补充协议"};
        // A null model becomes "" and fails the comparison below. Values are compared exactly,
        // without trimming.
        String model = re.getModel() == null ? "" : re.getModel().toString();
        if (!modles[0].equals(model) && !modles[1].equals(model)) {
            error.add("model数据更新模式填写有误,只能为[" + modles[0] + "," + modles[1] + "]");
            return;
        }

        // Both partner and contract are required in both modes. In the supplement mode the create
        // methods read only pactNo from contract and do not read partner.
        if (Beans.isEmpty(re.getPartner()) || Beans.isEmpty(re.getContract())) {
            // Reported with the same text as the earlier body check, so the message does not say
            // which part is absent.
            error.add("经销商和合同信息都不能为空");
            return;
        }

        // Field rules for partner, addresses and the contract header apply only to a new
        // cooperation. In the supplement mode the contract needs only pactNo, which the create
        // methods check themselves.
        if (model.equals(modles[0])) {
            //经销商验证
            HashMap<String, String> partner = re.getPartner();
            // These are three parallel lists: key, message label and rule, which verifyDataInfo
            // reads together by index. Every field below adds exactly one entry to each list, in
            // the same order.
            ArrayList<String> partner_find = new ArrayList<>();
            ArrayList<String> partner_name = new ArrayList<>();
            ArrayList<String> partner_type = new ArrayList<>();

            partner_find.add("name");
            partner_name.add("经销商名称");
            partner_type.add("String#[32]#Y");

            partner_find.add("shortName");
            partner_name.add("简称");
            partner_type.add("String#[32]#Y");

            partner_find.add("no");
            partner_name.add("助记码");
            partner_type.add("String#[32]#Y");

            partner_find.add("partnerLevelCode");
            partner_name.add("销售渠道");
            partner_type.add("String#[32]#N");

            partner_find.add("saleChannelTypeCode");
            partner_name.add("渠道");
            partner_type.add("String#[32]#N");

            partner_find.add("bigAreaCode");
            partner_name.add("大区");
            partner_type.add("String#[32]#N");

            partner_find.add("areaCode");
            partner_name.add("区域");
            partner_type.add("String#[32]#N");

            partner_find.add("bigAreaManagerId");
            partner_name.add("大区经理");
            partner_type.add("String#[32]#N");

            partner_find.add("areaManagerId");
            partner_name.add("区域经理");
            partner_type.add("String#[32]#N");

            partner_find.add("cityManagerId");
            partner_name.add("城市经理");
            partner_type.add("String#[32]#N");

            partner_find.add("provinceCode");
            partner_name.add("省份");
            partner_type.add("String#[32]#N");

            partner_find.add("cityCode");
            partner_name.add("城市");
            partner_type.add("String#[32]#N");

            partner_find.add("startDt");
            partner_name.add("开始时间");
            // startDt is the only required date for the dealer. It passes when
            // DateUtils.autoFormatDate can parse it.
            partner_type.add("Date#[32]#Y");

            partner_find.add("endDt");
            partner_name.add("结束时间");
            partner_type.add("Date#[32]#N");

            partner_find.add("priceDecimalDigits");
            partner_name.add("价格小数位");
            // The enum check trims the input, but toPartner stores it as sent. " 1" therefore
            // passes here and is stored with its space.
            partner_type.add("Enum#[0,1,2]#N");

            partner_find.add("zxbzsFlg");
            partner_name.add("赠品及物料是否最小包装数控制");
            // The enum check trims, but toPartner compares the raw text. " 是" therefore passes
            // here and then sets the flag to N.
            partner_type.add("Enum#[是,否]#N");

            partner_find.add("packCtrlFlg");
            partner_name.add("产品是否包装倍数控制");
            partner_type.add("Enum#[是,否]#N");

            //经销商表的验证(利用集合循环验证)
            verifyDataInfo(partner, partner_find, partner_name, partner_type, error, "经销商");

            //经销商收货地址表验证
            ArrayList<HashMap<String, String>> addressList = re.getAddress();
            // Address entries are checked only in the new-cooperation model, each with freshly
            // built lists, and every entry's problems are reported.
            if (addressList != null && addressList.size() > 0) {
                for (int i = 0; i < addressList.size(); i++) {
                    HashMap<String, String> partnerAddress = addressList.get(i);

                    ArrayList<String> partnerAddress_find = new ArrayList<>();
                    ArrayList<String> partnerAddress_name = new ArrayList<>();
                    ArrayList<String> partnerAddress_type = new ArrayList<>();

                    partnerAddress_find.add("addressTypeCode");
                    partnerAddress_name.add("地址类型");
                    // Only addressTypeCode is required. Every other address field either has a
                    // default or may stay unset in toPartnerAddress.
                    partnerAddress_type.add("String#[32]#Y");

                    partnerAddress_find.add("provinceCode");
                    partnerAddress_name.add("省份");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("cityCode");
                    partnerAddress_name.add("城市");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("countyCode");
                    partnerAddress_name.add("县城");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("address");
                    partnerAddress_name.add("详细地址");
                    // The detail address allows 128 characters, more than the 32 allowed for the
                    // coded fields.
                    partnerAddress_type.add("String#[128]#N");

                    partnerAddress_find.add("cityManagerId");
                    partnerAddress_name.add("城市经理");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("contactCode");
                    partnerAddress_name.add("默认联系人");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("contactPhone");
                    partnerAddress_name.add("联系人电话");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("startDt");
                    partnerAddress_name.add("开始时间");
                    partnerAddress_type.add("Date#[32]#N");

                    partnerAddress_find.add("endDt");
                    partnerAddress_name.add("结束时间");
                    partnerAddress_type.add("Date#[32]#N");

                    partnerAddress_find.add("zip");
                    partnerAddress_name.add("预计天数");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("receiveTimeCode");
                    partnerAddress_name.add("收货时间");
                    partnerAddress_type.add("String#[32]#N");

                    partnerAddress_find.add("harvestWarehouse");
                    partnerAddress_name.add("仓库归属地");
                    partnerAddress_type.add("String#[32]#N");
                    // Messages from this call carry only the section label, not the entry's
                    // position. Two bad entries therefore give messages that cannot be told apart.
                    verifyDataInfo(partnerAddress, partnerAddress_find, partnerAddress_name, partnerAddress_type, error, "经销商收货地址");
                }
            }

            //合同主表验证

            HashMap<String, String> contract = re.getContract();
            ArrayList<String> contract_find = new ArrayList<>();
            ArrayList<String> contract_name = new ArrayList<>();
            ArrayList<String> contract_type = new ArrayList<>();

            contract_find.add("pactNo");
            contract_name.add("合同编号");
            // pactNo is required here. In the supplement model this block is skipped, and the
            // create methods check pactNo instead.
            contract_type.add("String#[32]#Y");

            contract_find.add("pactName");
            contract_name.add("合同名称");
            contract_type.add("String#[64]#Y");

            contract_find.add("brandDevRate");
            contract_name.add("品牌发展基金额度比例(%)");
            // Length is counted on the text as sent. With [6], "12.345" has six characters and
            // passes. "12.3456" has seven and is reported as too long, with no number check.
            contract_type.add("Double#[6]#N");

            contract_find.add("copModel");
            contract_name.add("合作模式");
            contract_type.add("Enum#[专销,非专销]#N");

            contract_find.add("signDate");
            contract_name.add("签署日期");
            contract_type.add("Date#[32]#Y");

            contract_find.add("foundationRate");
            contract_name.add("市场推广基金额度比例(%)");
            contract_type.add("Double#[6]#N");

            contract_find.add("cusType");
            contract_name.add("客户类型");
            // A value accepted here is mapped in toContract through the cusType keys map,
            // untrimmed. A value that is not a stored key becomes null there.
            contract_type.add("Enum#[经销商,商超,直供连锁]#N");

            contract_find.add("bankName");
            contract_name.add("银行名称");
            contract_type.add("String#[32]#N");

            contract_find.add("salesTarget");
            contract_name.add("销售目标(万元)");
            // Large amounts allow 16 characters, while rates allow only 6.
            contract_type.add("Double#[16]#N");

            contract_find.add("settleRate");
            contract_name.add("结算价扣率(%)");
            contract_type.add("Double#[6]#N");

            contract_find.add("account");
            contract_name.add("账号");
            contract_type.add("String#[32]#N");

            contract_find.add("startDate");
            contract_name.add("合同生效开始日期");
            contract_type.add("Date#[32]#Y");

            contract_find.add("endDate");
            contract_name.add("合同生效结束日期");
            contract_type.add("Date#[32]#Y");

            contract_find.add("creditQuota");
            contract_name.add("信用额度(万元)");
            contract_type.add("Double#[16]#N");

            contract_find.add("overtopMoneyQuota");
            contract_name.add("超出部分金额比例(%)");
            contract_type.add("Double#[6]#N");

            contract_find.add("returnsFreeQuota");
            contract_name.add("退换货免费额度比例(%)");
            contract_type.add("Double#[6]#N");

            contract_find.add("scaleType");
            contract_name.add("可购产品与赠品比例类型");
            contract_type.add("Enum#[数量,金额]#N");

            contract_find.add("scale");
            contract_name.add("可购产品与赠品比例(%)");
            contract_type.add("Double#[6]#N");

            contract_find.add("freeType");
            contract_name.add("免赠方式");
            // These two values are the keys of the fixed freeType map in getKeysMap. toContract
            // looks up the untrimmed text, so only a value sent without surrounding spaces maps;
            // any other becomes null.
            contract_type.add("Enum#[订单,单品]#N");

            contract_find.add("freeScaleType");
            contract_name.add("免费产品与赠品比例类型");
            // freeScaleType allows the same two options as scaleType, and toContract translates it
            // with the same list.
            contract_type.add("Enum#[数量,金额]#N");

            contract_find.add("freeScale");
            contract_name.add("免费产品与赠品比例(%)");
            contract_type.add("Double#[6]#N");

            //合同验证
            verifyDataInfo(contract, contract_find, contract_name, contract_type, error, "合同");


        }


        // The child sections below are checked in both modes. A null section skips its checks
        // here.
        ArrayList<HashMap<String, String>> contractTarget = re.getContractTarget();
        //合同目标
        if (contractTarget != null) {
            // Each section keeps its own repeat map, so the same key in two different sections is
            // not a duplicate.
            HashMap<String, String> repeat = new HashMap<>();
            //合同目标验证
            for (int i = 0; i < contractTarget.size(); i++) {
                HashMap<String, String> map = contractTarget.get(i);

                ArrayList<String> contractTarget_find = new ArrayList<>();
                ArrayList<String> contractTarget_name = new ArrayList<>();
                ArrayList<String> contractTarget_type = new ArrayList<>();

                contractTarget_find.add("type");
                contractTarget_name.add("目标类型");
                // The allowed target types exist only in this rule text, so adding a type means
                // editing the string.
                contractTarget_type.add("Enum#[汤臣倍健,健力多,健甘适,泡腾片,Life-Space,健视佳,发货总目标,舒百宁,维满C,总销售扫码目标,自然唯他,臻植萃,销售扫码,销售扫码目标,TOP产品前25位,TOP产品后25位]#Y");

                contractTarget_find.add("year");
                contractTarget_name.add("年份");
                // Year is required but checked only as text of at most 32 characters, not as a
                // number.
                contractTarget_type.add("String#[32]#Y");

                contractTarget_find.add("m1");
                contractTarget_name.add("1月");
                // Month values allow 10 characters and must parse as doubles. toContractTable
                // parses them again when it builds the rows.
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m2");
                contractTarget_name.add("2月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m3");
                contractTarget_name.add("3月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m4");
                contractTarget_name.add("4月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m5");
                contractTarget_name.add("5月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m6");
                contractTarget_name.add("6月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m7");
                contractTarget_name.add("7月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m8");
                contractTarget_name.add("8月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m9");
                contractTarget_name.add("9月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m10");
                contractTarget_name.add("10月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m11");
                contractTarget_name.add("11月");
                contractTarget_type.add("Double#[10]#N");

                contractTarget_find.add("m12");
                contractTarget_name.add("12月");
                contractTarget_type.add("Double#[10]#N");


                //合同目标验证
                verifyDataInfo(map, contractTarget_find, contractTarget_name, contractTarget_type, error, "合同-合同目标");

                //重复验证
                if (map.get("type") != null && map.get("year") != null) {
                    // Duplicate key is trimmed type followed by trimmed year, e.g. type "A" and
                    // year "2024" give "A2024". The first occurrence is recorded and each later
                    // one adds an error.
                    String key = map.get("type").toString().trim() + map.get("year").toString().trim();
                    if (repeat.get(key) != null) {
                        error.add("合同-合同目标,[type," + map.get("type").toString().trim() + "]数据存在重复");
                    }
                    // Storing the key after the check means the first copy is stored silently and
                    // each later copy reports. For example, three equal rows give two messages.
                    repeat.put(key, key);
                }

            }
        }


        ArrayList<HashMap<String, String>> contractPromotionFund = re.getContractTargetFund();
        //市场推广基金
        if (contractPromotionFund != null) {
            HashMap<String, String> repeat = new HashMap<>();
            for (int i = 0; i < contractPromotionFund.size(); i++) {
                HashMap<String, String> map = contractPromotionFund.get(i);

                ArrayList<String> contractPromotionFund_find = new ArrayList<>();
                ArrayList<String> contractPromotionFund_name = new ArrayList<>();
                ArrayList<String> contractPromotionFund_type = new ArrayList<>();

                contractPromotionFund_find.add("type");
                contractPromotionFund_name.add("基金项目");
                // Type is required. Fund rows have no year, so the duplicate key below is the type
                // alone.
                contractPromotionFund_type.add("Enum#[品牌基金,终端包装,重点品种,条码分销,网点开发,会员积分,动销费用,TOP产品前25位,TOP产品后25位,人员到位率,条码分销(70天关爱装),条码分销(健甘适/舒百宁/维满C系列)]#Y");

                contractPromotionFund_find.add("point");
                contractPromotionFund_name.add("支持点数");
                // point and ratio are optional, but each must parse as a double when given.
                contractPromotionFund_type.add("Double#[10]#N");

                contractPromotionFund_find.add("ratio");
                contractPromotionFund_name.add("基金比例");
                contractPromotionFund_type.add("Double#[10]#N");

                //市场推广基金表验证
                verifyDataInfo(map, contractPromotionFund_find, contractPromotionFund_name, contractPromotionFund_type, error, "合同-市场推广基金");

                //重复验证
                if (map.get("type") != null ) {
                    // Only the type is used, so each fund type may appear once per request.
                    String key = map.get("type").toString().trim();
                    if (repeat.get(key) != null) {
                        error.add("合同-市场推广基金,[type," + map.get("type").toString().trim() + "]数据存在重复");
                    }
                    repeat.put(key, key);
                }
            }
        }


        ArrayList<HashMap<String, String>> contractPromotion = re.getContractPromotion();
        //市场推广
        if (contractPromotion != null) {
            HashMap<String, String> repeat = new HashMap<>();
            for (int i = 0; i < contractPromotion.size(); i++) {
                HashMap<String, String> map = contractPromotion.get(i);
                ArrayList<String> contractPromotion_find = new ArrayList<>();
                ArrayList<String> contractPromotion_name = new ArrayList<>();
                ArrayList<String> contractPromotion_type = new ArrayList<>();

                contractPromotion_find.add("type1");
                contractPromotion_name.add("类型");
                // type1 and type2 are both required. Each must pass its own enum, and the pairing
                // rule below adds a second check.
                contractPromotion_type.add("Enum#[终端包装,重点品种,条码分销,网点开发,会员积分]#Y");

                contractPromotion_find.add("type2");
                contractPromotion_name.add("子类型");
                contractPromotion_type.add("Enum#[形象店包装,基础包装,蛋白粉,钙维生素D维生素K,软糖系列产品,胶原蛋白系列,维生素C系列,多种维生素系列,天然维生素E,维生素B族片,汤臣倍健,健力多,健甘适,泡腾片,Life-Space,健视佳,70天关爱装,舒百宁,维满C,自然唯他,TOP产品前25位,TOP产品后25位,人员到位率]#Y");

                contractPromotion_find.add("year");
                contractPromotion_name.add("年份");
                contractPromotion_type.add("String#[32]#Y");

                contractPromotion_find.add("m1");
                contractPromotion_name.add("1月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m2");
                contractPromotion_name.add("2月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m3");
                contractPromotion_name.add("3月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m4");
                contractPromotion_name.add("4月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m5");
                contractPromotion_name.add("5月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m6");
                contractPromotion_name.add("6月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m7");
                contractPromotion_name.add("7月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m8");
                contractPromotion_name.add("8月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m9");
                contractPromotion_name.add("9月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m10");
                contractPromotion_name.add("10月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m11");
                contractPromotion_name.add("11月");
                contractPromotion_type.add("Double#[10]#N");

                contractPromotion_find.add("m12");
                contractPromotion_name.add("12月");
                contractPromotion_type.add("Double#[10]#N");


                //市场推广表验证
                verifyDataInfo(map, contractPromotion_find, contractPromotion_name, contractPromotion_type, error, "合同-市场推广");

                //重复验证
                if (map.get("type1") != null && map.get("type2") != null && map.get("year") != null) {
                    // One row is allowed per type1, type2 and year combination, keyed the same way
                    // as the targets.
                    String key = map.get("type1").toString().trim() + map.get("type2").toString().trim() + map.get("year").toString().trim();
                    // The message names type1 and type2 but not the year, even though the year is
                    // part of the key.
                    if (repeat.get(key) != null) {
                        error.add("合同-市场推广,[type," + map.get("type1").toString().trim() + "," + map.get("type2").toString().trim() + "]数据存在重复");
                    }
                    repeat.put(key, key);
                }

                //子类型与type枚举类型完全对应
                if (map.get("type1") != null && map.get("type2") != null) {

                    // type2 must belong to the sub-list for its type1. If type1 matches none of
                    // the listed names, subTypes stays empty and every type2 is rejected. One
                    // row can get both an enum error and this mismatch error.
                    String parName = map.get("type1").toString().trim();
                    String type2 = map.get("type2").toString().trim();
                    String[] subTypes = {};
                    String[] types = {"终端包装", "重点品种", "条码分销", "网点开发", "会员积分", "TOP产品前25位", "TOP产品后25位", "人员到位率"};

                    // For example, type1 equal to types[0] allows only its two sub-types, while
                    // types[2], types[3] and types[4] share one list of ten.
                    if (types[0].equals(parName)) {
                        subTypes = new String[]{"形象店包装", "基础包装"};
                    } else if (types[1].equals(parName)) {
                        subTypes = new String[]{"蛋白粉", "钙维生素D维生素K", "软糖系列产品", "胶原蛋白系列", "维生素C系列", "多种维生素系列", "天然维生素E", "维生素B族片"};
                    } else if (types[2].equals(parName) || types[3].equals(parName) || types[4].equals(parName)) {
                        subTypes = new String[]{"汤臣倍健", "健力多", "健甘适", "泡腾片", "Life-Space", "健视佳", "70天关爱装", "舒百宁", "维满C", "自然唯他"};
                    } else if (types[5].equals(parName)) {
                        subTypes = new String[]{types[5]};
                    } else if (types[6].equals(parName)) {
                        subTypes = new String[]{types[6]};
                    } else if (types[7].equals(parName)) {
                        subTypes = new String[]{types[7]};
                    }

                    // A HashMap used as a set, the same pattern as the enum check in
                    // verifyDataInfo.
                    HashMap<String, String> subTypeMap = new HashMap<>();
                    for (String t : subTypes) {
                        subTypeMap.put(t, t);
                    }

                    // type2 is trimmed before the lookup, matching the way the enum check compares
                    // it.
                    if (subTypeMap.get(type2) == null) {
                        error.add("合同-市场推广,[type1与type2类型不匹配," + parName + "," + type2 + "]");
                    }
                }
            }
        }


        ArrayList<HashMap<String, String>> contractPersonnel = re.getContractPersonnel();
        //人员配置目标
        if (contractPersonnel != null) {
            HashMap<String, String> repeat = new HashMap<>();
            for (int i = 0; i < contractPersonnel.size(); i++) {
                HashMap<String, String> map = contractPersonnel.get(i);
                ArrayList<String> contractPersonnel_find = new ArrayList<>();
                ArrayList<String> contractPersonnel_name = new ArrayList<>();
                ArrayList<String> contractPersonnel_type = new ArrayList<>();

                contractPersonnel_find.add("type");
                contractPersonnel_name.add("类型");
                contractPersonnel_type.add("Enum#[销售人员,活动推广员,营养培训师,小健康快车车辆,项目负责人,县总]#Y");

                contractPersonnel_find.add("point");
                contractPersonnel_name.add("今年编制");
                // point is free text here, up to 32 characters, and toContractTable stores it as
                // text.
                contractPersonnel_type.add("String#[32]#N");

                //人员配置目标表验证
                verifyDataInfo(map, contractPersonnel_find, contractPersonnel_name, contractPersonnel_type, error, "合同-人员配置目标");

                //重复验证
                if (map.get("type") != null) {
                    // Each personnel type may appear once per request.
                    String key = map.get("type").toString().trim();
                    if (repeat.get(key) != null) {
                        error.add("合同-人员配置目标,[type," + map.get("type").toString().trim() + "]数据存在重复");
                    }
                    repeat.put(key, key);
                }

            }
        }


        ArrayList<HashMap<String, String>> contractMarket = re.getContractMarket();
        //销售支持
        if (contractMarket != null) {
            HashMap<String, String> repeat = new HashMap<>();
            for (int i = 0; i < contractMarket.size(); i++) {
                HashMap<String, String> map = contractMarket.get(i);

                ArrayList<String> contractMarket_find = new ArrayList<>();
                ArrayList<String> contractMarket_name = new ArrayList<>();
                ArrayList<String> contractMarket_type = new ArrayList<>();

                //注意和市场推广种的enum类型高度相似(区别)
                contractMarket_find.add("type1");
                contractMarket_name.add("类型");
                contractMarket_type.add("Enum#[全品牌(OA的销售支持),常规产品、商超礼盒支持,营养家积分(万分),软糖、压片糖果系列支持,胶原蛋白yep系列支持,发货销售支持(OA的销售支持),扫码销售支持(OA的销售支持)]#Y");

                contractMarket_find.add("type2");
                contractMarket_name.add("子类型");
                // The sub-type options contain colons but no commas, so splitting on "," keeps
                // each option whole.
                contractMarket_type.add("Enum#[发货额:小于,发货额1:大于等于,发货额2:大于等于,发货额3:大于等于,销售额:小于,销售额1:大于等于,销售额2:大于等于,销售额3:大于等于]#Y");

                contractMarket_find.add("quota");
                contractMarket_name.add("发货额");
                // quota and ratio are optional numbers, which toContractTable parses again.
                contractMarket_type.add("Double#[10]#N");

                contractMarket_find.add("ratio");
                contractMarket_name.add("支持点数");
                contractMarket_type.add("Double#[10]#N");


                //销售支持表验证
                verifyDataInfo(map, contractMarket_find, contractMarket_name, contractMarket_type, error, "合同-销售支持");

                //重复验证
                if (map.get("type1") != null && map.get("type2") != null) {
                    // Key is type1 followed by type2, so each pair may appear once.
                    String key = map.get("type1").toString().trim() + map.get("type2").toString().trim();
                    if (repeat.get(key) != null) {
                        error.add("合同-销售支持,[type," + map.get("type1").toString().trim() + "," + map.get("type2").toString().trim() + "]数据存在重复");
                    }
                    repeat.put(key, key);
                }
            }
        }

        // Both ticket sections are single optional maps. A null map skips its checks here and its
        // rows in toContractTable.
        HashMap<String, String> contractTicketOpen = re.getContractTicketOpen();
        HashMap<String, String> contractTicketReceive = re.getContractTicketReceive();


        if (contractTicketOpen != null) {
            HashMap<String, String> map = contractTicketOpen;
            //客户开票数据验证
            ArrayList<String> contractTicketOpen_find = new ArrayList<>();
            ArrayList<String> contractTicketOpen_name = new ArrayList<>();
            ArrayList<String> contractTicketOpen_type = new ArrayList<>();

            contractTicketOpen_find.add("pno");
            contractTicketOpen_name.add("纳税人识别号");
            // Every invoice field is optional. Codes and text allow 128 characters, and the
            // address allows 256.
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("bank");
            contractTicketOpen_name.add("开户行");
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("no");
            contractTicketOpen_name.add("账号");
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("province");
            contractTicketOpen_name.add("省");
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("city");
            contractTicketOpen_name.add("市");
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("county");
            contractTicketOpen_name.add("县");
            contractTicketOpen_type.add("String#[128]#N");

            contractTicketOpen_find.add("address");
            contractTicketOpen_name.add("详细地址");
            contractTicketOpen_type.add("String#[256]#N");

            contractTicketOpen_find.add("phone");
            contractTicketOpen_name.add("电话");
            contractTicketOpen_type.add("String#[128]#N");


            verifyDataInfo(map, contractTicketOpen_find, contractTicketOpen_name, contractTicketOpen_type, error, "合同-客户开票信息");


        }


        if (contractTicketReceive != null) {
            //客户收票验证
            HashMap<String, String> map = contractTicketReceive;
            ArrayList<String> contractTicketReceive_find = new ArrayList<>();
            ArrayList<String> contractTicketReceive_name = new ArrayList<>();
            ArrayList<String> contractTicketReceive_type = new ArrayList<>();

            // The receive section has the same limits: 128 characters per field, 256 for the
            // address, and nothing required.
            contractTicketReceive_find.add("name");
            contractTicketReceive_name.add("收件人");
            contractTicketReceive_type.add("String#[128]#N");

            contractTicketReceive_find.add("phone");
            contractTicketReceive_name.add("电话");
            contractTicketReceive_type.add("String#[128]#N");

            contractTicketReceive_find.add("province");
            contractTicketReceive_name.add("省");
            contractTicketReceive_type.add("String#[128]#N");

            contractTicketReceive_find.add("city");
            contractTicketReceive_name.add("市");
            contractTicketReceive_type.add("String#[128]#N");

            contractTicketReceive_find.add("county");
            contractTicketReceive_name.add("县");
            contractTicketReceive_type.add("String#[128]#N");

            contractTicketReceive_find.add("address");
            contractTicketReceive_name.add("详细地址");
            contractTicketReceive_type.add("String#[256]#N");


            verifyDataInfo(map, contractTicketReceive_find, contractTicketReceive_name, contractTicketReceive_type, error, "合同-客户收票信息");

        }

    }


    /**
     * Checks the fields of one map against a parallel set of lists. fieldKeys holds the key,
     * fieldNames the label used in messages, and fieldTypes the rule. All three are read by
     * the same index, so each field must add one entry to every list, as the callers do. A rule
     * has the form "Kind#[arg]#Flag". For example, "String#[32]#Y" gives type1 "String", type2
     * "32", type3 "Y" and type4 32. "Enum#[是,否]#N" gives type2 "是,否" and no length. Problems are
     * appended to error; nothing is thrown.
     */
    private void verifyDataInfo(HashMap<String, String> data, ArrayList<String> fieldKeys, ArrayList<String> fieldNames, ArrayList<String> fieldTypes, ArrayList<String> error, String tableName) {
        //按类型配置逐个字段校验
        for (int i = 0; i < fieldKeys.size(); i++) {
            // A missing key and an explicit null both become "", so the required check treats them
            // alike.
            String value = data.get(fieldKeys.get(i)) == null ? "" : data.get(fieldKeys.get(i)).toString();

            String type1 = "";//Date,String,Double,Enum
            String type2 = "";//长度或枚举值
            String type3 = "";//是否必填
            int type4 = 0;//最大长度

            try {
                // A rule with fewer than three "#" parts throws ArrayIndexOutOfBoundsException. A
                // middle part shorter than two characters makes substring throw. Both land in the
                // catch below.
                type1 = fieldTypes.get(i).split("#")[0];
                type2 = fieldTypes.get(i).split("#")[1];
                type3 = fieldTypes.get(i).split("#")[2];
                // Drops the surrounding brackets: "[32]" becomes "32" and "[是,否]" becomes "是,否".
                type2 = type2.substring(1, type2.length() - 1);

                if (!type1.startsWith("Enum")) {
                    // Only non-Enum kinds need a numeric argument. A non-numeric one throws here
                    // and sends the rule to the catch below.
                    type4 = Integer.parseInt(type2);
                }
            } catch (Exception e) {
                // A malformed rule is only printed, and that field goes unchecked. The caller sees
                // no error for it.
                System.out.println("类型配置有误==>>" + fieldTypes.get(i));
                continue;
            }


            // An empty required field gets one "不能为空" error and no further checks. An empty
            // optional field passes without any check.
            if ("Y".equals(type3)) {
                if (Beans.isEmpty(value)) {
                    error.add(tableName + "[" + fieldNames.get(i) + "," + fieldKeys.get(i) + "]字段不能为空");
                    continue;
                }
            } else {
                if (Beans.isEmpty(value)) {
                    continue;
                }
            }


            //字段长度验证
            if (!type1.startsWith("Enum") && value.length() > type4) {
                // Length is checked first and the branches are exclusive, so an over-long Date or
                // Double value gets only the length message. Enum values skip the length check
                // entirely. For example, "1234567" under "Double#[6]#N" yields one length error
                // and no number check.
                error.add(tableName + "[" + fieldNames.get(i) + "," + fieldKeys.get(i) + "]的值长度超过" + type4);
            } else if (type1.startsWith("String")) {//字符串只校验长度
            } else if (type1.startsWith("Date")) {

                try {
                    // A date passes when autoFormatDate does not throw. The parsed value is
                    // discarded, and the create methods parse the same text again.
                    DateUtils.autoFormatDate(value);
                } catch (Exception e) {
                    error.add(tableName + "[" + fieldNames.get(i) + "," + fieldKeys.get(i) + "]时间格式有误");
                }
            } else if (type1.startsWith("Double")) {
                try {
                    // Double.parseDouble also accepts forms such as "1e3", "NaN" and surrounding
                    // whitespace, so these pass as numbers.
                    Double.parseDouble(value);
                } catch (Exception e) {
                    error.add(tableName + "[" + fieldNames.get(i) + "," + fieldKeys.get(i) + "]数字有误");
                }
            } else if (type1.startsWith("Enum")) {
                // Allowed values are split on "," only. An option such as "常规产品、商超礼盒支持" contains
                // "、", not a comma, so it stays one option. The input is trimmed before the
                // lookup; the options are not.
                String[] split = type2.split(",");
                HashMap<String, String> map = new HashMap<>();
                for (String string : split) {
                    map.put(string, string);
                }
                // Only the input is trimmed. An option written with spaces around it in the rule
                // could never match.
                if (map.get(value.trim()) == null) {
                    // The message lists the options joined by commas, exactly as they are written
                    // in the rule.
                    error.add(tableName + "[" + fieldNames.get(i) + "," + fieldKeys.get(i) + "]枚举值填写有误,只能为[" + type2 + "]");
                }

            }

        }
    }


    //合同和经销商主直供
    @Transactional(propagation = Propagation.REQUIRED)
    public void createContractAndPartner_bjcsp(ArrayList<String> error, BaseRequest<ContractAndPartnerRequest> request, ContractAndPartnerDto contractAndPartnerDto) {
        // Same flow as the yycsp method, but the dealer, address and contract queries and every
        // write go through repository2. The lookups still follow getOrgIdConfig.
        ContractAndPartnerRequest req = request.getRequest();
        HashMap<String, String> partner = req.getPartner();
        HashMap<String, String> contract = req.getContract();
        ArrayList<HashMap<String, String>> addressList = req.getAddress();
        // The same fixed user id as in the yycsp method.
        String userId = "1-2-3";

        String orgId = request.getRequest().getOrgId();

        String[] modles = {"新合作", "签订补充协议"};
        String model = req.getModel().toString();
        if (modles[0].equals(model)) {
            PartnerRecord partnerRecord = toPartner(partner, error, userId, orgId, repository2);
            if (error.size() > 0) {//非法数据不进行数据同步到csp系统中
                return;
            }
            contractAndPartnerDto.setPartnerId(partnerRecord.getId());
            contractAndPartnerDto.setOrgId(partnerRecord.getParentPartnerId());
            contractAndPartnerDto.setNo(partnerRecord.getNo());
            //数据没有问题保存经销商和经销商收货地址
            if (addressList != null && addressList.size() > 0) {
                List<PartnerAddress> partnerAddressList = toPartnerAddress(partnerRecord.getId(), addressList, error, orgId, userId, repository2);
                if (error.size() > 0) {//非法数据不进行数据同步到csp系统中
                    return;
                }
                if (partnerAddressList != null && partnerAddressList.size() > 0) {
                    repository2.batchSaveEntity(partnerAddressList);
                }
            }
            Contract contractSave = toContract(contract, error, partnerRecord.getId(), orgId, userId, repository2);
            ArrayList<ContractTarget> list_contractTarget = new ArrayList<>();
            ArrayList<ContractPromotionFund> list_contractPromotionFund = new ArrayList<>();
            ArrayList<ContractPromotion> list_contractPromotion = new ArrayList<>();
            ArrayList<ContractPersonnel> list_contractPersonnel = new ArrayList<>();
            ArrayList<ContractMarket> list_contractMarket = new ArrayList<>();
            ArrayList<ContractTicketOpen> list_contractTicketOpen = new ArrayList<>();
            ArrayList<ContractTicketReceive> list_contractTicketReceive = new ArrayList<>();
            toContractTable(list_contractTarget, list_contractPromotionFund, list_contractPromotion, list_contractPersonnel, list_contractMarket, contractSave, list_contractTicketOpen, list_contractTicketReceive, error, req, orgId, userId, repository2);
        } else if (modles[1].equals(model)) {
            //处理合同数据
            if (contract == null || contract.get("pactNo") == null) {
                error.add("合同主表[合同编号,pactNo]不能为空");
                return;
            }
            // The lookup goes through repository2 here; that is the only difference from the yycsp
            // supplement branch.
            Contract contractSave = getContract(contract, error, orgId, userId, repository2);
            if (contractSave == null) {
                error.add("合同主表[合同编号(" + contract.get("pactNo").toString() + "),该合同编号在csp系统查询不到主档合同信息");
                return;
            }
            ArrayList<ContractTarget> list_contractTarget = new ArrayList<>();
            ArrayList<ContractPromotionFund> list_contractPromotionFund = new ArrayList<>();
            ArrayList<ContractPromotion> list_contractPromotion = new ArrayList<>();
            ArrayList<ContractPersonnel> list_contractPersonnel = new ArrayList<>();
            ArrayList<ContractMarket> list_contractMarket = new ArrayList<>();
            ArrayList<ContractTicketOpen> list_contractTicketOpen = new ArrayList<>();
            ArrayList<ContractTicketReceive> list_contractTicketReceive = new ArrayList<>();
            toContractTable(list_contractTarget, list_contractPromotionFund, list_contractPromotion, list_contractPersonnel, list_contractMarket, contractSave, list_contractTicketOpen, list_contractTicketReceive, error, req, orgId, userId, repository2);
        }
    }


    //与bjcsp相同处理
    @Transactional(propagation = Propagation.REQUIRED)
    public void createContractAndPartner_yxycsp(ArrayList<String> error, BaseRequest<ContractAndPartnerRequest> request, ContractAndPartnerDto contractAndPartnerDto) {
        // A direct call inside the class does not pass through the Spring proxy. This method's own
        // @Transactional boundary covers the whole body.
        createContractAndPartner_bjcsp(error,request,contractAndPartnerDto);
    }

    /**
     * Returns a map from the name a caller sends to a stored id or code, chosen by type. An
     * unknown type gives an empty map, so every lookup on it misses. "freeType" is a fixed
     * two-entry map and needs no query. "Contactlist" reads a different source in each branch. As
     * in getLovMap, the repository follows the orgId configuration, and among duplicate names the
     * row read last wins.
     */
    private HashMap<String, String> getKeysMap(String type, String orgId) {
        // The config map is rebuilt on each call, so every lookup pays one property read in
        // addition to its own query.
        HashMap<String, String> orgIdConfig = getOrgIdConfig();
        String sys = orgIdConfig.get(orgId);
        // The yycsp branch reads through repository1 and returns before the repository2 code
        // below. The two branches differ only in the repository and in the Contactlist source.
        if ("yycsp".equals(sys)) {//新系统对照关系
            HashMap<String, String> map = new HashMap<>();
            if ("cusType".equals(type)) {
                // Customer types come from the parameter tables with no org filter, so every org
                // shares them. VAL is the key and DESCRIPTION the value stored.
                List<Map> ls = repository1.selectList("select i.* from CX_AWK_Parameter p, CX_AWK_parameter_item i where i.PARENT_ID = p.row_id and p.TYPE = 'CUS_TYPE' order by p.type, i.ORDER_BY", new ArrayList<>(), Map.class);
                for (Map m : ls) {
                    String VAL = m.get("VAL") == null ? "" : m.get("VAL").toString();
                    String DESCRIPTION = m.get("DESCRIPTION") == null ? "" : m.get("DESCRIPTION").toString();
                    map.put(VAL, DESCRIPTION);
                }
            } else if ("freeType".equals(type)) {
                // A fixed mapping with no query; both branches hold the same two entries.
                map.put("订单", "order");
                map.put("单品", "single");
            } else if ("Channel".equals(type)) {
                List<Object> args = new ArrayList<>();
                args.add(orgId);
                // Channels are limited to those with PARTNER_ID equal to orgId. NAME becomes the
                // key and ROW_ID the value.
                List<Map> selectList = repository1.selectList("select NAME,ROW_ID from CX_CHANNEL_TYPE where PARTNER_ID=?", args, Map.class);
                for (Map m : selectList) {
                    String NAME = m.get("NAME") == null ? "" : m.get("NAME").toString();
                    String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                    map.put(NAME, ROW_ID);
                }
            } else if ("Region".equals(type)) {//销售组织区域
                List<Object> args = new ArrayList<>();
                args.add(orgId);
                // Regions are filtered by ORG_ID, not by PARTNER_ID as channels are.
                List<Map> selectList = repository1.selectList("select REGION_NAME,ROW_ID from CX_REGION_MAIN where ORG_ID=?", args, Map.class);
                for (Map m : selectList) {
                    String NAME = m.get("REGION_NAME") == null ? "" : m.get("REGION_NAME").toString();
                    String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                    map.put(NAME, ROW_ID);
                }
            } else if ("Contactlist".equals(type)) {//销售组织联系人
                List<Object> args = new ArrayList<>();
                args.add(orgId);
                // yycsp contacts come from a view filtered by PARTNERORGID, keyed by FULLNAME.
                List<Map> selectList = repository1.selectList("select FULLNAME,ROW_ID from CX_AWK_PRTNR_CONTACTLIST_VIEW where PARTNERORGID=?", args, Map.class);
                for (Map m : selectList) {
                    String NAME = m.get("FULLNAME") == null ? "" : m.get("FULLNAME").toString();
                    String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                    map.put(NAME, ROW_ID);
                }
            } else if ("storagePlace".equals(type)) {
                // Storage places, like customer types, are read with no org filter.
                List<Map> ls = repository1.selectList("select i.* from CX_AWK_Parameter p, CX_AWK_parameter_item i where i.PARENT_ID = p.row_id and p.TYPE = 'STORAGE_PLACE' order by p.type, i.ORDER_BY", new ArrayList<>(), Map.class);
                for (Map m : ls) {
                    String VAL = m.get("VAL") == null ? "" : m.get("VAL").toString();
                    String DESCRIPTION = m.get("DESCRIPTION") == null ? "" : m.get("DESCRIPTION").toString();
                    map.put(VAL, DESCRIPTION);
                }
            }
            // An unknown type returns this map empty.
            return map;
        }
        HashMap<String, String> map = new HashMap<>();
        if ("cusType".equals(type)) {
            List<Map> ls = repository2.selectList("select i.* from CX_AWK_Parameter p, CX_AWK_parameter_item i where i.PARENT_ID = p.row_id and p.TYPE = 'CUS_TYPE' order by p.type, i.ORDER_BY", new ArrayList<>(), Map.class);
            for (Map m : ls) {
                String VAL = m.get("VAL") == null ? "" : m.get("VAL").toString();
                String DESCRIPTION = m.get("DESCRIPTION") == null ? "" : m.get("DESCRIPTION").toString();
                map.put(VAL, DESCRIPTION);
            }
        } else if ("freeType".equals(type)) {
            map.put("订单", "order");
            map.put("单品", "single");
        } else if ("Channel".equals(type)) {
            List<Object> args = new ArrayList<>();
            args.add(orgId);
            List<Map> selectList = repository2.selectList("select NAME,ROW_ID from CX_CHANNEL_TYPE where PARTNER_ID=?", args, Map.class);
            for (Map m : selectList) {
                String NAME = m.get("NAME") == null ? "" : m.get("NAME").toString();
                String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                map.put(NAME, ROW_ID);
            }
        } else if ("Region".equals(type)) {//销售组织区域
            List<Object> args = new ArrayList<>();
            args.add(orgId);
            List<Map> selectList = repository2.selectList("select REGION_NAME,ROW_ID from CX_REGION_MAIN where ORG_ID=?", args, Map.class);
            for (Map m : selectList) {
                String NAME = m.get("REGION_NAME") == null ? "" : m.get("REGION_NAME").toString();
                String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                map.put(NAME, ROW_ID);
            }
        } else if ("Contactlist".equals(type)) {//销售组织联系人
            List<Object> args = new ArrayList<>();
            args.add(orgId);
            // Other orgs read contacts from the person table by PARTNER_ID, instead of from the
            // view.
            List<Map> selectList = repository2.selectList("select FULLNAME,ROW_ID from CX_AWK_PERSON where PARTNER_ID=?", args, Map.class);
            for (Map m : selectList) {
                String NAME = m.get("FULLNAME") == null ? "" : m.get("FULLNAME").toString();
                String ROW_ID = m.get("ROW_ID") == null ? "" : m.get("ROW_ID").toString();
                map.put(NAME, ROW_ID);
            }
        } else if ("storagePlace".equals(type)) {
            List<Map> ls = repository2.selectList("select i.* from CX_AWK_Parameter p, CX_AWK_parameter_item i where i.PARENT_ID = p.row_id and p.TYPE = 'STORAGE_PLACE' order by p.type, i.ORDER_BY", new ArrayList<>(), Map.class);
            for (Map m : ls) {
                String VAL = m.get("VAL") == null ? "" : m.get("VAL").toString();
                String DESCRIPTION = m.get("DESCRIPTION") == null ? "" : m.get("DESCRIPTION").toString();
                map.put(VAL, DESCRIPTION);
            }
        }
        return map;
    }

    /**
     * Returns a map from the text a caller sends to the stored code. For the yycsp org the key is
     * the VAL column and the value is NAME, read through repository1. For every other org the key
     * is TEXTS and the value is KEY, read through repository2. Only rows with ACTIVE_FLG='Y' are
     * loaded. A null column becomes an empty-string key or value, and when two rows share a key
     * the row read last wins. The repository is chosen by orgId, not by which create method is
     * running.
     */
    private HashMap<String, String> getLovMap(String type, String orgId) {
        // Called once per lookup type, and toPartnerAddress calls it for each address entry, so
        // each entry costs several queries.
        HashMap<String, String> orgIdConfig = getOrgIdConfig();
        String sys = orgIdConfig.get(orgId);
        if ("yycsp".equals(sys)) {//新系统选项列表
            HashMap<String, String> map = new HashMap<>();
            // Every type passed in comes from a literal in this class. The yycsp list is read from
            // a view.
            List<Map> ls = repository1.selectList("select * from CX_AWK_LOVLIST_VIEW where ACTIVE_FLG='Y' AND TYPE='" + type + "'", new ArrayList<>(), Map.class);
            for (Map m : ls) {
                String VAL = m.get("VAL") == null ? "" : m.get("VAL").toString();
                String NAME = m.get("NAME") == null ? "" : m.get("NAME").toString();
                map.put(VAL, NAME);
            }
            return map;
        }
        HashMap<String, String> map = new HashMap<>();
        // Other orgs read the table form of the list, with the same active and type filters.
        List<Map> ls = repository2.selectList("select * from CX_AWK_LIST_OF_VALUE where ACTIVE_FLG='Y' AND TYPE='" + type + "'", new ArrayList<>(), Map.class);
        for (Map m : ls) {
            String KEY = m.get("KEY") == null ? "" : m.get("KEY").toString();
            String TEXTS = m.get("TEXTS") == null ? "" : m.get("TEXTS").toString();
            map.put(TEXTS, KEY);
        }
        return map;
    }

    /**
     * The map has one entry, keyed by the value of the "yycsp" environment property. An orgId
     * counts as "yycsp" only when it equals that value exactly. Any other orgId, and every orgId
     * when the property is unset, looks up null and takes the non-yycsp branch in the callers. A
     * new map is built on every call, and getKeysMap, getLovMap and toContractTable each call it.
     */
    public HashMap<String, String> getOrgIdConfig() {
        HashMap<String, String> map = new HashMap<>();
        map.put(env.getProperty("yycsp"), "yycsp");

        return map;
    }


}
