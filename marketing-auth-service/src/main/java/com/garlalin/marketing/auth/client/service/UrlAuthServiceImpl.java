/*
 * Decides whether a request may reach a URL by fetching all functions of its system from a
 * TermsClient bean and checking that the URL is one of their resource URLs. Each execute call
 * builds a fresh query, gathers the URLs and tests membership, keeping no state between calls, so
 * the Spring context must be ready before the first call.
 */
package com.garlalin.marketing.auth.client.service;

import com.garlalin.framework.auth.common.ApplicationContextUtil;
import com.garlalin.framework.auth.inout.UrlAuthRequest;
import com.garlalin.framework.auth.service.UrlAuthService;
import com.garlalin.framework.dto.inout.BaseRequest;
import com.garlalin.framework.dto.inout.BaseResponse;
import com.garlalin.marketing.auth.client.inout.request.QueryTermsRequest;
import com.garlalin.marketing.auth.client.inout.response.FunctionInfoDto;

import java.util.ArrayList;
import java.util.List;

public class UrlAuthServiceImpl implements UrlAuthService {
	
	/**
	 * Refuses, with a SecurityException, a URL that is not among the resource URLs of its system.
	 */
	@Override
	public void execute(UrlAuthRequest urlAuthRequest) {
		QueryTermsRequest queryTermsRequest = new QueryTermsRequest();
		queryTermsRequest.setSystemId(urlAuthRequest.getSystemId());
		BaseRequest<QueryTermsRequest> baseRequest = new BaseRequest<QueryTermsRequest>();
		baseRequest.setRequest(queryTermsRequest);
		// The match is exact string equality, so "/a/" does not match "/a".
		if (!loadSystemRsUrl(urlAuthRequest.getSystemId(), baseRequest).contains(urlAuthRequest.getUrl())) {
			throw new SecurityException("url.unauthorized: " + urlAuthRequest.getUrl());
		}
	}
	
	private List<String> loadSystemRsUrl(String systemId,BaseRequest<QueryTermsRequest> baseRequest){
		BaseResponse<List<FunctionInfoDto>> response = getTermsService().getTotalFunctionInfo(baseRequest);
		List<FunctionInfoDto> funInfoList = response.getData();
		List<String> rsUrlList = new ArrayList<String>();
		// A null data list throws NullPointerException here, which execute passes on instead of a
		// SecurityException.
		funInfoList.forEach(funDto->{
			rsUrlList.add(funDto.getRsUrl());
		});
		return rsUrlList;
	} 
	private TermsClient getTermsService() {
		// The bean is looked up again on every call rather than cached.
		return ApplicationContextUtil.getApplicationContext().getBean(TermsClient.class);
	}
}
