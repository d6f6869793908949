package com.zenrelin.order;

import androidx.lifecycle.SavedStateHandle;
import com.zenrelin.ui.viewModels.SavedStateArgsViewModel;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import orders.OrderService;

public class BaseOrderViewModel extends SavedStateArgsViewModel {
    private final OrderService orderService;
    private final Scheduler workScheduler;

    public BaseOrderViewModel(SavedStateHandle savedStateHandle, OrderService orderService, Scheduler workScheduler) {
        super(savedStateHandle);
        this.orderService = orderService;
        this.workScheduler = workScheduler;
    }

    /**
     * Fetches the orders off the main thread and hands them, or the error, to the order list on
     * it; a new load replaces one still running.
     */
    public void loadOrders() {
        subscribeObservable(
                orderService.fetchOrders().subscribeOn(workScheduler).observeOn(AndroidSchedulers.mainThread()).toObservable(),
                "orders", orderService::showError, orderService::showOrders);
    }
}
