package com.xinlan.imageeditlibrary.picchooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Stand-in for the image editor library's picture chooser: asks the system for an image and
 * answers with its file path under "imgPath".
 */
public class SelectPictureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? pathOf(this, data.getData()) : null;
        setResult(path == null ? RESULT_CANCELED : RESULT_OK, new Intent().putExtra("imgPath", path));
        finish();
    }

    /**
     * A file: Uri's path, or a content: Uri's MediaStore DATA column (null when it has none).
     */
    public static String pathOf(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
