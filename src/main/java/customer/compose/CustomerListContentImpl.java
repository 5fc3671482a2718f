package customer.compose;

import app.args.UserItem;

import androidx.compose.runtime.Composer;

import customer.list2.CustomerAction;
import customer.list2.CustomerFilterUIModel;

import java.util.List;

import pl.a_2;
import pl.l_2;
import pl.p_2;

/**
 * Holds every argument of CustomerListScreen.topBarBlock so the call can be made later through
 * invoke.
 */
public final class CustomerListContentImpl implements p_2 {

    public final String title;

    public final UserItem navigator;

    public final boolean enabled;

    public final CustomerAction config;

    public final List items;

    public final CustomerFilterUIModel header;

    public final a_2 onClick;

    public final a_2 onLongClick;

    public final int count;

    public final l_2 onItemClick;

    public final a_2 content;

    public final a_2 footer;

    public final a_2 icon;

    public final int width;

    public final int height;

    public CustomerListContentImpl(String title, UserItem navigator, boolean enabled, CustomerAction config, List items, CustomerFilterUIModel header, a_2 onClick, a_2 onLongClick, int count, l_2 onItemClick, a_2 content, a_2 footer, a_2 icon, int width, int height) {
        this.title = title;
        this.navigator = navigator;
        this.enabled = enabled;
        this.config = config;
        this.items = items;
        this.header = header;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.count = count;
        this.onItemClick = onItemClick;
        this.content = content;
        this.footer = footer;
        this.icon = icon;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a Composer and p2 an Integer, or the casts throw ClassCastException. Fields
        // are passed in constructor order, so that order must match topBarBlock's parameters.
        return CustomerListScreen.topBarBlock(this.title, this.navigator, this.enabled, this.config, this.items, this.header, this.onClick, this.onLongClick, this.count, this.onItemClick, this.content, this.footer, this.icon, this.width, this.height, (Composer) p1, (Integer) p2);
    }
}
