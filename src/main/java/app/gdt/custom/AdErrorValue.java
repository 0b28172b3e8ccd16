package app.gdt.custom;

import com.qq.e.comm.util.AdError;

/** A GDT error as handed to the mediation bridge (code -1 without an error). */
public final class AdErrorValue {
    public final int code;
    public final String message;

    public AdErrorValue(AdError error) {
        code = error != null ? error.getErrorCode() : -1;
        message = error != null ? error.getErrorMsg() : "";
    }
}
