package tw.pelrolio.android.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import tw.pelrolio.android.R;
import tw.pelrolio.android.ui.Search.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotSearchTmpTest {
    static void shot(Activity a, String n) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap b = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/search_tools/" + n + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test
    public void shots() throws Exception {
        SearchTests.login();
        CustomerSearchActivity c = SearchTests.start(CustomerSearchActivity.class, new Intent());
        ((CheckBox) c.findViewById(R.id.cb_owe)).setChecked(true);
        SearchTests.click(c, R.id.btn_search);
        SearchTests.waitText(c, "张三");
        shot(c, "customer");
        CustomerInfoActivity i = SearchTests.start(CustomerInfoActivity.class, new Intent().putExtra("CustID", "C001"));
        SearchTests.waitText(i, "440101199001011234");
        shot(i, "info");
        EquipmentSearchActivity e = SearchTests.start(EquipmentSearchActivity.class, new Intent());
        SearchTests.click(e, R.id.tv_equipment_num);
        SearchTests.pickInDialog(e, R.id.lv_list);
        SearchTests.waitText(e, "生活水泵");
        shot(e, "equipment");
        ParkSearchActivity p = SearchTests.start(ParkSearchActivity.class, new Intent());
        shot(p, "park");
    }
}
