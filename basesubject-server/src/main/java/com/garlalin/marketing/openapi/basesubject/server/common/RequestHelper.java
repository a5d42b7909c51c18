/*
 * The token client for the main API. One lazily built instance is shared, and its constructor
 * fetches the token from token_url_post with appId and appSecret. The send methods inherited from
 * BaseRequestHelper then use and refresh that token.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import com.garlalin.util.Beans;
import com.garlalin.util.Https;
import com.garlalin.util.Jsons;

import java.util.HashMap;
import java.util.Map;

public class RequestHelper extends BaseRequestHelper {
    public static final Integer GET  = 1;
    public static final Integer POST = 2;

    private static volatile RequestHelper helper;


    private RequestHelper() {
        this.token = initToken();
    }

    /**
     * Unlike EasRequestHelper, this does not fetch again for an empty token. If the constructor's
     * fetch throws, helper stays null, so the next call tries again.
     */
    public static RequestHelper getInstance() {
        if (null == helper) {

            synchronized (RequestHelper.class) {
                if (null == helper) {
                    helper = new RequestHelper();
                }
            }}
        return helper;
    }
    public String getToken() {
        return token;
    }

    @Override
    public String initToken() {
        Map<String, String> param = new HashMap<>();
        String url = ConfigFactory.get("token_url_post");
        String appId = ConfigFactory.get("appId");
        String appSecret = ConfigFactory.get("appSecret");
        param.put("appId", appId);
        param.put("appSecret", appSecret);
        String response = Https.getInstance().post(url,param);
        if (Beans.isEmpty(response)) {
            throw new RuntimeException("get token error");
        }
        Map<String, Object> result = Jsons.toBean(response, Map.class);
        Map<String, String> rtn = (Map<String, String>) result.get("returnObject");
        return rtn.get("access_token");
    }
}
