package com.belvoro.mfjx.viewmodel

import androidx.lifecycle.ViewModel
import app.stats.KeyedComparator
import com.belvoro.mfjx.beans.CubeRecordBean
import records.CubeRecordRepository
import sorting.ListSorter

/** Loads the saved records, newest first unless the order was flipped. */
class HistoryViewModel : ViewModel() {
    var sortDescending: Boolean = true

    /** Kind 1 flips the order before loading; kind 0 reloads in the current order. */
    fun loadRecords(kind: Int, onLoaded: (List<CubeRecordBean>) -> Unit) {
        if (kind == 1) sortDescending = !sortDescending
        val records = CubeRecordRepository.getRecords()
        ListSorter.sort(records, KeyedComparator(if (sortDescending) 6 else 7))
        onLoaded(records)
    }
}
