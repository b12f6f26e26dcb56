/*
 * Tests the filing lookup opened from AboutActivity against a local HTTP server. The server class
 * is loaded by name and started on a free port, and the api.base system property points the app at
 * it. That property is cleared after each test. One test checks the app's own record text and the
 * failure text for an unknown id. The other points at a socket that accepts and closes every
 * connection at once, and expects exactly three attempts before a failure tip appears.
 */
package he.chu.yang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import he.chu.yang.activity.AboutActivity;
import he.chu.yang.activity.IDSearchActivity;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import uhdy.qtbg.guchy.R;

@RunWith(RobolectricTestRunner.class)
public class IcpLookupTest {
    @After
    public void clearBase() {
        // Cleared after every test, so no later test reaches a stopped server's port.
        System.clearProperty("api.base");
    }

    /** The filing server in stubs/icp (a test source root) on a free port, with api.base pointing at it. */
    private static HttpServer startServer() throws Exception {
        // Looked up by name and called reflectively, so this class compiles without a reference to
        // IcpServer; start is static, hence the null target, and port 0 lets the system choose a
        // free port.
        HttpServer server = (HttpServer) Class.forName("IcpServer").getMethod("start", int.class).invoke(null, 0);
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    /** Opens the lookup as 关于我们 does, for the id given, or for the id AboutActivity shows. */
    private static TextView lookUp(String id) {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        Ui.click(about.findViewById(R.id.id));
        Intent intent = shadowOf(about).getNextStartedActivity();
        // A null id keeps the id AboutActivity put on the intent; any other value replaces it.
        if (id != null) intent.putExtra("id", id);
        return Robolectric.buildActivity(IDSearchActivity.class, intent).setup().get().findViewById(R.id.result);
    }

    @Test
    public void showsTheAppsRecordOrFailureText() throws Exception {
        HttpServer server = startServer();
        try {
            TextView result = lookUp(null);
            // The check waits until the result view holds text before reading it.
            Ui.await(() -> result.length() > 0);
            String text = result.getText().toString();
            // The app's own record: name, filing number and company, then the review date and the
            // kind of organiser further on.
            assertTrue(text, text.startsWith("App名称: 图片编辑\n\n网站备案/许可证号:沪ICP备20260001号-3A\n\n主办单位名称:"));
            assertTrue(text, text.contains("审核日期:2026-03-18 10:22:05\n\n主办单位性质:企业"));

            TextView unknown = lookUp("京ICP备00000000号");
            Ui.await(() -> unknown.length() > 0);
            // An id the server does not know gives the same failure text in the result view.
            assertEquals("查询失败，请稍候再试", unknown.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void unreachableServerIsTriedThreeTimesThenTip() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        try (ServerSocket refusing = new ServerSocket(0)) {
            // Each accepted connection is counted and closed at once, so every request fails
            // without a reply; closing the server socket makes accept throw, which ends the loop.
            Thread closer = new Thread(() -> {
                while (true) {
                    try (Socket socket = refusing.accept()) {
                        requests.incrementAndGet();
                    } catch (Exception closed) {
                        return;
                    }
                }
            });
            closer.start();
            System.setProperty("api.base", "http://127.0.0.1:" + refusing.getLocalPort());
            lookUp(null);
            Ui.await(() -> Ui.dialogText().contains("查询失败，请稍候再试"));
            // A short pause lets any extra attempt arrive before counting, so a fourth attempt
            // would be caught.
            Thread.sleep(300);
            // Three connections, one for each attempt before the tip.
            assertEquals(3, requests.get());
        }
    }
}
