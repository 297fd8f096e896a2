/*
 * Activity base that loads the regular and light OpenSans typefaces from assets in onCreate for
 * subclasses to apply; both fields stay null until super.onCreate has run.
 */
package tw.pelrolio.android.ui.Base;

import android.graphics.Typeface;
import android.os.Bundle;

public class BaseDynamicActivity extends BaseActivity {
    protected  Typeface lightTypeface;
    protected  Typeface regularTypeface;
    @Override
    protected  void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loads custom fonts
        regularTypeface=Typeface.createFromAsset(getAssets(),"OpenSans-Regular.ttf");
        lightTypeface=Typeface.createFromAsset(getAssets(),"OpenSans-Light.ttf");
    }

}
