// Stand-in for libzxing's CaptureActivity (com.xys.libzxing): the camera scan is a device, so the code is typed in; returns it as the "result" extra like the real screen.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Scan screen. Where the real screen decodes a QR code from the camera, this one takes the code
 * as text; OK returns it under the extra key "result", Back cancels.
 */
public class CaptureActivity extends Activity {

    /** Extra key of the scanned text in the result intent. */
    public static final String RESULT = "result";

    private EditText input;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        input = new EditText(this);
        input.setSingleLine(true);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDecode(input.getText().toString());
            }
        });
        root.addView(input);
        root.addView(ok);
        setContentView(root);
    }

    /** Returns the decoded text to the caller, as the real screen does after a scan. */
    public void handleDecode(String text) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT, text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
