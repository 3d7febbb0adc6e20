/*
 * Runs the app's single screen: a toolbar, a navigation drawer and a content frame that holds one
 * CommonFragment at a time. Each drawer item picks a category, and getMyFragment packs that
 * category's icon and title arrays from Container and its URL from PhpLinks into the fragment's
 * arguments before it replaces whatever sits in R.id.flContent. The options menu opens a rate
 * dialog or starts ReferralActivity. The back key closes the drawer first, and otherwise needs two
 * presses within two seconds to leave.
 */
package com.norsalix.onlineshoppingindia;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * One Container and one PhpLinks per activity instance; their arrays and URLs are what every
     * fragment built here receives.
     */
    Container con = new Container();
    PhpLinks links = new PhpLinks();
    /**
     * The activity itself, kept for the LayoutInflater and AlertDialog.Builder in the rate dialog.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Shopping is shown first, the same list the nav_shopping item builds. On recreation with a
        // saved state the restored fragment stays.
        if (savedInstanceState == null) {
            Fragment fragment = getMyFragment(con.shoppingImage,con. shoppingTitle, links.SHOPPING_URL);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // replace rather than add keeps at most one fragment in the frame; every later
            // selection targets the same container id.
            fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();
        }


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // The toggle links the toolbar's navigation button to the drawer; registering it as the
        // drawer listener lets it track opening and closing, and syncState after
        // setSupportActionBar matches the icon to the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Set by the first back press and cleared 2000 ms later by the posted Runnable; both run on
     * the thread that owns the Handler, the one calling onBackPressed, so no locking is needed.
     */
    boolean doubleBackToExitPressedOnce = false;
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A back press with the drawer open only closes it.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
            return;
        }

        // Worked case: a press at 0 s shows the toast and sets the flag; a second press at 1.5 s
        // reaches super.onBackPressed; a second press at 2.5 s finds the flag cleared and only
        // shows the toast again.
        if (doubleBackToExitPressedOnce) {
            super.onBackPressed();
        } else {
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to exit.", Toast.LENGTH_SHORT).show();

            // Every first press posts its own reset; the Runnable is not removed if the activity
            // goes away, it simply clears the field later.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The dialog's two buttons come from rate_app_dialog and are wired by hand, since the
        // builder is given no positive or negative button.
        if (id == R.id.action_settings) {
            LayoutInflater li = LayoutInflater.from(context);
            // Inflated with a null parent because the dialog, not an existing view, will host this
            // layout.
            View promptsView = li.inflate(R.layout.rate_app_dialog, null);

            final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

            alertDialogBuilder.setTitle("Rate this Application");
            alertDialogBuilder.setMessage("Give the feedback for better Performance");
            alertDialogBuilder.setView(promptsView);
            // Not cancelable, so back or an outside tap leaves it open; the layout's two buttons
            // are the way out.
            alertDialogBuilder.setCancelable(false);

            // create alert dialog
            final AlertDialog alert = alertDialogBuilder.create();

            // Both listeners capture alert, created before show, so each button closes the same
            // dialog instance.
            Button subBtn = promptsView.findViewById(R.id.submitDialog);
            subBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens this package's store listing with ACTION_VIEW, then cancels the dialog
                    // after startActivity returns.
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.norsalix.onlineshoppingindia");
                    Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(myAppLinkToMarket);
                    alert.cancel();
                }
            });

            Button cancelBtn = promptsView.findViewById(R.id.cancelDialog);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alert.cancel();
                }
            });

            // show it
            alert.show();
        } else if(id == R.id.referralLink){
            // The menu item's title goes in under "titlename" through the CharSequence overload of
            // putExtra, so a reader must fetch it as a CharSequence.
            Intent intent = new Intent(getApplicationContext(), ReferralActivity.class);
            intent.putExtra("titlename",item.getTitle());
            startActivity(intent);
            // Called right after startActivity so the slide animations apply to this transition.
            overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        }
        // The default handling's result is returned for every item, including the two handled
        // above.
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        Fragment fragment = null;

        int id = item.getItemId();

        // Maps each of the 18 drawer ids to its Container pair and PhpLinks URL; the cases differ
        // only in which three fields reach getMyFragment.
        switch (id){
            case R.id.nav_shopping:
                fragment = getMyFragment(con.shoppingImage,con. shoppingTitle, links.SHOPPING_URL);
                break;
            case R.id.nav_recharge:
                fragment = getMyFragment(con.rechargeImages,con. rechargeName, links.RECHARGE_URL);
                break;
            case R.id.nav_movie:
                fragment = getMyFragment(con.movieImage,con. movieTitle, links.MOVIE_URL);
                break;
            case R.id.nav_travel:
                fragment = getMyFragment(con.travelImage,con. travelTitle, links.TRAVEL_URL);
                break;
            case R.id.nav_food:
                fragment = getMyFragment(con.foodImage,con. foodTitle, links.FOOD_URL);
                break;
            case R.id.nav_grocery:
                fragment = getMyFragment(con.groceryImage,con. groceryTitle, links.GROCERY_URL);
                break;
            case R.id.nav_classified:
                fragment = getMyFragment(con.classifiedWebImage,con. classifiedWebTitle, links.CLASSIFIED_URL);
                break;
            case R.id.nav_homeservices:
                fragment = getMyFragment(con.homeServiceImage,con. homeServiceTitle, links.HOME_SERVICES_URL);
                break;
            case R.id.nav_car:
                fragment = getMyFragment(con.carImage,con. carTitle, links.CAR_URL);
                break;
            case R.id.nav_realestate:
                fragment = getMyFragment(con.realEstateImage,con. realEstateTitle, links.REAL_ESTATE_URL);
                break;
            case R.id.nav_finance:
                fragment = getMyFragment(con.financeImage,con. financeTitle, links.FINANCE_URL);
                break;
            case R.id.nav_furniture:
                fragment = getMyFragment(con.furnitureImage,con.furnitureTitle, links.FURNITURE_URL);
                break;
            case R.id.nav_printing:
                fragment = getMyFragment(con.printingImage,con. printingTitle, links.PRINTING_URL);
                break;
            case R.id.nav_giftflower:
                fragment = getMyFragment(con.giftFlowerImage,con. giftFlowerTitle, links.GIFT_FLOWER_URL);
                break;
            case R.id.nav_compare:
                fragment = getMyFragment(con.compareImage,con. compareTitle, links.COMPARE_URL);
                break;
            case R.id.nav_coupon:
                fragment = getMyFragment(con.couponImage,con. couponTitle, links.COUPON_URL);
                break;
            case R.id.nav_babykids:
                fragment = getMyFragment(con.babyKidsImage,con. babyKidsTitle, links.BABY_URL);
                break;
            case R.id.nav_women:
                fragment = getMyFragment(con.womenImage,con. womenTitle, links.WOMEN_URL);
                break;
            default:
                Toast.makeText(getApplicationContext(),"Invalid Option...",Toast.LENGTH_SHORT).show();
        }

        // No addToBackStack, so back never returns to an earlier category; it falls through to
        // onBackPressed's exit logic.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.flContent, fragment).commit();

        // Highlight the selected item, update the title, and close the drawer
        item.setChecked(true);
        setTitle(item.getTitle());
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Builds a fresh CommonFragment each call and attaches the arguments before any transaction
     * adds it. The keys "image_array", "title_array" and "php_url" are the only link to this data,
     * so renaming one here means renaming it wherever they are read.
     */
    public Fragment getMyFragment(int[] iconList,int[] titleList,String URL) {
        CommonFragment fragment = new CommonFragment();
        Bundle args = new Bundle();
        //Pass the values in form of Bundle
        args.putIntArray("image_array",iconList);
        args.putIntArray("title_array",titleList);
        args.putString("php_url", URL);
        fragment.setArguments(args);
        return fragment;
    }

}
