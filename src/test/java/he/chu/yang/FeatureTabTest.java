/*
 * Checks the feature tiles on MainActivity's third page and the album flow driven by EventBus
 * messages. Each tile opens the picture chooser with request 10, and answering it with a path must
 * launch the editor with request 9 on that path and the tile's module number. An album pick
 * through request 7 starts nothing by itself and is remembered, so a later ShootingFilters message
 * opens the editor on it with module 0. The notepad tile opens NotepadActivity, and a note saved
 * there must reappear in a fresh instance.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.xinlan.imageeditlibrary.editimage.EditImageActivity;
import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import he.chu.yang.activity.notepad.NotepadActivity;
import he.chu.yang.entity.MainEventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
public class FeatureTabTest {
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Answers the next chooser, which must be for requestCode, with path; returns the next request. */
    private static ShadowActivity.IntentForResult choose(ShadowActivity shadow, int requestCode, String path) {
        // The chooser must be SelectPictureActivity; its answer carries the path in imgPath. The
        // activity started in response is returned, and it is null when the pick starts nothing.
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        assertEquals(SelectPictureActivity.class.getName(), chooser.intent.getComponent().getClassName());
        assertEquals(requestCode, chooser.requestCode);
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().putExtra("imgPath", path));
        return shadow.getNextStartedActivityForResult();
    }

    private static void assertEditor(ShadowActivity.IntentForResult editor, String path, int module) {
        assertEquals(EditImageActivity.class.getName(), editor.intent.getComponent().getClassName());
        // 9 is the editor request code, the same one CameraTabTest expects.
        assertEquals(9, editor.requestCode);
        assertEquals(path, editor.intent.getStringExtra("file_path"));
        // With -1 as the default, a missing module extra fails against every real module number, 0
        // included.
        assertEquals(module, editor.intent.getIntExtra("module", -1));
    }

    @Test
    public void moduleTilesPickThenEditWithTheirModule() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ShadowActivity shadow = shadowOf(controller.get());
            View page = Ui.page(controller.get(), 2);
            // Each pair is a tile id and the module it must pass to the editor. For the first
            // pair, answering /pictures/3.jpg must give an editor on that path with module 3.
            int[][] tiles = {{R.id.imageView9, 3}, {R.id.imageView12, 2}, {R.id.imageView10, 6}};
            for (int[] tile : tiles) {
                Ui.click(page.findViewById(tile[0]));
                // Every tile gets a different path, so an editor opened on an earlier pick would
                // fail the path check.
                assertEditor(choose(shadow, 10, "/pictures/" + tile[1] + ".jpg"), "/pictures/" + tile[1] + ".jpg", tile[1]);
            }
        }
    }

    @Test
    public void albumPickIsKeptForShootingFilters() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ShadowActivity shadow = shadowOf(controller.get());
            // The chooser request must already be recorded when post returns, because the next
            // line reads it.
            EventBus.getDefault().post(new MainEventBean("selectFromAblum"));
            // The album answer must start nothing yet; the path is kept for the next message.
            assertNull(choose(shadow, 7, "/pictures/album.jpg"));
            EventBus.getDefault().post(new MainEventBean("ShootingFilters"));
            // Module 0 on the kept album path, reached without a new chooser.
            assertEditor(shadow.getNextStartedActivityForResult(), "/pictures/album.jpg", 0);
        }
    }

    @Test
    public void notepadKeepsTheNote() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Ui.click(Ui.page(controller.get(), 2).findViewById(R.id.imageView11));
            Intent notepad = shadowOf(controller.get()).getNextStartedActivity();
            assertEquals(NotepadActivity.class.getName(), notepad.getComponent().getClassName());
            // The note is typed into one activity instance, and a second instance built from the
            // same intent can only show it through the saved preferences.
            NotepadActivity first = Robolectric.buildActivity(NotepadActivity.class, notepad).setup().get();
            ((EditText) first.findViewById(R.id.note)).setText("买牛奶\n交电费");
            // top_bar_right_image is the id NotepadActivity gives its save button.
            Ui.click(first.findViewById(R.id.top_bar_right_image));
            NotepadActivity again = Robolectric.buildActivity(NotepadActivity.class, notepad).setup().get();
            assertEquals("买牛奶\n交电费", ((EditText) again.findViewById(R.id.note)).getText().toString());
        }
    }
}
