/*
 * Shared base for the channel use cases. It passes the thread executor and post-execution thread
 * up to UseCase, and it holds the one ChannelDataRepository that each subclass here queries when
 * it builds its Observable.
 */
package com.syravel.welifeshop.domain.channel.logic;

import com.syravel.welifeshop.data.ThreadExecutor;
import com.syravel.welifeshop.domain.PostExecutionThread;
import com.syravel.welifeshop.domain.UseCase;
import com.syravel.welifeshop.domain.channel.repository.ChannelDataRepository;

public abstract class BaseChannelLogic extends UseCase {

    /**
     * Final and set once in the constructor, so a logic object stays bound to one repository for
     * its whole life.
     */
    protected final ChannelDataRepository mDataRepository;

    public BaseChannelLogic(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                            ChannelDataRepository dataRepository) {
        super(threadExecutor, postExecutionThread);
        mDataRepository = dataRepository;
    }
}
