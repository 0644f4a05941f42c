/*
 * Lets the user view and store their own number, and starts call detection each time the activity
 * is created. The field is filled from the default shared preferences under "tel", or left empty
 * when nothing is saved, and Save writes the field's current text back under that same key.
 */
package com.selrodex.wheresmynumber;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

/**
 * Shows and saves the user's own number under "tel", the preference ChatHeadService reads, and
 * starts call detection.
 */
public class MainActivity extends Activity {

	private EditText etNo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// Declared final so the anonymous click listener can capture it.
		final SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		etNo = findViewById(R.id.etNo);
		etNo.setText(sharedPref.getString("tel", ""));

		findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty field is stored as an empty string, not removed.
				sharedPref.edit().putString("tel", etNo.getText().toString()).apply();
			}
		});

		// This runs on every onCreate, recreation included; starting a service that is already
		// running does not create a second instance.
		startService(new Intent(this, CallDetectService.class));
	}
}
