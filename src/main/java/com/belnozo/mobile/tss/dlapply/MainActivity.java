/*
 * Runs once on launch: if external storage is mounted and a config.dxu file sits at its root, it
 * sends an APPLY_SETTINGS broadcast carrying that path through an am shell command and waits for
 * it to end, then logs, shows a toast and finishes. Every other outcome, such as a missing file, a
 * thrown exception, or storage that is read-only or not mounted, also ends with a log line, a
 * toast and finish().
 */
package com.belnozo.mobile.tss.dlapply;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import java.io.File;

public final class MainActivity extends Activity {
    public String logTag = "DLApply";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String logMessage = "";

        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            try {
                File extStorage = Environment.getExternalStorageDirectory();
                String configFilePath = extStorage.getPath() + "/config.dxu";
                Toast infoToast;

                // Check for the config file
                if ((new File(configFilePath)).exists()) {
                    // Apply configuration
                    Runtime.getRuntime().exec("am broadcast -a com.belnozo.dxu.action.APPLY_SETTINGS -e path " + configFilePath).waitFor();
                    // Reached once waitFor returns; the exit status of the am command is not
                    // checked, so this only means the process ended.
                    logMessage = configFilePath + " configuration file applied.";
                    Log.d(logTag, logMessage);
                    infoToast = Toast.makeText(this, "New configuration successfully applied.", Toast.LENGTH_LONG);

                }
                else {
                    logMessage = configFilePath + " configuration file not found.";
                    Log.d(logTag, logMessage);
                    infoToast = Toast.makeText(this, logMessage, Toast.LENGTH_LONG);
                }
                infoToast.show();
                this.finish();
                // Returning here skips the error log and toast below, which serve only the failure
                // paths.
                return;
            } catch (Exception ex) {
                ex.printStackTrace();
                logMessage = "Exception invoking DXU intent";
            }
        } else {
            // First check if it is at least mounted read only
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
                logMessage = "External Storage is ReadOnly";
            } else {
                logMessage = "External Storage not Accessible";
            }
        }
        Log.e(logTag, logMessage);
        Toast.makeText(this, logMessage, Toast.LENGTH_LONG).show();

        this.finish();
    }
}
