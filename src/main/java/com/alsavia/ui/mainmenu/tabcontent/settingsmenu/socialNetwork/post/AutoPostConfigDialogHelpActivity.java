/*
 * Shows a single help image for the auto-post config dialog and closes when its root layout is
 * tapped. The image is the Canada or US drawable, chosen from the current application config.
 */
package com.alsavia.ui.mainmenu.tabcontent.settingsmenu.socialNetwork.post;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.quanelor.interactor.applicationconfig.GetCurrentApplicationConfigInteractor;
import com.alsavia.R;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

/**
 * Help activity related to the {@link AutoPostConfigDialogFragment}.
 */
public class AutoPostConfigDialogHelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_social_network_autopost_config_help_activity);

        // The interactor is resolved through Koin and executed once, here in onCreate.
        Lazy<GetCurrentApplicationConfigInteractor> getCurrentApplicationConfigInteractor = KoinJavaComponent.inject(GetCurrentApplicationConfigInteractor.class);
        // Setting help pictures based on country.
        boolean isCAN = getCurrentApplicationConfigInteractor.getValue().execute().isCanada();
        ImageView helpContentImageView = findViewById(R.id.helpContentImageView);
        // Any config that is not Canada gets the US picture.
        helpContentImageView.setImageResource(isCAN ? R.drawable.settings_social_network_fb_autopost_help_can : R.drawable.settings_social_network_fb_autopost_help_us);

        // A tap anywhere on the root layout finishes the activity.
        LinearLayout rootLayout = findViewById(R.id.rootLayout);
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
