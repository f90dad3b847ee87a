/*
 * Drives video playback controls for a player that implements the Pili IMediaController interface,
 * reusing the platform's own media_controller layout, icons and view ids, which are looked up by
 * name. Built from code, it lives in a PopupWindow whose content is inflated when setAnchorView is
 * called. Inflated from XML, it is embedded, binds its own children once inflation finishes, and
 * shows or hides through its visibility. A Handler runs two messages: 1 hides the controller, and
 * 2 refreshes the progress bar and times, posting itself again every 50 ms while the controller is
 * shown, the player is playing and no drag is in progress. The seek bar spans 0 to 1000 and is
 * scaled against the cached duration. setMediaPlayer must be called before show, key handling or a
 * seek, because those paths call the player directly.
 */
package me.jessyan.armscomponent.commonres.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

import java.util.Locale;

public class MediaController extends FrameLayout implements IMediaController {
    /**
     * Auto-hide delay in milliseconds, shared by every instance because it is static.
     * setAnchorView(null) sets it to 0, which turns off auto-hide for later show() calls.
     */
    private static int DEFAULT_TIMEOUT = 3000;
    /**
     * These ids are resolved by name from the framework's "android" package when the class loads;
     * getIdentifier returns 0 for any name it cannot find.
     */
    private static final int PAUSE_ICON_RES = Resources.getSystem().getIdentifier("ic_media_pause", "drawable", "android");
    private static final int PLAY_ICON_RES = Resources.getSystem().getIdentifier("ic_media_play", "drawable", "android");
    private static final int LAYOUT_RES = Resources.getSystem().getIdentifier("media_controller", "layout", "android");
    private static final int PREV_ID = Resources.getSystem().getIdentifier("prev", "id", "android");
    private static final int FFWD_ID = Resources.getSystem().getIdentifier("ffwd", "id", "android");
    private static final int NEXT_ID = Resources.getSystem().getIdentifier("next", "id", "android");
    private static final int REW_ID = Resources.getSystem().getIdentifier("rew", "id", "android");
    private static final int PAUSE_ID = Resources.getSystem().getIdentifier("pause", "id", "android");
    private static final int PROGRESS_ID = Resources.getSystem().getIdentifier("mediacontroller_progress", "id", "android");
    private static final int TIME_ID = Resources.getSystem().getIdentifier("time", "id", "android");
    private static final int TIME_CURRENT_ID = Resources.getSystem().getIdentifier("time_current", "id", "android");

    private IMediaController.MediaPlayerControl player;
    private Context context;
    private PopupWindow popupWindow;
    private int animationStyle;
    private View anchorView;
    private View rootView;
    private ProgressBar progressBar;
    private TextView timeView;
    private TextView currentTimeView;
    private boolean shown;
    private long duration;
    private ImageButton pauseButton;
    private ImageButton ffwdButton;
    private ImageButton rewButton;
    private ImageButton nextButton;
    private ImageButton prevButton;
    private boolean buttonsVisible;
    private ShownListener shownListener;
    private HiddenListener hiddenListener;
    private SpeedAdjustListener speedAdjustListener;
    private AudioManager audioManager;
    private boolean seeking;
    /**
     * When true, the player seeks while the thumb is dragged, with 200 ms debouncing and the music
     * stream muted. When false, it seeks once, when the drag ends.
     */
    private boolean instantSeeking = true;
    private Runnable seekRunnable;

    private long seekPosition = 0;
    private boolean embedded = false;
    private boolean seekBarLocked = false;

    /**
     * At this point embedded is still false and init always returns true, so every controller
     * built from code gets a popup.
     */
    public MediaController(Context context) {
        super(context);
        if (!embedded && init(context)) {
            createPopup();
        }
    }

    /**
     * The XML path: the view is its own root. Its children do not exist yet, so binding waits for
     * onFinishInflate.
     */
    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = this;
        embedded = true;
        init(context);
    }

    public void setOnClickSpeedAdjustListener(MediaController.SpeedAdjustListener speedAdjustListener) {
        this.speedAdjustListener = speedAdjustListener;
    }

    /**
     * Uses the application context, so the popup, the inflater and the audio service do not hold
     * on to the caller's context.
     */
    private boolean init(Context context) {
        buttonsVisible = true;
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);

        return true;
    }

    @Override
    public void onFinishInflate() {
        // Only the XML path has set rootView by now; the popup path binds later, in setAnchorView.
        if (rootView != null) {
            bindViews(rootView);
        }

        super.onFinishInflate();
    }

    /**
     * A non-focusable popup leaves keyboard focus with the window below it, and outside touches
     * pass through to that window.
     */
    private void createPopup() {
        popupWindow = new PopupWindow(context);
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);

        animationStyle = android.R.style.Animation;
    }

    /**
     * Inflating with this view as the root attaches the platform layout to it and returns this
     * view, so rootView ends up being the controller itself.
     */
    protected View createControllerView() {
        LayoutInflater inflate = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View controllerView = inflate.inflate(LAYOUT_RES, this);

        return controllerView;
    }

    /**
     * Previous and next are always hidden. Fast-forward and rewind follow buttonsVisible only in
     * popup mode. Every lookup is null-checked because the platform layout may lack an id.
     */
    private void bindViews(View v) {
        prevButton = (ImageButton) v.findViewById(PREV_ID);
        if (prevButton != null) {
            prevButton.setVisibility(GONE);
        }

        nextButton = (ImageButton) v.findViewById(NEXT_ID);
        if (nextButton != null) {
            nextButton.setVisibility(GONE);
        }

        ffwdButton = (ImageButton) v.findViewById(FFWD_ID);
        if (ffwdButton != null) {
            ffwdButton.setOnClickListener(ffwdClickListener);
            if (!embedded) {
                ffwdButton.setVisibility(buttonsVisible ? View.VISIBLE : View.GONE);
            }
        }

        rewButton = (ImageButton) v.findViewById(REW_ID);
        if (rewButton != null) {
            rewButton.setOnClickListener(rewClickListener);
            if (!embedded) {
                rewButton.setVisibility(buttonsVisible ? View.VISIBLE : View.GONE);
            }
        }

        pauseButton = (ImageButton) v.findViewById(PAUSE_ID);
        if (pauseButton != null) {
            pauseButton.requestFocus();
            pauseButton.setOnClickListener(pauseClickListener);
        }

        progressBar = (ProgressBar) v.findViewById(PROGRESS_ID);
        if (progressBar != null) {
            if (progressBar instanceof SeekBar) {
                SeekBar seeker = (SeekBar) progressBar;
                seeker.setOnSeekBarChangeListener(seekListener);
                seeker.setThumbOffset(1);
            }
            // A range of 0 to 1000 gives per-mille resolution: updateProgress and the seek
            // listener both divide and multiply by 1000.
            progressBar.setMax(1000);
            progressBar.setEnabled(!seekBarLocked);
        }

        timeView = (TextView) v.findViewById(TIME_ID);
        currentTimeView = (TextView) v.findViewById(TIME_CURRENT_ID);
    }

    public void setInstantSeeking(boolean seekWhenDragging) {
        instantSeeking = seekWhenDragging;
    }

    /**
     * Only ever disables the button. A player class that does not match the interface at link time
     * throws IncompatibleClassChangeError; the error is swallowed and the button stays as it was.
     */
    private void updatePauseEnabled() {
        try {
            if (pauseButton != null && !player.canPause()) {
                pauseButton.setEnabled(false);
            }
        } catch (IncompatibleClassChangeError ex) {
        }
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setOnShownListener(ShownListener shownListener) {
        this.shownListener = shownListener;
    }

    public void setOnHiddenListener(HiddenListener hiddenListener) {
        this.hiddenListener = hiddenListener;
    }

    /**
     * Returns 0 without touching the views when there is no player or a drag is in progress.
     * Otherwise it also caches the duration for the seek listener and returns the current
     * position.
     */
    private long updateProgress() {
        if (player == null || seeking) {
            return 0;
        }

        long position = player.getCurrentPosition();
        long duration = player.getDuration();
        if (progressBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                progressBar.setProgress((int) pos);
            }
            int percent = player.getBufferPercentage();
            // The buffer percentage is put on the same 0 to 1000 scale, so 40% becomes 400.
            progressBar.setSecondaryProgress(percent * 10);
        }

        this.duration = duration;

        if (timeView != null) {
            timeView.setText(formatTime(this.duration));
        }

        if (currentTimeView != null) {
            currentTimeView.setText(formatTime(position));
        }

        return position;
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long pos;
            switch (msg.what) {
                case 1:
                    hide();
                    break;
                case 2:
                    if (!player.isPlaying()) {
                        return;
                    }

                    pos = updateProgress();
                    if (pos == -1) {
                        return;
                    }

                    if (!seeking && shown) {
                        msg = obtainMessage(2);
                        sendMessageDelayed(msg, 50L);
                        updatePlayPauseIcon();
                    }
                    break;
            }
        }
    };

    /**
     * Whole seconds only. 3,725,000 ms gives 01:02:05, while 125,000 ms has no hours and gives
     * 02:05. Locale.US keeps the digits ASCII.
     */
    private static String formatTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes,
                    seconds).toString();
        } else {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds).toString();
        }
    }

    /**
     * Any touch shows the controller again, restarts the hide timer and consumes the event.
     */
    public boolean onTouchEvent(MotionEvent event) {
        show(DEFAULT_TIMEOUT);

        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent ev) {
        show(DEFAULT_TIMEOUT);

        return false;
    }

    /**
     * Play/pause keys toggle playback on the first key-down only and are consumed on both down and
     * up. Their repeats have a non-zero count, so they fall through to the last branch. Back and
     * menu hide the controller and are consumed, so they do not reach the parent while this view
     * has focus.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (event.getRepeatCount() == 0 && (keyCode == KeyEvent.KEYCODE_HEADSETHOOK || keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE || keyCode == KeyEvent.KEYCODE_SPACE)) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                togglePlayPause();
                show(DEFAULT_TIMEOUT);
                if (pauseButton != null) {
                    pauseButton.requestFocus();
                }
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP) {
            if (player.isPlaying()) {
                player.pause();
                updatePlayPauseIcon();
            }

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
            hide();

            return true;
        } else {
            show(DEFAULT_TIMEOUT);

            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * The listener is told first; the controller then toggles playback itself and restarts the
     * hide timer.
     */
    private View.OnClickListener pauseClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (speedAdjustListener != null) {
                speedAdjustListener.onPauseClick();
            }
            togglePlayPause();
            show(DEFAULT_TIMEOUT);
        }
    };

    /**
     * Does nothing until the views are bound, which happens through setAnchorView or inflation,
     * and it needs the player to be set.
     */
    private void updatePlayPauseIcon() {
        if (rootView == null || pauseButton == null) {
            return;
        }

        if (player.isPlaying()) {
            pauseButton.setImageResource(PAUSE_ICON_RES);
        } else {
            pauseButton.setImageResource(PLAY_ICON_RES);
        }
    }

    private void togglePlayPause() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
        updatePlayPauseIcon();
    }

    /**
     * Rewind and fast-forward do not seek here; they only notify the listener and keep the
     * controller visible.
     */
    private View.OnClickListener rewClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (speedAdjustListener != null) {
                speedAdjustListener.onRewindClick();
            }
            show(DEFAULT_TIMEOUT);
        }
    };

    private View.OnClickListener ffwdClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (speedAdjustListener != null) {
                speedAdjustListener.onFastForwardClick();
            }
            show(DEFAULT_TIMEOUT);
        }
    };

    /**
     * While a drag is in progress, seeking blocks updateProgress and the 50 ms refresh, so the
     * thumb is not pulled back under the user's finger.
     */
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        public void onStartTrackingTouch(SeekBar bar) {
            seeking = true;
            // A one-hour timeout keeps the controller up for the whole drag; onStopTrackingTouch
            // brings back the normal timeout.
            show(3600000);
            handler.removeMessages(2);

            if (instantSeeking) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
        }

        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                return;
            }

            // For example, a duration of 360,000 ms and progress 250 give 90,000 ms.
            long newPosition = (duration * progress) / 1000L;
            String time = formatTime(newPosition);
            if (instantSeeking) {
                // Each change cancels the pending seek, so the player seeks only to the position
                // the thumb rests on for 200 ms.
                handler.removeCallbacks(seekRunnable);
                seekRunnable = new Runnable() {
                    @Override
                    public void run() {
                        player.seekTo(newPosition);
                    }
                };
                handler.postDelayed(seekRunnable, 200);
            }

            if (currentTimeView != null) {
                currentTimeView.setText(time);
            }
        }

        public void onStopTrackingTouch(SeekBar bar) {
            if (!instantSeeking) {
                // The division by 1000 undoes the per-mille scale of the bar.
                player.seekTo((duration * bar.getProgress()) / 1000);
            }

            show(DEFAULT_TIMEOUT);
            handler.removeMessages(2);

            // Unmutes even when instant seeking was off, and resumes the refresh loop after one
            // second.
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            seeking = false;
            handler.sendEmptyMessageDelayed(2, 1000);
        }
    };

    /**
     * With no anchor, auto-hide is turned off for all instances. In popup mode the old children
     * are removed first, so repeated calls do not stack copies of the layout; the popup then spans
     * the full width.
     */
    @Override
    public void setAnchorView(View view) {
        anchorView = view;
        if (anchorView == null) {
            DEFAULT_TIMEOUT = 0;
        }
        if (!embedded) {
            removeAllViews();
            rootView = createControllerView();

            popupWindow.setContentView(rootView);
            popupWindow.setWidth(LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        }
        bindViews(rootView);
    }

    @Override
    public void setMediaPlayer(IMediaController.MediaPlayerControl player) {
        this.player = player;
        updatePlayPauseIcon();
    }

    @Override
    public void show() {
        show(DEFAULT_TIMEOUT);
    }

    /**
     * Only a call made while hidden shows the view and fires the shown listener. Every call
     * refreshes the icon, starts the progress loop and, unless timeout is 0, replaces the pending
     * hide.
     */
    public void show(int timeout) {
        if (!shown) {
            if (anchorView != null && anchorView.getWindowToken() != null && Build.VERSION.SDK_INT >= 14) {
                anchorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            }

            if (pauseButton != null) {
                pauseButton.requestFocus();
            }
            updatePauseEnabled();

            if (embedded) {
                setVisibility(VISIBLE);
            } else {
                int[] location = new int[2];
                if (anchorView != null) {
                    anchorView.getLocationOnScreen(location);
                    Rect anchorRect = new Rect(location[0], location[1], location[0] + anchorView.getWidth(), location[1] + anchorView.getHeight());

                    popupWindow.setAnimationStyle(animationStyle);
                    final int x = anchorRect.left;
                    final int y = 0;
                    // Gravity.BOTTOM with y set to 0 places the popup at the bottom of the screen,
                    // level with the anchor's left edge.
                    popupWindow.showAtLocation(anchorView, Gravity.BOTTOM, x, y);
                } else {
                    // With no anchor, location stays at (0, 0), so the popup is shown at x 0
                    // against this view's own root.
                    Rect anchorRect = new Rect(location[0], location[1], location[0] + rootView.getWidth(), location[1] + rootView.getHeight());

                    popupWindow.setAnimationStyle(animationStyle);
                    final int x = anchorRect.left;
                    final int y = 0;
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, x, y);
                }
            }

            shown = true;
            if (shownListener != null) {
                shownListener.onShown();
            }
        }

        updatePlayPauseIcon();
        handler.sendEmptyMessage(2);

        if (timeout != 0) {
            handler.removeMessages(1);
            handler.sendMessageDelayed(handler.obtainMessage(1), timeout);
        }
    }

    @Override
    public boolean isShowing() {
        return shown;
    }

    @Override
    public void hide() {
        // Does nothing when already hidden. A dismiss that throws IllegalArgumentException is
        // logged, and the controller is still marked hidden and the hidden listener still called.
        if (shown) {
            if (anchorView != null && Build.VERSION.SDK_INT >= 14) {
            }
            try {
                handler.removeMessages(2);
                if (embedded) {
                    setVisibility(GONE);
                } else {
                    popupWindow.dismiss();
                }
            } catch (IllegalArgumentException ex) {
                Log.d("PLMediaController", "MediaController already removed");
            }

            shown = false;
            if (hiddenListener != null) {
                hiddenListener.onHidden();
            }
        }
    }

    /**
     * The seek bar keeps its state while seekBarLocked is set. updatePauseEnabled runs last, so
     * pause stays disabled for a player that cannot pause even when enabled is true.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (pauseButton != null) {
            pauseButton.setEnabled(enabled);
        }
        if (ffwdButton != null) {
            ffwdButton.setEnabled(enabled);
        }
        if (rewButton != null) {
            rewButton.setEnabled(enabled);
        }
        if (progressBar != null && !seekBarLocked) {
            progressBar.setEnabled(enabled);
        }
        updatePauseEnabled();
        super.setEnabled(enabled);
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public long getSeekPosition() {
        return seekPosition;
    }

    public interface ShownListener {
        void onShown();
    }

    public interface HiddenListener {
        void onHidden();
    }

    /**
     * These callbacks fire before the controller's own handling of the same click.
     */
    public interface SpeedAdjustListener {
        void onPauseClick();

        void onFastForwardClick();

        void onRewindClick();
    }
}
