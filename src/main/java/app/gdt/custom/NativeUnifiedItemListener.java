package app.gdt.custom;

/** The event listener bound to one NativeUnifiedItem. */
public final class NativeUnifiedItemListener {
    public final NativeUnifiedItem item;

    public NativeUnifiedItemListener(NativeUnifiedItem item) {
        this.item = item;
    }
}
