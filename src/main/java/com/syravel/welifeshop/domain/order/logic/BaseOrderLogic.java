/*
 * Abstract base for the order use cases: it hands the thread executor and post-execution thread to
 * UseCase, and keeps one OrderDataRepository that each subclass calls from buildUseCaseObservable.
 */
package com.syravel.welifeshop.domain.order.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.order.repository.OrderDataRepository;

/**
 * 订单相关功能的逻辑处理类的基类，子类实现此类。
 *
 */
public abstract class BaseOrderLogic extends UseCase {

    protected final OrderDataRepository mDataRepository;

    public BaseOrderLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, OrderDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread);
        this.mDataRepository = dataRepository;
    }

}
