package reflect

/** Reads a field by reflection, as OkHttp's platform code does. */
object ReflectionUtil {
    /**
     * The value of the named field of instance (searched up its class chain) when it is a
     * fieldType, else null. A missing field is looked up again through a "delegate" field.
     */
    @JvmStatic
    fun <T> readField(instance: Any, fieldType: Class<T>, fieldName: String): T? {
        var c: Class<*> = instance.javaClass
        while (c != Any::class.java) {
            try {
                val field = c.getDeclaredField(fieldName)
                field.isAccessible = true
                val value = field.get(instance)
                return if (!fieldType.isInstance(value)) null else fieldType.cast(value)
            } catch (_: NoSuchFieldException) {
            }
            c = c.superclass
        }
        if (fieldName != "delegate") {
            val delegate = readField(instance, Any::class.java, "delegate")
            if (delegate != null) return readField(delegate, fieldType, fieldName)
        }
        return null
    }
}
