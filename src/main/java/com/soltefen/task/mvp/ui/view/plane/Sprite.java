/*
 * Base game object holding a bitmap, position, visibility, a destroyed flag and a tick counter.
 * render drives each frame by bumping the counter, then calling onUpdate, draw and onCollide in
 * that order; subclasses override the two hooks. Collisions compare hit boxes built from the drawn
 * rectangle.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

public class Sprite {
    private boolean visible = true;

    private float x = 0;
    private float y = 0;

    /**
     * Grows the hit box on every side; it stays 0 here, so the hit box and the drawn rectangle
     * match.
     */
    private float margin = 0;

    private Bitmap bitmap = null;
    private boolean destroyed = false;

    /**
     * Counts render calls, so the hooks first see 1.
     */
    private int frameTicks = 0;

    public Sprite(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
    public Bitmap getBitmap() { return this.bitmap; }

    public void setVisible(boolean visible) { this.visible = visible; }
    public boolean isVisible() { return this.visible; }

    public void setX(float x) { this.x = x; }
    public float getX() { return this.x; }
    public void setY(float y) { this.y = y; }
    public float getY() { return this.y; }

    public float getWidth() {
        // Width and height fall to 0 once destroy clears the bitmap.
        return this.bitmap != null ? this.bitmap.getWidth() : 0;
    }

    public float getHeight() {
        return this.bitmap != null ? this.bitmap.getHeight() : 0;
    }

    public void move(float dx, float dy) {
        this.x += dx;
        this.y += dy;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Calls the overridable getWidth, so an Explosion centres one frame, not its whole strip.
     */
    public void centerAt(float x, float y) {
        float w = getWidth();
        float h = getHeight();
        this.x = x - w / 2;
        this.y = y - h / 2;
    }

    public RectF getRect() {
        float left = this.x;
        float top = this.y;
        float right = left + getWidth();
        float bottom = top + getHeight();
        return new RectF(left, top, right, bottom);
    }

    public Rect getSrcRect() {
        Rect rect = new Rect();
        rect.left = 0;
        rect.top = 0;
        rect.right = (int)getWidth();
        rect.bottom = (int)getHeight();
        return rect;
    }

    public RectF getHitBox() {
        RectF rect = getRect();
        rect.left -= margin;
        rect.right += margin;
        rect.top -= margin;
        rect.bottom += margin;

        return rect;
    }

    /**
     * Returns the rounded centre of the overlap, or null; edges that only touch don't count.
     * (0,0,10,10) and (5,5,20,20) overlap in (5,5,10,10), giving (8,8) because 7.5 rounds up.
     */
    public Point collideWith(Sprite sprite) {
        RectF rect1 = this.getHitBox();
        RectF rect2 = sprite.getHitBox();

        RectF intersectRect = new RectF();
        if(intersectRect.setIntersect(rect1, rect2)) {
            return new Point(Math.round(intersectRect.centerX()), Math.round(intersectRect.centerY()));
        }

        return null;
    }

    public final void render(Canvas canvas, Paint paint, GameView gameView) {
        frameTicks++;

        // draw runs before onCollide, so a sprite destroyed during collision is still shown this
        // frame.
        onUpdate(canvas, paint, gameView);
        draw(canvas, paint, gameView);
        onCollide(canvas, paint, gameView);
    }

    public void draw(Canvas canvas, Paint paint, GameView gameView) {
        // Destroyed and invisible sprites are skipped, and toggling invisibility is how HeroPlane
        // hides and blinks.
        if(destroyed || bitmap == null || !isVisible()) {
            return;
        }

        Rect src = getSrcRect();
        RectF dst = getRect();
        canvas.drawBitmap(bitmap, src, dst, paint);
    }

    protected void onUpdate(Canvas canvas, Paint paint, GameView gameView) {

    }

    protected void onCollide(Canvas canvas, Paint paint, GameView gameView) {

    }

    public void destroy() {
        this.bitmap = null;
        this.destroyed = true;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    public int getFrameTicks() { return this.frameTicks; }
}
