/*
 * Lets fragments add the placeholder ad to a container and react when the user taps it away, by
 * overriding onAdClosed, which does nothing here.
 */
package he.chu.yang.ad;

import android.widget.FrameLayout;

import he.chu.yang.base.BaseFragment;

/**
 * A fragment that can show a feed ad; the ad stands in for an ad network (AdPlaceholder).
 */
public abstract class AdFragment extends BaseFragment {
    protected void showAd(FrameLayout container) {
        AdPlaceholder.show(container, this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}
