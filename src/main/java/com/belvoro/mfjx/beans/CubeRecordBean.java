/*
 * Mutable holder for two long values and an int state, read and written only through plain getters
 * and setters; @Keep stops code shrinking from removing or renaming the class and its members.
 */
package com.belvoro.mfjx.beans;

import androidx.annotation.Keep;

@Keep
public final class CubeRecordBean {
    private long createTime;
    private int state;
    private long time;

    public final long getCreateTime() {
        return this.createTime;
    }

    public final int getState() {
        return this.state;
    }

    public final long getTime() {
        return this.time;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setState(int state) {
        this.state = state;
    }

    public final void setTime(long time) {
        this.time = time;
    }
}
