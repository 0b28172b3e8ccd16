package model

/** A Home knowledge card. */
class KnowledgeCard(val id: Int, val iconRes: Int, val title: String, val subtitle: String)
