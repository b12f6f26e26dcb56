/*
 * Reads and writes one boolean under personalized_ad in the app preferences file. The file is
 * reached through App's stored context, so these calls work only after App.onCreate has run.
 */
package he.chu.yang.ad;

import android.content.Context;
import android.content.SharedPreferences;

import he.chu.yang.App;

/**
 * Whether ads may be personalised; kept in the app's preferences, on by default.
 */
public class AdPersonalizationPrefs {
    private static final String KEY = "personalized_ad";

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("app", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return prefs().getBoolean(KEY, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply persists in the background, and reads in the same process see the new value at
        // once.
        prefs().edit().putBoolean(KEY, enabled).apply();
    }
}
