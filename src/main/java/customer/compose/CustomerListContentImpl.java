/*
 * A Function2 that captures fifteen values for a customer list top bar and, when invoked with a
 * Composer and an Integer, passes all of them on to CustomerListScreen.topBarBlock. The instance
 * keeps every captured value in a final public field, so calling it again renders with the same
 * inputs.
 */
package customer.compose;

import app.args.UserItem;

import androidx.compose.runtime.Composer;

import customer.list2.CustomerAction;
import customer.list2.CustomerFilterUIModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CustomerListContentImpl implements Function2 {

    public final String title;

    public final UserItem navigator;

    public final boolean enabled;

    public final CustomerAction config;

    public final List items;

    public final CustomerFilterUIModel header;

    public final Function0 onClick;

    public final Function0 onLongClick;

    public final int count;

    public final Function1 onItemClick;

    public final Function0 content;

    public final Function0 footer;

    public final Function0 icon;

    public final int width;

    public final int height;

    /**
     * Every argument is stored unchanged, and invoke passes the fields in this same order, so the
     * parameter order here has to match topBarBlock's.
     */
    public CustomerListContentImpl(String title, UserItem navigator, boolean enabled, CustomerAction config, List items, CustomerFilterUIModel header, Function0 onClick, Function0 onLongClick, int count, Function1 onItemClick, Function0 content, Function0 footer, Function0 icon, int width, int height) {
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

    /**
     * p1 has to be a Composer and p2 an Integer, because the casts throw ClassCastException for
     * any other type. topBarBlock's return value is passed straight back.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return CustomerListScreen.topBarBlock(this.title, this.navigator, this.enabled, this.config, this.items, this.header, this.onClick, this.onLongClick, this.count, this.onItemClick, this.content, this.footer, this.icon, this.width, this.height, (Composer) p1, (Integer) p2);
    }
}
