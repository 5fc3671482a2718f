/*
 * Static view and layout helpers: colouring part of a formatted string, converting dp to pixels,
 * reading screen and status bar sizes, building HTML page templates that load a font from the
 * app's assets, reading asset text, hiding or toggling the keyboard, and scrolling a ScrollView to
 * a nested child. scrollToView relies on the private accumulateOffset to find the child's position
 * inside the scroll view.
 */
package app.user.navigation;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

import com.talnero.helpdesk.R;
import com.google.android.material.color.MaterialColors;

import java.io.InputStream;

import app.text.StringUtils;

public abstract class ViewUtils {
    public static SpannableString highlightText(Context ctx, String highlightedPart, String extraText) {
        String textStr = String.format(ctx.getString(R.string.highlight_with_extra_text), highlightedPart, extraText);
        SpannableString highlightedText = new SpannableString(textStr);
        // indexOf finds the first occurrence of highlightedPart in the formatted text, and only
        // that one is coloured. For example, formatted text "New: Foo" with highlightedPart "Foo"
        // gives the span 5 to 8.
        int startHighlight = textStr.toString().indexOf(highlightedPart);
        int endHighlight = startHighlight + highlightedPart.length();
        int color = MaterialColors.getColor(ctx, R.attr.colorOnPrimary, "Invalid Argument");
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        highlightedText.setSpan(foregroundColorSpan, startHighlight, endHighlight, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return highlightedText;
    }

    public static float dpToPx(float dp, Context context) {
        // DENSITY_DEFAULT is 160, so on a 480 dpi screen, 10 dp gives 10 * 3 = 30 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    // Sums the view's offsets up the parent chain until the given ancestor is reached
    private static void accumulateOffset(ViewGroup ancestor, ViewParent child, View view, Point point) {
        // The ancestor must be on the view's parent chain, because each parent is cast to
        // ViewGroup until the ancestor is reached. Example: a view with top 40 inside a layout
        // whose top is 100 in the scroll view ends with y 140.
        ViewGroup parentGroup = (ViewGroup) child;
        point.x += view.getLeft();
        point.y += view.getTop();
        if (parentGroup.equals(ancestor)) {
            return;
        }
        accumulateOffset(ancestor, parentGroup.getParent(), parentGroup, point);
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height in pixels, read from the default display's metrics.
        return displayMetrics.heightPixels;
    }

    public static String buildHtml(String assetFontPath, String headerText, String textDir, String content) {
        // Positional specifiers place the font file name in the asset URL, the header text in
        // head, the direction in the body dir attribute and the content in body. Because these are
        // arguments, percent signs inside them are not read as format codes.
        return String.format("<html>\n" +
                "  <head>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "    <style type=\"text/css\">\n" +
                "      @font-face {\n" +
                "        font-family: MyFont;\n" +
                "        src: url(\"file:///android_asset/%1$s\")\n" +
                "      }\n" +
                "      body {\n" +
                "        font-family: MyFont;\n" +
                "        text-align: justify;\n" +
                "      }\n" +
                "    </style>\n" +
                "    %2$s\n" +
                "  </head>\n" +
                "  <body dir=\"%3$s\" >\n" +
                "       %4$s\n" +
                "  </body>\n" +
                "</html>", assetFontPath, headerText, textDir, content);
    }

    public static String buildHtmlWithCss(String assetFontPath, String css, String headerText, String textDir, String content) {
        // Builds the same page as buildHtml, with css added inside the style block after the body
        // rule, so css rules of equal specificity override the font and justification defaults.
        return String.format("<html>\n" +
                "  <head>\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "    <style type=\"text/css\">\n" +
                "      @font-face {\n" +
                "        font-family: MyFont;\n" +
                "        src: url(\"file:///android_asset/%1$s\")\n" +
                "      }\n" +
                "      body {\n" +
                "        font-family: MyFont;\n" +
                "        text-align: justify;\n" +
                "      }\n" +
                "    %2$s\n" +
                "    </style>\n" +
                "    %3$s\n" +
                "  </head>\n" +
                "  <body dir=\"%4$s\" >\n" +
                "       %5$s\n" +
                "  </body>\n" +
                "</html>", assetFontPath, css, headerText, textDir, content);
    }

    public static float getStatusBarHeight(Activity activity) {
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

        // The top edge of the window's visible frame, in pixels, returned as a float.
        return rectangle.top;
    }

    public static String readAssetText(Context context, String assetName) {
        // Returns an empty string when the asset cannot be read or is empty; the bytes are decoded
        // with the platform default charset.
        String result = "";

        try {
            InputStream is = context.getAssets().open(assetName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String text = new String(buffer);

            if (StringUtils.isNotEmpty(text)) {
                result = text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a fresh view supplies the window token argument.
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideKeyboardFromView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void scrollToView(ScrollView scrollView, View view) {
        Point origin = new Point();
        accumulateOffset(scrollView, view.getParent(), view, origin);
        // Only the vertical offset is used, so the scroll brings the child's top edge into place.
        scrollView.smoothScrollTo(0, origin.y);
    }

    public static void toggleKeyboard(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
