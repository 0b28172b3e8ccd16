package app.gdt.custom;

import com.qq.e.ads.nativ.NativeUnifiedADData;

/** One loaded GDT native ad handed to the mediation layer. */
public final class NativeUnifiedItem {
    public boolean released;
    public NativeUnifiedItemListener eventListener;
    public NativeUnifiedADData data;
}
