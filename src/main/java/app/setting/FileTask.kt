package app.setting

import java.io.File

/** Work done on a file while it is locked. */
fun interface FileTask {
    fun run(file: File, taskId: Int)
}
