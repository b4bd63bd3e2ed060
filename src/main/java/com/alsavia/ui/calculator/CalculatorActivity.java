package com.alsavia.ui.calculator;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.quanelor.data.LabelBigDecimal;
import com.alsavia.R;
import com.alsavia.firebase.analytics.ScreenNameUtil;
import com.alsavia.ui.common.BaseAppCompatActivity;

import java.math.BigDecimal;
import java.util.ArrayList;

public class CalculatorActivity extends BaseAppCompatActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.toolbar_fragment_activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        // Each value stays zero when its key is absent (the fragment reads a zero price as "no
        // listing price" and seeds the form from the stored calculator); the fee list defaults to
        // an empty list.
        BigDecimal listingPrice = BigDecimal.ZERO, price = BigDecimal.ZERO, downPayment = BigDecimal.ZERO;
        ArrayList<LabelBigDecimal> fees = new ArrayList<>();

        if (bundle != null) {
            if (bundle.containsKey(CalculatorFragment.ArgumentKey.LISTING_PRICE.getKey())) {
                listingPrice = (BigDecimal) bundle.getSerializable(CalculatorFragment.ArgumentKey.LISTING_PRICE.getKey());
            }
            if (bundle.containsKey(CalculatorFragment.ArgumentKey.PRICE.getKey())) {
                price = (BigDecimal) bundle.getSerializable(CalculatorFragment.ArgumentKey.PRICE.getKey());
            }
            if (bundle.containsKey(CalculatorFragment.ArgumentKey.DOWN_PAYMENT.getKey())) {
                downPayment = (BigDecimal) bundle.getSerializable(CalculatorFragment.ArgumentKey.DOWN_PAYMENT.getKey());
            }
            if (bundle.containsKey(CalculatorFragment.ArgumentKey.MONTHLY_FEES_LIST.getKey())) {
                // The cast is unchecked, so a list of another element type is only caught later
                // when an item is read as LabelBigDecimal.
                fees = (ArrayList<LabelBigDecimal>) bundle.getSerializable(CalculatorFragment.ArgumentKey.MONTHLY_FEES_LIST.getKey());
            }
        }

        // The fragment is added only on first creation; after recreation with a saved state the
        // fragment manager restores the existing "calc" instance.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();

            CalculatorFragment fragment = CalculatorFragment.newInstance(listingPrice, price, downPayment, fees);
            transaction.add(R.id.contentFrameLayout, fragment, "calc");
            transaction.commit();
        }

        setToolbarTitle(R.string.calculator_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume rather than in onCreate so the screen name is reported again when
        // the user returns to it.
        setCurrentScreenName(ScreenNameUtil.TrackedScreen.CALCULATOR.getScreenName());
    }
}
