/*
 * Drives a lead status change (accept, reject or pending) for selected leads. A confirmation
 * dialog starts a first network update. When the server reports matching contacts for some leads,
 * a merge report dialog lets the user choose contacts, and a second round of updates follows.
 * Every queued request is kept in a shared list: the start callback fires for each request, but
 * the end callback fires only once that list is empty. The toast, badge refresh and UI refresh run
 * only after the last request answers without being canceled.
 */
package com.alsavia.ui.lead;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quanelor.data.lead.LeadStatus;
import com.quanelor.remotedatasource.getrequests.GetRequest;
import com.quanelor.remotedatasource.getrequests.NetworkRequestHelper;
import com.alsavia.R;
import com.alsavia.data.Contact;
import com.alsavia.data.Lead;
import com.alsavia.network.UpdateLeads;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.controller.badge.BadgeController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLeadsMultipleContacts {

    /**
     * Marker contact id, compared case-insensitively, meaning the lead should get a newly created
     * contact; an empty contact id is treated the same way.
     */
    public static final String DEFAULT_NEW_CONTACT_ID = "new";

    // Membres
    private Context mContext;
    /**
     * Requests queued but not yet answered; an empty list is what marks the whole update as
     * finished.
     */
    private List<GetRequest> mAllCurrentRequest = new ArrayList<>();

    private UpdateCallback mCallback;


    // Constructeur
    public UpdateLeadsMultipleContacts(Context pContext, UpdateCallback pCallback) {
        mContext = pContext;
        mCallback = pCallback;
    }


    /**
     * Confirms a status change for one lead. For acceptance, the message depends on whether the
     * lead came from the mobile application. Confirming starts a first pass (flag false).
     */
    public void confirmUpdateLeadsStatuses(LeadStatus pLeadStatus, Lead pSelectedLead) {
        // Fill in message and button string regarding leading status
        int buttonString = R.string.lead_info_accept_button;
        String messageString = "";
        if (pLeadStatus instanceof LeadStatus.Accepted) {
            if (Lead.SourceType.MOBILE_APPLICATION.equals(pSelectedLead.getSourceType())) {
                messageString = mContext.getString(R.string.leads_dialog_accept_lead_src_mobile);
            } else {
                messageString = mContext.getString(R.string.leads_dialog_accept_lead_src_other);
            }
        } else if (pLeadStatus instanceof LeadStatus.Rejected) {
            messageString = mContext.getString(R.string.leads_dialog_reject_lead);
            buttonString = R.string.lead_info_reject_button;
        } else {
            // Pending case: no message
        }

        // Build list lead
        ArrayList<Lead> selectedLeads = new ArrayList<>();
        selectedLeads.add(pSelectedLead);

        // Open dialog
        Resources resources = mContext.getResources();
        new MaterialAlertDialogBuilder(mContext)
                .setMessage(messageString)
                .setPositiveButton(resources.getString(buttonString),
                        (dialog, which) -> updateLeadsStatusesWebRequest(pLeadStatus, selectedLeads, false))
                .setNegativeButton(resources.getString(R.string.common_cancel), (dialog, which) -> dialog.dismiss())
                .show();
    }


    // region WEB REQUEST
    public void updateLeadsStatusesWebRequest(LeadStatus pLeadStatus, ArrayList<Lead> pSelectedLeads, boolean firstUpdateLeadWithoutContactDone) {
        // Splits leads into two batches. On the first pass every lead goes into step 1 with only
        // its id, and step 2 is built but not sent. On the second pass, step 1 holds leads with a
        // real contact id, sent with that id. Step 2 holds leads whose id is empty or "new", sent
        // with only the lead id. Example: leads A (contact "c7") and B (contact "new") give step1
        // = [{A, c7}] and step2 = [{B}].
        List<Map<String, String>> dataRequestStep1 = new ArrayList<>();
        List<Map<String, String>> dataRequestStep2 = new ArrayList<>();

        for (Lead lead : pSelectedLeads) {
            // will update lead without contact id
            if (!firstUpdateLeadWithoutContactDone ||
                    (firstUpdateLeadWithoutContactDone && !TextUtils.isEmpty(lead.getContactId())
                            && !lead.getContactId().equalsIgnoreCase(DEFAULT_NEW_CONTACT_ID))) {
                Map<String, String> requestParams = new HashMap<>();
                requestParams.put(UpdateLeads.RequestKey.LEADS_LEAD_ID.getKey(), lead.getId());
                // On the second pass the outer condition already guarantees a non-empty id here;
                // on the first pass this is false, so no contact id is sent.
                if (firstUpdateLeadWithoutContactDone && !TextUtils.isEmpty(lead.getContactId())) {
                    requestParams.put(UpdateLeads.RequestKey.LEADS_CONTACT_ID.getKey(), lead.getContactId());
                }
                dataRequestStep1.add(requestParams);
            }

            // Will update leads with a new contact
            Map<String, String> requestParams = new HashMap<>();
            requestParams.put(UpdateLeads.RequestKey.LEADS_LEAD_ID.getKey(), lead.getId());
            if (TextUtils.isEmpty(lead.getContactId()) || lead.getContactId().equalsIgnoreCase(DEFAULT_NEW_CONTACT_ID)) {
                dataRequestStep2.add(requestParams);
            }
        }

        // 1 - Update first the lead with contact id
        if (dataRequestStep1.size() > 0) {
            // Sent through the three-argument overload, which passes the flag as false even on the
            // second pass.
            updateLeadsStatusesWebRequest(pLeadStatus, pSelectedLeads, dataRequestStep1);
        }
        // 2 - Thereafter we update the lead with a new contact.
        if (firstUpdateLeadWithoutContactDone && dataRequestStep2.size() > 0) {
            // The only batch sent with the flag true, marking these leads as needing a new
            // contact.
            updateLeadsStatusesWebRequest(pLeadStatus, pSelectedLeads, dataRequestStep2, true);
        }
    }

    public void updateLeadsStatusesWebRequest(LeadStatus pLeadStatus, ArrayList<Lead> pSelectedLeads, List<Map<String, String>> pListParams) {
        updateLeadsStatusesWebRequest(pLeadStatus, pSelectedLeads, pListParams, false);
    }

    /**
     * Each call registers its own request, so when one pass sends two batches, the end
     * notification waits for both.
     */
    public void updateLeadsStatusesWebRequest(LeadStatus pLeadStatus, ArrayList<Lead> pSelectedLeads, List<Map<String, String>> pListParams, boolean firstUpdateLeadWithoutContactDone) {
        if (mCallback != null) {
            // Fired once per request, so a two-batch pass notifies start twice but end only once.
            mCallback.notifyStartUpdateRequest();
        }

        UpdateLeads.Response response = new UpdateLeads.Response() {
            @Override
            public void onResponse(GetRequest pGetRequest, HashMap<String, ArrayList<Contact>> contactsHash, List<String> listLeadCreateNewContact) {
                // Removing first lets the emptiness checks below tell whether this was the last
                // outstanding request.
                mAllCurrentRequest.remove(pGetRequest);
                if (mCallback != null && isUpdateLeadAllCompleted()) {
                    mCallback.notifyEndUpdateRequest();
                }

                // A canceled request, or one with others still pending, skips the follow-up; the
                // merge dialog uses only the contact map of the last response to arrive.
                if (!pGetRequest.isCanceled() && isUpdateLeadAllCompleted()) {
                    // A non-empty map means some leads matched existing contacts, so the user must
                    // choose before those leads are updated again.
                    if (contactsHash.size() > 0) {
                        showLeadMergeReportDialog(pLeadStatus, pSelectedLeads, contactsHash);
                    }
                    else if (!(pLeadStatus instanceof LeadStatus.Pending)) {
                        // Pending changes finish without a toast, but still refresh the badge and
                        // UI.
                        AppToast.makeText(mContext, mContext.getString(R.string.common_completed), Toast.LENGTH_LONG).show();
                    }
                    // Refresh the new leads count & refresh UI
                    BadgeController.getInstance().getNewLeadBadgeController().refreshCount(true);

                    if (mCallback != null) {
                        mCallback.refreshUI();
                    }
                }
            }

            @Override
            public boolean onResponseWithError(GetRequest pGetRequest, int pErrorCode, String pMessageTitle, String pMessage) {
                mAllCurrentRequest.remove(pGetRequest);
                if (mCallback != null && isUpdateLeadAllCompleted()) {
                    mCallback.notifyEndUpdateRequest();
                }
                // Defers to the response's default error handling and returns its result.
                return super.onResponseWithError(pGetRequest, pErrorCode, pMessageTitle, pMessage);
            }
        };

        // Tracked before being queued, so even a fast response finds it in the list to remove.
        GetRequest updateRequest = new UpdateLeads(pLeadStatus, firstUpdateLeadWithoutContactDone, pListParams, response);
        mAllCurrentRequest.add(updateRequest);
        NetworkRequestHelper.getInstance().addToRequestQueue(updateRequest);
    }
    // endregion

    private void removeLeadAlreadyUpdated(ArrayList<Lead> pSelectedLeads, HashMap<String, ArrayList<Contact>> contactsInDatabaseList) {
        // Keeps, in place, only leads whose id is a key of the contact map, changing the caller's
        // list. The index advances only when nothing was removed, so no element is skipped.
        // Example: [A, B, C] with keys {B} becomes [B].
        for (int i = 0; i < pSelectedLeads.size(); ) {
            Lead selectedLead = pSelectedLeads.get(i);
            if (!contactsInDatabaseList.containsKey(selectedLead.getId())) {
                pSelectedLeads.remove(selectedLead);
                continue;
            }
            i++;
        }
    }

    /**
     * The filtered list is the same object captured by the response; the dialog gets only leads
     * needing a contact choice. Its callback runs a second pass (flag true) on the leads it
     * returns.
     */
    private void showLeadMergeReportDialog(LeadStatus pLeadStatus, ArrayList<Lead> pSelectedLeads, HashMap<String, ArrayList<Contact>> contactsInDatabaseList) {
        removeLeadAlreadyUpdated(pSelectedLeads, contactsInDatabaseList);

        // Open dialog
        LeadMergeReportDialogFragment dialogFragment = LeadMergeReportDialogFragment.newInstance(pSelectedLeads, contactsInDatabaseList);
        dialogFragment.setCallbackListener(pSelectedLeadsUpdated -> {
            // update lead with new contacts
            updateLeadsStatusesWebRequest(pLeadStatus, pSelectedLeadsUpdated, true);
        });
        // Needs the context to be a FragmentActivity, otherwise the cast throws.
        dialogFragment.show(((FragmentActivity) mContext).getSupportFragmentManager(), "");
    }

    /**
     * Cancel all current running web requests
     */
    public void cancelAllWebRequest() {
        for (GetRequest currentRequest : mAllCurrentRequest) {
            if (!currentRequest.isCanceled()) {
                currentRequest.cancel();
            }
        }
        // If a canceled request still answers afterwards, it finds the list empty and fires the
        // end callback, while its isCanceled check blocks the dialog, toast and refresh.
        mAllCurrentRequest.clear();
    }

    private boolean isUpdateLeadAllCompleted() {
        return mAllCurrentRequest.size() == 0;
    }


    /**
     * Start is called per request, end once when no request remains, and refreshUI only after an
     * uncanceled final response; the callback may be null.
     */
    public interface UpdateCallback {
        void notifyStartUpdateRequest();
        void notifyEndUpdateRequest();
        void refreshUI();
    }
}
