/*
 * A RecyclerView holder that only wraps its item view and keeps no references.
 */
package com.zenrelin.treatments.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FilterViewHolder extends RecyclerView.ViewHolder
{

    public FilterViewHolder(View view)
    {
        super(view);
    }
}
