/*
 * Tells AbstractAdapter.addOrReplaceData whether to clear the rows before adding a page. Each
 * value carries a Chinese label that getMessage returns.
 */
package com.velvotix.app.customer.common;

/**
 * How a page of results is applied to a list: NEW replaces it (refresh, first page), OLD appends
 * to it (next page).
 */
public enum SearchTypeEnum {
    NEW("刷新"),
    OLD("加载更多");

    private final String message;

    SearchTypeEnum(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
