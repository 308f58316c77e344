/*
 * Handles the upgrade dialog's click by reading which of three radio buttons is checked and
 * starting the matching purchase through the owner's billing object. Every choice uses the same
 * productId. The choices differ only in the flag and key passed: foreverKey with false, yearlyKey
 * and monthlyKey with true.
 */
package com.garlatro.ads;

import android.content.DialogInterface;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class UpgradeDialogClickListener implements DialogInterface.OnClickListener {
	final UpgradeActivity owner;
	final RadioGroup radioGroup;
	final RadioButton firstRadioButton, secondRadioButton, thirdRadioButton;
	final String productId;

	/**
	 * The product id comes between the first and second radio buttons in this parameter list, so
	 * callers must pass the arguments in exactly this order.
	 */
	UpgradeDialogClickListener(final UpgradeActivity owner, final RadioGroup radioGroup, final RadioButton radioButton1, final String oid, final RadioButton radioButton2, final RadioButton radioButton3) {
		this.owner = owner;
		this.radioGroup = radioGroup;
		this.firstRadioButton = radioButton1;
		this.productId = oid;
		this.secondRadioButton = radioButton2;
		this.thirdRadioButton = radioButton3;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// getCheckedRadioButtonId returns -1 when nothing is checked; that matches none of the
		// three buttons and falls through to the message branch.
		final int checkedBtn = radioGroup.getCheckedRadioButtonId();
		if (checkedBtn == firstRadioButton.getId()) {
			owner.billing.purchase(productId, false, owner.foreverKey, null, null);
		} else if (checkedBtn == secondRadioButton.getId()) {
			owner.billing.purchase(productId, true, owner.yearlyKey, null, null);
		} else if (checkedBtn == thirdRadioButton.getId()) {
			owner.billing.purchase(productId, true, owner.monthlyKey, null, null);
		} else {
			// No purchase starts: the upgrade_dialog_no_select_msg text is shown through
			// MessageUtils instead.
			MessageUtils.show(owner.getString(AdResourceIds.upgrade_dialog_no_select_msg), owner.context, 0);
		}
	}
}
