/*
 * Serves a POST endpoint that returns a to-do list for one organization and user, caching each
 * response in the servlet context for three minutes. The request's org and user ids form the cache
 * key, and a fresh entry is returned at once. Otherwise the org id is looked up among configured
 * ids to choose which service fills the list and which configured link it gets. The built response
 * and its timestamp are then stored under the same key in two maps kept as application attributes.
 */
package com.garlalin.marketing.openapi.backlog.server.controller;

import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.openapi.backlog.client.inout.request.QueryDeskRequest;
import com.garlalin.marketing.openapi.backlog.client.inout.response.DeskDataDto;
import com.garlalin.marketing.openapi.backlog.server.service.DeskYxyService;
import com.garlalin.marketing.openapi.backlog.server.service.DeskYyService;
import com.garlalin.util.Beans;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/desk")
public class DeskController {

	@Autowired
	private Environment env;
	
	@Autowired
	private DeskYyService deskYyService;
	
	@Autowired
	private DeskYxyService deskYxyService;
	
	// s 处理缓存
	// 待办列表
	@RequestMapping(value = "/getToDoList", method = RequestMethod.POST)
	@ResponseBody
	public BaseResponse<DeskDataDto> getToDoList(@RequestBody BaseRequest<QueryDeskRequest> reqInfo,HttpServletRequest httpReq) {

		// A null request or null id becomes an empty string, so a key is always built; for
		// example, org "A" with no user gives "A#".
		String orgId = reqInfo.getRequest() == null ? "" : reqInfo.getRequest().getOrgId() ;
		String userId = reqInfo.getRequest() == null ? "" : reqInfo.getRequest().getUserId() ;
		orgId=orgId==null ? "" : orgId.toString() ;
		userId=userId==null ? "" : userId.toString() ;
		
		ServletContext app = httpReq.getSession().getServletContext();



		// The cache maps are shared by all requests: they are made, read and written under the
		// application's lock.
		Object cacheData;
		Object cacheDate;
		String keyName=orgId+"#"+userId;
		synchronized(app)
		{
			cacheData=app.getAttribute("CacheData");
			if(cacheData==null)
			{
				cacheData=new HashMap<String, BaseResponse<DeskDataDto>>();
				app.setAttribute("CacheData", cacheData);
			}

			cacheDate=app.getAttribute("CacheDate");
			if(cacheDate==null)
			{
				cacheDate=new HashMap<String, Date>();
				app.setAttribute("CacheDate", cacheDate);
			}

			// Any exception raised while reading the cache is swallowed, and the request goes on
			// to a fresh fetch.
			try
			{
				HashMap<String, BaseResponse<DeskDataDto>> dic=(HashMap<String, BaseResponse<DeskDataDto>>)cacheData;
				HashMap<String, Date> dicDate=(HashMap<String, Date>)cacheDate;
				// Both the response and its timestamp must be present, and their age is measured
				// in milliseconds, so an entry stored 179999 ms ago is returned while one at
				// 180000 ms is rebuilt.
				if(Beans.isNotEmpty(dic.get(keyName)) && Beans.isNotEmpty(dicDate.get(keyName)))
				{
						Date dateOld= dicDate.get(keyName);
						Date dateNow=new Date();
						long times=dateNow.getTime()-dateOld.getTime();
						// 缓存有效期3分钟
						if(times<180000)
						{
							return dic.get(keyName);
						}
				}
			}catch(Exception e){}
		}
		// e 处理缓存

		ArrayList<HashMap<String,String>> list = new ArrayList<HashMap<String,String>>();
		// The map goes from configured org id to platform name, so map.get(orgId) chooses the
		// branch; an id absent from it takes the last branch, which uses the same service and link
		// as yxycsp.
		HashMap<String,String> map = getOrgIdConfig();
		if("yycsp".equals(map.get(orgId))){
			String link = env.getProperty("yycsp_link");
			this.deskYyService.getToDoList_yycsp(list, reqInfo, link);
		}else if("bjcsp".equals(map.get(orgId))){
			String link = env.getProperty("bjcsp_link");
			this.deskYxyService.getToDoList_bjcsp(list, reqInfo, link);
		}else if("yxycsp".equals(map.get(orgId))){
			String link = env.getProperty("yxycsp_link");
			this.deskYxyService.getToDoList_yxycsp(list, reqInfo, link);
		}else{
			String link = env.getProperty("yxycsp_link");
			this.deskYxyService.getToDoList_yxycsp(list, reqInfo, link);
		}
		
		DeskDataDto deskDataDto = new DeskDataDto();
		deskDataDto.setData(list);
		BaseResponse<DeskDataDto> response = new BaseResponse<DeskDataDto>();
		response.setData(deskDataDto);
		// The fetch runs outside the lock, so concurrent misses for one key each fetch, and the
		// last write wins.
		synchronized(app)
		{
			try
			{
				HashMap<String, BaseResponse<DeskDataDto>> dic=(HashMap<String, BaseResponse<DeskDataDto>>)cacheData;
				HashMap<String, Date> dicDate=(HashMap<String, Date>)cacheDate;
				dic.put(keyName,response);
				dicDate.put(keyName, new Date());
				app.setAttribute("CacheData", dic);
				app.setAttribute("CacheDate", dicDate);
			}catch(Exception e){}
		}

		return response;
	}

	
	/**
	 * The map is rebuilt on every call; if two properties share a value, the later put wins, and a
	 * missing property becomes a null key.
	 */
	public HashMap<String,String> getOrgIdConfig(){
		HashMap<String,String> map = new HashMap<String,String>();
		map.put(env.getProperty("yycsp"), "yycsp");	//组织ID
		map.put(env.getProperty("bjcsp"), "bjcsp");	//组织ID
		map.put(env.getProperty("yxycsp"), "yxycsp");	//组织ID
		return map;
	}


}
