/*
 * Reads loosely typed values as strings or lists, treating null, blank strings and empty
 * containers alike as empty.
 */
package com.quanelor.core

object DataUtil {
    @JvmStatic
    fun getValueOrEmpty(value: Any?): String {
        return value?.toString() ?: ""
    }

    @JvmStatic
    fun getValueAsList(values: Any?): List<String> {
        // List entries that isEmpty rejects, including nulls and blanks, are dropped; for example
        // [" ", "a", null] gives ["a"].
        return when (values) {
            is String, is Int -> listOf(values.toString())
            is List<*> -> values.filter { !isEmpty(it) }.map { it.toString() }
            else -> emptyList()
        }
    }

    @JvmStatic
    fun toList(values: Any?): List<Any> =
        when (values) {
            null -> emptyList()
            is List<*> -> values.filterNotNull()
            is Array<*> -> values.filterNotNull().toList()
            else -> listOf(values)
        }

    @JvmStatic
    fun isEmpty(field: Any?): Boolean {
        return when (field) {
            null -> true
            is String -> field.trim { it <= ' ' }.isEmpty()
            is Collection<*> -> field.isEmpty()
            is Map<*, *> -> field.isEmpty()
            is Array<*> -> field.isEmpty()
            else -> if (field.javaClass.isArray) java.lang.reflect.Array.getLength(field) == 0 else isEmpty(field.toString())
        }
    }
}
