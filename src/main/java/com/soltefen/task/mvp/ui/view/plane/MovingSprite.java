/*
 * Moves down by speed pixels per update, 4 unless set, and destroys itself once its top is below
 * the canvas.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * A sprite that falls down the screen a few pixels each frame and is gone once below it.
 */
public class MovingSprite extends Sprite {
    private float speed = 4;

    public MovingSprite(Bitmap bitmap) {
        super(bitmap);
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    @Override
    protected void onUpdate(Canvas canvas, Paint paint, GameView gameView) {
        // A destroyed sprite stops moving.
        if (isDestroyed()) return;
        move(0, speed);
        if (getY() > canvas.getHeight()) destroy();
    }
}
