/*
 * Attaches a debouncing click listener to each of imageView9 through imageView12. Every listener
 * forwards to Tab3Fragment.onViewClick, which tells the tiles apart by id.
 */
package he.chu.yang.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uhdy.qtbg.guchy.R;

public class Tab3Fragment_ViewBinding implements Unbinder {
    /**
     * Runs once per bind on the UI thread. The fragment parameter is final so the anonymous
     * listeners can call back into it.
     */
    @UiThread
    public Tab3Fragment_ViewBinding(final Tab3Fragment tab3Fragment, View view) {
        // No field holds these views. findRequiredView throws at bind time if the layout lacks an
        // id, so renaming a tile in the layout must be matched both here and in the switch in
        // onViewClick.
        Utils.findRequiredView(view, R.id.imageView9, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab3Fragment.onViewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.imageView10, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab3Fragment.onViewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.imageView11, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab3Fragment.onViewClick(view);
            }
        });
        Utils.findRequiredView(view, R.id.imageView12, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                tab3Fragment.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
