package independenceday.lockscreen.photo;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevia.lockpattern.LockPatternView;
import com.zenlevia.lockpattern.LockpatternDotView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.CallStateListener;
import unnamed.DefaultClockTask;
import unnamed.DefaultRoundTask;
import unnamed.FaceThemeTask;
import unnamed.HeartThemeSecondTask;
import unnamed.HeartThemeTask;
import unnamed.NewTheme2Task;
import unnamed.NewThemeTask;
import unnamed.NoRoundThemeSecondTask;
import unnamed.NoRoundThemeTask;
import unnamed.RoundRoundSecondTask;
import unnamed.RoundRoundTask;
import unnamed.RoundThemeDateTask;
import unnamed.RoundThemeTask;
import unnamed.ThemeEightSecondTask;
import unnamed.ThemeEightTask;
import unnamed.ThemeSevenSecondTask;
import unnamed.ThemeSevenTask;
import unnamed.ThemeSixSecondTask;
import unnamed.ThemeSixTask;

public class HomeLockService extends Service implements View.OnClickListener, LockPatternView.b, LockpatternDotView.b {
    public static TextView digitKey0;
    public static TextView digitKey9;
    public static TextView digitKey10;
    public static TextView digitKey11;
    public static TextView digitKey1;
    public static TextView digitKey2;
    public static TextView digitKey3;
    public static TextView digitKey4;
    public static TextView digitKey5;
    public static TextView digitKey6;
    public static TextView digitKey7;
    public static TextView digitKey8;
    public static TextView themeImageView1;
    public static TextView themeImageView10;
    public static TextView themeImageView11;
    public static TextView themeImageView12;
    public static TextView themeImageView2;
    public static TextView themeImageView3;
    public static TextView themeImageView4;
    public static TextView themeImageView5;
    public static TextView themeImageView6;
    public static TextView themeImageView7;
    public static TextView themeImageView8;
    public static TextView themeImageView9;
    public static TextView forgotPasswordText;
    public static int lockTheme;
    public DisplayMetrics scaledMetrics;
    public TextView currentPassText;
    public TextView heartEightText;
    public LinearLayout passwordDoneLayout;
    public TextView heartFiveText;
    public EditText lockEditText;
    public TextView heartFourText;
    public TextView heartNineText;
    public TextView heartOneText;
    public SharedPreferences sharedPreferences;
    public TextView heartSevenText;
    public TextView textViewDate;
    public TextView heartSixText;
    public TextView textViewTime;
    public TextView heartThreeText;
    public TextView textViewAM_PM;
    public TextView heartTwoText;
    public TextView heartZeroText;
    public TextView digitKey12;
    public TextView digitKey13;
    public TextView digitKey14;
    public TextView digitKey15;
    public TextView digitKey16;
    public TextView digitKey17;
    public File drawableFile;
    public View lockView;
    public String password;
    public SharedPreferences defaultPrefs;
    public ImageButton backspaceKey;
    public TelephonyManager telephonyManager;
    public ImageButton ibClear;
    public ImageButton ibBackspace;
    public WindowManager windowManager;
    public LayoutInflater mLayoutInflater;
    public CallStateListener callStateListener;
    public LinearLayout dotsLayout;
    public LinearLayout mainLockscreenLayout;
    public LinearLayout forgotPasswordLayout;
    public ImageView backImageView;
    public ImageView resetImageView;
    public EditText editTextanswer;
    public SharedPreferences sharedPreferencesanswer;
    public Button passwordDoneButton;
    public String enteredPassword;
    public ArrayList<String> enteredDigits;

    @Override
    @SuppressLint({"StaticFieldLeak", "WrongConstant"})
    public void onCreate() {
        super.onCreate();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        HomeLockService.lockTheme = defaultPrefs.getInt("lock_theme", 0);
        scaledMetrics = getApplicationContext().getResources().getDisplayMetrics();
        telephonyManager = (TelephonyManager) getSystemService("phone");
        callStateListener = new CallStateListener(this);
        // 32: listen for call state changes
        telephonyManager.listen(callStateListener, 32);
        windowManager = (WindowManager) getSystemService("window");
        new WindowManager.LayoutParams();
        // application overlay from API 26 on, phone window type before
        int windowType = Build.VERSION.SDK_INT >= 26 ? 2038 : 2002;
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, windowType, 1280, -3);
        mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService("layout_inflater");
        int theme = HomeLockService.lockTheme;
        if (theme == 0) {
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            ((ImageView) lockView.findViewById(R.id.setting)).setVisibility(8);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            password = sharedPreferences.getString("password", "");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new RoundThemeTask(this).execute(new Void[0]);
            new RoundThemeDateTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 1) {
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_without_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            password = sharedPreferences.getString("password", "123");
            System.out.println(AppUtils.startBuilder("sdfdsfsdfdsfsdfdsff11111111112222").toString());
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new NoRoundThemeTask(this).execute(new Void[0]);
            new NoRoundThemeSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 2) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.new_face_theme_layout1, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.tzero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.tone);
            TextView twoKey = (TextView) lockView.findViewById(R.id.ttwo);
            TextView threeKey = (TextView) lockView.findViewById(R.id.tthree);
            TextView fourKey = (TextView) lockView.findViewById(R.id.tfour);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.tfive);
            TextView sixKey = (TextView) lockView.findViewById(R.id.tsix);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.tseven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.teight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.tnine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupFaceThemeKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new FaceThemeTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 3) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.heart_layout1, null);
            heartZeroText = (TextView) lockView.findViewById(R.id.zerotxt);
            heartOneText = (TextView) lockView.findViewById(R.id.onetxt);
            heartTwoText = (TextView) lockView.findViewById(R.id.twotxt);
            heartThreeText = (TextView) lockView.findViewById(R.id.threetxt);
            heartFourText = (TextView) lockView.findViewById(R.id.fourtxt);
            heartFiveText = (TextView) lockView.findViewById(R.id.fivetxt);
            heartSixText = (TextView) lockView.findViewById(R.id.sixtxt);
            heartSevenText = (TextView) lockView.findViewById(R.id.seventxt);
            heartEightText = (TextView) lockView.findViewById(R.id.eighttxt);
            heartNineText = (TextView) lockView.findViewById(R.id.ninetxt);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupHeartThemeKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new HeartThemeTask(this).execute(new Void[0]);
            new HeartThemeSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 4) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.round_round_layout1, null);
            heartZeroText = (TextView) lockView.findViewById(R.id.zerotxtr);
            heartOneText = (TextView) lockView.findViewById(R.id.onetxtr);
            heartTwoText = (TextView) lockView.findViewById(R.id.twotxtr);
            heartThreeText = (TextView) lockView.findViewById(R.id.threetxtr);
            heartFourText = (TextView) lockView.findViewById(R.id.fourtxtr);
            heartFiveText = (TextView) lockView.findViewById(R.id.fivetxtr);
            heartSixText = (TextView) lockView.findViewById(R.id.sixtxtr);
            heartSevenText = (TextView) lockView.findViewById(R.id.seventxtr);
            heartEightText = (TextView) lockView.findViewById(R.id.eighttxtr);
            heartNineText = (TextView) lockView.findViewById(R.id.ninetxtr);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupRoundRoundKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new RoundRoundTask(this).execute(new Void[0]);
            new RoundRoundSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 5) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.activity_them6_home, null);
            themeImageView1 = (TextView) lockView.findViewById(R.id.t_1);
            themeImageView2 = (TextView) lockView.findViewById(R.id.imageView2);
            themeImageView3 = (TextView) lockView.findViewById(R.id.imageView3);
            themeImageView4 = (TextView) lockView.findViewById(R.id.imageView4);
            themeImageView5 = (TextView) lockView.findViewById(R.id.imageView5);
            themeImageView6 = (TextView) lockView.findViewById(R.id.imageView6);
            themeImageView7 = (TextView) lockView.findViewById(R.id.ImageView7);
            themeImageView8 = (TextView) lockView.findViewById(R.id.ImageView8);
            themeImageView9 = (TextView) lockView.findViewById(R.id.ImageView9);
            themeImageView10 = (TextView) lockView.findViewById(R.id.ImageView10);
            themeImageView11 = (TextView) lockView.findViewById(R.id.ImageView11);
            themeImageView12 = (TextView) lockView.findViewById(R.id.ImageView12);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupThemeSixKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new ThemeSixTask(this).execute(new Void[0]);
            new ThemeSixSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 6) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.activity_theme7_home, null);
            digitKey0 = (TextView) lockView.findViewById(R.id.textView1);
            digitKey1 = (TextView) lockView.findViewById(R.id.textView2);
            digitKey2 = (TextView) lockView.findViewById(R.id.textView3);
            digitKey3 = (TextView) lockView.findViewById(R.id.textView4);
            digitKey4 = (TextView) lockView.findViewById(R.id.textView5);
            digitKey5 = (TextView) lockView.findViewById(R.id.textView6);
            digitKey6 = (TextView) lockView.findViewById(R.id.textView7);
            digitKey7 = (TextView) lockView.findViewById(R.id.textView8);
            digitKey8 = (TextView) lockView.findViewById(R.id.textView9);
            digitKey9 = (TextView) lockView.findViewById(R.id.textView10);
            digitKey10 = (TextView) lockView.findViewById(R.id.textView11);
            digitKey11 = (TextView) lockView.findViewById(R.id.textView12);
            digitKey12 = (TextView) lockView.findViewById(R.id.textView13);
            digitKey13 = (TextView) lockView.findViewById(R.id.textView14);
            digitKey14 = (TextView) lockView.findViewById(R.id.textView15);
            digitKey15 = (TextView) lockView.findViewById(R.id.textView16);
            digitKey16 = (TextView) lockView.findViewById(R.id.textView17);
            digitKey17 = (TextView) lockView.findViewById(R.id.textView18);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupThemeSevenKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new ThemeSevenTask(this).execute(new Void[0]);
            new ThemeSevenSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 7) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.activity_theme8_home, null);
            digitKey0 = (TextView) lockView.findViewById(R.id.textView1);
            digitKey1 = (TextView) lockView.findViewById(R.id.textView2);
            digitKey2 = (TextView) lockView.findViewById(R.id.textView3);
            digitKey3 = (TextView) lockView.findViewById(R.id.textView4);
            digitKey4 = (TextView) lockView.findViewById(R.id.textView8);
            digitKey5 = (TextView) lockView.findViewById(R.id.textView9);
            digitKey6 = (TextView) lockView.findViewById(R.id.textView10);
            digitKey7 = (TextView) lockView.findViewById(R.id.textView11);
            digitKey8 = (TextView) lockView.findViewById(R.id.textView15);
            digitKey9 = (TextView) lockView.findViewById(R.id.textView16);
            digitKey10 = (TextView) lockView.findViewById(R.id.textView17);
            digitKey11 = (TextView) lockView.findViewById(R.id.textView18);
            digitKey14 = (TextView) lockView.findViewById(R.id.textView15);
            digitKey15 = (TextView) lockView.findViewById(R.id.textView16);
            digitKey16 = (TextView) lockView.findViewById(R.id.textView17);
            digitKey17 = (TextView) lockView.findViewById(R.id.textView18);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupThemeEightKeys(lockView);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new ThemeEightTask(this).execute(new Void[0]);
            new ThemeEightSecondTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 8) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.new_theme_activity_home, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.t_zero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.t_one);
            TextView twoKey = (TextView) lockView.findViewById(R.id.t_two);
            TextView threeKey = (TextView) lockView.findViewById(R.id.t_three);
            TextView fourKey = (TextView) lockView.findViewById(R.id.t_four);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.t_five);
            TextView sixKey = (TextView) lockView.findViewById(R.id.t_six);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.t_seven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.t_eight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.t_nine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupNewThemeKeys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new NewThemeTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else if (theme == 9) {
            defaultPrefs.edit();
            lockView = mLayoutInflater.inflate(R.layout.new_theme2_activty_home, null);
            TextView zeroKey = (TextView) lockView.findViewById(R.id.t_zero);
            TextView oneKey = (TextView) lockView.findViewById(R.id.t_one);
            TextView twoKey = (TextView) lockView.findViewById(R.id.t_two);
            TextView threeKey = (TextView) lockView.findViewById(R.id.t_three);
            TextView fourKey = (TextView) lockView.findViewById(R.id.t_four);
            TextView fiveKey = (TextView) lockView.findViewById(R.id.t_five);
            TextView sixKey = (TextView) lockView.findViewById(R.id.t_six);
            TextView sevenKey = (TextView) lockView.findViewById(R.id.t_seven);
            TextView eightKey = (TextView) lockView.findViewById(R.id.t_eight);
            TextView nineKey = (TextView) lockView.findViewById(R.id.t_nine);
            backspaceKey = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            getAssets();
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            TextView titleView = (TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            sharedPreferences.edit();
            sharedPreferences.getInt("snapshotss", 0);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime()).toUpperCase();
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            password = sharedPreferences.getString("password", "123");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            ibBackspace = (ImageButton) lockView.findViewById(R.id.ib_backspace);
            ibClear = (ImageButton) lockView.findViewById(R.id.ib_clear);
            setupNewTheme2Keys(lockView);
            backspaceKey.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!HomeLockService.this.enteredDigits.isEmpty()) {
                        HomeLockService service = HomeLockService.this;
                        service.enteredPassword = service.enteredPassword.replaceFirst(".$", "");
                        ArrayList<String> digits = HomeLockService.this.enteredDigits;
                        digits.remove(digits.size() - 1);
                        HomeLockService.this.refreshToggles();
                    }
                }
            });
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new NewTheme2Task(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        } else {
            lockView = mLayoutInflater.inflate(R.layout.activity_lockactivity_round1, null);
            defaultPrefs.edit();
            defaultPrefs.getInt("snapshotss", 0);
            Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/AvenirLTStd-Medium.otf");
            ((TextView) lockView.findViewById(R.id.rnd_theme_textview_titlelock))
                    .setTypeface(typeface);
            LinearLayout dateLayout = (LinearLayout) lockView.findViewById(R.id.ll_date);
            textViewTime = (TextView) lockView.findViewById(R.id.rnd_theme_txt_time);
            ((ImageView) lockView.findViewById(R.id.setting)).setVisibility(8);
            textViewAM_PM = (TextView) lockView.findViewById(R.id.rnd_theme_txt_AM_PM);
            textViewDate = (TextView) lockView.findViewById(R.id.rnd_theme_txt_date);
            textViewTime.setTypeface(typeface);
            textViewDate.setTypeface(typeface);
            textViewAM_PM.setTypeface(typeface);
            defaultPrefs.getBoolean("homelock", false);
            TextView dateView = textViewDate;
            Calendar calendar = AppUtils.setDateText(new SimpleDateFormat("EEE, MMMM dd", Locale.getDefault()), dateView);
            String time = new SimpleDateFormat("hh:mm").format(calendar.getTime());
            String amPm = new SimpleDateFormat("aa").format(calendar.getTime());
            textViewTime.setText(time);
            textViewAM_PM.setText(amPm);
            dotsLayout = (LinearLayout) lockView.findViewById(R.id.ll_dots);
            sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            password = sharedPreferences.getString("password", "");
            sharedPreferences.edit();
            lockEditText = (EditText) lockView.findViewById(R.id.lock_editText1);
            lockEditText.setEnabled(false);
            mainLockscreenLayout = (LinearLayout) lockView.findViewById(R.id.main_lockscreen);
            forgotPasswordText = (TextView) lockView.findViewById(R.id.forgotpasstext);
            forgotPasswordLayout = (LinearLayout) lockView.findViewById(R.id.forgotpasslay);
            backImageView = (ImageView) lockView.findViewById(R.id.passlay_back);
            resetImageView = (ImageView) lockView.findViewById(R.id.reset1);
            editTextanswer = (EditText) lockView.findViewById(R.id.answer);
            passwordDoneButton = (Button) lockView.findViewById(R.id.pass_done);
            currentPassText = (TextView) lockView.findViewById(R.id.current_pass);
            passwordDoneLayout = (LinearLayout) lockView.findViewById(R.id.password_done_lay);
            sharedPreferencesanswer = PreferenceManager.getDefaultSharedPreferences(this);
            resetImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.editTextanswer.clearFocus();
                    ((InputMethodManager) HomeLockService.this.getSystemService("input_method"))
                            .hideSoftInputFromWindow(HomeLockService.this.editTextanswer.getWindowToken(), 0);
                    String answer = HomeLockService.this.editTextanswer.getText().toString();
                    if (answer.equalsIgnoreCase("")) {
                        AppUtils.showToast(HomeLockService.this, "Please Enter Answer First", 1);
                        return;
                    }
                    if (!answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        AppUtils.showToast(HomeLockService.this, "Wrong Answer!", 1);
                        return;
                    }
                    if (answer.equalsIgnoreCase(HomeLockService.this.sharedPreferencesanswer.getString("answer", "default"))) {
                        HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                        HomeLockService.this.passwordDoneLayout.setVisibility(0);
                    }
                }
            });
            currentPassText.setText(password);
            passwordDoneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.passwordDoneLayout.setVisibility(8);
                }
            });
            backImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.forgotPasswordLayout.setVisibility(8);
                    HomeLockService.this.mainLockscreenLayout.setVisibility(0);
                }
            });
            forgotPasswordText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HomeLockService.this.mainLockscreenLayout.setVisibility(8);
                    HomeLockService.this.forgotPasswordLayout.setVisibility(0);
                }
            });
            new DefaultRoundTask(this).execute(new Void[0]);
            new DefaultClockTask(this).execute(new Void[0]);
            windowManager.addView(lockView, params);
        }
    }
}
