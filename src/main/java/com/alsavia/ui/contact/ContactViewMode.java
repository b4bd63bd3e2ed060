/*
 * Modes a contact list can run in: normal, single select, or multi-select for import.
 */
package com.alsavia.ui.contact;

public enum ContactViewMode {
    NORMAL,
    SINGLE_SELECT,
    MULTI_SELECT_FOR_IMPORT;
}
