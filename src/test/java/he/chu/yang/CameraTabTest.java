/*
 * Drives the camera tile on MainActivity's second page from start to finish under Robolectric. A
 * made-up camera activity is registered so that the capture intent resolves. The test then checks
 * the capture request and feeds back a result, and checks that the image editor opens on the
 * captured file. Finally it checks that a cancelled edit shows no message, while a finished edit
 * shows the saved path.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;

import com.xinlan.imageeditlibrary.editimage.EditImageActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
public class CameraTabTest {
    @Test
    public void photoGoesToEditorThenSavedPathToast() {
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted before the tap, so no permission check stops the capture.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // An invented activity that answers ACTION_IMAGE_CAPTURE in the default category, so
        // resolving the capture intent finds a camera.
        ComponentName camera = new ComponentName("camera.app", "camera.app.Capture");
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(camera, filter);
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = controller.get();
            ShadowActivity shadow = shadowOf(main);
            // imageView5 on the second page is the camera tile; the same id on the first page
            // opens the picker in HomeDrawTest.
            Ui.click(Ui.page(main, 1).findViewById(R.id.imageView5));

            ShadowActivity.IntentForResult capture = shadow.getNextStartedActivityForResult();
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
            // Request code 8 marks the capture result, and 9 marks the editor result further down.
            assertEquals(8, capture.requestCode);
            Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output must be a content Uri from the app's file provider rather than a file
            // Uri.
            assertEquals("uhdy.qtbg.guchy.fileprovider", output.getAuthority());

            // RESULT_OK with no data, as from a camera that writes to EXTRA_OUTPUT; the app must
            // find the photo through the file it prepared.
            shadow.receiveResult(capture.intent, Activity.RESULT_OK, null);
            ShadowActivity.IntentForResult editor = shadow.getNextStartedActivityForResult();
            assertEquals(EditImageActivity.class.getName(), editor.intent.getComponent().getClassName());
            assertEquals(9, editor.requestCode);
            File photo = new File(editor.intent.getStringExtra("file_path"));
            // The editor's input file must already exist and share its name with the output Uri's
            // last segment, so the camera output and the editor input are one file.
            assertTrue(photo.exists());
            assertEquals(photo.getName(), output.getLastPathSegment());

            // A cancelled edit must show no message at all.
            shadow.receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
            assertNull(ShadowToast.getLatestToast());
            String saved = editor.intent.getStringExtra("extra_output");
            // The result repeats the extra_output path the app asked for and marks the image as
            // edited; the message must show that path through the save_path format.
            shadow.receiveResult(editor.intent, Activity.RESULT_OK,
                    new Intent().putExtra("extra_output", saved).putExtra("image_is_edit", true));
            assertEquals(main.getString(R.string.save_path, saved), ShadowToast.getTextOfLatestToast());
        }
    }
}
