package com.garlatro.ads;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short messages to the user.
 */
public class MessageUtils {
	/**
	 * Shows the text as a Toast; kind is the Toast length (0 is Toast.LENGTH_SHORT).
	 */
	public static void show(String text, Context ctx, int kind) {
		Toast.makeText(ctx, text, kind).show();
	}
}
