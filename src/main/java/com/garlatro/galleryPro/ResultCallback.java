/*
 * Callback that receives a single string result through onResult.
 */
package com.garlatro.galleryPro;

public interface ResultCallback {
	public void onResult(String result);
}
