// Stand-in for the outside PIN-lock library's PIN screen: sets a PIN the first time, checks it
// later, and keeps only the PIN's SHA-256 hash in its own preferences.
package com.garlatro.pinlocklib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PinLockActivity extends Activity {

    private static final String PREFS = "pinlock";
    private static final String KEY_HASH = "pinHash";

    public TextView prompt;
    public EditText pinField;
    public Button okButton;

    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        prompt = new TextView(this);
        prompt.setText(prefs.contains(KEY_HASH) ? "Enter your PIN" : "Choose a new PIN");
        pinField = new EditText(this);
        pinField.setId(View.generateViewId());
        pinField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        okButton = new Button(this);
        okButton.setId(View.generateViewId());
        okButton.setText("OK");
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit(pinField.getText().toString());
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(prompt);
        layout.addView(pinField);
        layout.addView(okButton);
        setContentView(layout);
    }

    /** Sets the PIN when none is stored, otherwise checks it; a set or matching PIN answers OK. */
    private void submit(String pin) {
        if (pin.isEmpty()) {
            return;
        }
        String hash = hash(pin);
        String stored = prefs.getString(KEY_HASH, null);
        if (stored == null) {
            prefs.edit().putString(KEY_HASH, hash).apply();
        } else if (!stored.equals(hash)) {
            pinField.setText("");
            prompt.setText("Wrong PIN, try again");
            return;
        }
        setResult(RESULT_OK, new Intent(getIntent().getStringExtra(PinLock.EXTRA_ALGORITHM)));
        finish();
    }

    /** SHA-256 of the PIN as lower-case hex. */
    private static String hash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
