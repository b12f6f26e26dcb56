/*
 * Checks that MainActivity's pager holds HomeFragment, Tab2Fragment, Tab3Fragment and SetFragment
 * in that order. It also checks that each page can be selected and its fragment is then resumed,
 * and that the banner container's first child is the placeholder ad with the text 广告.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;

import he.chu.yang.fragment.HomeFragment;
import he.chu.yang.fragment.SetFragment;
import he.chu.yang.fragment.Tab2Fragment;
import he.chu.yang.fragment.Tab3Fragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsWithFourTabsAndBanner() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity main = controller.get();
            FragmentPagerAdapter adapter = (FragmentPagerAdapter) main.viewPager.getAdapter();
            List<Class<?>> pages = Arrays.asList(HomeFragment.class, Tab2Fragment.class, Tab3Fragment.class, SetFragment.class);
            assertEquals(4, adapter.getCount());
            for (int i = 0; i < 4; i++) {
                // assertSame on the classes needs the exact fragment class, not a subclass.
                assertSame(pages.get(i), adapter.getItem(i).getClass());
                Ui.page(main, i);
                assertEquals(i, main.viewPager.getCurrentItem());
                // This only passes if getItem returns the fragment the pager already shows; a
                // newly made fragment would not be resumed.
                assertTrue(adapter.getItem(i).isResumed());
            }
            // 广告 is the text AdPlaceholder puts on its view.
            assertEquals("广告", ((TextView) main.bannerView.getChildAt(0)).getText().toString());
        }
    }
}
