/*
 * Moves 14 pixels up per update and destroys itself once its bottom edge passes the top of the
 * screen.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A bullet fired by the hero: it flies up and is gone once above the screen.
 */
public class Bullet extends Sprite {
    private static final float SPEED = 14;

    public Bullet(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    protected void onUpdate(Canvas canvas, Paint paint, GameView gameView) {
        // A destroyed bullet stops moving and stays put until the game view drops it.
        if (isDestroyed()) return;
        move(0, -SPEED);
        if (getY() + getHeight() < 0) destroy();
    }
}
