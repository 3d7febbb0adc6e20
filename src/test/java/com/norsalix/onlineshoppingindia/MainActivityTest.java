/*
 * Checks MainActivity's screen through Robolectric, starting with the toolbar and drawer at launch
 * and the Shopping grid's 18 cells against Container's arrays. It then checks that each drawer
 * item swaps in a CommonFragment with its own images, titles and PhpLinks address, and that the
 * category is kept across recreation. It also covers the action bar hiding on scroll, the rate and
 * referral menu items and the two-tap exit. The main looper runs paused, so idle and settle
 * advance its clock by hand for delayed work such as drawer slides and the exit window.
 */
package com.norsalix.onlineshoppingindia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    /**
     * Expected values come from fresh Container and PhpLinks instances, so the tests follow
     * whatever arrays and addresses those classes hold.
     */
    Container con = new Container();
    PhpLinks links = new PhpLinks();

    @Before
    public void launch() {
        // setup runs create, start, resume and visible, so the first fragment and the menus exist
        // before each test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Advances the paused main looper's clock and runs everything that falls due in that span.
     */
    void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the drawer's slide to its end, as the frames of a screen would. */
    void settle(DrawerLayout drawer) {
        // Fifty 20 ms frames give 1000 ms of clock; each computeScroll moves the drawer's drag
        // helper toward its resting edge, so isDrawerOpen then reads the final state.
        for (int frame = 0; frame < 50; frame++) {
            idle(20);
            drawer.computeScroll();
        }
    }

    @Test
    public void startShowsToolbarDrawerAndShoppingGrid() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle());
        assertNotNull(toolbar.getNavigationIcon());
        assertEquals(links.SHOPPING_URL, ShopListTest.shownFragment(activity).getArguments().getString("php_url"));
        GridView grid = activity.findViewById(R.id.gridView);
        // 18 cells, one per entry of Container's Shopping arrays; the loop compares each cell's
        // label and image resource by index.
        assertEquals(18, grid.getCount());
        for (int i = 0; i < 18; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(activity.getString(con.shoppingTitle[i]), ((TextView) cell.findViewById(R.id.commonName)).getText().toString());
            assertEquals(con.shoppingImage[i], shadowOf(((ImageView) cell.findViewById(R.id.commonImage)).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void eachDrawerItemShowsItsCategory() {
        // Each row holds the drawer item id, the expected image array, the expected title array
        // and the expected address for the fragment's php_url argument.
        Object[][] categories = {
                {R.id.nav_shopping, con.shoppingImage, con.shoppingTitle, links.SHOPPING_URL},
                {R.id.nav_recharge, con.rechargeImages, con.rechargeName, links.RECHARGE_URL},
                {R.id.nav_movie, con.movieImage, con.movieTitle, links.MOVIE_URL},
                {R.id.nav_travel, con.travelImage, con.travelTitle, links.TRAVEL_URL},
                {R.id.nav_food, con.foodImage, con.foodTitle, links.FOOD_URL},
                {R.id.nav_grocery, con.groceryImage, con.groceryTitle, links.GROCERY_URL},
                {R.id.nav_classified, con.classifiedWebImage, con.classifiedWebTitle, links.CLASSIFIED_URL},
                {R.id.nav_homeservices, con.homeServiceImage, con.homeServiceTitle, links.HOME_SERVICES_URL},
                {R.id.nav_car, con.carImage, con.carTitle, links.CAR_URL},
                {R.id.nav_realestate, con.realEstateImage, con.realEstateTitle, links.REAL_ESTATE_URL},
                {R.id.nav_finance, con.financeImage, con.financeTitle, links.FINANCE_URL},
                {R.id.nav_furniture, con.furnitureImage, con.furnitureTitle, links.FURNITURE_URL},
                {R.id.nav_printing, con.printingImage, con.printingTitle, links.PRINTING_URL},
                {R.id.nav_giftflower, con.giftFlowerImage, con.giftFlowerTitle, links.GIFT_FLOWER_URL},
                {R.id.nav_compare, con.compareImage, con.compareTitle, links.COMPARE_URL},
                {R.id.nav_coupon, con.couponImage, con.couponTitle, links.COUPON_URL},
                {R.id.nav_babykids, con.babyKidsImage, con.babyKidsTitle, links.BABY_URL},
                {R.id.nav_women, con.womenImage, con.womenTitle, links.WOMEN_URL},
        };
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The drawer holds exactly the 18 items listed, so no item goes unchecked.
        assertEquals(categories.length, menu.size());
        for (Object[] category : categories) {
            // Opened without animation so each selection has to close it; the selection also
            // replaces the fragment, checks the item and sets the bar title to the item's title.
            drawer.openDrawer(GravityCompat.START, false);
            menu.performIdentifierAction((int) category[0], 0);
            settle(drawer);
            CommonFragment fragment = ShopListTest.shownFragment(activity);
            assertArrayEquals((int[]) category[1], fragment.imageArray);
            assertArrayEquals((int[]) category[2], fragment.titleArray);
            assertEquals(category[3], fragment.getArguments().getString("php_url"));
            MenuItem item = menu.findItem((int) category[0]);
            assertTrue(item.isChecked());
            assertEquals(item.getTitle(), activity.getSupportActionBar().getTitle());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void recreationKeepsTheChosenCategory() {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_movie, 0);
        // Runs the queued fragment transaction before recreation, so the saved state already holds
        // the movie category.
        idle(0);
        controller.recreate();
        assertEquals(links.MOVIE_URL, ShopListTest.shownFragment(controller.get()).getArguments().getString("php_url"));
        assertTrue(((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_movie).isChecked());
    }

    @Test
    public void scrollingTheGridHidesAndShowsTheActionBar() {
        GridView grid = activity.findViewById(R.id.gridView);
        // Dragging up from y 400 to 100 scrolls the grid down and must hide the bar; dragging back
        // down shows it again.
        drag(grid, 400, 100);
        assertFalse(activity.getSupportActionBar().isShowing());
        drag(grid, 100, 400);
        assertTrue(activity.getSupportActionBar().isShowing());
    }

    /** A finger's drag on the view from y to toY, in steps, then lifted. */
    void drag(View view, float y, float toY) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int step = 1; step <= 10; step++) {
            idle(10);
            // Each move covers a tenth of the way; for y 400 and toY 100, step 3 sits at 400 +
            // (-300) * 3 / 10 = 310.
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y + (toY - y) * step / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, toY, 0));
        // A second of clock lets the fling and the bar's hide or show animation finish before
        // isShowing is read.
        idle(1000);
    }

    @Test
    public void rateDialogOpensTheStorePageOrCloses() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.action_settings, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Back leaves the dialog showing, so only its two buttons close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.submitDialog).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.norsalix.onlineshoppingindia", store.getDataString());
        assertFalse(dialog.isShowing());

        menu.performIdentifierAction(R.id.action_settings, 0);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.cancelDialog).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void referralLinkOpensReferralScreenWithItsTitle() {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        menu.performIdentifierAction(R.id.referralLink, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferralActivity.class.getName(), intent.getComponent().getClassName());
        // The referral screen opens with the slide-in-right animation.
        assertEquals(R.anim.slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        ReferralActivity referral = Robolectric.buildActivity(ReferralActivity.class, intent).setup().get();
        assertEquals(menu.findItem(R.id.referralLink).getTitle(), referral.getSupportActionBar().getTitle());
        // The root of the referral layout is read as a TextView whose first URL span must be the
        // app's store page.
        TextView link = (TextView) ((ViewGroup) referral.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://play.google.com/store/apps/details?id=com.norsalix.onlineshoppingindia", link.getUrls()[0].getURL());
        shadowOf(referral).clickMenuItem(android.R.id.home);
        assertTrue(referral.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it and shows no exit toast.
        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The first back arms a two-second window and shows a toast; once 2000 ms have passed the
        // next back only arms it again, and a back right after that finishes the activity.
        activity.onBackPressed();
        assertEquals("Press again to exit.", ShadowToast.getTextOfLatestToast());
        idle(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
