/*
 * GameAAView calls one of these once per level, after its frame loop has stopped.
 */
package com.soltefen.task.mvp.ui.view.aalib.listener;

/**
 * Told how an AA level ends: all pins in, or a pin touching another.
 */
public interface OnGameFinishedListener {
    void onGamePassed();

    void onGameOver();
}
