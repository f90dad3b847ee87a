/*
 * Adds no behaviour to MovingSprite; GameView finds it by type through getAliveBulletAwards.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;

/**
 * A falling award; the hero that catches it fires double bullets for a while.
 */
public class BulletAward extends MovingSprite {
    public BulletAward(Bitmap bitmap) {
        super(bitmap);
    }
}
