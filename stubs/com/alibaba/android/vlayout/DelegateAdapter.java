/*
 * Stand-in for vlayout's com.alibaba.android.vlayout.DelegateAdapter (the served artifact needs the old support
 * library). Joins several adapters, each with its own LayoutHelper, into one RecyclerView adapter: positions
 * and view types are mapped to the adapter that owns them, and the helpers' ranges are handed to the
 * VirtualLayoutManager whenever an adapter's data changes.
 */
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The hasConsistItemType argument is ignored in this stub, so view types are always kept apart per
 * adapter; in vlayout, passing true makes the joined adapters share view types as they report
 * them, so holders can pass between adapters.
 */
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** An adapter of one part of the page; its items are laid out by the helper it creates. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    private final VirtualLayoutManager mLayoutManager;
    private final List<Entry> mEntries = new ArrayList<>();
    private final Map<Long, Integer> mTypeByKey = new HashMap<>();
    private final List<long[]> mKeyByType = new ArrayList<>();
    private int mTotal = 0;

    private final class Entry extends RecyclerView.AdapterDataObserver {
        final Adapter adapter;
        final LayoutHelper helper;
        final int id;
        int start;

        Entry(Adapter adapter, int id) {
            this.adapter = adapter;
            this.helper = adapter.onCreateLayoutHelper();
            this.id = id;
        }

        @Override
        public void onChanged() {
            updateRanges();
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(start + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeInserted(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateRanges();
            notifyItemRangeRemoved(start + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            updateRanges();
            notifyDataSetChanged();
        }
    }

    private int mNextId = 0;

    public DelegateAdapter(VirtualLayoutManager layoutManager) {
        this(layoutManager, false);
    }

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        if (layoutManager == null) {
            throw new NullPointerException("layoutManager must not be null");
        }
        this.mLayoutManager = layoutManager;
    }

    public void setAdapters(List<Adapter> adapters) {
        for (Entry entry : mEntries) {
            entry.adapter.unregisterAdapterDataObserver(entry);
        }
        mEntries.clear();
        mTypeByKey.clear();
        mKeyByType.clear();
        if (adapters != null) {
            for (Adapter adapter : adapters) {
                Entry entry = new Entry(adapter, mNextId++);
                adapter.registerAdapterDataObserver(entry);
                mEntries.add(entry);
            }
        }
        updateRanges();
        notifyDataSetChanged();
    }

    public void addAdapters(List<Adapter> adapters) {
        List<Adapter> all = getAdapters();
        all.addAll(adapters);
        setAdapters(all);
    }

    public void addAdapter(Adapter adapter) {
        List<Adapter> all = getAdapters();
        all.add(adapter);
        setAdapters(all);
    }

    public void removeAdapter(Adapter adapter) {
        List<Adapter> all = getAdapters();
        all.remove(adapter);
        setAdapters(all);
    }

    public void clear() {
        setAdapters(null);
    }

    public int getAdaptersCount() {
        return mEntries.size();
    }

    private List<Adapter> getAdapters() {
        List<Adapter> adapters = new ArrayList<>();
        for (Entry entry : mEntries) {
            adapters.add(entry.adapter);
        }
        return adapters;
    }

    private void updateRanges() {
        int start = 0;
        List<LayoutHelper> helpers = new ArrayList<>();
        for (Entry entry : mEntries) {
            int count = entry.adapter.getItemCount();
            entry.start = start;
            entry.helper.setItemCount(count);
            entry.helper.setRange(start, start + count - 1);
            if (count > 0) {
                helpers.add(entry.helper);
            }
            start += count;
        }
        mTotal = start;
        mLayoutManager.setLayoutHelpers(helpers);
    }

    private Entry findEntry(int position) {
        for (Entry entry : mEntries) {
            if (position >= entry.start && position < entry.start + entry.adapter.getItemCount()) {
                return entry;
            }
        }
        return null;
    }

    public Adapter findAdapterByPosition(int position) {
        Entry entry = findEntry(position);
        return entry == null ? null : entry.adapter;
    }

    @Override
    public int getItemCount() {
        return mTotal;
    }

    @Override
    public int getItemViewType(int position) {
        Entry entry = findEntry(position);
        if (entry == null) {
            return RecyclerView.INVALID_TYPE;
        }
        int subType = entry.adapter.getItemViewType(position - entry.start);
        long key = ((long) entry.id << 32) | (subType & 0xffffffffL);
        Integer type = mTypeByKey.get(key);
        if (type == null) {
            type = mKeyByType.size();
            mTypeByKey.put(key, type);
            mKeyByType.add(new long[]{entry.id, subType});
        }
        return type;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        long[] key = mKeyByType.get(viewType);
        for (Entry entry : mEntries) {
            if (entry.id == key[0]) {
                return entry.adapter.onCreateViewHolder(parent, (int) key[1]);
            }
        }
        throw new IllegalStateException("No adapter for view type " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Entry entry = findEntry(position);
        if (entry != null) {
            entry.adapter.onBindViewHolder(holder, position - entry.start);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Entry entry = findEntry(position);
        if (entry != null) {
            entry.adapter.onBindViewHolder(holder, position - entry.start, payloads);
        }
    }
}
