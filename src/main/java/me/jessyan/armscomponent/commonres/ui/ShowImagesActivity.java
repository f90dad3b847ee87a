/*
 * Full-screen image viewer built without a layout file. start puts the title and URL in extras.
 * onCreate makes a black, fit-centre ImageView the whole content, closes it on tap, and loads the
 * URL through the common ImageLoader.
 */
package me.jessyan.armscomponent.commonres.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;

/**
 * One image, full screen; a tap closes it.
 */
public class ShowImagesActivity extends AppCompatActivity {

    public static void start(Context context, String title, String imageUrl) {
        Intent intent = new Intent(context, ShowImagesActivity.class)
                .putExtra("title", title).putExtra("imageUrl", imageUrl);
        // A context that is not an Activity, such as the application, needs FLAG_ACTIVITY_NEW_TASK
        // to start an activity. An Activity starts it in its own task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        ImageLoader.loadImage(this, getIntent().getStringExtra("imageUrl"), image);
    }
}
