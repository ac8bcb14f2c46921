package com.talratro.sdk;

/**
 * A single-player game's charge, made by the "hgod" module.
 */
public class SinglePayParams extends PayParams {

    public PayParams getParams() {
        return this;
    }
}
