/*
 * Robolectric tests for the test fragment's media pick buttons and for the channel id config. The
 * pick test hosts the fragment in a bare FragmentActivity and clicks a button. It checks the
 * picker intent the fragment starts, then feeds a result back through the activity shadow. Last,
 * it reads the text of the dialog the fragment shows.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import he.chu.yang.entity.ChannelIdConfig;
import he.chu.yang.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    @Test
    public void pickedMediaShowInTheTip() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestFragment fragment = new TestFragment();
        // commitNow attaches the fragment synchronously; with a plain commit the view would not
        // exist yet and requireView below would throw.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowActivity shadow = shadowOf(host);

        Ui.click(fragment.requireView().findViewById(R.id.btnPickImages));
        // This pops the intent the fragment launched; receiveResult needs that same intent to
        // route the result back to the pending request.
        Intent picker = shadow.getNextStartedActivity();
        assertEquals("image/*", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Three Uris in all (one from newRawUri, two added), so the tip is expected to count 3,
        // taken from the ClipData items rather than from getData.
        ClipData clip = ClipData.newRawUri("", Uri.parse("file:///sdcard/1.jpg"));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/2.jpg")));
        clip.addItem(new ClipData.Item(Uri.parse("file:///sdcard/3.jpg")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadow.receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("选择了3张图片", Ui.dialogText());

        Ui.click(fragment.requireView().findViewById(R.id.btnPickSingle));
        // A single pick comes back in getData with no ClipData, and the expected tip is the file
        // Uri's path without its scheme.
        shadow.receiveResult(shadow.getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/one.jpg")));
        assertEquals("/sdcard/one.jpg", Ui.dialogText());
    }

    @Test
    public void channelIdComesFromTheChannelResource() {
        // Both sides are Integer objects compared with equals, so a null from getValue fails the
        // assertion rather than throwing.
        assertEquals(Integer.valueOf(8), ChannelIdConfig.getValue());
    }
}
