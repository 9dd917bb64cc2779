/*
 * Wires the views of a MyFacadeFragmentTemp after the parent binder has run. bind looks up each
 * required view in source by id and casts it into the matching target field. It also attaches a
 * debouncing click listener that forwards to target.onClick, which switches on the view id.
 * Nineteen fields are set and fourteen views get listeners; the novice-guide view gets only a
 * listener. unbind lets the parent clear its own fields and then nulls every field bind set.
 */
package com.zlw.superbroker.view.me.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.LoadDataMvpFragment$$ViewBinder;

public class MyFacadeFragmentTemp$$ViewBinder<T extends MyFacadeFragmentTemp> extends LoadDataMvpFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Lets the parent binder handle its own views first; unbind keeps the same order by
        // calling super.unbind before clearing this class's fields.
        super.bind(finder, target, source);

        // findRequiredView throws if source has no view with this id, and castView throws if the
        // view is not of the field's type. The quoted text names the field in either error, so a
        // missing or mistyped layout entry fails at bind time rather than surfacing later as a
        // null field.
        target.headBgImg = finder.castView((View) finder.findRequiredView(source, R.id.head_bg_img, "field 'headBgImg'"), R.id.head_bg_img, "field 'headBgImg'");
        target.headImg = finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'headImg'"), R.id.head_img, "field 'headImg'");
        target.nickNameText = finder.castView((View) finder.findRequiredView(source, R.id.nick_name_text, "field 'nickNameText'"), R.id.nick_name_text, "field 'nickNameText'");
        target.introText = finder.castView((View) finder.findRequiredView(source, R.id.intro_text, "field 'introText'"), R.id.intro_text, "field 'introText'");
        // One local is reused for each element that is both bound and clickable, so the same
        // reference can be cast into a field and given a listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.sign_in_button, "field 'signInButton' and method 'onClick'");
        target.signInButton = finder.castView(view, R.id.sign_in_button, "field 'signInButton'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, which guards against two clicks landing together; doClick is the hook it
        // calls.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is final so this anonymous listener can capture it. Every listener here
                // forwards to the one onClick method, so a new clickable view needs both a
                // listener and a case in that switch.
                target.onClick(v);
            }
        });
        // llContent gets no listener. MyFacadeFragmentTemp checks it for null to decide whether
        // its views are bound, so this assignment is what lets those view updates run.
        target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_fragment_me_content, "field 'llContent'"), R.id.ll_fragment_me_content, "field 'llContent'");
        view = (View) finder.findRequiredView(source, R.id.info_layout, "field 'infoLayout' and method 'onClick'");
        target.infoLayout = finder.castView(view, R.id.info_layout, "field 'infoLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sign_out_button, "field 'signOutButton' and method 'onClick'");
        target.signOutButton = finder.castView(view, R.id.sign_out_button, "field 'signOutButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // userSignIcon is declared as a plain View, so the found view is assigned directly with no
        // castView check.
        target.userSignIcon = (View) finder.findRequiredView(source, R.id.user_sign_icon, "field 'userSignIcon'");
        view = (View) finder.findRequiredView(source, R.id.account_layout, "field 'accountLayout' and method 'onClick'");
        target.accountLayout = finder.castView(view, R.id.account_layout, "field 'accountLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.setting_layout, "field 'settingLayout' and method 'onClick'");
        target.settingLayout = finder.castView(view, R.id.setting_layout, "field 'settingLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.connect_customer_service_layout, "field 'connectCustomerServiceLayout' and method 'onClick'");
        target.connectCustomerServiceLayout = finder.castView(view, R.id.connect_customer_service_layout, "field 'connectCustomerServiceLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.about_us_layout, "field 'aboutUsLayout' and method 'onClick'");
        target.aboutUsLayout = finder.castView(view, R.id.about_us_layout, "field 'aboutUsLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.voucher_layout, "field 'voucherLayout' and method 'onClick'");
        target.voucherLayout = finder.castView(view, R.id.voucher_layout, "field 'voucherLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.trade_account_layout, "field 'tradeAccountLayout' and method 'onClick'");
        target.tradeAccountLayout = finder.castView(view, R.id.trade_account_layout, "field 'tradeAccountLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id mm_taste_layout feeds the field tasteLayout; the names differ, so a search by one
        // will not find the other.
        view = (View) finder.findRequiredView(source, R.id.mm_taste_layout, "field 'tasteLayout' and method 'onClick'");
        target.tasteLayout = finder.castView(view, R.id.mm_taste_layout, "field 'tasteLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.trade_history_layout, "field 'tradeHistoryLayout' and method 'onClick'");
        target.tradeHistoryLayout = finder.castView(view, R.id.trade_history_layout, "field 'tradeHistoryLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.trade_gather_layout, "field 'tradeGatherLayout' and method 'onClick'");
        target.tradeGatherLayout = finder.castView(view, R.id.trade_gather_layout, "field 'tradeGatherLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The id tv_scan feeds the ImageView field scanImageView.
        view = (View) finder.findRequiredView(source, R.id.tv_scan, "field 'scanImageView' and method 'onClick'");
        target.scanImageView = finder.castView(view, R.id.tv_scan, "field 'scanImageView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // novice_guide_layout has no field, only a click listener, so unbind has nothing to clear
        // for it and the fragment holds no reference to it.
        view = (View) finder.findRequiredView(source, R.id.novice_guide_layout, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears every field that bind assigned so the fragment stops referencing views of a discarded
     * layout. The click listeners stay attached to those views and still point at target.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Afterwards each field is null, which is why the fragment's view-setup methods check
        // llContent before touching any view.
        target.headBgImg = null;
        target.headImg = null;
        target.nickNameText = null;
        target.introText = null;
        target.signInButton = null;
        target.llContent = null;
        target.infoLayout = null;
        target.signOutButton = null;
        target.userSignIcon = null;
        target.accountLayout = null;
        target.settingLayout = null;
        target.connectCustomerServiceLayout = null;
        target.aboutUsLayout = null;
        target.voucherLayout = null;
        target.tradeAccountLayout = null;
        target.tasteLayout = null;
        target.tradeHistoryLayout = null;
        target.tradeGatherLayout = null;
        target.scanImageView = null;
    }
}
