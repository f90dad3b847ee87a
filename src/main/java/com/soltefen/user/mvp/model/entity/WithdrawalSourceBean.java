/*
 * Holder of a balance type and screen title with no Gson annotations, so any mapping uses the
 * field names type and title.
 */
package com.soltefen.user.mvp.model.entity;

/**
 * A kind of balance that can be withdrawn, and the title of its withdrawal screen.
 */
public class WithdrawalSourceBean {
    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
