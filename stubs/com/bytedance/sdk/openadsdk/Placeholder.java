/* Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk), which is not rebuilt: just the members the app calls. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationManager;

/** The plain view every stand-in ad shows: a dark box with the word 广告 and the ad-unit id. */
final class Placeholder {
    /** How long a full-screen or splash placeholder stays up unless tapped. */
    static final long PLAY_MS = 3000;
    private static int requests;

    private Placeholder() {}

    static MediationManager manager(String codeId) {
        return new MediationManager(new MediationAdEcpmInfo("0", codeId, "req-" + (++requests)));
    }

    static View view(Context context, String codeId) {
        TextView text = new TextView(context);
        text.setText("广告 " + codeId);
        text.setTextColor(Color.WHITE);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(Color.DKGRAY);
        text.setMinHeight(200);
        return text;
    }

    static void play(Activity activity, String codeId, Runnable onShow, Runnable onEnd) {
        play((ViewGroup) activity.findViewById(android.R.id.content), codeId, onShow, onEnd);
    }

    /**
     * Fills the container with the placeholder and reports onShow; a tap, or PLAY_MS passing,
     * removes it and reports onEnd once.
     */
    static void play(ViewGroup container, String codeId, Runnable onShow, Runnable onEnd) {
        View view = view(container.getContext(), codeId);
        boolean[] ended = {false};
        Runnable end = () -> {
            if (ended[0]) return;
            ended[0] = true;
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            onEnd.run();
        };
        view.setOnClickListener(v -> end.run());
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.post(onShow);
        view.postDelayed(end, PLAY_MS);
    }
}
