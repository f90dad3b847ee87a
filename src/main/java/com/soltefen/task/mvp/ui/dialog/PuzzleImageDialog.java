/*
 * Full-screen, cancelable dialog that loads one image from a URL kept in the fragment arguments
 * and offers a close button. onCreateView reads the URL, starts the load and styles the window,
 * and onStart sets the window animation.
 */
package com.soltefen.task.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.soltefen.task.R;

import me.jessyan.armscomponent.commonres.utils.ImageLoader;

public class PuzzleImageDialog extends DialogFragment {
    private String imageUrl;
    public Context context;
    private DialogFragment dialog;
    private ImageView imageView;
    private OnCloseListener listener;


    /**
     * The no-argument form is the one the system uses to restore the dialog.
     */
    public PuzzleImageDialog() {
    }

    /**
     * The URL is kept in the arguments and used in onCreateView to load the image.
     */
    public PuzzleImageDialog(String imageUrl) {
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        setArguments(arguments);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = this;
        context = getContext();
        // getString gives null when the arguments lack the key, and requireArguments throws when
        // there are no arguments at all, as with the no-argument constructor used on its own.
        imageUrl = requireArguments().getString("imageUrl");
        View view = inflater.inflate(R.layout.dialog_puzzle_image, container);
        imageView = view.findViewById(R.id.iv_puzzle);
        ImageLoader.loadImage(context, imageUrl, imageView);
        view.findViewById(R.id.ibtn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; then the listener, if any, gets the pressed view
                // and the dismissed dialog.
                dismiss();
                if (listener != null)
                    listener.onClose(v,dialog);
            }
        });


        // 无Title
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Unlike the game-over dialogs this one is cancelable, so the back button closes it
        // without going through the close button, and onClose is not called then.
        setCancelable(true);
        //主要是这句，去掉window的背景
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A translucent dark fill (alpha 0x5C of 0xFF) on the full-size window dims the screen
        // behind the image.
        getDialog().getWindow().getDecorView().setBackgroundColor(Color.parseColor("#5c050000"));
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(params);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the enter and exit animations from dialog_anim_style each time the dialog
        // starts.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
    }

    public interface OnCloseListener {
        void onClose(View view, DialogFragment dialog);
    }
}
