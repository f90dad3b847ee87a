/*
 * Hands two jobs to the system. download passes a URL to whatever app handles ACTION_VIEW, and
 * openImagePicker opens a content picker whose answer comes back to onActivityResult under 257,
 * where getImageUri takes out the picked URI.
 */
package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

/**
 * Downloads and picked files: the new version's package is handed to the system to download and
 * install; an image is picked from the album with request code 257.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    public static void download(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the call work from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openImagePicker(FragmentActivity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, 257);
    }

    public static Uri getImageUri(FragmentActivity activity, Intent data) {
        // A null Intent, as on a cancelled pick, yields null.
        return data == null ? null : data.getData();
    }
}
