/*
 * The count reaches 0 on the last pin, just before the level is reported passed.
 */
package com.soltefen.task.mvp.ui.view.aalib.listener;

/**
 * Told after each pin is shot in, with the number of pins still to shoot.
 */
public interface OnPointBiuFinishedListener {
    void onPointBiuFinished(int point);
}
