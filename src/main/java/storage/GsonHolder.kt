package storage

import com.google.gson.Gson

/** One shared Gson, created on first use. */
class GsonHolder private constructor() {
    var gson: Gson? = null

    fun requireGson(): Gson = gson ?: Gson().also { gson = it }

    companion object {
        private val instance = GsonHolder()

        @JvmStatic
        fun getInstance(): GsonHolder = instance
    }
}
