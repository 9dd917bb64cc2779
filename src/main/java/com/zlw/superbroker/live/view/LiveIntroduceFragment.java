/*
 * Introduction page in the live detail pager. It shows the streamer's nickname, the live name, the
 * brief, the head portrait and a partner label for one LiveEntry. The entry travels in the
 * fragment arguments, so instances should come from newInstance. initData reads the entry back,
 * and setupView fills the views, leaving them untouched when the entry is null.
 */
package com.zlw.superbroker.live.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.view.SuperBrokerApplication;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveIntroduceFragment extends BaseFragment {

    private LiveEntry liveEntry;
    private Picasso imageLoader;
    @Bind(R.id.civ_b_icon)
    CircleImageView civBIcon;
    @Bind(R.id.tv_b_name)
    TextView tvBName;
    @Bind(R.id.tv_live_name)
    TextView tvLiveName;
    @Bind(R.id.tv_partner_state)
    TextView tvPartnerState;
    @Bind(R.id.tv_b_brief_title)
    TextView tvBBriefTitle;
    @Bind(R.id.tv_b_brief)
    TextView tvBBrief;


    /**
     * 创建实例
     */
    public static LiveIntroduceFragment newInstance(LiveEntry liveEntry) {
        // Arguments are restored when the system recreates the fragment, which a
        // FragmentStatePagerAdapter may trigger. Plain fields are not restored. The key must match
        // the one initData reads.
        LiveIntroduceFragment fragment = new LiveIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(AppConfig.IntentExtras.LIVE_ENTRY, liveEntry);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_live_introduce;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {
        imageLoader = ((SuperBrokerApplication) getActivity().getApplicationContext())
                .getImageLoader();
        liveEntry = getArguments().getParcelable(AppConfig.IntentExtras.LIVE_ENTRY);

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setupView() {
        if (liveEntry != null) {
            tvBName.setText(liveEntry.getNickName());
            tvLiveName.setText(liveEntry.getName());
            tvBBrief.setText(liveEntry.getBrief());

            // Without a portrait URL, civBIcon keeps its layout image; with one, no_user_head
            // shows while the image loads.
            if (!TextUtils.isEmpty(liveEntry.getHeadPortraitUrl())) {
                imageLoader.load(liveEntry.getHeadPortraitUrl())
                        .placeholder(R.drawable.no_user_head)
                        .into(civBIcon);
            }

            // Pids 1, 2 and 3 get the zlw_partner label, and every other pid, 0 included, gets
            // zlw_trade_partner, the same split LiveListAdapter uses.
            int pid = liveEntry.getPid();
            if (pid == 1 || pid == 2 || pid == 3) {
                tvPartnerState.setText(getString(R.string.zlw_partner));
            } else {
                tvPartnerState.setText(getString(R.string.zlw_trade_partner));
            }
        }
    }

}
