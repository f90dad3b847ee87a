/*
 * Runs the plane game as a self-timed frame loop on the view. resume posts nextFrame every
 * FRAME_MILLIS; nextFrame spawns sprites on frame counts and asks for a redraw; onDraw lets every
 * sprite render and update itself. Sprites reach the game through addSprite and addScore and query
 * it through the getAlive methods. nextFrame checks win and loss against the state earlier draws
 * left. Either result pauses the loop and tells the listener once.
 */
package com.soltefen.task.mvp.ui.view.plane;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltefen.task.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The plane game: the hero follows the finger and fires on its own; enemies and awards fall from
 * the top. A destroyed enemy scores; the run is won at the target score and lost when the hero
 * is destroyed. A double tap uses a bomb.
 */
public class GameView extends View {
    private static final long FRAME_MILLIS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private final List<Sprite> sprites = new ArrayList<>();
    /**
     * Sprites created during a frame wait here and join sprites after the draw loop, so sprites is
     * never changed while it is walked.
     */
    private final List<Sprite> added = new ArrayList<>();
    private final Runnable frame = this::nextFrame;
    private final Bitmap heroBitmap;
    private final Bitmap smallEnemyBitmap;
    private final Bitmap bigEnemyBitmap;
    private final Bitmap yellowBulletBitmap;
    private final Bitmap blueBulletBitmap;
    private final Bitmap explosionBitmap;
    private final Bitmap bombAwardBitmap;
    private final Bitmap bulletAwardBitmap;
    private HeroPlane hero;
    private long score;
    /**
     * Frames since start; spawning is keyed to this count.
     */
    private int frames;
    private boolean running;
    private long lastTapTime;
    private long targetScore = 10000;
    private OnGameFinishedListener finishedListener;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        heroBitmap = bitmap(R.drawable.task_plane_hero);
        smallEnemyBitmap = bitmap(R.drawable.task_plane_enemy_small);
        bigEnemyBitmap = bitmap(R.drawable.task_plane_enemy_big);
        yellowBulletBitmap = bitmap(R.drawable.task_plane_bullet_yellow);
        blueBulletBitmap = bitmap(R.drawable.task_plane_bullet_blue);
        explosionBitmap = bitmap(R.drawable.task_plane_explosion);
        bombAwardBitmap = bitmap(R.drawable.task_plane_bomb_award);
        bulletAwardBitmap = bitmap(R.drawable.task_plane_bullet_award);
    }

    private Bitmap bitmap(int id) {
        return BitmapFactory.decodeResource(getResources(), id);
    }

    public void setOnGameFinishedListener(OnGameFinishedListener listener) {
        this.finishedListener = listener;
    }

    public void setTargetScore(long targetScore) {
        this.targetScore = targetScore;
    }

    /** A new run: the hero at the bottom, no enemies, no score. */
    public void start() {
        sprites.clear();
        added.clear();
        score = 0;
        frames = 0;
        hero = new HeroPlane(heroBitmap);
        // Width and height are read here, so start must come after layout, as it does from a
        // button tap.
        hero.centerAt(getWidth() / 2f, getHeight() - heroBitmap.getHeight());
        sprites.add(hero);
        resume();
    }

    /** Another life for the run that just ended, keeping its score. */
    public void revive() {
        // The score, enemies and bullets stay; the destroyed hero is dropped from sprites on the
        // next draw.
        hero = new HeroPlane(heroBitmap);
        hero.centerAt(getWidth() / 2f, getHeight() - heroBitmap.getHeight());
        sprites.add(hero);
        resume();
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    public void resume() {
        // Nothing runs without a living hero or once the target is reached. A won run therefore
        // cannot be resumed, and only revive or start brings a lost one back.
        if (running || hero == null || hero.isDestroyed() || score >= targetScore) return;
        running = true;
        postDelayed(frame, FRAME_MILLIS);
    }

    private void nextFrame() {
        if (!running) return;
        frames++;
        // An enemy appears every 40 frames and is big on every 200th frame: frames 40 to 160 bring
        // small ones and frame 200 a big one. At 16 ms a frame that is about one enemy every 0.64
        // seconds.
        if (frames % 40 == 0) spawn(frames % 200 == 0 ? new BigEnemyPlane(bigEnemyBitmap) : new SmallEnemyPlane(smallEnemyBitmap));
        // Every 600 frames brings one award, bomb or bullet at even odds; frame 600 also brings a
        // big enemy.
        if (frames % 600 == 0) spawn(random.nextBoolean() ? new BombAward(bombAwardBitmap) : new BulletAward(bulletAwardBitmap));
        // invalidate only schedules onDraw, so the checks below see the hero and score as the
        // draws so far have left them.
        invalidate();
        if (hero.isDestroyed()) {
            pause();
            if (finishedListener != null) finishedListener.onGameOver(score);
        } else if (score >= targetScore) {
            pause();
            if (finishedListener != null) finishedListener.onGamePassed(score);
        } else {
            postDelayed(frame, FRAME_MILLIS);
        }
    }

    private void spawn(MovingSprite sprite) {
        // Kept at least 1 so a sprite wider than the view still gets a valid range; the sprite
        // starts just above the top edge.
        float maxX = Math.max(1, getWidth() - sprite.getWidth());
        sprite.setPosition(random.nextFloat() * maxX, -sprite.getHeight());
        addSprite(sprite);
    }

    public void addSprite(Sprite sprite) {
        added.add(sprite);
    }

    public void addScore(int points) {
        score += points;
    }

    private <T extends Sprite> List<T> alive(Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Sprite sprite : sprites) {
            // Built fresh on each call from sprites only. Newly added sprites therefore show up
            // after the next draw, and callers may keep the list while sprites changes.
            if (type.isInstance(sprite) && !sprite.isDestroyed()) list.add(type.cast(sprite));
        }
        return list;
    }

    public List<Bullet> getAliveBullets() {
        return alive(Bullet.class);
    }

    public List<EnemyPlane> getAliveEnemyPlanes() {
        return alive(EnemyPlane.class);
    }

    public List<BombAward> getAliveBombAwards() {
        return alive(BombAward.class);
    }

    public List<BulletAward> getAliveBulletAwards() {
        return alive(BulletAward.class);
    }

    public Bitmap getExplosionBitmap() {
        return explosionBitmap;
    }

    public Bitmap getYellowBulletBitmap() {
        return yellowBulletBitmap;
    }

    public Bitmap getBlueBulletBitmap() {
        return blueBulletBitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false while paused, so touches pass through to views behind the game.
        if (hero == null || !running) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Two downs within 300 ms make a double tap, which uses a bomb.
            if (event.getEventTime() - lastTapTime < 300) hero.useBomb(this);
            lastTapTime = event.getEventTime();
        }
        // The hero is centred one hero height above the finger so the finger does not cover it.
        hero.centerAt(event.getX(), event.getY() - hero.getHeight());
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        pause();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A copy is walked because render may add or destroy sprites during the loop.
        for (Sprite sprite : new ArrayList<>(sprites)) {
            sprite.render(canvas, paint, this);
        }
        // Destroyed sprites are removed only after every sprite has rendered. Newly added ones
        // join last, so they first update on the next draw.
        sprites.removeIf(Sprite::isDestroyed);
        sprites.addAll(added);
        added.clear();
        paint.setColor(Color.DKGRAY);
        // 18 density-independent pixels, converted to pixels.
        paint.setTextSize(getResources().getDisplayMetrics().density * 18);
        canvas.drawText(String.valueOf(score), 16, paint.getTextSize() + 8, paint);
    }

    public interface OnGameFinishedListener {
        void onGamePassed(long score);

        void onGameOver(long score);
    }
}
