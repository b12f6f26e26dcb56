/*
 * Opens the named asset through App's stored context and copies it into memory in 8 KB chunks. It
 * then decodes the bytes as UTF-8; a missing asset or a read error gives the empty string instead.
 */
package he.chu.yang.util;

import he.chu.yang.App;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads an asset as text.
 */
public class FileContentReader {
    /**
     * The asset at path as UTF-8 text, or "" when it cannot be read.
     */
    public static String readContent(String path) {
        try (InputStream in = App.getContext().getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, and the loop stops on any count that is
            // not above zero.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
