/*
 * A round or square avatar that layers a loaded image over a coloured badge of the user's
 * initials. XML attributes set the initials' text size and colour, a fixed background and
 * squareness once at construction. The public loaders draw the initials and pick a background
 * first, then ask UserAvatarHelper to fetch the image, and the helper's callback hides the
 * initials. The background comes from the fixed resource if one was set, otherwise from the user
 * id modulo 4, or from a random index when no id is given. ivUserImage and tvUserInitial are
 * filled by ButterKnife after inflation and must not be used before that.
 */
package com.talnero.helpdesk.ui.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import app.resources3.ResourceIds;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnero.helpdesk.R;
import com.google.android.material.color.MaterialColors;

import common.ui.avatar.UserAvatarHelper;

import java.util.Random;

import app.logging.Logger2;

import app.text.StringUtils;

import ui.tracking.ViewEventTracker;

public class UserAvatarView extends FrameLayout {

    private static final String TAG = UserAvatarView.class.getName();

    @BindView(R.id.iv_user_image) ImageView ivUserImage;
    @BindView(R.id.tv_user_initial) TextView tvUserInitial;

    private float avatarTextSize;
    private int textColor;
    private int backgroundResId;
    private boolean isSquare;

    public UserAvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        avatarTextSize = 12;
        // The default initials colour comes from a theme attribute and is used when no XML
        // attributes are given.
        textColor = MaterialColors.getColor(this, 2130968968);
        // -1 means no fixed background, so setBackgroundResource picks one by user id.
        backgroundResId = -1;
        // Initialize attributes if provided.
        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs,
                    ResourceIds.tertiaryAttributeIds,
                    0,
                    0);
            try {
                avatarTextSize = typedArray.getDimensionPixelSize(R.styleable.UserAvatarView_fs_user_avatar_text_size, -1);
                textColor = typedArray.getColor(R.styleable.UserAvatarView_fs_user_avatar_text_color, MaterialColors.getColor(this, 2130968968));
                backgroundResId = typedArray.getResourceId(R.styleable.UserAvatarView_fs_user_avatar_background_res_id, -1);
                isSquare = typedArray.getBoolean(R.styleable.UserAvatarView_fs_user_avatar_square, false);

                // getDimensionPixelSize returns pixels, but setTextSize(float) takes sp, so the
                // value is divided by scaledDensity: 36 px at 3.0 becomes 12. A missing attribute
                // falls back to 12.
                if (avatarTextSize != -1) {
                    // A custom textSize has been provided
                    float density = getResources().getDisplayMetrics().scaledDensity;
                    avatarTextSize = avatarTextSize / density;
                } else {
                    avatarTextSize = 12;
                }
            } finally {
                // Recycling in finally releases the TypedArray even if a lookup throws.
                typedArray.recycle();
            }
        }

        // Inflation must come before bind so that both bound children exist.
        inflate(context, R.layout.custom_view_user_avatar, this);
        ButterKnife.bind(this, this);
    }

    private void loadImageWithSize(String imageUrl, String name, String userId, int initialCount) {
        loadImageWithSize(imageUrl, name, userId, initialCount, null);
    }

    private void loadImageWithSize(String imageUrl, String name, String userId, int initialCount, String backgroundImageUrl) {
        // The initials and background are set first, so they show when imageUrl is null and stay
        // until the helper's callback hides them.
        setUsersInitials(name, initialCount);
        setBackgroundResource(userId);

        if (imageUrl != null) {
            UserAvatarHelper.INSTANCE.loadAvatarImage(ivUserImage, imageUrl, imageUrl, backgroundImageUrl, isSquare, this::hideInitials);
        }
    }

    /**
     * It returns Unit.INSTANCE so the method reference fits the Kotlin function type the helper
     * expects.
     */
    private Unit hideInitials() {
        tvUserInitial.setVisibility(GONE);
        return Unit.INSTANCE;
    }

    private long parseUserId(String userId) {
        // Unparsable ids such as "abc" are logged and map to 0, which selects the first
        // background.
        long id = 0;
        try {
            id = Long.parseLong(userId);
        } catch (Exception e) {
            Logger2.logException(TAG, e);
        }
        return id;
    }

    private int randomBackgroundIndex() {
        Random r = new Random();
        return r.nextInt(4);
    }

    /**
     * Takes the first letter of the first word and, when initialCount is above 1, of the last
     * word. "Mary Ann Lee" gives "ML" with 2 and "M" with 1. An empty name yields empty text, but
     * the view is still made visible and styled.
     */
    private void setUsersInitials(String name, int initialCount) {
        String initials = "";
        if (StringUtils.isNotEmpty(name)) {
            // A name of only spaces trims to an empty string, and splitting that gives one empty
            // piece, which the emptiness checks below skip.
            String[] splitUserName = name.trim().split(" ");
            StringBuilder initialBuilder = new StringBuilder();

            if (splitUserName.length > 0 && !splitUserName[0].isEmpty()) {
                initialBuilder.append(splitUserName[0].charAt(0));
            }

            if (splitUserName.length > 1 && initialCount > 1) {
                String lastName = splitUserName[splitUserName.length - 1];
                if (!lastName.isEmpty()) {
                    initialBuilder.append(splitUserName[splitUserName.length - 1].charAt(0));
                }
            }

            initials = initialBuilder.toString();
        }

        tvUserInitial.setVisibility(VISIBLE);
        ViewEventTracker.setTextValue(tvUserInitial, initials.toUpperCase());
        tvUserInitial.setTextSize(avatarTextSize);
        tvUserInitial.setTextColor(textColor);
    }

    public void setInitialsAndBackground(String name, String userId) {
        setUsersInitials(name.trim());
        setBackgroundResource(userId);
    }

    /**
     * Works like the two-argument version but always tries for two initials. It leaves the view
     * untouched when name is null or empty.
     */
    private void setUsersInitials(@Nullable String name) {
        if (StringUtils.isNotEmpty(name)) {
            String[] splitUserName = name.trim().split(" ");
            String initials = "";
            if (StringUtils.isNotEmpty(splitUserName[0])) {
                initials += splitUserName[0].charAt(0);
            }
            if (splitUserName.length > 1 && StringUtils.isNotEmpty(splitUserName[splitUserName.length - 1])) {
                initials += splitUserName[splitUserName.length - 1].charAt(0);
            }

            tvUserInitial.setVisibility(VISIBLE);
            ViewEventTracker.setTextValue(tvUserInitial, initials.toUpperCase());
            tvUserInitial.setTextSize(avatarTextSize);
            tvUserInitial.setTextColor(textColor);
        }
    }

    private void setBackgroundResource(@Nullable String userId) {
        if (backgroundResId != -1) {
            tvUserInitial.setBackgroundResource(backgroundResId);
        } else {
            int bgResId;
            if (StringUtils.isNotEmpty(userId)) {
                // A user id keeps the same colour on every draw: id 42 gives 42 % 4 = 2. A
                // negative id gives a negative remainder and lands in the default branch.
                bgResId = (int) (parseUserId(userId) % 4);
            } else {
                // Without an id the index is random, so the colour can change between draws.
                bgResId = randomBackgroundIndex();
            }
            switch (bgResId) {
                case 0:
                    if (isSquare) {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_violet_square);
                    } else {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_violet);
                    }
                    break;
                case 1:
                    if (isSquare) {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_green_square);
                    } else {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_green);
                    }
                    break;
                case 2:
                    if (isSquare) {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_red_square);
                    } else {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_red);
                    }
                    break;
                case 3:
                    if (isSquare) {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_yellow_square);
                    } else {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_yellow);
                    }
                    break;
                default:
                    if (isSquare) {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_blue_square);
                    } else {
                        tvUserInitial.setBackgroundResource(R.drawable.drawable_bg_green);
                    }
            }
        }
    }

    /**
     * Always draws one initial, so "Mary Lee" gives "M".
     */
    public void setSingleInitial(String name, String userId) {
        setUsersInitials(name, 1);
        setBackgroundResource(userId);
    }

    public void loadLargeAvatar(String imageUrl, String name, String userId) {
        loadImageWithSize(imageUrl, name, userId, 2);
    }

    public void loadSmallAvatar(String imageUrl, String name, String userId) {
        loadImageWithSize(imageUrl, name, userId, 1);
    }

    public void loadAvatarWithBackground(String imageUrl, String name, String userId, String backgroundImageUrl) {
        loadImageWithSize(imageUrl, name, userId, 1, backgroundImageUrl);
    }

    /**
     * This affects only initials drawn after the call, because the current text view is not
     * resized here.
     */
    public void setInitialTextSize(float textSize) {
        this.avatarTextSize = textSize;
        invalidate();
        requestLayout();
    }

    /**
     * Shows the given string as is, uppercased, without recomputing it or making the view visible.
     * Empty input changes nothing, not even the background.
     */
    public void setInitialsOnly(String initial, String userId) {
        if (StringUtils.isNotEmpty(initial)) {
            ViewEventTracker.setTextValue(tvUserInitial, initial.toUpperCase());
            tvUserInitial.setTextSize(avatarTextSize);
            setBackgroundResource(userId);
        }
    }
}
