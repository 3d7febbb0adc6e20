/*
 * Shows the referral layout with an up arrow and titles the bar with the launching intent's
 * titlename extra; choosing up finishes the screen with a slide-out-right transition, and every
 * menu choice, up included, still goes on to the superclass handler.
 */
package com.norsalix.onlineshoppingindia;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

/**
 * Shows the app's own store link under the menu item title that MainActivity passes as
 * "titlename".
 */
public class ReferralActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.referral_activity);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getIntent().getCharSequenceExtra("titlename"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Called right after finish so that this closing animation replaces the default one.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        }
        return super.onOptionsItemSelected(item);
    }
}
