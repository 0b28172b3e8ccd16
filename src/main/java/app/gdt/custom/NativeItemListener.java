package app.gdt.custom;

/** The event listener bound to one NativeItem. */
public final class NativeItemListener {
    public final NativeItem item;

    public NativeItemListener(NativeItem item) {
        this.item = item;
    }
}
