/*
 * Wires SetFragment's topBar, flFeed and qibPersonalizedAd fields to their layout views. It also
 * routes clicks on five views into viewClick, which tells them apart by the clicked view's id.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import uhdy.qtbg.guchy.R;

public class SetFragment_ViewBinding implements Unbinder {
    @UiThread
    public SetFragment_ViewBinding(final SetFragment setFragment, View view) {
        setFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        setFragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        // qib_personalized_ad is both a bound field and a click source, so it is looked up once
        // and that same view is reused for the cast and the listener.
        View view2 = Utils.findRequiredView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
        setFragment.qibPersonalizedAd = Utils.castView(view2, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
        // Each listener is ButterKnife's debouncing kind, which ignores a click that arrives
        // before the previous click has been fully handled. This way a fast double tap cannot
        // toggle the ad flag twice or open two pages.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setFragment.viewClick(view);
            }
        });
        // These four views are needed only for their clicks, so, unlike the views above, no field
        // keeps them.
        Utils.findRequiredView(view, R.id.qib_advice, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_private, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_user, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setFragment.viewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.qib_about, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                setFragment.viewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
