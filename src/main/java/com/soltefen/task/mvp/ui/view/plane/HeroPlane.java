/*
 * Player aircraft that stays on screen and fires every seventh tick, either one yellow bullet or a
 * blue pair. Its collision pass explodes it on touching an enemy, then collects bomb and bullet
 * pickups. Once exploded it stops firing and collecting, stays hidden for the explosion's length,
 * then blinks and destroys itself. nextBulletTime is the tick that ends the hidden phase.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;

public class HeroPlane extends Sprite{
    private boolean exploded = false;
    private int bombCount = 0;

    private boolean yellowBullet = true;
    private int shotCount = 0;
    /**
     * A bullet pickup grants 140 blue volleys; at one volley per 7 ticks that is 980 ticks.
     */
    private int shotsPerDouble = 140;

    /**
     * Zero until explode sets it, and zero keeps the blink phase off.
     */
    private long nextBulletTime = 0;
    private int fireCount = 0;
    /**
     * Visibility toggles every 16 ticks, and the 10th toggle destroys the plane.
     */
    private int fireInterval = 16;
    private int fireLimit = 10;

    public HeroPlane(Bitmap bitmap) {
        super(bitmap);
    }

    @Override
    protected void onUpdate(Canvas canvas, Paint paint, GameView gameView) {
        if(isDestroyed()) {
            return;
        }

        clampToScreen(canvas);

        if(getFrameTicks() % 7 == 0) {
            fire(gameView);
        }
    }

    private void clampToScreen(Canvas canvas) {
        if(getX() < 0) {
            setX(0);
        }

        if(getY() < 0) {
            setY(0);
        }

        // Right and bottom use the rectangle after the left/top fixes: with canvas width 1080,
        // plane width 100 and x 1000, right is 1100, so x becomes 980.
        RectF rectF = getRect();
        if(rectF.right > canvas.getWidth()) {
            setX(canvas.getWidth() - getWidth());
        }

        if(rectF.bottom > canvas.getHeight()) {
            setY(canvas.getHeight() - getHeight());
        }
    }

    public void fire(GameView gameView) {
        if(exploded || isDestroyed()) {
            return;
        }

        float middleX = this.getX() + this.getWidth() / 2;
        // Bullets start 5 pixels above the plane, and each x is the bullet's left edge, not its
        // centre.
        float y = this.getY() - 5;
        if(yellowBullet) {
            Bitmap bulletBitmap = gameView.getYellowBulletBitmap();
            Bullet bullet = new Bullet(bulletBitmap);
            bullet.setPosition(middleX, y);
            gameView.addSprite(bullet);
        }
        else {
            float offsetX = this.getWidth() / 4;

            Bitmap bulletBitmap = gameView.getBlueBulletBitmap();
            Bullet bullet = new Bullet(bulletBitmap);
            bullet.setPosition(middleX - offsetX, y);
            gameView.addSprite(bullet);

            bullet = new Bullet(bulletBitmap);
            bullet.setPosition(middleX + offsetX, y);
            gameView.addSprite(bullet);

            shotCount++;
            if(shotCount >= shotsPerDouble) {
                yellowBullet = true;
                shotCount = 0;
            }
        }
    }

    @Override
    protected void onCollide(Canvas canvas, Paint paint, GameView gameView) {
        if(isDestroyed()) {
            return;
        }

        if(!exploded) {
            for(EnemyPlane enemyPlane : gameView.getAliveEnemyPlanes()) {
                Point collidePoint = this.collideWith(enemyPlane);
                if(collidePoint != null) {
                    explode(gameView);
                    break;
                }
            }
        }

        // Example: exploding at tick 100 with a 28-tick explosion starts blinking at 128. Toggles
        // fall at 128, 144 and so on up to 272, where the 10th destroys the plane. The first
        // toggle shows the hidden plane again.
        if(nextBulletTime > 0 && getFrameTicks() >= nextBulletTime) {
            if((getFrameTicks() - nextBulletTime) % fireInterval == 0) {
                // 每个时间片闪烁
                this.setVisible(!this.isVisible());
                fireCount++;

                // 飞机消失
                if(fireCount >= fireLimit) {
                    this.destroy();
                }
            }
        }

        if(exploded) {
            return;
        }

        for(BombAward bombAward : gameView.getAliveBombAwards()) {
            Point collidePoint = this.collideWith(bombAward);
            if(collidePoint != null) {
                // Every overlapping award counts, so two bombs touched in one frame add two.
                bombCount++;
                bombAward.destroy();
            }
        }

        for(BulletAward bulletAward : gameView.getAliveBulletAwards()) {
            Point collidePoint = this.collideWith(bulletAward);
            if(collidePoint != null) {
                bulletAward.destroy();
                // Switches to blue and restarts the 140-volley count, even when already blue.
                yellowBullet = false;
                shotCount = 0;
            }
        }
    }

    private void explode(GameView gameView) {
        if(exploded) {
            return;
        }

        exploded = true;
        this.setVisible(false);

        float centerX = this.getX() + this.getWidth() / 2;
        float centerY = this.getY() + this.getHeight() / 2;
        Bitmap explosionBitmap = gameView.getExplosionBitmap();
        Explosion explosion = new Explosion(explosionBitmap);
        explosion.centerAt(centerX, centerY);
        gameView.addSprite(explosion);

        // Stays hidden for the full explosion animation, which is 28 ticks with Explosion's
        // settings.
        nextBulletTime = this.getFrameTicks() + explosion.getTotalDuration();
    }

    public void useBomb(GameView gameView) {
        if(exploded || isDestroyed()) {
            return;
        }

        // A single bomb explodes every live enemy, each crediting its score; with no bombs nothing
        // happens.
        if(bombCount > 0) {
            for(EnemyPlane enemyPlane : gameView.getAliveEnemyPlanes()) {
                enemyPlane.explode(gameView);
            }

            bombCount--;
        }
    }
}
