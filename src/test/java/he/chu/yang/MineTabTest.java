/*
 * Covers the 我的 tab, page index 3 of MainActivity. It tests the personalised-ad switch, feedback,
 * the about screen and filing lookup, the privacy policy and user agreement, and the HTML cleanup
 * done before an article loads. Rows are clicked in a newly set-up MainActivity, and the intent
 * that click starts is then used to build the target activity directly. Article HTML is read back
 * from the web view's last loadDataWithBaseURL call.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import he.chu.yang.activity.AboutActivity;
import he.chu.yang.activity.ArticleDetailActivity;
import he.chu.yang.activity.FeedbackActivity;
import he.chu.yang.activity.IDSearchActivity;
import he.chu.yang.activity.PrivacyActivity;
import he.chu.yang.ad.AdPersonalizationPrefs;
import he.chu.yang.entity.DataModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /** Clicks a row of the 我的 tab in a new MainActivity and returns the activity it starts. */
    private static Intent open(int row) {
        // The controller is closed on return; only the recorded intent is kept.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            Ui.click(Ui.page(controller.get(), 3).findViewById(row));
            return shadowOf(controller.get()).getNextStartedActivity();
        }
    }

    private static String loadedHtml(ArticleDetailActivity article) {
        ShadowWebView web = shadowOf((android.webkit.WebView) article.findViewById(R.id.webView));
        // Waits until loadDataWithBaseURL has been called once before reading its data.
        Ui.await(() -> web.getLastLoadDataWithBaseURL() != null);
        return web.getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void personalisedAdSwitchFlipsIconFlagAndToast() {
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ImageView icon = Ui.page(controller.get(), 3).findViewById(R.id.qib_personalized_ad);
            // The flag defaults to on, so the switch starts with the open icon.
            assertEquals(R.mipmap.set_personalized_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
            Ui.click(icon);
            assertEquals(R.mipmap.set_personalized_closed, shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertFalse(AdPersonalizationPrefs.isPersonalizedAdEnabled());
            assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());
        }
        // A second MainActivity reads the stored flag, so the icon starts closed, and a tap turns
        // the flag back on.
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            ImageView icon = Ui.page(controller.get(), 3).findViewById(R.id.qib_personalized_ad);
            assertEquals(R.mipmap.set_personalized_closed, shadowOf(icon.getDrawable()).getCreatedFromResId());
            Ui.click(icon);
            assertTrue(AdPersonalizationPrefs.isPersonalizedAdEnabled());
            assertEquals("个性化广告已开启", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void feedbackNeedsOneFieldFilled() {
        Intent intent = open(R.id.qib_advice);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.edit_des)).setText("   ");
        Ui.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("未输入评价及联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13800000000");
        Ui.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsVersionAndOpensFilingLookup() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open(R.id.qib_about)).setup().get();
        assertEquals("V1.0.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
        Ui.click(about.findViewById(R.id.id));
        Intent lookup = shadowOf(about).getNextStartedActivity();
        assertEquals(IDSearchActivity.class.getName(), lookup.getComponent().getClassName());
        // The lookup intent carries the icp_id string as id; IcpLookupTest's default lookup uses
        // the same one.
        assertEquals(about.getString(R.string.icp_id), lookup.getStringExtra("id"));
    }

    @Test
    public void privacyPolicyAndUserAgreementShowTheirFiles() {
        // Paired by index: the row, the expected title, and the <h3> heading the loaded asset must
        // contain; PrivacyActivity.show maps 0 to privacy.html and 1 to user.html.
        int[] rows = {R.id.qib_private, R.id.qib_user};
        String[] titles = {"隐私政策", "用户协议"};
        for (int i = 0; i < 2; i++) {
            Intent intent = open(rows[i]);
            assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
            PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            // The article layout names its bar topbar, unlike the topBar id used by the drawing
            // and notepad screens.
            QMUITopBarLayout topBar = privacy.findViewById(R.id.topbar);
            assertEquals(titles[i], topBar.getTopBar().getTitle().toString());
            assertTrue(loadedHtml(privacy).contains("<h3>" + titles[i] + "</h3>"));
        }
    }

    @Test
    public void articleHtmlIsCleaned() {
        DataModel model = new DataModel();
        model.title = "文章";
        // An image with an inline style and a link with an href, both of which the article screen
        // must rewrite.
        model.content = "<p><img style=\"width:20px\" src=\"a.png\"><a href=\"https://example.com\">链接</a></p>";
        Intent intent = new Intent().putExtra("model", model);
        String html = loadedHtml(Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get());
        // The style is dropped, and the image is made full width with automatic height.
        assertTrue(html, html.contains("<img src=\"a.png\" width=\"100%\" height=\"auto\">"));
        // The href is removed, leaving only the link text.
        assertTrue(html, html.contains("<a>链接</a>"));
    }
}
