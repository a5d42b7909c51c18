package com.garlalin.msyxy.common.dto;

import java.util.List;

import lombok.Getter;

/**
 * Stand-in for the maker's framework: one page of a query.
 */
@Getter
public class Page<T> {

    private final int page;

    private final int size;

    private final int total;

    private final List<T> data;

    public Page(int page, int size, int total, List<T> data) {
        this.page = page;
        this.size = size;
        this.total = total;
        this.data = data;
    }
}
