/*
 * Plain serializable holder for a player's level progress: the highest score as a long, the
 * current level and the unlock level. Unlike the other game models here, it has no Gson key
 * annotations.
 */
package com.soltefen.task.mvp.model.game;

import java.io.Serializable;

public class LevelRecord implements Serializable {
    private long recordHighestScore;
    private int currentlevel;
    private int unlockLevel;

    public long getRecordHighestScore() {
        return recordHighestScore;
    }

    public void setRecordHighestScore(long recordHighestScore) {
        this.recordHighestScore = recordHighestScore;
    }

    public int getCurrentlevel() {
        return currentlevel;
    }

    public void setCurrentlevel(int currentlevel) {
        this.currentlevel = currentlevel;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public void setUnlockLevel(int unlockLevel) {
        this.unlockLevel = unlockLevel;
    }
}
