/*
 * Binds the download dialog's title, message, progress bar and progress text into DownLoadDialog's
 * fields, each as a required view, so a missing id fails bind with an error naming the field;
 * unbind sets all four back to null.
 */
package com.zlw.superbroker.base.view.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

public class DownLoadDialog$$ViewBinder<T extends DownLoadDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts each found view to the field's declared type, such as ProgressBar for
    // progressBar.
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.message_text, "field 'messageText'");
    target.messageText = finder.castView(view, R.id.message_text, "field 'messageText'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.progress_text, "field 'progressText'");
    target.progressText = finder.castView(view, R.id.progress_text, "field 'progressText'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.messageText = null;
    target.progressBar = null;
    target.progressText = null;
  }
}
