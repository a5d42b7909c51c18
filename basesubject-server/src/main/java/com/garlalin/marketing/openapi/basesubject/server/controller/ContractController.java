/*
 * Exposes one POST endpoint that syncs a partner and its contract. It validates the request first
 * and, only if validation found nothing, calls the YY or YXY creation path chosen by the org's
 * configured value. Errors from every step collect in one list that becomes the response's tips,
 * and that list's size alone decides the message and the code.
 */
package com.garlalin.marketing.openapi.basesubject.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.ContractAndPartnerRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.ContractAndPartnerDto;
import com.garlalin.marketing.openapi.basesubject.server.service.ContractService;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/contract")
public class ContractController {

	@Autowired
	private ContractService contractService;

	// 同步经销商和合同
	@RequestMapping(value = "/createContractAndPartner", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<ContractAndPartnerDto> createContractAndPartner(@RequestBody BaseRequest<ContractAndPartnerRequest> request) {
		// Shared by validation and creation; a single entry marks the whole call as failed.
		ArrayList<String> error = new ArrayList<String>();
		ContractAndPartnerDto contractAndPartnerDto = new ContractAndPartnerDto();
		contractService.verifyData(error, request);
		if (error.size() == 0) {
			// Orgs mapped to "yycsp" take the YY path, and unmapped or other orgs take the YXY
			// path. Putting the literal first lets equals handle a null lookup.
			if ("yycsp".equals(contractService.getOrgIdConfig().get(request.getRequest().getOrgId()))) {
				contractService.createContractAndPartner_yycsp(error, request, contractAndPartnerDto);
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
			// Code 1 marks failure; on success the code stays at BaseResponse's default.
			response.setCode(1);
		}
		response.setData(contractAndPartnerDto);
		return response;
	}
}
