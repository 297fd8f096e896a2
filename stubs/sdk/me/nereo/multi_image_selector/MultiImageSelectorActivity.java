// Stand-in for multi-image-selector's MultiImageSelectorActivity (me.nereo.multi_image_selector): lists the device's images and returns the chosen paths.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Image picker: lists the images of the media store, newest first. In single mode a tap returns
 * that image; in multi mode taps toggle up to the count and Back returns the selection. Paths come
 * back as a string list under {@link #EXTRA_RESULT}.
 */
public class MultiImageSelectorActivity extends Activity {

    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SELECT_MODE = "select_count_mode";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the mode, the count and the preselected list are read; the show_camera extra is
        // ignored, so no camera entry appears, unlike the library's picker, which offers one when
        // it is true.
        final int mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        final int max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        ArrayList<String> origin = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null) {
            selected.addAll(origin);
        }
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null,
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // No readable media store: the list stays empty.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        listView = new ListView(this);
        listView.setChoiceMode(mode == MODE_SINGLE ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, images));
        for (int i = 0; i < images.size(); i++) {
            listView.setItemChecked(i, selected.contains(images.get(i)));
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (mode == MODE_SINGLE) {
                    selected.clear();
                    selected.add(path);
                    finishWithResult();
                } else if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                } else {
                    listView.setItemChecked(position, false);
                }
            }
        });
        setContentView(listView);
    }

    /**
     * Back with any path selected returns it as RESULT_OK, unlike the library's picker, where a
     * done button returns the selection and Back cancels.
     */
    @Override
    public void onBackPressed() {
        if (selected.isEmpty()) {
            super.onBackPressed();
        } else {
            finishWithResult();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, selected));
        finish();
    }
}
