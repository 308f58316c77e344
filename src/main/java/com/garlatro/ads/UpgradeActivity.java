package com.garlatro.ads;

import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.common.AccountPicker;
import com.garlatro.R;
import com.garlatro.billing.core.BillingManager;
import com.garlatro.billing.core.ProductType;
import com.garlatro.billing.core.PurchaseListener;
import com.garlatro.billing.core.SkuListener;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class UpgradeActivity extends BaseActivity {

	/** The billing manager */
	protected BillingManager billing;

	protected boolean foreverEnabled=true;
	protected boolean monthlyEnabled=false;
	protected boolean yearlyEnabled=false;
	
	String foreverKey;
	String monthlyKey;
	String yearlyKey;
	
	String permissionName;

	
	private Map productTypes=new LinkedHashMap();
	PurchaseListener purchaseListener=new ActionCallback(this);
	SkuListener skuListener=new ToggleCallback(this);
	private String keySuffix;
	
	public static boolean isBillingAvailable(){
		return BillingManager.isAvailable();
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		permissionName=getString(AdResourceIds.APGA);
		// The three product keys share one prefix built from single-character resources.
		// monthlyKey and yearlyKey are foreverKey plus the sc5 separator and one more resource.
		foreverKey=getString(AdResourceIds.r)+getString(AdResourceIds.e)+getString(AdResourceIds.m)+getString(AdResourceIds.o)+getString(AdResourceIds.v)+getString(AdResourceIds.e)+getString(AdResourceIds.sc5)+getString(AdResourceIds.a)+getString(AdResourceIds.d)+getString(AdResourceIds.s);
		monthlyKey=getString(AdResourceIds.r)+getString(AdResourceIds.e)+getString(AdResourceIds.m)+getString(AdResourceIds.o)+getString(AdResourceIds.v)+getString(AdResourceIds.e)+getString(AdResourceIds.sc5)+getString(AdResourceIds.a)+getString(AdResourceIds.d)+getString(AdResourceIds.s)+getString(AdResourceIds.sc5)+getString(AdResourceIds.m);
		yearlyKey=getString(AdResourceIds.r)+getString(AdResourceIds.e)+getString(AdResourceIds.m)+getString(AdResourceIds.o)+getString(AdResourceIds.v)+getString(AdResourceIds.e)+getString(AdResourceIds.sc5)+getString(AdResourceIds.a)+getString(AdResourceIds.d)+getString(AdResourceIds.s)+getString(AdResourceIds.sc5)+getString(AdResourceIds.y);
		// keySuffix also starts with sc5. A stored price is read under product key + keySuffix,
		// while the owned flag is read under the bare product key.
		keySuffix=getString(AdResourceIds.sc5)+getString(AdResourceIds.p)+getString(AdResourceIds.r)+getString(AdResourceIds.i)+getString(AdResourceIds.c)+getString(AdResourceIds.e);
		// Keys go in the order monthly, yearly, forever, and the LinkedHashMap keeps that order.
		// The flags are read only here, so a subclass must set them before super.onCreate runs.
		if (monthlyEnabled ){
			productTypes.put(monthlyKey, ProductType.SUBSCRIPTION);
		}
		if (yearlyEnabled ){
			productTypes.put(yearlyKey, ProductType.SUBSCRIPTION);
		}
		if (foreverEnabled ){
			productTypes.put(foreverKey, ProductType.MANAGED);
		}
		// billing stays null when no product is enabled.
		if (foreverEnabled ||monthlyEnabled ||yearlyEnabled){
			billing=new BillingManager(this,purchaseListener, skuListener,productTypes, hasAccountPermission());
			billing.setup(getBillingKey());
		}
	}
		
	void setUpgradeButtonEnabled(boolean enabled) {
		if (showUpgradeButton && upgradeButton!=null) {
			upgradeButton.setEnabled(!enabled);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
    	if (showUpgradeButton && ! isBillingAvailable() && ! hideUpgradeButton && upgradeButton!=null) {    		
    		upgradeButton.setOnClickListener(new MenuClickListener(this));
    		upgradeButton.setVisibility(View.VISIBLE);
    	}
	}
	
	void onAccountPermissionGranted() {
		onPermissionGranted();
	}
	
	private String readStringPref(String k) {
		return getPreferences(Context.MODE_PRIVATE).getString(k,"");
	}

	private boolean readBooleanPref(String k) {
		return getPreferences(Context.MODE_PRIVATE).getBoolean(k,false);
	}
	
	/**
	 * Do upgrade.
	 *
	 * @param item the item
	 */
	public void startUpgrade(MenuItem item) {
		if (ensureAccountPermission()) {
			// permission given
			List<String> email=billing.getAccounts();
			// Exactly one non-empty account skips the picker. Zero accounts, several accounts, or
			// a null or blank name all open the picker instead.
			if (!email.isEmpty() && email.size() <=1 && email.get(0)!=null && !"".equals(email.get(0))){
				// only one account found
				final String account= email.get(0).toString();
				// purchase always receives the account name reversed, on this path and in
				// onActivityResult.
				purchase(new StringBuilder(account).reverse().toString());
			}else{
				try {
					// open dialog for account picking
					Intent intent = AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, false, null, null,null, null);
					// Request code 999 is matched in onActivityResult to continue with the picked
					// account.
					startActivityForResult(intent, 999);
				} catch (ActivityNotFoundException e) {
					showMessage(getString(AdResourceIds.error_message_01), errorTitle);
				}

			}
		}
	}
	
    private void purchase(final String account) {
        // With a single product there is no choice, so the purchase starts directly, with the
        // subscription flag taken from its ProductType.
        if (productTypes.size()==1){
            boolean s;
            final String key=((String[])productTypes.keySet().toArray(new String[0]))[0];
            switch ((ProductType)productTypes.get(key)) {
                case SUBSCRIPTION: s=true; break;
                case MANAGED: s=false; break;
                default: s=false;
            }
 	    	billing.purchase(account, s,key, null, null);
        }else{
            View layout=LayoutInflater.from(UpgradeActivity.this).inflate(R.layout.upgrage,null);
            AlertDialog builder=new AlertDialog.Builder(UpgradeActivity.this).setTitle(AdResourceIds.upgrade_dialog_title).setView(layout).create();
            RadioGroup radios=(RadioGroup)layout.findViewById(R.id.radioGroupUpgrade);
            RadioButton forverRadio=(RadioButton)layout.findViewById(R.id.radioButtonForever);
            RadioButton yearlyRadio=(RadioButton)layout.findViewById(R.id.radioButtonYearly);
            RadioButton monthlyRadio=(RadioButton)layout.findViewById(R.id.radioButtonMonthly);
            // A price that has not been stored reads as "", so the label then shows empty
            // parentheses.
            forverRadio.setText(forverRadio.getText()+" ( "+readStringPref(foreverKey+keySuffix)+" ) ");
            yearlyRadio.setText(yearlyRadio.getText()+" ( "+readStringPref(yearlyKey+keySuffix)+" ) ");
            monthlyRadio.setText(monthlyRadio.getText()+" ( "+readStringPref(monthlyKey+keySuffix)+" ) ");            
            // A disabled product's radio is hidden. An enabled one already recorded as owned stays
            // visible but cannot be selected.
            if (foreverEnabled){
                if (readBooleanPref(foreverKey)){
                    forverRadio.setEnabled(false);
                }
            }else{
                forverRadio.setVisibility(View.GONE);
            }
            if (yearlyEnabled){
                if (readBooleanPref(yearlyKey)){
                    yearlyRadio.setEnabled(false);
                }
            }else{
                yearlyRadio.setVisibility(View.GONE);
            }
            if (monthlyEnabled){
                if (readBooleanPref(monthlyKey)){
                    monthlyRadio.setEnabled(false);
                }
            }else{
                monthlyRadio.setVisibility(View.GONE);
            }
            builder.setButton(DialogInterface.BUTTON_POSITIVE, getString(AdResourceIds.dialog_ok), 
            		new UpgradeDialogClickListener(UpgradeActivity.this, radios,
        			forverRadio, account, yearlyRadio, monthlyRadio));
            builder.setButton(DialogInterface.BUTTON_NEGATIVE, getString(AdResourceIds.dialog_cancel), new NoOpDialogClickListener(this));
            builder.setCancelable(true);
            builder.show();
 	    }
    }
	
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
    	boolean result = super.onPrepareOptionsMenu(menu);
    	boolean upgrade=false;
    	if (foreverEnabled || monthlyEnabled || yearlyEnabled){
            // Menu item 100 is present only while the forever product is not recorded as owned.
            // upgrade is true only when this call added or removed it.
            if (readBooleanPref(foreverKey)){
                if (menu.findItem(100)!=null){
                    menu.removeItem(100);
                    upgrade=true;
                }
            }else{
                if (menu.findItem(100)==null){
                    menu.add(0, 100, 100, AdResourceIds.upgrade_button);
                    upgrade=true;
                }
            }	        
	    }
    	// Returns true if the superclass asked for the menu or this call changed it.
    	result=(result?result:upgrade);
        return result;
    }

    /*
     * Called when an option menu item has been selected by the user
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        case 100: // upgrade
        	startUpgrade(item);
        	return true;
        default:
        	return super.onOptionsItemSelected(item);
        }    
    }

    @Override
    public void onDestroy() {
        if (billing != null) {
        	billing.dispose();
        	billing = null;
        }
        super.onDestroy();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is handled here, and the same result is still offered to the billing
        // helper below.
        if (requestCode == 999 && resultCode==Activity.RESULT_OK){
        	final String account=data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        	purchase(new StringBuilder(account).reverse().toString());
        }
    	
    	if (billing!=null){
            // When billing exists but has no helper, super.onActivityResult is not called.
            if (billing.helper == null) return;
            // Results consumed by the helper, or arriving after it is disposed, are not passed to
            // super.
            if (billing.helper.disposed || billing.helper.handleActivityResult(requestCode, resultCode, data)) {    	    
            }
            else {
                super.onActivityResult(requestCode, resultCode, data);
            }
    	}else{
        	super.onActivityResult(requestCode, resultCode, data);
    	}
    }

    private static final int RC_REQUEST_PERMISSION = 0;
    
	void requestAccountPermission() {
		ActivityCompat.requestPermissions(this, new String[] { permissionName },
				RC_REQUEST_PERMISSION);
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode,
			String permissions[], int[] grantResults) {
		switch (requestCode) {
		case RC_REQUEST_PERMISSION:
			// An empty grantResults, as when the request is interrupted, counts as a denial and
			// shows the explanation dialog again.
			if (grantResults.length == 1
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				onAccountPermissionGranted();
			} else {
				showPermissionDialog();
			}
			break;
		default:
			super.onRequestPermissionsResult(requestCode, permissions,
					grantResults);
		}
	};

	protected boolean ensureAccountPermission() {
		boolean a;
		// Without the permission this shows the dialog and returns false, so callers must not
		// proceed. The grant arrives later through onRequestPermissionsResult.
		if (!hasAccountPermission()) {
			showPermissionDialog();
			a = false;
		} else {
			a = true;
		}
		return a;
	}

	/**
	 * @see UpgradeActivity.ensureAccountPermission
	 */
	private boolean hasAccountPermission() {
		return ActivityCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED;
	}
	
	private void showPermissionDialog() {
		AlertDialog.Builder builder=new AlertDialog.Builder(this).setTitle(AdResourceIds.attention).setMessage(AdResourceIds.crp_dialog_message).setPositiveButton(AdResourceIds.dialog_ok, new PermissionDialogClickListener(this));
		// Not cancelable, so the dialog closes only through its OK button listener.
		builder.setCancelable(false);
		builder.show();
	}
}
