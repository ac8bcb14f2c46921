package com.hlib.sdk.reslut;

/**
 * An outcome: its code and a message or data.
 */
public class Result {

    public final int code;
    public final String msg;

    public Result(int code) {
        this(code, "");
    }

    public Result(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
