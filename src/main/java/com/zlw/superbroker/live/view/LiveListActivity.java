/*
 * Live list screen. initData asks the presenter for the channels and the disclaimer, and the
 * results arrive through the LiveChannelsView callbacks setChannels and setDisclaimer. Channels go
 * to a LiveListAdapter that is built once, with the follow counter set from the list size. Tapping
 * a row's content area opens LiveDetailActivity with launch type 1, but only while
 * LivePlayerManager reports ready. The disclaimer is shown as a dialog built from its content
 * text.
 */
package com.zlw.superbroker.live.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.data.live.model.DisclaimerResult;
import com.zlw.superbroker.live.component.LiveComponent;
import com.zlw.superbroker.live.component.LiveComponentImpl;
import com.zlw.superbroker.live.contract.LiveChannelsView;
import com.zlw.superbroker.live.player.LivePlayerManager;
import com.zlw.superbroker.live.presenter.LiveListPresenter;

import java.util.List;

/**
 * des:直播列表
 */
public class LiveListActivity extends LoadDataMvpActivity<LiveListPresenter, LiveComponent>
        implements LiveChannelsView {

    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_live_follow)
    TextView tvLiveFollow;
    @Bind(R.id.rv_live)
    RecyclerView rvLive;

    private LiveListAdapter listAdapter;
    /**
     * The last tapped entry, recorded even when the player is not ready and no screen opens.
     */
    private LiveEntry selectedLive;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_live_list;
    }

    @Override
    public void initPresenter() {
        component = LiveComponentImpl.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        component.inject(this);
    }

    @Override
    public void initData() {
        mPresenter.loadChannels();
        mPresenter.loadDisclaimer();
    }

    @Override
    public void setupView() {
        onRequestStart();
    }

    private void onRequestStart() {
        toolbarTitle.setText(R.string.live);
    }

    @Override
    public void setChannels(List<LiveEntry> liveList) {
        showLiveList(liveList);
    }

    @Override
    public void setDisclaimer(DisclaimerResult disclaimerResult) {
        showDialog(DialogFactory.createLiveReliefDialog(disclaimerResult.getContent()));
    }

    private void showLiveList(final List<LiveEntry> liveList) {
        // The adapter, counter and listener are set up only on the first call; a later call with a
        // new list changes neither the rows nor the count.
        if (this.listAdapter == null) {
            this.listAdapter = new LiveListAdapter(this, liveList);
            this.rvLive.setAdapter(this.listAdapter);
            // The empty view appears when the adapter has no rows, including when it was given a
            // null list.
            this.listAdapter.setEmptyView(this.getLayoutInflater().inflate(R.layout.empty_view, null));
            // A null list counts as 0 in my_follow; a list of 3 entries formats the count as 3.
            if (liveList == null) {
                this.tvLiveFollow.setText(String.format(
                        this.getString(R.string.my_follow), 0));
            } else {
                this.tvLiveFollow.setText(String.format(
                        this.getString(R.string.my_follow), liveList.size()));
            }
            // Fires only for child views registered with addOnClickListener, which is
            // ll_live_list_content in LiveListAdapter.convert, not for the whole row.
            this.rvLive.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(
                        BaseQuickAdapter adapter,
                        View view,
                        int position) {
                    // Position indexes the list captured on the first call, the same list the
                    // adapter was built with.
                    LiveListActivity.this.selectedLive = liveList.get(position);
                    if (LivePlayerManager.isReady) {
                        LiveListActivity.this.startActivity(LiveDetailActivity.createIntent(
                                LiveListActivity.this,
                                LiveListActivity.this.selectedLive,
                                1));
                    }
                }
            });
        }
    }

    @OnClick(R.id.toolbar_back)
    public void toolBarBack() {
        finish();
    }
}
