/*
 * Abstract base for page adapters: each instance owns one DataSetObservable for data-change
 * observers, and every page operation, including counting, creating and restoring pages, is left
 * to subclasses.
 */
package app.viewpager.adapter;

import android.database.DataSetObservable;
import android.os.Parcelable;
import android.view.ViewGroup;

public abstract class PageAdapter {
    public final DataSetObservable dataSetObservable = new DataSetObservable();

    public abstract int getCount();
    public abstract void finishUpdate(ViewGroup container);

    public abstract void instantiateItem(ViewGroup container, int position, Object object);

    public abstract void restoreState(Parcelable state, ClassLoader loader);
    public abstract void startUpdate(ViewGroup container);
}
