package com.garlalin.framework.dto.inout;

import lombok.Data;

/**
 * Stand-in for the maker's framework: the envelope of every request body.
 */
@Data
public class BaseRequest<T> {

    private T request;
}
