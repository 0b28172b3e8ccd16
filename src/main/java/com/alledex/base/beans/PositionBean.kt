/*
 * Mutable data holder for an id string plus tp and sc strings.
 */
package com.alledex.base.beans

import androidx.annotation.Keep

@Keep
data class PositionBean(var id: String, var tp: String, var sc: String)
