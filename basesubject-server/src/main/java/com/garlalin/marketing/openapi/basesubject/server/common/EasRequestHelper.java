/*
 * A second client for a separate token-protected API, whose token endpoint, appId and appSecret
 * come from eas_ settings. One lazily built instance is shared, and the token is a static field,
 * so all callers send with the same token and see any refresh. Each send posts form fields with
 * access_token and reads errorCode from the JSON reply. On 99 or 98 it fetches a new token and
 * resends once. The methods differ in how they build the request map and in whether they return
 * returnObject or the raw body.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import com.garlalin.util.Beans;
import com.garlalin.util.Https;
import com.garlalin.util.Jsons;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EasRequestHelper {
    private        static String              token;
    private static final String              SUCCESS       = "00";
    private static final String              TOKEN_EXPIRE  = "99";
    private static final String              TOKEN_EXPIRE2 = "98";
    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads.
     */
    private static volatile EasRequestHelper helper;

    private EasRequestHelper() {
        initToken();
    }

    public void setToken() {
        initToken();
    }

    public static EasRequestHelper getInstance() {
        if (null == helper) {
            synchronized (EasRequestHelper.class) {
                if (null == helper) {
                    helper = new EasRequestHelper();
                }
            }
        }
        // While the token is null or empty, each getInstance call fetches it again, so a missing
        // token gets another attempt on the next call.
        if (Beans.isEmpty(token)) {
            initToken();
        }
        return helper;

    }

    /**
     * Synchronized on the class, so concurrent refreshes run one after another, though each still
     * posts to the endpoint. An empty reply throws, and a reply without returnObject fails with a
     * NullPointerException.
     */
    private static synchronized void initToken() {
        String url = ConfigFactory.get("eas_token_url_post");
        String appId = ConfigFactory.get("eas_appId");
        String appSecret = ConfigFactory.get("eas_appSecret");
        Map<String, String> param = new HashMap<>();
        param.put("appId", appId);
        param.put("appSecret", appSecret);
        String response = Https.getInstance().post(url,param);
        if (Beans.isEmpty(response)) {
            throw new RuntimeException("get token error");
        }
        Map<String, Object> result = Jsons.toBean(response, Map.class);
        Map<String, String> rtn = (Map<String, String>) result.get("returnObject");
        token = rtn.get("access_token");
    }
    public String getToken() {
        return token;
    }



    public <T> T sendRequest(String url, Map<String, Object> param) {
        String json = Jsons.toJson(param);
        Map<String, String> map = new HashMap<>();
        map.put("jsonStr", json);
        map.put("access_token", token);
        String response = Https.getInstance().post(url, map);
        if (Beans.isNotEmpty(response)) {
            Map<String, Object> result = Jsons.toBean(response, Map.class);
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                initToken();
                // Sent once more with the new token; a second refusal is not retried.
                map.put("access_token", token);
                response = Https.getInstance().post(url, map);
                return Beans.isEmpty(response) ? null : (T) Jsons.toBean(response, Map.class).get("returnObject");
            }
            return (T) result.get("returnObject");
        }
        return null;
    }

    /**
     * Unlike sendRequest, sends the caller's entries as plain form fields instead of one jsonStr.
     * It copies them, so the caller's map gains no access_token.
     */
    public <T> T sendNormalRequest(String url, Map<String, String> param) {
        Map<String, String> map = new HashMap<>();
        map.putAll(param);
        map.put("access_token", token);
        String response = Https.getInstance().post(url, map);
        if (Beans.isNotEmpty(response)) {
            Map<String, Object> result = Jsons.toBean(response, Map.class);
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                initToken();
                // Sent once more with the new token; a second refusal is not retried.
                map.put("access_token", token);
                response = Https.getInstance().post(url, map);
                return Beans.isEmpty(response) ? null : (T) Jsons.toBean(response, Map.class).get("returnObject");
            }
            return (T) result.get("returnObject");
        }
        return null;
    }

    /**
     * sendBody writes this token again. The result is the raw reply body, or null when the reply
     * is empty.
     */
    public String sendCspBody(String url, Map<String, Object> param){
        String json = Jsons.toJson(param);
        Map<String, String> map = new HashMap<>();
        map.put("jsonStr", json);
        map.put("access_token", token);
        return  sendBody(url,map);
    }

    /**
     * Writes access_token into the caller's map and returns the raw body whatever its errorCode,
     * so callers must check success themselves.
     */
    public String sendBody(String url, Map<String, String> map) {
        map.put("access_token", token);
        String body = Https.getInstance().post(url, map);
        if (Beans.isNotEmpty(body)) {
            Map<String, Object> result = Jsons.toBean(body, Map.class);
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                initToken();
                // Sent once more with the new token; a second refusal is answered as it is.
                map.put("access_token", token);
                body = Https.getInstance().post(url, map);
                return Beans.isEmpty(body) ? null : body;
            }
            return body;
        }
        return null;
    }

    /**
     * Returns returnObject whatever the errorCode, unlike the stricter sendFile in
     * BaseRequestHelper. setToken here does the same refresh as initToken.
     */
    public <T> T sendFile(String url, Map<String, Object> param, Map<String, List<File>> fileMap) {
        String json = Jsons.toJson(param);
        Map<String, String> map = new HashMap<>();
        map.put("jsonStr", json);
        map.put("access_token", token);
        String response = Https.getInstance().postFile(url, map, fileMap);
        if (Beans.isNotEmpty(response)) {
            Map<String, Object> result = Jsons.toBean(response, Map.class);
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                setToken();
                // Sent once more with the new token; a second refusal is not retried.
                map.put("access_token", token);
                response = Https.getInstance().postFile(url, map, fileMap);
                result = Beans.isEmpty(response) ? null : Jsons.toBean(response, Map.class);
                return result == null ? null : (T) result.get("returnObject");
            }
            return (T) result.get("returnObject");
        }
        return null;
    }
}
