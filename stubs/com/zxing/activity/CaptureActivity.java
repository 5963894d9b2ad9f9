// Stand-in for the zxing demo module's camera scanner CaptureActivity: the scanned text is typed into a field added under the subclass's content, and handed to dataIsOK / getData.
package com.zxing.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class CaptureActivity extends Activity {
    /** Added after onCreate, so a subclass may still requestWindowFeature and setContentView there. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        final EditText input = new EditText(this);
        input.setHint("扫描结果");
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(v -> handleDecode(input.getText().toString()));
        LinearLayout bar = new LinearLayout(this);
        bar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok);
        addContentView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private void handleDecode(String result) {
        if (dataIsOK(result)) getData(result);
    }

    /** Whether this scan can be used; getData gets it only then. */
    public boolean dataIsOK(String result) {
        return true;
    }

    public void getData(String result) {
    }
}
