package app.report

/** The channels custom events are reported on. */
enum class ReportChannels { DEFAULT }
