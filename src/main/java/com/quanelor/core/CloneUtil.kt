/*
 * Both deepClone overloads copy their top level and hand each value to cloneValue, which recurses
 * into maps and lists.
 */
package com.quanelor.core

/**
 * Copies search criteria so that the copy can be changed without touching the original.
 */
object CloneUtil {

    /**
     * Nested maps and lists are copied too; other values (strings, numbers) are shared, as they
     * are not changed in place. Null gives null.
     */
    @JvmStatic
    fun deepClone(map: Map<String, Any?>?): MutableMap<String, Any?>? =
        map?.let { LinkedHashMap<String, Any?>(it.size).apply { it.forEach { (key, value) -> put(key, cloneValue(value)) } } }

    /**
     * The list copied the same way.
     */
    @JvmStatic
    fun deepClone(list: List<Any?>?): MutableList<Any?>? = list?.mapTo(ArrayList(list.size)) { cloneValue(it) }

    /**
     * For {"a": [1, {"b": 2}]} this builds a new map, a new list and a new inner map, but shares 1
     * and 2. LinkedHashMap keeps the key order; sets and arrays fall to the else branch and are
     * shared.
     */
    private fun cloneValue(value: Any?): Any? = when (value) {
        is Map<*, *> -> LinkedHashMap<Any?, Any?>(value.size).apply { value.forEach { (key, item) -> put(key, cloneValue(item)) } }
        is List<*> -> value.mapTo(ArrayList(value.size)) { cloneValue(it) }
        else -> value
    }
}
