/*
 * Binds SearchActivity's view fields to the views found by id in the given source, and sends
 * clicks on the back, clear and clear-tag buttons to the activity's onClick. bind finds each
 * required view, casts it to the field's type and assigns it. The description string names the
 * field in the error raised when a required view is absent. unbind nulls the same nine fields that
 * bind set, so bind must run before the activity touches any of them.
 */
package com.zlw.superbroker.view.price.view.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zhy.view.flowlayout.TagFlowLayout;
import com.zlw.superbroker.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The found view stays in the local variable, so the listener goes on the same view that was
    // assigned to backButton.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onClick'");
    target.backButton = finder.castView(view, R.id.back_button, "field 'backButton'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.clear_button, "field 'clearButton' and method 'onClick'");
    target.clearButton = finder.castView(view, R.id.clear_button, "field 'clearButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.help_search_layout, "field 'helpSearchLayout'");
    target.helpSearchLayout = finder.castView(view, R.id.help_search_layout, "field 'helpSearchLayout'");
    view = finder.findRequiredView(source, R.id.recent_container, "field 'recentContainer'");
    target.recentContainer = finder.castView(view, R.id.recent_container, "field 'recentContainer'");
    view = finder.findRequiredView(source, R.id.hot_container, "field 'hotContainer'");
    target.hotContainer = finder.castView(view, R.id.hot_container, "field 'hotContainer'");
    // clearTagButton is the third view wired to onClick, and the activity's switch tells the three
    // apart by view id.
    view = finder.findRequiredView(source, R.id.clear_tag_button, "field 'clearTagButton' and method 'onClick'");
    target.clearTagButton = finder.castView(view, R.id.clear_tag_button, "field 'clearTagButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.no_recent_search_text, "field 'noRecentSearchText'");
    target.noRecentSearchText = finder.castView(view, R.id.no_recent_search_text, "field 'noRecentSearchText'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.backButton = null;
    target.searchEdit = null;
    target.clearButton = null;
    target.helpSearchLayout = null;
    target.recentContainer = null;
    target.hotContainer = null;
    target.clearTagButton = null;
    target.noRecentSearchText = null;
  }
}
