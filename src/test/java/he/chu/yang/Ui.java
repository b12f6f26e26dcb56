/*
 * Each helper drives the UI and then drains the paused main looper, so posted work has run before
 * the test asserts: tab switches, click handlers, and results that background threads deliver
 * through the main thread. dialogText then reads the latest dialog by walking its views.
 */
package he.chu.yang;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Test helpers: tabs, clicks, waiting for work on other threads, and the shown tip's text. */
final class Ui {
    static View page(MainActivity main, int tab) {
        main.tabSegment.selectTab(tab);
        ShadowLooper.idleMainLooper();
        // Relies on getItem handing back the fragment the pager already attached; requireView
        // throws if that fragment has no view.
        return ((FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(tab).requireView();
    }

    /** Clicks, then lets the main looper run (ButterKnife's debouncing re-enables clicks there). */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void await(BooleanSupplier done) {
        // The deadline uses the wall clock, not Robolectric's paused clock, because the awaited
        // work runs on real background threads.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            LockSupport.parkNanos(10_000_000);
            // Without this idle, results that background threads post to the main looper would
            // never run, and the loop would only end by timing out.
            ShadowLooper.idleMainLooper();
        }
    }

    static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives "" when no dialog was shown or the latest was dismissed, so a test sees a plain
        // text mismatch instead of a NullPointerException.
        return dialog != null && dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "";
    }

    private static String text(View view) {
        // Depth-first, with no separators: a title "A" over a message "B" gives "AB", and buttons
        // are TextViews, so their labels are included too.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
