package model

/** A Home knowledge card. */
class KnowledgeItem2(val id: Int, val iconRes: Int, val title: String, val subtitle: String)
