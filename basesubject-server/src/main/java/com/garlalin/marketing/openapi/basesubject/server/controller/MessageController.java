/*
 * Two POST endpoints for announcements and notices. One returns MessageService's list response as
 * it is; the other marks a message read and answers with a new, empty response. All reading and
 * writing happens in the service.
 */
package com.garlalin.marketing.openapi.basesubject.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MessageRequest;
import com.garlalin.marketing.openapi.basesubject.client.inout.request.MessageResponse;
import com.garlalin.marketing.openapi.basesubject.server.service.MessageService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/message")
public class MessageController {

	@Autowired
	private MessageService messageService;

	// 公告、通知列表
	@RequestMapping(value = "/queryMessageList", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<List<MessageResponse>> queryMessageList(@RequestBody BaseRequest<MessageRequest> request) {
		// The response, code included, comes entirely from MessageService.
		return messageService.queryMessageList(request);
	}

	// 标记已读
	@RequestMapping(value = "/updateMessage", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<Void> updateMessage(@RequestBody BaseRequest<MessageRequest> request) {
		// Nothing is returned to inspect, so the new BaseResponse below carries only default
		// fields and reports success unless the service throws.
		messageService.updateMessage(request);
		return new BaseResponse<Void>();
	}
}
