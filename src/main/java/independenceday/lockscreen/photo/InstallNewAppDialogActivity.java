package independenceday.lockscreen.photo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import applock.suport.act.MyAppLockService;

import unnamed.AppLockDbHelper;

/**
 * Asks whether a newly installed app (extra "packName", sent by AppInstallReciever) should be
 * locked; "Lock" marks it locked in the database and starts the app-lock monitor.
 */
public class InstallNewAppDialogActivity extends Activity implements View.OnClickListener {

    public String packageName;
    public AppLockDbHelper appDb;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.install_new_app_dialog);
        appDb = new AppLockDbHelper(this);
        packageName = getIntent().getStringExtra("packName");
        String label = packageName;
        try {
            PackageManager pm = getPackageManager();
            // getApplicationInfo throws for a package it can't find; the catch then keeps the
            // package name as the label.
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            // Not readable: the package name stands for the app.
        }
        ((TextView) findViewById(R.id.new_app_text)).setText(getString(R.string.new_app_lock_question, label));
        findViewById(R.id.new_app_lock).setOnClickListener(this);
        findViewById(R.id.new_app_skip).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Without a package name, both buttons only close the dialog.
        if (view.getId() == R.id.new_app_lock && packageName != null) {
            appDb.setLocked(packageName, true);
            // If the monitor is already running, startService only delivers one more start command
            // to it.
            startService(new Intent(this, MyAppLockService.class));
        }
        finish();
    }
}
