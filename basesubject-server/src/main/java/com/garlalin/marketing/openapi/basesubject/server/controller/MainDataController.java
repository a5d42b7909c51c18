/*
 * Four POST endpoints serve partners, products, the discount list and discount details. Each
 * passes the request straight to MainDataService with a new, empty error list and returns the
 * service's response unchanged. The controller adds no checks of its own, so validation, the data
 * and the response code all come from the service.
 */
package com.garlalin.marketing.openapi.basesubject.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MainDataRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.MainDataResponse;
import com.garlalin.marketing.openapi.basesubject.server.service.MainDataService;

import java.util.ArrayList;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/mainData")
public class MainDataController {

	/**
	 * The only collaborator; every endpoint here delegates to it.
	 */
	@Autowired
	private MainDataService mainDataService;

	// 经销商
	@RequestMapping(value = "/queryPartner", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<MainDataResponse> queryPartner(@RequestBody BaseRequest<MainDataRequest> request) {
		// A new list per call keeps one request's errors out of the next.
		return mainDataService.queryPartner(new ArrayList<String>(), request);
	}

	// 产品
	@RequestMapping(value = "/queryProduct", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<MainDataResponse> queryProduct(@RequestBody BaseRequest<MainDataRequest> request) {
		// Same delegation as queryPartner, for products.
		return mainDataService.queryProduct(new ArrayList<String>(), request);
	}

	// 折让
	@RequestMapping(value = "/queryDiscountList", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<MainDataResponse> queryDiscountList(@RequestBody BaseRequest<MainDataRequest> request) {
		// Same delegation, for the discount list.
		return mainDataService.queryDiscountList(new ArrayList<String>(), request);
	}

	// 折让明细
	@RequestMapping(value = "/queryDiscountDetail", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<MainDataResponse> queryDiscountDetail(@RequestBody BaseRequest<MainDataRequest> request) {
		// Same delegation, for one discount's detail rows.
		return mainDataService.queryDiscountDetail(new ArrayList<String>(), request);
	}
}
