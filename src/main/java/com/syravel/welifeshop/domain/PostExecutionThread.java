/*
 * Supplies the Scheduler on which use case results are delivered.
 */
package com.syravel.welifeshop.domain;

import rx.Scheduler;

public interface PostExecutionThread {

    Scheduler getScheduler();
}
