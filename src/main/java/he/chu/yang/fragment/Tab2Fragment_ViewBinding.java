/*
 * Binds Tab2Fragment's flFeed to fl_feed and TakeP to imageView5. Both lookups are required, so a
 * layout that lacks either id, or has the wrong view type, fails at bind time rather than leaving
 * a null field.
 */
package he.chu.yang.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uhdy.qtbg.guchy.R;

public class Tab2Fragment_ViewBinding implements Unbinder {
    @UiThread
    public Tab2Fragment_ViewBinding(Tab2Fragment tab2Fragment, View view) {
        tab2Fragment.flFeed = Utils.findRequiredViewAsType(view, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        tab2Fragment.TakeP = Utils.findRequiredViewAsType(view, R.id.imageView5, "field 'TakeP'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
