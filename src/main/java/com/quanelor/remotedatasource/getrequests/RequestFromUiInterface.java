/*
 * Lets a request report whether the UI started it.
 */
package com.quanelor.remotedatasource.getrequests;

public interface RequestFromUiInterface {
    public boolean isFromUI() ;
}
