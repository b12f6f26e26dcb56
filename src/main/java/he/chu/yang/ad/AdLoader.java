package he.chu.yang.ad;

import android.app.Activity;

/**
 * Stands in for an ad network's loader, which is not rebuilt: it keeps what it is given.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();
    private Activity activity;
    private boolean autoShow = true;

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }
}
