/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.quanelor.data.calculator

class CalculatorInfoExternalSyntheticBackport0
