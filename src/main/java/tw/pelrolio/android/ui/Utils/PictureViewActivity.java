/*
 * Shows one picture full-screen on a black background and closes when the picture is tapped. The
 * "Path" extra is read first. If it starts with "http" in any letter case, it is loaded as a URL;
 * otherwise it is loaded as a local file. If "Path" is empty, the "Url" extra is used and always
 * treated as remote. If both are empty, the activity finishes before any layout is built. Picasso
 * fills the view with placeholder and error images.
 */
package tw.pelrolio.android.ui.Utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;

import java.io.File;

import tw.pelrolio.android.R;
import tw.pelrolio.android.util.FileUtils;
import tw.pelrolio.android.util.CommonUtils;

public class PictureViewActivity extends Activity {
	public static final String param = "Path";
	private String picturePath;
	private boolean isRemote;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		picturePath = getIntent().getStringExtra(param);
		if(picturePath != null && picturePath.toLowerCase().startsWith("http"))
			isRemote = true;
		// This check runs after the http test, so a remote flag set there is kept, and an empty
		// "Path" forces remote mode for the fallback URL.
		if(CommonUtils.isStringEmpty(picturePath)){
			isRemote = true;
			picturePath = getIntent().getStringExtra("Url");
			if(CommonUtils.isStringEmpty(picturePath)){
				// The return is needed: without it the layout and Picasso calls would run with an
				// empty path.
				finish();
				return;
			}
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.rgb(0, 0, 0));
		ImageView image = new ImageView(this);
		image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		image.setImageBitmap(FileUtils.decodeBitmapFile(this, picturePath));
		image.setOnClickListener(closeListener);
		layout.addView(image);
		setContentView(layout);
		// Remote paths go to Picasso as a URL string, and local ones as a File, so a plain
		// filesystem path is not parsed as a URI.
		if(isRemote)
			Picasso.with(this).load(picturePath).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);
		else
			Picasso.with(this).load(new File(picturePath)).placeholder(R.mipmap.sync_no_imgae).error(R.mipmap.file_no_image).into(image);

	}

	/**
	 * This is a field initializer, so it runs during construction and exists before onCreate
	 * registers it on the image.
	 */
	View.OnClickListener closeListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			finish();
		}
	};
}
