/*
 * Robolectric tests that walk the solutions screens from a signed-in home. Each test seeds one
 * category, one folder and one article through signInWithArticle, then moves through the app by
 * tapping rows and taking each started screen with next. openFolders carries a test from home to
 * the folder list. showsArticle is the shared final check that the preview's web view got the
 * article body. The titles, the author name and the body sentence are literals used both when
 * seeding and when checking, so a change to one must be made in both places.
 */
package com.talnero.helpdesk.ui.user.solutions.fragment;

import static com.talnero.helpdesk.AppDriver.next;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.shown;
import static com.talnero.helpdesk.ui.user.asset.fragment.AssetHomeTest.tapRow;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.talnero.helpdesk.AppDriver;
import com.talnero.helpdesk.R;
import com.talnero.helpdesk.ui.user.common.activity.PreviewContentActivity;
import com.talnero.helpdesk.ui.user.home.activity.HomeActivity;
import com.talnero.helpdesk.ui.user.search.activity.SearchActivity;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionFolderListActivity;
import com.talnero.helpdesk.ui.user.solutions.activity.SolutionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.CatalogStore;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class SolutionsTest {

    /** Home → Solutions lists the knowledge-base categories. */
    @Test
    public void listsSolutionCategories() throws Exception {
        // The Solutions view is switched to by calling showSolutions on HomeActivity directly, not
        // by a menu tap, so the cast relies on signInWithArticle handing back the home activity.
        Activity home = signInWithArticle();
        ((HomeActivity) home).showSolutions();
        shown(home, "Getting started");
    }

    /**
     * A category opens its folders, a folder its articles (each row names its author), and an article
     * the preview screen, which shows its content.
     */
    @Test
    public void readsAnArticle() throws Exception {
        // This starts at the seeded category's folder list, so only the folder, article and
        // preview steps are driven here.
        Activity folders = openFolders(signInWithArticle());
        tapRow(folders, "Laptops");
        Activity articles = next(folders, SolutionsActivity.class);
        // The title view's parent is taken as the row, so the author check only works while the
        // author/date text view sits in that same parent.
        View row = (View) shown(articles, "Reset your VPN").getParent();
        // It is checked with contains rather than equals, so other text in that view, beyond the
        // name, does not fail the test.
        assertTrue(((TextView) row.findViewById(R.id.tv_user_date_info)).getText().toString().contains("Alex Agent"));
        tapRow(articles, "Reset your VPN");
        showsArticle(next(articles, PreviewContentActivity.class));
    }

    /** The toolbar's search on Solutions finds articles by a word of their text, and a result opens the article. */
    @Test
    public void searchesSolutions() throws Exception {
        Activity home = signInWithArticle();
        ((HomeActivity) home).showSolutions();
        shown(home, "Getting started");
        // The category list is awaited first so the click comes after the Solutions view is on
        // screen; the search item is clicked as a view found in the home window, not through the
        // options menu.
        home.findViewById(R.id.menu_action_search).performClick();
        SearchActivity search = next(home, SearchActivity.class);
        ((SearchView) search.findViewById(R.id.search_view)).setQuery("reset", false);
        tapRow(search, "Reset your VPN");
        showsArticle(next(search, PreviewContentActivity.class));
    }

    /** Waits until the preview screen's web view holds the article's text. */
    private static void showsArticle(Activity article) {
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; it stays null
        // until the preview loads content, hence the null check before reading data.
        WebView content = article.findViewById(R.id.wv_preview_content);
        AppDriver.waitUntil(() -> shadowOf(content).getLastLoadDataWithBaseURL() != null
                && shadowOf(content).getLastLoadDataWithBaseURL().data.contains("Open the VPN app and choose Reset."));
    }

    /**
     * Creates a fresh account whose single agent is both the signed-in user and the article's
     * author. Each add call's result is passed to the next to nest category, folder and article.
     * It returns what signIn gives, which callers treat as the home activity.
     */
    private static Activity signInWithArticle() throws Exception {
        Store.Account account = AppDriver.newAccount();
        Store.User agent = account.addAgent("agent@acme.test", "secret", "Alex Agent");
        CatalogStore solutions = CatalogStore.of(account);
        solutions.addArticle(solutions.addFolder(solutions.addSolutionCategory("Getting started"), "Laptops"),
                "Reset your VPN", "<p>Open the VPN app and choose Reset.</p>", agent);
        return AppDriver.signIn(agent);
    }

    /**
     * Expects the home activity from signInWithArticle, shows Solutions, waits for the seeded
     * category, taps it and returns the folder list it starts.
     */
    private static Activity openFolders(Activity home) {
        ((HomeActivity) home).showSolutions();
        shown(home, "Getting started");
        tapRow(home, "Getting started");
        return next(home, SolutionFolderListActivity.class);
    }
}
