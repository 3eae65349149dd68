package com.SolteTor.ImageEditor.VideoEditor;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;

import com.galrono.mylibs.ConfigLibs;

import java.io.File;

/**
 * Base screen of the app: opens an app's store page and shares a saved file.
 */
public class BaseAppCompat extends AppCompatActivity {

    /**
     * The package name is appended to ConfigLibs.linkPlay as given, with no encoding.
     */
    public void showDetailApp(String packageName) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ConfigLibs.linkPlay + packageName)));
    }

    /**
     * The path must lie under a folder the FileProvider paths cover, or getUriForFile throws
     * IllegalArgumentException.
     */
    public void shareImageAndText(String path, String subject, String text) {
        // File URIs are refused from API 24, so the file goes out through the FileProvider.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(path));
        Intent share = new Intent(Intent.ACTION_SEND);
        // The MIME type comes from the provider, so the receiver sees the file's real type.
        share.setType(getContentResolver().getType(uri));
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_SUBJECT, subject);
        share.putExtra(Intent.EXTRA_TEXT, text);
        // Without this read grant the receiving app cannot open the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(share, subject));
    }
}
