package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.xinlan.imageeditlibrary.picchooser.SelectPictureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the media picker library: asks the system for files of the params' type and
 * reads the picked Uris into MediaItems, at most max of them.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParams, PickerMediaResult> {
    private Context context;
    private PickerMediaParams params;

    @Override
    public Intent createIntent(Context context, PickerMediaParams input) {
        this.context = context.getApplicationContext();
        params = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(input.type).addCategory(Intent.CATEGORY_OPENABLE);
        if (input.max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaItem> items = new ArrayList<>();
        boolean ok = resultCode == Activity.RESULT_OK && intent != null;
        if (ok && intent.getClipData() != null) {
            ClipData clip = intent.getClipData();
            for (int i = 0; i < clip.getItemCount() && items.size() < params.max; i++) {
                items.add(new MediaItem(SelectPictureActivity.pathOf(context, clip.getItemAt(i).getUri())));
            }
        } else if (ok && intent.getData() != null) {
            items.add(new MediaItem(SelectPictureActivity.pathOf(context, intent.getData())));
        }
        return new PickerMediaResult(ok, params.requestCode, items);
    }
}
