/*
 * Adds a grey, tappable text view to the given container unless ads are blocked. Tapping it
 * removes it from the container and then runs onClosed.
 */
package he.chu.yang.ad;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stands in for an ad network's banner, which is not rebuilt: a grey block with the word 广告
 * that removes itself when tapped.
 */
class AdPlaceholder {
    static void show(ViewGroup container, Runnable onClosed) {
        // When ads are blocked, nothing is added and onClosed never runs.
        if (AdConfig.adBlocked) return;
        TextView ad = new TextView(container.getContext());
        ad.setText("广告");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(Color.LTGRAY);
        // A minimum of 50 dp, for example 100 px on a screen of density 2.
        ad.setMinHeight((int) (50 * container.getResources().getDisplayMetrics().density));
        ad.setOnClickListener(v -> {
            container.removeView(ad);
            onClosed.run();
        });
        // Full width; the height is the text's height or the 50 dp minimum, whichever is larger.
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
