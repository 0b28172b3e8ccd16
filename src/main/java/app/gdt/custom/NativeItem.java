package app.gdt.custom;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded GDT native ad handed to the mediation layer. */
public final class NativeItem {
    public boolean released;
    public NativeItemListener eventListener;
    public NativeUnifiedADData data;
}
