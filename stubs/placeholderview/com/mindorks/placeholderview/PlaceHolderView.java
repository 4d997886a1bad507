/*
 * Stand-in for the PlaceHolderView library (com.mindorks.placeholderview), written from this
 * app's own calls because no Maven registry serves that library.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.infinite.LoadMore;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A RecyclerView that lists plain row objects. Each row object's class names its layout with
 * {@link Layout}; when a row is shown its layout is inflated, its
 * {@link com.mindorks.placeholderview.annotations.View} fields receive the views with their ids,
 * its {@link Click} methods are wired to the views with their ids, and its {@link Resolve}
 * methods are called. Without a layout manager of its own it lists the rows vertically.
 *
 * <h2>addView, removeView and removeAllViews</h2>
 * These names are ViewGroup's, and RecyclerView itself adds and removes its child views through
 * them, so they must keep working for views:
 * <ul>
 * <li>{@link #addView(Object)}, {@link #addView(int, Object)} and {@link #removeView(Object)} are
 * new overloads (their JVM descriptors take an Object, so no compiled call to
 * addView(View, int) or removeView(View) ever reaches them). They work on the row list, except
 * when the argument is an android View, which goes to ViewGroup's method as before.</li>
 * <li>{@link #removeAllViews()} has ViewGroup's own signature, so it overrides it. RecyclerView
 * (1.2.1) calls it on itself from one place only: ChildHelper.removeAllViewsUnfiltered(), which
 * only {@link #setLayoutManager} runs (it detaches the old layout's children). That method is
 * overridden to raise a flag while it runs; while the flag is up (or while the RecyclerView
 * constructor is still running and no row list exists yet) removeAllViews() is ViewGroup's.
 * Any other call is the app's and clears the row list through the adapter; the child views then
 * leave through RecyclerView's normal path, which keeps its child bookkeeping right.</li>
 * </ul>
 */
public class PlaceHolderView extends RecyclerView {

    private static final String TAG = "PlaceHolderView";

    private static final Map<Class<?>, RowSpec> SPECS = new ConcurrentHashMap<>();

    /** The app's rows, in order. Null only while RecyclerView's constructor runs. */
    private List<Object> rows;
    /** A trailing row that is not one of the app's rows (the load-more row), or null. */
    private Object footer;
    private RowAdapter adapter;
    /** Raised while RecyclerView.setLayoutManager runs; see the class comment. */
    private boolean settingLayoutManager;
    /** View types of the rows of NonReusable classes: one type per row object. */
    private Map<Object, Integer> ownTypes;
    private Map<Integer, Integer> layoutOfOwnType;
    private int lastOwnType;
    /** Raised by refresh(): a row bound under an older generation is bound again. */
    private int generation;

    public PlaceHolderView(Context context) {
        super(context);
        init(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaceHolderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        rows = new ArrayList<>();
        ownTypes = new IdentityHashMap<>();
        layoutOfOwnType = new HashMap<>();
        adapter = new RowAdapter();
        setAdapter(adapter);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /** Returns a builder whose setters configure this view and can be chained. */
    public Builder getBuilder() {
        return new Builder(this);
    }

    /**
     * Appends a row object (before the load-more row, if one is showing). An android View is
     * added as a child view by ViewGroup instead. A null row is ignored.
     */
    public void addView(Object row) {
        if (row instanceof View) {
            super.addView((View) row);
            return;
        }
        if (row == null) {
            return;
        }
        insertRow(rows.size(), row);
    }

    /**
     * Inserts a row object at the given position among the app's rows. A null row is ignored.
     *
     * @throws IndexOutOfBoundsException when position is not within 0..number of rows
     */
    public void addView(int position, Object row) {
        if (row instanceof View) {
            super.addView((View) row, position);
            return;
        }
        if (row == null) {
            return;
        }
        if (position < 0 || position > rows.size()) {
            throw new IndexOutOfBoundsException("position " + position + ", rows " + rows.size());
        }
        insertRow(position, row);
    }

    /**
     * Removes the row object (found by identity), if it is listed. An android View is removed as
     * a child view by ViewGroup instead.
     */
    public void removeView(Object row) {
        if (row instanceof View) {
            super.removeView((View) row);
            return;
        }
        int position = indexOfRow(row);
        if (position < 0) {
            return;
        }
        rows.remove(position);
        releaseRow(row);
        adapter.notifyItemRemoved(position);
    }

    /**
     * Removes every row object. See the class comment for why RecyclerView's own call reaches
     * ViewGroup's method instead.
     */
    @Override
    public void removeAllViews() {
        if (settingLayoutManager || rows == null) {
            super.removeAllViews();
            return;
        }
        int count = rows.size();
        if (count == 0) {
            return;
        }
        List<Object> removed = new ArrayList<>(rows);
        rows.clear();
        for (Object row : removed) {
            releaseRow(row);
        }
        adapter.notifyItemRangeRemoved(0, count);
    }

    /** Binds every shown row again, so each one's Resolve methods run with its current data. */
    public void refresh() {
        generation++;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        boolean outer = settingLayoutManager;
        settingLayoutManager = true;
        try {
            super.setLayoutManager(layout);
        } finally {
            settingLayoutManager = outer;
        }
    }

    /** The number of the app's rows (the load-more row is not counted). */
    int rowCount() {
        return rows == null ? 0 : rows.size();
    }

    /** Whether the adapter position is the load-more row. */
    boolean isFooterPosition(int position) {
        return footer != null && position == rowCount();
    }

    /** Shows a trailing row after the app's rows (the load-more row). */
    void showFooter(Object row) {
        hideFooter();
        footer = row;
        adapter.notifyItemInserted(rows.size());
    }

    /** Removes the trailing row, if one is showing. */
    void hideFooter() {
        if (footer == null) {
            return;
        }
        Object row = footer;
        footer = null;
        releaseRow(row);
        adapter.notifyItemRemoved(rows.size());
    }

    /** Calls the row object's LoadMore methods. */
    static void callLoadMore(Object row) {
        for (Method method : spec(row.getClass()).loadMore) {
            invoke(method, row);
        }
    }

    private void insertRow(int position, Object row) {
        spec(row.getClass());
        rows.add(position, row);
        adapter.notifyItemInserted(position);
    }

    private int indexOfRow(Object row) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == row) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Forgets the view type of a NonReusable row that has left the list, and lets the pool drop
     * the views kept for it, unless the same object is still listed.
     */
    private void releaseRow(Object row) {
        if (row == footer || indexOfRow(row) >= 0) {
            return;
        }
        Integer type = ownTypes.remove(row);
        if (type != null) {
            layoutOfOwnType.remove(type);
            getRecycledViewPool().setMaxRecycledViews(type, 0);
        }
    }

    private Object rowAt(int position) {
        return position < rows.size() ? rows.get(position) : footer;
    }

    /**
     * Rows of reusable classes share views by layout, so their view type is the layout id (ids
     * are positive). Each row of a NonReusable class gets a negative type of its own.
     */
    private int viewTypeOf(Object row) {
        RowSpec spec = spec(row.getClass());
        if (!spec.nonReusable) {
            return spec.layoutId;
        }
        Integer type = ownTypes.get(row);
        if (type == null) {
            type = --lastOwnType;
            ownTypes.put(row, type);
            layoutOfOwnType.put(type, spec.layoutId);
        }
        return type;
    }

    private void bind(RowHolder holder, Object row) {
        if (holder.row == row && holder.generation == generation) {
            return;
        }
        RowSpec spec = spec(row.getClass());
        View root = holder.itemView;
        // View.findViewById returns the view itself when its own id matches, so the row's root
        // is found too.
        for (int i = 0; i < spec.viewFields.size(); i++) {
            Field field = spec.viewFields.get(i);
            View view = root.findViewById(spec.viewIds[i]);
            if (view != null && !field.getType().isInstance(view)) {
                throw new IllegalStateException(field.getDeclaringClass().getName() + "."
                        + field.getName() + " is a " + field.getType().getName()
                        + " but the view with its id is a " + view.getClass().getName());
            }
            try {
                field.set(row, view);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (View view : holder.clickViews) {
            view.setOnClickListener(null);
        }
        holder.clickViews.clear();
        for (int i = 0; i < spec.clickMethods.size(); i++) {
            Method method = spec.clickMethods.get(i);
            View view = root.findViewById(spec.clickIds[i]);
            if (view == null) {
                Log.w(TAG, "No view with id " + spec.clickIds[i] + " for @Click "
                        + method.getDeclaringClass().getName() + "." + method.getName());
                continue;
            }
            view.setOnClickListener(v -> invoke(method, row));
            holder.clickViews.add(view);
        }
        holder.row = row;
        holder.generation = generation;
        for (Method method : spec.resolve) {
            invoke(method, row);
        }
    }

    private static void invoke(Method method, Object target) {
        try {
            method.invoke(target);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RowSpec spec(Class<?> type) {
        RowSpec spec = SPECS.get(type);
        if (spec == null) {
            spec = new RowSpec(type);
            SPECS.put(type, spec);
        }
        return spec;
    }

    /** Chainable setters for this view, from {@link #getBuilder()}. */
    public static final class Builder {
        private final PlaceHolderView view;

        private Builder(PlaceHolderView view) {
            this.view = view;
        }

        public Builder setHasFixedSize(boolean hasFixedSize) {
            view.setHasFixedSize(hasFixedSize);
            return this;
        }

        public Builder setItemViewCacheSize(int size) {
            view.setItemViewCacheSize(size);
            return this;
        }

        public Builder setLayoutManager(LayoutManager layoutManager) {
            view.setLayoutManager(layoutManager);
            return this;
        }
    }

    /** The annotated members of one row class (and its superclasses), read once. */
    private static final class RowSpec {
        final int layoutId;
        final boolean nonReusable;
        final List<Field> viewFields = new ArrayList<>();
        final int[] viewIds;
        final List<Method> clickMethods = new ArrayList<>();
        final int[] clickIds;
        final List<Method> resolve = new ArrayList<>();
        final List<Method> loadMore = new ArrayList<>();

        RowSpec(Class<?> type) {
            Layout layout = type.getAnnotation(Layout.class);
            if (layout == null) {
                throw new IllegalArgumentException(type.getName() + " has no @Layout");
            }
            layoutId = layout.value();
            nonReusable = type.isAnnotationPresent(NonReusable.class);
            List<Integer> fieldIds = new ArrayList<>();
            List<Integer> methodIds = new ArrayList<>();
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    com.mindorks.placeholderview.annotations.View view =
                            field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                    if (view != null) {
                        viewFields.add(accessible(field));
                        fieldIds.add(view.value());
                    }
                }
                for (Method method : c.getDeclaredMethods()) {
                    Click click = method.getAnnotation(Click.class);
                    if (click != null) {
                        clickMethods.add(accessible(method));
                        methodIds.add(click.value());
                    }
                    if (method.isAnnotationPresent(Resolve.class)) {
                        resolve.add(accessible(method));
                    }
                    if (method.isAnnotationPresent(LoadMore.class)) {
                        loadMore.add(accessible(method));
                    }
                }
            }
            viewIds = fieldIds.stream().mapToInt(Integer::intValue).toArray();
            clickIds = methodIds.stream().mapToInt(Integer::intValue).toArray();
        }

        private static <T extends AccessibleObject> T accessible(T member) {
            member.setAccessible(true);
            return member;
        }
    }

    /** Holds one inflated row layout and the row object it was last bound to. */
    private static final class RowHolder extends ViewHolder {
        Object row;
        int generation;
        final List<View> clickViews = new ArrayList<>();

        RowHolder(View itemView) {
            super(itemView);
        }
    }

    private final class RowAdapter extends Adapter<RowHolder> {

        @Override
        public int getItemCount() {
            return rows.size() + (footer == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return viewTypeOf(rowAt(position));
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = viewType >= 0 ? viewType : layoutOfOwnType.get(viewType);
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new RowHolder(view);
        }

        @Override
        public void onBindViewHolder(RowHolder holder, int position) {
            bind(holder, rowAt(position));
        }
    }
}
