// Stand-in for the 7moor customer-service SDK's InitListener.
package com.moor.imkf;

public interface InitListener {
    void oninitSuccess();

    void onInitFailed();
}
