/*
 * Enemy plane destroyed by a single bullet hit, worth 1000 points when it explodes.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;

public class SmallEnemyPlane extends EnemyPlane {
    public SmallEnemyPlane(Bitmap bitmap) {
        super(bitmap);

        setHitsLeft(1);
        setScore(1000);
    }
}
