// Stand-in for HListView (it.sephiroth, not served by any registry): a horizontal row holding one
// child per adapter item, rebuilt when the adapter's data changes; tapping a child reports it to
// the OnItemClickListener. Unlike the real list it neither scrolls nor recycles views.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

public class HListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            layoutChildren();
        }

        @Override
        public void onInvalidated() {
            layoutChildren();
        }
    };

    public HListView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        layoutChildren();
    }

    private void layoutChildren() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // Builds a view for every item at once; the real list builds only those on screen.
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View child = adapter.getView(position, null, this);
            child.setEnabled(adapter.isEnabled(position));
            child.setOnClickListener(v -> performItemClick(v, position, adapter.getItemId(position)));
            addView(child);
        }
    }
}
