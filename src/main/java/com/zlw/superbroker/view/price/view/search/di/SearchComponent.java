/*
 * Injection entry point for a SearchActivity, returning the same activity.
 */
package com.zlw.superbroker.view.price.view.search.di;

import com.zlw.superbroker.view.price.view.search.SearchActivity;

public interface SearchComponent {

  SearchActivity inject(SearchActivity activity);

}
