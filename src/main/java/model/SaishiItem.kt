package model

/** One row of the competitions list; special rows hold an ad instead. */
class SaishiItem(
    val name: String,
    val iconRes: Int,
    val special: Boolean,
    val desc: String,
    val rating: Int,
    val level: Int
)
