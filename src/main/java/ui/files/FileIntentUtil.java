package ui.files;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Intents that open a document in whatever app the device has for its type.
 */
public final class FileIntentUtil {

    private FileIntentUtil() {
    }

    /**
     * Opens path, a content:// address or a file path (handed on through the app's FileProvider, as
     * Android 7 and later refuse file:// addresses); the type comes from the name's extension.
     */
    public static Intent getOpenFileIntent(String path, Context context) {
        Uri uri = path.startsWith("content://") ? Uri.parse(path)
                : FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension == null ? "" : extension.toLowerCase());
        if (type == null) {
            type = context.getContentResolver().getType(uri);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
