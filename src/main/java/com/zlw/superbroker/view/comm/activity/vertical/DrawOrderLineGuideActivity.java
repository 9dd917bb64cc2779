/*
 * Shows a three-step guide overlay with a transparent theme and moves it forward one step per
 * button press. onCreate looks up the three layers and their buttons and routes every button click
 * to onClick. The top button hides the top layer and reveals the middle one. The middle button
 * swaps the middle layer for the bottom one, and the bottom button closes the activity.
 */
package com.zlw.superbroker.view.comm.activity.vertical;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zlw.superbroker.R;

public class DrawOrderLineGuideActivity extends Activity implements View.OnClickListener {

    RelativeLayout topLayout;
    RelativeLayout middleLayout;
    RelativeLayout bottomLayout;
    TextView topText;
    Button topButton;
    Button middleButton;
    Button bottomButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated guide layout is styled
        // with it.
        setTheme(R.style.TransparentActivity);
        setContentView(R.layout.layout_guide);
        topLayout = (RelativeLayout) findViewById(R.id.layout_guide_top);
        middleLayout = (RelativeLayout) findViewById(R.id.layout_guide_middle);
        bottomLayout = (RelativeLayout) findViewById(R.id.layout_guide_bottom);
        topText = (TextView) findViewById(R.id.tv_guide_top);
        topButton = (Button) findViewById(R.id.btn_guide_top);
        topButton.setOnClickListener(this);
        middleButton = (Button) findViewById(R.id.btn_guide_middle);
        middleButton.setOnClickListener(this);
        bottomButton = (Button) findViewById(R.id.btn_guide_bottom);
        bottomButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Layers are set to INVISIBLE rather than GONE, so they keep their space in the parent
            // and the other layers do not shift.
            case R.id.btn_guide_top:
                topLayout.setVisibility(View.INVISIBLE);
                topText.setVisibility(View.INVISIBLE);
                topButton.setVisibility(View.INVISIBLE);
                middleLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_middle:
                middleLayout.setVisibility(View.INVISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_guide_bottom:
                finish();
                break;
        }
    }
}
