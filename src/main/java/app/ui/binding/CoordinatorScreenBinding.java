/*
 * Binds a screen whose root is a CoordinatorLayout holding an app bar, tabs, a toolbar, a pager,
 * many text, image and layout children, and two included sub-layouts that get bindings of their
 * own. inflate and inflateWithParent inflate the layout resource, add the root to a parent if
 * asked, and then call bind; bind can also be called directly on a tree inflated elsewhere. bind
 * walks the required children in one fixed chain of lookups, handing the two included children to
 * LinearLabelBinding and UserRowBinding. It either returns a binding holding every reference or
 * throws naming the first missing ID. The root is stored twice, as the private root and as the
 * public coordinator field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnero.helpdesk.ui.common.view.FSDetailViewPager;
import com.talnero.helpdesk.ui.common.view.UserAvatarView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import talnero.libraries.common.ui.view.customview.FreddyTranslateView;

public final class CoordinatorScreenBinding implements ViewBinding {
    /**
     * Every reference here is final and set once by the private constructor, so a binding stays
     * tied to the views of the one tree bind inspected. To bind a new tree, call bind again and
     * use the new instance; no field on an old binding is updated.
     */
    public final LinearLayout headerLayout;
    public final ImageView headerIcon;
    public final TextView headerTitle;
    /**
     * Not a view but a nested binding, built by LinearLabelBinding.bind from the child found at
     * its ID. The banner's text view is reached as bannerBinding.label, and the banner's own root
     * through bannerBinding.getRoot().
     */
    public final LinearLabelBinding bannerBinding;
    /**
     * Typed as a custom view class. bind casts the child found at this ID to it, so a child of
     * another class at that ID throws ClassCastException rather than the missing-view message.
     */
    public final FreddyTranslateView translateView;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    /**
     * Nested binding created by UserRowBinding.bind from the child at its ID. Which views it
     * exposes is defined by that class, not here.
     */
    public final UserRowBinding footerBinding;
    public final LinearLayout bodyLayout;
    public final TextView bodyText;
    public final ImageView bodyIcon;
    public final LinearLayout actionLayout;
    public final ImageView actionIcon;
    public final TextView actionText;
    public final LinearLayout menuLayout;
    public final TextView menuText;
    public final LinearLayout menuRow;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final ImageView sectionIcon;
    public final TextView sectionTitle;
    public final TextView sectionSubtitle;
    public final TextView sectionNote;
    public final AppBarLayout appBar;
    /**
     * Unlike its neighbours, coordinator is not looked up by ID. It is the root view itself, cast
     * in bind, so it is the same object getRoot returns.
     */
    public final CoordinatorLayout coordinator;
    public final TabLayout tabs;
    public final Toolbar toolbar;
    /**
     * Also cast to a custom class, so the child at its ID must be that pager type or a subclass of
     * it.
     */
    public final FSDetailViewPager pager;
    public final TextView emptyText;
    public final TextView errorText;
    public final TextView statusText;
    public final TextView counterText;
    public final TextView hintText;
    public final TextView captionText;
    public final LinearLayout extraLayout;
    /**
     * Cast to a custom avatar view class; the same cast rule applies as for the other custom-typed
     * children.
     */
    public final UserAvatarView userAvatar;
    public final LinearLayout bottomLayout;
    public final TextView bottomText;
    /**
     * Private root, the same instance as the public coordinator field; read it through getRoot.
     */
    private final CoordinatorLayout rootLayout;

    /**
     * Called only from bind, after every view lookup has passed its null check, so each view
     * argument is non-null. coordinator is passed both as rootLayout and as coordinator.
     */
    private CoordinatorScreenBinding(
        CoordinatorLayout rootLayout,
        LinearLayout headerLayout,
        ImageView headerIcon,
        TextView headerTitle,
        LinearLabelBinding bannerBinding,
        FreddyTranslateView translateView,
        ImageView avatarImage,
        TextView subtitleText,
        UserRowBinding footerBinding,
        LinearLayout bodyLayout,
        TextView bodyText,
        ImageView bodyIcon,
        LinearLayout actionLayout,
        ImageView actionIcon,
        TextView actionText,
        LinearLayout menuLayout,
        TextView menuText,
        LinearLayout menuRow,
        LinearLayout sectionOne,
        LinearLayout sectionTwo,
        LinearLayout sectionThree,
        ImageView sectionIcon,
        TextView sectionTitle,
        TextView sectionSubtitle,
        TextView sectionNote,
        AppBarLayout appBar,
        CoordinatorLayout coordinator,
        TabLayout tabs,
        Toolbar toolbar,
        FSDetailViewPager pager,
        TextView emptyText,
        TextView errorText,
        TextView statusText,
        TextView counterText,
        TextView hintText,
        TextView captionText,
        LinearLayout extraLayout,
        UserAvatarView userAvatar,
        LinearLayout bottomLayout,
        TextView bottomText
    ) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.headerIcon = headerIcon;
        this.headerTitle = headerTitle;
        this.bannerBinding = bannerBinding;
        this.translateView = translateView;
        this.avatarImage = avatarImage;
        this.subtitleText = subtitleText;
        this.footerBinding = footerBinding;
        this.bodyLayout = bodyLayout;
        this.bodyText = bodyText;
        this.bodyIcon = bodyIcon;
        this.actionLayout = actionLayout;
        this.actionIcon = actionIcon;
        this.actionText = actionText;
        this.menuLayout = menuLayout;
        this.menuText = menuText;
        this.menuRow = menuRow;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.sectionIcon = sectionIcon;
        this.sectionTitle = sectionTitle;
        this.sectionSubtitle = sectionSubtitle;
        this.sectionNote = sectionNote;
        this.appBar = appBar;
        this.coordinator = coordinator;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
        this.emptyText = emptyText;
        this.errorText = errorText;
        this.statusText = statusText;
        this.counterText = counterText;
        this.hintText = hintText;
        this.captionText = captionText;
        this.extraLayout = extraLayout;
        this.userAvatar = userAvatar;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
    }

    /**
     * Checks the required children one per nesting level. The first null lookup skips every
     * remaining level and lands on the throw at the end, so only that child's ID is reported, even
     * if later children are missing too. The lookups run in ascending ID order, so the reported ID
     * is always the lowest-numbered missing one.
     */
    public static CoordinatorScreenBinding bind(View view) {
        // A single mutable local is overwritten before each lookup and read only on the failure
        // path. Keeping it current before every findChildViewById call is what lets one throw
        // statement name whichever lookup failed.
        int id = 2131296342;
        // findChildViewById searches the descendants of view, never view itself. If the child
        // found has an unrelated class, the cast to LinearLayout throws ClassCastException.
        LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (headerLayout != null) {
            id = 2131296343;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (headerIcon != null) {
                id = 2131296364;
                TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, id);
                if (headerTitle != null) {
                    id = 2131296420;
                    // Kept as a plain View because the banner is handed whole to
                    // LinearLabelBinding.bind, which does its own lookup inside it.
                    View bannerView = ViewBindings.findChildViewById(view, id);
                    if (bannerView != null) {
                        // If the banner exists but lacks its label, LinearLabelBinding.bind throws
                        // with the label's ID, not this one. In that case the message names a view
                        // inside the banner, and this method's throw is never reached.
                        LinearLabelBinding bannerBinding = LinearLabelBinding.bind(bannerView);
                        id = 2131296659;
                        FreddyTranslateView translateView = (FreddyTranslateView) ViewBindings.findChildViewById(view, id);
                        if (translateView != null) {
                            id = 2131296737;
                            // Example: if the translate view is present but this image is not,
                            // control falls out of the chain with id set to 2131296737.
                            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (avatarImage != null) {
                                id = 2131296764;
                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    id = 2131297243;
                                    // As with the banner, the footer child is taken as a plain
                                    // View and its inner views are left to its own binding class.
                                    View footerView = ViewBindings.findChildViewById(view, id);
                                    if (footerView != null) {
                                        // UserRowBinding.bind runs before the remaining lookups,
                                        // so any failure it raises surfaces before a missing later
                                        // child of this screen could be reported.
                                        UserRowBinding footerBinding = UserRowBinding.bind(footerView);
                                        id = 2131297319;
                                        // From here on each step repeats the same pattern: assign
                                        // id, look up the child, cast it, and continue only when
                                        // the result is non-null. Adding a new required view means
                                        // inserting one more level of this pattern and one more
                                        // constructor argument.
                                        LinearLayout bodyLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (bodyLayout != null) {
                                            id = 2131297320;
                                            TextView bodyText = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (bodyText != null) {
                                                id = 2131297339;
                                                ImageView bodyIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                if (bodyIcon != null) {
                                                    id = 2131297386;
                                                    LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (actionLayout != null) {
                                                        id = 2131297387;
                                                        ImageView actionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                        if (actionIcon != null) {
                                                            id = 2131297396;
                                                            TextView actionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (actionText != null) {
                                                                id = 2131297598;
                                                                // Example: with every earlier child present and this
                                                                // layout absent, the throw receives id 2131297598.
                                                                // The menu text and all later children are then
                                                                // never looked up.
                                                                LinearLayout menuLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                if (menuLayout != null) {
                                                                    id = 2131297599;
                                                                    TextView menuText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (menuText != null) {
                                                                        id = 2131297620;
                                                                        LinearLayout menuRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                        if (menuRow != null) {
                                                                            id = 2131297621;
                                                                            LinearLayout sectionOne = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (sectionOne != null) {
                                                                                // The three section layouts are separate required
                                                                                // children, each with its own ID and null check. One
                                                                                // of them being absent is reported on its own, and
                                                                                // none of them is optional.
                                                                                id = 2131297651;
                                                                                LinearLayout sectionTwo = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (sectionTwo != null) {
                                                                                    id = 2131297652;
                                                                                    LinearLayout sectionThree = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (sectionThree != null) {
                                                                                        id = 2131297653;
                                                                                        ImageView sectionIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                        if (sectionIcon != null) {
                                                                                            id = 2131297654;
                                                                                            TextView sectionTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                            if (sectionTitle != null) {
                                                                                                id = 2131297707;
                                                                                                TextView sectionSubtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                if (sectionSubtitle != null) {
                                                                                                    id = 2131297708;
                                                                                                    TextView sectionNote = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (sectionNote != null) {
                                                                                                        id = 2131297711;
                                                                                                        // Example: if every view up to sectionNote is
                                                                                                        // present but the app bar is missing, the loop ends
                                                                                                        // with id equal to 2131297711, and the message
                                                                                                        // carries that ID's resource name.
                                                                                                        AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(view, id);
                                                                                                        if (appBar != null) {
                                                                                                            // The root is cast here, in the middle of the chain.
                                                                                                            // If view is not a CoordinatorLayout, the
                                                                                                            // ClassCastException occurs only after every earlier
                                                                                                            // lookup has succeeded; an earlier missing child is
                                                                                                            // reported first.
                                                                                                            CoordinatorLayout coordinator = (CoordinatorLayout) view;
                                                                                                            id = 2131297714;
                                                                                                            TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tabs != null) {
                                                                                                                id = 2131297715;
                                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                                                                if (toolbar != null) {
                                                                                                                    id = 2131297716;
                                                                                                                    // The pager is located and cast like any other
                                                                                                                    // child; nothing here configures it or attaches an
                                                                                                                    // adapter.
                                                                                                                    FSDetailViewPager pager = (FSDetailViewPager) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (pager != null) {
                                                                                                                        id = 2131297717;
                                                                                                                        TextView emptyText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (emptyText != null) {
                                                                                                                            id = 2131297718;
                                                                                                                            TextView errorText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (errorText != null) {
                                                                                                                                id = 2131297719;
                                                                                                                                TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                if (statusText != null) {
                                                                                                                                    id = 2131297723;
                                                                                                                                    TextView counterText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (counterText != null) {
                                                                                                                                        id = 2131297724;
                                                                                                                                        TextView hintText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (hintText != null) {
                                                                                                                                            id = 2131297725;
                                                                                                                                            TextView captionText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (captionText != null) {
                                                                                                                                                id = 2131297784;
                                                                                                                                                LinearLayout extraLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (extraLayout != null) {
                                                                                                                                                    id = 2131297882;
                                                                                                                                                    // The cast to the custom avatar class happens before
                                                                                                                                                    // the null check, which is harmless because casting
                                                                                                                                                    // null succeeds in Java; only a non-null child of
                                                                                                                                                    // the wrong class fails.
                                                                                                                                                    UserAvatarView userAvatar = (UserAvatarView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (userAvatar != null) {
                                                                                                                                                        id = 2131297883;
                                                                                                                                                        LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (bottomLayout != null) {
                                                                                                                                                            id = 2131297884;
                                                                                                                                                            TextView bottomText = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (bottomText != null) {
                                                                                                                                                                // Reached only when every lookup returned non-null.
                                                                                                                                                                // coordinator appears twice in the argument list
                                                                                                                                                                // because it fills both the private root and the
                                                                                                                                                                // public coordinator field.
                                                                                                                                                                return new CoordinatorScreenBinding(
                                                                                                                                                                    coordinator,
                                                                                                                                                                    headerLayout,
                                                                                                                                                                    headerIcon,
                                                                                                                                                                    headerTitle,
                                                                                                                                                                    bannerBinding,
                                                                                                                                                                    translateView,
                                                                                                                                                                    avatarImage,
                                                                                                                                                                    subtitleText,
                                                                                                                                                                    footerBinding,
                                                                                                                                                                    bodyLayout,
                                                                                                                                                                    bodyText,
                                                                                                                                                                    bodyIcon,
                                                                                                                                                                    actionLayout,
                                                                                                                                                                    actionIcon,
                                                                                                                                                                    actionText,
                                                                                                                                                                    menuLayout,
                                                                                                                                                                    menuText,
                                                                                                                                                                    menuRow,
                                                                                                                                                                    sectionOne,
                                                                                                                                                                    sectionTwo,
                                                                                                                                                                    sectionThree,
                                                                                                                                                                    sectionIcon,
                                                                                                                                                                    sectionTitle,
                                                                                                                                                                    sectionSubtitle,
                                                                                                                                                                    sectionNote,
                                                                                                                                                                    appBar,
                                                                                                                                                                    coordinator,
                                                                                                                                                                    tabs,
                                                                                                                                                                    toolbar,
                                                                                                                                                                    pager,
                                                                                                                                                                    emptyText,
                                                                                                                                                                    errorText,
                                                                                                                                                                    statusText,
                                                                                                                                                                    counterText,
                                                                                                                                                                    hintText,
                                                                                                                                                                    captionText,
                                                                                                                                                                    extraLayout,
                                                                                                                                                                    userAvatar,
                                                                                                                                                                    bottomLayout,
                                                                                                                                                                    bottomText
                                                                                                                                                                );
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName converts the numeric ID into the resource's full name for the message.
        // It throws Resources.NotFoundException instead if the view's resources cannot resolve
        // that ID, in which case that exception replaces the NullPointerException below.
        String missingId = view.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name after a fixed prefix, so
        // callers see which required child was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * With a null parent the inflated root gets no parent-derived layout params. attachToParent is
     * false, so addView is never called on the null parent.
     */
    public static CoordinatorScreenBinding inflate(LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    public static CoordinatorScreenBinding inflateWithParent(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with attach set to false lets the inflater build layout params for
        // that parent while leaving the root detached. The explicit add below then controls
        // attachment.
        View root = inflater.inflate(2131492971, parent, false);
        // When true, parent must be non-null. addView appends the root as the last child and keeps
        // the params the inflater set.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so if it throws, the root has already been added to
        // the parent.
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot() {
        // Returns the CoordinatorLayout that bind received, the same object as coordinator.
        return rootLayout;
    }
}
