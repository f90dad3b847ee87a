/*
 * Enemy plane that needs four bullet hits to go down and awards 6000 points.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;

public class BigEnemyPlane extends EnemyPlane {
    public BigEnemyPlane(Bitmap bitmap) {
        super(bitmap);

        setHitsLeft(4);
        setScore(6000);
    }
}
