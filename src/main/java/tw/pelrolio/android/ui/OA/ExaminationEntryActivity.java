/*
 * Shows the approval entry layout only, with no presenter, data binding or click handling of its
 * own.
 */
package tw.pelrolio.android.ui.OA;

import android.os.Bundle;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Base.BaseActivity;

public class ExaminationEntryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination_entry);
    }
}
