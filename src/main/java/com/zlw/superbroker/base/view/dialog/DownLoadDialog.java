/*
 * Shows a dialog with a title, a message and a progress bar that advances as DownLoadProgressEvent
 * items arrive on the shared RxBus. The bus subscription is made in the constructor with delivery
 * on the main thread, the views are bound in onCreate after the layout is set, and the
 * subscription ends when the window detaches.
 */
package com.zlw.superbroker.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.event.DownLoadProgressEvent;
import com.zlw.superbroker.data.base.event.RxBus;
import com.zlw.superbroker.data.base.http.LoadDataSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class DownLoadDialog extends Dialog{
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.message_text)
    TextView messageText;
    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.progress_text)
    TextView progressText;

    Subscription subscription;


    private String title;
    private String message;

    public DownLoadDialog(Context context, int themeResId,String title,String message,RxBus rxBus) {
        super(context, themeResId);
        this.message = message;
        this.title = title;
        subscription = rxBus.toObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadDataSubscriber<Object>() {
            @Override
            public void onNext(Object o) {
                // Every other kind of bus event is ignored; progress is shown as a count out of
                // 100, so a progress of 42 gives "42/100".
                if (o instanceof DownLoadProgressEvent){
                    DownLoadProgressEvent progressEvent = (DownLoadProgressEvent) o;
                    progressBar.setProgress(progressEvent.getProgress());
                    String text = progressEvent.getProgress() + "/" + 100;
                    progressText.setText(text);
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        ButterKnife.bind(this);
        titleText.setText(title);
        messageText.setText(message);

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The subscription is always created in the constructor, so it is set by the time the
        // window detaches.
        subscription.unsubscribe();
    }
}
