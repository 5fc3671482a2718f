// Stand-in for the vendor permission SDK's request screen (com.ralrolor.userpermission), which is not
// served on Maven Central and not in the tree. It asks the system for the one permission it is given.
package com.ralrolor.userpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks for one runtime permission and finishes with RESULT_OK and the boolean extra
 * IS_PERMISSION_GRANTED. A permission that is already granted is reported at once. It shows nothing
 * of its own, so it can take a translucent theme.
 */
public class RequestUserPermissionActivity extends Activity {
    private static final String EXTRA_KEY_PERMISSION = "EXTRA_KEY_PERMISSION";
    private static final String EXTRA_KEY_IS_PERMISSION_GRANTED = "IS_PERMISSION_GRANTED";
    private static final int REQUEST_CODE_PERMISSION = 1;

    public static Intent createIntent(Context context, String permission) {
        Intent intent = new Intent(context, RequestUserPermissionActivity.class);
        intent.putExtra(EXTRA_KEY_PERMISSION, permission);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen keeps waiting for the request already made.
        if (savedInstanceState != null) {
            return;
        }
        String permission = getIntent().getStringExtra(EXTRA_KEY_PERMISSION);
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            finishWithResult(true);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_CODE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_PERMISSION) {
            finishWithResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void finishWithResult(boolean isGranted) {
        Intent data = new Intent();
        data.putExtra(EXTRA_KEY_IS_PERMISSION_GRANTED, isGranted);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
