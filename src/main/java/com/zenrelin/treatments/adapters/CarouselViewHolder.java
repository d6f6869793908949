/*
 * A RecyclerView holder whose item view is the given group, with the pager and its page indicator
 * passed in already resolved. No lookups happen here, so the caller must supply matching views.
 */
package com.zenrelin.treatments.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

public final class CarouselViewHolder extends RecyclerView.ViewHolder
{

    public final ViewPager viewPager;
    public final PageIndicatorView pageIndicator;

    public CarouselViewHolder(ViewGroup group, ViewPager viewPager, PageIndicatorView pageIndicator)
    {
        super(group);
        this.viewPager = viewPager;
        this.pageIndicator = pageIndicator;
    }
}
