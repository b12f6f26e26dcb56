/*
 * Shows one article in a web view after cleaning its HTML off the main thread. The article comes
 * either as a DataModel under the "model" extra, whose content is the HTML itself, or as an
 * ArticleModel under "articleModel", whose file is read through FileContentReader. Each extra that
 * is present sets the title and starts its own load. loadHtml shows a loading indicator, rewrites
 * the markup with Jsoup on a new thread, then posts back to the UI thread to hide the indicator
 * and give the string to the web view.
 */
package he.chu.yang.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.ad.AdActivity;
import he.chu.yang.entity.ArticleModel;
import he.chu.yang.entity.DataModel;
import he.chu.yang.util.FileContentReader;
import he.chu.yang.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import uhdy.qtbg.guchy.R;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private DataModel dataModel;
    private ArticleModel articleModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        dataModel = (DataModel) this.getIntent().getSerializableExtra("model");
        if (dataModel != null) {
            topBar.setTitle(dataModel.title);
            loadHtml(dataModel.content);
        }

        articleModel = (ArticleModel) this.getIntent().getSerializableExtra("articleModel");
        if (articleModel != null) {
            topBar.setTitle(articleModel.title);
            loadHtml(FileContentReader.readContent(articleModel.filePath));
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadHtml(String html) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(html);
                    Elements imgs = document.getElementsByTag("img");
                    for (Element img : imgs) {
                        // Inline styles are removed first, so the width of 100% and the automatic
                        // height set next make each image fit the screen width.
                        img.removeAttr("style");
                        img.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = document.getElementsByTag("a");
                    for (Element a : as) {
                        // Links lose their href, so tapping them goes nowhere.
                        a.removeAttr("href");
                    }
                    final String content = document.toString();
                    // View.post moves this last step to the UI thread, the only thread on which
                    // the web view and the loading indicator may be touched.
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, the page is built from the string alone,
                            // decoded as UTF-8.
                            webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }.start();
    }
}
