/*
 * Gives activities a single call that adds the placeholder banner to a container; closing the
 * banner triggers nothing.
 */
package he.chu.yang.ad;

import android.view.ViewGroup;

import he.chu.yang.base.BaseActivity;

/**
 * An activity that can show a banner; the banner stands in for an ad network (AdPlaceholder).
 */
public abstract class AdActivity extends BaseActivity {
    protected void showBanner(ViewGroup container) {
        AdPlaceholder.show(container, () -> { });
    }
}
