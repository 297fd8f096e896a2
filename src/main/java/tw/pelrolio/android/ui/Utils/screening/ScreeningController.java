/*
 * Contract for a screening controller: read intent settings, then load data.
 */
package tw.pelrolio.android.ui.Utils.screening;

import android.content.Intent;

public interface ScreeningController {

    void initFromIntent(Intent intent);
    void load();
}
