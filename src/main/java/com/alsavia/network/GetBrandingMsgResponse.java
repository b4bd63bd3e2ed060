package com.alsavia.network;

import com.quanelor.remotedatasource.getrequests.GetRequest;

/**
 * The response for {@link GetBrandingMsg}.
 */
public class GetBrandingMsgResponse {
    /**
     * Holder for the values passed to GetBrandingMsg.Response.onResponse, kept together with the
     * request.
     */
    private GetRequest mRequest;
    private String mSubject, mTitleLink, mTitleCode, mLabelSmsButton, mLabelEmailButton, mContent;

    public GetBrandingMsgResponse(GetRequest request, String subject, String titleLink, String titleCode, String labelSmsButton, String labelEmailButton, String content) {
        this.mRequest = request;
        this.mSubject = subject;
        this.mTitleLink = titleLink;
        this.mTitleCode = titleCode;
        this.mLabelSmsButton = labelSmsButton;
        this.mLabelEmailButton = labelEmailButton;
        this.mContent = content;
    }

    /**
     * @return The request
     */
    public GetRequest getRequest() {
        return mRequest;
    }

    /**
     * @return The subject in the language of the request
     */
    public String getSubject() {
        return mSubject;
    }

    /**
     * @return The link in the language of the request
     */
    public String getTitleLink() {
        return mTitleLink;
    }

    /**
     * The code label in the language of the request, taken from the nested label object.
     */
    public String getTitleCode() {
        return mTitleCode;
    }

    /**
     * @return The label for the SMS button in the language of the request
     */
    public String getLabelSmsButton() {
        return mLabelSmsButton;
    }

    /**
     * @return The label for the email button in the language of the request
     */
    public String getLabelEmailButton() {
        return mLabelEmailButton;
    }


    /**
     * @return The body in the language of the request
     */
    public String getContent() {
        return mContent;
    }
}
