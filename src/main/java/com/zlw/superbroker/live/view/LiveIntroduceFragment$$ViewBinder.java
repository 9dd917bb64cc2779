/*
 * Looks up the six introduction views in the fragment's layout and casts each into the matching
 * field of LiveIntroduceFragment. Every lookup is required, so a layout missing one of these ids
 * fails at bind time. There are no click handlers and no base binder call, since the fragment
 * binds only these fields. unbind nulls all six fields.
 */
package com.zlw.superbroker.live.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zlw.superbroker.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroduceFragment$$ViewBinder<T extends LiveIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.civBIcon = finder.castView(finder.<View>findRequiredView(source, R.id.civ_b_icon, "field 'civBIcon'"), R.id.civ_b_icon, "field 'civBIcon'");
    target.tvBName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_b_name, "field 'tvBName'"), R.id.tv_b_name, "field 'tvBName'");
    target.tvLiveName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_live_name, "field 'tvLiveName'"), R.id.tv_live_name, "field 'tvLiveName'");
    target.tvPartnerState = finder.castView(finder.<View>findRequiredView(source, R.id.tv_partner_state, "field 'tvPartnerState'"), R.id.tv_partner_state, "field 'tvPartnerState'");
    target.tvBBriefTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_b_brief_title, "field 'tvBBriefTitle'"), R.id.tv_b_brief_title, "field 'tvBBriefTitle'");
    target.tvBBrief = finder.castView(finder.<View>findRequiredView(source, R.id.tv_b_brief, "field 'tvBBrief'"), R.id.tv_b_brief, "field 'tvBBrief'");
  }

  @Override
  public void unbind(T target) {
    target.civBIcon = null;
    target.tvBName = null;
    target.tvLiveName = null;
    target.tvPartnerState = null;
    target.tvBBriefTitle = null;
    target.tvBBrief = null;
  }
}
