package app.listeners

import com.belvoro.mfjx.ui.activities.SplashActivity
import kotlinx.coroutines.delay

internal class SplashDelayCoroutine(private val activity: SplashActivity) {
	// Leaves the splash screen after a short delay
	suspend operator fun invoke() {
		// Waits 2000 ms, two seconds, before refreshing user info and opening main.
		delay(2000)
		SplashActivity.refreshUserInfo(activity)
		SplashActivity.startMainActivity(activity)
	}
}
