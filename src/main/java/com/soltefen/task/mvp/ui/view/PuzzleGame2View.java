/*
 * Draws a picture as a grid of tiles and lets the player swap them back into place. loadPuzzle
 * sets the grid size and fetches the image with Glide. Once it arrives, reset rebuilds order as
 * the identity and shuffles it only if play has started, so setStarted and the load can come in
 * either order. onTouchEvent maps a tap to a grid position and swaps on every second tap. onDraw
 * paints each position with the slice of the image that order names.
 */
package com.soltefen.task.mvp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Random;

/**
 * The jigsaw: the image is cut into rows x cols tiles. Once play starts the tiles are shuffled;
 * a tap picks a tile and a second tap swaps the two. When every tile is back in its place the
 * puzzle is solved.
 */
public class PuzzleGame2View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private Bitmap image;
    private int rows = 3;
    private int cols = 3;
    /** order[position] is the tile shown at that position. */
    int[] order = new int[0];
    /**
     * Position chosen by the first tap, or -1 while nothing is picked.
     */
    private int picked = -1;
    private boolean started;
    private GameStatusListener listener;

    public PuzzleGame2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGameStatusListener(GameStatusListener listener) {
        this.listener = listener;
    }

    /**
     * The new size takes effect at the next reset, which runs when the image is ready.
     */
    public void loadPuzzle(int rows, int cols, String imageUrl) {
        this.rows = rows;
        this.cols = cols;
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                image = resource;
                reset();
                if (listener != null) listener.onImageLoaded();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // With no image, onDraw draws nothing and touches are ignored.
                image = null;
                if (listener != null) listener.onImageLoadFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void reset() {
        // The identity order shows the whole image, with order[i] == i at every position.
        order = new int[rows * cols];
        for (int i = 0; i < order.length; i++) order[i] = i;
        picked = -1;
        if (started) shuffle();
        invalidate();
    }

    /** Starting play shuffles the tiles; stopping shows the whole image again. */
    public void setStarted(boolean started) {
        // Both starting and stopping go through reset, so a stop also drops any pending pick.
        this.started = started;
        reset();
    }

    private void shuffle() {
        // The shuffle repeats while the result is still solved, so play never starts already done.
        // The length guard stops an endless loop for a 1x1 grid, which can only be solved.
        do {
            // Fisher–Yates: position i swaps with a random index in 0..i, so every arrangement is
            // equally likely.
            for (int i = order.length - 1; i > 0; i--) swap(i, random.nextInt(i + 1));
        } while (order.length > 1 && solved());
    }

    private void swap(int a, int b) {
        int tile = order[a];
        order[a] = order[b];
        order[b] = tile;
    }

    private boolean solved() {
        for (int i = 0; i < order.length; i++) {
            if (order[i] != i) return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Moves and ups are consumed so the gesture stays with this view; only a down counts as a
        // tap.
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
        // Returning false on the down lets the touch go elsewhere while play is off or the image
        // is missing. The width check avoids dividing by zero.
        if (!started || image == null || getWidth() == 0) return false;
        // The min clamps a touch on the far edge into the last column. With width 900 and 3
        // columns, x 650 gives 650*3/900 = 2, and x 900 would give 3, which is clamped to 2.
        int col = Math.min(cols - 1, (int) (event.getX() * cols / getWidth()));
        int row = Math.min(rows - 1, (int) (event.getY() * rows / getHeight()));
        // Positions count row by row: row 1, column 2 of a 3-wide grid is position 5.
        int position = row * cols + col;
        if (picked < 0) {
            picked = position;
        } else {
            // Tapping the picked tile again swaps it with itself, which only clears the pick.
            swap(picked, position);
            picked = -1;
            if (solved()) {
                // Play stops without a reset, so the solved picture stays on screen and further
                // taps are ignored.
                started = false;
                if (listener != null) listener.onPuzzleSolved();
            }
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (image == null) return;
        // Integer division drops leftover pixels: a 1000-pixel-wide image in 3 columns uses slices
        // 333 wide, covering 999 pixels.
        int tileW = getWidth() / cols;
        int tileH = getHeight() / rows;
        int srcW = image.getWidth() / cols;
        int srcH = image.getHeight() / rows;
        for (int position = 0; position < order.length; position++) {
            int tile = order[position];
            // Tile t comes from column t % cols and row t / cols of the image, so in a 3x3 grid
            // tile 5 is column 2, row 1.
            Rect src = new Rect(tile % cols * srcW, tile / cols * srcH, tile % cols * srcW + srcW, tile / cols * srcH + srcH);
            Rect dst = new Rect(position % cols * tileW, position / cols * tileH, position % cols * tileW + tileW, position / cols * tileH + tileH);
            canvas.drawBitmap(image, src, dst, null);
            paint.setStyle(Paint.Style.STROKE);
            // The picked position gets a thick yellow frame, the rest a thin white one.
            paint.setStrokeWidth(position == picked ? 6 : 1);
            paint.setColor(position == picked ? Color.YELLOW : Color.WHITE);
            canvas.drawRect(dst, paint);
        }
    }

    public interface GameStatusListener {
        void onImageLoaded();

        void onImageLoadFailed();

        void onPuzzleSolved();
    }
}
