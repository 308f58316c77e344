/*
 * Shows one image full screen by loading a small HTML page into a WebView, with an img tag
 * pointing at the intent's data URI and sized to the screen width in density-independent pixels.
 * Any touch on the activity or the WebView finishes it, and errors during setup are shown in a
 * message dialog.
 */
package com.garlatro.galleryPro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.garlatro.R;
import com.garlatro.utils.DialogUtil;
import com.garlatro.utils.ScreenUtil;

public class ImageViewActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        try {
            super.onCreate(savedInstanceState);

            final Uri uri = this.getIntent().getData();
            int screenWidth = ScreenUtil.getScreenWidth(this);
            int screenHeight = ScreenUtil.getScreenHeight(this);
            float screenDensity = ScreenUtil.getDensity(this);

            // Screen rotated
            Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            final int rotation = display.getRotation();

            // In a 90 or 270 degree rotation the height value is used as the width.
            if (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) {
                screenWidth = screenHeight;
            }
            // Compound division on an int truncates: 1080 pixels at density 3.0 gives 360.
            screenWidth /= screenDensity;

            // The URI is HTML-escaped before it goes into the src attribute.
            String html = "<html><body style=\"margin: 0; padding: 0; text-align: center; vertical-align: center;\"><center><img src=\"" + TextUtils.htmlEncode(uri.toString()) + "\" width=\"" + screenWidth + "\" /></center></body></html>";

            this.setContentView(R.layout.activity_image);
            final WebView imageView = (WebView) findViewById(R.id.imageView);
            imageView.setBackgroundColor(Color.BLACK);

            imageView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
            imageView.setOnTouchListener(new CloseOnTouchListener(this));
        } catch (Throwable t) {
            DialogUtil.showMessage(t.getMessage(), this);
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        finish();
        return true;
    }
}
