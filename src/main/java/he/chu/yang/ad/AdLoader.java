/*
 * One shared instance is created eagerly when the class loads; attach and setAutoShow accept their
 * arguments and do nothing.
 */
package he.chu.yang.ad;

import android.app.Activity;

/**
 * Stands in for an ad network's loader, which is not rebuilt: it takes what it is given and
 * loads nothing.
 */
public class AdLoader {
    private static final AdLoader INSTANCE = new AdLoader();

    public static AdLoader getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void setAutoShow(boolean autoShow) {
    }
}
