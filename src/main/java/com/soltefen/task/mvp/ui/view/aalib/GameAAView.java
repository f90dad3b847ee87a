/*
 * Runs the AA game as a self-timed frame loop. resume posts nextFrame every FRAME_MILLIS, each
 * frame turns the disc by speed() and redraws, and pause or finish removes the callback. pins
 * holds angles relative to the disc, and onDraw adds rotation to place them on screen. Each tap
 * calls shoot, which either ends the level on a touching pin or adds the pin and counts down
 * pinsLeft. restart rebuilds the level from the current level number and starts the loop again.
 */
package com.soltefen.task.mvp.ui.view.aalib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soltefen.task.mvp.ui.view.aalib.listener.OnGameFinishedListener;
import com.soltefen.task.mvp.ui.view.aalib.listener.OnPointBiuFinishedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The AA game: a disc turns with some pins already in it; each tap shoots a pin into the disc
 * from below. The level is passed when all pins are in, and lost when a pin lands too close to
 * another. Higher levels have more pins and a faster disc.
 */
public class GameAAView extends View {
    /** Pins closer than this many degrees touch each other. */
    static final float MIN_GAP = 10f;
    private static final long FRAME_MILLIS = 16;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> pins = new ArrayList<>();
    private final Runnable frame = this::nextFrame;
    private int level = 1;
    private int pinsLeft;
    private float rotation;
    private boolean running;
    private boolean finished;
    private OnGameFinishedListener finishedListener;
    private OnPointBiuFinishedListener pointListener;

    public GameAAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        restart();
    }

    public void setLevel(int level) {
        // Levels below 1 are raised to 1. The pin counts change only at the next restart, but
        // speed() is read every frame, so the disc speed changes at once.
        this.level = Math.max(1, level);
    }

    /** Degrees the disc turns each frame: faster with the level, and the other way on even levels. */
    float speed() {
        // Level 1 turns 1.35 degrees a frame and level 2 turns 1.5 the other way; from level 32
        // the speed stays at 6.
        float speed = Math.min(1.2f + level * 0.15f, 6f);
        return level % 2 == 0 ? -speed : speed;
    }

    /** Pins already in the disc when a level starts. */
    int startPins() {
        // Levels 1 and 2 start with 2 pins and level 3 with 3; the count stops at 8 from level 18.
        return Math.min(2 + level / 3, 8);
    }

    /** Pins to shoot in to pass the level. */
    int pinsToShoot() {
        // Level 1 needs 4 pins and level 2 needs 5; the count stops at 16 from level 24.
        return Math.min(4 + level / 2, 16);
    }

    public void restart() {
        pins.clear();
        int start = startPins();
        for (int i = 0; i < start; i++) {
            // Starting pins are spread evenly: three pins sit at 0, 120 and 240 degrees.
            pins.add(360f * i / start);
        }
        pinsLeft = pinsToShoot();
        rotation = 0;
        finished = false;
        // finished is cleared first, because resume does nothing on a finished level.
        resume();
    }

    public void pause() {
        running = false;
        removeCallbacks(frame);
    }

    public void resume() {
        // The guard keeps a second call from posting a second callback, which would run two frames
        // per tick.
        if (running || finished) return;
        running = true;
        postDelayed(frame, FRAME_MILLIS);
    }

    public void setOnGameFinishedListener(OnGameFinishedListener listener) {
        this.finishedListener = listener;
    }

    public void setOnPointBiuFinishedListener(OnPointBiuFinishedListener listener) {
        this.pointListener = listener;
    }

    private void nextFrame() {
        if (!running) return;
        // Adding 360 before the modulo keeps rotation in 0..360 when the speed is negative: 0.5 -
        // 1.5 + 360 gives 359.
        rotation = (rotation + speed() + 360f) % 360f;
        invalidate();
        postDelayed(frame, FRAME_MILLIS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_DOWN) return true;
        if (!isEnabled() || !running || finished) return false;
        shoot();
        return true;
    }

    /** A pin comes in from below, at the disc angle that is at the bottom now. */
    private void shoot() {
        // Screen angles grow clockwise because y points down, so 90 degrees is straight below the
        // centre. A pin stored at 90 - rotation is drawn there; with rotation 30 it is stored at
        // 60.
        float angle = (90f - rotation + 360f) % 360f;
        for (float pin : pins) {
            // The gap is measured both ways round the disc. Pins at 355 and 3 give 352, and 360 -
            // 352 = 8 is under MIN_GAP, so the level is lost.
            float gap = Math.abs(pin - angle) % 360f;
            if (Math.min(gap, 360f - gap) < MIN_GAP) {
                // finish runs before the listener, so the loop has already stopped and a listener
                // can call restart straight away.
                finish();
                if (finishedListener != null) finishedListener.onGameOver();
                return;
            }
        }
        pins.add(angle);
        pinsLeft--;
        invalidate();
        // Reported after every landed pin, including the last one with 0, before onGamePassed.
        if (pointListener != null) pointListener.onPointBiuFinished(pinsLeft);
        if (pinsLeft == 0) {
            finish();
            if (finishedListener != null) finishedListener.onGamePassed();
        }
    }

    private void finish() {
        finished = true;
        pause();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the frame loop when the view leaves the window.
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // The disc sits at 40% of the height; the waiting pin is drawn at 90%.
        float cy = getHeight() * 0.4f;
        float radius = Math.min(getWidth(), getHeight()) * 0.12f;
        float length = radius * 2.2f;
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(3);
        for (float pin : pins) {
            // The stored angle plus rotation gives the screen angle, so all pins turn with the
            // disc.
            double a = Math.toRadians(pin + rotation);
            float x = cx + (float) Math.cos(a) * length;
            float y = cy + (float) Math.sin(a) * length;
            canvas.drawLine(cx, cy, x, y, paint);
            canvas.drawCircle(x, y, radius * 0.15f, paint);
        }
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius * 0.8f);
        canvas.drawText(String.valueOf(pinsLeft), cx, cy + radius * 0.3f, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, getHeight() * 0.9f, radius * 0.15f, paint);
    }
}
