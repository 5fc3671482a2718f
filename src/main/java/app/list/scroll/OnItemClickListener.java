/*
 * Callback for a tap on a RecyclerView child at an adapter position.
 */
package app.list.scroll;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
	void onItemClick(RecyclerView view, View child, int position);
}
