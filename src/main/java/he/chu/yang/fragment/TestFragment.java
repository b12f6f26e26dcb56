/*
 * Test screen with four buttons that launch the media picker for one image, or for up to nine
 * images, videos or audios, and report the outcome through showTip at the top bar. A single
 * launcher, registered in onAttach, serves all four buttons. The request code set on each launch
 * comes back in the result and decides how onPickResult words the tip. Views are fetched through
 * findViewCached, and onDestroyView empties that cache.
 */
package he.chu.yang.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParams;
import com.quexin.pickmedialib.PickerMediaResult;

import he.chu.yang.base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

import uhdy.qtbg.guchy.R;

public final class TestFragment extends BaseFragment {
    private ActivityResultLauncher<PickerMediaParams> pickMediaLauncher;
    /**
     * Keyed by view id. It holds views of the current view hierarchy only and is cleared when that
     * hierarchy is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Request code 1 shows the first picked path. Codes 2, 3 and 4 show a count with an image,
     * video or audio suffix; for example, three videos under code 3 give "选择了3个视频". Other codes,
     * and cancelled picks, show nothing.
     */
    private static final void onPickResult(TestFragment fragment, PickerMediaResult result) {
        if (result.isPicked()) {
            int requestCode = result.getRequestCode();
            View topBar;
            String s;
            if (requestCode != 1) {
                StringBuilder sb;
                String suffix;
                if (requestCode != 2) {
                    if (requestCode != 3) {
                        if (requestCode != 4) {
                            return;
                        }
                        topBar = fragment.findViewCached(R.id.topBar);
                        sb = new StringBuilder();
                        sb.append("选择了");
                        sb.append(result.getMediaList().size());
                        suffix = "个音频";
                    } else {
                        topBar = fragment.findViewCached(R.id.topBar);
                        sb = new StringBuilder();
                        sb.append("选择了");
                        sb.append(result.getMediaList().size());
                        suffix = "个视频";
                    }
                } else {
                    topBar = fragment.findViewCached(R.id.topBar);
                    sb = new StringBuilder();
                    sb.append("选择了");
                    sb.append(result.getMediaList().size());
                    suffix = "张图片";
                }
                s = sb.append(suffix).toString();
            } else {
                topBar = fragment.findViewCached(R.id.topBar);
                s = result.getMediaList().get(0).getPath();
            }
            fragment.showTip(topBar, s);
        }
    }

    private static final void pickSingleMedia(TestFragment fragment, View view) {
        // Guards against a launcher that was never registered; in that case the click is ignored.
        if (fragment.pickMediaLauncher != null) {
            PickerMediaParams params = new PickerMediaParams();
            params.image();
            params.requestCode(1);
            fragment.pickMediaLauncher.launch(params);
        }
    }

    private static final void pickImages(TestFragment fragment, View view) {
        if (fragment.pickMediaLauncher != null) {
            PickerMediaParams params = new PickerMediaParams();
            params.image();
            params.max(9);
            params.requestCode(2);
            fragment.pickMediaLauncher.launch(params);
        }
    }

    private static final void pickVideos(TestFragment fragment, View view) {
        if (fragment.pickMediaLauncher != null) {
            PickerMediaParams params = new PickerMediaParams();
            params.video();
            params.max(9);
            params.requestCode(3);
            fragment.pickMediaLauncher.launch(params);
        }
    }

    private static final void pickAudios(TestFragment fragment, View view) {
        if (fragment.pickMediaLauncher != null) {
            PickerMediaParams params = new PickerMediaParams();
            params.audio();
            params.max(9);
            params.requestCode(4);
            fragment.pickMediaLauncher.launch(params);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initWidget() {
        ((QMUITopBarLayout) findViewCached(R.id.topBar)).setTitle(R.string.app_name);
        // findViewCached returns null before the view exists or when an id is absent. These calls
        // therefore need initWidget to run after view creation and the layout to contain all four
        // buttons.
        findViewCached(R.id.btnPickSingle).setOnClickListener(view -> pickSingleMedia(this, view));
        findViewCached(R.id.btnPickImages).setOnClickListener(view -> pickImages(this, view));
        findViewCached(R.id.btnPickVideos).setOnClickListener(view -> pickVideos(this, view));
        findViewCached(R.id.btnPickAudios).setOnClickListener(view -> pickAudios(this, view));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach satisfies the activity-result rule that a launcher must be
        // registered before the fragment is started. Each result is routed to onPickResult along
        // with this fragment.
        this.pickMediaLauncher = registerForActivityResult(new PickerMediaContract(), result -> onPickResult(this, result));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache once the view is torn down stops it from handing out views of the old
        // hierarchy when the fragment's view is recreated.
        clearViewCache();
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    public View findViewCached(int id) {
        View view = this.viewCache.get(id);
        // A cached hit is returned even when getView is null, and a miss with no view returns
        // null. On a miss with a view, the method searches that view and caches only a non-null
        // result, so an absent id is searched again on every call.
        if (view != null || getView() == null) {
            return view;
        }
        View found = getView().findViewById(id);
        if (found == null) {
            return null;
        }
        this.viewCache.put(id, found);
        return found;
    }
}
