/*
 * Checks the framework helpers under Robolectric against the test application: copying a stream to
 * a file and listing an asset folder, the error, message and progress dialogs, exporting a
 * database file to external storage, and the device UUID staying the same. Each test works on the
 * application or on a bare Activity, without starting the app's screens, so the helpers are
 * checked apart from the activity code that normally calls them.
 */
package com.zallaNix.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.zallaNix.R;
import com.zallaNix.framework.utils.AssetsUtils;
import com.zallaNix.framework.utils.CommonUtils;
import com.zallaNix.framework.utils.DeviceUuidFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FrameworkHelpersTest {

    /**
     * The running application, which the UUID test casts to BaseApplication.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void assetsCopyAStreamAndListAFolder() throws Exception {
        // Every byte holds the same value, and the copy is compared byte for byte, so both length
        // and content must match.
        byte[] data = new byte[5000];
        Arrays.fill(data, (byte) 7);
        File copy = new File(mApp.getFilesDir(), "copy.bin");
        assertTrue(AssetsUtils.copyDirectoryFromAssetToSDCard(new ByteArrayInputStream(data), copy));
        assertArrayEquals(data, Files.readAllBytes(copy.toPath()));
        // The target's parent path runs through the regular file written just above, so the file
        // cannot be created and the helper must return false instead of throwing.
        assertFalse(AssetsUtils.copyDirectoryFromAssetToSDCard(new ByteArrayInputStream(data), new File(copy, "not-a-dir/x")));

        String[] fonts = AssetsUtils.getAllFileListFromAsset(mApp, "fonts", mApp.getAssets());
        // Sorted first so the check does not depend on the order in which the folder is listed.
        Arrays.sort(fonts);
        assertArrayEquals(new String[]{"SF-Bold.ttf", "SF-Medium.ttf"}, fonts);
        // Without an AssetManager the helper returns null rather than an empty array.
        assertNull(AssetsUtils.getAllFileListFromAsset(mApp, "fonts", null));
    }

    @Test
    public void dialogsAndProgress() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonUtils.setErrorDialog(activity, null, "Bad input").show();
        // A null title falls back to the app name.
        assertEquals(mApp.getString(R.string.app_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        CommonUtils.setMessageDialog(activity, "Note", "Saved");
        // setMessageDialog shows its dialog itself, with no separate show call.
        assertEquals("Saved", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        Dialog progress = CommonUtils.showProgressDialog(activity);
        progress.show();
        // With no message argument the progress dialog shows the loader string; the overload with
        // a message shows that text instead.
        assertEquals(mApp.getString(R.string.loader), ((TextView) progress.findViewById(R.id.tvLoadingMessage)).getText().toString());
        CommonUtils.hideProgressDialog(progress);
        assertFalse(progress.isShowing());
        Dialog waiting = CommonUtils.showProgressDialog(activity, "Wait");
        assertEquals("Wait", ((TextView) waiting.findViewById(R.id.tvLoadingMessage)).getText().toString());
    }

    @Test
    public void databaseIsExportedToExternalStorage() throws Exception {
        // The file the export reads from, in the app's databases folder under the data directory;
        // its folders are created so the file can be written first.
        File database = new File(Environment.getDataDirectory(), "data/com.zallaNix/databases/prayers.db");
        database.getParentFile().mkdirs();
        Files.write(database.toPath(), new byte[]{1, 2, 3});
        Environment.getExternalStorageDirectory().mkdirs();
        CommonUtils.exportDatabse(mApp, "prayers.db");
        // The export writes the file under the same name at the root of external storage.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "prayers.db").toPath()));
    }

    @Test
    public void deviceUuidStaysTheSameForTheInstall() {
        // Asked twice through the application and once through a new factory, the UUID must be the
        // same each time.
        String uuid = ((BaseApplication) mApp).getDeviceUuidFactory();
        assertEquals(uuid, ((BaseApplication) mApp).getDeviceUuidFactory());
        assertEquals(uuid, new DeviceUuidFactory(mApp).getDeviceUuid().toString());
    }
}
