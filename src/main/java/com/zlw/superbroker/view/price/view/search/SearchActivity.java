/*
 * Screen for searching instruments by keyword. Typing (debounced by 500 ms) or pressing Enter
 * sends the word to SearchPresenter, whose callbacks fill a result list. Rows in that list can be
 * added to or removed from the optional list, or used to place market and limit orders. When the
 * query is empty, the screen shows a help panel with recent-search tags from HistoryManager and
 * hot-keyword tags loaded from the server. Tapping a tag writes it into the edit box, which
 * triggers the same search. injectDependencies assigns presenter, which initAdapters and setupView
 * both use, so it must run before them.
 */
package com.zlw.superbroker.view.price.view.search;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.cache.HistoryManager;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.view.BaseDataActivity;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.price.model.SearchModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.price.view.search.adapter.SearchRecyclerAdapter;
import com.zlw.superbroker.view.price.view.search.adapter.SearchTagAdapter;
import com.zlw.superbroker.view.price.view.search.di.DaggerSearchComponent;
import com.zlw.superbroker.view.price.view.search.di.SearchComponent;
import com.zlw.superbroker.view.price.view.search.di.SearchModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class SearchActivity extends BaseDataActivity {
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.back_button)
    ImageButton backButton;
    @Bind(R.id.search_edit)
    EditText searchEdit;
    @Bind(R.id.clear_button)
    ImageButton clearButton;
    @Bind(R.id.help_search_layout)
    LinearLayout helpSearchLayout;
    @Bind(R.id.recent_container)
    TagFlowLayout recentContainer;
    @Bind(R.id.hot_container)
    TagFlowLayout hotContainer;
    @Bind(R.id.clear_tag_button)
    Button clearTagButton;
    @Bind(R.id.no_recent_search_text)
    TextView noRecentSearchText;

    /**
     * Holds the Dagger component built in injectDependencies.
     */
    SearchComponent component;
    /**
     * Package-private so SearchActivityMembersInjector can assign it during component.inject.
     */
    SearchPresenter presenter;
    private LinearLayoutManager layoutManager;
    private SearchRecyclerAdapter searchAdapter;

    /**
     * The last non-empty word sent to the presenter. setSearchView highlights it and saves it to
     * history when results arrive, so if the user searches again before a reply, the word may be
     * newer than the results shown.
     */
    private String keyword;

    private SearchTagAdapter recentAdapter;
    /**
     * Stays null until the first setHotTags call from the presenter.
     */
    private SearchTagAdapter hotAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_search;
    }

    @Override
    public void injectDependencies() {
        // Builds the component with a module that holds this activity, then inject fills
        // presenter.
        component = DaggerSearchComponent.builder().setSearchModule(new SearchModule(this)).build();
        component.inject(this);

        // appComponent is passed as the RxBus. After this call, position events refresh the result
        // list.
        presenter.subscribeEvents(appComponent);
    }

    @Override
    public void initAdapters() {
        // The adapter gets three listeners: expand scrolling, optional add and remove, and order
        // placement. Each one calls back into this activity or into presenter.
        searchAdapter = new SearchRecyclerAdapter(this, getSupportFragmentManager(), ((SuperBrokerApplication) getApplication()).getImageLoader(), getDataSource(), new BaseExpandRecyclerAdapter.OnExpandListener() {
            @Override
            public void onExpandChanged(boolean isExpanded, int position) {

            }

            @Override
            public void onExpand(int position) {
                // Scrolls so that a row that has just been expanded moves into view.
                Comm.smoothMoveToPosition(recyclerview, position);
            }
        }, new SearchRecyclerAdapter.OptionalListener() {
            @Override
            public void addOptional(String code, String market) {
                // The loading state stays visible until setAddOptional runs on success or the
                // presenter's onError calls hideLoading.
                showLoading();
                presenter.addOptional(code, market);
            }

            @Override
            public void removeOptional(String code, String market) {
                // Cleared by setDeleteOptional on success or by the presenter's onError.
                showLoading();
                presenter.deleteOptional(code, market);
            }
        }, new SearchRecyclerAdapter.OrderListener() {
            @Override
            public void placeFfOrder(String code, String market, String direction, int amount, double payPrice) {
                // Two guards run in order. If a trade password is needed, the password dialog is
                // shown. Otherwise, if AppConfig.connected is false, a no-connection message is
                // posted on the bus. The market order is sent only when both guards pass.
                if (TradePwdChecker.needInputPwd()) {
                    showDialogFragment(DialogFactory.createDefaultTradePwdDialog());
                    return;
                }

                if (!AppConfig.connected) {
                    appComponent.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
                    return;
                }

                presenter.placeMarketOrder(code, market, direction, amount, payPrice);
            }

            @Override
            public void placeFeOrder(String code, String market, double price, double volume, double stopLoss, double stopGain, int priceDecimal) {
                if (TradePwdChecker.needInputPwd()) {
                    showDialogFragment(DialogFactory.createDefaultTradePwdDialog());
                    return;
                }

                if (!AppConfig.connected) {
                    appComponent.post(new CommMessageModel(getString(R.string.no_connect), getString(R.string.no_connect)));
                    return;
                }

                presenter.placeLimitOrder(code, market, price, volume, stopLoss, stopGain, priceDecimal);
            }
        });
        layoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(searchAdapter);

        // Hot keywords are requested once, when the adapters are set up. They arrive later through
        // setHotTags.
        presenter.loadHotKeywords();

    }

    @Override
    public void setupView() {
        // Must run before the text watcher below, because search("") calls
        // recentAdapter.notifyDataChanged.
        initRecentTags();

        // 回车搜索
        searchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The Enter path trims the text before searching. Returning false lets the
                // EditText still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    String searchWord = searchEdit.getText().toString().trim();
                    search(searchWord);
                }
                return false;
            }
        });
        // Each text change restarts a 500 ms timer, and only the text present after a 500 ms pause
        // is searched. Typing "a" then "b" quickly searches "ab" once. The result is delivered on
        // the main thread because search changes views. This path does not trim, so "  " counts as
        // non-empty and is sent to the presenter.
        RxTextView.textChangeEvents(searchEdit)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleTextChange((TextViewTextChangeEvent) o);
                    }

                    public void handleTextChange(TextViewTextChangeEvent event) {
                        String searchWord = event.text().toString();
                        search(searchWord);
                    }
                });
    }

    /**
     * 搜索
     *
     * @param searchWord 搜索词
     */
    private void search(String searchWord) {
        // TextUtils.isEmpty is true for null or zero length. Any other text starts a server
        // search; empty text shows the help panel instead.
        if (!TextUtils.isEmpty(searchWord)) {
            presenter.search(searchWord);
            keyword = searchWord;
        } else {
            // 搜索词为空，显示搜索帮助
            helpSearchLayout.setVisibility(View.VISIBLE);
            // Redraws the recent tags before their visibility is chosen below.
            recentAdapter.notifyDataChanged();
            // 最近记录处理
            List<String> history = HistoryManager.getHistory();
            // With no history, whether null or empty, the tag container is hidden and the "no
            // recent search" text is shown in its place.
            if (history == null || history.size() == 0) {
                recentContainer.setVisibility(View.GONE);
                noRecentSearchText.setVisibility(View.VISIBLE);
            } else {
                recentContainer.setVisibility(View.VISIBLE);
                noRecentSearchText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化最近搜索词
     */
    private void initRecentTags() {
        List<String> history = HistoryManager.getHistory();
        // The adapter is built from the history list as it stands now. search("") later only asks
        // it to redraw.
        recentAdapter = new SearchTagAdapter(this, history);
        recentContainer.setAdapter(recentAdapter);
        recentContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Setting the text fires the debounced watcher, which performs the search.
                // Returning true marks the tap as handled.
                searchEdit.setText(recentAdapter.getItem(position));
                return true;
            }
        });
        // Uses the same null-or-empty rule as search(), so the screen first opens in the same
        // state it returns to after the query is cleared.
        if (history == null || history.size() == 0) {
            recentContainer.setVisibility(View.GONE);
            noRecentSearchText.setVisibility(View.VISIBLE);
        } else {
            recentContainer.setVisibility(View.VISIBLE);
            noRecentSearchText.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back_button, R.id.clear_button, R.id.clear_tag_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.clear_button:
                // Emptying the text goes through the watcher, so the help panel reappears after
                // 500 ms.
                searchEdit.setText("");
                break;
            case R.id.clear_tag_button:
                // Clears the stored history first, then hides the tags, redraws them and shows the
                // "no recent search" text.
                HistoryManager.clearHistory();
                recentContainer.setVisibility(View.GONE);
                recentAdapter.notifyDataChanged();
                noRecentSearchText.setVisibility(View.VISIBLE);
                showToast(getString(R.string.clear_search_history));
                break;
        }
    }

    /**
     * Called by the presenter with server results. It hides the help panel and marks each entity
     * whose instrument id is in the optional cache as selected, so those rows show as already
     * added. It then gives the list and the current keyword to the adapter, hides the keyboard and
     * records the keyword in history.
     */
    public void setSearchView(SearchModel model) {
        helpSearchLayout.setVisibility(View.GONE);

        for (SearchModel.SearchEntity entity : model.getData()) {
            // Matching is by instrument id only.
            if (PriceCache.OptionalCache.containsCode(entity.getInstrumentId())) {
                entity.setSelect(true);
            }
        }

        searchAdapter.setData(model.getData());
        searchAdapter.setKeyWord(keyword);

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the soft keyboard attached to the window of the currently focused view.
        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        // 保存搜索历史
        HistoryManager.addHistory(keyword);
    }

    /**
     * Posts an OptionalEvent with true for the added instrument and clears loading. It then marks
     * the first row whose instrument id matches as selected and redraws only that row. If no row
     * matches, the list is left unchanged. When the adapter has not been created yet, nothing
     * happens at all, including hideLoading.
     */
    public void setAddOptional(OptionalReturnModel model) {
        if (searchAdapter != null) {
            // 发送自选事件
            appComponent.post(new OptionalEvent(model.getInstrumentId(), true));

            hideLoading();

            List<SearchModel.SearchEntity> list = searchAdapter.getEntities();
            for (int position = 0; position < list.size(); position++) {
                SearchModel.SearchEntity entity = list.get(position);
                if (TextUtils.equals(entity.getInstrumentId(), model.getInstrumentId())) {
                    entity.setSelect(true);
                    searchAdapter.notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    /**
     * Mirrors setAddOptional: posts the event with false, clears loading and unselects the first
     * matching row.
     */
    public void setDeleteOptional(OptionalReturnModel model) {
        if (searchAdapter != null) {
            // 发送自选事件
            appComponent.post(new OptionalEvent(model.getInstrumentId(), false));

            hideLoading();

            List<SearchModel.SearchEntity> list = searchAdapter.getEntities();
            for (int position = 0; position < list.size(); position++) {
                SearchModel.SearchEntity entity = list.get(position);
                if (TextUtils.equals(entity.getInstrumentId(), model.getInstrumentId())) {
                    entity.setSelect(false);
                    searchAdapter.notifyItemChanged(position);
                    return;
                }
            }
        }
    }

    /**
     * Called by the presenter on position events. It rebinds every row.
     */
    public void refreshAdapter() {
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a new tag adapter each time hot keywords arrive. Tapping a hot tag writes it into the
     * edit box, just as a recent tag does.
     */
    public void setHotTags(List<String> items) {
        hotAdapter = new SearchTagAdapter(this, items);
        hotContainer.setAdapter(hotAdapter);
        hotContainer.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searchEdit.setText(hotAdapter.getItem(position));
                return true;
            }
        });
    }

}
