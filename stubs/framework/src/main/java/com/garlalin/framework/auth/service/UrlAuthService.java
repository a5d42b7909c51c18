package com.garlalin.framework.auth.service;

import com.garlalin.framework.auth.inout.UrlAuthRequest;

/**
 * Stand-in for the maker's framework: the hook that authorizes a request URL; it throws to refuse.
 */
public interface UrlAuthService {

    void execute(UrlAuthRequest urlAuthRequest);
}
