/*
 * Empty ViewBinding with no fields and no inflate or bind method; getRoot always returns null.
 */
package com.belvoro.mfjx.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class MfccComMfjxJunkasGroup14ActivitySecondBinding implements ViewBinding {
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return null;
    }
}
