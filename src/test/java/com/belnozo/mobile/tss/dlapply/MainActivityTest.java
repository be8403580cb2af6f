/*
 * Robolectric tests start MainActivity under a chosen external-storage state and check the toast
 * it leaves and that it finishes itself. The success path expects an am stub to log its arguments
 * to the file named by AM_LOG. Failure is forced by making stubs/am non-executable.
 */
package com.belnozo.mobile.tss.dlapply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final File config = new File(Environment.getExternalStorageDirectory(), "config.dxu");

    /**
     * Storage state must be set before setupActivity, because the activity runs its startup there;
     * the result is the last toast shown.
     */
    private String launch(String storageState) {
        ShadowEnvironment.setExternalStorageState(storageState);
        assertTrue(Robolectric.setupActivity(MainActivity.class).isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void appliesConfigThroughAm() throws Exception {
        File amLog = new File(System.getenv("AM_LOG"));
        // Removed first so the line read below comes from this launch, not an earlier run.
        amLog.delete();
        config.createNewFile();
        assertEquals("New configuration successfully applied.", launch(Environment.MEDIA_MOUNTED));
        assertEquals("broadcast -a com.belnozo.dxu.action.APPLY_SETTINGS -e path " + config.getPath(),
                Files.readAllLines(amLog.toPath()).get(0));
    }

    @Test
    public void reportsMissingConfig() {
        assertEquals(config.getPath() + " configuration file not found.", launch(Environment.MEDIA_MOUNTED));
    }

    @Test
    public void reportsUnusableStorage() {
        assertEquals("External Storage is ReadOnly", launch(Environment.MEDIA_MOUNTED_READ_ONLY));
        assertEquals("External Storage not Accessible", launch(Environment.MEDIA_REMOVED));
    }

    @Test
    public void reportsFailedBroadcast() throws Exception {
        File am = new File("stubs/am");
        config.createNewFile();
        // Cleared for all users so the call fails; the finally block restores it for later tests.
        am.setExecutable(false, false);
        try {
            assertEquals("Exception invoking DXU intent", launch(Environment.MEDIA_MOUNTED));
        } finally {
            am.setExecutable(true, false);
        }
    }
}
