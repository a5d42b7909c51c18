package com.garlalin.framework.auth.inout;

import lombok.Data;

/**
 * Stand-in for the maker's framework: what the framework hands to UrlAuthService, the system a
 * request is for and its URL.
 */
@Data
public class UrlAuthRequest {

    private String systemId;

    private String url;
}
