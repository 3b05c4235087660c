package com.zallaNix.framework.mvp.presenters;

/**
 * Contract for presenters that listen on the event bus and hold view references.
 */
public interface Presenter {
    /**
     * Called to start receiving events on event bus.
     */
    void registerBus();

    /**
     * Called to stop receiving events on event bus.
     */
    void unRegisterBus();

    /**
     * Called to clear any references held by presenter.
     */
    void clearReferences();
}
