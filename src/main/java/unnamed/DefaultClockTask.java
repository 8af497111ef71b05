package unnamed;

import android.os.AsyncTask;

import independenceday.lockscreen.photo.HomeLockService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Brings the lock screen's date, time and AM/PM texts up to the moment the theme's loading has
 * finished, in the formats onCreate uses. The themes that load two tasks run it next to their
 * background task.
 */
public class DefaultClockTask extends AsyncTask<Void, Void, String[]> {

	public final HomeLockService service;

	public DefaultClockTask(HomeLockService service) {
		this.service = service;
	}

	@Override
	public String[] doInBackground(Void... params) {
		Calendar calendar = Calendar.getInstance();
		// One Calendar for all three texts, so date, time and AM/PM agree. "hh" is the 12-hour
		// clock.
		return new String[]{
				new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()).format(calendar.getTime()),
				new SimpleDateFormat("hh:mm").format(calendar.getTime()),
				new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase()};
	}

	@Override
	public void onPostExecute(String[] texts) {
		super.onPostExecute(texts);
		service.textViewDate.setText(texts[0]);
		service.textViewTime.setText(texts[1]);
		service.textViewAM_PM.setText(texts[2]);
	}
}
