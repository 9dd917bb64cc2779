package com.zlw.superbroker.view.news.view;

import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.BaseActivity;
import com.zlw.superbroker.data.server.model.ServerStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shown by the splash screen when the server status says the service is down (code 1): when the
 * maintenance started and, with a duration, when it should end. The only way on is to leave the
 * app.
 */
public class ServerErrorActivity extends BaseActivity {

    @Bind(R.id.tv_server_error_time) TextView timeText;

    private ServerStatus serverStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_error;
    }

    @Override
    public void initData() {
        serverStatus = getIntent().getParcelableExtra("data");
    }

    @Override
    public void setupView() {
        if (serverStatus == null || serverStatus.getTimestamp() == 0) {
            timeText.setVisibility(View.GONE);
            return;
        }
        // The timestamp and the duration are both in milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        String text = String.format(getString(R.string.server_error_start),
                format.format(new Date(serverStatus.getTimestamp())));
        if (serverStatus.getDuration() > 0) {
            text = text + "\n" + String.format(getString(R.string.server_error_end),
                    format.format(new Date(serverStatus.getTimestamp() + serverStatus.getDuration())));
        }
        timeText.setText(text);
    }

    @OnClick(R.id.exit_button)
    void onExitClick() {
        // Closes the splash screen underneath too.
        ActivityCompat.finishAffinity(this);
    }
}
