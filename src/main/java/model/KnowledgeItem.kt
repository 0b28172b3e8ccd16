package model

/** One entry of a knowledge article: a text and an image (resId 0 = no image). */
class KnowledgeItem {
    var text: String = ""
    var resId: Int = 0
}
