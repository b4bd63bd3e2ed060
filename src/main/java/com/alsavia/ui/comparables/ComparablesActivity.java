/*
 * Hosts the comparables settings screen. It builds a ComparablesFragment from the launching
 * intent's extras and registers itself as that fragment's callback. Every configuration change the
 * fragment reports is stored as this activity's OK result, so the caller receives the latest
 * configuration when the activity finishes.
 */
package com.alsavia.ui.comparables;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alsavia.R;
import com.alsavia.data.ComparableConfig;
import com.alsavia.ui.common.BaseAppCompatActivity;

public class ComparablesActivity extends BaseAppCompatActivity implements ComparablesFragment.ComparablesCallback {

    private static final String CURRENT_FRAGMENT_TAG = "current_frag";

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setToolbarTitle(R.string.comparables_title);

        Intent intent = getIntent();

        // A config extra is optional. Without it the fragment receives null and falls back to a
        // default configuration. Missing listing id or title extras also arrive as null.
        showFragment(ComparablesFragment.newInstance((ComparableConfig) (intent.hasExtra(IntentKey.COMPARABLES_CONFIG.getKey()) ? intent.getSerializableExtra(IntentKey.COMPARABLES_CONFIG.getKey()) : null),
                                                    intent.getStringExtra(IntentKey.LISTING_ID.getKey()),
                                                    intent.getStringExtra(IntentKey.COMPARABLES_TITLE.getKey()),
                                                    this));
    }

    @Override
    public void comparableChanged(ComparableConfig newComparableConfig) {
        // Runs on every change the fragment reports. Each call replaces the pending result, so
        // only the most recent configuration reaches the caller.
        Intent intent = new Intent();
        intent.putExtra(ResultKey.COMPARABLES_CONFIG_NEW.getKey(), newComparableConfig);
        setResult(Activity.RESULT_OK, intent);
    }

    private void showFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Replacing rather than adding keeps one fragment in the content frame under a fixed tag.
        fragmentTransaction.replace(R.id.contentFrameLayout, fragment, CURRENT_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    /**
     * Each key string is the constant's name(). The fragment's argument keys are built the same
     * way, so both sides use identical strings.
     */
    public enum IntentKey {
        COMPARABLES_CONFIG,
        LISTING_ID,
        COMPARABLES_TITLE;

        private final String key = name();

        public String getKey() {
            return key;
        }
    }

    public enum ResultKey {
        COMPARABLES_CONFIG_NEW;

        private final String key = name();

        public String getKey() {
            return key;
        }
    }
}
