/*
 * Builds Android intents for opening web pages, the dialer, email, sharing and SMS, and starts
 * several of them directly. The getters only return intents. Most of the open/send methods call
 * startActivity and turn ActivityNotFoundException into a toast or an error dialog. The support
 * email path gathers app, device, login and board details from Koin-injected services and hands
 * them to the private openComposeEmail, which drops null recipients before adding them as extras.
 */
package com.alsavia.ui.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.quanelor.core.DataUtil;
import com.quanelor.data.board.Board;
import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.alsavia.DefaultApp;
import com.alsavia.R;
import com.alsavia.ui.common.SettingsHelper;
import com.alsavia.ui.common.component.AppToast;
import com.alsavia.ui.common.extensionfunctions.ContextExtensionFunctionKt;
import com.alsavia.ui.utils.dialog.ErrorDialogs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;

import static org.koin.java.KoinJavaComponent.inject;

/**
 * Utility class for intent
 */
public class IntentUtil {

    /**
     * Gets the web intent.
     *
     * @param url the url
     * @return the web intent
     */
    public static Intent getWebIntent(String url) {
        // The scheme check ignores case and looks anywhere in the text, not only at the start.
        // Only the copy used for the check is lowercased, so the returned URI keeps the caller's
        // case. A null url throws NullPointerException.
        if (!url.toLowerCase().contains("http://") && !url.toLowerCase().contains("https://")) {
            url = "http://" + url;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * Gets the intent phone.
     *
     * @param value the value
     * @return the 'call' intent
     */
    public static Intent getTelIntent(String value) {
        String parsePhone = value;

        // Only the first exact, case-sensitive "Ext." marker ends the number, and everything after
        // it is dropped before digits are collected.
        if (parsePhone.contains("Ext.")) {
            parsePhone = parsePhone.substring(0, parsePhone.indexOf("Ext."));
        }

        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. Non-digits are stripped apart from a leading "+", e.g. "(555) 123-4567
        // Ext. 89" dials "5551234567".
        return new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + (parsePhone.trim().startsWith("+") ? "+" : "") + getNumbersFromString(parsePhone)));
    }

    /**
     * Return an intent for following a facebook page.
     */
    public static Intent followFacebookIntent() {
        // Both config lookups go through this Koin lazy, which resolves on the first getValue;
        // execute() is called again for the fallback URL.
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getCurrentApplicationConfigInteractor.getValue().execute().getFacebookURL()));

        PackageManager pm = inject(Context.class).getValue().getPackageManager();
        // Lists the activities that can handle the Facebook URL. An empty list means no installed
        // app claims it, so the web page URL is used instead. The caller still has to start the
        // returned intent.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // If no facebook app is found
        if (activities.size() == 0) {
            // Try the browser
            intent.setData(Uri.parse(getCurrentApplicationConfigInteractor.getValue().execute().getFacebookWebPageURL()));
        }

        return intent;
    }

    /**
     * Return a string with only numbers.
     *
     * @param value the value
     * @return the numbers from string
     */
    private static String getNumbersFromString(String value) {
        // Character.isDigit also accepts non-ASCII decimal digits, so those pass through
        // unchanged.
        StringBuilder sb = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (Character.isDigit(c)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static void openSupportComposeEmail(Activity activity) {
        Lazy<Context> context = inject(Context.class);

        // The app's own label resource supplies the name inserted into the subject and body
        // templates.
        String appName = context.getValue().getString(context.getValue().getApplicationInfo().labelRes);
        String subject = context.getValue().getString(R.string.support_email_subject, appName);
        String body = context.getValue().getString(R.string.support_email_body_app, appName);
        body += context.getValue().getString(R.string.support_email_body_app_version, ContextExtensionFunctionKt.getAppVersion(context.getValue(), true));
        body += context.getValue().getString(R.string.support_email_body_os_version, Build.VERSION.RELEASE);
        body += context.getValue().getString(R.string.support_email_body_device_model, Build.MODEL);

        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = inject(GetCurrentApplicationConfigInteractor.class);
        // The user's login is added only when the current config does not report the free edition.
        if (!getCurrentApplicationConfigInteractor.getValue().execute().isFree()) {
            body += context.getValue().getString(R.string.support_email_body_user_login, SettingsHelper.getLogin());
        }

        // Without a current board the board line is still added, with an empty name.
        String boardName = "";
        Board board = inject(GetCurrentBoardInteractor.class).getValue().execute();
        if (board != null) {
            boardName = board.getBoardName();
        }
        body += context.getValue().getString(R.string.support_email_body_board, boardName) + context.getValue().getString(R.string.support_email_body_problem);

        // A null BCC from config is wrapped in a one-element array, which
        // removeNullEmailRecipients turns into an empty array.
        String bccAddresses = getCurrentApplicationConfigInteractor.getValue().execute().getSupportEmailBcc();

        openComposeEmail(activity, new String[]{DefaultApp.getSupportEmail()}, new String[]{bccAddresses}, subject, body);
    }

    /**
     * Public form without BCC: passing null skips the EXTRA_BCC extra entirely.
     */
    public static void openComposeEmail(Activity activity, String[] pToAddresses, String pSubject, String pBody) {
        openComposeEmail(activity, pToAddresses, null, pSubject, pBody);
    }

    private static void openComposeEmail(Activity activity, String[] pToAddresses, String[] pBccAddresses, String pSubject, String pBody) {
        Resources resources = activity.getResources();

        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. Recipients,
        // subject and body travel as extras, each added only when non-null.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        if (pToAddresses != null && pToAddresses.length > 0) {
            intent.putExtra(Intent.EXTRA_EMAIL, removeNullEmailRecipients(pToAddresses));
        }
        if (pBccAddresses != null && pBccAddresses.length > 0) {
            intent.putExtra(Intent.EXTRA_BCC, removeNullEmailRecipients(pBccAddresses));
        }
        if (pSubject != null) {
            intent.putExtra(Intent.EXTRA_SUBJECT, pSubject);
        }
        if (pBody != null) {
            intent.putExtra(Intent.EXTRA_TEXT, pBody);
        }

        try {
            // If nothing can handle the chooser, the user gets a long toast instead of a crash.
            activity.startActivity(Intent.createChooser(intent, resources.getText(R.string.common_send_mail)));
        } catch (ActivityNotFoundException e) {
            AppToast.makeText(activity, R.string.common_error_no_email_client, Toast.LENGTH_LONG).show();
        }
    }

    private static String[] removeNullEmailRecipients(String[] pEmailAddresses) {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList before removal. removeAll
        // with a null singleton deletes every null, e.g. {"a", null, null} becomes {"a"}.
        List<String> emailRecipients = new ArrayList<>(Arrays.asList(pEmailAddresses));
        emailRecipients.removeAll(Collections.singletonList(null));

        return emailRecipients.toArray(new String[emailRecipients.size()]);
    }

    public static void openShareIntent(Context context, String pTextToShare) {
        // Shares plain text through a chooser, so the user picks the target app each time.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, pTextToShare);
        context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.common_share_dialog_title)));
    }

    public static void sendSMS(Activity activity, String bodyText, String telephoneNumber) {
        Intent sendIntent = new Intent(Intent.ACTION_VIEW);
        // DataUtil.getValueOrEmpty supplies the number part of the sms: URI, and the prefilled
        // text goes in the sms_body extra.
        sendIntent.setData(Uri.parse("sms:" + DataUtil.getValueOrEmpty(telephoneNumber)));
        sendIntent.putExtra("sms_body", bodyText);
        try {
            activity.startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            String errorMsg = activity.getString(R.string.common_error_sms_service_not_available);
            ErrorDialogs.showErrorDialog(errorMsg);
        }
    }

    public static void openDialer(Activity activity, String phoneNumber) {
        try {
            activity.startActivity(IntentUtil.getTelIntent(phoneNumber));
        } catch (ActivityNotFoundException exception) {
            // The message repeats the raw number the caller passed, not the digits-only form that
            // was dialed.
            AppToast.makeText(activity, activity.getString(R.string.listing_error_not_valid_phone_number, phoneNumber), Toast.LENGTH_LONG).show();
        }
    }

}
