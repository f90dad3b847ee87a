/*
 * Enemy aircraft that loses one hit per overlapping bullet each frame. When its hits run out, it
 * swaps itself for a centred explosion and credits its score to the game view.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

public class EnemyPlane extends MovingSprite {
    private int hitsLeft = 1;
    private int score = 0;

    public EnemyPlane(Bitmap bitmap) {
        super(bitmap);
    }

    public void setHitsLeft(int hitsLeft) {
        this.hitsLeft = hitsLeft;
    }

    public void setScore(int score) {
        this.score = score;
    }

    @Override
    protected void onCollide(Canvas canvas, Paint paint, GameView gameView) {
        super.onCollide(canvas, paint, gameView);

        // Checked after the superclass hook, so a plane already destroyed consumes no bullets and
        // scores nothing more.
        if(isDestroyed()) {
            return;
        }

        for(Bullet bullet : gameView.getAliveBullets()) {
            Point collidePoint = this.collideWith(bullet);
            if(collidePoint != null) {
                bullet.destroy();
                hitsLeft--;

                // Each overlapping bullet is consumed up to the last hit, and the break leaves
                // later bullets alive; a 4-hit plane struck by 5 bullets in one frame uses only 4.
                if(hitsLeft <= 0) {
                    explode(gameView);
                    break;
                }
            }
        }
    }

    public void explode(GameView gameView) {
        float centerX = this.getX() + this.getWidth() / 2;
        float centerY = this.getY() + this.getHeight() / 2;
        Bitmap explosionBitmap = gameView.getExplosionBitmap();

        Explosion explosion = new Explosion(explosionBitmap);
        explosion.centerAt(centerX, centerY);
        gameView.addSprite(explosion);
        gameView.addScore(score);

        this.destroy();
    }
}
