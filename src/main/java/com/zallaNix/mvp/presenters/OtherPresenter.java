/*
 * Binds OtherView and a new OtherController into the base class and adds no requests or event
 * handlers of its own; clearReferences drops only its own view field.
 */
package com.zallaNix.mvp.presenters;

import com.zallaNix.domain.OtherController;
import com.zallaNix.mvp.views.OtherView;

public class OtherPresenter extends BasePresenter {

    private static final String TAG = OtherPresenter.class.getSimpleName();

    private OtherController mOtherController;
    private OtherView mOtherView;

    public OtherPresenter(OtherView aView) {
        super();
        this.mOtherView = aView;
        super.setView(mOtherView);

        mOtherController = new OtherController();
        super.setController(mOtherController);
    }

    @Override
    public void clearReferences() {
        mOtherView = null;
    }
}
