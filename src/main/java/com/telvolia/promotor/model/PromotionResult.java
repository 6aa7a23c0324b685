/*
 * Holds the outcome of a check: a bid string, six boolean verdicts and an int recap marker, each
 * with plain accessors.
 */
package com.telvolia.promotor.model;

import java.io.Serializable;

public class PromotionResult implements Serializable {

    /**
     * Polarity differs by field. For background and cheat, false is the good outcome, while for
     * face, hold_sku, pass and uniform_logo, true is. All six start false, so a fresh object reads
     * as OK on the first two and not OK on the other four.
     */
    private boolean background = false;//false：OK。True:NO OK,
    private String bid = "";
    private boolean cheat = false;//false：OK。True:NO OK,
    private boolean face = false;//true：OK。False:NO OK,
    private boolean hold_sku = false;//true：OK。False:NO OK,
    private boolean pass = false;//true：OK。False:NO OK,
    private boolean uniform_logo = false;//true：OK。False:NO OK,
    /**
     * An int flag rather than a boolean, defaulting to 0.
     */
    private int is_recap = 0;//0未复陈 1复陈
    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public boolean isFace() {
        return face;
    }

    public void setFace(boolean face) {
        this.face = face;
    }

    public boolean isHold_sku() {
        return hold_sku;
    }

    public void setHold_sku(boolean hold_sku) {
        this.hold_sku = hold_sku;
    }

    public boolean isPass() {
        return pass;
    }

    public void setPass(boolean pass) {
        this.pass = pass;
    }

    public boolean isUniform_logo() {
        return uniform_logo;
    }

    public void setUniform_logo(boolean uniform_logo) {
        this.uniform_logo = uniform_logo;
    }

    public boolean isCheat() {
        return cheat;
    }

    public void setCheat(boolean cheat) {
        this.cheat = cheat;
    }

    public int getIs_recap() {
        return is_recap;
    }

    public void setIs_recap(int is_recap) {
        this.is_recap = is_recap;
    }
}
