package app.flow.shared

import app.ads.SourceChain

/** A shared upstream flow (AdEventHandler type 3 hands its collection on to it). */
interface SharedSource : SourceChain
