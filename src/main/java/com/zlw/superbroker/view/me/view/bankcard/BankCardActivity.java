/*
 * Shows the user's bank cards in a list, with a footer to add a card, a tap on a card to edit it
 * and a long press to delete it. The presenter loads the cards and calls back setAuthBankInfo,
 * which updates the count title and hands the list to the adapter. A successful delete, or any
 * MeEvent on the bus, starts another load, so every refresh goes through that same path. The add
 * and edit actions open an in-app browser page and pass it the login payload from AuthManager as
 * bytes.
 */
package com.zlw.superbroker.view.me.view.bankcard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.zlw.superbroker.R;
import com.zlw.superbroker.base.intent.ActivityIntents;
import com.zlw.superbroker.base.view.LoadDataMvpActivity;
import com.zlw.superbroker.data.auth.AuthManager;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;
import com.zlw.superbroker.data.base.http.RetrofitConnection;
import com.zlw.superbroker.view.me.event.MeEvent;
import com.zlw.superbroker.view.me.presenter.DaggerMeComponent;
import com.zlw.superbroker.view.me.presenter.MeComponent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 银行卡
 */

public class BankCardActivity extends LoadDataMvpActivity<BankCardPresenter, MeComponent> implements BankCardView {

    @Bind(R.id.toolbar_back)
    ImageView toolBarBack;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    @Bind(R.id.tv_bank_card_title)
    TextView titleTextView;
    @Bind(R.id.rv_bank_card)
    RecyclerView rvBankCard;

    /**
     * Replaced by each load result; the click handlers read it when a click happens, so a position
     * always maps to the latest list.
     */
    private List<BankCardItem> bankCards = new ArrayList<>();
    private BankCardRecycleViewAdapter bankCardAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initInjector() {
        component = DaggerMeComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build();

        component.inject(this);
    }

    @Override
    public void initData() {
        subscribeEvents();

        presenter.loadAuthBankInfo();
    }

    @Override
    public void setupView() {
        initToolbar();
    }

    private void initToolbar() {
        toolbarTitle.setText(R.string.my_bank_card);
        toolBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    // Reloads the bank cards whenever a MeEvent is posted
    private void subscribeEvents() {
        // Events are observed on the main thread because a reload ends in view updates; the
        // subscription is handed to addSubscription rather than kept in this class.
        addSubscription(rxBus.toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoadDataSubscriber<Object>() {
                    @Override
                    public void onNext(Object o) {
                        if (o instanceof MeEvent) {
                            presenter.loadAuthBankInfo();
                        }
                    }
                }));
    }

    @Override
    public void setAuthBankInfo(List<BankCardItem> bankCards) {
        this.bankCards = bankCards;
        // The card count fills the bank_account string's placeholder, for example three loaded
        // cards put 3 into the title.
        titleTextView.setText(String.format(getString(R.string.bank_account, bankCards.size())));
        showBankCards(bankCards);
    }

    @Override
    public void setDeleteBankCardSuccess() {
        showMessage(getString(R.string.delete_bank_success));
        // Reloading after a delete removes the deleted card from the list and lowers the count in
        // the title.
        presenter.loadAuthBankInfo();
    }

    @Override
    public void setEditFail(String message) {
        showMessage(message);
    }

    private void showBankCards(final List<BankCardItem> cards) {
        // The adapter and its listeners are built only for the first result, and later loads just
        // swap the data. Adding the touch listeners again on each load would stack them, so one
        // tap would fire several times.
        if (bankCardAdapter == null) {
            bankCardAdapter = new BankCardRecycleViewAdapter(this, cards);
            rvBankCard.setAdapter(bankCardAdapter);

            View headerView = View.inflate(this, R.layout.view_add_bank, null);
            headerView.setPadding(32, 32, 32, 32);
            //添加事件
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ActivityIntents.bankCardSessionBrowserIntent(getContext(), getString(R.string.add_bank_card), RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.PAY_ADD_CARD, AuthManager.toH5LoginJson().getBytes()));
                }
            });
            // Despite the variable's name, the add-card view is attached as a footer, so it sits
            // after the last card.
            bankCardAdapter.addFooterView(headerView);

            //添加事件
            rvBankCard.addOnItemTouchListener(new OnItemChildClickListener() {
                @Override
                public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                    // The card number is appended to the update-card path as a cardno query
                    // parameter, so the page knows which card to edit.
                    startActivity(ActivityIntents.bankCardSessionBrowserIntent(getContext(), getString(R.string.edit_bank_card_info), RetrofitConnection.H5.H5_LOGIN, RetrofitConnection.H5.PAY_UPDATE_CARD + "?cardno=" + bankCards.get(position).getCardNo(), AuthManager.toH5LoginJson().getBytes()));
                }
            });

            rvBankCard.addOnItemTouchListener(new OnItemChildLongClickListener() {

                @Override
                public void onSimpleItemChildLongClick(BaseQuickAdapter adapter, View view, final int position) {
                    //长按事件
                    showConfirmDialog(getString(R.string.delete_bank2), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is captured at the long press, so the card deleted is
                            // the one at that index in the current list when the dialog is
                            // confirmed.
                            presenter.deleteBankCard(bankCards.get(position).getCardNo());
                        }
                    });
                }
            });
        } else {
            bankCardAdapter.setNewData(cards);
        }
    }
}
