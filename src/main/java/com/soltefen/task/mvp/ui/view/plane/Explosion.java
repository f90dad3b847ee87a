/*
 * Plays a horizontal sprite-sheet animation of 14 equal frames, advancing one frame every 2 ticks
 * and destroying itself after the last.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public class Explosion extends Sprite {
    private int frameCount = 14;
    private int currentFrame = 0;
    private int frameInterval = 2;

    public Explosion(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    public float getWidth() {
        Bitmap bitmap = getBitmap();
        // Width is one frame, integer-divided: a 700-pixel strip gives 50, so centerAt centres a
        // single frame.
        return bitmap != null ? bitmap.getWidth() / frameCount : 0;
    }

    @Override
    public Rect getSrcRect() {
        Rect rect = super.getSrcRect();
        // Slides the frame-sized source window right; frame 3 of that strip reads pixels 150 to
        // 200.
        rect.offsetTo((int)(currentFrame * getWidth()), 0);
        return rect;
    }

    @Override
    protected void onCollide(Canvas canvas, Paint paint, GameView gameView) {
        if(isDestroyed()) {
            return;
        }

        if(this.getFrameTicks() % frameInterval == 0) {
            currentFrame++;
            if(currentFrame >= frameCount) {
                destroy();
            }
        }
    }

    public int getTotalDuration() {
        return frameCount * frameInterval;
    }
}
