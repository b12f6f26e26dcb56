/*
 * Opens the article screen for one of two bundled HTML assets, picked by type: 0 gives the privacy
 * policy and any other value gives the user agreement.
 */
package he.chu.yang.activity;

import android.content.Context;
import android.content.Intent;

import he.chu.yang.entity.ArticleModel;

/**
 * The privacy policy (type 0) or the user agreement (type 1), shown as an article.
 */
public class PrivacyActivity extends ArticleDetailActivity {
    public static void show(Context context, int type) {
        ArticleModel model = new ArticleModel();
        model.title = type == 0 ? "隐私政策" : "用户协议";
        model.filePath = type == 0 ? "privacy.html" : "user.html";
        // The model is sent as a Serializable extra under the key articleModel.
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("articleModel", model));
    }
}
