/*
 * Shows the user's optional instruments in a recycler list that switches between a normal mode and
 * an edit mode. The presenter loads the data and calls back into setRecyclerView and
 * onDeleteResult. The normal OptionalRecyclerAdapter shows the list filtered by the shared
 * AppConfig.filterType, while OptionalEditRecyclerAdapter holds the full cached list for
 * selecting, reordering and deleting. Both adapters take turns on the same RecyclerView, and their
 * touch helpers are detached and attached along with them. Network, login and optional events from
 * the bus trigger reloads, and a popup of plates changes the filter.
 */
package com.zlw.superbroker.view.price.view.optional;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.amin.MyRecyclerItemAnimator;
import com.zlw.superbroker.base.comm.Comm;
import com.zlw.superbroker.base.event.NetWorkEvent;
import com.zlw.superbroker.base.event.OptionalEvent;
import com.zlw.superbroker.base.view.BaseDataFragment;
import com.zlw.superbroker.base.view.dialog.DialogFactory;
import com.zlw.superbroker.comm.common.AppConfig;
import com.zlw.superbroker.comm.common.TradePwdChecker;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.price.cache.PriceCache;
import com.zlw.superbroker.data.price.model.OptionalBusinessModel;
import com.zlw.superbroker.data.price.model.OptionalModel;
import com.zlw.superbroker.data.price.model.OptionalReturnModel;
import com.zlw.superbroker.data.trade.model.message.CommMessageModel;
import com.zlw.superbroker.view.SuperBrokerApplication;
import com.zlw.superbroker.view.auth.event.LoginEvent;
import com.zlw.superbroker.view.comm.adapter.BaseExpandRecyclerAdapter;
import com.zlw.superbroker.view.comm.adapter.PlatePopupWindowAdapter;
import com.zlw.superbroker.view.main.MainActivity;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalEditRecyclerAdapter;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalEditTouchHelper;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalRecyclerAdapter;
import com.zlw.superbroker.view.price.view.optional.adapter.OptionalTouchHelper;
import com.zlw.superbroker.view.price.view.optional.di.DaggerOptionalComponent;
import com.zlw.superbroker.view.price.view.optional.di.OptionalComponent;
import com.zlw.superbroker.view.price.view.optional.di.OptionalModule;
import com.zlw.superbroker.view.price.view.search.SearchActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Swipes recognised by OptionalTouchHelper arrive in onItemSwiped.
 */
public class OptionalFragment extends BaseDataFragment implements OptionalTouchHelper.OnItemSwipedListener {

    /**
     * Package-private so that OptionalFragmentMembersInjector can assign it during initInjector;
     * it is null before that.
     */
    OptionalPresenter presenter;
    /**
     * Image loader taken from the application in initData. It is passed into every
     * OptionalRecyclerAdapter that createAdapter builds.
     */
    private Picasso appComponent;
    private LinearLayoutManager layoutManager;
    private OptionalRecyclerAdapter adapter;
    private OptionalEditRecyclerAdapter editAdapter;
    private OptionalTouchHelper recyclerHelper;
    private OptionalEditTouchHelper editHelper;
    private PopupWindow popupWindow;
    private RecyclerView popupRecyclerView;
    private PlatePopupWindowAdapter popupAdapter;
    private OptionalComponent fragmentComponent;
    /**
     * The one placeholder view, for an empty list or no network, that is currently added to
     * mainLayout. It is removed before a new one is added.
     */
    private View statusView;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.filter_button)
    Button filterButton;
    @Bind(R.id.edit_img)
    ImageButton editButton;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.data_layout)
    LinearLayout dataLayout;
    @Bind(R.id.edit_layout)
    RelativeLayout editLayout;
    @Bind(R.id.checkbox)
    Button checkBox;
    @Bind(R.id.delete_text)
    TextView deleteText;
    @Bind(R.id.type_text)
    TextView typeText;

    @Override
    public void onResume() {
        super.onResume();
        // If the fragment resumes while the edit adapter is on screen, edit mode is left:
        // toggleEditMode(true) writes the edited order back and restores the normal adapter.
        if (recyclerview.getAdapter() instanceof OptionalEditRecyclerAdapter) toggleEditMode(true);
        // The list is reloaded only when the shared AppConfig.optionalChanged flag is set.
        if (AppConfig.optionalChanged) presenter.refresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_price_optional;
    }

    @Override
    public void initInjector() {
        fragmentComponent = DaggerOptionalComponent.builder()
                .setModule(new OptionalModule(this))
                .build();
        fragmentComponent.inject(this);
    }

    @Override
    public void initData() {
        // The order matters. The popup is built first, then the presenter gets the loading view
        // and starts loading, and the image loader is fetched before createAdapter so that it can
        // be handed to the new adapter.
        initPopupWindow();
        presenter.setLoadingView(rxBus);
        presenter.refresh();
        appComponent = ((SuperBrokerApplication) getActivity().getApplication()).getImageLoader();
        adapter = createAdapter();
        // Bus events are handled on the main thread. A network event matters only while the list
        // is null or empty: reconnecting reloads it and losing the connection shows the no-network
        // view, while a list that has rows is left alone. Login and optional events always reload.
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof NetWorkEvent) {
                            if (((NetWorkEvent) o).isConnected()) {
                                if (adapter.getList() == null || adapter.getList()
                                        .size() == 0) {
                                    presenter.refresh();
                                }
                            } else {
                                if (adapter.getList() == null || adapter.getList()
                                        .size() == 0) {
                                    showNoNetworkView();
                                }
                            }
                        }
                        if (o instanceof LoginEvent) presenter.refresh();
                        if (o instanceof OptionalEvent) presenter.refresh();
                    }
                }));
    }

    @Override
    public void setupView() {
        // Labels the current filter from the shared filter type. Any value other than the three
        // cases leaves the text as laid out.
        switch (AppConfig.filterType) {
            case "all":
                typeText.setText(getString(R.string.all));
                break;
            case "ff":
                typeText.setText(getString(R.string.international_futures));
                break;
            case "fe":
                typeText.setText(getString(R.string.exchange_name));
                break;
        }
        // Expects initData to have created adapter already. The swipe helper is attached to it
        // here, and the start view depends on AppConfig.connected.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);
        recyclerview.setItemAnimator(new MyRecyclerItemAnimator());
        recyclerHelper = new OptionalTouchHelper();
        recyclerHelper.attach(recyclerview, adapter, 0, 4, this);
        if (AppConfig.connected) hideEmptyView();
        else showNoNetworkView();
    }

    @Override
    public String getTitle() {
        return "自选";
    }

    @Override
    public void onDestroyView() {
        // Bus subscriptions and the adapter's own subscriptions are cancelled before the views go
        // away, so no callback updates a destroyed view.
        clearSubscriptions();
        if (adapter != null) adapter.unsubscribeAll();
        super.onDestroyView();
    }

    /**
     * Builds the filter dropdown once. Picking a plate writes the new filter into the global
     * AppConfig.filterType, relabels typeText, refilters the list through Comm.filterList and
     * closes the popup.
     */
    private void initPopupWindow() {
        View view = getActivity().getLayoutInflater()
                .inflate(R.layout.view_optional_popup_window, null);
        popupRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        popupAdapter = new PlatePopupWindowAdapter(
                getContext(),
                Comm.getBusinessPlate1(getContext(), AppConfig.filterType),
                new PlatePopupWindowAdapter.OnPlateClickListener() {
                    @Override
                    public void onPlateClick(int position) {
                        // Positions 0 and -1 both select all; for example a tap on row 2 sets the
                        // filter to fe. Any other position does nothing and leaves the popup open.
                        switch (position) {
                            case 0:
                            case -1:
                                AppConfig.filterType = "all";
                                typeText.setText(getString(R.string.all));
                                adapter.setList(Comm.filterList(AppConfig.filterType));
                                popupWindow.dismiss();
                                break;
                            case 1:
                                AppConfig.filterType = "ff";
                                typeText.setText(getString(R.string.international_futures));
                                adapter.setList(Comm.filterList(AppConfig.filterType));
                                popupWindow.dismiss();
                                break;
                            case 2:
                                AppConfig.filterType = "fe";
                                typeText.setText(getString(R.string.exchange_name));
                                adapter.setList(Comm.filterList(AppConfig.filterType));
                                popupWindow.dismiss();
                                break;
                        }
                    }
                }
        );
        popupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        popupRecyclerView.setAdapter(popupAdapter);
        // The popup wraps its content and is focusable. With outside touches enabled and a
        // background drawable set, a tap outside it dismisses it.
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
    }

    /**
     * Every id listed here reaches this method through the view binder, which already debounces
     * repeated taps.
     */
    @OnClick({R.id.checkbox, R.id.type_text, R.id.check_all_text, R.id.filter_button, R.id.add_img, R.id.edit_img, R.id.delete_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.check_all_text:
            case R.id.checkbox:
                // The checkbox's current state picks the action: unselected means select all,
                // selected means clear, and then the box flips. The edit adapter's selection
                // listener also updates the box when rows are picked one by one.
                if (!checkBox.isSelected()) editAdapter.selectAll();
                else editAdapter.deselectAll();
                checkBox.setSelected(!checkBox.isSelected());
                break;
            case R.id.filter_button:
            case R.id.type_text:
                popupWindow.showAsDropDown(typeText);
                break;
            case R.id.edit_img:
                // The edit button is selected while edit mode is on, so its state tells
                // toggleEditMode whether to leave edit mode (true) or enter it (false).
                toggleEditMode(editButton.isSelected());
                break;
            case R.id.add_img:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.delete_text:
                String message = getDeleteConfirmMessage();
                // The dialog appears even with nothing selected. Confirming then calls
                // deleteSelected, which sends nothing because its map stays empty. Cancel passes a
                // null listener.
                showDialog(DialogFactory.createChoiceDialog(
                        getString(R.string.prompt),
                        message,
                        getString(R.string.confirm),
                        getString(R.string.cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteSelected();
                            }
                        },
                        null,
                        false,
                        false));
                break;
        }
    }

    /**
     * Picks one of three messages by selection size. None asks the user to select something, one
     * names that item, and two or more name only the first two; five selected items show the names
     * of items 0 and 1.
     */
    private String getDeleteConfirmMessage() {
        List<OptionalModel> list = editAdapter.getSelectedModels();
        return list.size() == 0 ? getString(R.string.please_selected_delete_optional) :
                list.size() == 1 ? String.format(getString(R.string.confirm_delete_this_optional), list.get(0)
                        .getCn()) : String.format(getString(R.string.confirm_delete_this_optionals), list.get(0)
                        .getCn(), list.get(1)
                        .getCn());
    }

    /**
     * Sends one delete request for all selected items, keyed by bc. For example the items (A, x),
     * (A, y) and (B, z) give {A: [x, y], B: [z]}. With no selection nothing is sent.
     */
    private void deleteSelected() {
        List<OptionalModel> list = editAdapter.getSelectedModels();
        // Group the selected codes by their business code
        HashMap<String, List<String>> map = new HashMap<>();
        for (OptionalModel model : list) {
            if (!map.containsKey(model.getBc())) {
                List<String> list1 = new ArrayList<>();
                list1.add(model.getCode());
                map.put(model.getBc(), list1);
            } else {
                List<String> list1 = map.get(model.getBc());
                list1.add(model.getCode());
                map.put(model.getBc(), list1);
            }
        }
        if (!map.isEmpty()) {
            presenter.deleteAllOptionals(map);
        }
    }

    /**
     * Stores the new adapter in the field as well as returning it, because the listeners below
     * refer to the field.
     */
    private OptionalRecyclerAdapter createAdapter() {
        adapter = new OptionalRecyclerAdapter(
                getContext(),
                getChildFragmentManager(),
                appComponent,
                rxBus,
                new BaseExpandRecyclerAdapter.OnExpandListener() {
                    @Override
                    public void onExpandChanged(boolean expand, int position) {
                        // While a row is expanded the swipe helper is detached, so a swipe cannot
                        // delete the open row. It is attached again when the row collapses.
                        if (expand) {
                            recyclerHelper.detach();
                        } else {
                            recyclerHelper.attach(recyclerview, adapter, 0, 4, OptionalFragment.this);
                        }
                    }

                    @Override
                    public void onExpand(int position) {
                        Comm.smoothMoveToPosition(recyclerview, position);
                    }
                },
                new OptionalRecyclerAdapter.OrderCallback() {

                    @Override
                    public void placeFfOrder(String bc, String code, String instId, int lot, double price) {
                        // Both order callbacks check in the same order. A required trade password
                        // shows the password dialog, a lost connection posts a no-connect message
                        // to the bus, and only otherwise does the order go to the presenter.
                        if (TradePwdChecker.isPasswordRequired()) {
                            showDialog(DialogFactory.createDefaultTradePwdDialog());
                        } else if (!AppConfig.connected) {
                            rxBus.post(new CommMessageModel(
                                    getString(R.string.no_connect),
                                    getString(R.string.no_connect)));
                        } else {
                            presenter.placeOrder(bc, code, instId, lot, price);
                        }
                    }

                    @Override
                    public void placeForeignOrder(String bc, String code, double orderPrice, double stopPrice, double limitPrice, double stopLossPrice, int posSign) {
                        if (TradePwdChecker.isPasswordRequired()) {
                            showDialog(DialogFactory.createDefaultTradePwdDialog());
                        } else if (!AppConfig.connected) {
                            rxBus.post(new CommMessageModel(
                                    getString(R.string.no_connect),
                                    getString(R.string.no_connect)));
                        } else {
                            presenter.placeLimitOrder(bc, code, orderPrice, stopPrice,
                                    limitPrice, stopLossPrice, posSign);
                        }
                    }
                });
        return adapter;
    }

    /**
     * The null checks let this run after the views are unbound. The old status view is removed
     * before the new one is added, so mainLayout holds at most one placeholder.
     */
    private void showEmptyView() {
        if (editButton != null) editButton.setVisibility(View.GONE);
        if (dataLayout != null) dataLayout.setVisibility(View.GONE);
        if (mainLayout != null) {
            mainLayout.removeView(statusView);
            statusView = emptyViewFactory.createNoOptionalView(getContext(), mainLayout);
            mainLayout.addView(statusView);
        }
    }

    /**
     * Shows the edit button and the data area again and drops whatever placeholder is present.
     */
    private void hideEmptyView() {
        if (editButton != null) editButton.setVisibility(View.VISIBLE);
        if (dataLayout != null) dataLayout.setVisibility(View.VISIBLE);
        if (mainLayout != null) mainLayout.removeView(statusView);
    }

    private void showNoNetworkView() {
        if (editButton != null) editButton.setVisibility(View.GONE);
        if (dataLayout != null) dataLayout.setVisibility(View.GONE);
        if (mainLayout != null) {
            mainLayout.removeView(statusView);
            statusView = emptyViewFactory.createNoWifiView(getContext(), mainLayout);
            mainLayout.addView(statusView);
        }
    }

    /**
     * Presenter callback after a delete. When the last item is gone, the empty view is shown and
     * the tab bar is shown again, in case edit mode hid it.
     */
    public void onDeleteResult(OptionalReturnModel returnModel, boolean success) {
        if (success) {
            if (adapter.getList()
                    .size() == 0) {
                showEmptyView();
                ((MainActivity) getActivity()).showTabBar();
            }
            // The sort state is reset after every successful delete.
            adapter.clearSort();
        } else {
            showToast(getString(R.string.delete_optional_failure));
        }
    }

    private void toggleEditMode(boolean cancelEdit) {
        // editButton is flipped first, so afterwards its selected state means that edit mode is
        // on. cancelEdit true leaves edit mode, false enters it.
        editButton.setSelected(!editButton.isSelected());
        if (!cancelEdit) {
            ((MainActivity) getActivity()).hideTabBar();
            // The edit adapter and its touch helper are built once and reused each later time edit
            // mode is entered.
            if (editAdapter == null) {
                editAdapter = new OptionalEditRecyclerAdapter(getContext(), new OptionalEditRecyclerAdapter.OnSelectionListener() {
                    @Override
                    public void onAllSelected() {
                        checkBox.setSelected(true);
                    }

                    @Override
                    public void onSelectionPartial() {
                        checkBox.setSelected(false);
                    }

                    @Override
                    public void onSelectedCountChanged(int count) {
                        String delete = getString(R.string.delete);
                        deleteText.setText(delete + "(" + count + ")");
                    }
                });
                editHelper = new OptionalEditTouchHelper();
            }
            // The normal swipe helper comes off before the edit helper goes on. The edit adapter
            // then gets the full cached list, not the filtered one.
            recyclerHelper.detach();
            editHelper.attach(recyclerview, editAdapter, 3, 0, this);
            editAdapter.setList(PriceCache.OptionalCache.getOptionals());
            recyclerview.setAdapter(editAdapter);
            editLayout.setVisibility(View.VISIBLE);
        } else {
            ((MainActivity) getActivity()).showTabBar();
            // The old adapter's subscriptions are cancelled and a fresh adapter takes its place.
            // The edited order is written into the cache before the filtered list is built, and
            // saveOptionalOrder is sent the new adapter's list.
            adapter.unsubscribeAll();
            adapter = createAdapter();
            recyclerview.setAdapter(adapter);
            editLayout.setVisibility(View.GONE);
            PriceCache.OptionalCache.replaceOptionals(editAdapter.getAllModels());
            adapter.setList(Comm.filterList(AppConfig.filterType));
            if (editHelper != null) {
                editHelper.detach();
            }
            recyclerHelper.attach(recyclerview, adapter, 0, 4, this);
            presenter.saveOptionalOrder(adapter.getList());
        }
    }

    public void setPopupRecycler(OptionalBusinessModel model) {
    }

    public void setRecyclerView(List<OptionalModel> list) {
        // Acts only while the views are bound. The edit button is cleared because both branches
        // leave the screen in its normal state.
        if (editButton != null) {
            editButton.setSelected(false);
            if (list.isEmpty()) {
                showEmptyView();
                editLayout.setVisibility(View.GONE);
            } else {
                hideEmptyView();
                // The normal adapter shows the filtered list. The edit adapter and the code
                // subscription use the full list. The list is set once the adapter is on the
                // view, so a tick before the next layout is not laid out against the old rows.
                recyclerview.setAdapter(adapter);
                adapter.setList(Comm.filterList(AppConfig.filterType));
                if (editAdapter != null) {
                    editAdapter.setList(list);
                }
                recyclerHelper.attach(recyclerview, adapter, 0, 4, this);
                // Codes come from the full list passed in, not the filtered one, so every item's
                // code is subscribed whatever the filter.
                List<String> cList = new ArrayList<>();
                for (OptionalModel m : list) {
                    cList.add(m.getCode());
                }
                subscribeCodes(cList);
            }
        }
    }

    @Override
    public void onItemSwiped(OptionalModel model) {
        presenter.deleteOptional(model.getBc(), model.getCode());
    }
}
