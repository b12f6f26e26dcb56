/*
 * Looks up the filing record for the keyword passed as the "id" extra and shows it as text.
 * queryIcpInfo sends a GET through RxHttp and parses the reply into a ProviderModel; through
 * RxLife, the reply is delivered on the main thread and tied to this activity's lifetime. A reply
 * with code 200 and a parsable list entry fills the result view with five labelled fields, and any
 * other reply shows the failure text. Network errors start the whole query again until the retry
 * limit is reached.
 */
package he.chu.yang.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import he.chu.yang.App;
import he.chu.yang.ad.AdActivity;
import he.chu.yang.entity.ProviderModel;

import io.reactivex.rxjava3.observers.DefaultObserver;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import uhdy.qtbg.guchy.R;

public class IDSearchActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.result)
    TextView result;
    private String keyword = "";
    /**
     * Counts attempts. It starts at 1, and onError retries while the count is 2 or less: errors on
     * the first and second tries each trigger one more request, and a third error ends with a tip,
     * three requests in all.
     */
    private int retryCount = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_search;
    }

    @Override
    protected void init() {
        keyword = getIntent().getStringExtra("id");
        String title = App.getContext().getString(R.string.app_name);
        topBar.setTitle(title + "的备案信息").setTextSize(QMUIDisplayHelper.dp2px(context, 20));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        queryIcpInfo();
    }

    private void queryIcpInfo() {
        showLoading("正在查询");
        RxHttp.get("https://api.leafone.cn/api/icp?type=6&&name=" + keyword)
                .asClass(ProviderModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<ProviderModel>() {
                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onNext(ProviderModel providerModel) {
                        // Hidden here as well as in onComplete, so the indicator goes away as soon
                        // as a reply arrives.
                        hideLoading();
                        if (providerModel.getCode() == 200) {
                            Map<String, String> data = providerModel.getData();
                            if (data != null) {
                                try {
                                    String json = data.get("list");
                                    // Removing every square bracket turns a one-element array such
                                    // as [{...}] into {...}, which JSONObject can parse.
                                    json = json.replace("[", "").replace("]", "");
                                    JSONObject jsonObject = new JSONObject(json);
                                    result.setText("App名称: " + jsonObject.getString("serviceName") + "\n\n" + "网站备案/许可证号:" + jsonObject.getString("serviceLicence") + "\n\n" +
                                            "主办单位名称:" + jsonObject.getString("unitName") + "\n\n" + "审核日期:" + jsonObject.getString("updateRecordTime") + "\n\n" +
                                            "主办单位性质:" + jsonObject.getString("natureName"));
                                    result.setTextColor(Color.parseColor("#2E00E5"));
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // A list that does not parse falls through to the failure text.
                            }
                        }
                        showTip("查询失败，请稍候再试");
                        result.setText("查询失败，请稍候再试");
                        result.setTextColor(Color.parseColor("#6633cc"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (retryCount > 2) {
                            showTip("查询失败，请稍候再试");
                        } else {
                            retryCount++;
                            // Each retry shows the loading indicator again and repeats the same
                            // GET with the unchanged keyword.
                            queryIcpInfo();
                        }
                    }
                });
    }

    private void onBackClick(View v) {
        finish();
    }
}
