/*
 * On a dialog click, checks whether the owner's permissionName is granted for its context. If it
 * is not, it asks UpgradeActivity to request the permission; otherwise it continues with
 * onAccountPermissionGranted.
 */
package com.garlatro.ads;

import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

class PermissionDialogClickListener implements DialogInterface.OnClickListener {
	final UpgradeActivity owner;

	PermissionDialogClickListener(final UpgradeActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		if (ActivityCompat.checkSelfPermission(owner.context, owner.permissionName) != PackageManager.PERMISSION_GRANTED)
			owner.requestAccountPermission();
		else owner.onAccountPermissionGranted();
	}
}
