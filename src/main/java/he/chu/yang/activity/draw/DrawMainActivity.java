/*
 * Decodes the picture named by the extra path and makes a mutable copy of it. The user then draws
 * red strokes on the copy with a finger, and save writes the result as a JPEG to a new file. Each
 * touch is mapped back through the inverse of the view's image matrix into bitmap pixels, so
 * strokes land under the finger whatever the scaling. init, draw and save share the bitmap, its
 * canvas and the last touch point. When decoding fails, init returns before any listener is set,
 * so draw and save never run without a bitmap.
 */
package he.chu.yang.activity.draw;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import he.chu.yang.base.BaseActivity;
import he.chu.yang.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uhdy.qtbg.guchy.R;

/**
 * Draws finger strokes onto a copy of the picture at extra "path" and saves it to a new file.
 */
public class DrawMainActivity extends BaseActivity {
    private ImageView image;
    private Bitmap bitmap;
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The previous touch point in bitmap pixels; each move draws a segment from here to the new
     * point.
     */
    private float lastX, lastY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init() {
        Bitmap picture = BitmapFactory.decodeFile(getIntent().getStringExtra("path"));
        // A missing or unreadable file gives null, and the screen closes after a short message.
        if (picture == null) {
            Toast.makeText(this, "无法读取图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // A Canvas can only draw into a mutable bitmap, so the decoded picture is copied as
        // ARGB_8888 with mutable set.
        bitmap = picture.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Stroke width scales with the picture: a 600 px wide picture gives 10 px, and anything
        // narrower than 240 px gets the 4 px floor.
        paint.setStrokeWidth(Math.max(4, bitmap.getWidth() / 60f));
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("涂鸦");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(v -> save());
        image = findViewById(R.id.image);
        image.setImageBitmap(bitmap);
        // draw always returns true, so the view consumes the whole gesture and keeps receiving its
        // move and up events.
        image.setOnTouchListener((v, event) -> draw(event));
    }

    private boolean draw(MotionEvent event) {
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap pixels to view coordinates; its inverse takes the touch
        // point back to bitmap pixels.
        image.getImageMatrix().invert(inverse);
        float[] point = {event.getX(), event.getY()};
        inverse.mapPoints(point);
        // A down event only records the start point; every later event of the gesture, moves and
        // the up alike, draws a segment from the last point.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            canvas.drawLine(lastX, lastY, point[0], point[1], paint);
            // The bitmap changed in place, so the view must be told to redraw it.
            image.invalidate();
        }
        lastX = point[0];
        lastY = point[1];
        return true;
    }

    private void save() {
        // A null file and an IOException while writing both fall through to the failure message
        // below.
        File file = FileUtil.createImageFile();
        if (file != null) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                // JPEG at quality 95; returning right after the success message keeps the failure
                // message for the other paths.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                // The absolute path goes through the save_path format; HomeDrawTest strips that
                // format's prefix from the message to find the file.
                Toast.makeText(this, getString(R.string.save_path, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
    }
}
