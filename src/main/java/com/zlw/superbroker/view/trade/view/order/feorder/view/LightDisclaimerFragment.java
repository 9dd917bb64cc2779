/*
 * Shows a disclaimer read from a raw Markdown resource and offers two actions: close, which
 * finishes the host activity, and open, which calls the OnNextListener set by the host. setupView
 * defers the parsing with post, so it runs on the UI thread after setupView returns and reads the
 * text view's width at that later time to size image placeholders.
 */
package com.zlw.superbroker.view.trade.view.order.feorder.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseFragment;

import java.io.IOException;
import java.io.InputStream;
import com.zzhoujay.markdown.MarkDown;

/**
 * 外期闪电下单弹出免责声明Fragment
 */
public class LightDisclaimerFragment extends BaseFragment {
    @Bind(R.id.tv_disclaimer)
    TextView disclaimerTextView;

    private OnNextListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.view_lightn_disclaimer;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {

        // LinkMovementMethod makes links in the rendered text respond to taps.
        disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The stream is opened here and closed in the Runnable's finally block, whether or not
        // parsing throws.
        final InputStream stream = getResources().openRawResource(R.raw.disclaimer);
        disclaimerTextView.post(new Runnable() {
            @Override
            public void run() {
                long startTime = System.nanoTime();
                final Spanned text;
                try {
                text = MarkDown.fromMarkdown(stream, new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String url) {
                        // Each Markdown image becomes a light-gray block as wide as the view's
                        // content area and 400 px tall. For example, a width of 1080 with 32 px
                        // padding on each side gives a 1016 by 400 block.
                        final ColorDrawable color = new ColorDrawable(Color.LTGRAY);
                        color.setBounds(0, 0, disclaimerTextView.getWidth() - disclaimerTextView.getPaddingLeft() - disclaimerTextView.getPaddingRight(), 400);
                        return color;
                    }
                }, disclaimerTextView);
                } finally {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
                long spendTime = System.nanoTime() - startTime;
                disclaimerTextView.setText(text);
            }
        });
    }

    @Override
    public void initInjector() {

    }

    @OnClick({R.id.iv_close, R.id.bt_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                getActivity().finish();
                break;
            case R.id.bt_open:
                // listener is null unless setOnLightNextListener was called first, and in that
                // case this tap throws.
                listener.onNext();
                break;
        }
    }

    public void setOnLightNextListener(OnNextListener listener) {
        this.listener = listener;
    }

    @Override
    public String getTitle() {
        return "快速下单，免责声明";
    }

    public interface OnNextListener {
        void onNext();
    }
}
