/*
 * Order endpoints under /order, each a POST that takes the request envelope. Most delegate to
 * OrderService or CreateOrderService, passing a new empty error list where the service takes one,
 * and return the service's response. The stock query picks the YY or YXY stock service from the
 * org's configured value, read through ContractService. The OA-sheet query has its service fill a
 * response created here. No endpoint adds checks of its own.
 */
package com.garlalin.marketing.openapi.basesubject.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.CreateOrderRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MainDataRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.OrderOaSheetRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.OrderRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.OrderStockRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.SendedOrderReq;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.CreateOrderResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.MainDataResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderDetailResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderOaSheetResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.OrderStockResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.response.SendedOrderResp;
import com.garlalin.marketing.openapi.basesubject.server.service.ContractService;
import com.garlalin.marketing.openapi.basesubject.server.service.CreateOrderService;
import com.garlalin.marketing.openapi.basesubject.server.service.OrderOaSheetService;
import com.garlalin.marketing.openapi.basesubject.server.service.OrderService;
import com.garlalin.marketing.openapi.basesubject.server.service.OrderStoreYXYService;
import com.garlalin.marketing.openapi.basesubject.server.service.OrderStoreYYService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/order")
public class OrderController {

	/**
	 * Serves lookups by order number, delivered orders, order heads and details, free gifts and
	 * balance approval.
	 */
	@Autowired
	private OrderService orderService;

	/**
	 * Handles creating, querying and updating orders, all with the same request type.
	 */
	@Autowired
	private CreateOrderService createOrderService;

	/**
	 * Fills the stock response for orgs configured as "yycsp".
	 */
	@Autowired
	private OrderStoreYYService orderStoreYYService;

	/**
	 * Fills the stock response for every other org, including orgs with no configured value.
	 */
	@Autowired
	private OrderStoreYXYService orderStoreYXYService;

	/**
	 * Writes the OA-sheet result into a response passed in by the controller.
	 */
	@Autowired
	private OrderOaSheetService orderOaSheetService;

	/**
	 * Used here only for the org-to-system map that chooses the stock service.
	 */
	@Autowired
	private ContractService contractService;

	// 根据订单号查询
	@RequestMapping(value = "/queryOrderByIndentNumberAndOrgId", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<List<OrderResponse>> queryOrderByIndentNumberAndOrgId(@RequestBody BaseRequest<OrderRequest> request) {
		// This and the next endpoint take no error list; the service builds the whole response.
		return orderService.queryOrderByIndentNumberAndOrgId(request);
	}

	// 提货明细
	@RequestMapping(value = "/querySendedOrderBySupplierId", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<List<SendedOrderResp>> querySendedOrderBySupplierId(@RequestBody BaseRequest<SendedOrderReq> request) {
		return orderService.querySendedOrderBySupplierId(request);
	}

	// 订单主表分页
	@RequestMapping(value = "/queryOrderHead", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<MainDataResponse> queryOrderHead(@RequestBody BaseRequest<MainDataRequest> request) {
		// Each call gets a fresh error list, so errors never carry between requests.
		return orderService.queryOrderHead(new ArrayList<String>(), request);
	}

	// 订单明细
	@RequestMapping(value = "/queryOrderDetail", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<OrderDetailResponse> queryOrderDetail(@RequestBody BaseRequest<MainDataRequest> request) {
		return orderService.queryOrderDetail(new ArrayList<String>(), request);
	}

	// 赠品余额
	@RequestMapping(value = "/queryFreeGift", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<OrderDetailResponse> queryFreeGift(@RequestBody BaseRequest<MainDataRequest> request) {
		return orderService.queryFreeGift(new ArrayList<String>(), request);
	}

	// 财务审批
	@RequestMapping(value = "/saveBalanceApprove", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<OrderDetailResponse> saveBalanceApprove(@RequestBody BaseRequest<MainDataRequest> request) {
		return orderService.saveBalanceApprove(new ArrayList<String>(), request);
	}

	// 新增订单
	@RequestMapping(value = "/addOrder", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<CreateOrderResponse> addOrder(@RequestBody BaseRequest<CreateOrderRequest> request) {
		// Which request fields matter for adding, querying or updating is decided by
		// CreateOrderService.
		return createOrderService.addOrder(new ArrayList<String>(), request);
	}

	// 查询订单和物流
	@RequestMapping(value = "/queryOrder", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<CreateOrderResponse> queryOrder(@RequestBody BaseRequest<CreateOrderRequest> request) {
		return createOrderService.queryOrder(new ArrayList<String>(), request);
	}

	// 更新草稿订单
	@RequestMapping(value = "/updateOrder", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<CreateOrderResponse> updateOrder(@RequestBody BaseRequest<CreateOrderRequest> request) {
		return createOrderService.updateOrder(new ArrayList<String>(), request);
	}

	// 订单库存：YY组织查YY，其他查YXY
	@RequestMapping(value = "/queryOrderStock", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<List<OrderStockResponse>> queryOrderStock(@RequestBody BaseRequest<OrderStockRequest> request) {
		// Created empty here; the chosen service writes data and code into it, so the caller gets
		// whatever the service set.
		BaseResponse<List<OrderStockResponse>> response = new BaseResponse<List<OrderStockResponse>>();
		// An org mapped to "yycsp" reads YY stock, and unmapped or other values fall through to
		// YXY; the literal-first equals handles a missing mapping.
		if ("yycsp".equals(contractService.getOrgIdConfig().get(request.getRequest().getOrgId()))) {
			orderStoreYYService.queryOrderStockYY(request, response);
		} else {
			orderStoreYXYService.queryOrderStockYXY(request, response);
		}
		return response;
	}

	// OA单
	@RequestMapping(value = "/queryOaSheetOrder", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<OrderOaSheetResponse> queryOaSheetOrder(@RequestBody BaseRequest<OrderOaSheetRequest> request) {
		// Same fill-in pattern as the stock query, with no choice by org.
		BaseResponse<OrderOaSheetResponse> response = new BaseResponse<OrderOaSheetResponse>();
		orderOaSheetService.queryOaSheetOrder(request, response);
		return response;
	}
}
