/*
 * Posts form requests to a remote API with an access token and unwraps the JSON reply, getting a
 * new token and resending once when the reply says the token has expired. A subclass supplies
 * initToken, and setToken stores its result in the shared token field. Every send method reads
 * that field, so a token must be set before the first send. Each reply is parsed as a map: its
 * errorCode is checked and its returnObject is handed back. sendMap is built on sendBody, but it
 * goes through the RequestHelper singleton rather than this instance.
 */
package com.garlalin.marketing.openapi.basesubject.server.common;

import com.garlalin.util.Beans;
import com.garlalin.util.Https;
import com.garlalin.util.Jsons;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseRequestHelper {
    protected String token;
    /**
     * These codes are compared as strings with errorCode. "00" means success, and "99" and "98"
     * both mean the token has expired, which triggers one refresh and one resend.
     */
    protected static final String SUCCESS       = "00";
    protected static final String TOKEN_EXPIRE  = "99";
    protected static final String TOKEN_EXPIRE2 = "98";


    public abstract String initToken();

    public void setToken() {
        this.token = initToken();
    }

    /**
     * Wraps param as JSON under jsonStr. Any errorCode other than 99 or 98 still yields
     * returnObject, so an error reply does not become null. Null comes only from an empty reply.
     */
    public <T> T sendRequest(String url, Map<String, Object> param) {
        String json = Jsons.toJson(param);
        Map<String, String> map = new HashMap<>();
        map.put("jsonStr", json);
        map.put("access_token", token);
        String response = Https.getInstance().post(url, map);
        if (Beans.isNotEmpty(response)) {
            Map<String, Object> result = Jsons.toBean(response, Map.class);
            // A reply without errorCode makes toString throw a NullPointerException rather than
            // return null.
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                setToken();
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
     * Posts the caller's map as given, writing access_token into it. The raw body is returned
     * without any success check, and only an empty reply becomes null.
     */
    public String sendBody(String url, Map<String, String> map) {
        map.put("access_token", token);
        String body = Https.getInstance().post(url, map);
        if (Beans.isNotEmpty(body)) {
            Map<String, Object> result = Jsons.toBean(body, Map.class);
            String code = result.get("errorCode").toString();
            if (TOKEN_EXPIRE.equals(code) || TOKEN_EXPIRE2.equals(code)) {
                setToken();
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
     * For example, a body with errorCode "00" comes back as a map, "01" throws with the reply's
     * errorMessage, and an empty body throws naming the url and map. Only the string "00" passes.
     */
    public Map<String,Object> sendMap(String url, Map<String, String> map) throws RuntimeException{
        String body = RequestHelper.getInstance().sendBody(url, map);
        if (Beans.isEmpty(body)) {
            throw new RuntimeException("oa接口url="+url+",参数map="+map+"请求失败");
        }else {
            Map<String, Object> result = Jsons.toBean(body, Map.class);
            if(RequestHelper.SUCCESS.equals(result.get("errorCode"))){
                return result;
            }else {
                throw new RuntimeException(result.get("errorMessage").toString());
            }
        }
    }

    /**
     * Stricter than sendRequest: returnObject is returned only when errorCode is 00, whether on
     * the first send or on the resend after a refresh. Any other code gives null.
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
                return result != null && SUCCESS.equals(result.get("errorCode")) ? (T) result.get("returnObject") : null;
            }else {
                if (!SUCCESS.equals(code)) {
                    return null;
                }
            }
            return (T) result.get("returnObject");
        }
        return null;
    }
}
