package independenceday.lockscreen.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import unnamed.AppUtils;

/**
 * Forgotten passcode: the security answer saved by QuestionActivity (compared ignoring case) sets
 * "resetPasscode" and reopens the saved theme's lock screen with its reset extra, where the next
 * four digits become the new passcode.
 */
public class ForgateAndResetPassword extends Activity {
	/**
	 * The reset extra each theme reads, in "lock_theme" order.
	 */
	public static final String[] resetExtras = { "isFromReset_round_reset",
			"isFromReset_without_round_reset", "isfromreset_newface", "isfromreset_heart",
			"isfromreset_round_round", "tile_from_reset", "theme_7", "theme_8", "theme_9",
			"theme_10" };

	public SharedPreferences prefs;
	public EditText answerField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgate_and_reset_password);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		answerField = (EditText) findViewById(R.id.forgot_answer);
		findViewById(R.id.forgot_check).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				checkAnswer();
			}
		});
	}

	public void checkAnswer() {
		String answer = answerField.getText().toString().trim();
		// A blank or whitespace-only answer is refused before any comparison.
		if (answer.equalsIgnoreCase("")) {
			AppUtils.showToast(this, "Please Enter Answer First", Toast.LENGTH_LONG);
			return;
		}
		if (!answer.equalsIgnoreCase(prefs.getString("answer", "default"))) {
			AppUtils.showToast(this, "Wrong Answer!", Toast.LENGTH_LONG);
			return;
		}
		// commit() writes before returning, so the lock screen started below already sees
		// resetPasscode.
		prefs.edit().putBoolean("resetPasscode", true).commit();
		int theme = prefs.getInt("lock_theme", 0);
		// "lock_theme" indexes both Setting.lockActivities and resetExtras, so the two arrays must
		// keep the same order and length.
		Intent intent = new Intent(this, Setting.lockActivities[theme]);
		intent.putExtra(resetExtras[theme], true);
		intent.putExtra("doOpenAct", true);
		AppUtils.showToast(this, "Enter Your New Password", Toast.LENGTH_LONG);
		startActivity(intent);
		finish();
	}
}
