/*
 * Opens a PNG written through MediaRows with an ACTION_VIEW intent. It checks that the package
 * manager resolves the intent to ImageViewActivity, that the WebView is loaded with HTML whose
 * image width is the screen width in dp, and that one touch finishes the activity.
 */
package com.garlatro.galleryPro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.garlatro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * An image viewed full screen, closed by a touch.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

	@Test
	@Config(qualifiers = "w400dp-h700dp-xhdpi")
	public void imageIsShownAndATouchClosesIt() throws Exception {
		MediaRows.install();
		Uri uri = Uri.fromFile(MediaRows.add("DCIM/a.png"));
		Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "image/png");
		ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
		// Resolving through the package manager checks the manifest's intent filter, not only that
		// the activity can be built.
		assertEquals(ImageViewActivity.class.getName(),
				activity.getPackageManager().resolveActivity(intent, 0).activityInfo.name);

		WebView web = activity.findViewById(R.id.imageView);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		// The image fills the screen's width in density independent pixels.
		assertTrue(html, html.contains("<img src=\"" + uri + "\" width=\"400\""));

		assertFalse(activity.isFinishing());
		// A single ACTION_DOWN at (10, 10) is enough; no ACTION_UP is sent.
		web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(activity.isFinishing());
	}
}
