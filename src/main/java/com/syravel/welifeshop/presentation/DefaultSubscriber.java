/*
 * Empty abstract base that makes subclasses RxJava Subscribers without adding anything.
 */
package com.syravel.welifeshop.presentation;

import rx.Subscriber;

public abstract class DefaultSubscriber<T> extends Subscriber<T> {
}
