/*
 * Callbacks that showing fragments use to drive their host: set the next button's text, validate
 * the form, send the request, and read the loaded listing.
 */
package com.alsavia.ui.showing;

import com.quanelor.data.listing.ListingSummary;

public interface OnShowingEventListener
{
    void initNextButtonLabel(String label);
    void onValidateForm();
    void onSendScheduleShowingRequest();
    ListingSummary getListingInfo();
}
