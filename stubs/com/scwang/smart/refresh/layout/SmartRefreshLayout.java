// Stand-in for SmartRefreshLayout (io.github.scwang90:refresh-layout-kernel): the served kernel is
// built against the pre-AndroidX support library (android.support.*), which this build doesn't
// have. Pull-to-refresh through AndroidX's SwipeRefreshLayout, which holds the layout's children.
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        super.addView(swipeRefreshLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        swipeRefreshLayout.addView(child, index, params);
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        swipeRefreshLayout.setOnRefreshListener(() -> listener.onRefresh(this));
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        return this;
    }
}
