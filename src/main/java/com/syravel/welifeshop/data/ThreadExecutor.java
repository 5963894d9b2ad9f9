package com.syravel.welifeshop.data;

import java.util.concurrent.Executor;

/**
 * A thread executor for data source.
 */

public interface ThreadExecutor extends Executor {
}
