/*
 * Declares an empty class with no members or state.
 */
package com.alsavia.data

class Counter
