/*
 * Wires the optional-list fragment's views to its fields and its click handling. bind looks up
 * each view by resource id in source, casts it to the field's type and stores it on target.
 * findRequiredView fails with the given description when a view is absent, so the layout must
 * contain every id used here. Seven views, two of them without a field, get a
 * DebouncingOnClickListener that forwards to target.onClick, so every click meets in one switch on
 * the view id. unbind nulls the nine view fields again.
 */
package com.zlw.superbroker.view.price.view.optional;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zlw.superbroker.R;

public class OptionalFragment$$ViewBinder<T extends OptionalFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The recycler view is bound as a field only and gets no click listener here.
        target.recyclerview = finder.castView((View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'"), R.id.recyclerview, "field 'recyclerview'");
        View view;
        // The local view is reused for each id that needs both a field and a listener, so the
        // listener goes on the same instance that was stored in the field.
        view = (View) finder.findRequiredView(source, R.id.filter_button, "field 'filterButton' and method 'onClick'");
        target.filterButton = finder.castView(view, R.id.filter_button, "field 'filterButton'");
        // The debouncing listener drops clicks that follow too closely on one just handled, so a
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_img, "field 'editButton' and method 'onClick'");
        target.editButton = finder.castView(view, R.id.edit_img, "field 'editButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mainLayout = finder.castView((View) finder.findRequiredView(source, R.id.main_layout, "field 'mainLayout'"), R.id.main_layout, "field 'mainLayout'");
        target.dataLayout = finder.castView((View) finder.findRequiredView(source, R.id.data_layout, "field 'dataLayout'"), R.id.data_layout, "field 'dataLayout'");
        target.editLayout = finder.castView((View) finder.findRequiredView(source, R.id.edit_layout, "field 'editLayout'"), R.id.edit_layout, "field 'editLayout'");
        view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox' and method 'onClick'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.delete_text, "field 'deleteText' and method 'onClick'");
        target.deleteText = finder.castView(view, R.id.delete_text, "field 'deleteText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.type_text, "field 'typeText' and method 'onClick'");
        target.typeText = finder.castView(view, R.id.type_text, "field 'typeText'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Check-all text and the add image only carry a click listener. The fragment keeps no
        // field for them, so unbind has nothing to clear for these two.
        view = (View) finder.findRequiredView(source, R.id.check_all_text, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.add_img, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * After this the fragment holds no view references, and its null checks on editButton,
     * dataLayout and mainLayout are what keep late callbacks away from the views.
     */
    @Override
    public void unbind(T target) {
        target.recyclerview = null;
        target.filterButton = null;
        target.editButton = null;
        target.mainLayout = null;
        target.dataLayout = null;
        target.editLayout = null;
        target.checkBox = null;
        target.deleteText = null;
        target.typeText = null;
    }
}
