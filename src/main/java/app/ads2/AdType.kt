package app.ads2

/** The kind of a cached full-screen ad; logged as the record's adformat. */
enum class AdType { interstitial, reward_video }
