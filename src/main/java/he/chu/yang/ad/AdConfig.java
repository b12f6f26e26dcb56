/*
 * Static switches shared by the ad classes; AdPlaceholder checks adBlocked before adding anything.
 */
package he.chu.yang.ad;

/**
 * Ad switches: adBlocked hides every ad; adMode 2 attaches the AdLoader without auto show.
 */
public class AdConfig {
    public static boolean adBlocked = false;
    public static int adMode = 1;
}
