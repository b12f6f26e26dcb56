/*
 * Maps the build's channel string resource to a fixed integer id, using a static lookup table of
 * nine channel names.
 */
package he.chu.yang.entity;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import he.chu.yang.App;

import java.util.HashMap;

import uhdy.qtbg.guchy.R;

public final class ChannelIdConfig {

    public static final ChannelIdConfig INSTANCE = new ChannelIdConfig();

    private static final HashMap<String, Integer> values =
            MapsKt.hashMapOf(TuplesKt.to("huawei", 8), TuplesKt.to("vivo", 9),
                    TuplesKt.to("xiaomi", 11), TuplesKt.to("oppo", 12),
                    TuplesKt.to("tecent", 13), TuplesKt.to("wandoujia", 14),
                    TuplesKt.to("three", 15), TuplesKt.to("baidu", 16),
                    TuplesKt.to("meizu", 17));

    private ChannelIdConfig() {
    }

    /**
     * Reads R.string.channel through the application context and looks it up in the table. Any
     * string that is not one of the keys yields null, which is why the return type is a boxed
     * Integer.
     */
    public static final Integer getValue() {
        return values.get(App.getContext().getString(R.string.channel));
    }
}
