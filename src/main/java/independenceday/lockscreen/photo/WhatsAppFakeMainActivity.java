/*
 * Main screen of the lock app. A toggle switches between the home-lock service and the app-lock
 * service, and the choice is saved in the default shared preferences under TBHOMELOCK_CHECK; three
 * image buttons open settings, passcode and theme screens and each tries to show a loaded
 * interstitial. onCreate also writes up to ten downscaled JPEG backgrounds from the "set" asset
 * folder, and starts an interstitial and a native ad request. onResume builds a Facebook
 * interstitial and schedules delayedAdRunnable. onPause and onDestroy set and clear the
 * "lockScreen" preference flag.
 */
package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import applock.suport.act.MyAppLockService;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.internal.ads.zzadx;

import independenceday.lockscreen.photo.Splash_activity.Second_Start_Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import unnamed.AdLoader;
import unnamed.AdRequest;
import unnamed.InterstitialAdHelper;
import unnamed.ContentAdListenerFactory;
import unnamed.NativeAdOptionsBuilder;
import unnamed.BitmapUtils;
import unnamed.UnifiedAdListenerAdapter;
import unnamed.NativeAdOptions;
import unnamed.NativeContentAd;
import unnamed.LockStateHelper;
import unnamed.DelayedAdRunnable;
import unnamed.NativeAdImage;
import unnamed.ContentAdListenerAdapter;
import unnamed.InterstitialListener2;
import unnamed.ActivityBridge;
import unnamed.ContentAdListener;
import unnamed.UnifiedAdListener;
import unnamed.AdsRegistry;
import unnamed.AppUtils;
import unnamed.AdLoaderCore;
import unnamed.NativeContentAdImpl;
import unnamed.SharedState;
import unnamed.BaseNativeAd;

public class WhatsAppFakeMainActivity extends Activity implements
		CompoundButton.OnCheckedChangeListener, View.OnClickListener {

	/**
	 * Preference key for the toggle state; it is read in onCreate and written by the toggle's
	 * click handler.
	 */
	private static final String TBHOMELOCK_CHECK = "tbHomeLock_check";

	@Override
	public void onBackPressed() {
		// super.onBackPressed already finishes this activity; the lines after it still run, so the
		// back key always leads to Second_Start_Activity.
		super.onBackPressed();
		Intent intent = new Intent(WhatsAppFakeMainActivity.this,
				Second_Start_Activity.class);
		startActivity(intent);
		this.finish();
	}

	/**
	 * Posted on handler 3000 ms after each onResume; handler is created with the activity, on the
	 * thread that built it.
	 */
	public Runnable delayedAdRunnable = new DelayedAdRunnable(this);

	/**
	 * Assigned near the end of onCreate. Every click handler and lifecycle method that writes
	 * preferences depends on onCreate having reached that point.
	 */
	public SharedPreferences.Editor prefsEditor;
	public Handler handler = new Handler();

	public SharedPreferences prefs;

	/**
	 * Must run after setContentView, because every findViewById here reads the inflated
	 * main_activity layout.
	 */
	@SuppressWarnings({ "deprecation" })
	public final void setupClickListeners() {
		tbHomeLock = (ToggleButton) findViewById(R.id.tbHomeLock);
		// The handler branches on the homeLock field, not on the toggle's own checked state. The
		// saved preference is flipped in step with the field, so the next click takes the other
		// branch.
		tbHomeLock.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (homeLock) {
					// Turning home lock off starts the app-lock service and stops the home-lock
					// service. The locked-app state is then reloaded into SharedState.lockedApps
					// before MyAppLockService.isLocked is set.
					startService(new Intent(WhatsAppFakeMainActivity.this,
							MyAppLockService.class));
					stopService(new Intent(WhatsAppFakeMainActivity.this,
							MyHomeLockService.class));
					SharedState.lockedApps = new LockStateHelper(
							WhatsAppFakeMainActivity.this.getApplicationContext()).loadLockState();
					MyAppLockService.isLocked = true;

					// commit writes synchronously, so the new value is on disk before homeLock
					// changes in memory.
					prefsEditor.putBoolean(TBHOMELOCK_CHECK, false);
					prefsEditor.commit();
					homeLock = false;
				} else {
					// Turning home lock on leaves the app-lock service running if it already is;
					// only the home-lock service is started here.
					startService(new Intent(WhatsAppFakeMainActivity.this,
							MyHomeLockService.class));
					prefsEditor.putBoolean(TBHOMELOCK_CHECK, true);
					prefsEditor.commit();
					homeLock = true;
					// Resets the "CkeckHomeLock" counter to 0 each time home lock is switched on.
					prefsEditor.putInt("CkeckHomeLock", 0);
					prefsEditor.commit();
				}

			}
		});

		settingsButton = (ImageView) findViewById(R.id.setting1);
		settingsButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Each of the three buttons first starts its target screen and then calls
				// showAdIfLoaded, so the interstitial shows only when one has already finished
				// loading.
				AppUtils.startActivity(WhatsAppFakeMainActivity.this,
						Setting.class);
				showAdIfLoaded(WhatsAppFakeMainActivity.this);
			}
		});
		passcodeButton = (ImageView) findViewById(R.id.Set_Passcode);
		passcodeButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppUtils.startActivity(WhatsAppFakeMainActivity.this,
						Start_Activity.class);
				showAdIfLoaded(WhatsAppFakeMainActivity.this);
			}
		});
		lockThemes = (ImageView) findViewById(R.id.rv_lock_themes);
		lockThemes.setOnClickListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			public void onClick(View view) {
				Intent intent = new Intent(WhatsAppFakeMainActivity.this,
						LockThemesActivity.class);
				// CLEAR_TASK with NEW_TASK-less launch is passed as given; together with CLEAR_TOP
				// it asks the system to clear the existing task before LockThemesActivity starts.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				showAdIfLoaded(WhatsAppFakeMainActivity.this);
			}
		});
	}

	/**
	 * Static so that outside classes can reach the private flow. It is a no-op when the wrapper is
	 * still null (before onCreate) or the ad has not loaded.
	 */
	public static void showAdIfLoaded(WhatsAppFakeMainActivity activity) {
		InterstitialAdHelper interstitialAdHelper = activity.interstitialAdWrapper;
		if (interstitialAdHelper != null && interstitialAdHelper.isLoaded()) {
			activity.interstitialAdWrapper.adManager.show();
		}
	}

	/**
	 * Paired with onDestroy, which writes false to the same key. onPause calls this on every
	 * pause.
	 */
	public void setLockScreenFlag() {
		prefsEditor.putBoolean("lockScreen", true);
		prefsEditor.commit();
	}

	/**
	 * Dereferences interstitialAdWrapper directly, so createInterstitialAd must run first, as
	 * onCreate does.
	 */
	public final void loadInterstitialAd() {
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdWrapper.adManager.loadAd(adRequest.requestData);
	}

	/**
	 * Builds a native ad loader in steps. Each step that can throw RemoteException is caught and
	 * logged, and the build goes on, so a failed listener or options step still lets the request
	 * proceed.
	 */
	public final void loadNativeAd() {
		String adUnitId = getString(R.string.Ad_mob_native_advance);
		BitmapUtils.checkNotNull(this, "context cannot be null");
		// The loader comes from the shared registry and is keyed by the native ad unit id from
		// string resources.
		AdLoaderCore adLoaderCore = AdsRegistry.instance.adLoaderFactory.newAdLoader(this, adUnitId, new ContentAdListenerFactory());

		ContentAdListener contentAdListener = new ContentAdListener(this);
		try {
			adLoaderCore.setContentAdListener(new ContentAdListenerAdapter(contentAdListener));
		} catch (RemoteException e) {
			BitmapUtils.logWarning("Failed to add content ad listener", e);
		}
		NativeAdOptionsBuilder.Builder builder = new NativeAdOptionsBuilder.Builder();
		// This options object is used as the video options of the native ad options built below.
		NativeAdOptionsBuilder adOptions = new NativeAdOptionsBuilder(builder, null);
		NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
		nativeAdOptionsBuilder.videoOptions = adOptions;
		NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
		try {
			adLoaderCore.setNativeAdOptions(new zzadx(nativeAdOptions));
		} catch (RemoteException e) {
			BitmapUtils.logWarning("Failed to specify native ad options", e);
		}
		UnifiedAdListener unifiedAdListener = new UnifiedAdListener(this);
		try {
			adLoaderCore.setAdListener(new UnifiedAdListenerAdapter(unifiedAdListener));
		} catch (RemoteException e) {
			BitmapUtils.logWarning("Failed to set AdListener.", e);
		}
		// Stays null if building the AdLoader throws; in that case no request is sent and the
		// method returns quietly.
		AdLoader adLoader = null;
		try {
			adLoader = new AdLoader(this, adLoaderCore.getAdLoader());
		} catch (RemoteException e) {
			BitmapUtils.logError("Failed to build AdLoader.", e);
		}
		AdRequest adRequest = new AdRequest.Builder().build();
		if (adLoader != null) {
			adLoader.loadAd(adRequest);
		}

	}

	/**
	 * Creates a fresh wrapper each time it is called. Its listener is an ActivityBridge bound to
	 * this activity, and its ad unit comes from R.string.interstitial_full_screen.
	 */
	public final InterstitialAdHelper createInterstitialAd() {
		InterstitialAdHelper interstitialAdWrapper = new InterstitialAdHelper(
				this);
		interstitialAdWrapper
				.setAdUnitId(getString(R.string.interstitial_full_screen));
		interstitialAdWrapper.setAdListener(new ActivityBridge(this));
		return interstitialAdWrapper;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		buttonView.getId();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}

	}

	@SuppressLint({ "ClickableViewAccessibility", "WrongThread" })
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on and hides the status bar while this activity is in front; both flags
		// are set before the layout is inflated.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.main_activity);
		// Listeners are wired before the ad calls and before prefs exist; clicks cannot arrive
		// until onCreate returns, and by then prefsEditor has been assigned.
		setupClickListeners();
		// Order matters: loadInterstitialAd reads the field that this line sets.
		interstitialAdWrapper = this.createInterstitialAd();
		loadInterstitialAd();
		loadNativeAd();

		// Bundled backgrounds are copied once, scaled to the screen, into the app's folder
		File file = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background"));

		// mkdirs also creates missing parent folders; if it fails, the later FileOutputStream
		// calls throw and are caught.
		if (!file.exists()) {
			file.mkdirs();
		}

		// file2 through file11 are lock0_bg.jpg through lock9_bg.jpg. Each block below fills
		// lockK_bg.jpg from entry K of getAssets().list("set") and runs only while that file is
		// missing, so a deleted file is rebuilt alone on the next onCreate.
		File file2 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock0_bg.jpg"));
		File file3 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock1_bg.jpg"));
		File file4 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock2_bg.jpg"));
		File file5 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock3_bg.jpg"));
		File file6 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock4_bg.jpg"));
		File file7 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock5_bg.jpg"));
		File file8 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock6_bg.jpg"));
		File file9 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock7_bg.jpg"));
		File file10 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock8_bg.jpg"));
		File file11 = new File(AppUtils.buildPath(new StringBuilder(),
				"/Android/data/", this, "/Background/lock9_bg.jpg"));
		// The "set" asset folder must list at least ten entries. An index past its end throws
		// ArrayIndexOutOfBoundsException, which the IOException catch does not cover.
		if (!file2.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				// The decode happens in two passes. First the bounds are read, then the image is
				// decoded with a sample size fitted to the screen, which keeps large assets from
				// being decoded at full size.
				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[0]);
				// With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
				// returns no bitmap; the Rect receives padding.
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				// The target is the screen width and the screen height minus 100 px. On a
				// 1080x1920 screen the helper gets 1080x1820; if it returns 2, a 2160x3840 asset
				// decodes at 1080x1920.
				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				// The first stream was consumed by the bounds pass, so the asset is opened again
				// for the real decode.
				isr = getAssets().open("set/" + getAssets().list("set")[0]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				// The decoded bitmap is written as JPEG at quality 70. If decodeStream could not
				// decode the asset and returned null, this call throws outside the catch.
				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file2));

			} catch (IOException e) {
			}

		}
		// Same two-pass decode as above, writing lock1_bg.jpg from the second listed asset.
		if (!file3.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[1]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[1]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file3));

			} catch (IOException e) {
			}
		}

		// Same steps for lock2_bg.jpg from the third listed asset.
		if (!file4.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[2]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[2]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file4));

			} catch (IOException e) {
			}

		}
		// Same steps for lock3_bg.jpg from the fourth listed asset.
		if (!file5.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[3]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[3]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file5));

			} catch (IOException e) {
			}

		}
		// Same steps for lock4_bg.jpg from the fifth listed asset.
		if (!file6.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[4]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[4]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file6));

			} catch (IOException e) {
			}

		}
		// Same steps for lock5_bg.jpg from the sixth listed asset.
		if (!file7.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[5]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[5]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file7));

			} catch (IOException e) {
			}

		}
		// Same steps for lock6_bg.jpg from the seventh listed asset.
		if (!file8.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[6]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[6]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file8));

			} catch (IOException e) {
			}

		}
		// Same steps for lock7_bg.jpg from the eighth listed asset.
		if (!file9.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[7]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[7]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file9));

			} catch (IOException e) {
			}

		}
		// Same steps for lock8_bg.jpg from the ninth listed asset.
		if (!file10.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[8]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[8]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file10));

			} catch (IOException e) {
			}

		}
		// Same steps for lock9_bg.jpg from the tenth listed asset.
		if (!file11.exists()) {
			try {
				displayMetrics = new DisplayMetrics();
				getWindowManager().getDefaultDisplay().getMetrics(
						displayMetrics);

				sh = displayMetrics.heightPixels;
				sw = displayMetrics.widthPixels;

				bitmapOptions = new BitmapFactory.Options();
				bitmapOptions.inJustDecodeBounds = true;
				InputStream isr = getAssets().open(
						"set/" + getAssets().list("set")[9]);
				Bitmap imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0,
						0, 0), bitmapOptions);

				bitmapOptions.inSampleSize = BitmapUtils.calculateInSampleSize(bitmapOptions,
						sw, sh - 100);
				bitmapOptions.inJustDecodeBounds = false;
				isr = getAssets().open("set/" + getAssets().list("set")[9]);
				imgData = BitmapFactory.decodeStream(isr, new Rect(0, 0, 0, 0),
						bitmapOptions);

				imgData.compress(Bitmap.CompressFormat.JPEG, 70,
						new FileOutputStream(file11));

			} catch (IOException e) {
			}

		}

		// This local hides the field of the same name. Only sw and sh are taken from it, and they
		// are refreshed even when no background had to be written.
		DisplayMetrics displayMetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(
				displayMetrics);

		sw = displayMetrics.widthPixels;
		sh = displayMetrics.heightPixels;
		prefs = PreferenceManager.getDefaultSharedPreferences(WhatsAppFakeMainActivity.this
				.getApplicationContext());
		prefsEditor = prefs.edit();

		// Defaults to false when the key was never saved, so on first launch home lock shows as
		// off.
		homeLock = prefs.getBoolean(TBHOMELOCK_CHECK, false);

		// setChecked syncs the toggle's look with the saved state; it does not fire the click
		// listener, so no service is started here.
		tbHomeLock.setChecked(homeLock);

	}
	@Override
	public void onDestroy() {
		// System.gc only asks the runtime to collect; it does not force a collection.
		System.gc();
		// Clears the flag that setLockScreenFlag sets on each pause.
		prefsEditor.putBoolean("lockScreen", false);
		prefsEditor.commit();

		super.onDestroy();
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
	@Override
	public void onPause() {

		String ownPackage = getPackageName();
		// getRunningTasks(1) returns at most one task, the top one. get(0) needs at least one task
		// in the list.
		ActivityManager am = (ActivityManager) getApplicationContext()
				.getSystemService(Activity.ACTIVITY_SERVICE);

		String topPackage = am.getRunningTasks(1).get(0).baseActivity
				.getPackageName();

		// A substring test on the package name of the top task's base activity. If another app is
		// in front, finishAffinity closes this activity together with the same-affinity activities
		// below it in the task.
		if (!topPackage.contains(ownPackage)) {
			finishAffinity();

		}

		// Runs on every pause, whatever the toggle state is: the home-lock service is started and
		// the lockScreen flag is set to true.
		startService(new Intent(this, MyHomeLockService.class));
		setLockScreenFlag();

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// When lockButton is set, onCreate is run again with a null bundle. That rebuilds the
		// layout, listeners, ad requests, backgrounds and preference state.
		if (lockButton != null) {
			WhatsAppFakeMainActivity.this.onCreate(null);
		}
		// A new Facebook interstitial is built on every resume from the fb_interstitial_1 string,
		// replacing the previous one in the field.
		interstitialAd = new InterstitialAd(WhatsAppFakeMainActivity.this,getResources().getString(R.string.fb_interstitial_1));
		interstitialAd.setAdListener(new InterstitialListener2(WhatsAppFakeMainActivity.this));

		// load the ad
		interstitialAd.loadAd();
		// delayedAdRunnable runs 3000 ms after each resume.
		handler.postDelayed(delayedAdRunnable, 3000);
	}

	/**
	 * Shows the Facebook interstitial only when it exists and reports it has loaded; otherwise it
	 * does nothing.
	 */
	public static void showInterstitialAd(WhatsAppFakeMainActivity activity) {
		InterstitialAd interstitialAd = activity.interstitialAd;
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			activity.interstitialAd.show();
		}
	}

	/**
	 * Returns null until the first onResume has run.
	 */
	public static InterstitialAd getInterstitialAd(WhatsAppFakeMainActivity activity) {
		return activity.interstitialAd;
	}

	/**
	 * Unlike showAdIfLoaded, this has no null check, so it needs createInterstitialAd to have run
	 * in onCreate.
	 */
	public static void requestInterstitialAd(WhatsAppFakeMainActivity activity) {
		InterstitialAdHelper interstitialAdHelper = activity.interstitialAdWrapper;
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdHelper.adManager.loadAd(adRequest.requestData);
	}

	/**
	 * Static entry point that forwards to populateNativeAdView, letting code outside the class
	 * bind a loaded ad.
	 */
	public static void bindNativeAd(WhatsAppFakeMainActivity activity, NativeContentAd nativeAd,
									NativeContentAdView nativeContentAdView) {
		activity.populateNativeAdView(nativeAd, nativeContentAdView);
	}

	/**
	 * The asset views are registered by id first, so the getters used below return them. The ad
	 * object is attached last, after every asset has been filled in.
	 */
	public final void populateNativeAdView(NativeContentAd nativeAd,
									  NativeContentAdView nativeContentAdView) {

		// Set other ad assets.
		nativeContentAdView.setHeadlineView(nativeContentAdView
				.findViewById(R.id.contentad_headline));
		nativeContentAdView.setImageView(nativeContentAdView
				.findViewById(R.id.contentad_image));
		nativeContentAdView.setBodyView(nativeContentAdView
				.findViewById(R.id.contentad_body));
		nativeContentAdView.setCallToActionView(nativeContentAdView
				.findViewById(R.id.contentad_call_to_action));
		nativeContentAdView.setLogoView(nativeContentAdView
				.findViewById(R.id.contentad_logo));
		nativeContentAdView.setAdvertiserView(nativeContentAdView
				.findViewById(R.id.contentad_advertiser));

		((TextView) nativeContentAdView.getHeadlineView())
				.setText(nativeAd.getHeadline());

		TextView bodyView = (TextView) nativeContentAdView.getBodyView();
		// The cast requires the ad to be a NativeContentAdImpl; any other NativeContentAd type
		// throws ClassCastException.
		NativeContentAdImpl contentAd = (NativeContentAdImpl) nativeAd;
		// Starts as null so that a failed getAdvertiser call leaves the advertiser text empty.
		String advertiser = null;
		String body;
		try {
			// Each text field is read from the ad source separately. A RemoteException leaves that
			// field null and logs it, and the view is still set.
			body = contentAd.source.getBody();
		} catch (RemoteException e) {
			BitmapUtils.logError("", e);
			body = null;
		}
		bodyView.setText(body);

		TextView callToActionView = (TextView) nativeContentAdView.getCallToActionView();
		String callToAction;
		try {
			callToAction = contentAd.source.getCallToAction();
		} catch (RemoteException e) {
			BitmapUtils.logError("", e);
			callToAction = null;
		}
		callToActionView.setText(callToAction);

		TextView advertiserView = (TextView) nativeContentAdView.getAdvertiserView();
		try {
			advertiser = contentAd.source.getAdvertiser();
		} catch (RemoteException e) {
			BitmapUtils.logError("", e);
		}
		advertiserView.setText(advertiser);

		List<BaseNativeAd.Image> images = contentAd.images;
		// Only the first image is shown; with an empty list the image view keeps its layout
		// content.
		if (images.size() > 0) {

			((ImageView) nativeContentAdView.getImageView())
					.setImageDrawable(((NativeAdImage) images.get(0)).drawable);
		}
		NativeAdImage logo = contentAd.logo;
		// INVISIBLE keeps the logo's space in the layout, so the ad's layout does not shift when
		// there is no logo.
		if (logo == null) {
			nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
		} else {
			((ImageView) nativeContentAdView.getLogoView())
					.setImageDrawable(logo.drawable);
			nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
		}

		// Assign native ad object to the native view.
		nativeContentAdView.setNativeAd(nativeAd);
	}

	public ImageView settingsButton;
	public ImageView passcodeButton;

	/**
	 * Screen height and width in pixels from the default display. They are set during the
	 * background copy and again at the end of onCreate.
	 */
	public int sh, sw;

	/**
	 * Read only in onResume, where a non-null value makes it re-run onCreate.
	 */
	public Button lockButton;

	public ImageView lockThemes;

	/**
	 * Scratch objects shared by the ten background-copy blocks; each block replaces both before it
	 * decodes.
	 */
	public DisplayMetrics displayMetrics;
	public BitmapFactory.Options bitmapOptions;
	public ToggleButton tbHomeLock;

	/**
	 * In-memory mirror of the TBHOMELOCK_CHECK preference. It picks which branch the toggle
	 * handler takes.
	 */
	public boolean homeLock;
	/**
	 * The interstitial wrapper created in onCreate and used by the three button handlers and
	 * requestInterstitialAd.
	 */
	public InterstitialAdHelper interstitialAdWrapper;
	/**
	 * The Facebook interstitial rebuilt on each onResume and read by showInterstitialAd and
	 * getInterstitialAd.
	 */
	public com.facebook.ads.InterstitialAd interstitialAd;
}
