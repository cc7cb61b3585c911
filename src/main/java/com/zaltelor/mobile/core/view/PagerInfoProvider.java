package com.zaltelor.mobile.core.view;

/**
 * Provides the page a pager is currently showing.
 */
public interface PagerInfoProvider {
    /**
     * Lets a view ask for the pager's current page when it has had no scroll callback yet.
     */
    int getCurrentItem();
}
