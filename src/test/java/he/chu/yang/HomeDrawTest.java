/*
 * Covers picking a picture on the first tab and drawing on it, with real pixels. It writes a 100
 * by 100 white PNG to the cache and checks that the tile opens a content picker for images. A
 * cancelled pick must start nothing, and a successful pick must open DrawMainActivity with the
 * file's path. The test then drags a horizontal stroke through the centre of the image view and
 * checks the centre pixel turned red. Last, it saves and reads the JPEG back through the path
 * shown in the message.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import he.chu.yang.activity.draw.DrawMainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeDrawTest {
    private static boolean red(int pixel) {
        // The thresholds are loose because JPEG shifts pure red slightly; white fails on its green
        // and blue.
        return Color.red(pixel) > 200 && Color.green(pixel) < 80 && Color.blue(pixel) < 80;
    }

    private static void touch(ImageView view, int action, float x, float y) {
        // Down time 0 and meta state 0; only the action and the view coordinates matter to
        // DrawMainActivity.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void pickedPictureIsDrawnOnAndSaved() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "white.png");
        Bitmap white = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent draw;
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ShadowActivity shadow = shadowOf(controller.get());
            Ui.click(Ui.page(controller.get(), 0).findViewById(R.id.imageView5));
            Intent picker = shadow.getNextStartedActivity();
            assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
            assertEquals("image/*", picker.getType());
            // A cancelled pick must start no activity at all.
            shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
            assertNull(shadow.getNextStartedActivity());

            Ui.click(Ui.page(controller.get(), 0).findViewById(R.id.imageView5));
            // The picked data is a file Uri, and the draw intent must carry that file's plain
            // path.
            shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().setData(Uri.fromFile(picture)));
            draw = shadow.getNextStartedActivity();
        }
        assertEquals(DrawMainActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(picture.getPath(), draw.getStringExtra("path"));

        DrawMainActivity activity = Robolectric.buildActivity(DrawMainActivity.class, draw).setup().get();
        ImageView image = activity.findViewById(R.id.image);
        // The assertion below expects the view's centre to map to the picture's centre pixel, 50
        // by 50.
        float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
        // The down event at x - 30 only sets the start; the move draws the segment through the
        // centre; the up draws a zero-length segment at the end.
        touch(image, MotionEvent.ACTION_DOWN, x - 30, y);
        touch(image, MotionEvent.ACTION_MOVE, x + 30, y);
        touch(image, MotionEvent.ACTION_UP, x + 30, y);
        // The drawable's bitmap is the copy the canvas draws on, so the stroke shows there before
        // anything is saved.
        assertTrue(red(((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(50, 50)));

        Ui.click(activity.findViewById(R.id.top_bar_right_image));
        // Formatting save_path with an empty argument gives only its prefix; cutting that length
        // off the message leaves the saved file's path, provided the path placeholder ends the
        // string.
        String saved = ShadowToast.getTextOfLatestToast().substring(activity.getString(R.string.save_path, "").length());
        Bitmap file = BitmapFactory.decodeFile(saved);
        assertTrue(red(file.getPixel(50, 50)));
        // Row 10 lies 40 px above the stroke; at 100 px wide the stroke width is max(4, 1.67) = 4,
        // so that pixel must stay white.
        assertFalse(red(file.getPixel(50, 10)));
    }
}
