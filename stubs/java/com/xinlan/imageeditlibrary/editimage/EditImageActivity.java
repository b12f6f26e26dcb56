package com.xinlan.imageeditlibrary.editimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * A plain stand-in for the image editor library, which is not rebuilt: it shows the picture, and
 * 保存 writes it as JPEG to the output path and answers that it was edited.
 */
public class EditImageActivity extends Activity {
    public static void start(Activity activity, String inPath, String outPath, int requestCode) {
        start(activity, inPath, outPath, requestCode, 0);
    }

    public static void start(Activity activity, String inPath, String outPath, int requestCode, int module) {
        activity.startActivityForResult(new Intent(activity, EditImageActivity.class).putExtra("file_path", inPath)
                .putExtra("extra_output", outPath).putExtra("module", module), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = BitmapFactory.decodeFile(getIntent().getStringExtra("file_path"));
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save(bitmap));
        ImageView image = new ImageView(this);
        image.setImageBitmap(bitmap);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(save);
        layout.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
    }

    private void save(Bitmap bitmap) {
        String outPath = getIntent().getStringExtra("extra_output");
        try (FileOutputStream out = new FileOutputStream(outPath)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            // Always answers image_is_edit as true even though nothing was changed, unlike the
            // library's editor, which reports whether any edit was made.
            setResult(RESULT_OK, new Intent().putExtra("extra_output", outPath).putExtra("image_is_edit", true));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
