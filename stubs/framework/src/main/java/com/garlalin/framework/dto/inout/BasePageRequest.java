package com.garlalin.framework.dto.inout;

/**
 * Stand-in for the maker's framework: the paged request envelope, used as a type only.
 */
public class BasePageRequest<T> extends BaseRequest<T> {
}
