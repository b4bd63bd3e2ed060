/*
 * Treats an open house as changed when there is no initial value or its type, start or end time
 * differs; other fields are not compared.
 */
package com.alsavia.data.usecases.openhouse

import com.quanelor.data.listing.openhouse.OpenHouse

class PublishOpenHouseValidator {
    fun isDataChanged(initialValue: OpenHouse?, currentValue: OpenHouse): Boolean {
        return (initialValue == null
                || currentValue.type != initialValue.type
                || currentValue.startTime != initialValue.startTime
                || currentValue.endTime != initialValue.endTime)
    }
}
