// Stand-in for the web browser in the FreshID sign-in (the AppAuth browser step), which this build
// cannot have. The device holds it, not the app: the test driver installs it as a package of its
// own with a browser's filter (VIEW, BROWSABLE, schemes http and https), so it is the browser that
// AppAuth finds and opens the org's sign-in page in. For a sign-in page (an address
// with a redirect_uri parameter) it asks for the email of the user who signs in, sends the page
// request with that email as login_hint, and opens the address that the page redirects to, as a
// browser does: that is the app's redirect (its com.ralrolor.talnero scheme) with the code or
// the error, which AppAuth's redirect receiver hands to the app. Any other page only shows its
// address.
package com.dorvalin.freshid.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class SignInBrowserActivity extends Activity {
    private TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri page = getIntent().getData();
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        status = new TextView(this);
        status.setText(String.valueOf(page));
        layout.addView(status);
        if (page != null && page.getQueryParameter("redirect_uri") != null) {
            EditText email = new EditText(this);
            email.setHint("Email");
            email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            Button signIn = new Button(this);
            signIn.setText("Sign in");
            signIn.setOnClickListener(v -> signIn(page.buildUpon()
                    .appendQueryParameter("login_hint", email.getText().toString().trim()).build()));
            layout.addView(email);
            layout.addView(signIn);
        }
        setContentView(layout);
    }

    private void signIn(Uri request) {
        new Thread(() -> {
            String message;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.toString()).openConnection();
                connection.setInstanceFollowRedirects(false);
                try {
                    int code = connection.getResponseCode();
                    String location = connection.getHeaderField("Location");
                    if (code / 100 == 3 && location != null) {
                        runOnUiThread(() -> {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(location))
                                    .addCategory(Intent.CATEGORY_BROWSABLE));
                            finish();
                        });
                        return;
                    }
                    message = "HTTP " + code;
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                message = String.valueOf(e.getMessage());
            }
            String shown = message;
            runOnUiThread(() -> status.setText(shown));
        }).start();
    }
}
