package com.garlalin.marketing.openapi.basesubject.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.ContractAndPartnerRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.ContractAndPartnerDto;
import com.garlalin.marketing.openapi.basesubject.server.service.ContractService;

import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/contract")
public class ContractController {

	@Autowired
	private Environment env;

	@Autowired
	private ContractService contractService;

	// 同步经销商和合同
	@RequestMapping(value = "/createContractAndPartner", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<ContractAndPartnerDto> createContractAndPartner(@RequestBody BaseRequest<ContractAndPartnerRequest> request) {
		ArrayList<String> error = new ArrayList<String>();
		ContractAndPartnerDto contractAndPartnerDto = new ContractAndPartnerDto();
		contractService.verifyData(error, request);
		if (error.size() == 0) {
			HashMap<String, String> map = getOrgIdConfig();
			String orgId = request.getRequest().getOrgId();
			if ("yycsp".equals(map.get(orgId))) {
				contractService.createContractAndPartner_yycsp(error, request, contractAndPartnerDto);
			} else if ("bjcsp".equals(map.get(orgId))) {
				contractService.createContractAndPartner_bjcsp(error, request, contractAndPartnerDto);
			} else {
				contractService.createContractAndPartner_yxycsp(error, request, contractAndPartnerDto);
			}
		}
		// 处理输出的错误信息
		contractAndPartnerDto.setTips(error);
		BaseResponse<ContractAndPartnerDto> response = new BaseResponse<ContractAndPartnerDto>();
		if (error.size() == 0) {
			contractAndPartnerDto.setMessage("操作成功");
		} else {
			contractAndPartnerDto.setMessage("操作失败");
			response.setCode(1);
		}
		response.setData(contractAndPartnerDto);
		return response;
	}

	public HashMap<String, String> getOrgIdConfig() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put(env.getProperty("yycsp"), "yycsp");	//组织ID
		map.put(env.getProperty("bjcsp"), "bjcsp");	//组织ID
		map.put(env.getProperty("yxycsp"), "yxycsp");	//组织ID
		return map;
	}
}
