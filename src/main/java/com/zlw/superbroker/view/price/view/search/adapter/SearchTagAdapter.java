/*
 * Supplies the views for a flow layout of string tags: the list passed to the constructor goes to
 * TagAdapter, and for each entry getView inflates the item_search_tag layout and writes the string
 * into its tag_button text view.
 */
package com.zlw.superbroker.view.price.view.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zlw.superbroker.R;

import java.util.List;

public class SearchTagAdapter extends TagAdapter<String> {

  private Context context;

  public SearchTagAdapter(Context context, List<String> datas) {
    super(datas);
    this.context = context;
  }

  @Override
  public View getView(FlowLayout parent, int position, String s) {
    // Inflating with the parent but attachToRoot false gives the item the FlowLayout's layout
    // params, while the returned view is left for the caller to add.
    View view = LayoutInflater.from(context).inflate(R.layout.item_search_tag, parent, false);
    TextView textView = (TextView) view.findViewById(R.id.tag_button);
    textView.setText(s);
    return view;
  }
}
