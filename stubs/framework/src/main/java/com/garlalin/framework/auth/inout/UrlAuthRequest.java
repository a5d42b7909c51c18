package com.garlalin.framework.auth.inout;

/**
 * Stand-in for the maker's framework: what the framework hands to UrlAuthService.
 */
public class UrlAuthRequest {
}
