/*
 * Shows a screen asking the user to reinstall the app from the Play Store. Its text includes the
 * reinstall date held by the provider's manager. The launch intent, built by
 * Companion.createIntent, carries a dismissible flag. That flag decides whether the cancel card is
 * shown and whether Back closes the screen. The store button notifies the event listener and then
 * opens the store app, or the store web page if no activity handles the market link. Creating the
 * screen records that the prompt was shown.
 */
package com.talnero.appreinstall;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.talnero.helpdesk.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class AppReinstallPromptActivity extends AppCompatActivity {
    /**
     * Defaults to true, so a missing extra or a null extras bundle leaves the screen dismissible.
     */
    private boolean isDismissible = true;
    private HashMap viewCache;
    private static final String className;
    private static String extraKeyIsDismissible = "EXTRA_KEY_IS_DISMISSIBLE";
    private static String datePattern = "dd MMM yyyy";
    public static final Companion Companion = new Companion();
    public static final String getDismissibleExtraKey() {return extraKeyIsDismissible; }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_app_reinstall_prompt);
        Intent intent = this.getIntent();
        // The flag must be read before populateContent, which uses it to choose the cancel card's
        // visibility.
        this.readDismissibleFlag(intent.getExtras());
        this.refresh();
        this.setupViews();
        this.populateContent();
        // Recorded last, after the content has been filled in.
        AppReinstallProvider.get(this).setPromptShown(true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so the resource lookups made in onCreate go through the context
        // wrapped with the provider's locale.
        super.attachBaseContext(LocaleContextWrapper.Companion.wrap(newBase, AppReinstallProvider.get(newBase).getLocale()));
    }

    private final void readDismissibleFlag(Bundle bundle) {
        if (bundle != null) {
            isDismissible = bundle.getBoolean(extraKeyIsDismissible, true);
        }

    }

    private final void setupViews() {
    }

    private final void populateContent() {
        String reinstallDateText = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat(datePattern, Locale.getDefault());
        // With no reinstall date, the empty string takes the date's place in the first message.
        // With a date, it is formatted as day, short month name and four-digit year in the default
        // locale.
        if (AppReinstallProvider.get(this).getReinstallConfig().getReinstallDate() != null){
            Date appReinstallDate = AppReinstallProvider.get(this).getReinstallConfig().getReinstallDate();
            reinstallDateText = dateFormat.format(appReinstallDate);
        }
        // The two message resources are joined with a newline into the single content text view.
        String detailMessage = this.getString(R.string.appReinstall_detailScreen_detailMsg_1, reinstallDateText) + "\n" + this.getString(R.string.appReinstall_detailScreen_detailMsg_2);
        TextView contentTextView = (TextView)this.findCachedView(R.id.content1TV);
        contentTextView.setText(detailMessage);
        if (this.isDismissible) {
            CardView cancelCard = (CardView)this.findCachedView(R.id.cancel);
            cancelCard.setVisibility(View.VISIBLE);
            ((CardView)this.findCachedView(R.id.cancel)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    AppReinstallPromptActivity.this.finish();
                }
            });
        } else {
            CardView cancelCard = (CardView)this.findCachedView(R.id.cancel);
            cancelCard.setVisibility(View.GONE);
        }

        ((Button)this.findCachedView(R.id.goToPlayStore)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                final String appPackageName = getPackageName();
                AppReinstallProvider.get(AppReinstallPromptActivity.this).getEventListener().onPlayStoreClicked();
                try {
                    // FLAG_ACTIVITY_NEW_TASK is set only on this store-app intent. An
                    // ActivityNotFoundException switches to the web URL for the same package name.
                    AppReinstallPromptActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException anfe) {
                    AppReinstallPromptActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the screen is not dismissible, Back does nothing and the prompt stays open.
        if (this.isDismissible) {
            super.onBackPressed();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Stores isDismissible under the same key that readDismissibleFlag reads.
         */
        public final Intent createIntent(Context context, boolean isDismissible) {
            Intent intent = new Intent(context, AppReinstallPromptActivity.class);
            intent.putExtra(AppReinstallPromptActivity.getDismissibleExtraKey(), isDismissible);
            return intent;
        }
    }

    /**
     * Looks up each view id once and reuses the result. The map is created on first use. A null
     * from findViewById is stored, but because a null get result triggers a new search, a missing
     * view is looked up again on each call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }


    public final void refresh(){

    }

    static {
        className = AppReinstallPromptActivity.class.getName();
    }
}
