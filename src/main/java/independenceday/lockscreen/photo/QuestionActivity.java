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
 * Last step of setting a passcode: the lock screen passes the confirmed PIN as "pwd". Saving an
 * answer stores it as "answer" (checked by the forgot-password screens) together with the PIN as
 * "password"; with "doOpenAct" the main screen opens next.
 */
public class QuestionActivity extends Activity {
	public String pwd;
	public boolean doOpenAct;
	public EditText answerField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_question);
		pwd = getIntent().getStringExtra("pwd");
		// doOpenAct defaults to true, so callers that omit it land on the main screen.
		doOpenAct = getIntent().getBooleanExtra("doOpenAct", true);
		answerField = (EditText) findViewById(R.id.question_answer);
		findViewById(R.id.question_done).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				saveAnswer();
			}
		});
	}

	public void saveAnswer() {
		String answer = answerField.getText().toString().trim();
		if (answer.isEmpty()) {
			AppUtils.showToast(this, "Please Enter Answer First", Toast.LENGTH_LONG);
			return;
		}
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
		// The PIN and the answer are committed together, so a saved answer always comes with its
		// PIN.
		editor.putString("password", pwd);
		editor.putString("answer", answer);
		editor.commit();
		AppUtils.showToast(this, "Password Saved", Toast.LENGTH_LONG);
		if (doOpenAct) {
			startActivity(new Intent(getApplicationContext(), WhatsAppFakeMainActivity.class));
		}
		// RESULT_OK tells the caller the passcode setup is done. Backing out leaves it canceled,
		// with nothing saved.
		setResult(RESULT_OK);
		finish();
	}
}
