/*
 * Shows the current board's login instructions as HTML in a WebView under a titled toolbar, and
 * reports this screen's name for analytics each time the activity comes back to the foreground.
 */
package com.alsavia.ui.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.quanelor.interactor.board.GetCurrentBoardInteractor;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;

import org.koin.java.KoinJavaComponent;

public class LoginInstructionsActivity extends BaseAppCompatActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.login_instructions_main;
    }

    // <editor-fold desc="// LIFE CYCLE">

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // LIFE CYCLE
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.login_instructions);

        // Set the html content in the WebView
        WebView instructionsWebView = findViewById(R.id.loginInstructionsWebView);
        // The interactor is resolved from Koin at this point, so the instruction text reflects
        // whichever board is current when the activity is created.
        GetCurrentBoardInteractor getCurrentBoardInteractor = KoinJavaComponent.inject(GetCurrentBoardInteractor.class).getValue();
        // The encoding argument is null, so the markup is not decoded as base64; the charset is
        // declared in the MIME type instead.
        instructionsWebView.loadData(getCurrentBoardInteractor.execute().getLoginInstruction(), "text/html; charset=UTF-8", null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reporting happens in onResume rather than onCreate, so returning to this activity
        // records the screen again.
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.LOGIN_INSTRUCTIONS.getScreenName());
    }

    // </editor-fold desc="// LIFE CYCLE">

}
