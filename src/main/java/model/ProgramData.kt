package model

/** One solution row: the move text shown and copied, and the number shown beside it. */
class ProgramData {
    var content: String = ""
    var value: Int = 0
}
