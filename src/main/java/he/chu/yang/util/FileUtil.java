/*
 * Makes an empty file named IMG_, a generated middle and .jpg in the app's external pictures
 * folder; callers write the image into it themselves.
 */
package he.chu.yang.util;

import android.os.Environment;

import he.chu.yang.App;

import java.io.File;
import java.io.IOException;

/**
 * Files for pictures, in the app's external Pictures folder.
 */
public class FileUtil {
    /**
     * A new, uniquely named .jpg file, or null when it cannot be made.
     */
    public static File createImageFile() {
        try {
            File dir = App.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            return File.createTempFile("IMG_", ".jpg", dir);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
