/*
 * Adds no behaviour to MovingSprite; GameView finds it by type through getAliveBombAwards.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;

/**
 * A falling bomb; the hero that catches it can blow up every enemy once.
 */
public class BombAward extends MovingSprite {
    public BombAward(Bitmap bitmap) {
        super(bitmap);
    }
}
