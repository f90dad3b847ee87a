package me.jessyan.armscomponent.commonres.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Downloads: the new version's package is handed to the system to download and install.
 */
public final class DownloadHelper {

    private DownloadHelper() {
    }

    public static void download(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
